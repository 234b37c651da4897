/*
 * Gson maps a JSON object onto GSTSummary using the @SerializedName keys. The object has the five
 * top-level text fields plus a "Data" object whose "SaleGstSummaryList" array becomes SaleDetail
 * rows. Each row holds a name, a nature label, values keyed CGST, SGST and IGST, a taxable value,
 * the matching three amount fields and a cess, all read from exact keys, some of which contain
 * spaces. SaleDetailNature pairs a nature string with its own list of SaleDetail rows; no field in
 * this class holds one, so it is filled only by code that builds it. Fields are written by
 * reflection, so the accessors serve app code only.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GSTSummary {
    @SerializedName("AppStop")
    private String AppStop = "";
    /**
     * Null when "Data" is missing or null in the JSON, so getData().getSaleDetail() needs a null
     * check on getData() first.
     */
    @SerializedName("Data")
    private Data data;
    @SerializedName("AppVersion")
    private String AppVersion = "";
    /**
     * Has no initializer, so it stays null when the key is absent; the same holds for status and
     * login below.
     */
    @SerializedName("Message")
    private String message;
    @SerializedName("Status")
    private String status;
    @SerializedName("Login")
    private String login;

    public GSTSummary() {
    }

    /**
     * @return The data
     */
    public Data getData() {
        return data;
    }

    /**
     * @param data The Data
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The Message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The Status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The login
     */
    public String getLogin() {
        return login;
    }

    /**
     * @param login The Login
     */
    public void setLogin(String login) {
        this.login = login;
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

    /**
     * Inner class tied to a GSTSummary instance. Its list starts empty when Data is built through
     * its constructor.
     */
    public class Data {
        @SerializedName("SaleGstSummaryList")
        private ArrayList<SaleDetail> saleDetail = new ArrayList<SaleDetail>();

        /**
         * Returns the live list, not a copy, so changes made by the caller show up in this Data.
         */
        public ArrayList<SaleDetail> getSaleDetail() {
            return saleDetail;
        }

        public void setSaleDetail(ArrayList<SaleDetail> saleDetail) {
            this.saleDetail = saleDetail;
        }
    }

    public class SaleDetailNature {
        private String nature = "";
        /**
         * Starts as an empty list, so getSaleDetail() on a new holder returns an empty list rather
         * than null until setSaleDetail replaces it.
         */
        private ArrayList<SaleDetail> saleDetail = new ArrayList<SaleDetail>();

        public ArrayList<SaleDetail> getSaleDetail() {
            return saleDetail;
        }

        public void setSaleDetail(ArrayList<SaleDetail> saleDetail) {
            this.saleDetail = saleDetail;
        }

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }
    }

    /**
     * One entry of the "SaleGstSummaryList" array. The keys "Puc Name", "Taxable Value" and the
     * "... Amount" keys contain spaces and must match the JSON exactly.
     */
    public class SaleDetail {
        @SerializedName("Puc Name")
        private String pucName = "";
        /**
         * Read from the JSON key "Nature" with a capital N; the SaleDetailNature holder keeps a
         * separate nature value of its own.
         */
        @SerializedName("Nature")
        private String nature = "";
        @SerializedName("CGST")
        private double cGST = 0.0;
        @SerializedName("SGST")
        private double sGST = 0.0;
        @SerializedName("IGST")
        private double iGST = 0.0;
        @SerializedName("Taxable Value")
        private double taxableValue = 0.0;
        @SerializedName("CGST Amount")
        private double cGSTAmount = 0.0;
        @SerializedName("SGST Amount")
        private double sGSTAmount = 0.0;
        @SerializedName("IGST Amount")
        private double iGSTAmount = 0.0;
        @SerializedName("Cess")
        private double Cess = 0.0;

        public double getCess() {
            return Cess;
        }

        public void setCess(double Cess) {
            this.Cess = Cess;
        }

        /**
         * Lets app code build a row by hand; every numeric field then starts at 0.0 and both
         * strings start empty.
         */
        public SaleDetail() {
        }

        /**
         * @return The pucName
         */
        public String getPucName() {
            return pucName;
        }

        /**
         * @param pucName The Puc Name
         */
        public void setPucName(String pucName) {
            this.pucName = pucName;
        }

        /**
         * @return The nature
         */
        public String getNature() {
            return nature;
        }

        /**
         * @param nature The nature
         */
        public void setNature(String nature) {
            this.nature = nature;
        }

        /**
         * @return The cGST
         */
        public double getCGST() {
            return cGST;
        }

        /**
         * @param cGST The CGST
         */
        public void setCGST(double cGST) {
            this.cGST = cGST;
        }

        /**
         * @return The sGST
         */
        public double getSGST() {
            return sGST;
        }

        /**
         * @param sGST The SGST
         */
        public void setSGST(double sGST) {
            this.sGST = sGST;
        }

        /**
         * @return The iGST
         */
        public double getIGST() {
            return iGST;
        }

        /**
         * @param iGST The IGST
         */
        public void setIGST(double iGST) {
            this.iGST = iGST;
        }

        /**
         * @return The taxableValue
         */
        public double getTaxableValue() {
            return taxableValue;
        }

        /**
         * @param taxableValue The TaxableValue
         */
        public void setTaxableValue(double taxableValue) {
            this.taxableValue = taxableValue;
        }

        /**
         * @return The cGSTAmount
         */
        public double getCGSTAmount() {
            return cGSTAmount;
        }

        /**
         * @param cGSTAmount The CGST Amount
         */
        public void setCGSTAmount(double cGSTAmount) {
            this.cGSTAmount = cGSTAmount;
        }

        /**
         * @return The sGSTAmount
         */
        public double getSGSTAmount() {
            return sGSTAmount;
        }

        /**
         * @param sGSTAmount The SGST Amount
         */
        public void setSGSTAmount(double sGSTAmount) {
            this.sGSTAmount = sGSTAmount;
        }

        /**
         * @return The iGSTAmount
         */
        public double getIGSTAmount() {
            return iGSTAmount;
        }

        /**
         * @param iGSTAmount The IGST Amount
         */
        public void setIGSTAmount(double iGSTAmount) {
            this.iGSTAmount = iGSTAmount;
        }
    }

}
