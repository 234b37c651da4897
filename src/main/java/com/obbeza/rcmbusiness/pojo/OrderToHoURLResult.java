/*
 * Describes a Gson reply that carries one URL inside a Data object, next to the usual status,
 * message, login, app-version and app-stop strings. Callers read the URL by calling getData() and
 * then getURL(), after checking that data is not null.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

public class OrderToHoURLResult {

    /**
     * Has no initializer, so it stays null until set, and getData().getURL() needs a null check
     * first.
     */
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

    public void setAppStop(String AppStop) {
        this.AppStop = AppStop;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data DataObject) {
        this.data = DataObject;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public class Data {



        /**
         * Starts as an empty string, so getURL() returns "" rather than null until a value is set
         * or parsed.
         */
        @SerializedName("URL")
        private String URL = "";

        // Getter Methods

        public String getURL() {
            return URL;
        }

        // Setter Methods

        public void setURL(String URL) {
            this.URL = URL;
        }
    }
}
