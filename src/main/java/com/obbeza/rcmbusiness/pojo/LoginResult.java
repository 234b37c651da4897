/*
 * Maps the JSON reply to a login call onto Java objects through Gson's @SerializedName keys. The
 * outer class holds the five envelope strings and a Data object. Data carries the "UserType" and
 * "LanguageAllow" strings and the "FyearList" array. Each element of that array becomes a
 * FyearList entry with Value, Text and Status strings. The accessors only read or replace fields,
 * so no value is checked here.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoginResult {

    @SerializedName("Status")
    private String status                    = "";

    /**
     * Without an initializer, data stays null when the reply has no "Data" key, while the envelope
     * strings default to "".
     */
    @SerializedName("Data")
    private Data data;

    @SerializedName("Login")
    private String login                     = "";

    @SerializedName("AppVersion")
    private String AppVersion                = "";

    @SerializedName("Message")
    private String message                   = "";

    @SerializedName("AppStop")
    private String AppStop                   = "";


    /**
     * A non-static inner class, so constructing one in code requires an enclosing LoginResult; its
     * list starts empty.
     */
    public class Data {
        @SerializedName("UserType")
        private String UserType = "";

        @SerializedName("LanguageAllow")
        private String LanguageAllow= "";

        /**
         * The field fyear holds a list of FyearList objects, and getFyear returns that list itself
         * rather than a copy.
         */
        @SerializedName("FyearList")
        private ArrayList<FyearList> fyear = new ArrayList<>();

        public ArrayList<FyearList> getFyear() {
            return fyear;
        }

        public String getLanguageAllow() {
            return LanguageAllow;
        }

        public String getUserType() {
            return UserType;
        }

        public void setFyear(ArrayList<FyearList> fyear) {
            this.fyear = fyear;
        }

        /**
         * The field LanguageAllow differs in case from the parameter, so the plain assignment
         * targets the field.
         */
        public void setLanguageAllow(String languageAllow) {
            LanguageAllow = languageAllow;
        }

        public void setUserType(String userType) {
            UserType = userType;
        }
    }

    /**
     * Each entry pairs a "Value" string with a "Text" string, both stored exactly as sent.
     */
    public class FyearList {
        @SerializedName("Value")
        private String value = "";

        @SerializedName("Text")
        private String text = "";

        /**
         * This "Status" belongs to one list entry and is separate from the outer reply's status
         * field, even though the JSON key is the same.
         */
        @SerializedName("Status")
        private String Status = "";

        public String getStatus() {
            return Status;
        }

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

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
     * This returns null when the login reply carried no "Data" key.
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
}
