/*
 * Gson model of one online order's item lines. The reply's "Data" holds an "OnlineOrderDetail"
 * array, and each element becomes a StockDetail with its name, quantity, rate, amount, Bv values,
 * net amount and balance. Only getters exist, so values come from parsing alone.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson target of OnlineOrderDetailView: the items of one online order under "Data" -> "OnlineOrderDetail".
 */
public class OnlineOrderSalesTransactionDetailResult {
    @SerializedName("Data")
    private Data data;

    public Data getData() {
        // Returns null when the reply has no "Data" object.
        return data;
    }

    public class Data {
        @SerializedName("OnlineOrderDetail")
        private ArrayList<StockDetail> stockDetail = new ArrayList<>();

        public ArrayList<StockDetail> getStockDetail() {
            return stockDetail;
        }
    }

    public class StockDetail {
        @SerializedName("Item_Name")
        private String prodName = "";
        /**
         * Gson matches key names case-sensitively, so "quantity" and "item_Bv" must arrive in
         * exactly that case. The quantity is a long, so a fractional quantity in the JSON fails to
         * parse.
         */
        @SerializedName("quantity")
        private long quantity = 0;
        @SerializedName("Item_Rate")
        private double itemRate = 0;
        @SerializedName("Item_Amt")
        private double itemAmt = 0;
        @SerializedName("item_Bv")
        private double itemBv = 0;
        @SerializedName("Total_bv")
        private double mTotalBv = 0;
        @SerializedName("Net_amount")
        private double netAmt = 0;
        /**
         * The "Balance" key fills the field named stock, which is read through getStock.
         */
        @SerializedName("Balance")
        private long stock = 0;

        public String getProdName() {
            return prodName;
        }

        public long getQuantity() {
            return quantity;
        }

        public double getItemRate() {
            return itemRate;
        }

        public double getItemAmt() {
            return itemAmt;
        }

        public double getItemBv() {
            return itemBv;
        }

        public double getMTotalBv() {
            return mTotalBv;
        }

        public double getNetAmt() {
            return netAmt;
        }

        public long getStock() {
            return stock;
        }
    }
}
