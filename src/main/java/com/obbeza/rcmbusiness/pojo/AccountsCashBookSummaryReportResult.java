/*
 * Holds the parsed JSON reply of a cash book report call, read by Gson through the @SerializedName
 * keys. The outer object carries the reply-level strings Status, Message, Login, AppVersion and
 * AppStop, plus one Data object. Data groups three lists at different levels of detail: per-month
 * rows with opening, received, paid and balance amounts; per-voucher-date rows with the same
 * amounts; and single voucher rows with reference number, account name and narration. Nothing is
 * computed here, so every figure is taken from the server as sent, and callers read the nested
 * lists through Data's getters.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson can build this top-level class through its implicit no-argument constructor, so a
 * reply-level key missing from the JSON keeps its empty-string default instead of becoming null.
 */
public class AccountsCashBookSummaryReportResult {
    /**
     * Has no default, so it stays null when the reply has no "Data" key; check it before reading
     * any list.
     */
    @SerializedName("Data")
    private Data data;

    /**
     * Status, Message and Login arrive as plain strings and are never interpreted in this class,
     * so any test of their values happens in the calling code.
     */
    @SerializedName("Status")
    private String status = "";

    /**
     * The capitalised field name differs from the lowercase setter parameter, which is what lets
     * the setter assign without "this."; giving the parameter the same name as the field would
     * turn the assignment into a no-op.
     */
    @SerializedName("AppVersion")
    private String AppVersion = "";

    @SerializedName("Message")
    private String message = "";


    @SerializedName("Login")
    private String login = "";

    @SerializedName("AppStop")
    private String AppStop = "";

    public String getAppStop() {
        return AppStop;

    }

    /**
     * Writes the field directly because the parameter name "appStop" does not shadow the field
     * "AppStop".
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

    /**
     * Inner, non-static class, so creating one in code needs an enclosing instance, as in
     * outer.new Data(); Gson fills it from the "Data" object of the reply.
     */
    public class Data {
        /**
         * The JSON key "CashBookMonthSummaryList" is bound to this field, so renaming the field is
         * harmless but changing the key string breaks parsing of the month rows.
         */
        @SerializedName("CashBookMonthSummaryList")
        private ArrayList<CashBookSummary> cashBookSummaries = new ArrayList<CashBookSummary>();

        @SerializedName("CashBookSummaryList")
        private ArrayList<CashBookSummaryDetails> cashBookSummaryDetail = new ArrayList<CashBookSummaryDetails>();

        @SerializedName("CashBookDetailsList")
        private ArrayList<CashBookSummaryDetailDetails> cashBookSummaryDetailDetails = new ArrayList<CashBookSummaryDetailDetails>();


        /**
         * Returns the stored list itself, not a copy, so adding to or clearing the result changes
         * what this Data object holds.
         */
        public ArrayList<CashBookSummary> getCashBookSummary() {
            return cashBookSummaries;
        }

        public void setCashBookSummary(ArrayList<CashBookSummary> cashBookSummary) {
            this.cashBookSummaries = cashBookSummary;
        }

        /**
         * The "CashBookSummaryList" rows, keyed by voucher date rather than month, are exposed
         * under this getter.
         */
        public ArrayList<CashBookSummaryDetails> getCashBookSummaryDetails() {
            return cashBookSummaryDetail;
        }

        public void setCashBookSummaryDetails(ArrayList<CashBookSummaryDetails> cashBookSummaryDetails) {
            this.cashBookSummaryDetail = cashBookSummaryDetails;
        }

        /**
         * The "CashBookDetailsList" rows, one per voucher, are exposed here; like the other
         * getters, it hands out the live list.
         */
        public ArrayList<CashBookSummaryDetailDetails> getCashBookSummaryDetailDetails() {
            return cashBookSummaryDetailDetails;
        }

        public void setCashBookSummaryDetailDetails(ArrayList<CashBookSummaryDetailDetails> cashBookSummaryDetailDetails) {
            this.cashBookSummaryDetailDetails = cashBookSummaryDetailDetails;
        }
    }

    /**
     * Per-month row of the cash book: financial year, depo code, month name and code, and the
     * opening, received, paid and balance amounts for that month.
     */
    public class CashBookSummary {
        @SerializedName("fyear")
        private String fyear = "";

        /**
         * The depo code and month code are read as whole numbers, so a fractional or non-numeric
         * value in the JSON fails parsing of the whole reply.
         */
        @SerializedName("depo_code")
        private long depo_code = 0;

        @SerializedName("MonthName")
        private String monthName = "";

        @SerializedName("month_code")
        private long monthCode = 0;

        /**
         * Amounts are doubles taken as sent; balance is stored, never derived from opening,
         * received and paid.
         */
        @SerializedName("opening")
        private double opening = 0;

        @SerializedName("amount_rec")
        private double amount_rec = 0;

        @SerializedName("amount_pay")
        private double amount_pay = 0;

        @SerializedName("balance")
        private double balance = 0;


        public String getFyear() {
            return fyear;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public long getDepoCode() {
            return depo_code;
        }

        public void setDepoCode(long depoCode) {
            this.depo_code = depoCode;
        }

        public String getMonthName() {
            return monthName;
        }

        public void setMonthName(String monthName) {
            this.monthName = monthName;
        }

        public long getMonthCode() {
            return monthCode;
        }

        public void setMonthCode(long monthCode) {
            this.monthCode = monthCode;
        }

        public double getOpening() {
            return opening;
        }

        public void setOpening(double opening) {
            this.opening = opening;
        }

        public double getAmountRec() {
            return amount_rec;
        }

        public void setAmountRec(double amount_rec) {
            this.amount_rec = amount_rec;
        }

        public double getAmountPay() {
            return amount_pay;
        }

        public void setAmountPay(double amount_pay) {
            this.amount_pay = amount_pay;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }
    }

    /**
     * Row keyed by voucher date instead of month, with the same financial year, depo code and four
     * amount fields as the month row.
     */
    public class CashBookSummaryDetails {
        @SerializedName("fyear")
        private String fyear = "";

        @SerializedName("depo_code")
        private long depo_code = 0;

        /**
         * The voucher date stays a raw string; no date parsing or format check is done, so sorting
         * or comparing needs conversion by the caller.
         */
        @SerializedName("voucher_date")
        private String voucherDate = "";

        @SerializedName("opening")
        private double opening = 0;

        @SerializedName("amount_rec")
        private double amount_rec = 0;

        @SerializedName("amount_pay")
        private double amount_pay = 0;

        @SerializedName("balance")
        private double balance = 0;

        public String getFyear() {
            return fyear;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public long getDepoCode() {
            return depo_code;
        }

        public void setDepoCode(long depoCode) {
            this.depo_code = depoCode;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public double getOpening() {
            return opening;
        }

        public void setOpening(double opening) {
            this.opening = opening;
        }

        public double getAmountRec() {
            return amount_rec;
        }

        public void setAmountRec(double amount_rec) {
            this.amount_rec = amount_rec;
        }

        public double getAmountPay() {
            return amount_pay;
        }

        public void setAmountPay(double amount_pay) {
            this.amount_pay = amount_pay;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }
    }
    /**
     * Single voucher row, the finest level of the report, adding depo name, reference number,
     * voucher number, account name and narration but no opening or balance fields.
     */
    public class CashBookSummaryDetailDetails {
        @SerializedName("fyear")
        private String fyear = "";
        @SerializedName("depo_code")
        private long depo_code = 0;
        @SerializedName("depo_name")
        private String depo_name = "";
        /**
         * The reference number is kept as a string while the voucher number below is a long, so a
         * reference with letters parses but a voucher number with letters does not.
         */
        @SerializedName("ref_no")
        private String ref_no = "";
        @SerializedName("voucher_no")
        private long voucher_no = 0;
        @SerializedName("voucher_date")
        private String voucherDate = "";
        @SerializedName("amount_rec")
        private double amount_rec = 0;
        @SerializedName("amount_pay")
        private double amount_pay = 0;
        /**
         * Unlike the other string fields, acctName and narration have no initial value, so they
         * are null whenever the key is absent or the object is built in code without setting them.
         */
        @SerializedName("acct_name")
        private String acctName;
        @SerializedName("narration")
        private String narration;

        public String getFyear() {
            return fyear;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public long getDepoCode() {
            return depo_code;
        }

        public void setDepoCode(long depoCode) {
            this.depo_code = depoCode;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public double getAmountRec() {
            return amount_rec;
        }

        public void setAmountRec(double amount_rec) {
            this.amount_rec = amount_rec;
        }

        public double getAmountPay() {
            return amount_pay;
        }

        public void setAmountPay(double amount_pay) {
            this.amount_pay = amount_pay;
        }

        public String getDepoName() {
            return depo_name;
        }

        public void setDepoName(String depo_name) {
            this.depo_name = depo_name;
        }
        public String getRefNo() {
            return ref_no;
        }

        public void setRefNo(String ref_no) {
            this.ref_no = ref_no;
        }

        public long getVoucherNo() {
            return voucher_no;
        }

        public void setVoucherNo(long voucher_no) {
            this.voucher_no = voucher_no;
        }


        public String getAcctName() {
            return acctName;
        }

        public void setAcctName(String acctName) {
            this.acctName = acctName;
        }

        public String getNarration() {
            return narration;
        }

        public void setNarration(String narration) {
            this.narration = narration;
        }
    }
}
