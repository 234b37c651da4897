/*
 * Maps a JSON reply with month-level ledger rows onto Java objects through Gson's @SerializedName
 * keys. The outer class holds the five envelope strings and a Data object that wraps the
 * "PucLedgerList" array. Each array element becomes a Ledger, which carries month_code and
 * acct_code and srno as longs, dr_amount, cr_amount and balance as doubles, and MonthName, fyear
 * and type as strings. No method computes or checks values; each accessor only reads or replaces
 * one field.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LedgerAccountReportResult {

    @SerializedName("Status")
    private String status           = "";

    @SerializedName("AppVersion")
    private String AppVersion       = "";

    /**
     * Without an initializer, data is null when "Data" is missing from the reply.
     */
    @SerializedName("Data")
    private Data data;

    @SerializedName("Message")
    private String message          = "";

    @SerializedName("Login")
    private String login            = "";

    @SerializedName("AppStop")
    private String AppStop          = "";

    /**
     * The list starts empty; getLedger returns the stored list itself, so caller changes are
     * shared with later reads.
     */
    public class Data {
        @SerializedName("PucLedgerList")
        private ArrayList<Ledger> ledger = new ArrayList<>();

        public ArrayList<Ledger> getLedger() {
            return ledger;
        }

        public void setLedger(ArrayList<Ledger> ledger) {
            this.ledger = ledger;
        }
    }

    /**
     * A non-static inner class, so code that creates a Ledger with new needs an enclosing
     * LedgerAccountReportResult.
     */
    public class Ledger {
        /**
         * The month arrives twice, as the numeric "month_code" and the text "MonthName", and each
         * fills its own field with no link between them here.
         */
        @SerializedName("month_code")
        private long monthCode          = 0;

        @SerializedName("MonthName")
        private String monthName        = "";

        /**
         * fyear is kept as the raw string from the reply, not parsed into numbers.
         */
        @SerializedName("fyear")
        private String fyear            = "";

        @SerializedName("dr_amount")
        private double drAmount         = 0;

        @SerializedName("acct_code")
        private long acctCode           = 0;

        @SerializedName("srno")
        private long srno               = 0;

        @SerializedName("type")
        private String type             = "";

        /**
         * balance is stored as sent and is not derived from dr_amount and cr_amount; for example
         * dr_amount 500.0 and cr_amount 200.0 leave balance at whatever the reply gave.
         */
        @SerializedName("balance")
        private double balance          = 0;

        @SerializedName("cr_amount")
        private double crAmount         = 0;

        public long getAcctCode() {
            return acctCode;
        }

        public double getBalance() {
            return balance;
        }

        public double getCrAmount() {
            return crAmount;
        }

        public double getDrAmount() {
            return drAmount;
        }

        public String getFyear() {
            return fyear;
        }

        public long getMonthCode() {
            return monthCode;
        }

        public String getMonthName() {
            return monthName;
        }

        public long getSrno() {
            return srno;
        }

        public String getType() {
            return type;
        }

        public void setAcctCode(long acctCode) {
            this.acctCode = acctCode;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setCrAmount(double crAmount) {
            this.crAmount = crAmount;
        }

        public void setDrAmount(double drAmount) {
            this.drAmount = drAmount;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public void setMonthCode(long monthCode) {
            this.monthCode = monthCode;
        }

        public void setMonthName(String monthName) {
            this.monthName = monthName;
        }

        public void setSrno(long srno) {
            this.srno = srno;
        }

        public void setType(String type) {
            this.type = type;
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
