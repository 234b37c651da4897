/*
 * Holds the JSON reply of a stock request as Gson maps it. Each @SerializedName key fills the
 * field it annotates, so a Java field can be renamed safely, but changing a key string breaks the
 * mapping. The top level carries status strings plus one Data object. Data groups four lists of
 * inner records (stock lines, product groups, discounted products, balance products) and one extra
 * string. Every nested type is a non-static inner class, so code that builds one by hand needs an
 * enclosing instance, as in result.new Stock(), and that object then keeps a reference to the
 * result.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoveBlocStockResult implements Serializable {

    /**
     * There is no initializer here, unlike the strings below. getData therefore returns null until
     * a Data is set or read from a reply that has a Data key, so check it before calling its list
     * getters.
     */
    @SerializedName("Data")
    private Data data;
    /**
     * Gson builds this top-level class through its no-argument constructor, so these empty
     * defaults remain for keys the reply leaves out. A key sent as JSON null still stores null.
     */
    @SerializedName("Status")
    private String status = "";
    @SerializedName("AppVersion")
    private String AppVersion = "";
    @SerializedName("Login")
    private String login = "";
    @SerializedName("Message")
    private String message = "";
    @SerializedName("AppStop")
    private String AppStop = "";


    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    /**
     * The setter assigns without this., which works only because the parameter is named
     * appVersion. Renaming the parameter to AppVersion would make the assignment hit the parameter
     * itself and leave the field unchanged.
     */
    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAppStop() {
        return AppStop;
    }

    public void setAppStop(String appStop) {
        AppStop = appStop;
    }

    /**
     * grpCode is a long, as is the value from Stock.getGrpCode(), so the two can be compared with
     * == without any conversion.
     */
    public class StockedProductGroupList implements Serializable {
        @SerializedName("Grp_Code")
        private long grpCode  = 0l;
        @SerializedName("disc_per")
        private double discPer   = 0.0d;
        @SerializedName("AmountForDisc")
        private double amountForDisc   = 0.0d;
        @SerializedName("Schem_Name")
        private String schemName = "";

        public long getGrpCode() {
            return grpCode;
        }

        public void setGrpCode(long grpCode) {
            this.grpCode = grpCode;
        }

        public double getDiscPer() {
            return discPer;
        }

        public void setDiscPer(double discPer) {
            this.discPer = discPer;
        }

        public double getAmountForDisc() {
            return amountForDisc;
        }

        public void setAmountForDisc(double amountForDisc) {
            this.amountForDisc = amountForDisc;
        }

        public String getSchemName() {
            return schemName;
        }

        public void setSchemName(String schemName) {
            this.schemName = schemName;
        }
    }

    public class BalanceProductList implements Serializable {
        /**
         * Gson reads long fields as whole numbers. A reply value with a fractional part, such as
         * 12.5, fails the whole parse instead of being rounded.
         */
        @SerializedName("item_code")
        private long itemCode  = 0l;

        @SerializedName("Comp_Code_Debit")
        private long Comp_Code_Debit  = 0l;

        @SerializedName("item_name")
        private String item_name = "";

        public long getItemCode() {
            return itemCode;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return item_name;
        }

        public void setItemName(String item_name) {
            this.item_name = item_name;
        }


        public long getCompCodeDebit() {
            return Comp_Code_Debit;
        }

        public void setCompCodeDebit(long Comp_Code_Debit) {
            this.Comp_Code_Debit = Comp_Code_Debit;
        }
    }


    /**
     * offerid is a double while the two codes are longs. Gson reads both 5 and 5.0 into it as 5.0,
     * so comparing it with an integer id needs a cast.
     */
    public class DiscountedProductList implements Serializable {
        @SerializedName("item_code")
        private long itemCode  = 0l;
        @SerializedName("Article_id")
        private long Article_id  = 0l;
        @SerializedName("offerid")
        private double offerid   = 0.0d;

        public long getItemCode() {
            return itemCode;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public long getArticleId() {
            return Article_id;
        }

        public void setArticleId(long Article_id) {
            this.Article_id = Article_id;
        }

        public double getOfferid() {
            return offerid;
        }

        public void setOfferid(double offerid) {
            this.offerid = offerid;
        }
    }

    /**
     * The accessors only read and write these fields and compute nothing. Any total built from
     * rate, tax and amount fields must be worked out by the caller.
     */
    public class Stock implements Serializable {
        @SerializedName("Name")
        private String Name  = "";
        @SerializedName("item_name")
        private String itemName  = "";
        @SerializedName("item_Code")
        private long itemCode  = 0l;
        @SerializedName("Balance")
        private double balance   = 0.0d;
        @SerializedName("Item_Rate")
        private double itemRate   = 0.0d;
        @SerializedName("item_Bv")
        private double itemBv   = 0.0d;
        @SerializedName("item_Tax_Rate")
        private double itemTaxRate   = 0.0d;
        @SerializedName("Article_id")
        private long articleId  = 0l;
        @SerializedName("Stock_Block")
        private double stockblock   = 0.0d;
        @SerializedName("Other_TAx")
        private double otherTAx   = 0.0d;
        @SerializedName("CGST_Amt")
        private double CGST_Amt   = 0.0d;
        @SerializedName("SGST_Amt")
        private double SGST_Amt   = 0.0d;
        @SerializedName("CGST")
        private double CGST   = 0.0d;
        @SerializedName("SGST")
        private double SGST   = 0.0d;
        @SerializedName("Hsn_Code")
        private String Hsn_Code = "";
        @SerializedName("Mat_Type")
        private String Mat_Type = "";
        @SerializedName("Grp_Code")
        private long Grp_Code  = 0l;
        @SerializedName("IGST_Amt")
        private double IGST_Amt   = 0.0d;
        @SerializedName("Igst")
        private double Igst   = 0.0d;


        @SerializedName("Offer")
        private String Offer = "";
        @SerializedName("Picture")
        private String Picture = "";
        /**
         * IsSelectOption has a getter but no setter. Unless reflective filling such as Gson's sets
         * it from the IsSelectOption key, it keeps its empty default.
         */
        @SerializedName("IsSelectOption")
        private String IsSelectOption = "";

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public long getItemCode() {
            return itemCode;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getItemRate() {
            return itemRate;
        }

        public void setItemRate(double itemRate) {
            this.itemRate = itemRate;
        }

        public double getItemBv() {
            return itemBv;
        }

        public void setItemBv(double itemBv) {
            this.itemBv = itemBv;
        }

        public double getItemTaxRate() {
            return itemTaxRate;
        }

        public void setItemTaxRate(double itemTaxRate) {
            this.itemTaxRate = itemTaxRate;
        }

        public long getArticleId() {
            return articleId;
        }

        public void setArticleId(long articleId) {
            this.articleId = articleId;
        }

        public double getStockblock() {
            return stockblock;
        }

        public void setStockblock(double stockblock) {
            this.stockblock = stockblock;
        }

        public double getOtherTAx() {
            return otherTAx;
        }

        public void setOtherTAx(double otherTAx) {
            this.otherTAx = otherTAx;
        }

        public double getCGSTAmt() {
            return CGST_Amt;
        }

        public void setCGSTAmt(double CGST_Amt) {
            this.CGST_Amt = CGST_Amt;
        }

        public double getSGSTAmt() {
            return SGST_Amt;
        }

        public void setSGSTAmt(double SGST_Amt) {
            this.SGST_Amt = SGST_Amt;
        }

        public double getCGST() {
            return CGST;
        }

        public void setCGST(double CGST) {
            this.CGST = CGST;
        }

        public double getSGST() {
            return SGST;
        }

        public void setSGST(double SGST) {
            this.SGST = SGST;
        }

        public String getHsnCode() {
            return Hsn_Code;
        }

        public void setHsnCode(String Hsn_Code) {
            this.Hsn_Code = Hsn_Code;
        }

        public String getMatType() {
            return Mat_Type;
        }

        /**
         * Assigns without this. like setAppVersion above, relying on the lower-case parameter name
         * to differ from the field.
         */
        public void setMatType(String mat_Type) {
            Mat_Type = mat_Type;
        }

        public long getGrpCode() {
            return Grp_Code;
        }

        public void setGrpCode(long grp_Code) {
            Grp_Code = grp_Code;
        }

        public double getIGSTAmt() {
            return IGST_Amt;
        }

        public void setIGSTAmt(double IGST_Amt) {
            this.IGST_Amt = IGST_Amt;
        }

        public double getIgst() {
            return Igst;
        }

        public void setIgst(double igst) {
            Igst = igst;
        }

        public String getOffer() {
            return Offer;
        }

        public void setOffer(String offer) {
            Offer = offer;
        }


        public String getPicture() {
            return Picture;
        }

        public String getIsSelectOption() {
            return IsSelectOption;
        }

        public void setPicture(String picture) {
            Picture = picture;
        }

    }


    /*RemoveBlocStock data*/
    public class Data implements Serializable {
        /**
         * The JSON key StockedProductList fills the field named stock, which is reached through
         * getStock/setStock. Copy-on-write lists give each iterator a snapshot, so items can be
         * added or removed while looping without ConcurrentModificationException. Every add or
         * remove copies the whole backing array.
         */
        @SerializedName("StockedProductList")
        private CopyOnWriteArrayList<Stock> stock = new CopyOnWriteArrayList<>();
        @SerializedName("StockedProductGroupList")
        private CopyOnWriteArrayList<StockedProductGroupList> stockedProductGroupLists = new CopyOnWriteArrayList<>();
        @SerializedName("DiscountedProductList")
        private CopyOnWriteArrayList<DiscountedProductList> discountedProductList = new CopyOnWriteArrayList<>();
        /**
         * Unlike the three lists above, this is a plain ArrayList. Adding or removing inside a
         * for-each over it throws ConcurrentModificationException, so use Iterator.remove or
         * collect the changes first.
         */
        @SerializedName("BalanceProductDT")
        private ArrayList<BalanceProductList> balanceProductList = new ArrayList<>();

        /**
         * Returns the live list rather than a copy, so changes made by the caller show up in this
         * Data.
         */
        public ArrayList<BalanceProductList> getBalanceProductList() {
            return balanceProductList;
        }

        public void setBalanceProductList(ArrayList<BalanceProductList> balanceProductList) {
            this.balanceProductList = balanceProductList;
        }

        /**
         * checkFOCBalanceRadio has only a getter. Its value comes from reflective filling of the
         * CheckFOCBalanceRadio key, or it stays empty.
         */
        @SerializedName("CheckFOCBalanceRadio")
        private String checkFOCBalanceRadio = "";

        public String getCheckFOCBalanceRadio() {
            return checkFOCBalanceRadio;
        }

        public CopyOnWriteArrayList<Stock> getStock() {
            return stock;
        }

        /**
         * Setting replaces the list object. References obtained earlier from getStock keep
         * pointing at the old list.
         */
        public void setStock(CopyOnWriteArrayList<Stock> stock) {
            this.stock = stock;
        }

        public CopyOnWriteArrayList<StockedProductGroupList> getStockedProductGroupLists() {
            return stockedProductGroupLists;
        }

        public void setStockedProductGroupLists(CopyOnWriteArrayList<StockedProductGroupList> stockedProductGroupLists) {
            this.stockedProductGroupLists = stockedProductGroupLists;
        }

        public CopyOnWriteArrayList<DiscountedProductList> getDiscountedProductList() {
            return discountedProductList;
        }

        public void setDiscountedProductList(CopyOnWriteArrayList<DiscountedProductList> discountedProductList) {
            this.discountedProductList = discountedProductList;
        }
    }
}
