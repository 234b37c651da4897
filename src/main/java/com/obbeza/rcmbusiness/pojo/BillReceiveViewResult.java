/*
 * Holds the parsed JSON reply of a bill-receive view, read by Gson through @SerializedName keys.
 * Besides the reply-level strings Status, Message, Login, AppVersion and AppStop, it carries two
 * extra strings, "response" and "responseNormal", and a Data object with a list of bill rows. Each
 * bill row is four strings: depo name, the "Puc code", bill number and bill date, all kept exactly
 * as sent.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BillReceiveViewResult {
    /**
     * These two have no initial value, so they are null when their keys are absent, unlike the
     * reply-level strings that default to empty.
     */
    @SerializedName("response")
    private String response;

    @SerializedName("responseNormal")
    private String responseNormal;

    /**
     * Null when the reply has no "Data" key; check it before calling getOnlineReturnList.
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

    public void setAppStop(String appStop) {
        AppStop = appStop;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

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

    public String getResponse() {
        return response;
    }

    public String getResponseNormal() {
        return responseNormal;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResponseNormal(String responseNormal) {
        this.responseNormal = responseNormal;
    }

    /**
     * Inner, non-static class; its field binds to the "OnlineBillList" key even though the getter
     * and setter use the name onlineReturnList.
     */
    public class Data {
        @SerializedName("OnlineBillList")
        private ArrayList<OnlineReturnView> onlineReturnList = new ArrayList<OnlineReturnView>();

        /**
         * Hands back the stored list itself, not a copy.
         */
        public ArrayList<OnlineReturnView> getOnlineReturnList() {
            return onlineReturnList;
        }

        public void setOnlineReturnList(ArrayList<OnlineReturnView> onlineReturnList) {
            this.onlineReturnList = onlineReturnList;
        }
    }

    /**
     * One bill row; every field is a string, so bill numbers and dates are neither parsed nor
     * validated here.
     */
    public class OnlineReturnView {
        @SerializedName("Depo Name")
        private String depoName = "";

        @SerializedName("Puc code")
        private String puccode = "";

        @SerializedName("Bill No")
        private String billno = "";

        @SerializedName("Bill Date")
        private String billdate = "";


        public String getDepoName() {
            return depoName;
        }

        public void setDepoName(String depoName) {
            this.depoName = depoName;
        }
        public String getPuccode() {
            return puccode;
        }

        public void setPuccode(String puccode) {
            this.puccode = puccode;
        }
        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }
        public String getBilldate() {
            return billdate;
        }

        public void setBilldate(String billdate) {
            this.billdate = billdate;
        }
    }
}
