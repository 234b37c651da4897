/*
 * Gson maps a server reply onto this class: the status strings at the top level and a nested Data
 * object whose JSON list "CommissionTypeList" becomes ArticleStock entries. Each entry carries a
 * type, a description and a SAC code. The string fields start as empty strings, so a key missing
 * from the JSON leaves "" rather than null. Data has no starting value.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonInvoiceReportResult {

    @SerializedName("AppStop")
    private String AppStop = "";
    /**
     * No initializer here, so getData returns null when the JSON has no "Data" key. Callers must
     * check it before calling getArticleStock.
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


        /**
         * The JSON key "CommissionTypeList" fills this field even though the Java names speak of
         * article stock. The list starts empty, so a reply without the key yields zero entries.
         */
        @SerializedName("CommissionTypeList")
        private ArrayList<ArticleStock> articleStockList = new ArrayList<>();

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes items
         * changes this Data.
         */
        public ArrayList<ArticleStock> getArticleStock() {
            return articleStockList;
        }

        public void setArticleStock(ArrayList<ArticleStock> articleStockList) {
            this.articleStockList = articleStockList;
        }

    }
    public class ArticleStock {
        @SerializedName("Comm_Type")
        private String commtype = "";
        @SerializedName("Comm_Desc")
        private String commdesc = "";
        /**
         * Filled from the JSON key "SAC_Code". Like the other two fields, it starts as "" for
         * entries that lack the key.
         */
        @SerializedName("SAC_Code")
        private String saccode = "";

        public String getCommdesc() {
            return commdesc;
        }

        public String getCommtype(){
            return commtype;
        }

        public String getSaccode(){
            return saccode;
        }
        public void setCommdesc(String commdesc) {
            this.commdesc = commdesc;
        }

        public void setCommtype(String commtype) {
            this.commtype = commtype;
        }
        public void setSaccode(String saccode) {
            this.saccode = saccode;
        }
    }
}
