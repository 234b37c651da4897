/*
 * Holds a delivery-order response read from JSON: top-level status strings and an OTP string, plus
 * a Data object whose DeliveryOrderList key fills a list of Stock orders. Each Stock carries an
 * order's number, amounts, shipping details and coordinates, and its own ItemStock list of item
 * names. Data, Stock and ItemStock are non-static inner classes, so each instance refers back to
 * an enclosing result object. A caller walks from getData to getStock to each order's
 * getItemStockList.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OnlineOrderDeliveryResult {
    @SerializedName("Data")
    private Data data;
    @SerializedName("Status")
    private String status = "";
    @SerializedName("OTP")
    private String otp ="";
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

    public String getOtp() {
        return otp;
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

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public class Data{
        @SerializedName("DeliveryOrderList")
        private ArrayList<Stock> stock = new ArrayList<>();

        public ArrayList<Stock> getStock() {
            return stock;
        }

        public void setStock(ArrayList<Stock> stock) {
            this.stock = stock;
        }
    }

    public class Stock {
        /**
         * Keys are matched case-sensitively: this class reads Order_no, Shipping_name and
         * Shipping_address, while the bill result's Master reads order_no, Shipping_Name and
         * Shipping_Address, so the two classes cannot read each other's JSON.
         */
        @SerializedName("Order_no")
        private long orderNo = 0;
        @SerializedName("order_Date")
        private String orderDate = "";
        @SerializedName("Payment_mode")
        private String paymentmode = "";
        @SerializedName("Shipping_name")
        private String shippingName = "";
        /**
         * Stored as a double though it holds a count, so an attempt count sent as 3 comes back
         * from getAttempts as 3.0.
         */
        @SerializedName("No_of_Attempt")
        private double attempts = 0;
        @SerializedName("Shipping_mobile1")
        private String shippingMobile1 = "";
        @SerializedName("shipping_emailid")
        private String shippingEmailid = "";
        @SerializedName("Total_bv")
        private double totalBv = 0;
        @SerializedName("Amount")
        private double amount = 0;
        @SerializedName("net_amt")
        private double netAmt = 0;
        /**
         * The Cmd_Enable key is read into an int that is reached through getCmd; when read with
         * Gson a fractional value such as 1.5 fails to read.
         */
        @SerializedName("Cmd_Enable")
        private int cmd = 0;
        /**
         * A long, so a status id sent as 12 reads, while 12.5 fails with Gson instead of being
         * truncated.
         */
        @SerializedName("Orderstatusid")
        private long orderstatusid = 0;
        @SerializedName("Shipping_address")
        private String shippingAddress = "";
        @SerializedName("Shipping_city")
        private String shippingCity = "";
        /**
         * The pincode is a String, so a value sent as "012345" keeps its leading zero.
         */
        @SerializedName("Shipping_Pincode")
        private String shippingPincode = "";
        /**
         * Longitude and latitude are kept as text, so a caller must parse them, for example with
         * Double.parseDouble, before any arithmetic.
         */
        @SerializedName("longitude")
        private String longitude = "";
        @SerializedName("latitude")
        private String latitude = "";
        /**
         * Otp_Resend_Stat is kept as raw text; nothing in this class interprets it.
         */
        @SerializedName("Otp_Resend_Stat")
        private String resendstatus = "";
        @SerializedName("Shipping_state")
        private String shippingState = "";
        @SerializedName("Shipping_district")
        private String shippingDistrict = "";
        /**
         * Starts empty and is returned as the live list; Stock has no setter for it, so the list
         * is filled when the JSON is read or through the list that getItemStockList returns.
         */
        @SerializedName("ItemStock")
        private ArrayList<ItemStock> itemStockList = new ArrayList<>();

        public ArrayList<ItemStock> getItemStockList() {
            return itemStockList;
        }

        public double getAmount() {
            return amount;
        }

        public double getAttempts() {
            return attempts;
        }

        public int getCmd() {
            return cmd;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public double getNetAmt() {
            return netAmt;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public long getOrderNo() {
            return orderNo;
        }

        public long getOrderstatusid() {
            return orderstatusid;
        }

        public String getPaymentmode() {
            return paymentmode;
        }

        public String getResendstatus() {
            return resendstatus;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public String getShippingCity() {
            return shippingCity;
        }

        public String getShippingDistrict() {
            return shippingDistrict;
        }

        public String getShippingEmailid() {
            return shippingEmailid;
        }

        public String getShippingMobile1() {
            return shippingMobile1;
        }

        public String getShippingName() {
            return shippingName;
        }

        public String getShippingPincode() {
            return shippingPincode;
        }

        public String getShippingState() {
            return shippingState;
        }

        public double getTotalBv() {
            return totalBv;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setAttempts(double attempts) {
            this.attempts = attempts;
        }

        public void setCmd(int cmd) {
            this.cmd = cmd;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setNetAmt(double netAmt) {
            this.netAmt = netAmt;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderstatusid(long orderstatusid) {
            this.orderstatusid = orderstatusid;
        }

        public void setPaymentmode(String paymentmode) {
            this.paymentmode = paymentmode;
        }

        public void setResendstatus(String resendstatus) {
            this.resendstatus = resendstatus;
        }

        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public void setShippingCity(String shippingCity) {
            this.shippingCity = shippingCity;
        }

        public void setShippingDistrict(String shippingDistrict) {
            this.shippingDistrict = shippingDistrict;
        }

        public void setShippingEmailid(String shippingEmailid) {
            this.shippingEmailid = shippingEmailid;
        }

        public void setShippingMobile1(String shippingMobile1) {
            this.shippingMobile1 = shippingMobile1;
        }

        public void setShippingName(String shippingName) {
            this.shippingName = shippingName;
        }

        public void setShippingPincode(String shippingPincode) {
            this.shippingPincode = shippingPincode;
        }

        public void setShippingState(String shippingState) {
            this.shippingState = shippingState;
        }

        public void setTotalBv(double totalBv) {
            this.totalBv = totalBv;
        }
    }

    /**
     * An item of a delivery order.
     */
    public class ItemStock {
        /**
         * ItemStock has no setter, so the name is filled only when the JSON is read.
         */
        @SerializedName("Item_Name")
        private String itemName = "";

        public String getItemName() {
            return itemName;
        }
    }


}
