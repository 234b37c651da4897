/*
 * Gson model of the registered buyer lookup reply. Status and message are read through public
 * fields, and the buyer rows through getData.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Result of the registered buyer lookup (GETRegBuyerDetail). IsSuccess holds the envelope
 * "Status" ("True" reads as true) and statusMessage its "Message"; the buyer rows are under
 * "Data"."DirectSellerDetails".
 */
public class DirectSellerResponse {
    @SerializedName("Status")
    public boolean IsSuccess;
    @SerializedName("Message")
    public String statusMessage = "";
    @SerializedName("Data")
    private Data data;

    /**
     * Returns null when the reply has no "Data" object.
     */
    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("DirectSellerDetails")
        public ArrayList<DirectSellerDetail> DirectSellerDetails = new ArrayList<>();
    }

    public class DirectSellerDetail {
        @SerializedName("Distri_No")
        private String distriNo = "";
        @SerializedName("MobileNo")
        private String mobileNo = "";
        @SerializedName("BuyerName")
        private String buyerName = "";
        @SerializedName("Gst_No")
        private String gstNo = "";
        @SerializedName("Gst_Type")
        private String gstType = "";
        /**
         * The JSON key "PanNo" fills the field panid, which is read through getPanid.
         */
        @SerializedName("PanNo")
        private String panid = "";
        /**
         * The bill date stays the raw server string, and nothing in this class parses it.
         */
        @SerializedName("Billdt")
        private String billdt = "";

        public String getDistriNo() {
            return distriNo;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getGstNo() {
            return gstNo;
        }

        public String getGstType() {
            return gstType;
        }

        public String getPanid() {
            return panid;
        }

        public String getBilldt() {
            return billdt;
        }
    }
}
