/*
 * Describes the JSON reply of a commission detail report so that Gson can map each JSON key to a
 * field through @SerializedName. The outer object holds the reply envelope (status, message,
 * login, app-version and app-stop strings) and one Data object. Data holds report-wide VAT figures
 * and a list of HyperLclCommDetailList rows, one per store and month. A caller reaches a row by
 * calling getData() and then getCommision(). Because data has no initializer, getData() returns
 * null until a value is set, so that call chain needs a null check first.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderCommisionDetailReportResult {

    /**
     * The nested "Data" object is the only reference field here without a default, so it stays
     * null until it is set, unlike the envelope strings below.
     */
    @SerializedName("Data")
    private Data data;

    /**
     * Each envelope string starts as an empty string rather than null, so on an instance created
     * with new its getter returns "" until something replaces it.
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

    // Getter Methods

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

    // Setter Methods

    public void setAppStop(String AppStop) {
        this.AppStop = AppStop;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }

    public void setData(Data DataObject) {
        this.data = DataObject;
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
     * A non-static inner class, so each instance is tied to an enclosing
     * OrderCommisionDetailReportResult instance; it carries the report body: the commission rows
     * plus the VAT totals.
     */
    public class Data {
        @SerializedName("HyperLclCommDetailList")
        private ArrayList<HyperLclCommDetailList> commision = new ArrayList<>();

        @SerializedName("Open")
        private double open = 0;

        /**
         * Keys such as "VAT Paid" contain spaces and cannot be Java identifiers, so the exact key
         * lives only in the annotation; the field may be renamed, but editing the string stops the
         * value from being filled.
         */
        @SerializedName("VAT Paid")
        private double vATPaid = 0;

        @SerializedName("VAT Collect")
        private double vATCollect = 0;

        /**
         * Unlike Open and the two VAT amounts, this figure is read as text, so a caller must parse
         * it before using it in arithmetic.
         */
        @SerializedName("Net Vat Payble")
        private String netVatPayble = "";

        @SerializedName("Note")
        private String note = "";

        // Getter Methods

        public ArrayList<HyperLclCommDetailList> getCommision() {
            return commision;
        }

        public String getNetVatPayble() {
            return netVatPayble;
        }

        public String getNote() {
            return note;
        }

        public double getOpen() {
            return open;
        }

        public double getVATCollect() {
            return vATCollect;
        }

        public double getVATPaid() {
            return vATPaid;
        }

        // Setter Methods

        public void setCommision(ArrayList<HyperLclCommDetailList> commisions) {
            // Stores the caller's list reference itself rather than a copy, so later changes to
            // that list also show through getCommision().
            this.commision = commisions;
        }

        public void setNetVatPayble(String netVatPayble) {
            this.netVatPayble = netVatPayble;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setOpen(double open) {
            this.open = open;
        }

        public void setVATCollect(double vATCollect) {
            this.vATCollect = vATCollect;
        }

        public void setVATPaid(double vATPaid) {
            this.vATPaid = vATPaid;
        }
    }

    /**
     * One detail row: financial year, month, store code and name, sale amount, commission, rate
     * and sale group, each filled from the key named in its annotation.
     */
    public class HyperLclCommDetailList {
        @SerializedName("Fyear")
        private String fyear = "";

        @SerializedName("Mon")
        private String month = "";

        /**
         * Code is held as a double, so a JSON value of 1023 reads back as 1023.0, and string
         * concatenation prints "1023.0".
         */
        @SerializedName("Code")
        private double code = 0;

        @SerializedName("Store Name")
        private String storename = "";

        @SerializedName("Sale Amount")
        private double saleAmt = 0;

        @SerializedName("Commission")
        private double commision = 0;

        /**
         * Nothing here derives or checks Commission from Sale Amount and Rate; each is whatever
         * value was set or parsed.
         */
        @SerializedName("Rate")
        private double rate = 0;

        @SerializedName("SaleGroup")
        private String salegroup = "";

        // Getter Methods

        public double getCode() {
            return code;
        }

        public double getCommision() {
            return commision;
        }

        public String getFyear() {
            return fyear;
        }

        public String getMonth() {
            return month;
        }

        public double getRate() {
            return rate;
        }

        public double getSaleAmt() {
            return saleAmt;
        }

        public String getSalegroup() {
            return salegroup;
        }

        public String getStorename() {
            return storename;
        }

        // Setter Methods

        public void setCode(double code) {
            this.code = code;
        }

        public void setCommision(double commision) {
            this.commision = commision;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setSaleAmt(double saleAmt) {
            this.saleAmt = saleAmt;
        }

        public void setSalegroup(String salegroup) {
            this.salegroup = salegroup;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }
    }

}
