/*
 * Gson maps a JSON object onto GetDirectSellerOTPResult. The object has the top-level Status,
 * Message, Login, AppStop and AppVersion strings, all starting empty, plus a "Data" object that
 * holds only an "OTP" string. Callers read the value through getData().getOtp() after checking
 * getData() for null.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

public class GetDirectSellerOTPResult {
    @SerializedName("AppStop")
    private String AppStop = "";
    @SerializedName("Status")
    private String status = "";
    /**
     * Null when "Data" is missing or null in the JSON, so reading the OTP needs a null check here
     * first.
     */
    @SerializedName("Data")
    private Data data;
    @SerializedName("AppVersion")
    private String AppVersion = "";
    @SerializedName("Login")
    private String login = "";
    @SerializedName("Message")
    private String message = "";

    /**
     * Inner class tied to a result instance; its OTP starts as an empty string only when it is
     * built through its constructor.
     */
    public class Data {

        @SerializedName("OTP")
        private String otp = "";

        public Data() {
        }

        /**
         * @return The otp
         */
        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }
    }

    public GetDirectSellerOTPResult() {
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The data
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * @return The login
     */
    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAppStop() {
        return AppStop;
    }

    public void setAppStop(String AppStop) {
        this.AppStop = AppStop;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }
}
