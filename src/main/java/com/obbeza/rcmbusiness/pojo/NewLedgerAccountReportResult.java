/*
 * Maps a JSON response carrying a PucLedgerList array of Ledger rows. Each row holds MonthName,
 * month_code, fyear, acct_code, dr_amount, cr_amount, balance, type and Srno. Nothing here totals,
 * filters or reorders the rows; they keep the order in which they were added to the ArrayList.
 * Data has no default and stays null until set, while the header strings start empty. Nested types
 * are non-static inner classes, so creating one in Java needs an outer
 * NewLedgerAccountReportResult.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewLedgerAccountReportResult {

    @SerializedName("Status")
    private String status = "";

    @SerializedName("AppVersion")
    private String AppVersion = "";

    /**
     * Left without an initializer, so getData is null until assigned; check it before calling
     * getLedger.
     */
    @SerializedName("Data")
    private Data data;

    @SerializedName("Message")
    private String message = "";

    @SerializedName("Login")
    private String login = "";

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

    public class Data {
        /**
         * The PucLedgerList key fills this list, reached through getLedger and setLedger. It
         * starts empty on a normally built Data.
         */
        @SerializedName("PucLedgerList")
        private ArrayList<Ledger> ledger = new ArrayList<>();

        public ArrayList<Ledger> getLedger() {
            return ledger;
        }

        public void setLedger(ArrayList<Ledger> ledger) {
            this.ledger = ledger;
        }
    }

    public class Ledger {

        /**
         * MonthName and month_code are separate keys, and nothing here checks that they agree with
         * each other.
         */
        @SerializedName("MonthName")
        private String monthName = "";

        @SerializedName("month_code")
        private long monthCode = 0;

        /**
         * fyear is kept as a string, not a number, so its format is whatever the response carries.
         */
        @SerializedName("fyear")
        private String fyear = "";

        /**
         * acct_code is a long defaulting to 0, so an unfilled code reads as 0.
         */
        @SerializedName("acct_code")
        private long acctCode = 0;

        /**
         * Amounts are doubles, so adding 0.1 and 0.2 held this way gives 0.30000000000000004.
         * Round before showing totals or comparing.
         */
        @SerializedName("dr_amount")
        private double drAmount = 0.0;

        @SerializedName("cr_amount")
        private double crAmount = 0.0;

        /**
         * balance comes straight from its own key; it is not derived here from dr_amount and
         * cr_amount.
         */
        @SerializedName("balance")
        private double balance = 0.0;

        @SerializedName("type")
        private String type  = "";

        /**
         * The key is Srno with a capital S, unlike srno in the details report. The two annotation
         * strings must stay different to match their responses.
         */
        @SerializedName("Srno")
        private long srno = 0;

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

        public String getMonthName() {
            return monthName;
        }

        public void setMonthName(String monthName) {
            this.monthName = monthName;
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
    }
}
