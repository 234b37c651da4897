/*
 * Describes the JSON reply of a sales admin view report for Gson to fill. The top-level keys
 * Status, AppVersion, Message, Login and AppStop go into strings, and Data goes into a nested
 * object that holds the SalesAdminView and SalesAdminViewDetails arrays. Nothing here computes
 * anything: values flow from the JSON through Gson into the fields and back out through the
 * getters. The nested types are inner classes, so creating one with new needs an enclosing
 * instance, as in outer.new Data().
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SalesAdminViewReportResult {


    /**
     * Groups the reply's two row lists; both start empty rather than null, so a Data built with
     * new can be looped over before any rows are set.
     */
    public class Data {

        @SerializedName("SalesAdminView")
        private ArrayList<SalesAdminView> salesAdminViewList = new ArrayList<>();

        /**
         * Returns the list filled from the SalesAdminViewDetails array; that field is declared
         * below the accessors.
         */
        public ArrayList<SalesAdminViewDetails> getSalesAdminViewDetailList() {
            return salesAdminViewDetailsList;
        }

        /**
         * Keeps the caller's list object itself, so changes the caller makes to it later show
         * through the getter.
         */
        public void setSalesAdminViewDetailList(ArrayList<SalesAdminViewDetails> salesAdminViewDetailList) {
            this.salesAdminViewDetailsList = salesAdminViewDetailList;
        }

        public ArrayList<SalesAdminView> getSalesAdminViewList() {
            return salesAdminViewList;
        }

        public void setSalesAdminViewList(ArrayList<SalesAdminView> salesAdminViewList) {
            this.salesAdminViewList = salesAdminViewList;
        }

        @SerializedName("SalesAdminViewDetails")
        private ArrayList<SalesAdminViewDetails> salesAdminViewDetailsList = new ArrayList<>();


    }


    /**
     * One element of the SalesAdminView array; Gson matches its lowercase underscore keys
     * case-sensitively against the JSON.
     */
    public class SalesAdminView {

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public long getBillNo() {
            return billNo;
        }

        public void setBillNo(long billNo) {
            this.billNo = billNo;
        }

        public long getBillValue() {
            return billValue;
        }

        public void setBillValue(long billValue) {
            this.billValue = billValue;
        }

        public String getPartyName() {
            return partyName;
        }

        public void setPartyName(String partyName) {
            this.partyName = partyName;
        }

        public String getTaxType() {
            return taxType;
        }

        public void setTaxType(String taxType) {
            this.taxType = taxType;
        }

        @SerializedName("party_name")
        private String partyName = "";

        /**
         * Gson reads bill_no into a long, so a fractional value such as 12.5 makes parsing fail.
         */
        @SerializedName("bill_no")
        private long billNo = 0;

        @SerializedName("bill_date")
        private String billDate = "";

        @SerializedName("tax_type")
        private String taxType = "";

        /**
         * Also a long, so an amount such as 1499.50 cannot be read; SalesRegTaxReportResult.Bill
         * holds bill_value as a double.
         */
        @SerializedName("bill_value")
        private long billValue = 0;
    }

    public class SalesAdminViewDetails {

        public long getAcctCode() {
            return acctCode;
        }

        public void setAcctCode(long acctCode) {
            this.acctCode = acctCode;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getCrAmount() {
            return crAmount;
        }

        public void setCrAmount(double crAmount) {
            this.crAmount = crAmount;
        }

        public double getDrAmount() {
            return drAmount;
        }

        public void setDrAmount(double drAmount) {
            this.drAmount = drAmount;
        }

        public String getFyear() {
            return fyear;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public long getMonthCode() {
            return monthCode;
        }

        public void setMonthCode(long monthCode) {
            this.monthCode = monthCode;
        }

        public long getSrno() {
            return srno;
        }

        public void setSrno(long srno) {
            this.srno = srno;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        /**
         * The only capitalised key in this row, so a reply that sends voucher_date or voucherDate
         * leaves this field unfilled.
         */
        @SerializedName("VoucherDate")
        private String voucherDate = "";

        @SerializedName("month_code")
        private long monthCode = 0;

        @SerializedName("fyear")
        private String fyear = "";

        @SerializedName("acct_code")
        private long acctCode = 0;

        @SerializedName("dr_amount")
        private double drAmount = 0;
        @SerializedName("cr_amount")
        private double crAmount = 0;

        @SerializedName("balance")
        private double balance = 0;
        @SerializedName("type")
        private String type = "";

        @SerializedName("srno")
        private long srno = 0;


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
     * AppStop on the left names the field.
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
     * If a top-level key is absent, the empty-string default set at construction stays in place.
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
     * Has no initializer, so getData returns null when the reply carries no Data key.
     */
    @SerializedName("Data")
    private Data data;


}
