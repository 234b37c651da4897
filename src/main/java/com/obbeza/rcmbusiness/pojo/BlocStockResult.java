/*
 * Models one stock-related JSON response as Gson-bound objects: the outer class is the envelope
 * (status, login, message, app version and app-stop strings) around one Data payload, and Data
 * carries lists of the nested Stock, StockedProductGroupList, DiscountedProductList and
 * BalanceProductList rows, plus discount and free-product lists typed by DiscountResult. Each
 * @SerializedName ties a field to its exact JSON key, so a Java field can be renamed freely, but
 * editing an annotation string changes which key fills it. The nested types are inner, not static,
 * classes, so each instance holds a hidden reference to a BlocStockResult. Java serialization of a
 * row therefore also writes that enclosing object, and that works only because every level
 * implements Serializable.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class BlocStockResult implements Serializable {

    /**
     * data has no initializer, so getData returns null until a Data is set or decoded; check it
     * before reaching into any of the lists.
     */
    @SerializedName("Data")
    private Data data;

    /**
     * The envelope strings start empty rather than null whenever the object is built through its
     * constructor, which Gson uses for this top-level class through the implicit no-arg
     * constructor, so a key absent from the JSON leaves "" in place.
     */
    @SerializedName("Status")
    private String status="";

    /**
     * AppVersion and AppStop keep capitalized field names, so their setters assign without this.
     * because the lower-case parameter names do not shadow them.
     */
    @SerializedName("AppVersion")
    private String AppVersion="";

    @SerializedName("Login")
    private String login="";

    @SerializedName("Message")
    private String message="";

    @SerializedName("AppStop")
    private String AppStop="";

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

    public void setData(Data data) {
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
     * The initializers give empty lists and strings to a Data built with new; every getter returns
     * the stored reference itself, so changing a returned list changes this object's list.
     */
    public class Data implements Serializable{

        /**
         * The three CopyOnWriteArrayList fields copy their backing array on each add or remove,
         * and an iterator works on the snapshot taken when it was created, so these lists can be
         * changed while being iterated without ConcurrentModificationException.
         */
        @SerializedName("StockedProductList")
        private CopyOnWriteArrayList<Stock> stock=new CopyOnWriteArrayList<>();

        @SerializedName("StockedProductGroupList")
        private CopyOnWriteArrayList<StockedProductGroupList> stockedProductGroupLists=new CopyOnWriteArrayList<>();

        @SerializedName("DiscountedProductList")
        private CopyOnWriteArrayList<DiscountedProductList> discountedProductList=new CopyOnWriteArrayList<>();

        /**
         * The JSON key BalanceProductDT fills balanceProductList, so the key and the field name do
         * not match.
         */
        @SerializedName("BalanceProductDT")
        private ArrayList<BalanceProductList> balanceProductList=new ArrayList<>();

        /**
         * noOffer is kept as raw text and has no setter.
         */
        @SerializedName("NoOffer")
        private String noOffer="";

        /**
         * The last three lists reuse element types nested in DiscountResult and have getters but
         * no setters, so outside deserialization they change only through the returned lists.
         */
        @SerializedName("Discount")
        private ArrayList<DiscountResult.Discount> discount=new ArrayList<>();

        /**
         * The JSON key freeOfferList fills freeProductQtyList, and the key freeProductList fills
         * the next field, so the two are easy to swap by mistake.
         */
        @SerializedName("freeOfferList")
        private ArrayList<DiscountResult.FreeProductQtyList> freeProductQtyList=new ArrayList<>();

        @SerializedName("freeProductList")
        private ArrayList<DiscountResult.FreeProductList> freeProductList=new ArrayList<>();

        public String getNoOffer() {
            return noOffer;
        }

        public ArrayList<DiscountResult.Discount> getDiscount() {
            return discount;
        }

        public ArrayList<DiscountResult.FreeProductQtyList> getFreeProductQtyList() {
            return freeProductQtyList;
        }

        public ArrayList<DiscountResult.FreeProductList> getFreeProductList() {
            return freeProductList;
        }

        public ArrayList<BalanceProductList> getBalanceProductList() {
            return balanceProductList;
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

        public void setBalanceProductList(ArrayList<BalanceProductList> balanceProductList) {
            this.balanceProductList = balanceProductList;
        }

        public void setDiscountedProductList(CopyOnWriteArrayList<DiscountedProductList> discountedProductList) {
            this.discountedProductList = discountedProductList;
        }

        /**
         * setStock replaces the list reference; an iterator already open on the old list keeps
         * walking that old snapshot.
         */
        public void setStock(CopyOnWriteArrayList<Stock> stock) {
            this.stock = stock;
        }

        public void setStockedProductGroupLists(CopyOnWriteArrayList<StockedProductGroupList> stockedProductGroupLists) {
            this.stockedProductGroupLists = stockedProductGroupLists;
        }

    }
    /**
     * One stocked item with its price and tax figures. Numeric fields are primitives, so an absent
     * key reads as 0, never null. Several getters drop the field's underscores, for example
     * getCGSTAmt returns CGST_Amt, getHsnCode returns Hsn_Code and getGrpCode returns Grp_Code.
     */
    public class Stock implements Serializable{

        @SerializedName("Name")
        private String Name="";

        @SerializedName("Item_Name")
        private String itemName="";

        /**
         * Item and article ids are longs, while Balance and every rate and amount field are
         * doubles, so a fractional balance such as 2.5 is kept as sent.
         */
        @SerializedName("Item_Code")
        private long itemCode=0;

        @SerializedName("Balance")
        private double balance=0;

        @SerializedName("Item_Rate")
        private double itemRate=0;

        @SerializedName("item_Bv")
        private double itemBv=0;

        @SerializedName("item_Tax_Rate")
        private double itemTaxRate=0;

        @SerializedName("Article_Id")
        private long articleId=0;

        @SerializedName("Net_amount")
        private double netAmount=0;

        @SerializedName("Other_rate")
        private double otherRate=0;

        /**
         * Gson matches keys case-sensitively, so the mixed-case key Other_TAx must be kept exactly
         * as written.
         */
        @SerializedName("Other_TAx")
        private double otherTAx=0;

        /**
         * CGST_Amt, SGST_Amt and IGST_Amt take the JSON keys ending in _Amt, while CGST, SGST and
         * Igst take the plain keys; getCGST and getCGSTAmt, for example, read different values.
         */
        @SerializedName("CGST_Amt")
        private double CGST_Amt=0;

        @SerializedName("SGST_Amt")
        private double SGST_Amt=0;

        @SerializedName("CGST")
        private double CGST=0;

        @SerializedName("SGST")
        private double SGST=0;

        @SerializedName("Hsn_Code")
        private String Hsn_Code="";

        @SerializedName("Mat_Type")
        private String Mat_Type="";

        /**
         * Grp_Code uses the same JSON key and long type as the group code in
         * StockedProductGroupList.
         */
        @SerializedName("Grp_Code")
        private long Grp_Code=0;

        @SerializedName("IGST_Amt")
        private double IGST_Amt=0;

        @SerializedName("Igst")
        private double Igst=0;

        @SerializedName("Offer")
        private String Offer="";

        @SerializedName("Picture")
        private String Picture="";

        public long getArticleId() {
            return articleId;
        }

        public double getBalance() {
            return balance;
        }

        public double getCGST() {
            return CGST;
        }

        public double getCGSTAmt() {
            return CGST_Amt;
        }

        public long getGrpCode() {
            return Grp_Code;
        }

        public String getHsnCode() {
            return Hsn_Code;
        }

        public double getIGSTAmt() {
            return IGST_Amt;
        }

        public double getIgst() {
            return Igst;
        }

        public double getItemBv() {
            return itemBv;
        }

        public long getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public double getItemRate() {
            return itemRate;
        }

        public double getItemTaxRate() {
            return itemTaxRate;
        }

        public String getMatType() {
            return Mat_Type;
        }

        public String getName() {
            return Name;
        }

        public double getNetAmount() {
            return netAmount;
        }

        public String getOffer() {
            return Offer;
        }

        public double getOtherRate() {
            return otherRate;
        }

        public double getOtherTAx() {
            return otherTAx;
        }

        public String getPicture() {
            return Picture;
        }

        public double getSGST() {
            return SGST;
        }

        public double getSGSTAmt() {
            return SGST_Amt;
        }

        public void setArticleId(long articleId) {
            this.articleId = articleId;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        /**
         * this. is needed here because the parameter has the field's exact name; setters whose
         * parameter differs in case, such as setGrpCode, assign directly.
         */
        public void setCGST(double CGST) {
            this.CGST = CGST;
        }

        public void setCGSTAmt(double CGST_Amt) {
            this.CGST_Amt = CGST_Amt;
        }

        public void setGrpCode(long grp_Code) {
            Grp_Code = grp_Code;
        }

        public void setHsnCode(String hsn_Code) {
            Hsn_Code = hsn_Code;
        }

        public void setIGSTAmt(double IGST_Amt) {
            this.IGST_Amt = IGST_Amt;
        }

        public void setIgst(double igst) {
            Igst = igst;
        }

        public void setItemBv(double itemBv) {
            this.itemBv = itemBv;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemRate(double itemRate) {
            this.itemRate = itemRate;
        }

        public void setItemTaxRate(double itemTaxRate) {
            this.itemTaxRate = itemTaxRate;
        }

        public void setMatType(String Mat_Type) {
            this.Mat_Type = Mat_Type;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setNetAmount(double netAmount) {
            this.netAmount = netAmount;
        }

        public void setOffer(String offer) {
            Offer = offer;
        }

        public void setOtherRate(double otherRate) {
            this.otherRate = otherRate;
        }

        public void setOtherTAx(double otherTAx) {
            this.otherTAx = otherTAx;
        }

        public void setPicture(String picture) {
            Picture = picture;
        }

        public void setSGST(double SGST) {
            this.SGST = SGST;
        }

        public void setSGSTAmt(double SGST_Amt) {
            this.SGST_Amt = SGST_Amt;
        }

    }
    /**
     * One group-level row that maps Grp_Code, disc_per, AmountForDisc and Schem_Name onto
     * camel-case fields. The class only stores these values and computes nothing from them.
     */
    public class StockedProductGroupList implements Serializable{

        @SerializedName("Grp_Code")
        private long grpCode=0;

        @SerializedName("disc_per")
        private double discPer=0;

        @SerializedName("AmountForDisc")
        private double amountForDisc=0;

        @SerializedName("Schem_Name")
        private String schemName="";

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

    /**
     * Links an item code and article id to an offer id. Its keys item_code and Article_id differ
     * in case from Stock's Item_Code and Article_Id. offerid is a double while both ids are long,
     * so comparing it with a long id promotes that id to double.
     */
    public class DiscountedProductList implements Serializable{

        @SerializedName("item_code")
        private long itemCode=0;

        @SerializedName("Article_id")
        private long Article_id=0;

        @SerializedName("offerid")
        private double offerid=0;

        public long getArticleId() {
            return Article_id;
        }

        public long getItemCode() {
            return itemCode;
        }

        public double getOfferid() {
            return offerid;
        }

        public void setArticleId(long article_id) {
            Article_id = article_id;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public void setOfferid(double offerid) {
            this.offerid = offerid;
        }
    }


    /**
     * One row of the list decoded from the BalanceProductDT key. It pairs an item code and
     * lower-case item_name with a Comp_Code_Debit value, all of which are stored without any
     * checks.
     */
    public class BalanceProductList implements Serializable{

        @SerializedName("item_code")
        private long itemCode=0;

        @SerializedName("Comp_Code_Debit")
        private long Comp_Code_Debit=0;

        @SerializedName("item_name")
        private String item_name="";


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
            this.Comp_Code_Debit = comp_Code_Debit;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String item_name) {
            this.item_name = item_name;
        }
    }
}
