/*
 * Gson maps a server reply onto this class, holding only the top-level fields: status, message,
 * login, the app flags and two free-text strings. The nested Data type declares no fields, so
 * anything under "Data" is read into an empty object and its contents are lost.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

public class CommonResponseResult {
    @SerializedName("AppStop")
    private String AppStop = "";
    @SerializedName("Data")
    private Data data;
    @SerializedName("Status")
    private String status = "";
    /**
     * Unlike the other strings, this one and responseNormal have no initializer. They stay null
     * when the JSON omits "response" or "responseNormal".
     */
    @SerializedName("response")
    private String response;
    @SerializedName("responseNormal")
    private String responseNormal;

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

    /**
     * Declares no fields, so getData can show only whether "Data" was present, never what it held.
     */
    public class Data {
    }
}
