/*
 * Maps a JSON reply with sale and purchase summaries onto Java objects through Gson's
 * @SerializedName keys. The outer class holds the five envelope strings and a Data object. Data
 * splits the payload into a "SaleReportSummary" array of Sale entries and a
 * "PurchaseReportSummary" array of Purchase entries. Sale and Purchase declare the same ten keys
 * with the same Java types, so one JSON row shape fills either class. Amounts are doubles, bill
 * number and code are longs, and the bill date stays a string; no method derives or totals any
 * value.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeSalePurchaseSummaryResult {

    @SerializedName("Status")
    private String status            = "";

    @SerializedName("AppVersion")
    private String AppVersion        = "";

    /**
     * Left without an initializer, data is null when the reply omits "Data", so getData callers
     * need a null check before reading either list.
     */
    @SerializedName("Data")
    private Data data;

    @SerializedName("Login")
    private String login             = "";

    @SerializedName("Message")
    private String message           = "";

    @SerializedName("AppStop")
    private String AppStop           = "";

    /**
     * Both lists start empty, so a Data built with new gives an empty list for either side until a
     * setter replaces it.
     */
    public class Data {
        @SerializedName("SaleReportSummary")
        private ArrayList<Sale> sale = new ArrayList<>();

        @SerializedName("PurchaseReportSummary")
        private ArrayList<Purchase> purchases = new ArrayList<>();

        /**
         * The getters hand back the stored lists themselves, not copies.
         */
        public ArrayList<Purchase> getPurchases() {
            return purchases;
        }

        public ArrayList<Sale> getSale() {
            return sale;
        }

        public void setPurchases(ArrayList<Purchase> purchases) {
            this.purchases = purchases;
        }

        public void setSale(ArrayList<Sale> sale) {
            this.sale = sale;
        }
    }

    /**
     * Each Sale is one row of "SaleReportSummary"; the totals for Today, Yesterday, Current_Month,
     * Last_month and Yearly are held side by side exactly as sent, without being cross-checked.
     */
    public class Sale {
        /**
         * The field keeps the key's underscore spelling, while the accessors are named
         * getCurrentMonth and setCurrentMonth; for example "Current_Month": 1250.5 is stored here
         * as 1250.5 and returned by getCurrentMonth.
         */
        @SerializedName("Current_Month")
        private double Current_Month= 0;

        @SerializedName("Puc_name")
        private String pucName = "";

        /**
         * The bill number is read as a long, so the reply must send it as a whole number; the
         * default 0 remains when the key is absent on an instance built with new.
         */
        @SerializedName("Last_Bill_No")
        private long lastBillNo = 0;

        /**
         * The last bill date is stored as the raw string from the reply; no date parsing happens
         * here.
         */
        @SerializedName("Last_Bill_date")
        private String lastBillDate = "";

        @SerializedName("Last_month")
        private double lastMonth = 0;

        @SerializedName("Yearly")
        private double yearly = 0;

        /**
         * Key matching is case-sensitive, and this key starts with a lower-case "puc" while
         * "Puc_name" starts with an upper-case P; both spellings must stay exactly as written.
         */
        @SerializedName("puc_Code")
        private long pucCode = 0;

        @SerializedName("Today")
        private double today = 0;

        @SerializedName("Yesterday")
        private double yesterday = 0;

        /**
         * The spelling "CataGory" is what the reply key must match; correcting it here alone would
         * leave the field empty.
         */
        @SerializedName("CataGory")
        private String cataGory = "";

        public String getCataGory() {
            return cataGory;
        }

        public double getCurrentMonth() {
            return Current_Month;
        }

        public String getLastBillDate() {
            return lastBillDate;
        }

        public long getLastBillNo() {
            return lastBillNo;
        }

        public double getLastMonth() {
            return lastMonth;
        }

        public long getPucCode() {
            return pucCode;
        }

        public String getPucName() {
            return pucName;
        }

        public double getToday() {
            return today;
        }

        public double getYearly() {
            return yearly;
        }

        public double getYesterday() {
            return yesterday;
        }

        public void setCataGory(String cataGory) {
            this.cataGory = cataGory;
        }

        /**
         * The field Current_Month differs in name from the parameter, so the plain assignment
         * needs no this.
         */
        public void setCurrentMonth(double currentMonth) {
            Current_Month = currentMonth;
        }

        public void setLastBillDate(String lastBillDate) {
            this.lastBillDate = lastBillDate;
        }

        public void setLastBillNo(long lastBillNo) {
            this.lastBillNo = lastBillNo;
        }

        public void setLastMonth(double lastMonth) {
            this.lastMonth = lastMonth;
        }

        public void setPucCode(long pucCode) {
            this.pucCode = pucCode;
        }

        public void setPucName(String pucName) {
            this.pucName = pucName;
        }

        public void setToday(double today) {
            this.today = today;
        }

        public void setYearly(double yearly) {
            this.yearly = yearly;
        }

        public void setYesterday(double yesterday) {
            this.yesterday = yesterday;
        }
    }

    /**
     * Each Purchase is one row of "PurchaseReportSummary" and uses the same keys and types as
     * Sale; the two classes are independent, so editing one mapping leaves the other unchanged.
     */
    public class Purchase {
        @SerializedName("Current_Month")
        private double Current_Month = 0;

        @SerializedName("Puc_name")
        private String pucName = "";

        @SerializedName("Last_Bill_No")
        private long lastBillNo = 0;

        @SerializedName("Last_Bill_date")
        private String lastBillDate = "";

        @SerializedName("Last_month")
        private double lastMonth = 0;

        @SerializedName("Yearly")
        private double yearly = 0;

        /**
         * As in Sale, "puc_Code" and "Puc_name" differ in the case of their first letter, and each
         * must be kept exactly.
         */
        @SerializedName("puc_Code")
        private long pucCode = 0;

        @SerializedName("Today")
        private double today = 0;

        @SerializedName("Yesterday")
        private double yesterday = 0;

        @SerializedName("CataGory")
        private String cataGory = "";

        public String getCataGory() {
            return cataGory;
        }

        public double getCurrentMonth() {
            return Current_Month;
        }

        public String getLastBillDate() {
            return lastBillDate;
        }

        public long getLastBillNo() {
            return lastBillNo;
        }

        public double getLastMonth() {
            return lastMonth;
        }

        public long getPucCode() {
            return pucCode;
        }

        public String getPucName() {
            return pucName;
        }

        public double getToday() {
            return today;
        }

        public double getYearly() {
            return yearly;
        }

        public double getYesterday() {
            return yesterday;
        }

        public void setCataGory(String cataGory) {
            this.cataGory = cataGory;
        }

        /**
         * This writes the underscore-named field that the "Current_Month" key fills.
         */
        public void setCurrentMonth(double currentMonth) {
            Current_Month = currentMonth;
        }

        public void setLastBillDate(String lastBillDate) {
            this.lastBillDate = lastBillDate;
        }

        public void setLastBillNo(long lastBillNo) {
            this.lastBillNo = lastBillNo;
        }

        public void setLastMonth(double lastMonth) {
            this.lastMonth = lastMonth;
        }

        public void setPucCode(long pucCode) {
            this.pucCode = pucCode;
        }

        public void setPucName(String pucName) {
            this.pucName = pucName;
        }

        public void setToday(double today) {
            this.today = today;
        }

        public void setYearly(double yearly) {
            this.yearly = yearly;
        }

        public void setYesterday(double yesterday) {
            this.yesterday = yesterday;
        }
    }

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
     * This returns null when the reply had no "Data" key.
     */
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
}
