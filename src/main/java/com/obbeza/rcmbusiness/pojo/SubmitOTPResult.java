package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the display wall product bill's OTP and mobile number requests; the screen reads
 * only the envelope "Status".
 */
public class SubmitOTPResult {
    @SerializedName("Status")
    private String status = "";

    public String getStatus() {
        return status;
    }
}
