/*
 * Maps a JSON response listing categories onto a Gson-bound envelope whose Data holds a list of
 * CategoryList rows, each pairing a CAT_name string with a numeric Cat_id. A caller reads
 * getData().getCategoryList(), then each row's getCategoryId and getCategoryName.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryPurchaseCategoryListResult {

    @SerializedName("Data")
    private Data data;


    /**
     * Unlike AppVersion and AppStop, the fields login, message and status have no initializer, so
     * they stay null when never set and need null-safe comparison.
     */
    @SerializedName("Login")
    private String login;

    @SerializedName("Message")
    private String message;

    @SerializedName("Status")
    private String status;

    @SerializedName("AppVersion")
    private String AppVersion="";

    @SerializedName("AppStop")
    private String AppStop="";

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
     * Data is a non-static inner class, so each instance holds a hidden reference to its enclosing
     * result; its list starts empty only when Data is built with new.
     */
    public class Data{

        @SerializedName("CategoryList")
        private ArrayList<CategoryList> categoryList=new ArrayList<>();

        public ArrayList<CategoryList> getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(ArrayList<CategoryList> categoryList) {
            this.categoryList = categoryList;
        }
    }
    /**
     * The accessors say Category while the fields and keys use cat_name and cat_id; the keys
     * CAT_name and Cat_id must keep their exact case.
     */
    public class CategoryList{

        @SerializedName("CAT_name")
        private String cat_name="";

        @SerializedName("Cat_id")
        private long cat_id=0;

        public long getCategoryId() {
            return cat_id;
        }

        public String getCategoryName() {
            return cat_name;
        }

        public void setCategoryId(long cat_Id) {
            this.cat_id = cat_Id;
        }
        public void setCategoryName(String cat_Name) {
            this.cat_name = cat_Name;
        }
    }
}
