/*
 * Maps a JSON response carrying sales-return detail lines onto Java objects through Gson
 * @SerializedName keys. The outer object holds the envelope fields Status, Message, Login,
 * AppVersion and AppStop plus a Data object; Data holds the SaleReturnDetailList array, and each
 * array element becomes a ReturnDetail. A reader goes from getData() to getReturnDetail() to the
 * per-line getters. No method computes anything, so every value is exactly what the JSON supplied
 * or what the field was initialised to.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson matches keys case-sensitively, so a response sending "status" instead of "Status" leaves
 * status unset; because this class has an implicit no-argument constructor, a key absent from the
 * JSON leaves its field at the initializer value.
 */
public class SalesReturnViewReportDetailResult {
    /**
     * Has no initializer, so getData() returns null when the response has no Data key; check it
     * before calling getReturnDetail().
     */
    @SerializedName("Data")
    private Data data;
    /**
     * Unlike status, message and login, which default to null, AppVersion and AppStop start as an
     * empty string, so a missing key gives "" for these two fields.
     */
    @SerializedName("AppVersion")
    private String AppVersion="";
    @SerializedName("AppStop")
    private String AppStop="";
    @SerializedName("Status")
    private String status;
    @SerializedName("Message")
    private String message;
    @SerializedName("Login")
    private String login;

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

    /**
     * The parameter appStop differs from the field AppStop only in case, and Java names are
     * case-sensitive, so the bare assignment reaches the field without needing this.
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

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Non-static inner class, so any instance created in Java code needs an enclosing
     * SalesReturnViewReportDetailResult, as in outer.new Data().
     */
    public class Data
    {
        /**
         * Starts as an empty list, so a Data created in code and never given a list reports zero
         * lines rather than null.
         */
        @SerializedName("SaleReturnDetailList")
        private ArrayList<ReturnDetail> returnDetail=new ArrayList<>();

        /**
         * Returns the held list itself, not a copy, so adding or removing entries through the
         * returned reference changes this Data.
         */
        public ArrayList<ReturnDetail> getReturnDetail() {
            return returnDetail;
        }

        /**
         * Stores the argument reference as given, null included; later changes to the caller's
         * list show through getReturnDetail().
         */
        public void setReturnDetail(ArrayList<ReturnDetail> grDetail) {
            this.returnDetail = grDetail;
        }
    }

    /**
     * Describes one returned line. The key spellings are mixed (Item_Name, item_code, Gr_no, srno)
     * and must match the JSON exactly, so a response sending Item_code would leave itemCode at 0.
     */
    public class ReturnDetail
    {
        @SerializedName("Item_Name")
        private String itemName="";
        /**
         * invTaxType is a long keyed Inv_Tax_Type, while taxType is a String keyed Tax_type; they
         * are separate values and neither is derived from the other.
         */
        @SerializedName("Inv_Tax_Type")
        private long invTaxType=0;
        @SerializedName("P_Name")
        private String pName="";
        @SerializedName("Tax_type")
        private String taxType="";
        @SerializedName("Bil_type")
        private String bilType="";
        /**
         * Dates and the creator arrive as strings and are kept unparsed, so any format is accepted
         * and these values can only be compared as text.
         */
        @SerializedName("CreatedOn")
        private String createdOn="";
        @SerializedName("CreatedBy")
        private String createdBy="";
        @SerializedName("Fyear")
        private String fyear="";
        /**
         * Whole-number fields such as depoCode, grNo, srno, itemCode and itemQty are long; Gson
         * reads a value such as 3 or "3" into them, but a fractional value such as 2.5 makes the
         * parse fail.
         */
        @SerializedName("Depo_code")
        private long depoCode=0;
        /**
         * Bound to the key Gr_no here, while SalesReturnViewReportResult.Return binds its own grNo
         * to GR_No, so each class reads only the key spelling it was written for.
         */
        @SerializedName("Gr_no")
        private long grNo=0;
        @SerializedName("srno")
        private long srno=0;
        @SerializedName("item_code")
        private long itemCode=0;
        @SerializedName("Item_qty")
        private long itemQty=0;
        /**
         * Amounts and rates are doubles kept exactly as sent; netAmount, taxAmount, billValue and
         * roundOff are never recomputed from itemQty and itemRate, so any cross-check between them
         * belongs to the caller.
         */
        @SerializedName("item_bv")
        private double itemBv=0;
        @SerializedName("Sell_Price")
        private double sellPrice=0;
        @SerializedName("item_rate")
        private double itemRate=0;
        @SerializedName("Net_amount")
        private double netAmount=0;
        /**
         * totalBv does not depend on itemBv and itemQty: with item_bv 2.5 and Item_qty 4,
         * getTotalBv() returns whatever total_bv carried, not a computed 10.0.
         */
        @SerializedName("total_bv")
        private double totalBv=0;
        @SerializedName("tax_rate")
        private double taxRate=0;
        @SerializedName("tax_amount")
        private double taxAmount=0;
        @SerializedName("Other_Rate")
        private double otherRate=0;
        @SerializedName("Other_tax")
        private double otherTax=0;
        @SerializedName("Cst_rate")
        private double cstRate=0;
        @SerializedName("Cst_amt")
        private double cstAmt=0;
        @SerializedName("Attrib_1")
        private double attrib1=0;
        @SerializedName("Attrib_2")
        private double attrib2=0;
        /**
         * startno, lastno and unit are stored as given, with no check that lastno is at least
         * startno.
         */
        @SerializedName("Startno")
        private long startno=0;
        @SerializedName("Lastno")
        private long lastno=0;
        @SerializedName("Unit")
        private long unit=0;
        @SerializedName("ESNNO")
        private String eSNNO="";
        @SerializedName("Discount_Rt")
        private double discountRt=0;
        /**
         * discountRt and discountAmt are bound separately to Discount_Rt and Discount_Amt; the
         * amount is never computed from the rate.
         */
        @SerializedName("Discount_Amt")
        private double discountAmt=0;
        @SerializedName("Security")
        private double security=0;
        @SerializedName("Unit_Price")
        private double unitPrice=0;
        @SerializedName("Service_amt")
        private double serviceAmt=0;
        @SerializedName("Gr_Date")
        private String grDate="";
        @SerializedName("Bill_value")
        private double billValue=0;
        @SerializedName("PType")
        private String pType="";
        @SerializedName("Puc_Name")
        private String pucName="";
        /**
         * pCode is keyed P_code here but P_Code in SalesReturnViewReportResult.Return, another
         * case difference that stops one mapping from reading the other's JSON.
         */
        @SerializedName("P_code")
        private long pCode=0;
        @SerializedName("round_off")
        private double roundOff=0;
        @SerializedName("Tin_no")
        private String tinNo="";

        public double getAttrib1() {
            return attrib1;
        }

        public double getAttrib2() {
            return attrib2;
        }

        public String getBilType() {
            return bilType;
        }

        public double getBillValue() {
            return billValue;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedOn() {
            return createdOn;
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

        public double getDiscountAmt() {
            return discountAmt;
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

        public String getGrDate() {
            return grDate;
        }

        public long getGrNo() {
            return grNo;
        }

        public long getInvTaxType() {
            return invTaxType;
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
            return itemQty;
        }

        public double getItemRate() {
            return itemRate;
        }

        public long getLastno() {
            return lastno;
        }

        public double getNetAmount() {
            return netAmount;
        }

        public double getOtherRate() {
            return otherRate;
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

        public String getPType() {
            return pType;
        }

        public String getPucName() {
            return pucName;
        }

        public double getRoundOff() {
            return roundOff;
        }

        public double getSecurity() {
            return security;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public double getServiceAmt() {
            return serviceAmt;
        }

        public long getSrno() {
            return srno;
        }

        public long getStartno() {
            return startno;
        }

        public double getTaxAmount() {
            return taxAmount;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public String getTaxType() {
            return taxType;
        }

        public String getTinNo() {
            return tinNo;
        }

        public double getTotalBv() {
            return totalBv;
        }

        public long getUnit() {
            return unit;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setAttrib1(double attrib1) {
            this.attrib1 = attrib1;
        }

        public void setAttrib2(double attrib2) {
            this.attrib2 = attrib2;
        }

        public void setBilType(String bilType) {
            this.bilType = bilType;
        }

        public void setBillValue(double billValue) {
            this.billValue = billValue;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedOn(String createdOn) {
            this.createdOn = createdOn;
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

        public void setDiscountAmt(double discountAmt) {
            this.discountAmt = discountAmt;
        }

        public void setDiscountRt(double discountRt) {
            this.discountRt = discountRt;
        }

        public void setESNNO(String ESNNO) {
            this.eSNNO = ESNNO;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public void setGrDate(String grDate) {
            this.grDate = grDate;
        }

        public void setGrNo(long grNo) {
            this.grNo = grNo;
        }

        public void setInvTaxType(long invTaxType) {
            this.invTaxType = invTaxType;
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

        public void setItemQty(long itemQty) {
            this.itemQty = itemQty;
        }

        public void setItemRate(double itemRate) {
            this.itemRate = itemRate;
        }

        public void setLastno(long lastno) {
            this.lastno = lastno;
        }

        public void setNetAmount(double netAmount) {
            this.netAmount = netAmount;
        }

        public void setOtherRate(double otherRate) {
            this.otherRate = otherRate;
        }

        public void setOtherTax(double otherTax) {
            this.otherTax = otherTax;
        }

        public void setPCode(long PCode) {
            this.pCode = PCode;
        }

        public void setPName(String PName) {
            this.pName = PName;
        }

        public void setPType(String PType) {
            this.pType = PType;
        }

        public void setPucName(String pucName) {
            this.pucName = pucName;
        }

        public void setRoundOff(double roundOff) {
            this.roundOff = roundOff;
        }

        public void setSecurity(double security) {
            this.security = security;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setServiceAmt(double serviceAmt) {
            this.serviceAmt = serviceAmt;
        }

        public void setSrno(long srno) {
            this.srno = srno;
        }

        public void setStartno(long startno) {
            this.startno = startno;
        }

        public void setTaxAmount(double taxAmount) {
            this.taxAmount = taxAmount;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
        }

        public void setTaxType(String taxType) {
            this.taxType = taxType;
        }

        public void setTinNo(String tinNo) {
            this.tinNo = tinNo;
        }

        public void setTotalBv(double totalBv) {
            this.totalBv = totalBv;
        }

        public void setUnit(long unit) {
            this.unit = unit;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
