/*
 * Describes the JSON reply of a sales register tax report for Gson to fill. It has top-level
 * status strings and a Data object whose Bill array yields bill headers, and each Bill holds its
 * item lines in a Detail array. Values pass unchanged from the JSON through Gson into fields and
 * out through the getters; no method computes or checks anything. Bill and Detail repeat several
 * values, such as the bill number, p_code, fyear and the range dates, under keys cased differently
 * at each level. So each field reads only the exact key in its own annotation. The nested types
 * are inner classes and need an enclosing SalesRegTaxReportResult when created with new.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SalesRegTaxReportResult {

    /**
     * Wraps the Bill array; the list starts empty, so a Data built with new can be looped over
     * before any bills are added.
     */
    public class Data {
        public ArrayList<Bill> getBill() {
            return bill;
        }

        /**
         * Stores the caller's list object itself, so changes the caller makes to it afterwards
         * show through getBill.
         */
        public void setBill(ArrayList<Bill> bill) {
            this.bill = bill;
        }

        @SerializedName("Bill")
        private ArrayList<Bill> bill = new ArrayList<>();
    }

    /**
     * One bill header from the Bill array, with its item lines in detail; its amounts are doubles,
     * unlike the long bill_value in SalesAdminViewReportResult.SalesAdminView.
     */
    public class Bill {


        public String getFyear() {
            return fyear;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public long getPCode() {
            return pCode;
        }

        public void setPCode(long pCode) {
            this.pCode = pCode;
        }

        public long getBillNo() {
            return billNo;
        }

        public void setBillNo(long billNo) {
            this.billNo = billNo;
        }

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public String getTaxType() {
            return taxType;
        }

        public void setTaxType(String taxType) {
            this.taxType = taxType;
        }

        public String getPName() {
            return pName;
        }

        public void setPName(String pName) {
            this.pName = pName;
        }

        /**
         * Hands back a primitive double, while the setter below takes a boxed Double that Java
         * unboxes on assignment.
         */
        public double getNetAmount() {
            return netAmount;
        }

        /**
         * Unboxing happens on assignment, so passing null throws NullPointerException instead of
         * clearing the amount; passing 250.0 stores the primitive 250.0.
         */
        public void setNetAmount(Double netAmount) {
            this.netAmount = netAmount;
        }

        public double getTaxAmount() {
            return taxAmount;
        }

        /**
         * Same unboxing as setNetAmount: a null argument throws NullPointerException.
         */
        public void setTaxAmount(Double taxAmount) {
            this.taxAmount = taxAmount;
        }

        public double getBillValue() {
            return billValue;
        }

        public void setBillValue(double billValue) {
            this.billValue = billValue;
        }

        /**
         * Reads the lowercase strdate key; each Detail fills its own start date from StrDate, so
         * the two levels are populated separately.
         */
        public String getStrdate() {
            return strdate;
        }

        public void setStrdate(String strdate) {
            this.strdate = strdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        /**
         * Returns the list reference itself, so a caller that adds or removes entries changes this
         * bill's lines.
         */
        public ArrayList<Detail> getDetail() {
            return detail;
        }

        public void setDetail(ArrayList<Detail> detail) {
            this.detail = detail;
        }

        /**
         * Kept as the text the server sends; nothing here parses or validates it.
         */
        @SerializedName("fyear")
        private String fyear = "";

        /**
         * Filled from p_code, while each Detail reads its own copy from P_code.
         */
        @SerializedName("p_code")
        private long pCode = 0;

        /**
         * Detail fills its billNo from Bill_no, so a header and its lines carry the same number
         * only if the server sends it under both keys.
         */
        @SerializedName("bill_no")
        private long billNo = 0;

        @SerializedName("bill_date")
        private String billDate = "";

        @SerializedName("tax_type")
        private String taxType = "";

        @SerializedName("p_name")
        private String pName = "";

        /**
         * Money values are doubles, which hold most decimal fractions only approximately: adding
         * 0.1 and 0.2 gives 0.30000000000000004.
         */
        @SerializedName("net_amount")
        private double netAmount = 0;

        /**
         * Read as sent; no code here checks it against net_amount or bill_value.
         */
        @SerializedName("tax_amount")
        private double taxAmount = 0;

        @SerializedName("bill_value")
        private double billValue = 0;

        /**
         * Both range bounds stay strings; nothing here converts them to dates.
         */
        @SerializedName("strdate")
        private String strdate = "";

        @SerializedName("enddate")
        private String enddate = "";

        /**
         * Starts as null rather than an empty list, unlike Data.bill, so getDetail returns null
         * until the Detail key or setDetail supplies a list.
         */
        @SerializedName("Detail")
        private ArrayList<Detail> detail = null;
    }

    /**
     * One item line of a bill. Its keys mix capitalised words, underscores and lowercase, and each
     * must match the server's key character for character, because Gson compares names
     * case-sensitively.
     */
    public class Detail {

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        /**
         * Inv_Tax_Type is numeric, while the bill-level tax_type and this line's own Tax_type are
         * strings.
         */
        public long getInvTaxType() {
            return invTaxType;
        }

        public void setInvTaxType(long invTaxType) {
            this.invTaxType = invTaxType;
        }

        public String getPName() {
            return pName;
        }

        public void setPName(String pName) {
            this.pName = pName;
        }

        public String getTaxType() {
            return taxType;
        }

        public void setTaxType(String taxType) {
            this.taxType = taxType;
        }

        public String getBilType() {
            return bilType;
        }

        public void setBilType(String bilType) {
            this.bilType = bilType;
        }

        public String getFormc() {
            return formc;
        }

        public void setFormc(String formc) {
            this.formc = formc;
        }

        public String getFormCNO() {
            return formCNO;
        }

        public void setFormCNO(String formCNO) {
            this.formCNO = formCNO;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public void setCreatedOn(String createdOn) {
            this.createdOn = createdOn;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getFyear() {
            return fyear;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public long getDepoCode() {
            return depoCode;
        }

        public void setDepoCode(long depoCode) {
            this.depoCode = depoCode;
        }

        public long getBillNo() {
            return billNo;
        }

        public void setBillNo(long billNo) {
            this.billNo = billNo;
        }

        public long getSrno() {
            return srno;
        }

        public void setSrno(long srno) {
            this.srno = srno;
        }

        public long getItemCode() {
            return itemCode;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public double getItemQty() {
            return itemQty;
        }

        public void setItemQty(double itemQty) {
            this.itemQty = itemQty;
        }

        public double getItemBv() {
            return itemBv;
        }

        public void setItemBv(double itemBv) {
            this.itemBv = itemBv;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public double getItemRate() {
            return itemRate;
        }

        public void setItemRate(double itemRate) {
            this.itemRate = itemRate;
        }

        public double getNetAmount() {
            return netAmount;
        }

        public void setNetAmount(double netAmount) {
            this.netAmount = netAmount;
        }

        public double getTotalBv() {
            return totalBv;
        }

        public void setTotalBv(double totalBv) {
            this.totalBv = totalBv;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
        }

        public double getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(double taxAmount) {
            this.taxAmount = taxAmount;
        }

        public double getOtherRate() {
            return otherRate;
        }

        public void setOtherRate(double otherRate) {
            this.otherRate = otherRate;
        }

        public double getOtherTax() {
            return otherTax;
        }

        public void setOtherTax(double otherTax) {
            this.otherTax = otherTax;
        }

        public double getCstRate() {
            return cstRate;
        }

        public void setCstRate(double cstRate) {
            this.cstRate = cstRate;
        }

        public double getCstAmt() {
            return cstAmt;
        }

        public void setCstAmt(double cstAmt) {
            this.cstAmt = cstAmt;
        }

        public long getAttrib1() {
            return attrib1;
        }

        public void setAttrib1(long attrib1) {
            this.attrib1 = attrib1;
        }

        public long getAttrib2() {
            return attrib2;
        }

        public void setAttrib2(long attrib2) {
            this.attrib2 = attrib2;
        }

        public long getStartno() {
            return startno;
        }

        public void setStartno(long startno) {
            this.startno = startno;
        }

        public long getLastno() {
            return lastno;
        }

        public void setLastno(long lastno) {
            this.lastno = lastno;
        }

        public long getUnit() {
            return unit;
        }

        public void setUnit(long unit) {
            this.unit = unit;
        }

        /**
         * The accessor names use ESNNO, while the field keeps a lowercase e in front; Gson fills
         * the field through the ESNNO key in its annotation.
         */
        public String getESNNO() {
            return eSNNO;
        }

        public void setESNNO(String eSNNO) {
            this.eSNNO = eSNNO;
        }

        public double getDiscountRt() {
            return discountRt;
        }

        public void setDiscountRt(double discountRt) {
            this.discountRt = discountRt;
        }

        public double getDiscountAmt() {
            return discountAmt;
        }

        public void setDiscountAmt(double discountAmt) {
            this.discountAmt = discountAmt;
        }

        public double getSecurity() {
            return security;
        }

        public void setSecurity(double security) {
            this.security = security;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public double getServiceAmt() {
            return serviceAmt;
        }

        public void setServiceAmt(double serviceAmt) {
            this.serviceAmt = serviceAmt;
        }

        public double getGrossAmt() {
            return grossAmt;
        }

        public void setGrossAmt(double grossAmt) {
            this.grossAmt = grossAmt;
        }

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public double getBillValue() {
            return billValue;
        }

        public void setBillValue(double billValue) {
            this.billValue = billValue;
        }

        public String getPType() {
            return pType;
        }

        public void setPType(String pType) {
            this.pType = pType;
        }

        public String getDepoName() {
            return depoName;
        }

        public void setDepoName(String depoName) {
            this.depoName = depoName;
        }

        public String getCompName() {
            return compName;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public long getPCode() {
            return pCode;
        }

        public void setPCode(long pCode) {
            this.pCode = pCode;
        }

        public String getStrDate() {
            return strDate;
        }

        public void setStrDate(String strDate) {
            this.strDate = strDate;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        @SerializedName("Item_Name")
        private String itemName = "";
        /**
         * A fractional Inv_Tax_Type such as 1.5 cannot be read into this long and makes Gson
         * parsing fail.
         */
        @SerializedName("Inv_Tax_Type")
        private long invTaxType = 0;
        @SerializedName("P_Name")
        private String pName = "";
        @SerializedName("Tax_type")
        private String taxType = "";
        @SerializedName("Bil_type")
        private String bilType = "";
        @SerializedName("Formc")
        private String formc = "";
        @SerializedName("FormCNO")
        private String formCNO = "";
        @SerializedName("CreatedOn")
        private String createdOn = "";
        @SerializedName("CreatedBy")
        private String createdBy = "";
        /**
         * Capitalised Fyear, unlike the lowercase fyear that Bill reads. The same split holds for
         * Bill_no against bill_no and P_code against p_code below.
         */
        @SerializedName("Fyear")
        private String fyear = "";
        @SerializedName("Depo_code")
        private long depoCode = 0;
        @SerializedName("Bill_no")
        private long billNo = 0;
        /**
         * Lowercase srno and item_code sit among capitalised keys, so the casing of each key has
         * to be kept as written.
         */
        @SerializedName("srno")
        private long srno = 0;
        @SerializedName("item_code")
        private long itemCode = 0;
        /**
         * A double, so fractional quantities such as 2.5 are accepted, whereas Unit, Startno and
         * Lastno are longs.
         */
        @SerializedName("Item_qty")
        private double itemQty = 0;
        @SerializedName("item_bv")
        private double itemBv = 0;
        @SerializedName("Sell_Price")
        private double sellPrice = 0;
        @SerializedName("item_rate")
        private double itemRate = 0;
        /**
         * Net_Amount, tax_amount and Gross_Amt are each read as sent; none is derived here from
         * Item_qty, item_rate or the rates in this class.
         */
        @SerializedName("Net_Amount")
        private double netAmount = 0;
        @SerializedName("total_bv")
        private double totalBv = 0;
        @SerializedName("tax_rate")
        private double taxRate = 0;
        @SerializedName("tax_amount")
        private double taxAmount = 0;
        @SerializedName("Other_Rate")
        private double otherRate = 0;
        @SerializedName("Other_tax")
        private double otherTax = 0;
        @SerializedName("Cst_rate")
        private double cstRate = 0;
        /**
         * Cst_rate and Cst_amt are primitive doubles, so a line without these keys reports 0
         * rather than a missing value.
         */
        @SerializedName("Cst_amt")
        private double cstAmt = 0;
        @SerializedName("Attrib_1")
        private long attrib1 = 0;
        @SerializedName("Attrib_2")
        private long attrib2 = 0;
        @SerializedName("Startno")
        private long startno = 0;
        @SerializedName("Lastno")
        private long lastno = 0;
        @SerializedName("Unit")
        private long unit = 0;
        @SerializedName("ESNNO")
        private String eSNNO = "";
        /**
         * Discount_Rt and Discount_Amt are stored side by side, and no code here ties the amount
         * to the rate.
         */
        @SerializedName("Discount_Rt")
        private double discountRt = 0;
        @SerializedName("Discount_Amt")
        private double discountAmt = 0;
        @SerializedName("Security")
        private double security = 0;
        @SerializedName("Unit_Price")
        private double unitPrice = 0;
        @SerializedName("Service_amt")
        private double serviceAmt = 0;
        @SerializedName("Gross_Amt")
        private double grossAmt = 0;
        @SerializedName("Bill_Date")
        private String billDate = "";
        /**
         * A double, matching the bill-level bill_value, so both accept fractions such as 1499.50.
         */
        @SerializedName("Bill_value")
        private double billValue = 0;
        @SerializedName("PType")
        private String pType = "";
        @SerializedName("Depo_Name")
        private String depoName = "";
        @SerializedName("Comp_Name")
        private String compName = "";
        @SerializedName("P_code")
        private long pCode = 0;
        /**
         * StrDate and Enddate differ in case from the bill's strdate and enddate keys, so each
         * level reads its own pair.
         */
        @SerializedName("StrDate")
        private String strDate = "";
        @SerializedName("Enddate")
        private String enddate = "";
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAppStop() {
        return AppStop;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * AppStop names the field.
     */
    public void setAppStop(String appStop) {
        AppStop = appStop;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * If a top-level key is absent, the empty-string default from construction stays, so getStatus
     * returns "" rather than null.
     */
    @SerializedName("Status")
    private String status = "";

    @SerializedName("AppVersion")
    private String AppVersion = "";

    @SerializedName("Message")
    private String message = "";

    @SerializedName("Login")
    private String login = "";

    @SerializedName("AppStop")
    private String AppStop = "";

    /**
     * No initializer, so getData returns null when the reply has no Data key, and a chain such as
     * getData().getBill() then throws NullPointerException.
     */
    @SerializedName("Data")
    private Data data;

}
