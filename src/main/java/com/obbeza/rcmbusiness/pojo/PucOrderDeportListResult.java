/*
 * Models a JSON reply, read through Gson's @SerializedName keys, that lists depots and transport
 * types. The envelope has the same five string keys as the other result classes, plus a Data
 * object. Data holds two independent lists: DepotList of Depot and TransportTypeList of
 * TransportType. Each list is reached through getData() first. The list getters return the stored
 * ArrayList, not a copy.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PucOrderDeportListResult {

    @SerializedName("Status")
    private String status = "";

    /**
     * Has no initializer, so getData() is null until setData is called or a non-null Data value is
     * read.
     */
    @SerializedName("Data")
    private Data data;

    @SerializedName("AppVersion")
    private String AppVersion = "";

    @SerializedName("Login")
    private  String login = "";

    @SerializedName("Message")
    private  String message = "";

    @SerializedName("AppStop")
    private  String AppStop = "";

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

    /**
     * Data, Depot and TransportType are non-static inner classes, so code that builds them needs
     * an outer instance, as in result.new Depot().
     */
    public class Data {

        @SerializedName("DepotList")
        private ArrayList<Depot> depot  = new ArrayList<>();

        @SerializedName("TransportTypeList")
        private ArrayList<TransportType> transportType  = new ArrayList<>();

        public ArrayList<Depot> getDepot() {
            return depot;
        }

        public ArrayList<TransportType> getTransportType() {
            return transportType;
        }

        public void setDepot(ArrayList<Depot> depot) {
            this.depot = depot;
        }

        public void setTransportType(ArrayList<TransportType> transportType) {
            this.transportType = transportType;
        }

    }

    public class Depot {

        /**
         * Depo_code is read as a long, but Sap_Code is kept as a String, so a numeric-looking
         * value arrives as text and is not parsed.
         */
        @SerializedName("Depo_code")
        private long depoCode = 0;

        @SerializedName("Depo_Name")
        private String depoName = "";

        @SerializedName("Sap_Code")
        private String sap_code = "";

        public long getDepoCode() {
            return depoCode;
        }

        public String getDepoName() {
            return depoName;
        }

        public String getSapCode() {
            return sap_code;
        }

        public void setDepoCode(long depoCode) {
            this.depoCode = depoCode;
        }

        public void setDepoName(String depoName) {
            this.depoName = depoName;
        }

        public void setSapCode(String sap_code) {
            this.sap_code = sap_code;
        }
    }

    public class TransportType {


        /**
         * These keys are lowercase, trpt_code and trpt_name. Gson matches names exactly, so their
         * case must match the JSON.
         */
        @SerializedName("trpt_code")
        private long trptCode = 0;

        @SerializedName("trpt_name")
        private String trptName = "";

        public long getTrptCode() {
            return trptCode;
        }

        public String getTrptName() {
            return trptName;
        }

        public void setTrptCode(long trptCode) {
            this.trptCode = trptCode;
        }

        public void setTrptName(String trptName) {
            this.trptName = trptName;
        }

    }
}
