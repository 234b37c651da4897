/*
 * Gson maps a JSON object onto GetSalesFOCOrderDetailReportResult. The object has the top-level
 * text fields plus a "Data" object whose "ListDT" array becomes SalesFOCOrderDetail rows of
 * product, order number, quantity and distno. The class declares no constructor, so Java supplies
 * a public no-argument one. As a result, AppStop and AppVersion start as empty strings, while
 * message, status and login stay null when absent. Callers read the rows through
 * getData().getFocOrderDetailsList() after a null check on getData().
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetSalesFOCOrderDetailReportResult {
    @SerializedName("AppStop")
    private String AppStop = "";
    /**
     * Null when "Data" is missing or null in the JSON.
     */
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

    public class Data {
        /**
         * The key "ListDT" says nothing about the row type; the declared element type alone makes
         * Gson parse each entry as a SalesFOCOrderDetail.
         */
        @SerializedName("ListDT")
        private ArrayList<SalesFOCOrderDetail> focOrderDetailsList = new ArrayList<SalesFOCOrderDetail>();

        /**
         * Returns the live list, not a copy.
         */
        public ArrayList<SalesFOCOrderDetail> getFocOrderDetailsList() {
            return focOrderDetailsList;
        }

        public void setFocOrderDetailsList(ArrayList<SalesFOCOrderDetail> focOrderDetailsList) {
            this.focOrderDetailsList = focOrderDetailsList;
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
     * One entry of the "ListDT" array. Order_no, Quantity and distno are longs, so a fractional
     * JSON value such as 1.5 makes Gson throw rather than truncate it.
     */
    public class SalesFOCOrderDetail {
        @SerializedName("Product")
        private String Product = "";
        /**
         * The field names keep the JSON spelling, while the accessors use camel case: getOrderNo
         * reads Order_no and getProductName reads Product.
         */
        @SerializedName("Order_no")
        private long Order_no = 0;
        @SerializedName("Quantity")
        private long Quantity = 0;
        /**
         * The key is all lower case and must match "distno" exactly.
         */
        @SerializedName("distno")
        private long distno = 0;

        public long getDistno() {
            return distno;
        }

        public void setDistno(long distno) {
            this.distno = distno;
        }

        public SalesFOCOrderDetail() {
        }

        /**
         * @return The productName
         */
        public String getProductName() {
            return Product;
        }

        public void setProductName(String productName) {
            this.Product = productName;
        }

        /**
         * @return The orderNo
         */
        public long getOrderNo() {
            return Order_no;
        }

        public void setOrderNo(long orderNo) {
            this.Order_no = orderNo;
        }

        /**
         * @return The quantity
         */
        public long getQuantity() {
            return Quantity;
        }

        public void setQuantity(long quantity) {
            this.Quantity = quantity;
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
