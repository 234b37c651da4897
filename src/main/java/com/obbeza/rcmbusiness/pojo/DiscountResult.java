/*
 * Holds one discount response as parsed from JSON: five envelope strings (status, message, login,
 * app version, app stop) and a Data payload. Data carries four lists: Discount entries,
 * FreeProductQtyList item lines, FreeProductList free items and CatFreeProductList category free
 * items. Every nested class is a non-static inner class, so code outside must create one through
 * an existing result, as in result.new Data(). Getters return the stored objects and lists
 * themselves, not copies, so a caller's changes show in this result. Each field's JSON key is
 * fixed by its @SerializedName, and key matching is case-sensitive.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DiscountResult
{

    @SerializedName("AppStop")
    private String AppStop        = "";
    /**
     * Data has no initializer, so getData returns null until setData runs or a parsed response
     * supplies a Data key. Check for null before reaching the lists.
     */
    @SerializedName("Data")
    private Data   data;
    @SerializedName("Status")
    private String status         = "";
    @SerializedName("AppVersion")
    private String AppVersion     = "";
    @SerializedName("Login")
    private String login          = "";
    @SerializedName("Message")
    private String message        = "";

    /**
     * This constructor runs the field initializers above, which is what gives the envelope strings
     * their "" defaults instead of null.
     */
    public DiscountResult()
    {
        
    }

    public String getAppStop()
    {
        return AppStop;
    }

    public String getAppVersion()
    {
        return AppVersion;
    }

    public Data getData()
    {
        return data;
    }

    public String getLogin()
    {
        return login;
    }

    public String getMessage()
    {
        return message;
    }

    public String getStatus()
    {
        return status;
    }

    public void setAppStop(String appStop)
    {
        AppStop = appStop;
    }

    public void setAppVersion(String appVersion)
    {
        AppVersion = appVersion;
    }

    public void setData(Data data)
    {
        this.data = data;
    }

    public void setLogin(String login)
    {
        this.login = login;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }


    /**
     * One offered item line with its quantities, rate, tax figures, amounts and BV values. As an
     * inner class it needs an enclosing DiscountResult, so code outside creates it as result.new
     * FreeProductQtyList().
     */
    public class FreeProductQtyList
{

    @SerializedName("item_name")
    private String        itemName = "";
    /**
     * offerid is an int here and in FreeProductList, but a double in Discount.offerId. Matching a
     * line to a Discount therefore compares an int widened to double, which is exact for any int.
     */
    @SerializedName("offerid")
    private int        offerid = 0;
    /**
     * The key item_code is shared with FreeProductList. CatFreeProductList reads item_Code
     * instead, and that different spelling matters because keys match case-sensitively.
     */
    @SerializedName("item_code")
    private long        itemCode = 0;
    @SerializedName("qty")
    private int           qty    = 0;
    @SerializedName("dis_qty")
    private int           disQty = 0;
    @SerializedName("Item_Rate")
    private double        itemRate = 0.0d;
    @SerializedName("Discount_Amt")
    private double        discountAmt = 0.0d;
    @SerializedName("CGST")
    private double        cGST = 0.0d;
    @SerializedName("SGST")
    private double        sGST = 0.0d;
    @SerializedName("IGST")
    private double        iGST = 0.0d;
    @SerializedName("Net_amount")
    private double           netAmount = 0.0d;
    @SerializedName("CGST_amount")
    private double        cGSTAmount = 0.0d;
    /**
     * Boxed Double, unlike the other amounts. A JSON null sets it to null, and getSGSTAmount then
     * returns 0.0 for it. Primitive fields keep their current value on
     * JSON null instead.
     */
    @SerializedName("SGST_amount")
    private Double           sGSTAmount = 0.0d;
    @SerializedName("Item_Bv")
    private double        itemBv = 0.0d;
    @SerializedName("Total_Bv")
    private double        totalBv = 0.0d;
    
    public double getCGST()
{
        return cGST;
    }

    public double getCGSTAmount()
    {
        return cGSTAmount;
    }

    public int getDisQty()
    {
        return disQty;
    }

    public double getDiscountAmt()
    {
        return discountAmt;
    }

    public double getIGST()
    {
        return iGST;
    }

    public double getItemBv()
    {
        return itemBv;
    }

    public long getItemCode()
    {
        return itemCode;
    }

    public String getItemName()
    {
        return itemName;
    }

    public double getItemRate()
    {
        return itemRate;
    }

    public double getNetAmount()
    {
        return netAmount;
    }

    public int getOfferid()
    {
        return offerid;
    }

    public int getQty()
    {
        return qty;
    }

    public double getSGST()
    {
        return sGST;
    }

    public double getSGSTAmount()
    {
        return sGSTAmount == null ? 0.0d : sGSTAmount;
    }

    public double getTotalBv()
    {
        return totalBv;
    }

    public void setCGST(double cGST)
    {
        this.cGST = cGST;
    }

    public void setCGSTAmount(double cGSTAmount)
    {
        this.cGSTAmount = cGSTAmount;
    }

    public void setDisQty(int disQty)
    {
        this.disQty = disQty;
    }

    public void setDiscountAmt(double discountAmt)
    {
        this.discountAmt = discountAmt;
    }

    public void setIGST(double iGST)
    {
        this.iGST = iGST;
    }

    public void setItemBv(double itemBv)
    {
        this.itemBv = itemBv;
    }

    public void setItemCode(long itemCode)
    {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName)
    {
        this.itemName = itemName;
    }

    public void setItemRate(double itemRate)
    {
        this.itemRate = itemRate;
    }

    public void setNetAmount(double netAmount)
    {
        this.netAmount = netAmount;
    }

    public void setOfferid(int offerid)
    {
        this.offerid = offerid;
    }

    public void setQty(int qty)
    {
        this.qty = qty;
    }

    public void setSGST(double sGST)
    {
        this.sGST = sGST;
    }

    /**
     * The parameter is a primitive double that gets autoboxed, so after this call sGSTAmount is
     * never null. Only parsing a JSON null can make getSGSTAmount fall back to 0.0.
     */
    public void setSGSTAmount(double sGSTAmount)
    {
        this.sGSTAmount = sGSTAmount;
    }

    public void setTotalBv(double totalBv)
    {
        this.totalBv = totalBv;
    }
}
            

        /**
         * One discount entry of the response. isDiscountPlus and isApplicableOn hold the raw
         * strings from Discount_Add and Appl_On, not booleans, so callers must compare them as
         * text.
         */
        public class Discount
        {

            @SerializedName("Discount_Add")
            private String isDiscountPlus  = "";
            @SerializedName("OfferId")
            private double        offerId         = 0.0d;
            @SerializedName("amount")
            private double        amount          = 0.0d;
            /**
             * discount, discountRate and amount are copied straight from their keys. Nothing in
             * this class derives one from another.
             */
            @SerializedName("Discount")
            private double        discount        = 0.0d;
            @SerializedName("Discount_Rate")
            private double        discountRate    = 0.0d;
            @SerializedName("Appl_On")
            private String isApplicableOn = "";

            public double getAmount()
            {
                return amount;
            }

            public double getDiscount()
            {
                return discount;
            }

            public double getDiscountRate()
            {
                return discountRate;
            }

            public String getIsApplicableOn()
            {
                return isApplicableOn;
            }

            public String getIsDiscountPlus()
            {
                return isDiscountPlus;
            }

            public double getOfferId()
            {
                return offerId;
            }

            public void setAmount(double amount)
            {
                this.amount = amount;
            }

            public void setDiscount(double discount)
            {
                this.discount = discount;
            }

            public void setDiscountRate(double discountRate)
            {
                this.discountRate = discountRate;
            }

            public void setIsApplicableOn(String isApplicableOn)
            {
                this.isApplicableOn = isApplicableOn;
            }

            public void setIsDiscountPlus(String isDiscountPlus)
            {
                this.isDiscountPlus = isDiscountPlus;
            }

            public void setOfferId(double offerId)
            {
                this.offerId = offerId;
            }
        }

        /**
         * A free item on offer. Its keys differ from FreeProductQtyList for the same Java names
         * (offer_id instead of offerid, Rate instead of Item_Rate), so neither class can read the
         * other's JSON objects.
         */
        public class FreeProductList
        {
            @SerializedName("BV")
            private double  BV     = 0.0d;
            @SerializedName("offer_id")
            private int     offerid    = 0;
            @SerializedName("item_code")
            private long    itemCode   = 0;
            @SerializedName("Free_qty")
            private int     freeQty    = 0;
            @SerializedName("item_name")
            private String  itemName   = "";
            @SerializedName("Rate")
            private double  itemRate   = 0.0d;
            @SerializedName("Cust_type")
            private String  Cust_type  = "";
            
            public double getBV()
            {
                return BV;
            }
            
            public String getCustType()
            {
                return Cust_type;
            }

            public int getFreeQty()
            {
                return freeQty;
            }

            public long getItemCode()
            {
                return itemCode;
            }

            public String getItemName()
            {
                return itemName;
            }

            public double getItemRate()
            {
                return itemRate;
            }

            public int getOfferid()
            {
                return offerid;
            }

            public void setBV(double bV)
            {
                BV = bV;
            }

            public void setCustType(String custType)
            {
                Cust_type = custType;
            }

            public void setFreeQty(int freeQty)
            {
                this.freeQty = freeQty;
            }

            public void setItemCode(long itemCode)
            {
                this.itemCode = itemCode;
            }

            public void setItemName(String itemName)
            {
                this.itemName = itemName;
            }

            public void setItemRate(double itemRate)
            {
                this.itemRate = itemRate;
            }

            public void setOfferid(int offerid)
            {
                this.offerid = offerid;
            }
        }
        
        /**
         * A free item tied to a category, holding only code, free quantity, rate and discount. Its
         * keys item_Code and Free_QTY differ in letter case from the item_code and Free_qty used
         * elsewhere, so the server must send these exact spellings.
         */
        public class CatFreeProductList
        {
            @SerializedName("item_Code")
            private long    itemCode   = 0;
            @SerializedName("Free_QTY")
            private int     freeQty    = 0;
            @SerializedName("Rate")
            private double  itemRate   = 0.0d;
            @SerializedName("Discount")
            private double  discount   = 0.0d;
            
            public double getDiscount()
            {
                return discount;
            }
            
            public int getFreeQty()
            {
                return freeQty;
            }

            public long getItemCode()
            {
                return itemCode;
            }

            public double getItemRate()
            {
                return itemRate;
            }

            public void setBV(double discount)
            {
                this.discount = discount;
            }
            
            public void setFreeQty(int freeQty)
            {
                this.freeQty = freeQty;
            }

            public void setItemCode(long itemCode)
            {
                this.itemCode = itemCode;
            }

            public void setItemRate(double itemRate)
            {
                this.itemRate = itemRate;
            }
        }
        
        /**
         * Payload holding the four lists. Each list starts as an empty ArrayList when the object
         * is constructed, but a setter can still replace a list with null.
         */
        public class Data
        {

            @SerializedName("Discount")
            private ArrayList<Discount> discountList  = new ArrayList<>();
            /**
             * The JSON key freeOfferList fills the field named freeProductQtyList, while
             * freeProductList is a separate key and class. Keep the two apart when changing keys.
             */
            @SerializedName("freeOfferList")
            private ArrayList<FreeProductQtyList> freeProductQtyList  = new ArrayList<>();
            @SerializedName("freeProductList")
            private ArrayList<FreeProductList>  freeProductList = new ArrayList<>();
            @SerializedName("CategoryFreeProductList")
            private ArrayList<CatFreeProductList>  CategoryFreeProductList = new ArrayList<>();

            /**
             * Each getter returns the stored list itself, so adding or removing items through it
             * changes this Data.
             */
            public ArrayList<CatFreeProductList> getCategoryFreeProductList()
            {
                return CategoryFreeProductList;
            }

            public ArrayList<Discount> getDiscountList()
            {
                return discountList;
            }

            public ArrayList<FreeProductList> getFreeProductList()
            {
                return freeProductList;
            }

            public ArrayList<FreeProductQtyList> getFreeProductQtyList()
            {
                return freeProductQtyList;
            }

            public void setCategoryFreeProductList(ArrayList<CatFreeProductList> categoryFreeProductList)
            {
                CategoryFreeProductList = categoryFreeProductList;
            }

            public void setDiscountList(ArrayList<Discount> discountList)
            {
                this.discountList = discountList;
            }

            public void setFreeProductList(ArrayList<FreeProductList> freeProductList)
            {
                this.freeProductList = freeProductList;
            }

            public void setFreeProductQtyList(ArrayList<FreeProductQtyList> freeProductQtyList)
            {
                this.freeProductQtyList = freeProductQtyList;
            }
        }
}
