/*
 * Describes the JSON reply that Gson reads for a list of orders. It has the same five-string
 * status envelope, then a Data object holding the PucOrderList array as Order rows and the
 * StarRatingList array as StarRating entries. Fields bind to keys through @SerializedName, and
 * every method just reads or replaces one field. An Order's amount and weight are kept as Strings,
 * so any arithmetic must parse them first.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PucOrderPrintTransactionResult {

    /**
     * The implicit no-argument constructor lets Gson keep these empty-text initializers for keys
     * the reply omits.
     */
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

    public String getAppStop() {
        return AppStop;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    /**
     * Null until a Data key is read or setData is called, as the field has no initializer.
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

    @SerializedName("Data")
    private Data data;

    /**
     * The two arrays are read independently, and no field links a StarRating to a particular
     * Order.
     */
    public class Data {
        @SerializedName("PucOrderList")
        private ArrayList<Order> order = new ArrayList<>();

        @SerializedName("StarRatingList")
        private ArrayList<StarRating> starRatingList = new ArrayList<>();

        /**
         * Returns the live ArrayList, so changes through it are seen by every holder of this Data.
         */
        public ArrayList<Order> getOrder() {
            return order;
        }

        public ArrayList<StarRating> getStarRatingList() {
            return starRatingList;
        }

        public void setOrder(ArrayList<Order> order) {
            this.order = order;
        }

        public void setStarRatingList(ArrayList<StarRating> starRatingList) {
            this.starRatingList = starRatingList;
        }
    }

    public class Order {

        /**
         * Read and written through getIsRateShow and setIsRateShow, whose names differ from the
         * IsStarRating key.
         */
        @SerializedName("IsStarRating")
        private String IsStarRating = "";

        @SerializedName("Depo_Code")
        private long Depo_Code = 0;

        /**
         * These keys are order_no and order_Date, unlike Order_No and order_date in the edit
         * reply. Gson matches keys case-sensitively, so the two shapes are not interchangeable.
         */
        @SerializedName("order_no")
        private long orderNo = 0;

        @SerializedName("Depo_Name")
        private String Depo_Name = "";

        @SerializedName("order_Date")
        private String orderDate = "";

        /**
         * Kept as text. A JSON number sent here is still accepted, because Gson reads a number
         * into a String field as its text.
         */
        @SerializedName("amount")
        private String amount = "";

        @SerializedName("weight")
        private String weight = "";

        @SerializedName("deldate")
        private String deldate = "";

        @SerializedName("trpt_name")
        private String trptName = "";

        @SerializedName("transport_name")
        private String transportName = "";

        /**
         * Exposed through getStatusName and setStatusName.
         */
        @SerializedName("Stat_Name")
        private String Stat_Name = "";

        public String getAmount() {
            return amount;
        }

        public String getDeldate() {
            return deldate;
        }

        public long getDepoCode() {
            return Depo_Code;
        }

        public String getDepoName() {
            return Depo_Name;
        }

        public String getIsRateShow() {
            return IsStarRating;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public long getOrderNo() {
            return orderNo;
        }

        public String getStatusName() {
            return Stat_Name;
        }

        public String getTransportName() {
            return transportName;
        }

        public String getTrptName() {
            return trptName;
        }

        public String getWeight() {
            return weight;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDeldate(String deldate) {
            this.deldate = deldate;
        }

        public void setDepoCode(long depoCode) {
            Depo_Code = depoCode;
        }

        public void setDepoName(String depoName) {
            Depo_Name = depoName;
        }

        public void setIsRateShow(String isRateShow) {
            IsStarRating = isRateShow;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }

        public void setStatusName(String statusName) {
            Stat_Name = statusName;
        }

        public void setTransportName(String transportName) {
            this.transportName = transportName;
        }

        public void setTrptName(String trptName) {
            this.trptName = trptName;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * Option_Id and Option_Name come from the reply. The rating field is not annotated, so it is
     * filled only from a key named rating or by setRating.
     */
    public class StarRating {

        @SerializedName("Option_Id")
        private long Option_Id = 0;

        @SerializedName("Option_Name")
        private String Option_Name = "";

        /**
         * Starts at 0, so an entry whose rating was never set reads the same as an explicit 0.
         */
        private float rating = 0;

        public long getOptionId() {
            return Option_Id;
        }

        public String getOptionName() {
            return Option_Name;
        }

        public float getRating() {
            return rating;
        }

        public void setOptionId(long optionId) {
            Option_Id = optionId;
        }

        public void setOptionName(String optionName) {
            Option_Name = optionName;
        }

        public void setRating(float rating) {
            this.rating = rating;
        }
    }
}
