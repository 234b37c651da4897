/*
 * Maps a JSON reply holding a list of products onto Java objects through Gson's @SerializedName
 * keys. The outer class carries the same five envelope strings as the dashboard result, plus a
 * Data object whose only content is the "ListDT" array. Each array element becomes a ProductList
 * holding five strings. All accessors simply read or replace one field. The nested classes are
 * non-static inner classes, so creating one in code needs an enclosing HomePageDownloadResult.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomePageDownloadResult {

    @SerializedName("Status")
    private String status            = "";

    @SerializedName("AppVersion")
    private String AppVersion        = "";

    /**
     * There is no initializer here, so data is null when the reply lacks "Data", while the
     * envelope strings default to "".
     */
    @SerializedName("Data")
    private Data data;

    @SerializedName("Login")
    private String login             = "";

    @SerializedName("Message")
    private String message           = "";

    @SerializedName("AppStop")
    private String AppStop           = "";

    /**
     * The list starts empty, so getProductLists on a freshly built Data returns an empty list, not
     * null.
     */
    public class Data {
        @SerializedName("ListDT")
        private ArrayList<ProductList> productLists = new ArrayList<>();

        /**
         * This returns the stored list itself, so changes made by the caller are visible to later
         * readers.
         */
        public ArrayList<ProductList> getProductLists() {
            return productLists;
        }

        public void setProductLists(ArrayList<ProductList> productLists) {
            this.productLists = productLists;
        }

    }

    public class ProductList {

        @SerializedName("Code")
        private String code      = "";

        /**
         * This JSON key contains a space, which no Java field name can hold, so the annotation is
         * the only way the value reaches proname.
         */
        @SerializedName("Product Name")
        private String proname   = "";

        @SerializedName("Img")
        private String img       = "";

        @SerializedName("Description")
        private String desc      = "";

        /**
         * The activation date is kept as the raw string from the reply; nothing here parses or
         * checks it as a date.
         */
        @SerializedName("Activation Date")
        private String actdate   = "";

        public String getActdate() {
            return actdate;
        }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getProname() {
            return proname;
        }

        public void setActdate(String actdate) {
            this.actdate = actdate;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setProname(String proname) {
            this.proname = proname;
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
