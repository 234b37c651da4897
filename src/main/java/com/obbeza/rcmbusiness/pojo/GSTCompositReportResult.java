/*
 * Holds a Gson-parsed reply whose "Data" object carries a "SaleGSTCompositSummaryList" array. Each
 * row has a month label, a numeric PUC code and name, a taxable amount and a nature string. The
 * status strings default to empty, while data has no default and is null when "Data" is missing.
 * Field order here does not matter, since Gson matches by key name.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GSTCompositReportResult {
    @SerializedName("Data")
    private Data data;
    @SerializedName("Status")
    private String status="";
    @SerializedName("AppVersion")
    private String AppVersion="";
    @SerializedName("Login")
    private String login="";
    @SerializedName("Message")
    private String message="";
    @SerializedName("AppStop")
    private String AppStop="";

    public class SaleDetail {
        @SerializedName("MONTH")
        private String MONTH="";
        @SerializedName("PUC Code")
        private long pucCode=0;
        @SerializedName("PUC Name")
        private String pucName="";
        @SerializedName("Taxable Amount")
        private double taxableAmount=0.0;
        @SerializedName("Nature")
        private String nature="";

        /**
         * The getter keeps the all-caps name MONTH; the value is whatever string the JSON sends,
         * with no parsing.
         */
        public String getMONTH() {
            return MONTH;
        }

        public long getPUCCode() {
            return pucCode;
        }

        public String getPUCName() {
            return pucName;
        }

        public double getTaxableAmount() {
            return taxableAmount;
        }

        public String getNature() {
            return nature;
        }

        public void setMONTH(String MONTH) {
            this.MONTH = MONTH;
        }

        public void setPUCCode(long pucCode) {
            this.pucCode = pucCode;
        }

        public void setPUCName(String pucName) {
            this.pucName = pucName;
        }

        public void setTaxableAmount(double taxableAmount) {
            this.taxableAmount = taxableAmount;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }
    }

    public class Data {
        /**
         * SaleDetail rows are read from "SaleGSTCompositSummaryList", and getSaleDetail() returns
         * this same list object, so changes a caller makes to it change this Data.
         */
        @SerializedName("SaleGSTCompositSummaryList")
        private ArrayList<SaleDetail> saleDetail = new ArrayList<>();

        public ArrayList<SaleDetail> getSaleDetail() {
            return saleDetail;
        }

        public void setSaleDetail(ArrayList<SaleDetail> saleDetail) {
            this.saleDetail = saleDetail;
        }

    }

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

    public void setAppStop(String appStop) {
        AppStop = appStop;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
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
}
