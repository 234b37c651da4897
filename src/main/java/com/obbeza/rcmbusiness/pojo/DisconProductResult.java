package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the product notify list asked with status "D" (discontinued products).
 * DisconProduct_Activity reads its status and message; the rows come in Data (Params, ListDT).
 */
public class DisconProductResult {

    @SerializedName("Status")
    private boolean status;

    @SerializedName("Message")
    private String message = "";

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
