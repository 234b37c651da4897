/*
 * Maps a Gson-parsed reply whose "Data" object carries a "GrnList" array of item rows, each with a
 * name, a numeric code and a quantity. Status, Login and Message have no initializer and stay null
 * when absent, while AppStop and AppVersion default to empty strings. Callers go through
 * getData(), then getGRNViewList(), then each row's getters. They must check data for null first,
 * since it has no default.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GRNAgTransactionResult {
    @SerializedName("AppStop")
    private String AppStop="";
    @SerializedName("Status")
    private String status;
    @SerializedName("AppVersion")
    private String AppVersion="";
    @SerializedName("Login")
    private String login;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private Data data;

    public class Data {
        /**
         * The list starts empty when Data is built with new, so code that creates one by hand can
         * add rows without a null check.
         */
        @SerializedName("GrnList")
        private ArrayList<GRNView> grnViewList = new ArrayList<>();

        public ArrayList<GRNView> getGRNViewList() {
            return grnViewList;
        }

        public void setGRNViewList(ArrayList<GRNView> grnViewList) {
            this.grnViewList = grnViewList;
        }

    }

    public class GRNView {
        @SerializedName("Item_name")
        private String Item_name="";
        /**
         * Item_Code and Quantity are long, so the JSON values must be whole numbers; a fractional
         * value such as 2.5 makes Gson's parse fail rather than round.
         */
        @SerializedName("Item_Code")
        private long Item_Code=0;
        @SerializedName("Quantity")
        private long Quantity=0;

        public String getItemName() {
            return Item_name;
        }

        public long getItemCode() {
            return Item_Code;
        }

        public long getQuantity() {
            return Quantity;
        }

        public void setItemName(String item_name) {
            Item_name = item_name;
        }

        public void setItemCode(long item_Code) {
            Item_Code = item_Code;
        }

        public void setQuantity(long quantity) {
            Quantity = quantity;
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
        // The parameter is appStop, so the bare AppStop here is the field; renaming the parameter
        // to AppStop would make this line assign the parameter to itself.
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
