/*
 * Holds a decoded JSON reply that reports whether a renovation entry exists, mapped by Gson
 * through the SerializedName keys. The outer envelope carries status, message, login, app
 * version/stop and two response strings. A nested Data holds a single boolean flag.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

public class WWRExistResult {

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
     * Null when the reply has no "Data" key, so check it before reading the renovation flag.
     */
    @SerializedName("Data")
    private Data data;

    @SerializedName("responseNormal")
    private String responseNormal;

    /**
     * These five strings default to "", so an omitted key reads as empty; response and
     * responseNormal have no default and read as null.
     */
    @SerializedName("Login")
    private String login="";

    @SerializedName("Message")
    private String message="";

    @SerializedName("Status")
    private String status="";

    @SerializedName("AppVersion")
    private String AppVersion="";

    @SerializedName("AppStop")
    private String AppStop="";

    @SerializedName("response")
    private String response;

    /**
     * Inner holder for the one flag sent under "Data".
     */
    public class Data {

        /**
         * False when the key is missing, which is indistinguishable from an explicit false.
         */
        @SerializedName("renovation")
        private boolean renovation;

        /**
         * The accessor names say RenovationExist, but the JSON key and field are "renovation";
         * renaming the field without keeping the annotation would stop it being filled.
         */
        public boolean getRenovationExist() {
            return renovation;
        }

        public void setRenovationExist(boolean renovationExist) {
            this.renovation = renovationExist;
        }
    }
}
