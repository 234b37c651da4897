/*
 * Gson fills this reply from JSON: the top-level "Data" object becomes a Data, and its
 * "OnlineOrderList" array becomes Stock objects, one per online order. Each Stock field is bound
 * to its JSON key through @SerializedName, so the Java names can differ from the keys. getData
 * returns null when the reply carries no "Data" object, so callers must check it before calling
 * getStock. Parsed rows are read-only through getters except the status id, which setOrderstatusid
 * can change in place.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson target of OnlineOrderView: the shop's online orders under "Data" -> "OnlineOrderList".
 */
public class OnlineOrderSalesTransactionResult {
    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Holds the order list of the reply.
     */
    public class Data {
        @SerializedName("OnlineOrderList")
        private ArrayList<Stock> stock = new ArrayList<>();

        public ArrayList<Stock> getStock() {
            return stock;
        }
    }

    /**
     * One online order row: order number and date, payment mode, shipping contact and address, and
     * the amounts.
     */
    public class Stock {
        /**
         * Gson matches these keys exactly, including their mixed case ("order_Date",
         * "Orderstatusid", "Shipping_Pincode"), so each must be spelt as the server sends it or
         * that field stays unset.
         */
        @SerializedName("Order_no")
        private long orderNo = 0;
        @SerializedName("order_Date")
        private String orderDate = "";
        @SerializedName("Payment_mode")
        private String paymode = "";
        @SerializedName("Shipping_name")
        private String shippingName = "";
        @SerializedName("Shipping_mobile1")
        private String shippingMobile1 = "";
        @SerializedName("shipping_emailid")
        private String shippingEmailid = "";
        /**
         * Amounts are doubles, so a fractional value in the JSON keeps its decimals.
         */
        @SerializedName("Total_bv")
        private double totalBv = 0;
        @SerializedName("net_amt")
        private double netAmt = 0;
        @SerializedName("Orderstatusid")
        private long orderstatusid = 0;
        @SerializedName("Shipping_address")
        private String shippingAddress = "";
        @SerializedName("Shipping_city")
        private String shippingCity = "";
        @SerializedName("Shipping_Pincode")
        private String shippingPincode = "";
        @SerializedName("Shipping_state")
        private String shippingState = "";
        @SerializedName("Shipping_district")
        private String shippingDistrict = "";

        public long getOrderNo() {
            return orderNo;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getPaymode() {
            return paymode;
        }

        public String getShippingName() {
            return shippingName;
        }

        public String getShippingMobile1() {
            return shippingMobile1;
        }

        public String getShippingEmailid() {
            return shippingEmailid;
        }

        public double getTotalBv() {
            return totalBv;
        }

        public double getNetAmt() {
            return netAmt;
        }

        public long getOrderstatusid() {
            return orderstatusid;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public String getShippingCity() {
            return shippingCity;
        }

        public String getShippingPincode() {
            return shippingPincode;
        }

        public String getShippingState() {
            return shippingState;
        }

        public String getShippingDistrict() {
            return shippingDistrict;
        }

        /**
         * This is the only setter, so code can change a row's status after parsing without
         * building the row again.
         */
        public void setOrderstatusid(long orderstatusid) {
            this.orderstatusid = orderstatusid;
        }
    }
}
