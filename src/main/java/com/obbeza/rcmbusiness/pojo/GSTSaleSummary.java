/*
 * Gson maps a JSON object onto GSTSaleSummary using the @SerializedName keys. The object has five
 * top-level text fields plus a "Data" object whose "GSTSaleList" array becomes a list of
 * SaleDetail rows. Gson writes the fields directly by reflection, so the getters and setters are
 * for the rest of the app and play no part in parsing. The outer object is built through its
 * no-argument constructor, so AppStop and AppVersion stay empty strings when their keys are
 * missing, while message, status and login stay null. Callers reach the rows through
 * getData().getSaleDetail() and must check getData() for null first.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GSTSaleSummary {
    @SerializedName("AppStop")
    private String AppStop = "";
    /**
     * Null when the JSON has no "Data" key or sets it to null; nothing in this class substitutes
     * an empty Data.
     */
    @SerializedName("Data")
    private Data data;
    @SerializedName("AppVersion")
    private String AppVersion = "";
    /**
     * Unlike AppStop and AppVersion, this field and the two below have no initializer, so each
     * stays null when its key is absent.
     */
    @SerializedName("Message")
    private String message;
    @SerializedName("Status")
    private String status;
    @SerializedName("Login")
    private String login;

    public GSTSaleSummary() {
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
     * This is a non-static inner class, so each Data is tied to a GSTSaleSummary instance. Code
     * outside the class must create one as outer.new Data().
     */
    public class Data {
        @SerializedName("GSTSaleList")
        private ArrayList<SaleDetail> saleDetail = new ArrayList<SaleDetail>();

        /**
         * Returns the live list rather than a copy, so adding or removing rows through it changes
         * this Data.
         */
        public ArrayList<SaleDetail> getSaleDetail() {
            return saleDetail;
        }

        public void setSaleDetail(ArrayList<SaleDetail> saleDetail) {
            this.saleDetail = saleDetail;
        }
    }
    /**
     * One entry of the "GSTSaleList" array. Each key must match the JSON exactly, including its
     * spaces and capitals, or that field is not filled from the JSON.
     */
    public class SaleDetail {
        @SerializedName("Place of Supply")
        private String placeOfSupply = "";
        @SerializedName("CGST")
        private double cGST = 0.0;
        @SerializedName("SGST")
        private double sGST = 0.0;
        @SerializedName("Taxable Value")
        private double taxableValue = 0.0;
        /**
         * Filled only from the exact key "GGST Amount" and exposed as getGGSTAmount() and
         * setGGSTAmount().
         */
        @SerializedName("GGST Amount")
        private double gGSTAmount = 0.0;
        @SerializedName("SGST Amount")
        private double sGSTAmount = 0.0;
        @SerializedName("Cess")
        private double Cess = 0.0;

        public double getCess() {
            return Cess;
        }

        public void setCess(double Cess) {
            this.Cess = Cess;
        }

        /**
         * Lets app code build a row by hand; all amounts then start at 0.0 and placeOfSupply at an
         * empty string.
         */
        public SaleDetail() {
        }

        /**
         * @return The placeOfSupply
         */
        public String getPlaceOfSupply() {
            return placeOfSupply;
        }

        /**
         * @param placeOfSupply The placeOfSupply
         */
        public void setPlaceOfSupply(String placeOfSupply) {
            this.placeOfSupply = placeOfSupply;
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
         * @return The gGSTAmount
         */
        public double getGGSTAmount() {
            return gGSTAmount;
        }

        /**
         * @param gGSTAmount The GGST Amount
         */
        public void setGGSTAmount(double gGSTAmount) {
            this.gGSTAmount = gGSTAmount;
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
    }

}
