/*
 * Gson maps a JSON object onto HomeBazaarSummaryResult. The object has the top-level Status,
 * Message, Login, AppStop and AppVersion strings plus a "Data" object whose "ReportSummary" array
 * becomes Summary entries of four whole-number values. Every top-level string starts empty, so a
 * missing key yields "" rather than null, while data stays null when "Data" is absent. The payload
 * arrives as a list, so a caller that wants one summary must handle an empty array as well as a
 * null Data.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeBazaarSummaryResult {
    @SerializedName("AppStop")
    private String AppStop = "";
    @SerializedName("Status")
    private String status = "";
    @SerializedName("Data")
    private Data data;
    @SerializedName("AppVersion")
    private String AppVersion = "";
    @SerializedName("Login")
    private String login = "";
    @SerializedName("Message")
    private String message = "";

    public class Data {
        /**
         * Starts empty when Data is built through its constructor. The getter returns this live
         * list rather than a copy.
         */
        @SerializedName("ReportSummary")
        private ArrayList<Summary> summary = new ArrayList<Summary>();

        public Data() {
        }

        public ArrayList<Summary> getSummary() {
            return summary;
        }

        public void setSummary(ArrayList<Summary> summary) {
            this.summary = summary;
        }
    }

    /**
     * One entry of "ReportSummary". The keys use underscores ("Stock_Limit", "Cash_Balance") and
     * map onto camel-case fields, so the JSON spelling lives only in the annotations.
     */
    public class Summary {
        /**
         * All four fields are longs, so a JSON value with a fraction, such as 1500.75, cannot be
         * stored and makes parsing fail instead of being rounded.
         */
        @SerializedName("Stock_Limit")
        private long stockLimit = 0;
        @SerializedName("Stock_Value")
        private long stockValue = 0;
        @SerializedName("Cash_Balance")
        private long cashBalance = 0;
        @SerializedName("Transaction_Limit")
        private long transactionLimit = 0;

        public Summary() {
        }

        public long getStockLimit() {
            return stockLimit;
        }

        public void setStockLimit(long stockLimit) {
            this.stockLimit = stockLimit;
        }

        public long getStockValue() {
            return stockValue;
        }

        public void setStockValue(long stockValue) {
            this.stockValue = stockValue;
        }

        public long getCashBalance() {
            return cashBalance;
        }

        public void setCashBalance(long cashBalance) {
            this.cashBalance = cashBalance;
        }

        public long getTransactionLimit() {
            return transactionLimit;
        }

        public void setTransactionLimit(long transactionLimit) {
            this.transactionLimit = transactionLimit;
        }
    }

    /**
     * Gson uses this no-argument constructor for the outer object, so the empty-string
     * initializers above take effect before any keys are read.
     */
    public HomeBazaarSummaryResult() {
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The data
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * @return The login
     */
    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAppStop() {
        return AppStop;
    }

    public void setAppStop(String AppStop) {
        this.AppStop = AppStop;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }
}
