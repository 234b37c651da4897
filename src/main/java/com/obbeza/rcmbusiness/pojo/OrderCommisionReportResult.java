/*
 * Describes the JSON reply of a commission summary report for Gson, with each field tied to its
 * JSON key by @SerializedName. The outer object carries the status, message, login, app-version
 * and app-stop strings and one Data object. Data holds VAT totals and a list of
 * HyperLclCommSummaryList rows, each giving a store's sales, commission and billed orders for a
 * month. The data field has no initializer and so is null until set. Every other field starts as
 * an empty string, zero or an empty list.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderCommisionReportResult {


    /**
     * Left null until it is set, so getData() must be checked before reading the summary rows or
     * VAT figures.
     */
    @SerializedName("Data")
    private Data data;

    /**
     * Envelope strings default to an empty string, so their getters do not return null on an
     * instance created with new unless null is set explicitly.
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
     * A non-static inner class holding the summary body; instances belong to an enclosing
     * OrderCommisionReportResult.
     */
    public class Data {
        @SerializedName("HyperLclCommSummaryList")
        private ArrayList<HyperLclCommSummaryList> commision = new ArrayList<>();

        @SerializedName("Open")
        private double open = 0;

        /**
         * The annotation carries the spaced key "VAT Paid", which no Java identifier can spell;
         * the key string, not the field name, decides what gets filled.
         */
        @SerializedName("VAT Paid")
        private double vATPaid = 0;

        @SerializedName("VAT Collect")
        private double vATCollect = 0;

        /**
         * Kept as text while Open and the VAT amounts are doubles, so it cannot be summed with
         * them without parsing.
         */
        @SerializedName("Net Vat Payble")
        private String netVatPayble = "";

        @SerializedName("Note")
        private String note = "";

        // Getter Methods

        public ArrayList<HyperLclCommSummaryList> getCommision() {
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

        public void setCommision(ArrayList<HyperLclCommSummaryList> commisions) {
            // Assigns the given list reference directly, so the caller and this Data share one
            // list afterward.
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
     * One summary row per store and month; unlike the detail row it has an "ORDER BILLED" count
     * and no rate or sale group.
     */
    public class HyperLclCommSummaryList {
        @SerializedName("Fyear")
        private String fyear = "";

        @SerializedName("Mon")
        private String month = "";

        /**
         * Stored as a double, so a code of 57 prints as "57.0" when concatenated into a string.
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
         * The key "ORDER BILLED" contains a space and uppercase letters and must match the reply
         * exactly for this field to be filled; otherwise it stays 0.
         */
        @SerializedName("ORDER BILLED")
        private double orderbilled = 0;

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

        public double getOrderbilled() {
            return orderbilled;
        }

        public double getSaleAmt() {
            return saleAmt;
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

        public void setOrderbilled(double orderbilled) {
            this.orderbilled = orderbilled;
        }

        public void setSaleAmt(double saleAmt) {
            this.saleAmt = saleAmt;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }
    }

}
