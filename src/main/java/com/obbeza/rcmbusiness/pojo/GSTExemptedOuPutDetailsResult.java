/*
 * Holds a Gson-parsed reply whose "Data" object carries a "GSTExemptedOutputDetailList" array of
 * rows, each pairing a type string with a taxable value. The status strings default to empty, and
 * data is null when "Data" is missing.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GSTExemptedOuPutDetailsResult {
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

    public class GSTExemptedOutPutDetails{
        /**
         * Type is a free string taken from the JSON; no set of allowed values is checked here.
         */
        @SerializedName("Type")
        private String Type="";
        /**
         * TaxableValue is a double, so both 1500 and 1500.75 in the JSON are accepted as they are.
         */
        @SerializedName("Taxable_Value")
        private double TaxableValue=0.0;

        public String getType() {
            return Type;
        }

        public double getTaxableValue() {
            return TaxableValue;
        }

        public void setType(String type) {
            // The parameter type and the field Type differ only in case, so the bare Type here is
            // the field.
            Type = type;
        }

        public void setTaxableValue(double taxableValue) {
            TaxableValue = taxableValue;
        }
    }

    public class Data {
        /**
         * The key spells "Output" while the class and getter spell "OutPut"; only the key string
         * has to match the JSON.
         */
        @SerializedName("GSTExemptedOutputDetailList")
        private ArrayList<GSTExemptedOutPutDetails> gstExemptedOutPutDetails = new ArrayList<>();

        public ArrayList<GSTExemptedOutPutDetails> getGstExemptedOutPutDetails() {
            return gstExemptedOutPutDetails;
        }

        public void setGstExemptedOutPutDetails(ArrayList<GSTExemptedOutPutDetails> gstExemptedOutPutDetails) {
            this.gstExemptedOutPutDetails = gstExemptedOutPutDetails;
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
}
