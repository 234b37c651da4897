/*
 * Models a JSON reply read through Gson, whose Data object holds a freeProductList. Gson matches
 * each field to the key in its @SerializedName, not to the Java name. Renaming a Java field is
 * therefore harmless, but changing an annotation string breaks the mapping. The outer object is an
 * envelope of AppStop, Status, AppVersion, Login and Message strings. Callers go through
 * getData(), then getFreeProductList(), then each entry's getters.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PucOrderDepoAddDiscountResult {

    @SerializedName("AppStop")
    private String AppStop = "";

    /**
     * data has no initializer, so getData() stays null until setData is called or a non-null Data
     * value is read. Check it before reaching into the list.
     */
    @SerializedName("Data")
    private  Data data;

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

    /**
     * Data is a non-static inner class, so building one in code needs an enclosing instance, as in
     * result.new Data().
     */
    public  class Data{
        @SerializedName("freeProductList")
        private  ArrayList<FreeProductList> freeProductList = new ArrayList<>();

        /**
         * Returns the stored list itself, not a copy, so a caller's additions or removals change
         * this object.
         */
        public ArrayList<FreeProductList> getFreeProductList() {
            return freeProductList;
        }

        public void setFreeProductList(ArrayList<FreeProductList> freeProductList) {
            this.freeProductList = freeProductList;
        }
    }

    /**
     * Also a non-static inner class; each instance maps one object of the freeProductList array.
     */
    public class  FreeProductList{
        @SerializedName("item_name")
        private String itemName = "";

        @SerializedName("offer_id")
        private int offerid = 0;

        @SerializedName("item_code")
        private long itemCode = 0;

        /**
         * Free_qty and offer_id are read as int, while item_code, material_code and Disp_Pack_Size
         * are read as long.
         */
        @SerializedName("Free_qty")
        private int freeQty = 0;

        /**
         * The key "Rate" fills itemRate, and "material_code" below is reached through
         * getSapMaterialCode and setSapMaterialCode. The accessor names therefore follow
         * PucOrderAddedItem rather than the JSON keys.
         */
        @SerializedName("Rate")
        private double itemRate = 0;

        @SerializedName("BV")
        private double BV = 0;

        /**
         * Cust_type is reached through getCustType and setCustType.
         */
        @SerializedName("Cust_type")
        private String  Cust_type = "";

        @SerializedName("material_code")
        private long material_code = 0;

        @SerializedName("Disp_Pack_Size")
        private long Disp_Pack_Size = 0;

        /**
         * The key is lowercase "weight"; Gson matches names exactly, so a capitalized "Weight" in
         * the JSON would not fill this field.
         */
        @SerializedName("weight")
        private double weight = 0;

        public double getBV() {
            return BV;
        }

        public String getCustType() {
            return Cust_type;
        }

        public long getDispPackSize() {
            return Disp_Pack_Size;
        }

        public int getFreeQty() {
            return freeQty;
        }

        public long getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public double getItemRate() {
            return itemRate;
        }

        public int getOfferid() {
            return offerid;
        }

        public long getSapMaterialCode() {
            return material_code;
        }

        public double getWeight() {
            return weight;
        }

        public void setBV(double BV) {
            this.BV = BV;
        }

        public void setCustType(String cust_type) {
            Cust_type = cust_type;
        }

        public void setDispPackSize(long disp_Pack_Size) {
            Disp_Pack_Size = disp_Pack_Size;
        }

        public void setFreeQty(int freeQty) {
            this.freeQty = freeQty;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemRate(double itemRate) {
            this.itemRate = itemRate;
        }

        public void setOfferid(int offerid) {
            this.offerid = offerid;
        }

        public void setSapMaterialCode(long material_code) {
            this.material_code = material_code;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }
}
