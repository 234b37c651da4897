/*
 * Describes the JSON reply that Gson reads for an edited order: five status strings plus a Data
 * object whose EditOrderDetailList array becomes a list of OrderedItem rows. Each @SerializedName
 * ties a field to one JSON key. Gson matches keys case-sensitively and ignores keys it does not
 * know, so a key spelled differently leaves its field unfilled instead of raising an error. Every
 * method only reads or replaces one field, and nothing is validated or computed, so callers must
 * check Status and a null Data themselves. Data and OrderedItem are non-static inner classes, so
 * creating one with new needs an instance of the outer class.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.CopyOnWriteArrayList;

public class PucOrderEditedItem {

    /**
     * The class has an implicit no-argument constructor, so Gson runs these initializers and a
     * reply without one of these keys yields empty text rather than null. A key sent as JSON null
     * still sets the field to null.
     */
    @SerializedName("Status")
    private String status = "";

    /**
     * AppVersion and AppStop keep the capitalisation of their JSON keys. Their setters assign
     * without this., which works only because each parameter name differs from the field in case.
     */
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

    /**
     * Returns null when the reply had no Data key, because the data field has no initializer;
     * check it before reading the list.
     */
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

    /**
     * Accepts null and replaces the whole Data object, dropping the list it held.
     */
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
     * Unlike the envelope strings, this starts as null and is set only by a Data key or by
     * setData.
     */
    @SerializedName("Data")
    private Data data;

    /**
     * Wraps the EditOrderDetailList array; as a non-static inner class, each Data keeps a
     * reference to its enclosing PucOrderEditedItem.
     */
    public class Data {
        /**
         * Every add or remove on a CopyOnWriteArrayList copies the backing array, and iterators
         * read a snapshot. Rows can therefore be removed while looping over them without
         * ConcurrentModificationException, at the cost of one array copy per change.
         */
        @SerializedName("EditOrderDetailList")
        private CopyOnWriteArrayList<OrderedItem> order = new CopyOnWriteArrayList<>();

        /**
         * Hands out the live list rather than a copy, so edits made through it change this Data.
         */
        public CopyOnWriteArrayList<OrderedItem> getOrder() {
            return order;
        }

        /**
         * Stores the reference as given, null included; a later getOrder returns that same object.
         */
        public void setOrder(CopyOnWriteArrayList<OrderedItem> order) {
            this.order = order;
        }
    }

    /**
     * One row of the edited order, with codes and quantities as long and money, weight and balance
     * as double. A JSON value with a fraction in a long field makes Gson's parse fail.
     */
    public class OrderedItem{

        private String statusCheck = "";

        @SerializedName("Fyear")
        private String fyear = "";

        @SerializedName("Order_No")
        private long orderNo = 0;

        @SerializedName("Puc_Code")
        private long pucCode = 0;

        @SerializedName("Depo_Code")
        private long depoCode = 0;

        @SerializedName("Depo_Name")
        private String depoName = "";

        @SerializedName("deldate")
        private String deldate = "";

        @SerializedName("order_date")
        private String orderDate = "";

        @SerializedName("Item_code")
        private long itemCode = 0;

        @SerializedName("Item_Name")
        private String itemName = "";

        @SerializedName("Rate")
        private double rate = 0;

        @SerializedName("Qty")
        private long qty = 0;

        @SerializedName("Amount")
        private double amount = 0;

        @SerializedName("Weight")
        private double weight = 0;

        /**
         * This row-level Status is a long, while the envelope's Status key maps to a String field
         * in the outer class; the two are unrelated fields.
         */
        @SerializedName("Status")
        private long status = 0;

        /**
         * Nothing here relates Qty_Given, Qty and Balance. Each holds what was sent or set, and
         * changing one does not update the others.
         */
        @SerializedName("Qty_Given")
        private long qtyGiven = 0;

        @SerializedName("Balance")
        private double balance = 0;

        @SerializedName("Stat_Name")
        private String statName = "";

        @SerializedName("Trpt_Name")
        private String trptName = "";

        @SerializedName("Transport_Name")
        private String transportName = "";

        @SerializedName("Trpt_Code")
        private long trptCode = 0;

        @SerializedName("Stat_Code")
        private long statCode = 0;

        @SerializedName("Rowid")
        private String rowid = "";

        /**
         * Held as a double although the other code fields are long; its accessors keep the
         * upper-case name.
         */
        @SerializedName("DP_STATE_CODE")
        private double dPSTATECODE = 0;

        @SerializedName("Unit_Pric")
        private double unitPric = 0;

        @SerializedName("tag")
        private String tag = "";

        @SerializedName("Comm_Rate")
        private double commRate = 0;

        @SerializedName("Grp_code")
        private long grpCode = 0;

        @SerializedName("Mat_Type")
        private long matType = 0;

        /**
         * TAmount and TWeight are stored apart from Amount and Weight, and no method sums rows
         * into them.
         */
        @SerializedName("TAmount")
        private double TAmount = 0;

        @SerializedName("TWeight")
        private double TWeight = 0;

        /**
         * The accessors call this ArticleId, while the field keeps the JSON spelling.
         */
        @SerializedName("Article_Id")
        private long Article_Id = 0;

        /**
         * Every accessor from here on reads or writes one field without checks, so negative
         * quantities or amounts pass through unchanged.
         */
        public double getAmount() {
            return amount;
        }

        public long getArticleId() {
            return Article_Id;
        }

        public double getBalance() {
            return balance;
        }

        public double getCommRate() {
            return commRate;
        }

        public double getDPSTATECODE() {
            return dPSTATECODE;
        }

        public String getDeldate() {
            return deldate;
        }

        public long getDepoCode() {
            return depoCode;
        }

        public String getDepoName() {
            return depoName;
        }

        public String getFyear() {
            return fyear;
        }

        public long getGrpCode() {
            return grpCode;
        }

        public long getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public long getMatType() {
            return matType;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public long getOrderNo() {
            return orderNo;
        }

        public long getPucCode() {
            return pucCode;
        }

        public long getQty() {
            return qty;
        }

        public long getQtyGiven() {
            return qtyGiven;
        }

        public double getRate() {
            return rate;
        }

        public String getRowid() {
            return rowid;
        }

        public long getStatCode() {
            return statCode;
        }

        public String getStatName() {
            return statName;
        }

        public long getStatus() {
            return status;
        }

        /**
         * Holds a value outside the annotated schema, filled only by setStatusCheck or a
         * statusCheck key.
         */
        public String getStatusCheck() {
            return statusCheck;
        }

        public double getTAmount() {
            return TAmount;
        }

        public double getTWeight() {
            return TWeight;
        }

        public String getTag() {
            return tag;
        }

        public String getTransportName() {
            return transportName;
        }

        public long getTrptCode() {
            return trptCode;
        }

        public String getTrptName() {
            return trptName;
        }

        public double getUnitPric() {
            return unitPric;
        }

        public double getWeight() {
            return weight;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setArticleId(long articleId) {
            Article_Id = articleId;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setCommRate(double commRate) {
            this.commRate = commRate;
        }

        public void setDPSTATECODE(double dPSTATECODE) {
            this.dPSTATECODE = dPSTATECODE;
        }

        public void setDeldate(String deldate) {
            this.deldate = deldate;
        }

        public void setDepoCode(long depoCode) {
            this.depoCode = depoCode;
        }

        public void setDepoName(String depoName) {
            this.depoName = depoName;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public void setGrpCode(long grpCode) {
            this.grpCode = grpCode;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setMatType(long matType) {
            this.matType = matType;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }

        public void setPucCode(long pucCode) {
            this.pucCode = pucCode;
        }

        public void setQty(long qty) {
            this.qty = qty;
        }

        public void setQtyGiven(long qtyGiven) {
            this.qtyGiven = qtyGiven;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setRowid(String rowid) {
            this.rowid = rowid;
        }

        public void setStatCode(long statCode) {
            this.statCode = statCode;
        }

        public void setStatName(String statName) {
            this.statName = statName;
        }

        public void setStatus(long status) {
            this.status = status;
        }

        public void setStatusCheck(String statusCheck) {
            this.statusCheck = statusCheck;
        }

        public void setTAmount(double tAmount) {
            TAmount = tAmount;
        }

        public void setTWeight(double tWeight) {
            TWeight = tWeight;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTransportName(String transportName) {
            this.transportName = transportName;
        }

        public void setTrptCode(long trptCode) {
            this.trptCode = trptCode;
        }

        public void setTrptName(String trptName) {
            this.trptName = trptName;
        }

        public void setUnitPric(double unitPric) {
            this.unitPric = unitPric;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }
}
