/*
 * Maps a JSON response that lists sales returns onto Java objects through Gson @SerializedName
 * keys, using the same envelope fields as the detail result. Data holds the SaleReturnList array,
 * and each element becomes a Return carrying per-return totals. Callers go from getData() to
 * getSaleReturn() to the Return getters, and no method computes anything.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SalesReturnViewReportResult {
    /**
     * Has no initializer, so getData() is null when Data is missing; status, message and login are
     * likewise null by default, while AppVersion and AppStop start as empty strings.
     */
    @SerializedName("Data")
    private Data data;
    @SerializedName("AppVersion")
    private String AppVersion="";
    @SerializedName("AppStop")
    private String AppStop="";
    @SerializedName("Status")
    private String status;
    @SerializedName("Message")
    private String message;
    @SerializedName("Login")
    private String login;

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

    public class Data
    {
        /**
         * Bound to SaleReturnList, a different key from the detail result's SaleReturnDetailList;
         * getSaleReturn() hands back this list itself, so changes made through it alter this Data.
         */
        @SerializedName("SaleReturnList")
        private ArrayList<SalesReturnViewReportResult.Return> saleReturn=new ArrayList<>();

        public ArrayList<SalesReturnViewReportResult.Return> getSaleReturn() {
            return saleReturn;
        }

        public void setSaleReturn(ArrayList<SalesReturnViewReportResult.Return> saleReturn) {
            this.saleReturn = saleReturn;
        }
    }

    /**
     * One row per return. Its keys use forms such as GR_No, P_Code and Net_Amount, unlike the
     * Gr_no, P_code and Net_amount of the detail result, so a key spelled any other way leaves its
     * field unset.
     */
    public class Return
    {
        @SerializedName("GR_No")
        private long grNo=0;
        @SerializedName("Gr_Date")
        private String grDate="";
        @SerializedName("P_Code")
        private long pCode=0;
        @SerializedName("P_Name")
        private String pName="";
        @SerializedName("Tax_Type")
        private String taxType="";
        /**
         * Amount fields are doubles stored as sent; billValue is never recomputed, so with
         * netAmount 100.0, taxAmount 18.0 and otherTax 0.0 it still holds whatever Bill_Value
         * carried, not necessarily 118.0.
         */
        @SerializedName("Net_Amount")
        private double netAmount=0;
        @SerializedName("Tax_Amount")
        private double taxAmount=0;
        @SerializedName("Other_Tax")
        private double otherTax=0;
        @SerializedName("Bill_Value")
        private double billValue=0;
        @SerializedName("CreatedBy")
        private String createdBy="";
        /**
         * pointCode exists only in this class; the detail result has no Point_Code key.
         */
        @SerializedName("Point_Code")
        private long pointCode=0;
        /**
         * The Java field keeps the JSON spelling Bus_Vol, but callers reach it through getBusVol
         * and setBusVol.
         */
        @SerializedName("Bus_Vol")
        private double Bus_Vol=0;

        public double getBillValue() {
            return billValue;
        }

        public double getBusVol() {
            return Bus_Vol;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getGRDate() {
            return grDate;
        }

        public long getGRNo() {
            return grNo;
        }

        public double getNetAmount() {
            return netAmount;
        }

        public double getOtherTax() {
            return otherTax;
        }

        public long getPCode() {
            return pCode;
        }

        public String getPName() {
            return pName;
        }

        public long getPointCode() {
            return pointCode;
        }

        public double getTaxAmount() {
            return taxAmount;
        }

        public String getTaxType() {
            return taxType;
        }

        public void setBillValue(double billValue) {
            this.billValue = billValue;
        }

        /**
         * The parameter has the same name as the field Bus_Vol, so the this qualifier is what
         * makes the assignment reach the field instead of the parameter.
         */
        public void setBusVol(double Bus_Vol) {
            this.Bus_Vol = Bus_Vol;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setGRDate(String GRDate) {
            this.grDate = GRDate;
        }

        public void setGRNo(long GRNo) {
            this.grNo = GRNo;
        }

        public void setNetAmount(double netAmount) {
            this.netAmount = netAmount;
        }

        public void setOtherTax(double otherTax) {
            this.otherTax = otherTax;
        }

        public void setPCode(long PCode) {
            this.pCode = PCode;
        }

        public void setPName(String PName) {
            this.pName = PName;
        }

        public void setPointCode(long pointCode) {
            this.pointCode = pointCode;
        }

        public void setTaxAmount(double taxAmount) {
            this.taxAmount = taxAmount;
        }

        public void setTaxType(String taxType) {
            this.taxType = taxType;
        }
    }
}
