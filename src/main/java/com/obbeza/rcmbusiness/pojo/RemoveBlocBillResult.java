package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Result of removing stock blocks and of the removal PDF request: the common envelope, with the
 * PDF address under "Data"."Pdf".
 */
public class RemoveBlocBillResult {
    @SerializedName("Status")
    private String status = "";
    @SerializedName("Message")
    private String message = "";
    @SerializedName("Data")
    private Data data;

    public class Data {
        @SerializedName("Pdf")
        private String pdf = "";

        public String getPdf() {
            return pdf;
        }
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
