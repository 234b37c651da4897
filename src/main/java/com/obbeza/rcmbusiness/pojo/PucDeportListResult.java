/*
 * Describes the Gson reply that lists depots. Data wraps a "DepotList" of Depot entries, each with
 * a numeric depot code, a depot name and a SAP code. The list starts empty, but data itself is
 * null until it is set. The usual status, message, login, app-version and app-stop strings
 * surround Data.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PucDeportListResult {


    /**
     * No initializer, so getData() returns null until set; check it before calling getDepot().
     */
    @SerializedName("Data")
    private Data data;

    @SerializedName("Status")
    private String status = "";

    @SerializedName("AppVersion")
    private String AppVersion = "";

    @SerializedName("Login")
    private String login = "";

    @SerializedName("Message")
    private String message = "";

    @SerializedName("AppStop")
    private String AppStop = "";

    // Getter Methods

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

    // Setter Methods

    public void setAppStop(String AppStop) {
        this.AppStop = AppStop;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }

    public void setData(Data DataObject) {
        this.data = DataObject;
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
        /**
         * Filled from "DepotList" and starts empty; getDepot() returns this same list, not a copy.
         */
        @SerializedName("DepotList")
        private ArrayList<Depot> depot = new ArrayList<>();

        public ArrayList<Depot> getDepot() {
            return depot;
        }

        public void setDepot(ArrayList<Depot> DepotObject) {
            // Replaces the list with the caller's own reference rather than copying it.
            this.depot = DepotObject;
        }
    }

    /**
     * One depot with its code, name and SAP code.
     */
    public class Depot {
        @SerializedName("depo_code")
        private long depoCode = 0;

        @SerializedName("Depo_Name")
        private String depoName = "";

        @SerializedName("Sap_Code")
        private String Sap_Code = "";

        // Getter Methods

        public long getDepoCode() {
            return depoCode;
        }

        public String getDepoName() {
            return depoName;
        }

        public String getSapCode() {
            // The getter name drops the underscore: getSapCode() returns the Sap_Code field.
            return Sap_Code;
        }

        // Setter Methods

        public void setDepoCode(long depoCode) {
            this.depoCode = depoCode;
        }

        public void setDepoName(String depoName) {
            this.depoName = depoName;
        }

        public void setSapCode(String Sap_Code) {
            this.Sap_Code = Sap_Code;
        }
    }
}
