/*
 * Gson maps a JSON object onto GroupSaleReportResult. The object has the top-level text fields
 * plus a "Data" object whose "ListDT" array becomes GroupSale rows of name, mobile, product group,
 * code and amount. Without a declared constructor, the implicit one lets AppStop and AppVersion
 * start empty, while message, status and login stay null when absent. Callers go through
 * getData().getGroupSaleList() and must check getData() for null first, because it is null when
 * "Data" is missing.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupSaleReportResult {
    @SerializedName("AppStop")
    private String AppStop = "";
    @SerializedName("Data")
    private Data data;
    @SerializedName("AppVersion")
    private String AppVersion = "";
    @SerializedName("Message")
    private String message;
    @SerializedName("Status")
    private String status;
    @SerializedName("Login")
    private String login;

    /**
     * @return The data
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Inner class tied to a result instance. Its explicit constructor leaves groupSaleList as an
     * empty list until Gson or setGroupSaleList replaces it.
     */
    public class Data {
        @SerializedName("ListDT")
        private ArrayList<GroupSale> groupSaleList = new ArrayList<GroupSale>();

        public Data() {
        }

        /**
         * Returns the live list, not a copy, so changes made by the caller affect this Data.
         */
        public ArrayList<GroupSale> getGroupSaleList() {
            return groupSaleList;
        }

        public void setGroupSaleList(ArrayList<GroupSale> groupSaleList) {
            this.groupSaleList = groupSaleList;
        }
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The login
     */
    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    /**
     * One entry of the "ListDT" array. The keys "Puc Name", "Puc Code" and "Product Group" contain
     * spaces and must match the JSON exactly.
     */
    public class GroupSale {
        @SerializedName("Puc Name")
        private String Puc_Name = "";

        /**
         * Stored as text, so the value is kept as the JSON gives it, with no numeric conversion.
         */
        @SerializedName("Mobile")
        private String Mobile = "";
        @SerializedName("Product Group")
        private String Product_Group = "";
        /**
         * A long, unlike the text Puc_Name, so a fractional JSON value makes parsing fail.
         * getPucCode and setPucCode are the accessors for this field.
         */
        @SerializedName("Puc Code")
        private long Puc_Code = 0;
        /**
         * A double that starts at 0, so a fractional amount keeps its decimals.
         */
        @SerializedName("Amount")
        private double Amount = 0;

        public GroupSale() {
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double amount) {
            Amount = amount;
        }

        public String getProductGroup() {
            return Product_Group;
        }

        public void setProductGroup(String Product_Group) {
            this.Product_Group = Product_Group;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public long getPucCode() {
            return Puc_Code;
        }

        public void setPucCode(long Puc_Code) {
            this.Puc_Code = Puc_Code;
        }

        public String getPucName() {
            return Puc_Name;
        }

        public void setPucName(String pucName) {
            this.Puc_Name = pucName;
        }
    }

    public String getAppStop() {
        return AppStop;
    }

    public void setAppStop(String AppStop) {
        this.AppStop = AppStop;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }
}
