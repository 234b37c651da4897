/*
 * Holds the response to an online-order cancel OTP request, with the same shape and JSON keys as
 * OTPResult: top-level status strings plus a Data object holding only the OTP text. Data is a
 * non-static inner class, so each instance refers to an enclosing result object.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

public class OnlineOrderCancelOTPResult {
    @SerializedName("Data")
    private Data data;
    @SerializedName("AppStop")
    private String AppStop = "";
    @SerializedName("Status")
    private String status = "";
    @SerializedName("AppVersion")
    private String AppVersion = "";
    @SerializedName("Login")
    private String login = "";
    @SerializedName("Message")
    private String message = "";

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

    public class Data{
        @SerializedName("OTP")
        private String otp = "";

        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }
    }
}
