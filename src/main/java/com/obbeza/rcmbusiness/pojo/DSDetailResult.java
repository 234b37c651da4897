/*
 * Gson maps a server reply onto this class: the usual top-level status strings plus a Data object
 * holding a name from "DistName" and a number from "Distno". Top-level strings start as "" so
 * absent keys leave empty text. Data has no starting value, so it can be null.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

public class DSDetailResult {

    @SerializedName("AppStop")
    private String AppStop = "";
    /**
     * Stays null when the reply has no "Data" key, so getData().getDistName() would throw. Check
     * the result first.
     */
    @SerializedName("Data")
    private Data data;
    @SerializedName("Login")
    private String login = "";
    @SerializedName("Status")
    private String status = "";
    @SerializedName("AppVersion")
    private String AppVersion = "";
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

    public class Data {
        @SerializedName("DistName")
        private String distName = "";
        /**
         * The JSON key "Distno" (lowercase n) matches this field. getDistno and setDistno read and
         * write it.
         */
        @SerializedName("Distno")
        private String Distno = "";

        public String getDistName() {
            return distName;
        }

        public String getDistno() {
            return Distno;
        }

        public void setDistName(String distName) {
            this.distName = distName;
        }

        public void setDistno(String distno) {
            Distno = distno;
        }
    }
}
