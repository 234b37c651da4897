package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a bill save: its status code and the message to show.
 */
public class BillBean {
    @SerializedName("Status")
    private String status = "";
    @SerializedName("StatusCode")
    private String statusCode = "";
    @SerializedName("Message")
    private String p_error = "";

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getP_error() {
        return p_error;
    }
}
