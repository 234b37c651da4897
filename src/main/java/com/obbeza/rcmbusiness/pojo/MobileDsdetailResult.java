/*
 * Maps a JSON response whose Data body lists Distlist entries from the RegMobileDsDetailList key,
 * alongside UserType and LanguageAllow strings. Each Distlist entry exposes distno as its value,
 * distname as its text, and its own Status string. That entry Status is separate from the Status
 * in the outer header. The order of fields within the class does not affect mapping, since each
 * field is bound by its @SerializedName key.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MobileDsdetailResult {

    @SerializedName("AppStop")
    private String AppStop = "";

    @SerializedName("AppVersion")
    private String AppVersion = "";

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
     * Declared after the app accessors but still read from the Data key. It has no initializer, so
     * getData is null until assigned.
     */
    @SerializedName("Data")
    private Data data;

    @SerializedName("Login")
    private String login = "";

    /**
     * The response-level Status, distinct from the Status inside each Distlist entry.
     */
    @SerializedName("Status")
    private String status = "";

    @SerializedName("Message")
    private String message = "";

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
        /**
         * The RegMobileDsDetailList key fills this list, which is reached through getFyear and
         * setFyear. It starts empty on a normally built Data.
         */
        @SerializedName("RegMobileDsDetailList")
        private ArrayList<Distlist> fyear = new ArrayList<>();

        /**
         * UserType and LanguageAllow are kept as raw strings and are not checked or converted
         * here. Both default to empty text.
         */
        @SerializedName("UserType")
        private String UserType = "";

        @SerializedName("LanguageAllow")
        private String LanguageAllow = "";

        public ArrayList<Distlist> getFyear() {
            return fyear;
        }

        public void setFyear(ArrayList<Distlist> fyear) {
            this.fyear = fyear;
        }

        public String getUserType() {
            return UserType;
        }

        public void setUserType(String userType) {
            UserType = userType;
        }

        public String getLanguageAllow() {
            return LanguageAllow;
        }

        public void setLanguageAllow(String languageAllow) {
            LanguageAllow = languageAllow;
        }
    }

    public class Distlist {

        /**
         * distno and distname land in fields named value and text, so each entry exposes distno
         * through getValue and distname through getText.
         */
        @SerializedName("distno")
        private String value = "";

        @SerializedName("distname")
        private String  text = "";

        /**
         * This per-entry Status is independent of the response-level status; reading one tells
         * nothing about the other.
         */
        @SerializedName("Status")
        private String  Status = "";

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }

}
