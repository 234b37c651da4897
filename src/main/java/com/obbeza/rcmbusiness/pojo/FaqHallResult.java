/*
 * Models a response read with Gson, with the same AppStop, AppVersion, Status, Login and Message
 * strings as DistributorStockResult plus two further strings, response and responseNormal. A Data
 * object holds a list of FaqAnserList entries with QNo, Photo, Answer and Type keys, which must
 * match exactly. Unlike DistributorStockResult, neither this class nor its inner classes are
 * Serializable.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FaqHallResult {

    @SerializedName("AppStop")
    private String AppStop = "";
    @SerializedName("AppVersion")
    private String AppVersion = "";
    /**
     * data has no initializer, so it is null until a Data value is read or setData is called;
     * check it before calling getFaqAnserList.
     */
    @SerializedName("Data")
    private Data data;
    @SerializedName("Status")
    private String status = "";
    @SerializedName("Login")
    private String login = "";
    @SerializedName("Message")
    private String message = "";
    /**
     * responseNormal and response have no initializer, so they stay null when their keys are
     * absent, while the other strings default to empty.
     */
    @SerializedName("responseNormal")
    private String responseNormal;
    @SerializedName("response")
    private String response;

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
     * FaqAnserList and Data are non-static inner classes, so creating one with new needs an
     * enclosing FaqHallResult instance.
     */
    public class FaqAnserList {

        @SerializedName("QNo")
        private String qno = "";
        @SerializedName("Photo")
        private String photo = "";
        @SerializedName("Answer")
        private String answer = "";
        @SerializedName("Type")
        private String type = "";


        public String getAnswer() {
            return answer;
        }

        public String getPhoto() {
            return photo;
        }

        public String getQno() {
            return qno;
        }

        public String getType() {
            return type;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setQno(String qno) {
            this.qno = qno;
        }

        public void setType(String type) {
            this.type = type;
        }



    }

    public class Data {
        /**
         * The field shares its name with the FaqAnserList class. Java keeps type and variable
         * names apart, so ArrayList<FaqAnserList> still names the class. The list starts empty,
         * but setFaqAnserList can replace it with null.
         */
        @SerializedName("FaqAnserList")
        private ArrayList<FaqAnserList> FaqAnserList = new ArrayList<>();

        public ArrayList<FaqAnserList> getFaqAnserList() {
            return FaqAnserList;
        }

        public void setFaqAnserList(ArrayList<FaqAnserList> FaqAnserList) {
            this.FaqAnserList = FaqAnserList;
        }

    }
}
