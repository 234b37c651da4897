/*
 * Models the Gson-read reply that lists order detail rows under the key PucOrderDetailList. Its
 * Order class declares the same thirty fields, keys and types as PucOrderDetailCancelResult.Order.
 * The two are still distinct nested types, so a row from one reply cannot go into the other's list
 * without copying each field. Rows are reached through getData(), then getOrder(), then per-row
 * getters that return the stored values unchanged.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PucOrderDetailPrintTransactionResult {

    @SerializedName("Status")
    private String status = "";

    @SerializedName("AppVersion")
    private String AppVersion = "";

    @SerializedName("Login")
    private String login = "";

    @SerializedName("Message")
    private String message = "";

    @SerializedName("AppStop")
    private String AppStop = "";

    /**
     * data is left null by default. A reply without a non-null Data value makes getData() return
     * null, so the chain to getOrder() needs a null check.
     */
    @SerializedName("Data")
    private Data data;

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
     * Non-static inner class, as is Order, so creating either in code needs an enclosing
     * PucOrderDetailPrintTransactionResult instance.
     */
    public class Data {

        /**
         * Only this key differs from the cancel result's Data, which uses CancelOrderDetailList.
         * Gson skips keys it has no field for, so a reply using that other key fills no rows here.
         */
        @SerializedName("PucOrderDetailList")
        private ArrayList<Order> order = new ArrayList<>();

        /**
         * Returns the stored list, not a copy, so changes made through it show up in this result.
         */
        public ArrayList<Order> getOrder() {
            return order;
        }

        public void setOrder(ArrayList<Order> order) {
            this.order = order;
        }

    }

    /**
     * Each Order is one flat row. Numeric codes arrive as long; rate, quantity, amount, weight and
     * balance values arrive as double, except Qty_Given, which is long. Dates, Fyear, Rowid, tag
     * and the name fields are Strings.
     */
    public class Order {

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

        /**
         * deldate and order_date are kept as raw Strings and are never parsed here.
         */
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
        private double qty = 0;

        @SerializedName("Amount")
        private double amount = 0;

        @SerializedName("Weight")
        private double weight = 0;

        /**
         * A long at row level, unrelated to the envelope's String Status even though both use the
         * key "Status".
         */
        @SerializedName("Status")
        private long status = 0;

        /**
         * Qty_Given is a long while Qty is a double. With Qty 5.0 and Qty_Given 3, their
         * difference computes as 2.0, a double.
         */
        @SerializedName("Qty_Given")
        private long qtyGiven = 0;

        @SerializedName("Balance")
        private double balance = 0;

        @SerializedName("Stat_Name")
        private String statName = "";

        /**
         * Trpt_Name and Transport_Name are separate keys stored in separate fields; filling one
         * leaves the other at its own value.
         */
        @SerializedName("Trpt_Name")
        private String trptName = "";

        @SerializedName("Transport_Name")
        private String transportName = "";

        @SerializedName("Trpt_Code")
        private long trptCode = 0;

        @SerializedName("Stat_Code")
        private long statCode = 0;

        /**
         * Rowid is kept as text rather than a number.
         */
        @SerializedName("Rowid")
        private String rowid = "";

        /**
         * DP_STATE_CODE lands in dPSTATECODE and is reached through getDPSTATECODE and
         * setDPSTATECODE.
         */
        @SerializedName("DP_STATE_CODE")
        private long dPSTATECODE = 0;

        /**
         * The key is spelled Unit_Pric; changing it to any other spelling would leave this field
         * unfilled.
         */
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
         * TAmount and TWeight are read on their own, separate from Amount and Weight. Nothing in
         * this class sums or derives them.
         */
        @SerializedName("TAmount")
        private double tAmount = 0;

        @SerializedName("TWeight")
        private double tWeight = 0;


        /**
         * Getters return the stored value and setters overwrite it with no range or null checks.
         */
        public double getAmount() {
            return amount;
        }

        public double getBalance() {
            return balance;
        }

        public double getCommRate() {
            return commRate;
        }

        public long getDPSTATECODE() {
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

        public double getQty() {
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

        public double getTAmount() {
            return tAmount;
        }

        public double getTWeight() {
            return tWeight;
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

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setCommRate(double commRate) {
            this.commRate = commRate;
        }

        public void setDPSTATECODE(long dPSTATECODE) {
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

        public void setQty(double qty) {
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

        public void setTAmount(double tAmount) {
            this.tAmount = tAmount;
        }

        public void setTWeight(double tWeight) {
            this.tWeight = tWeight;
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
