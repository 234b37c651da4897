package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the display wall bill's OTP and mobile number requests: the common envelope with a
 * single "Result" text under "Data".
 */
public class BasicResult {
    @SerializedName("Status")
    private String status = "";
    @SerializedName("Data")
    private Data data;
    @SerializedName("Message")
    private String message = "";

    public class Data {
        @SerializedName("Result")
        private String result = "";

        public String getResult() {
            return result;
        }
    }

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
