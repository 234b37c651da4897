/*
 * Holds an online-order bill response read from JSON: top-level status strings plus a Data object
 * with a shipping charge, an OTP_Req string, a list of Master order headers, a list of Detail item
 * rows and a list of StockedProductGroupList entries. Master and Detail arrive as separate flat
 * lists under OnlineOrders and OnlineOrderDetail, and no field here links a detail row to its
 * header. Every nested type is a non-static inner class, so each instance holds a reference to an
 * enclosing result object. Getters return the live lists, and setters replace them with the
 * reference given.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class OnlineOrderSalesTransactionBillResult {
    @SerializedName("Data")
    private Data data;
    @SerializedName("AppStop")
    private String AppStop = "";
    @SerializedName("Status")
    private String status = "";
    @SerializedName("AppVersion")
    private String AppVersion = "";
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

    public class Data {
        @SerializedName("Ship_Charge")
        private String Ship_Charge = "";
        @SerializedName("OTP_Req")
        private String OTP_Req = "";
        @SerializedName("OnlineOrders")
        private ArrayList<Master> master = new ArrayList<>();
        @SerializedName("OnlineOrderDetail")
        private ArrayList<Detail> detail = new ArrayList<>();
        @SerializedName("StockedProductGroupList")
        private CopyOnWriteArrayList<StockedProductGroupList> stockedProductGroupLists = new CopyOnWriteArrayList<>();

        /**
         * The getters return the lists themselves, so a caller that sorts or edits one changes
         * this Data object too.
         */
        public ArrayList<Detail> getDetail() {
            return detail;
        }

        public ArrayList<Master> getMaster() {
            return master;
        }

        public String getOTP_Req() {
            return OTP_Req;
        }

        public String getShipCharge() {
            return Ship_Charge;
        }

        public CopyOnWriteArrayList<StockedProductGroupList> getStockedProductGroupLists() {
            return stockedProductGroupLists;
        }

        /**
         * Each setter stores the reference it is given, null included, so a later getter returns
         * that same list or null.
         */
        public void setDetail(ArrayList<Detail> detail) {
            this.detail = detail;
        }

        public void setMaster(ArrayList<Master> master) {
            this.master = master;
        }

        public void setOTP_Req(String OTP_Req) {
            this.OTP_Req = OTP_Req;
        }

        public void setShipCharge(String Ship_Charge) {
            this.Ship_Charge = Ship_Charge;
        }

        /**
         * Takes a CopyOnWriteArrayList, not an ArrayList, so a caller holding a plain list must
         * wrap it, as in new CopyOnWriteArrayList<>(list).
         */
        public void setStockedProductGroupLists(CopyOnWriteArrayList<StockedProductGroupList> stockedProductGroupLists) {
            this.stockedProductGroupLists = stockedProductGroupLists;
        }
    }

    public class Master {
        /**
         * A long, so with Gson a discount sent as 12 reads while 12.5 fails instead of being
         * truncated; netAmt and totalBv below are doubles and accept either form.
         */
        @SerializedName("discount")
        private long discount =0;
        @SerializedName("Distno")
        private long distno =0;
        /**
         * Reads order_no in lower case, while the delivery result's Stock reads Order_no; because
         * matching is case-sensitive, the wrong key leaves this long at 0.
         */
        @SerializedName("order_no")
        private long orderNo = 0;
        @SerializedName("order_Date")
        private String orderDate ="";
        @SerializedName("Shipping_Name")
        private String shippingName = "";
        @SerializedName("Shipping_Mobile1")
        private String shippingMobile1 = "";
        /**
         * Shipping_Mobile2 is a second mobile key that the delivery result's Stock does not read.
         */
        @SerializedName("Shipping_Mobile2")
        private String shippingMobile2 = "";
        @SerializedName("shipping_emailid")
        private String shippingEmailid ="";
        @SerializedName("Total_bv")
        private double totalBv = 0;
        @SerializedName("net_amt")
        private double netAmt = 0;
        @SerializedName("Orderstatusid")
        private long orderstatusid =0;
        /**
         * The shipping keys here capitalise the letter after the underscore, as in Shipping_City
         * and Shipping_State, while the delivery result's Stock reads Shipping_city and
         * Shipping_state.
         */
        @SerializedName("Shipping_Address")
        private String shippingAddress ="";
        @SerializedName("Shipping_City")
        private String shippingCity = "";
        @SerializedName("Shipping_Pincode")
        private String shippingPincode ="";
        @SerializedName("Shipping_State")
        private String shippingState ="";
        @SerializedName("Shipping_District")
        private String shippingDistrict = "";

        public long getDiscount() {
            return discount;
        }

        public long getDistno() {
            return distno;
        }

        public double getNetAmt() {
            return netAmt;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public long getOrderNo() {
            return orderNo;
        }

        public long getOrderstatusid() {
            return orderstatusid;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public String getShippingCity() {
            return shippingCity;
        }

        public String getShippingDistrict() {
            return shippingDistrict;
        }

        public String getShippingEmailid() {
            return shippingEmailid;
        }

        public String getShippingMobile1() {
            return shippingMobile1;
        }

        public String getShippingMobile2() {
            return shippingMobile2;
        }

        public String getShippingName() {
            return shippingName;
        }

        public String getShippingPincode() {
            return shippingPincode;
        }

        public String getShippingState() {
            return shippingState;
        }

        public double getTotalBv() {
            return totalBv;
        }

        public void setDiscount(long discount) {
            this.discount = discount;
        }

        public void setDistno(long distno) {
            this.distno = distno;
        }

        public void setNetAmt(double netAmt) {
            this.netAmt = netAmt;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderstatusid(long orderstatusid) {
            this.orderstatusid = orderstatusid;
        }

        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public void setShippingCity(String shippingCity) {
            this.shippingCity = shippingCity;
        }

        public void setShippingDistrict(String shippingDistrict) {
            this.shippingDistrict = shippingDistrict;
        }

        public void setShippingEmailid(String shippingEmailid) {
            this.shippingEmailid = shippingEmailid;
        }

        public void setShippingMobile1(String shippingMobile1) {
            this.shippingMobile1 = shippingMobile1;
        }

        public void setShippingMobile2(String shippingMobile2) {
            this.shippingMobile2 = shippingMobile2;
        }

        public void setShippingName(String shippingName) {
            this.shippingName = shippingName;
        }

        public void setShippingPincode(String shippingPincode) {
            this.shippingPincode = shippingPincode;
        }

        public void setShippingState(String shippingState) {
            this.shippingState = shippingState;
        }

        public void setTotalBv(double totalBv) {
            this.totalBv = totalBv;
        }
    }

    /**
     * One item row of an order. Its numeric keys are read into long or double fields as declared,
     * so Item_Code, Balance, Article_Id and quantity must arrive whole-valued: with Gson 3 or 3.0
     * reads, but 3.5 fails.
     */
    public class Detail {
        @SerializedName("Item_Name")
        private String itemName = "";
        @SerializedName("Item_Code")
        private long itemCode = 0;
        @SerializedName("Balance")
        private long balance = 0;
        @SerializedName("Item_Rate")
        private double itemRate = 0;
        @SerializedName("item_Bv")
        private double itemBv = 0;
        @SerializedName("item_Tax_Rate")
        private double itemTaxRate = 0 ;
        @SerializedName("Article_Id")
        private long articleId = 0;
        @SerializedName("Net_amount")
        private double netAmount = 0;
        @SerializedName("Other_rate")
        private double otherRate = 0;
        @SerializedName("Other_TAx")
        private double otherTAx = 0;
        @SerializedName("Ship_Charge")
        private double shipCharge = 0;
        /**
         * The quantity key is reached through getItemQty and setItemQty rather than by its field
         * name.
         */
        @SerializedName("quantity")
        private long quantity = 0;
        /**
         * CGST_Amt and SGST_Amt are stored separately from the CGST and SGST fields below; nothing
         * in this class computes one from the other, so each must be set on its own.
         */
        @SerializedName("CGST_Amt")
        private double CGST_Amt = 0;
        @SerializedName("SGST_Amt")
        private double SGST_Amt = 0;
        @SerializedName("CGST")
        private double CGST = 0;
        @SerializedName("SGST")
        private double SGST = 0;
        /**
         * Hsn_Code and Mat_Type are kept as raw text; nothing here interprets them.
         */
        @SerializedName("Hsn_Code")
        private String Hsn_Code = "";
        @SerializedName("Mat_Type")
        private String Mat_Type = "";
        /**
         * Reads the key Grp_code with a lower-case c, while StockedProductGroupList reads
         * Grp_Code; both end up as longs, so getGrpCode values from the two classes compare
         * directly with ==.
         */
        @SerializedName("Grp_code")
        private long Grp_Code = 0;

        public long getArticleId() {
            return articleId;
        }

        public long getBalance() {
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

        public double getItemBv() {
            return itemBv;
        }

        public long getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public long getItemQty() {
            return quantity;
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

        public double getNetAmount() {
            return netAmount;
        }

        public double getOtherRate() {
            return otherRate;
        }

        public double getOtherTAx() {
            return otherTAx;
        }

        public double getSGST() {
            return SGST;
        }

        public double getSGSTAmt() {
            return SGST_Amt;
        }

        public double getShipCharge() {
            return shipCharge;
        }

        public void setArticleId(long articleId) {
            this.articleId = articleId;
        }

        public void setBalance(long balance) {
            this.balance = balance;
        }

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

        public void setItemBv(double itemBv) {
            this.itemBv = itemBv;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemQty(long quantity) {
            this.quantity = quantity;
        }

        public void setItemRate(double itemRate) {
            this.itemRate = itemRate;
        }

        public void setItemTaxRate(double itemTaxRate) {
            this.itemTaxRate = itemTaxRate;
        }

        public void setMatType(String mat_Type) {
            Mat_Type = mat_Type;
        }

        public void setNetAmount(double netAmount) {
            this.netAmount = netAmount;
        }

        public void setOtherRate(double otherRate) {
            this.otherRate = otherRate;
        }

        public void setOtherTAx(double otherTAx) {
            this.otherTAx = otherTAx;
        }

        public void setSGST(double SGST) {
            this.SGST = SGST;
        }

        public void setSGSTAmt(double SGST_Amt) {
            this.SGST_Amt = SGST_Amt;
        }

        public void setShipCharge(double shipCharge) {
            this.shipCharge = shipCharge;
        }
    }


    /**
     * Holds one entry from the StockedProductGroupList key, each with a group code, a disc_per
     * value, an AmountForDisc value and a scheme name; no method here computes a discount from
     * them.
     */
    public class StockedProductGroupList{
        @SerializedName("Grp_Code")
        private long grpCode = 0;
        /**
         * disc_per and AmountForDisc are plain doubles with no range check, so a zero or negative
         * value is stored exactly as sent.
         */
        @SerializedName("disc_per")
        private double  discPer = 0;
        @SerializedName("AmountForDisc")
        private double AmountForDisc = 0;
        /**
         * Schem_Name is kept as sent; an entry built through its constructor starts with an empty
         * name.
         */
        @SerializedName("Schem_Name")
        private String schemName = "";

        public double getAmountForDisc() {
            return AmountForDisc;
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
            AmountForDisc = amountForDisc;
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
