/*
 * Holds a Gson-parsed reply whose "Data" object carries a "GSTPurchaseList" array of purchase
 * invoice rows. Each row has an invoice number and date, a supplier, a GST number and a bill
 * value. It also has CGST, SGST and IGST values with matching amount values, a taxable amount and
 * cess. Nothing here computes or cross-checks these figures; each is taken as sent. Status, Login
 * and Message have no default and stay null if absent, and data is null without a "Data" key.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GSTPurchaseSummary {
    @SerializedName("Data")
    private Data data;
    @SerializedName("Status")
    private String status;
    @SerializedName("AppVersion")
    private String AppVersion="";
    @SerializedName("Login")
    private String login;
    @SerializedName("Message")
    private String message;
    @SerializedName("AppStop")
    private String AppStop="";

    /**
     * This SaleDetail is its own type, distinct from GSTCompositReportResult.SaleDetail despite
     * the shared simple name, so code outside must qualify it as GSTPurchaseSummary.SaleDetail.
     */
    public class SaleDetail {
        /**
         * Keys such as "Invoice No" and "Bill Value" contain spaces and must match the JSON
         * exactly, including case.
         */
        @SerializedName("Invoice No")
        private String invoiceNo="";
        @SerializedName("Invoice Date")
        private String invoiceDate="";
        @SerializedName("Supplier")
        private String supplier="";;
        @SerializedName("GST No")
        private String gSTNo="";;
        @SerializedName("Bill Value")
        private double billValue= 0.0;
        /**
         * The plain "CGST", "SGST" and "IGST" keys and the matching "... Amount" keys are separate
         * fields, and nothing here derives one from the other.
         */
        @SerializedName("CGST")
        private double cGST= 0.0;
        @SerializedName("SGST")
        private double sGST= 0.0;
        @SerializedName("IGST")
        private double iGST= 0.0;
        @SerializedName("Taxable Amount")
        private double taxableAmount= 0.0;
        @SerializedName("CGST Amount")
        private double cGSTAmount= 0.0;
        @SerializedName("SGST Amount")
        private double sGSTAmount= 0.0;
        @SerializedName("IGST Amount")
        private double iGSTAmount= 0.0;
        /**
         * Cess is a single value, unlike the three tax fields above, which each come as a pair.
         */
        @SerializedName("Cess")
        private double Cess= 0.0;

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getGSTNo() {
            return gSTNo;
        }

        /**
         * The bill value arrives separately from the taxable and tax amounts, so any check that
         * they add up is left to the caller.
         */
        public double getBillValue() {
            return billValue;
        }

        public double getCGST() {
            return cGST;
        }

        public double getSGST() {
            return sGST;
        }

        public double getIGST() {
            return iGST;
        }

        public double getTaxableAmount() {
            return taxableAmount;
        }

        public double getCGSTAmount() {
            return cGSTAmount;
        }

        public double getSGSTAmount() {
            return sGSTAmount;
        }

        public double getIGSTAmount() {
            return iGSTAmount;
        }

        public double getCess() {
            return Cess;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public void setInvoiceDate(String invoiceDate) {
            this.invoiceDate = invoiceDate;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public void setGSTNo(String gSTNo) {
            this.gSTNo = gSTNo;
        }

        public void setBillValue(double billValue) {
            this.billValue = billValue;
        }

        /**
         * The parameter CGST differs in case from the field cGST, so the bare cGST is the field;
         * the same pattern repeats in the setters below.
         */
        public void setCGST(double CGST) {
            cGST = CGST;
        }

        public void setSGST(double SGST) {
            sGST = SGST;
        }

        public void setIGST(double IGST) {
            iGST = IGST;
        }

        public void setTaxableAmount(double taxableAmount) {
            this.taxableAmount = taxableAmount;
        }

        public void setCGSTAmount(double CGSTAmount) {
            cGSTAmount = CGSTAmount;
        }

        public void setSGSTAmount(double SGSTAmount) {
            sGSTAmount = SGSTAmount;
        }

        public void setIGSTAmount(double IGSTAmount) {
            iGSTAmount = IGSTAmount;
        }

        public void setCess(double cess) {
            Cess = cess;
        }
    }

    public class Data {
        /**
         * Rows come from "GSTPurchaseList", and getSaleDetail() hands back this same list object,
         * so callers that modify it modify this Data.
         */
        @SerializedName("GSTPurchaseList")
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
