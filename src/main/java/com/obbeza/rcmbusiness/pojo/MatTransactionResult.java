/*
 * Maps a JSON response whose Data body carries a MissingMaterialList array of MatView rows. Each
 * row holds a Sap_code string, a Description string and a Quantity held as a long. The header
 * fields sit beside Data and are reached through plain getters and setters. The nested types are
 * non-static inner classes, so building one in Java needs an outer MatTransactionResult.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatTransactionResult {
    @SerializedName("Data")
    private Data data;

    @SerializedName("AppVersion")
    private String AppVersion = "";

    /**
     * Unlike AppVersion and AppStop, the Login, Message and Status fields have no initializer.
     * Their getters return null until a value is set or parsed, so compare them null-safely.
     */
    @SerializedName("Login")
    private String login;

    @SerializedName("Message")
    private String message;

    @SerializedName("Status")
    private String status;

    @SerializedName("AppStop")
    private String AppStop = "";

    public String getAppStop() {
        return AppStop;
    }

    public void setAppStop(String appStop) {
        AppStop = appStop;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    /**
     * Data also starts null, so check getData before calling getMatViewList.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public class Data{
        /**
         * The MissingMaterialList key fills matViewList. It starts as an empty list on a normally
         * built Data.
         */
        @SerializedName("MissingMaterialList")
        private ArrayList<MatView> matViewList=new ArrayList<>();

        public ArrayList<MatView> getMatViewList() {
            return matViewList;
        }

        public void setMatViewList(ArrayList<MatView> matViewList) {
            this.matViewList = matViewList;
        }
    }

    public class MatView {
        @SerializedName("Sap_code")
        private String Sap_code="";

        @SerializedName("Description")
        private String Description="";

        /**
         * Quantity is a long, so each row holds a whole count; a value like 2.5 has no place in
         * this field.
         */
        @SerializedName("Quantity")
        private long Quantity =0;

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public long getQuantity() {
            return Quantity;
        }

        public void setQuantity(long quantity) {
            Quantity = quantity;
        }

        public String getSap_code() {
            return Sap_code;
        }

        public void setSap_code(String sap_code) {
            Sap_code = sap_code;
        }

    }
}
