/*
 * Gson-annotated model for a purchase register tax report response, holding the reply's top-level
 * status strings plus a Data object with two parallel arrays: bill-level rows (Bill) and
 * item-level rows (Detail). Each @SerializedName fixes the exact JSON key a field reads and
 * writes, and Gson matches keys case-sensitively. Sibling fields in Bill and Detail therefore use
 * different spellings for what look like the same values. No method computes anything: every
 * getter returns its field and every setter overwrites it, so callers read results by walking
 * getData().getBill() and getData().getDetail().
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Top-level envelope of the response: five plain strings and the nested Data payload, each filled
 * from the JSON key named in its annotation.
 */
public class PurchaseRegTaxReportResult {

    /**
     * One bill-level row of the "Bill" array; as a non-static inner class, code that creates one
     * with new needs an enclosing PurchaseRegTaxReportResult instance (outer.new Bill()).
     */
    public class Bill{

        public String getFyear() {
            return fyear;
        }

        public long getDepoCode() {
            return Depo_code;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public void setDepoCode(long depo_code) {
            Depo_code = depo_code;
        }

        /**
         * Key is lowercase "fyear" here while Detail uses "Fyear"; because Gson matches keys
         * exactly, renaming either annotation to match the other would stop that field from
         * filling.
         */
        @SerializedName("fyear")
        private  String fyear = "";
        /**
         * Bill reads "Depo_code" but Detail reads "depo_code"; keep the spellings separate.
         */
        @SerializedName("Depo_code")
        private long Depo_code=0;

        public long getPCode() {
            return pCode;
        }

        public void setPCode(long pCode) {
            this.pCode = pCode;
        }

        /**
         * Same "P_code" key as Detail's party code field, but mapped to a differently named Java
         * field.
         */
        @SerializedName("P_code")
        private long pCode=0;

        /**
         * Held as a long, so the JSON value has to be a whole number; a fractional number cannot
         * be read into this field.
         */
        @SerializedName("Bill_No")
        private long billNo=0;

        public String getBillDate() {
            return BillDate;
        }

        public String getTaxType() {
            return TaxType;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getStrdate() {
            return strdate;
        }

        public void setBillDate(String billDate) {
            BillDate = billDate;
        }

        public void setTaxType(String taxType) {
            TaxType = taxType;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public void setStrdate(String strdate) {
            this.strdate = strdate;
        }

        /**
         * Lowercase "bill_date" here against "Bill_Date" in Detail; the date stays as raw text and
         * is never parsed in this class.
         */
        @SerializedName("bill_date")
        private String BillDate = "";
        @SerializedName("Tax_type")
        private String TaxType = "";
        /**
         * Both range dates are kept as unparsed strings with empty-string defaults, so any date
         * arithmetic or formatting is left to the caller.
         */
        @SerializedName("Enddate")
        private String enddate = "";
        @SerializedName("StrDate")
        private String strdate = "";

        public String getPName() {
            return PName;
        }

        public void setPName(String PName) {
            this.PName = PName;
        }

        /**
         * Key "P_name" with a lowercase n, unlike Detail's "P_Name".
         */
        @SerializedName("P_name")
        private String PName = "";

        public double getNetAmount() {
            return NetAmount;
        }

        /**
         * Takes a boxed Double that is auto-unboxed into the primitive field, so passing null
         * throws NullPointerException; setTaxAmount behaves the same way.
         */
        public void setNetAmount(Double netAmount) {
            NetAmount = netAmount;
        }

        /**
         * Net and tax amounts are doubles, but BillValue below is a long, so the three need not
         * share a numeric type when compared or summed.
         */
        @SerializedName("Net_Amount")
        private double NetAmount=0;

        public double getTaxAmount() {
            return TaxAmount;
        }

        public void setTaxAmount(Double taxAmount) {
            TaxAmount = taxAmount;
        }

        @SerializedName("Tax_Amount")
        private double TaxAmount=0;

        public long getBillValue() {
            return BillValue;
        }

        public void setBillValue(long billValue) {
            BillValue = billValue;
        }

        /**
         * A long, so unlike the two amounts above it cannot carry a fractional part.
         */
        @SerializedName("Bill_Value")
        private long BillValue=0;

        public long getBillNo() {
            return billNo;
        }

        public void setBillNo(long billNo) {
            this.billNo = billNo;
        }
    }

    /**
     * One item-level row of the "Detail" array. It repeats bill-level values such as bill number,
     * date, party code and year next to per-item quantities, rates and tax amounts. Several keys
     * differ in case from the Bill fields that look alike.
     */
    public class Detail {
        @SerializedName("Item_Name")
        private String ItemName = "";

        public long getInvTaxType() {
            return InvTaxType;
        }

        public void setInvTaxType(long invTaxType) {
            InvTaxType = invTaxType;
        }

        /**
         * Numeric, while TaxType below is a string read from "Tax_type"; the two are separate JSON
         * keys and unrelated in this code.
         */
        @SerializedName("Inv_Tax_Type")
        private long InvTaxType = 0;
        @SerializedName("P_Name")
        private String PName = "";
        public String getTaxType() {
            return TaxType;
        }

        public void setTaxType(String taxType) {
            TaxType = taxType;
        }

        public String getBilType() {
            return BilType;
        }

        public String getFormc() {
            return Formc;
        }

        public String getFormCNO() {
            return FormCNO;
        }

        public void setBilType(String bilType) {
            BilType = bilType;
        }

        public void setFormc(String formc) {
            Formc = formc;
        }

        public void setFormCNO(String formCNO) {
            FormCNO = formCNO;
        }


        public String getCreatedOn() {
            return CreatedOn;
        }

        public String getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedOn(String createdOn) {
            CreatedOn = createdOn;
        }

        public void setCreatedBy(String createdBy) {
            CreatedBy = createdBy;
        }

        public String getFyear() {
            return Fyear;
        }

        public void setFyear(String fyear) {
            Fyear = fyear;
        }

        /**
         * Same "Tax_type" key that Bill uses for its TaxType.
         */
        @SerializedName("Tax_type")
        private String TaxType = "";
        @SerializedName("Bil_type")
        private String BilType = "";
        @SerializedName("Formc")
        private String Formc = "";
        @SerializedName("FormCNO")
        private String FormCNO = "";
        @SerializedName("CreatedOn")
        private String CreatedOn = "";
        @SerializedName("CreatedBy")
        private String CreatedBy = "";
        /**
         * Capitalised "Fyear"; Bill reads lowercase "fyear".
         */
        @SerializedName("Fyear")
        private String Fyear = "";

        public long getDepoCode() {
            return DepoCode;
        }

        public void setDepoCode(long depoCode) {
            DepoCode = depoCode;
        }

        public long getBillNo() {
            return BillNo;
        }

        public void setBillNo(long billNo) {
            BillNo = billNo;
        }

        public long getSrno() {
            return srno;
        }

        public void setSrno(long srno) {
            this.srno = srno;
        }

        public long getItemCode() {
            return item_code;
        }

        public void setItemCode(long item_code) {
            this.item_code = item_code;
        }

        public long getItemQty() {
            return Item_qty;
        }

        public void setItemQty(long item_qty) {
            Item_qty = item_qty;
        }

        public double getItemBv() {
            return item_bv;
        }

        public void setItemBv(double item_bv) {
            this.item_bv = item_bv;
        }

        public double getSellPrice() {
            return Sell_Price;
        }

        public void setSellPrice(double sell_Price) {
            Sell_Price = sell_Price;
        }

        public double getItemRate() {
            return item_Rate;
        }

        public void setItemRate(double item_Rate) {
            this.item_Rate = item_Rate;
        }

        public double getNetAmount() {
            return Net_amount;
        }

        public void setNetAmount(double net_amount) {
            Net_amount = net_amount;
        }

        public long getTotalBv() {
            return total_bv;
        }

        public void setTotalBv(long total_bv) {
            this.total_bv = total_bv;
        }

        public double getTaxRate() {
            return tax_rate;
        }

        public void setTaxRate(double tax_rate) {
            this.tax_rate = tax_rate;
        }

        public double getTaxAmount() {
            return tax_amount;
        }

        public void setTaxAmount(double tax_amount) {
            this.tax_amount = tax_amount;
        }

        public double getOtherRate() {
            return Other_Rate;
        }

        public void setOtherRate(double other_Rate) {
            Other_Rate = other_Rate;
        }

        public double getOtherTax() {
            return Other_tax;
        }

        public void setOtherTax(double other_tax) {
            Other_tax = other_tax;
        }

        public double getCstRate() {
            return Cst_rate;
        }

        public void setCstRate(double cst_rate) {
            Cst_rate = cst_rate;
        }

        public double getCstAmt() {
            return Cst_amt;
        }

        public void setCstAmt(double cst_amt) {
            Cst_amt = cst_amt;
        }

        public long getAttrib1() {
            return Attrib_1;
        }

        public void setAttrib1(long attrib_1) {
            Attrib_1 = attrib_1;
        }

        public long getAttrib2() {
            return Attrib_2;
        }

        public void setAttrib2(long attrib_2) {
            Attrib_2 = attrib_2;
        }

        public long getStartno() {
            return Startno;
        }

        public void setStartno(long startno) {
            Startno = startno;
        }

        public long getLastno() {
            return Lastno;
        }

        public void setLastno(long lastno) {
            Lastno = lastno;
        }

        public long getUnit() {
            return Unit;
        }

        public void setUnit(long unit) {
            Unit = unit;
        }

        public String getESNNO() {
            return ESNNO;
        }

        public void setESNNO(String ESNNO) {
            this.ESNNO = ESNNO;
        }

        public double getDiscountRt() {
            return Discount_Rt;
        }

        public void setDiscountRt(double discount_Rt) {
            Discount_Rt = discount_Rt;
        }

        public double getDiscountAmt() {
            return Discount_Amt;
        }

        public void setDiscountAmt(double discount_Amt) {
            Discount_Amt = discount_Amt;
        }

        public double getSecurity() {
            return Security;
        }

        public void setSecurity(double security) {
            Security = security;
        }

        public double getUnitPrice() {
            return Unit_Price;
        }

        public void setUnitPrice(double unit_Price) {
            Unit_Price = unit_Price;
        }

        public double getServiceAmt() {
            return Service_amt;
        }

        public void setServiceAmt(double service_amt) {
            Service_amt = service_amt;
        }

        public double getGrossAmt() {
            return Gross_Amt;
        }

        public void setGrossAmt(double gross_Amt) {
            Gross_Amt = gross_Amt;
        }

        public String getBillDate() {
            return Bill_Date;
        }

        public void setBillDate(String bill_Date) {
            Bill_Date = bill_Date;
        }

        public long getBillValue() {
            return Bill_value;
        }

        public void setBillValue(long bill_value) {
            Bill_value = bill_value;
        }

        public String getPType() {
            return PType;
        }

        public void setPType(String PType) {
            this.PType = PType;
        }

        public String getDepoName() {
            return Depo_Name;
        }

        public void setDepoName(String depo_Name) {
            Depo_Name = depo_Name;
        }

        public String getCompName() {
            return Comp_Name;
        }

        public void setCompName(String comp_Name) {
            Comp_Name = comp_Name;
        }

        public long getPCode() {
            return P_code;
        }

        public void setPCode(long p_code) {
            P_code = p_code;
        }

        /**
         * Lowercase "depo_code", the reverse of Bill's "Depo_code".
         */
        @SerializedName("depo_code")
        private long DepoCode = 0;
        /**
         * "Bill_no" with a lowercase n; Bill's bill number reads "Bill_No".
         */
        @SerializedName("Bill_no")
        private long BillNo = 0;
        @SerializedName("srno")
        private long srno = 0;
        @SerializedName("item_code")
        private long item_code = 0;
        /**
         * Quantity is a long, so fractional quantities cannot be represented.
         */
        @SerializedName("Item_qty")
        private long Item_qty = 0;
        @SerializedName("item_bv")
        private double item_bv = 0;
        @SerializedName("Sell_Price")
        private double Sell_Price = 0;
        @SerializedName("item_Rate")
        private double item_Rate = 0;
        @SerializedName("Net_amount")
        private double Net_amount = 0;
        /**
         * total_bv is a long while item_bv above is a double, so a per-item value with a fraction
         * does not fit this field's type.
         */
        @SerializedName("total_bv")
        private long total_bv = 0;
        @SerializedName("tax_rate")
        private double tax_rate = 0;
        @SerializedName("tax_amount")
        private double tax_amount = 0;
        @SerializedName("Other_Rate")
        private double Other_Rate = 0;
        @SerializedName("Other_tax")
        private double Other_tax = 0;
        @SerializedName("Cst_rate")
        private double Cst_rate = 0;
        @SerializedName("Cst_amt")
        private double Cst_amt = 0;
        @SerializedName("Attrib_1")
        private long Attrib_1 = 0;
        @SerializedName("Attrib_2")
        private long Attrib_2 = 0;
        @SerializedName("Startno")
        private long Startno = 0;
        @SerializedName("Lastno")
        private long Lastno = 0;
        @SerializedName("Unit")
        private long Unit = 0;
        @SerializedName("ESNNO")
        private String ESNNO = "";
        @SerializedName("Discount_Rt")
        private double Discount_Rt = 0;
        @SerializedName("Discount_Amt")
        private double Discount_Amt = 0;
        @SerializedName("Security")
        private double Security = 0;
        @SerializedName("Unit_Price")
        private double Unit_Price = 0;
        @SerializedName("Service_amt")
        private double Service_amt = 0;
        @SerializedName("Gross_Amt")
        private double Gross_Amt = 0;
        /**
         * Key "Bill_Date" with capitals, versus Bill's "bill_date".
         */
        @SerializedName("Bill_Date")
        private String Bill_Date = "";
        /**
         * A long here, while the dealer-sale report holds its "Bill_value" as a double.
         */
        @SerializedName("Bill_value")
        private long Bill_value = 0;
        @SerializedName("PType")
        private String PType = "";
        @SerializedName("Depo_Name")
        private String Depo_Name = "";
        @SerializedName("Comp_Name")
        private String Comp_Name = "";
        /**
         * Same "P_code" key as Bill.pCode.
         */
        @SerializedName("P_code")
        private long P_code = 0;

        public String getItemName() {
            return ItemName;
        }

        public String getPName() {
            return PName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public void setPName(String PName) {
            this.PName = PName;
        }
    }

    /**
     * Payload wrapper holding the two arrays under the keys "Bill" and "Detail".
     */
    public class Data {
        @SerializedName("Bill")
        private ArrayList<Bill> bill = new ArrayList<>();

        /**
         * Returns the stored list itself, not a copy, so a caller's additions or removals change
         * this object's contents.
         */
        public ArrayList<Bill> getBill() {
            return bill;
        }

        public void setBill(ArrayList<Bill> bill) {
            this.bill = bill;
        }

        /**
         * Also returns the live list, the same as getBill.
         */
        public ArrayList<Detail> getDetail() {
            return detail;
        }

        public void setDetail(ArrayList<Detail> detail) {
            this.detail = detail;
        }

        /**
         * Key "Detail" is capitalised, matching "Bill" above.
         */
        @SerializedName("Detail")
        private ArrayList<Detail> detail = new ArrayList<>();
    }

    /**
     * Envelope strings default to "" for instances built with new; they are passed through as text
     * and never interpreted here.
     */
    @SerializedName("Status")
    private String Status = "";
    @SerializedName("AppVersion")
    private String AppVersion = "";
    /**
     * No initializer, unlike the strings, so this stays null until setData is called or a "Data"
     * key is read.
     */
    @SerializedName("Data")
    private Data data;
    @SerializedName("Message")
    private String Message = "";
    @SerializedName("Login")
    private String Login = "";
    @SerializedName("AppStop")
    private String AppStop = "";

    public String getAppStop() {
        return AppStop;
    }

    public void setAppStop(String appStop) {
        AppStop = appStop;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }


    /**
     * May return null, so callers should check before calling getBill or getDetail on the result.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getLogin() {
        return Login;
    }

    public void setLogin(String login) {
        Login = login;
    }

    public String getStatus() {

        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }


}
