/*
 * Holds the Gson-mapped reply for a sales return bill. The top level is an envelope of status
 * strings plus one Data object, and Data carries four lists of nested row types. Gson fills every
 * field by matching the exact, case-sensitive JSON key in its @SerializedName, so the Java field
 * names only matter to callers of the accessors. The nested types are non-static inner classes, so
 * code that builds one by hand needs an enclosing instance, as in result.new Remark(). No method
 * computes or checks anything: each getter returns the stored reference and each setter replaces
 * it, so lists handed out stay shared with this object.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Top-level envelope. Its string fields start as empty strings, so a reply that omits a key reads
 * back as "" rather than null when Gson creates the object through the implicit no-argument
 * constructor. A key sent explicitly as JSON null still stores null, because Gson assigns null to
 * non-primitive fields.
 */
public class SalesReturnBillDetailResult {

    @SerializedName("Status")
    private String status = "";
    /**
     * AppVersion and AppStop keep a leading capital like their JSON keys, which is why their
     * setters can assign them without this.
     */
    @SerializedName("AppVersion")
    private String AppVersion = "";
    /**
     * Unlike the strings, this field has no initializer. It stays null when the reply has no Data
     * key or sends it as null.
     */
    @SerializedName("Data")
    private Data data;
    @SerializedName("Login")
    private String login = "";
    @SerializedName("Message")
    private String message = "";
    @SerializedName("AppStop")
    private String AppStop = "";

    public String getAppStop() {
        return AppStop;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    /**
     * Can return null, as described on the data field, so reading the lists through this without a
     * check can throw NullPointerException.
     */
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

    /**
     * Stores the reference as given, null included; nothing here rebuilds or validates the nested
     * lists.
     */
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
     * One element of the AllProducts list. Only Item_Name is mapped; Gson ignores any other keys
     * an element carries.
     */
    public class AllProducts {
        @SerializedName("Item_Name")
        private String itemName = "";

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }

    /**
     * Payload body. Three lists are CopyOnWriteArrayList: each add or remove copies the backing
     * array, and iterators walk a fixed snapshot, so they can be iterated while another thread
     * changes them without ConcurrentModificationException. The Remark list is a plain ArrayList
     * and has no such guarantee.
     */
    public class Data {

        /**
         * Each list starts empty, so a reply lacking one of these keys leaves an empty list rather
         * than null when Data is built through its constructor. A key sent as JSON null replaces
         * the list with null.
         */
        @SerializedName("SaleReturnMaster")
        private CopyOnWriteArrayList<SalesMaster> salesMaster = new CopyOnWriteArrayList<>();
        @SerializedName("SaleReturnDetail")
        private CopyOnWriteArrayList<SalesDetail> salesDetail = new CopyOnWriteArrayList<>();
        @SerializedName("AllProducts")
        private CopyOnWriteArrayList<AllProducts> allProducts = new CopyOnWriteArrayList<>();
        /**
         * Mapped from the Remark key, though the accessors below call it AllRemark.
         */
        @SerializedName("Remark")
        private ArrayList<Remark> remarkList = new ArrayList<>();

        /**
         * Returns the live list, not a copy. Adding to or removing from it changes what every
         * other holder of this Data sees.
         */
        public CopyOnWriteArrayList<AllProducts> getAllProducts() {
            return allProducts;
        }

        /**
         * Same live-list behaviour as getAllProducts; the result can be empty or null, as
         * described on the field initializers above.
         */
        public ArrayList<Remark> getAllRemark(){
            return remarkList;
        }

        public CopyOnWriteArrayList<SalesDetail> getSalesDetail() {
            return salesDetail;
        }

        public CopyOnWriteArrayList<SalesMaster> getSalesMaster() {
            return salesMaster;
        }

        /**
         * Keeps the caller's list object itself, so later changes the caller makes to that list
         * show through this Data. Passing null makes the getter return null.
         */
        public void setAllProducts(CopyOnWriteArrayList<AllProducts> allProducts) {
            this.allProducts = allProducts;
        }

        /**
         * Accepts a plain ArrayList, so a CopyOnWriteArrayList cannot be passed here even though
         * the other setters take one.
         */
        public void setAllRemark(ArrayList<Remark> remarkList) {
            this.remarkList = remarkList;
        }

        public void setSalesDetail(CopyOnWriteArrayList<SalesDetail> salesDetail) {
            this.salesDetail = salesDetail;
        }

        public void setSalesMaster(CopyOnWriteArrayList<SalesMaster> salesMaster) {
            this.salesMaster = salesMaster;
        }
    }

    /**
     * One line of the return bill, mapped from each element of SaleReturnDetail. Money, rate and
     * tax fields are double, so sums over many rows can carry binary rounding error. Counts and
     * codes are long.
     */
    public class SalesDetail {
        @SerializedName("Bill_Date")
        private String billDate = "";
        @SerializedName("Item_Name")
        private String itemName = "";
        @SerializedName("Fyear")
        private String fyear = "";
        /**
         * Gson reads long fields with integer parsing. A fractional value in the reply, such as
         * 2.5 for Qty, makes the whole parse fail instead of being truncated to 2.
         */
        @SerializedName("Depo_code")
        private long depoCode = 0;
        @SerializedName("Bill_Depo_code")
        private long billDepoCode = 0;
        @SerializedName("Bill_Fyear")
        private String billFyear = "";
        /**
         * The key here is Bill_no with a lower-case n, unlike Bill_No in SalesMaster. Gson matches
         * keys case-sensitively, so each class only picks up its own spelling.
         */
        @SerializedName("Bill_no")
        private long billNo = 0;
        @SerializedName("srno")
        private long srno = 0;
        @SerializedName("item_code")
        private long itemCode = 0;
        @SerializedName("Qty")
        private long qty = 0;
        /**
         * Double fields default to 0, so a missing key and a real zero read back the same and
         * cannot be told apart after parsing.
         */
        @SerializedName("BV")
        private double bV = 0;
        @SerializedName("Item_Rate")
        private double itemRate = 0;
        @SerializedName("Disc_rate")
        private double discRate = 0;
        @SerializedName("Rate")
        private double rate = 0;
        @SerializedName("Item_Amt")
        private double itemAmt = 0;
        @SerializedName("total_bv")
        private double totalBv = 0;
        @SerializedName("Item_Tax_Rate")
        private double itemTaxRate = 0;
        @SerializedName("Tax_Amt")
        private double taxAmt = 0;
        @SerializedName("Adl_Rate")
        private double adlRate = 0;
        @SerializedName("Cgst")
        private double cgst = 0;
        @SerializedName("SGST")
        private double sGST = 0;
        /**
         * The key keeps the mixed casing CgsT_Amount. A reply spelling it any other way leaves
         * this at 0 rather than raising an error.
         */
        @SerializedName("CgsT_Amount")
        private double cgsTAmount = 0;
        @SerializedName("SGST_Amount")
        private double sGSTAmount = 0;
        @SerializedName("Adl_Tax")
        private double adlTax = 0;
        @SerializedName("Cst_rate")
        private double cstRate = 0;
        @SerializedName("Cst_amt")
        private double cstAmt = 0;
        @SerializedName("Attrib_1")
        private double attrib1 = 0;
        @SerializedName("Attrib_2")
        private double attrib2 = 0;
        /**
         * Startno, Lastno and Unit are stored independently; nothing in this class checks that
         * Startno is at most Lastno or derives one from the other.
         */
        @SerializedName("Startno")
        private long startno = 0;
        @SerializedName("Lastno")
        private long lastno = 0;
        @SerializedName("Unit")
        private long unit = 0;
        /**
         * ESNNO and Ruimno are strings, so any leading zeros or letters in them survive unchanged,
         * unlike the long code fields.
         */
        @SerializedName("ESNNO")
        private String eSNNO = "";
        @SerializedName("Discount_Rt")
        private double discountRt = 0;
        @SerializedName("Comm_Rate")
        private double commRate = 0;
        @SerializedName("Security")
        private double security = 0;
        @SerializedName("Unit_Pric")
        private double unitPric = 0;
        @SerializedName("Serv_Amt")
        private double servAmt = 0;
        @SerializedName("Amount")
        private double amount = 0;
        @SerializedName("Ruimno")
        private String ruimno = "";

        /**
         * Ret_Qty is kept apart from Qty. No code here ties the two together or checks that one
         * stays within the other.
         */
        @SerializedName("Ret_Qty")
        private long retQty = 0;
        @SerializedName("Total")
        private double total = 0;
        @SerializedName("Tag")
        private String tag = "";
        /**
         * Article_Id is a long while Hsn_code below is a string, so only the latter keeps
         * non-digit text.
         */
        @SerializedName("Article_Id")
        private long articleId = 0;
        @SerializedName("Hsn_code")
        private String hsnCode = "";
        @SerializedName("Igst")
        private double igst = 0;
        @SerializedName("Igst_Amount")
        private double igstAmount = 0;
        /**
         * Primitive boolean, so an absent IsReturnAble reads as false. A JSON null is skipped by
         * Gson for primitive fields, so it also leaves false.
         */
        @SerializedName("IsReturnAble")
        private boolean isReturnAble = false;

        public double getAdlRate() {
            return adlRate;
        }

        public double getAdlTax() {
            return adlTax;
        }

        public double getAmount() {
            return amount;
        }

        public long getArticleId() {
            return articleId;
        }

        public double getAttrib1() {
            return attrib1;
        }

        public double getAttrib2() {
            return attrib2;
        }

        public double getBV() {
            return bV;
        }

        public String getBillDate() {
            return billDate;
        }

        public long getBillDepoCode() {
            return billDepoCode;
        }

        public String getBillFyear() {
            return billFyear;
        }

        public long getBillNo() {
            return billNo;
        }

        public double getCgsTAmount() {
            return cgsTAmount;
        }

        public double getCgst() {
            return cgst;
        }

        public double getCommRate() {
            return commRate;
        }

        public double getCstAmt() {
            return cstAmt;
        }

        public double getCstRate() {
            return cstRate;
        }

        public long getDepoCode() {
            return depoCode;
        }

        public double getDiscRate() {
            return discRate;
        }

        public double getDiscountRt() {
            return discountRt;
        }

        public String getESNNO() {
            return eSNNO;
        }

        public String getFyear() {
            return fyear;
        }

        public String getHsnCode() {
            return hsnCode;
        }

        public double getIgst() {
            return igst;
        }

        public double getIgstAmount() {
            return igstAmount;
        }

        /**
         * Named getIsReturnAble rather than isReturnAble, so bean-style tools that derive property
         * names from accessors see a property called isReturnAble.
         */
        public boolean getIsReturnAble() {
            return isReturnAble;
        }

        public double getItemAmt() {
            return itemAmt;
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

        public long getLastno() {
            return lastno;
        }

        public long getQty() {
            return qty;
        }

        public double getRate() {
            return rate;
        }

        public long getRetQty() {
            return retQty;
        }

        public String getRuimno() {
            return ruimno;
        }

        public double getSGST() {
            return sGST;
        }

        public double getSGSTAmount() {
            return sGSTAmount;
        }

        public double getSecurity() {
            return security;
        }

        public double getServAmt() {
            return servAmt;
        }

        public long getSrno() {
            return srno;
        }

        public long getStartno() {
            return startno;
        }

        public String getTag() {
            return tag;
        }

        public double getTaxAmt() {
            return taxAmt;
        }

        public double getTotal() {
            return total;
        }

        public double getTotalBv() {
            return totalBv;
        }

        public long getUnit() {
            return unit;
        }

        public double getUnitPric() {
            return unitPric;
        }

        public void setAdlRate(double adlRate) {
            this.adlRate = adlRate;
        }

        public void setAdlTax(double adlTax) {
            this.adlTax = adlTax;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setArticleId(long articleId) {
            this.articleId = articleId;
        }

        public void setAttrib1(double attrib1) {
            this.attrib1 = attrib1;
        }

        public void setAttrib2(double attrib2) {
            this.attrib2 = attrib2;
        }

        public void setBV(double bV) {
            this.bV = bV;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public void setBillDepoCode(long billDepoCode) {
            this.billDepoCode = billDepoCode;
        }

        public void setBillFyear(String billFyear) {
            this.billFyear = billFyear;
        }

        public void setBillNo(long billNo) {
            this.billNo = billNo;
        }

        public void setCgsTAmount(double cgsTAmount) {
            this.cgsTAmount = cgsTAmount;
        }

        public void setCgst(double cgst) {
            this.cgst = cgst;
        }

        public void setCommRate(double commRate) {
            this.commRate = commRate;
        }

        public void setCstAmt(double cstAmt) {
            this.cstAmt = cstAmt;
        }

        public void setCstRate(double cstRate) {
            this.cstRate = cstRate;
        }

        public void setDepoCode(long depoCode) {
            this.depoCode = depoCode;
        }

        public void setDiscRate(double discRate) {
            this.discRate = discRate;
        }

        public void setDiscountRt(double discountRt) {
            this.discountRt = discountRt;
        }

        public void setESNNO(String eSNNO) {
            this.eSNNO = eSNNO;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public void setHsnCode(String hsnCode) {
            this.hsnCode = hsnCode;
        }

        public void setIgst(double igst) {
            this.igst = igst;
        }

        public void setIgstAmount(double igstAmount) {
            this.igstAmount = igstAmount;
        }

        /**
         * Matches the getter's IsReturnAble naming, so the pair forms one bean property.
         */
        public void setIsReturnAble(boolean isReturnAble) {
            this.isReturnAble = isReturnAble;
        }

        public void setItemAmt(double itemAmt) {
            this.itemAmt = itemAmt;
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

        public void setLastno(long lastno) {
            this.lastno = lastno;
        }

        public void setQty(long qty) {
            this.qty = qty;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setRetQty(long retQty) {
            this.retQty = retQty;
        }

        public void setRuimno(String ruimno) {
            this.ruimno = ruimno;
        }

        public void setSGST(double sGST) {
            this.sGST = sGST;
        }

        public void setSGSTAmount(double sGSTAmount) {
            this.sGSTAmount = sGSTAmount;
        }

        public void setSecurity(double security) {
            this.security = security;
        }

        public void setServAmt(double servAmt) {
            this.servAmt = servAmt;
        }

        public void setSrno(long srno) {
            this.srno = srno;
        }

        public void setStartno(long startno) {
            this.startno = startno;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTaxAmt(double taxAmt) {
            this.taxAmt = taxAmt;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setTotalBv(double totalBv) {
            this.totalBv = totalBv;
        }

        public void setUnit(long unit) {
            this.unit = unit;
        }

        public void setUnitPric(double unitPric) {
            this.unitPric = unitPric;
        }
    }

    /**
     * Header of the return bill, mapped from each element of SaleReturnMaster. Like the detail
     * rows, it holds values only and computes none of its totals.
     */
    public class SalesMaster {

        /**
         * Uses Bill_No with a capital N, the counterpart of the detail rows' Bill_no. Nothing in
         * these classes links a header to its lines, so any pairing is left to the caller.
         */
        @SerializedName("Bill_No")
        private long billNo = 0;
        @SerializedName("Order_No")
        private long orderNo = 0;
        @SerializedName("Bill_Date")
        private String billDate = "";
        @SerializedName("Ptype")
        private String ptype = "";
        @SerializedName("Point_Code")
        private long pointCode = 0;
        @SerializedName("P_code")
        private long pCode = 0;
        @SerializedName("P_name")
        private String pName = "";
        /**
         * Inv_Tax_Type is numeric while Tax_Type and Inv_Tp_Name are strings; the class does not
         * keep them consistent with each other.
         */
        @SerializedName("Inv_Tax_Type")
        private long invTaxType = 0;
        @SerializedName("Bil_type")
        private String bilType = "";
        @SerializedName("Inv_Tp_Name")
        private String invTpName = "";
        @SerializedName("Tax_Type")
        private String taxType = "";
        /**
         * Net_amount, Tax_amount, Other_Tax, Round_off, Service_Amt and Bill_Value are stored as
         * received. No code here checks that they add up to one another.
         */
        @SerializedName("Net_amount")
        private double netAmount = 0;
        @SerializedName("Tax_amount")
        private double taxAmount = 0;
        @SerializedName("Other_Tax")
        private double otherTax = 0;
        @SerializedName("Round_off")
        private double roundOff = 0;
        @SerializedName("Service_Amt")
        private double serviceAmt = 0;
        @SerializedName("Bill_Value")
        private double billValue = 0;
        @SerializedName("Fyear")
        private String fyear = "";
        /**
         * Discount and Bus_vol are header-level values kept separately from the per-line rates and
         * BV in SalesDetail; they are not summed from them.
         */
        @SerializedName("Discount")
        private double discount = 0;
        @SerializedName("Bus_vol")
        private double busVol = 0;
        /**
         * Mobile_Exist is a string, not a boolean, so it holds whatever text the reply sends, and
         * an absent key leaves "".
         */
        @SerializedName("Mobile_Exist")
        private String Mobile_Exist = "";
        /**
         * The field keeps the JSON spelling Deduct_Frm_Ledger, but its accessors are named
         * DeductFromLedger, so a rename has to search for both spellings.
         */
        @SerializedName("Deduct_Frm_Ledger")
        private double Deduct_Frm_Ledger = 0;


        public String getBilType() {
            return bilType;
        }

        public String getBillDate() {
            return billDate;
        }

        public long getBillNo() {
            return billNo;
        }

        public double getBillValue() {
            return billValue;
        }

        public double getBusVol() {
            return busVol;
        }

        /**
         * Returns the Deduct_Frm_Ledger value. It defaults to 0 when the key is missing or null.
         */
        public double getDeductFromLedger() {
            return Deduct_Frm_Ledger;
        }

        public double getDiscount() {
            return discount;
        }

        public String getFyear() {
            return fyear;
        }

        public long getInvTaxType() {
            return invTaxType;
        }

        public String getInvTpName() {
            return invTpName;
        }

        /**
         * Returns the raw Mobile_Exist text. Callers comparing it must match the exact string the
         * reply uses.
         */
        public String getMobileExist() {
            return Mobile_Exist;
        }

        public double getNetAmount() {
            return netAmount;
        }

        public long getOrderNo() {
            return orderNo;
        }

        public double getOtherTax() {
            return otherTax;
        }

        public long getPCode() {
            return pCode;
        }

        public String getPName() {
            return pName;
        }

        public long getPointCode() {
            return pointCode;
        }

        public String getPtype() {
            return ptype;
        }

        public double getRoundOff() {
            return roundOff;
        }

        public double getServiceAmt() {
            return serviceAmt;
        }

        public double getTaxAmount() {
            return taxAmount;
        }

        public String getTaxType() {
            return taxType;
        }

        public void setBilType(String bilType) {
            this.bilType = bilType;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public void setBillNo(long billNo) {
            this.billNo = billNo;
        }

        public void setBillValue(double billValue) {
            this.billValue = billValue;
        }

        public void setBusVol(double busVol) {
            this.busVol = busVol;
        }

        /**
         * Assigns without this because the field name differs in spelling from the parameter.
         */
        public void setDeductFromLedger(double deductFromLedger) {
            Deduct_Frm_Ledger = deductFromLedger;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public void setInvTaxType(long invTaxType) {
            this.invTaxType = invTaxType;
        }

        public void setInvTpName(String invTpName) {
            this.invTpName = invTpName;
        }

        /**
         * Same pattern as setDeductFromLedger: the field keeps its JSON-style name and the
         * parameter uses camel case.
         */
        public void setMobileExist(String mobileExist) {
            Mobile_Exist = mobileExist;
        }

        public void setNetAmount(double netAmount) {
            this.netAmount = netAmount;
        }

        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }

        public void setOtherTax(double otherTax) {
            this.otherTax = otherTax;
        }

        public void setPCode(long pCode) {
            this.pCode = pCode;
        }

        public void setPName(String pName) {
            this.pName = pName;
        }

        public void setPointCode(long pointCode) {
            this.pointCode = pointCode;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public void setRoundOff(double roundOff) {
            this.roundOff = roundOff;
        }

        public void setServiceAmt(double serviceAmt) {
            this.serviceAmt = serviceAmt;
        }

        public void setTaxAmount(double taxAmount) {
            this.taxAmount = taxAmount;
        }

        public void setTaxType(String taxType) {
            this.taxType = taxType;
        }
    }
    /**
     * One element of the Remark list, carrying only the Reason_Text key.
     */
    public class Remark {
        @SerializedName("Reason_Text")
        private String Reason_Text = "";

        /**
         * Returns "" when the element had no Reason_Text key and the object was built through its
         * constructor.
         */
        public String getReasonText() {
            return Reason_Text;
        }

        /**
         * Assigns without this because the field Reason_Text and the parameter reasonText differ
         * in spelling.
         */
        public void setReasonText(String reasonText) {
            Reason_Text = reasonText;
        }
    }
}
