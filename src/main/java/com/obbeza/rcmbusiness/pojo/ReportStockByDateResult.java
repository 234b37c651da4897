/*
 * Maps a stock-by-date report reply through Gson, whose @SerializedName keys tie each field to the
 * JSON. The data nests three levels deep: Data holds PucStockByDate rows, each row may hold
 * StockList entries, and each StockList may hold StockListDetail entries, so a full walk takes
 * three nested loops. The top-level list starts empty, but both inner lists start as null. A reply
 * that omits StockList or StockListDetail therefore leaves null rather than an empty list, and
 * loops must null-check before iterating. Every nested type is a non-static inner class tied to an
 * enclosing result object.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class does not implement Serializable, so writing it with ObjectOutputStream throws
 * NotSerializableException, unlike RemoveBlocStockResult.
 */
public class ReportStockByDateResult {

    /**
     * data has no default, so getData is null until it is set or filled from a Data key.
     */
    @SerializedName("Data")
    private Data data;
    @SerializedName("Status")
    private String status = "";
    /**
     * Gson builds this top-level class through its no-argument constructor, so these empty
     * defaults remain for keys the reply omits.
     */
    @SerializedName("AppVersion")
    private String AppVersion = "";
    @SerializedName("Login")
    private String login = "";
    @SerializedName("Message")
    private String message = "";
    @SerializedName("AppStop")
    private String AppStop = "";


    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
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

    public String getAppStop() {
        return AppStop;
    }

    public void setAppStop(String appStop) {
        // Assigns without this., relying on the lower-case parameter name differing from the
        // AppStop field.
        AppStop = appStop;
    }

    /*ReportStockByDate data*/
    public class Data {
        /**
         * Starts as an empty list, so iterating is safe when the key is missing. The inner
         * StockList and StockListDetail lists do not get this default.
         */
        @SerializedName("PucStockByDateList")
        private ArrayList<PucStockByDate> pucStockByDateList = new ArrayList<PucStockByDate>();

        public ArrayList<PucStockByDate> getPucStockByDateList() {
            return pucStockByDateList;
        }

        public void setPucStockByDateList(ArrayList<PucStockByDate> pucStockByDateList) {
            this.pucStockByDateList = pucStockByDateList;
        }
    }
    /*PucStockByDate*/
    public class PucStockByDate {
        /**
         * Null by default, so a row whose reply lacks StockList returns null from getStockList.
         * Check for null before looping.
         */
        @SerializedName("StockList")
        private ArrayList<StockList> stockList = null;
        @SerializedName("Fyear")
        private String fyear  = "";
        @SerializedName("Puc_Code")
        private long pucCode   = 0l;
        /**
         * itemCode here is a double, while StockList and StockListDetail hold it as a long. To
         * match a row with its entries, compare after a cast, for example (long) 1024.0 == 1024.
         * This stays exact for whole numbers up to 2^53.
         */
        @SerializedName("Item_code")
        private double itemCode  = 0.0d;
        @SerializedName("Item_name")
        private String itemName = "";
        @SerializedName("Item_Tax_Rate")
        private double itemTaxRate = 0.0d;
        @SerializedName("Unit")
        private String unit = "";
        /**
         * The quantity fields are longs while balance and amounts are doubles. Mixing them
         * promotes the result to double: 10 + 5 gives the long 15, but 10 + 2.5 gives 12.5.
         */
        @SerializedName("Opening_stock")
        private long openingStock   = 0l;
        @SerializedName("Qty_In")
        private long qtyIn   = 0l;
        @SerializedName("Qty_Out")
        private long qtyOut   = 0l;
        @SerializedName("Balance")
        private double balance   = 0.0d;
        @SerializedName("Amount")
        private double amount  = 0.0d;
        /**
         * Sell_Amount keeps the key's underscore form, unlike the other fields here. Its accessors
         * are getSellAmount and setSellAmount.
         */
        @SerializedName("Sell_Amount")
        private double Sell_Amount  = 0.0d;

        public ArrayList<StockList> getStockList() {
            return stockList;
        }

        public void setStockList(ArrayList<StockList> stockList) {
            this.stockList = stockList;
        }

        public String getFyear() {
            return fyear;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public long getPucCode() {
            return pucCode;
        }

        public void setPucCode(long pucCode) {
            this.pucCode = pucCode;
        }


        public double getItemCode() {
            return itemCode;
        }

        public void setItemCode(double itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public double getItemTaxRate() {
            return itemTaxRate;
        }

        public void setItemTaxRate(double itemTaxRate) {
            this.itemTaxRate = itemTaxRate;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public long getOpeningStock() {
            return openingStock;
        }

        public void setOpeningStock(long openingStock) {
            this.openingStock = openingStock;
        }

        public long getQtyIn() {
            return qtyIn;
        }

        public void setQtyIn(long qtyIn) {
            this.qtyIn = qtyIn;
        }

        public long getQtyOut() {
            return qtyOut;
        }

        public void setQtyOut(long qtyOut) {
            this.qtyOut = qtyOut;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getSellAmount() {
            return Sell_Amount;
        }

        public void setSellAmount(double Sell_Amount) {
            this.Sell_Amount = Sell_Amount;
        }
    }
    /*StockList*/
    public class StockList {
        /**
         * Null by default like stockList above, so an entry without StockListDetail in the reply
         * has no detail list at all.
         */
        @SerializedName("StockListDetail")
        private ArrayList<StockListDetail> stockListDetail = null;
        @SerializedName("Fyear")
        private String fyear  = "";
        @SerializedName("Puc_Code")
        private long pucCode   = 0l;
        /**
         * Inv_Code is read as a String, while StockListDetail reads a different key, Inv_No, as a
         * long. The two values are of different types and cannot be compared directly.
         */
        @SerializedName("Inv_Code")
        private String invCode  = "";
        @SerializedName("Inv_Type")
        private String invType = "";
        @SerializedName("Item_code")
        private long itemCode  = 0l;
        @SerializedName("Item_name")
        private String itemName = "";
        @SerializedName("Qty_In")
        private long qtyIn   = 0l;
        @SerializedName("Qty_Out")
        private long qtyOut   = 0l;
        /**
         * balance is a long at this level but a double in PucStockByDate and StockListDetail. A
         * fractional Balance such as 7.5 fails Gson's long reading here, while 7 is accepted.
         */
        @SerializedName("Balance")
        private long balance  = 0l;
        @SerializedName("Amt")
        private double amt  = 0.0d;

        public ArrayList<StockListDetail> getStockListDetail() {
            return stockListDetail;
        }

        public void setStockListDetail(ArrayList<StockListDetail> stockListDetail) {
            this.stockListDetail = stockListDetail;
        }

        public String getFyear() {
            return fyear;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public long getPucCode() {
            return pucCode;
        }

        public void setPucCode(long pucCode) {
            this.pucCode = pucCode;
        }

        public String getInvCode() {
            return invCode;
        }

        public void setInvCode(String invCode) {
            this.invCode = invCode;
        }

        public String getInvType() {
            return invType;
        }

        public void setInvType(String invType) {
            this.invType = invType;
        }

        public long getItemCode() {
            return itemCode;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public long getQtyIn() {
            return qtyIn;
        }

        public void setQtyIn(long qtyIn) {
            this.qtyIn = qtyIn;
        }

        public long getQtyOut() {
            return qtyOut;
        }

        public void setQtyOut(long qtyOut) {
            this.qtyOut = qtyOut;
        }

        public long getBalance() {
            return balance;
        }

        public void setBalance(long balance) {
            this.balance = balance;
        }

        public double getAmt() {
            return amt;
        }

        public void setAmt(double amt) {
            this.amt = amt;
        }
    }
    /*StockListDetail*/
    public class StockListDetail {
        @SerializedName("Fyear")
        private String fyear  = "";
        @SerializedName("Puc_Code")
        private long pucCode   = 0l;
        @SerializedName("Inv_No")
        private long invNo  = 0l;
        /**
         * invDt is kept as the raw reply string with no parsing. Any date comparison needs the
         * caller to parse it first.
         */
        @SerializedName("Inv_dt")
        private String invDt = "";
        @SerializedName("Inv_Type")
        private String invType = "";
        @SerializedName("Item_code")
        private long itemCode  = 0l;
        @SerializedName("Item_name")
        private String itemName = "";
        @SerializedName("Qty_In")
        private long qtyIn   = 0l;
        @SerializedName("Qty_Out")
        private long qtyOut   = 0l;
        /**
         * Only the detail level carries a per-line itemRate. The levels above expose amounts but
         * no rate.
         */
        @SerializedName("Item_Rate")
        private double itemRate   = 0.0d;
        @SerializedName("Balance")
        private double balance   = 0.0d;
        @SerializedName("Amt")
        private double amt  = 0.0d;

        public String getFyear() {
            return fyear;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public long getPucCode() {
            return pucCode;
        }

        public void setPucCode(long pucCode) {
            this.pucCode = pucCode;
        }

        public long getInvNo() {
            return invNo;
        }

        public void setInvNo(long invNo) {
            this.invNo = invNo;
        }

        public String getInvDt() {
            return invDt;
        }

        public void setInvDt(String invDt) {
            this.invDt = invDt;
        }

        public String getInvType() {
            return invType;
        }

        public void setInvType(String invType) {
            this.invType = invType;
        }

        public long getItemCode() {
            return itemCode;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public long getQtyIn() {
            return qtyIn;
        }

        public void setQtyIn(long qtyIn) {
            this.qtyIn = qtyIn;
        }

        public long getQtyOut() {
            return qtyOut;
        }

        public void setQtyOut(long qtyOut) {
            this.qtyOut = qtyOut;
        }

        public double getItemRate() {
            return itemRate;
        }

        public void setItemRate(double itemRate) {
            this.itemRate = itemRate;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getAmt() {
            return amt;
        }

        public void setAmt(double amt) {
            this.amt = amt;
        }
    }

}
