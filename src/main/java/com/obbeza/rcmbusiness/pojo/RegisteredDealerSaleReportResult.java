/*
 * Gson-annotated model for a report of sales to registered dealers, wrapping a list of per-invoice
 * rows in the same envelope of status strings used by the purchase report model. Rows come from
 * the "SaleToRegisteredDealerList" array inside "Data". Several JSON keys contain spaces, and only
 * the annotations tie them to Java fields. Accessors only read and write fields.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Envelope for the response; its Data class is its own nested type, separate from the one in
 * PurchaseRegTaxReportResult.
 */
public class  RegisteredDealerSaleReportResult {
    /**
     * One invoice row holding the party name, GST number, state, invoice classification and split
     * tax amounts.
     */
    public class RegisteredDealerSale{

        @SerializedName("P_Name")
        private String PName="";

        public String getBill_no() {
            return Bill_no;
        }

        public void setBill_no(String bill_no) {
            Bill_no = bill_no;
        }

        /**
         * The bill number is a String here, while the purchase report models bill numbers as long.
         */
        @SerializedName("Bill_no")
        private String Bill_no="";

        public String getBill_Date() {
            return Bill_Date;
        }

        public void setBill_Date(String bill_Date) {
            Bill_Date = bill_Date;
        }

        @SerializedName("Bill_Date")
        private String Bill_Date="";

        /**
         * A double, so fractional bill values are kept, unlike the long bill values in the
         * purchase report.
         */
        @SerializedName("Bill_value")
        private double Bill_value=0;


        public String getPName() {
            return PName;
        }

        public void setPName(String PName) {
            this.PName = PName;
        }

        public String getGst_No() {
            return Gst_No;
        }

        public void setGst_No(String gst_No) {
            Gst_No = gst_No;
        }

        @SerializedName("Gst_No")
        private String Gst_No="";

        public double getBill_value() {
            return Bill_value;
        }

        public void setBill_value(double bill_value) {
            Bill_value = bill_value;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        /**
         * Lowercase "state" key; every other key in this row starts with a capital letter.
         */
        @SerializedName("state")
        private String State="";

        public String getReverseCharge() {
            return ReverseCharge;
        }

        public void setReverseCharge(String reverseCharge) {
            ReverseCharge = reverseCharge;
        }

        /**
         * The JSON key contains a space, which only the annotation can express, and "Invoice Type"
         * below works the same way.
         */
        @SerializedName("Reverse Charge")
        private String ReverseCharge="";


        public String getInvoice_Type() {
            return Invoice_Type;
        }

        public void setInvoice_Type(String invoice_Type) {
            Invoice_Type = invoice_Type;
        }

        @SerializedName("Invoice Type")
        private String Invoice_Type="";

        /**
         * IGST, CGST and SGST are separate doubles that this class never combines; any total is
         * left to the caller.
         */
        public double getIGST() {
            return IGST;
        }

        public void setIGST(double IGST) {
            this.IGST = IGST;
        }

        @SerializedName("IGST")
        private double IGST=0;

        public double getCGST() {
            return CGST;
        }

        public void setCGST(double CGST) {
            this.CGST = CGST;
        }

        @SerializedName("CGST")
        private double CGST=0;

        public double getSGST() {
            return SGST;
        }

        public void setSGST(double SGST) {
            this.SGST = SGST;
        }

        @SerializedName("SGST")
        private double SGST=0;

        public double getTaxable_Value() {
            return Taxable_Value;
        }

        public void setTaxable_Value(double taxable_Value) {
            Taxable_Value = taxable_Value;
        }

        /**
         * Also a spaced key, "Taxable Value"; the Java name replaces the space with an underscore.
         */
        @SerializedName("Taxable Value")
        private double Taxable_Value=0;
    }
    public class Data {
        /**
         * The blank line below does not matter: the annotation still applies to the next field,
         * mapping the "SaleToRegisteredDealerList" key onto a Java field with a different name.
         */
        @SerializedName("SaleToRegisteredDealerList")

        private ArrayList<RegisteredDealerSale> registeredDealerSaleList = new ArrayList<>();

        /**
         * Returns the live list, not a copy.
         */
        public ArrayList<RegisteredDealerSale> getRegisteredDealerSaleList() {
            return registeredDealerSaleList;
        }

        public void setRegisteredDealerSaleList(ArrayList<RegisteredDealerSale> registeredDealerSaleList) {
            this.registeredDealerSaleList = registeredDealerSaleList;
        }
    }
    @SerializedName("Status")
    private String Status = "";
    @SerializedName("AppVersion")
    private String AppVersion = "";
    /**
     * Null until setData is called or a "Data" key is read, so getData can return null.
     */
    @SerializedName("Data")
    private Data data;
    public String getAppVersion() {return AppVersion;}
    public void setAppVersion(String appVersion) {AppVersion = appVersion;}
    @SerializedName("Login")
    private String Login = "";
    @SerializedName("Message")
    private String Message = "";
    @SerializedName("AppStop")
    private String AppStop = "";
    public String getAppStop() {return AppStop;}
    public void setAppStop(String appStop) {AppStop = appStop;}

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getLogin() {
        return Login;
    }

    public void setLogin(String login) {
        Login = login;
    }

    public String getStatus() {

        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
