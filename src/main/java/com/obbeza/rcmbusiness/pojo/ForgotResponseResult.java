/*
 * Holds a JSON reply that Gson fills by matching each @SerializedName key to a field. It carries
 * status strings, an optional Data object with an OTP value, and two raw response strings. Callers
 * read it through the getters after parsing; nothing here validates or links the fields.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

public class ForgotResponseResult {
    /**
     * Gson builds this class through its implicit no-argument constructor, so this initializer
     * runs and a reply with no "AppStop" key leaves the empty string instead of null.
     */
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
    /**
     * Unlike the status strings above, response and responseNormal have no initializer, so each
     * stays null when its lowercase key is absent.
     */
    @SerializedName("response")
    private String response;
    @SerializedName("responseNormal")
    private String responseNormal;

    /**
     * Data is a non-static inner class, so code that builds one by hand needs an enclosing
     * instance, as in result.new Data().
     */
    public class Data{
        @SerializedName("OTP")
        private String OTP;

        public String getOTP() {
            return OTP;
        }

        public void setOTP(String OTP) {
            this.OTP = OTP;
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

    public String getResponse() {
        return response;
    }

    public String getResponseNormal() {
        return responseNormal;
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

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResponseNormal(String responseNormal) {
        this.responseNormal = responseNormal;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
