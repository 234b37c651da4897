/*
 * Gson maps a JSON object onto HSNSummary. The object has the top-level Status, Message, Login,
 * AppStop and AppVersion fields plus a "Data" object whose "SaleHsnSummaryList" array becomes
 * SaleDetail rows. Each row holds a code, a rate, a unit string, a whole-number quantity and
 * several amounts keyed by names with underscores or spaces. Fields are set by reflection through
 * the annotation strings, so renaming a Java field does not affect parsing, but changing an
 * annotation string stops that key from being read. Callers go through getData().getSaleDetail()
 * and must check getData() for null first.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HSNSummary {
    @SerializedName("AppStop")
    private String AppStop = "";
    /**
     * Null when "Data" is missing or null in the JSON.
     */
    @SerializedName("Data")
    private Data data;
    @SerializedName("AppVersion")
    private String AppVersion = "";
    /**
     * Has no initializer, so it stays null when the key is absent, as do status and login; AppStop
     * and AppVersion start as empty strings instead.
     */
    @SerializedName("Message")
    private String message;
    @SerializedName("Status")
    private String status;
    @SerializedName("Login")
    private String login;

    public HSNSummary() {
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
     * Inner class tied to an HSNSummary instance. Its list starts empty when built through its
     * constructor.
     */
    public class Data {
        @SerializedName("SaleHsnSummaryList")
        private ArrayList<SaleDetail> saleDetail = new ArrayList<SaleDetail>();

        public ArrayList<SaleDetail> getSaleDetail() {
            return saleDetail;
        }

        public void setSaleDetail(ArrayList<SaleDetail> saleDetail) {
            this.saleDetail = saleDetail;
        }
    }

    /**
     * One entry of "SaleHsnSummaryList". The keys mix underscores ("Hsn_Code", "GST_Rate") and
     * spaces ("Total Value", "Taxable Amount"), and each must be kept exactly as the JSON spells
     * it.
     */
    public class SaleDetail {
        @SerializedName("Hsn_Code")
        private String hsnCode = "";
        /**
         * A double, so a fractional rate such as 2.5 is kept as is. It is accessed through
         * getGSTRate and setGSTRate, whose names drop the underscore.
         */
        @SerializedName("GST_Rate")
        private double GST_Rate = 0.0;
        @SerializedName("UQC")
        private String UQC = "";
        /**
         * A long, so a fractional JSON value such as 1.5 makes Gson throw rather than truncate it.
         */
        @SerializedName("Quantity")
        private long quantity = 0;
        @SerializedName("Total Value")
        private double totalValue = 0.0;
        @SerializedName("Taxable Amount")
        private double taxableAmount = 0.0;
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
         * Lets app code build a row by hand; the numbers then start at 0 and both strings start
         * empty.
         */
        public SaleDetail() {
        }

        public String getUQC() {
            return UQC;
        }

        public void setUQC(String UQC) {
            this.UQC = UQC;
        }

        public long getQuantity() {
            return quantity;
        }

        public void setQuantity(long quantity) {
            this.quantity = quantity;
        }

        public double getTotalValue() {
            return totalValue;
        }

        public void setTotalValue(double totalValue) {
            this.totalValue = totalValue;
        }

        public double getTaxableAmount() {
            return taxableAmount;
        }

        public void setTaxableAmount(double taxableAmount) {
            this.taxableAmount = taxableAmount;
        }

        public double getCGSTAmount() {
            return cGSTAmount;
        }

        public void setCGSTAmount(double cGSTAmount) {
            this.cGSTAmount = cGSTAmount;
        }

        public double getSGSTAmount() {
            return sGSTAmount;
        }

        public void setSGSTAmount(double sGSTAmount) {
            this.sGSTAmount = sGSTAmount;
        }

        public double getIGSTAmount() {
            return iGSTAmount;
        }

        public void setIGSTAmount(double iGSTAmount) {
            this.iGSTAmount = iGSTAmount;
        }

        /**
         * @return The hsnCode
         */
        public String getHsnCode() {
            return hsnCode;
        }

        /**
         * @param hsnCode The Hsn Code
         */
        public void setHsnCode(String hsnCode) {
            this.hsnCode = hsnCode;
        }

        /**
         * @return The gSTRate
         */
        public double getGSTRate() {
            return GST_Rate;
        }

        /**
         * @param gSTRate The GST Rate
         */
        public void setGSTRate(double gSTRate) {
            this.GST_Rate = gSTRate;
        }
    }
}
