/*
 * Holds the response to a request for return records, mapped from JSON by Gson. Each field's
 * @SerializedName gives the exact JSON key it is read from and written to. The outer object
 * carries status and app fields plus a Data payload. Data holds four lists of row objects: online
 * return headers, online return item lines, sale return masters and sale return details. The
 * getters and setters only store and return values; nothing here checks, converts or computes. The
 * row classes are non-static inner classes, so code that builds one directly needs an enclosing
 * instance, as in result.new SalesDetail().
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The outer object is the envelope around the payload. Its string fields start as "", except
 * response and responseNormal. The data field starts null, so a caller must check getData() for
 * null before reading any list.
 */
public class DeliveredFailViewResult {

    /**
     * The field is named AppStop with a capital letter, matching its key. Because of that, its
     * setter needs no this qualifier.
     */
    @SerializedName("AppStop")
    private String AppStop = "";
    /**
     * response and responseNormal have no initializer, unlike the other strings. They stay null
     * until something assigns them.
     */
    @SerializedName("response")
    private String response;
    @SerializedName("responseNormal")
    private String responseNormal;
    /**
     * The Java name differs from the key ("Status" against status), and only the annotation
     * decides the mapping. Renaming the field is harmless, but editing the annotation string
     * breaks the link to the JSON.
     */
    @SerializedName("Status")
    private String status = "";
    @SerializedName("AppVersion")
    private String AppVersion = "";
    @SerializedName("Message")
    private String message = "";
    @SerializedName("Login")
    private String login ="";
    /**
     * This is the only route to the four row lists. It stays null until it is set or deserialized.
     */
    @SerializedName("Data")
    private Data data;

    public String getAppStop() {
        return AppStop;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    /**
     * Returns the stored reference itself, which may be null.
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

    public String getResponse() {
        return response;
    }

    public String getResponseNormal() {
        return responseNormal;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The parameter appStop differs from the field AppStop only in case, so this plain assignment
     * reaches the field. If the parameter were renamed AppStop, the line would assign the
     * parameter to itself and the field would never change.
     */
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

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResponseNormal(String responseNormal) {
        this.responseNormal = responseNormal;
    }

    public void setStatus(String status) {
        this.status = status;
    }



    /**
     * One line of a sale return, read from the "SaleReturnDetail" array in Data. Every numeric
     * field starts at zero and every string at "" when the object is built with its constructor.
     */
    public class SalesDetail {


        /**
         * The bill date is kept as raw text. Nothing here parses it, so any date format handling
         * lies with the code that reads it.
         */
        @SerializedName("Bill_Date")
        private String billDate = "";
        @SerializedName("Item_Name")
        private String itemName = "";
        @SerializedName("Fyear")
        private String fyear = "";
        /**
         * The code fields are long, so their JSON values must be whole numbers that fit in 64
         * bits. A fractional or non-numeric value makes Gson fail to read the record.
         */
        @SerializedName("Depo_code")
        private long depoCode = 0;
        @SerializedName("Bill_Depo_code")
        private long billDepoCode = 0;
        @SerializedName("Bill_Fyear")
        private String billFyear ="";
        /**
         * The key here is "Bill_no" with a lowercase n, while SalesMaster uses "Bill_No". Gson
         * matches keys case-sensitively, so each spelling must stay as the server sends it.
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
         * The field is named bV, and its accessors are getBV and setBV.
         */
        @SerializedName("BV")
        private double bV = 0.0;
        @SerializedName("Item_Rate")
        private double itemRate = 0.0;
        @SerializedName("Disc_rate")
        private double discRate = 0.0;
        @SerializedName("Rate")
        private double rate = 0.0;
        @SerializedName("Item_Amt")
        private double itemAmt = 0.0;
        @SerializedName("total_bv")
        private double totalBv = 0.0;
        @SerializedName("Item_Tax_Rate")
        private double itemTaxRate = 0.0;
        @SerializedName("Tax_Amt")
        private double taxAmt = 0.0;
        @SerializedName("Adl_Rate")
        private double adlRate = 0.0;
        /**
         * The keys mix their casing: "Cgst" and "Cgst"-style rates sit beside "SGST", and the
         * amount key is spelled "CgsT_Amount". Each must be kept character for character, or that
         * value silently stays at zero.
         */
        @SerializedName("Cgst")
        private double cgst = 0.0;
        @SerializedName("SGST")
        private double sGST = 0.0;
        @SerializedName("CgsT_Amount")
        private double cgsTAmount = 0.0;
        @SerializedName("SGST_Amount")
        private double sGSTAmount = 0.0;
        @SerializedName("Adl_Tax")
        private double adlTax = 0.0;
        @SerializedName("Cst_rate")
        private double cstRate = 0.0;
        @SerializedName("Cst_amt")
        private double cstAmt = 0.0;
        @SerializedName("Attrib_1")
        private double attrib1 = 0.0;
        @SerializedName("Attrib_2")
        private double attrib2 = 0.0;
        @SerializedName("Startno")
        private long startno = 0;
        @SerializedName("Lastno")
        private long lastno = 0;
        @SerializedName("Unit")
        private long unit = 0;
        /**
         * The key "ESNNO" maps to the field eSNNO. Its accessors are getESNNO and setESNNO.
         */
        @SerializedName("ESNNO")
        private String eSNNO = "";
        @SerializedName("Discount_Rt")
        private double discountRt = 0.0;
        @SerializedName("Comm_Rate")
        private double commRate = 0.0;
        @SerializedName("Security")
        private double security = 0.0;
        /**
         * The key is spelled "Unit_Pric", without a final e. Correcting the spelling in the
         * annotation would stop the value from mapping.
         */
        @SerializedName("Unit_Pric")
        private double unitPric = 0.0;
        @SerializedName("Serv_Amt")
        private double servAmt = 0.0;
        @SerializedName("Amount")
        private double amount = 0.0;
        @SerializedName("Ruimno")
        private String ruimno = "";
        /**
         * Ret_Qty is a separate count from Qty. Nothing in this class subtracts one from the
         * other.
         */
        @SerializedName("Ret_Qty")
        private long retQty = 0;
        @SerializedName("Total")
        private double total = 0.0;
        @SerializedName("Tag")
        private String tag = "";
        @SerializedName("Article_Id")
        private long articleId = 0;
        /**
         * The HSN code is held as text, so it comes back exactly as the JSON gave it rather than
         * as a number.
         */
        @SerializedName("Hsn_code")
        private String hsnCode = "";
        @SerializedName("Igst")
        private double igst = 0.0;
        @SerializedName("Igst_Amount")
        private double igstAmount = 0.0;

        /**
         * No getter in this class derives one value from another. getTotal returns whatever
         * "Total" held; it is not computed from Item_Amt and Tax_Amt. Likewise, calling setItemAmt
         * leaves total, taxAmt and the GST amounts unchanged.
         */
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

        /**
         * Returns the per-item BV value. The separate total_bv field has its own getter,
         * getTotalBv, and the two are not linked.
         */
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

        /**
         * Returns the "SGST" rate. The matching amount comes from getSGSTAmount.
         */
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
     * The header of a sale return, read from the "SaleReturnMaster" array. One master's billNo can
     * be matched against SalesDetail rows, but nothing here links or checks the two lists.
     */
    public class SalesMaster {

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
         * Inv_Tax_Type is numeric, while Tax_Type and Inv_Tp_Name below are text. They are
         * independent fields with no conversion between them.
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
         * The amounts are doubles, so sums of them can pick up binary rounding; for example, 0.1 +
         * 0.2 yields 0.30000000000000004. Format or round these values before showing them as
         * money.
         */
        @SerializedName("Net_amount")
        private double netAmount = 0.0;
        @SerializedName("Tax_amount")
        private double taxAmount = 0.0;
        @SerializedName("Other_Tax")
        private double otherTax = 0.0;
        /**
         * Round_off is stored on its own. No code here adds it to Net_amount or checks it against
         * Bill_Value.
         */
        @SerializedName("Round_off")
        private double roundOff = 0.0;
        @SerializedName("Service_Amt")
        private double serviceAmt = 0.0;
        @SerializedName("Bill_Value")
        private double billValue = 0.0;
        @SerializedName("Fyear")
        private String fyear = "";
        @SerializedName("Discount")
        private double discount = 0.0;
        @SerializedName("Bus_vol")
        private double busVol = 0.0;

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

        public double getNetAmount() {
            return netAmount;
        }

        public long getOrderNo() {
            return orderNo;
        }

        public double getOtherTax() {
            return otherTax;
        }

        /**
         * The field pCode gets the accessor names getPCode and setPCode.
         */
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
     * The payload container for the four row lists. Each list is bound to its own JSON array key.
     */
    public class Data {
        /**
         * The key "OnlineReturnView" fills the field onlineReturnList. Code searching for the JSON
         * name must look at the annotation, not the field name.
         */
        @SerializedName("OnlineReturnView")
        private ArrayList<OnlineReturnView> onlineReturnList = new ArrayList<>();
        @SerializedName("OnlineReturnDetailView")
        private ArrayList<OnlineReturnDetailView> onlineReturnDetailView = new ArrayList<>();
        /**
         * The "SaleReturnMaster" and "SaleReturnDetail" arrays feed the SalesMaster and
         * SalesDetail types. The class names drop the word Return.
         */
        @SerializedName("SaleReturnMaster")
        private ArrayList<SalesMaster> salesMaster = new ArrayList<>();
        @SerializedName("SaleReturnDetail")
        private ArrayList<SalesDetail> salesDetail = new ArrayList<>();

        /**
         * Each getter returns the live list, not a copy. Adding to or removing from the result
         * changes this Data directly.
         */
        public ArrayList<OnlineReturnDetailView> getOnlineReturnDetailView() {
            return onlineReturnDetailView;
        }

        public ArrayList<OnlineReturnView> getOnlineReturnList() {
            return onlineReturnList;
        }

        public ArrayList<SalesDetail> getSalesDetail() {
            return salesDetail;
        }

        public ArrayList<SalesMaster> getSalesMaster() {
            return salesMaster;
        }

        /**
         * Each setter keeps the caller's list reference without copying it. Later changes the
         * caller makes to that list show up here too.
         */
        public void setOnlineReturnDetailView(ArrayList<OnlineReturnDetailView> onlineReturnDetailView) {
            this.onlineReturnDetailView = onlineReturnDetailView;
        }

        public void setOnlineReturnList(ArrayList<OnlineReturnView> onlineReturnList) {
            this.onlineReturnList = onlineReturnList;
        }

        public void setSalesDetail(ArrayList<SalesDetail> salesDetail) {
            this.salesDetail = salesDetail;
        }

        public void setSalesMaster(ArrayList<SalesMaster> salesMaster) {
            this.salesMaster = salesMaster;
        }
    }

    /**
     * One item line of an online return, read from the "OnlineReturnDetailView" array. The numeric
     * fields start at zero and the text fields at "".
     */
    public class OnlineReturnDetailView {


        @SerializedName("return_date")
        private String returnDate = "";
        /**
         * productid is numeric, while variantid below is text. The two identifiers need different
         * handling when compared or joined.
         */
        @SerializedName("productid")
        private long productid = 0;
        @SerializedName("Name")
        private String name = "";
        @SerializedName("img_id")
        private long imgId = 0;
        @SerializedName("quantity")
        private long quantity = 0;
        /**
         * mrp, item_rate and item_amt are each taken as sent. No code here checks that the amount
         * equals the rate times the quantity.
         */
        @SerializedName("mrp")
        private double mrp= 0.0;
        @SerializedName("item_rate")
        private double itemRate = 0.0;
        @SerializedName("item_amt")
        private double itemAmt= 0.0;
        @SerializedName("item_bv")
        private double itemBv = 0.0;
        @SerializedName("total_bv")
        private double totalBv = 0.0;
        @SerializedName("variantid")
        private String variantid = "";
        /**
         * ActualUrl and url are separate keys with separate fields. Neither getter falls back to
         * the other when its own value is empty.
         */
        @SerializedName("ActualUrl")
        private String actualUrl = "";
        @SerializedName("url")
        private String url = "";
        @SerializedName("old_item_code")
        private long oldItemCode = 0;
        /**
         * The status is carried both as text (return_status) and as a number (returnstatusid).
         * Nothing here keeps the two consistent.
         */
        @SerializedName("return_status")
        private String returnStatus = "";
        @SerializedName("puc_code")
        private long pucCode = 0;
        @SerializedName("puc_name")
        private String pucName = "";
        @SerializedName("returnstatusid")
        private long returnstatusid = 0;
        @SerializedName("gr_no")
        private long grNo = 0;
        @SerializedName("gr_date")
        private String grDate = "";
        /**
         * The field is named Artcode with a capital letter, matching its key. The setter relies on
         * that difference in case.
         */
        @SerializedName("Artcode")
        private long Artcode = 0;

        public String getActualUrl() {
            return actualUrl;
        }

        public long getArtcode() {
            return Artcode;
        }

        public String getGrDate() {
            return grDate;
        }

        public long getGrNo() {
            return grNo;
        }

        public long getImgId() {
            return imgId;
        }

        public double getItemAmt() {
            return itemAmt;
        }

        public double getItemBv() {
            return itemBv;
        }

        public double getItemRate() {
            return itemRate;
        }

        public double getMrp() {
            return mrp;
        }

        public String getName() {
            return name;
        }

        public long getOldItemCode() {
            return oldItemCode;
        }

        public long getProductid() {
            return productid;
        }

        public long getPucCode() {
            return pucCode;
        }

        public String getPucName() {
            return pucName;
        }

        public long getQuantity() {
            return quantity;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public String getReturnStatus() {
            return returnStatus;
        }

        public long getReturnstatusid() {
            return returnstatusid;
        }

        public double getTotalBv() {
            return totalBv;
        }

        public String getUrl() {
            return url;
        }

        public String getVariantid() {
            return variantid;
        }

        public void setActualUrl(String actualUrl) {
            this.actualUrl = actualUrl;
        }

        /**
         * The parameter artcode differs from the field Artcode only in case, so this assignment
         * writes the field. Giving the parameter the field's exact name would turn the line into a
         * self-assignment.
         */
        public void setArtcode(long artcode) {
            Artcode = artcode;
        }

        public void setGrDate(String grDate) {
            this.grDate = grDate;
        }

        public void setGrNo(long grNo) {
            this.grNo = grNo;
        }

        public void setImgId(long imgId) {
            this.imgId = imgId;
        }

        public void setItemAmt(double itemAmt) {
            this.itemAmt = itemAmt;
        }

        public void setItemBv(double itemBv) {
            this.itemBv = itemBv;
        }

        public void setItemRate(double itemRate) {
            this.itemRate = itemRate;
        }

        public void setMrp(double mrp) {
            this.mrp = mrp;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOldItemCode(long oldItemCode) {
            this.oldItemCode = oldItemCode;
        }

        public void setProductid(long productid) {
            this.productid = productid;
        }

        public void setPucCode(long pucCode) {
            this.pucCode = pucCode;
        }

        public void setPucName(String pucName) {
            this.pucName = pucName;
        }

        public void setQuantity(long quantity) {
            this.quantity = quantity;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }

        public void setReturnStatus(String returnStatus) {
            this.returnStatus = returnStatus;
        }

        public void setReturnstatusid(long returnstatusid) {
            this.returnstatusid = returnstatusid;
        }

        public void setTotalBv(double totalBv) {
            this.totalBv = totalBv;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVariantid(String variantid) {
            this.variantid = variantid;
        }
    }

    /**
     * The header of an online return, read from the "OnlineReturnView" array. It holds the order
     * numbers, amounts and shipping contact fields.
     */
    public class OnlineReturnView {

        @SerializedName("order_no")
        private long orderNo = 0;
        @SerializedName("fyear")
        private String fyear = "";
        /**
         * puc_code is a String here but a long in OnlineReturnDetailView. Matching a header to its
         * lines by this code needs a parse or a toString on one side.
         */
        @SerializedName("puc_code")
        private String puccode = "";

        /**
         * bill_no is text here, while SalesMaster holds Bill_No as a long. Comparing the two
         * requires a conversion.
         */
        @SerializedName("bill_no")
        private String billno = "";
        /**
         * The key is "order_Date" with a capital D. It must match exactly for the date to fill.
         */
        @SerializedName("order_Date")
        private String orderDate = "";
        @SerializedName("against_order_no")
        private long againstOrderNo = 0;
        @SerializedName("Shipping_Name")
        private String shippingName = "";
        @SerializedName("Shipping_Mobile1")
        private String shippingMobile1 = "";
        @SerializedName("Shipping_Mobile2")
        private String shippingMobile2 = "";
        @SerializedName("shipping_emailid")
        private String shippingEmailId = "";
        /**
         * The field is named TotalBv with a capital letter, unlike the lowercase totalBv in the
         * other row classes. Its setter depends on that difference in case.
         */
        @SerializedName("Total_bv")
        private double TotalBv = 0.0;
        @SerializedName("net_amt")
        private double netAmt = 0.0;
        @SerializedName("Shipping_Address")
        private String shippingAddress = "";
        @SerializedName("Shipping_City")
        private String shippingCity = "";

        public long getAgainstOrderNo() {
            return againstOrderNo;
        }

        public String getBillno() {
            return billno;
        }

        public String getFyear() {
            return fyear;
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

        public String getPuccode() {
            return puccode;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public String getShippingCity() {
            return shippingCity;
        }

        public String getShippingEmailId() {
            return shippingEmailId;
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

        public double getTotalBv() {
            return TotalBv;
        }

        public void setAgainstOrderNo(long againstOrderNo) {
            this.againstOrderNo = againstOrderNo;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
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

        public void setPuccode(String puccode) {
            this.puccode = puccode;
        }

        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public void setShippingCity(String shippingCity) {
            this.shippingCity = shippingCity;
        }

        public void setShippingEmailId(String shippingEmailId) {
            this.shippingEmailId = shippingEmailId;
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

        /**
         * The parameter totalBv differs from the field TotalBv only in case, so this assignment
         * reaches the field. Renaming the parameter to TotalBv would make it assign to itself.
         */
        public void setTotalBv(double totalBv) {
            TotalBv = totalBv;
        }
    }
}
