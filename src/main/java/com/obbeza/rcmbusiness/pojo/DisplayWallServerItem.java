/*
 * A plain holder of a quantity, item code and article id, all long and all starting at 0. The
 * fields carry no annotations, so a field-name JSON mapper would use these capitalised names as
 * keys.
 */
package com.obbeza.rcmbusiness.pojo;

public class DisplayWallServerItem
{
    private long   Quantity  = 0;
    private long   ItemCode  = 0;
    private long   ArticleId = 0;

    public long getArticleId()
    {
        return ArticleId;
    }

    public long getItemCode()
    {
        return ItemCode;
    }

    public long getQuantity()
    {
        return Quantity;
    }

    public void setArticleId(long articleId)
    {
        ArticleId = articleId;
    }

    public void setItemCode(long itemCode)
    {
        ItemCode = itemCode;
    }

    public void setQuantity(long quantity)
    {
        Quantity = quantity;
    }
}
