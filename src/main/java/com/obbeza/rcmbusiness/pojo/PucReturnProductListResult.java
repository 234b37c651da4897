/*
 * Binds through Gson a reply that lists stock rows and depots. Inside the usual envelope, Data
 * holds a CopyOnWriteArrayList of Stock rows and an ArrayList of Depot rows. Each Stock carries
 * codes, a name, rates, a balance and tax amounts as sent, and each Depot carries a code, a Sap
 * code, a name, an active flag, a remark and a tag. Getters return stored values and the lists
 * themselves, so edits to a returned list change the Data it came from.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class PucReturnProductListResult {
    @SerializedName("Status")
    private String status = "";
    @SerializedName("Data")
    private Data data;
    @SerializedName("AppVersion")
    private String AppVersion = "";
    @SerializedName("Login")
    private String login = "";
    @SerializedName("Message")
    private String message = "";
    @SerializedName("AppStop")
    private String AppStop = "";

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

    public class Data{
        @SerializedName("ReturnProductStockList")
        private CopyOnWriteArrayList<Stock> stock;
        @SerializedName("ActiveDepotsList")
        private ArrayList<Depot> depots;

        /**
         * Both lists start empty for a Data built in code; parsed lists replace them when their
         * keys are present.
         */
        public Data(){
            stock = new CopyOnWriteArrayList<>();
            depots = new ArrayList<>();
        }

        public ArrayList<Depot> getDepots() {
            return depots;
        }

        public CopyOnWriteArrayList<Stock> getStock() {
            return stock;
        }

        public void setDepots(ArrayList<Depot> depots) {
            this.depots = depots;
        }

        /**
         * Only a CopyOnWriteArrayList is accepted, so an ArrayList of stock rows must be wrapped
         * with new CopyOnWriteArrayList<>(list) first.
         */
        public void setStock(CopyOnWriteArrayList<Stock> stock) {
            this.stock = stock;
        }
    }

    /**
     * Every numeric field is stored as sent and none is derived from another, so netAmount and
     * taxAmt do not change when itemRate or itemTaxRate is set.
     */
    public class Stock{
        @SerializedName("Item_Code")
        private long itemCode=0;
        /**
         * The field keeps its underscore name while its accessors are getMaterialCode and
         * setMaterialCode.
         */
        @SerializedName("material_code")
        private long material_code=0;
        @SerializedName("Item_Name")
        private String itemName="";
        @SerializedName("Item_Rate")
        private double itemRate=0;
        /**
         * A double, so a fractional balance is kept, unlike the long code fields.
         */
        @SerializedName("Balance")
        private double balance=0;
        @SerializedName("item_Bv")
        private double itemBv=0;
        @SerializedName("item_Tax_Rate")
        private double itemTaxRate=0;
        @SerializedName("Article_Id")
        private long articleId=0;
        @SerializedName("Net_amount")
        private double netAmount=0;
        @SerializedName("Tax_Amt")
        private double taxAmt=0;
        @SerializedName("Other_rate")
        private double otherRate=0;
        /**
         * The field, getter and setter keep the key's "TAx" spelling.
         */
        @SerializedName("Other_TAx")
        private double otherTAx=0;

        public long getArticleId() {
            return articleId;
        }

        public double getBalance() {
            return balance;
        }

        public double getItemBv() {
            return itemBv;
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

        public double getItemTaxRate() {
            return itemTaxRate;
        }

        public long getMaterialCode() {
            return material_code;
        }

        public double getNetAmount() {
            return netAmount;
        }

        public double getOtherRate() {
            return otherRate;
        }

        public double getOtherTAx() {
            return otherTAx;
        }

        public double getTaxAmt() {
            return taxAmt;
        }

        public void setArticleId(long articleId) {
            this.articleId = articleId;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setItemBv(double itemBv) {
            this.itemBv = itemBv;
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

        public void setItemTaxRate(double itemTaxRate) {
            this.itemTaxRate = itemTaxRate;
        }

        public void setMaterialCode(long material_code) {
            this.material_code = material_code;
        }

        public void setNetAmount(double netAmount) {
            this.netAmount = netAmount;
        }

        public void setOtherRate(double otherRate) {
            this.otherRate = otherRate;
        }

        public void setOtherTAx(double otherTAx) {
            this.otherTAx = otherTAx;
        }

        public void setTaxAmt(double taxAmt) {
            this.taxAmt = taxAmt;
        }
    }

    /**
     * One depot row. Sap_Code, tag and their accessors are separate from the other four fields but
     * parsed the same way.
     */
    public class Depot{
        @SerializedName("Depo_code")
        private long depoCode=0;
        /**
         * The field name keeps underscores while its accessors are getSapCode and setSapCode.
         */
        @SerializedName("Sap_Code")
        private String Sap_Code = "";
        @SerializedName("Depo_Name")
        private String depoName="";
        @SerializedName("Active")
        private String active="";
        @SerializedName("Remark")
        private String remark="";
        @SerializedName("Tag")
        private String tag="";

        public String getActive() {
            return active;
        }

        public long getDepoCode() {
            return depoCode;
        }

        public String getDepoName() {
            return depoName;
        }

        public String getRemark() {
            return remark;
        }


        public void setActive(String active) {
            this.active = active;
        }

        public void setDepoCode(long depoCode) {
            this.depoCode = depoCode;
        }

        public void setDepoName(String depoName) {
            this.depoName = depoName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }


        /**
         * Stores the argument as is, null included.
         */
        public void setSapCode(String  Sap_Code) {
            this.Sap_Code = Sap_Code;
        }

        public String getSapCode() {
            return Sap_Code;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

}
