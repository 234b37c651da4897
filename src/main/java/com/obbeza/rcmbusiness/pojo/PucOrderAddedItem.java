/*
 * Holds one order item as a mutable bean: name, codes, quantity, rate, weight, balance, a pack
 * size, a free-item flag and offer text. It has no Gson annotations, unlike the result classes
 * next to it. Its getter names getItemName, getItemCode, getItemRate, getSapMaterialCode and
 * getDispPackSize match those on PucOrderDepoAddDiscountResult.FreeProductList.
 */
package com.obbeza.rcmbusiness.pojo;

public class PucOrderAddedItem {
    private String  itemName = "";
    private long itemCode = 0;
    private  long articleId = 0;
    private double balance = 0;
    /**
     * Quantity is a whole number (long), while balance, rate and weight are doubles.
     */
    private long itemQty = 0;
    private double itemRate = 0;
    private double itemWeight = 0;
    /**
     * Unlike the other strings, tag starts as "N" rather than empty, so an item whose tag is never
     * set reports "N".
     */
    private String tag = "N";
    private long sapMaterialCode = 0;
    /**
     * The field keeps its underscored name but is reached through getDispPackSize and
     * setDispPackSize.
     */
    private long Disp_Pack_Size = 0;
    /**
     * Its accessors are getIsFreeItem and setIsFreeItem, not the isFreeItem() form.
     */
    private  boolean isFreeItem = false;
    private String Offer = "";

    public long getArticleId() {
        return articleId;
    }

    public double getBalance() {
        return balance;
    }

    public long getDispPackSize() {
        return Disp_Pack_Size;
    }

    public boolean getIsFreeItem() { return isFreeItem;
    }

    public long getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public long getItemQty() {
        return itemQty;
    }

    public double getItemRate() {
        return itemRate;
    }

    public double getItemWeight() {
        return itemWeight;
    }

    public String getOffer() {
        return Offer;
    }

    public long getSapMaterialCode() {
        return sapMaterialCode;
    }

    public String getTag() {
        return tag;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setDispPackSize(long dispPackSize) {
        Disp_Pack_Size = dispPackSize;
    }

    public void setIsFreeItem(boolean isFreeItem) { this.isFreeItem = isFreeItem;
    }

    public void setItemCode(long itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemQty(long itemQty) {
        this.itemQty = itemQty;
    }

    public void setItemRate(double itemRate) {
        this.itemRate = itemRate;
    }

    public void setItemWeight(double itemWeight) {
        this.itemWeight = itemWeight;
    }

    public void setOffer(String offer) {
        Offer = offer;
    }

    public void setSapMaterialCode(long sapMaterialCode) {
        this.sapMaterialCode = sapMaterialCode;
    }

    /**
     * No setter here checks its input, so passing null replaces the "" or "N" defaults with null.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }


}
