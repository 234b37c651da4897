/*
 * Models a stock response read with Gson: an envelope of AppStop, AppVersion, Status, Login and
 * Message strings plus one Data object. Data bundles the stocked products, product groups,
 * discounted products, balance products and a CGSTType string. Each @SerializedName fixes the
 * exact, case-sensitive JSON key a field reads from and writes to, so renaming a Java field keeps
 * the mapping but changing a key string breaks it. Data, Stock, DiscountedProductList,
 * BalanceProductList and StockedProductGroupList are non-static inner classes, so creating one
 * with new needs an enclosing DistributorStockResult. Getters hand back the stored lists
 * themselves, so changes made through them are visible to every holder of the result.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every inner-class instance keeps a hidden reference to its enclosing result, so Java
 * serialization of a Data or Stock also writes the whole DistributorStockResult it belongs to.
 */
public class DistributorStockResult implements Serializable {

    /**
     * Envelope strings default to empty, so a key absent from the JSON leaves an empty string
     * rather than null when the result is built through its constructor.
     */
    @SerializedName("AppStop")
    private String AppStop = "";
    @SerializedName("AppVersion")
    private String AppVersion = "";
    /**
     * data has no initializer, so it is null until a Data value is read or setData is called, and
     * getData callers must check for null before reaching any list.
     */
    @SerializedName("Data")
    private Data data;
    @SerializedName("Status")
    private String status = "";
    @SerializedName("Login")
    private String login = "";
    @SerializedName("Message")
    private String message = "";

    public String getAppStop() {
        return AppStop;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public Data getData() {
        return data;
    }

    public String getLogin() {
        return login;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
    public void setAppStop(String appStop) {
        AppStop = appStop;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setData( Data data) {
        this.data = data;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }



    /**
     * Three of the lists are CopyOnWriteArrayList: each add or remove copies the whole backing
     * array and iterators walk a snapshot. A loop can therefore change such a list without
     * ConcurrentModificationException, but it will not see its own changes. balanceProductList is
     * a plain ArrayList, whose iterators fail fast on changes made during a loop.
     */
    public class Data implements Serializable {
        @SerializedName("StockedProductList")
        private CopyOnWriteArrayList<Stock> stock = new CopyOnWriteArrayList<>();
        @SerializedName("StockedProductGroupList")
        private CopyOnWriteArrayList<StockedProductGroupList> stockedProductGroupLists = new CopyOnWriteArrayList<>();
        @SerializedName("DiscountedProductList")
        private CopyOnWriteArrayList<DiscountedProductList> discountedProductList = new CopyOnWriteArrayList<>();
        @SerializedName("BalanceProductDT")
        private ArrayList<BalanceProductList> balanceProductList = new ArrayList<>();
        /**
         * CGSTType has no setter in Data, so callers can read it but cannot change it through this
         * class.
         */
        @SerializedName("CGSTType")
        private String CGSTType = "";

        public ArrayList<BalanceProductList> getBalanceProductList() {
            return balanceProductList;
        }

        public String getCGSTType() {
            return CGSTType;
        }

        public CopyOnWriteArrayList<DiscountedProductList> getDiscountedProductList() {
            return discountedProductList;
        }

        public CopyOnWriteArrayList<Stock> getStock() {
            return stock;
        }

        public CopyOnWriteArrayList<StockedProductGroupList> getStockedProductGroupLists() {
            return stockedProductGroupLists;
        }

        /**
         * Setters replace the list reference instead of copying into it, so a list fetched earlier
         * from the getter no longer belongs to this Data. Passing null leaves the getter returning
         * null.
         */
        public void setBalanceProductList(ArrayList<BalanceProductList> balanceProductList) {
            this.balanceProductList = balanceProductList;
        }

        public void setDiscountedProductList(CopyOnWriteArrayList<DiscountedProductList> discountedProductList) {
            this.discountedProductList = discountedProductList;
        }

        public void setStock(CopyOnWriteArrayList<Stock> stock) {
            this.stock = stock;
        }

        public void setStockedProductGroupLists(CopyOnWriteArrayList<StockedProductGroupList> stockedProductGroupLists) {
            this.stockedProductGroupLists = stockedProductGroupLists;
        }
    }

    /**
     * Entry read from BalanceProductDT. Its item_code key is lower-case while Stock reads
     * Item_Code, and Gson matches keys exactly, so each class only picks up its own spelling.
     */
    public class BalanceProductList implements Serializable {
        @SerializedName("item_code")
        private long itemCode = 0;
        @SerializedName("item_name")
        private String item_name = "";
        @SerializedName("Comp_Code_Debit")
        private long Comp_Code_Debit = 0;

        public long getCompCodeDebit() {
            return Comp_Code_Debit;
        }

        public long getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return item_name;
        }

        public void setCompCodeDebit(long comp_Code_Debit) {
            Comp_Code_Debit = comp_Code_Debit;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String item_name) {
            this.item_name = item_name;
        }
    }

    public class DiscountedProductList implements Serializable {
        @SerializedName("item_code")
        private long itemCode = 0;
        /**
         * offerid is a double although the other ids here are long, so a whole JSON number such as
         * 7 is read as 7.0.
         */
        @SerializedName("offerid")
        private double offerid = 0.0;
        @SerializedName("Article_id")
        private long Article_id = 0;

        public long getArticleId() {
            return Article_id;
        }

        public long getItemCode() {
            return itemCode;
        }

        public double getOfferid() {
            return offerid;
        }

        public void setArticleId(long Article_id) {
            this.Article_id = Article_id;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public void setOfferid(double offerid) {
            this.offerid = offerid;
        }
    }

    /**
     * One product from StockedProductList. Numbers default to 0 and text to empty, so a key
     * missing from one product leaves that default rather than null. It has Mrp, Picture and
     * Item_Name but no quantity, discount or selection fields, which live on
     * DistributorStockOrderedItem.
     */
    public class Stock implements Serializable {
        @SerializedName("Name")
        private String Name = "";
        @SerializedName("Item_Code")
        private long itemCode = 0;
        @SerializedName("Item_Name")
        private String itemName = "";
        @SerializedName("Picture")
        private String Picture = "";
        @SerializedName("Balance")
        private double balance = 0.0;
        @SerializedName("Mrp")
        private double mrp = 0.0;
        @SerializedName("Item_Rate")
        private double itemRate = 0.0;
        /**
         * Keys mix case: item_Bv and item_Tax_Rate start lower-case while Item_Rate and Item_Code
         * start upper-case, and Other_TAx below has a capital A. Each must match the response
         * exactly, so a response sending Item_Bv would leave itemBv at 0.0.
         */
        @SerializedName("item_Bv")
        private double itemBv = 0.0;
        @SerializedName("item_Tax_Rate")
        private double itemTaxRate = 0.0;
        @SerializedName("Net_amount")
        private double netAmount = 0.0;
        @SerializedName("Article_Id")
        private long articleId = 0;
        @SerializedName("CGST")
        private double CGST = 0.0;
        @SerializedName("SGST")
        private double SGST = 0.0;
        @SerializedName("Hsn_Code")
        private String Hsn_Code = "";
        @SerializedName("Mat_Type")
        private String Mat_Type = "";
        /**
         * Uses the same Grp_Code key and long type as StockedProductGroupList.grpCode, so a
         * product's group code can be compared directly with a group entry's.
         */
        @SerializedName("Grp_Code")
        private long Grp_Code = 0;
        @SerializedName("CGST_Amt")
        private double CGST_Amt = 0.0;
        /**
         * Otp_Req is kept as a String, so its text is stored unparsed.
         */
        @SerializedName("Otp_Req")
        private String otpreq="";
        @SerializedName("SGST_Amt")
        private double SGST_Amt = 0.0;
        @SerializedName("IGST_Amt")
        private double IGST_Amt = 0.0;
        @SerializedName("Igst")
        private double Igst = 0.0;
        @SerializedName("Offer")
        private String Offer = "";
        @SerializedName("BV_Per")
        private double bvper = 0.0;
        @SerializedName("Other_rate")
        private double otherRate = 0.0;
        @SerializedName("Other_TAx")
        private double otherTAx = 0.0;


        /**
         * Getters and setters only return or store their field. No value here is derived from
         * another, so netAmount and the GST amounts are exactly what the response sent.
         */
        public double getBvper() { return bvper; }

        public double getOtherRate() { return otherRate; }

        public double getOtherTAx() { return otherTAx; }

        public long getItemCode() {
            return itemCode;
        }

        public String getName() {
            return Name;
        }

        public String getOtpreq() {
            return otpreq;
        }

        public String getPicture() {
            return Picture;
        }

        public String getItemName() {
            return itemName;
        }

        public double getMrp() {
            return mrp;
        }

        public double getItemRate() {
            return itemRate;
        }

        public double getItemBv() {
            return itemBv;
        }

        public double getItemTaxRate() {
            return itemTaxRate;
        }

        public double getBalance() {
            return balance;
        }

        public double getNetAmount() {
            return netAmount;
        }

        public double getCGST() {
            return CGST;
        }

        public long getArticleId() {
            return articleId;
        }

        public double getSGST() {
            return SGST;
        }

        public String getHsnCode() {
            return Hsn_Code;
        }

        public String getMatType() {
            return Mat_Type;
        }

        public long getGrpCode() {
            return Grp_Code;
        }

        public double getIgst() {
            return Igst;
        }

        public double getCGSTAmt() {
            return CGST_Amt;
        }

        public double getSGSTAmt() {
            return SGST_Amt;
        }

        public double getIGSTAmt() {
            return IGST_Amt;
        }

        public String getOffer() {
            return Offer;
        }

        /**
         * Setter parameters share the field names, so this is required. Without it the parameter
         * would be assigned to itself and the field left unchanged.
         */
        public void setName(String Name) {
            this.Name = Name;
        }

        public void setOtpreq(String otpreq) {
            this.otpreq = otpreq;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setArticleId(long articleId) {
            this.articleId = articleId;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public void setPicture(String Picture) {
            this.Picture = Picture;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setMrp(double mrp) {
            this.mrp = mrp;
        }

        public void setItemRate(double itemRate) {
            this.itemRate = itemRate;
        }

        public void setItemBv(double itemBv) {
            this.itemBv = itemBv;
        }

        public void setItemTaxRate(double itemTaxRate) {
            this.itemTaxRate = itemTaxRate;
        }

        public void setNetAmount(double netAmount) {
            this.netAmount = netAmount;
        }

        public void setCGST(double CGST) {
            this.CGST = CGST;
        }

        public void setSGST(double SGST) {
            this.SGST = SGST;
        }

        public void setHsnCode(String Hsn_Code) {
            this.Hsn_Code = Hsn_Code;
        }

        public void setMatType(String Mat_Type) {
            this.Mat_Type = Mat_Type;
        }

        public void setGrpCode(long Grp_Code) {
            this.Grp_Code = Grp_Code;
        }

        public void setOtherTAx(double otherTAx) {
            this.otherTAx = otherTAx;
        }

        public void setOtherRate(double otherRate) {
            this.otherRate = otherRate;
        }

        public void setIgst(double Igst) {
            this.Igst = Igst;
        }

        public void setBvper(double bvper) {
            this.bvper = bvper;
        }

        public void setCGSTAmt(double CGST_Amt) {
            this.CGST_Amt = CGST_Amt;
        }

        public void setSGSTAmt(double SGST_Amt) {
            this.SGST_Amt = SGST_Amt;
        }

        public void setIGSTAmt(double IGST_Amt) {
            this.IGST_Amt = IGST_Amt;
        }

        public void setOffer(String Offer) {
            this.Offer = Offer;
        }
    }

    /**
     * Entry read from StockedProductGroupList, holding Grp_Code, disc_per, AmountForDisc and
     * Schem_Name. discPer is initialised with the int 0, which is widened to 0.0.
     */
    public class StockedProductGroupList implements Serializable {
        @SerializedName("Grp_Code")
        private long grpCode = 0;
        @SerializedName("disc_per")
        private double discPer = 0;
        @SerializedName("AmountForDisc")
        private double amountForDisc = 0.0;
        /**
         * Defaults to empty, so an entry without the Schem_Name key yields an empty string rather
         * than null.
         */
        @SerializedName("Schem_Name")
        private String schemName = "";

        public double getAmountForDisc() {
            return amountForDisc;
        }

        public double getDiscPer() {
            return discPer;
        }

        public long getGrpCode() {
            return grpCode;
        }

        public String getSchemName() {
            return schemName;
        }

        public void setAmountForDisc(double amountForDisc) {
            this.amountForDisc = amountForDisc;
        }

        public void setDiscPer(double discPer) {
            this.discPer = discPer;
        }

        public void setGrpCode(long grpCode) {
            this.grpCode = grpCode;
        }

        public void setSchemName(String schemName) {
            this.schemName = schemName;
        }


    }
}
