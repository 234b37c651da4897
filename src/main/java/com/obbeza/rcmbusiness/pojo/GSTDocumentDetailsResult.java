/*
 * Holds a Gson-parsed reply whose "Data" object carries a "GSTDocumentDetailsList" array. Each row
 * has a description, start and end serial strings, a total invoice figure and a cancelled count.
 * Top-level status strings default to empty, and data is null when the "Data" key is absent, so
 * callers check getData() before reading the list.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GSTDocumentDetailsResult {
    @SerializedName("AppStop")
    private String AppStop="";
    @SerializedName("Status")
    private String status="";
    @SerializedName("AppVersion")
    private String AppVersion="";
    @SerializedName("Login")
    private String login="";
    @SerializedName("Message")
    private String message="";
    @SerializedName("Data")
    private Data data;

    public class GSTDocumentDetails{
        @SerializedName("Description")
        private String Description="";
        /**
         * Start and end serial numbers are kept as strings, so values with letters or leading
         * zeros survive as sent; comparing them as numbers needs parsing by the caller.
         */
        @SerializedName("Str_Sr_no")
        private String Str_Sr_no="";
        @SerializedName("End_Sr_no")
        private String End_Sr_no="";
        /**
         * Total_Invoice is read into a double but cancelled into a long, so a fractional total is
         * kept while a fractional "cancelled" value fails the parse.
         */
        @SerializedName("Total_Invoice")
        private double TotalInvoice=0.0;
        /**
         * The key is lowercase "cancelled" while the other keys start with a capital; Gson's match
         * is case-sensitive, so a JSON key spelled "Cancelled" would not reach this field.
         */
        @SerializedName("cancelled")
        private long Cancelled=0;

        public String getDescription() {
            return Description;
        }

        public String getStrSrNo() {
            return Str_Sr_no;
        }

        public String getEndSrNo() {
            return End_Sr_no;
        }

        public double getTotalInvoice() {
            return TotalInvoice;
        }

        public long getCancelled() {
            return Cancelled;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setStrSrNo(String str_Sr_no) {
            Str_Sr_no = str_Sr_no;
        }

        public void setEndSrNo(String end_Sr_no) {
            End_Sr_no = end_Sr_no;
        }

        public void setTotalInvoice(double totalInvoice) {
            TotalInvoice = totalInvoice;
        }

        public void setCancelled(long cancelled) {
            Cancelled = cancelled;
        }
    }

    public class Data {
        @SerializedName("GSTDocumentDetailsList")
        private ArrayList<GSTDocumentDetails> gstDocumentDetailsArrayList = new ArrayList<>();

        public ArrayList<GSTDocumentDetails> getGstDocumentDetails() {
            return gstDocumentDetailsArrayList;
        }

        public void setGstDocumentDetails(ArrayList<GSTDocumentDetails> gstDocumentDetailsArrayList) {
            // Stores the caller's list reference itself, so later changes to that list show up
            // through getGstDocumentDetails().
            this.gstDocumentDetailsArrayList =gstDocumentDetailsArrayList;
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
