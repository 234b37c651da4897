/*
 * Holds the parsed JSON reply of an article stock report, read by Gson through @SerializedName
 * keys. Alongside the reply-level strings Status, Message, Login, AppVersion and AppStop, a Data
 * object carries a list of article rows. Each article row gives product name, code, sale price,
 * description and stock counts, and nests its own list of orders, so the data forms a two-level
 * tree of reply, then articles, then orders. No values are computed in this class.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson can use the implicit no-argument constructor of this top-level class, so a missing
 * reply-level key leaves its empty-string default.
 */
public class ArticleStockReportResult {
    /**
     * No default value, so this is null when the reply lacks a "Data" key.
     */
    @SerializedName("Data")
    private Data data;

    /**
     * Capitalised field with a lowercase setter parameter; that naming difference is what lets
     * setAppStop and setAppVersion assign without "this.".
     */
    @SerializedName("AppStop")
    private String AppStop = "";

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

    public void setAppStop(String appStop) {
        AppStop = appStop;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Inner, non-static holder of the "ArticleStockList" array; building one in code needs an
     * enclosing instance.
     */
    public class Data {
        @SerializedName("ArticleStockList")
        private ArrayList<ArticleStock> articleStockList = new ArrayList<ArticleStock>();

        /**
         * Returns the stored list itself, so callers that change it change this object's data.
         */
        public ArrayList<ArticleStock> getArticleStock() {
            return articleStockList;
        }

        public void setArticleStock(ArrayList<ArticleStock> articleStock) {
            this.articleStockList = articleStock;
        }
    }

    /**
     * One stock row per article, also inner and non-static, each with its own list of orders under
     * the "Orders" key.
     */
    public class ArticleStock {
        @SerializedName("Product Name")
        private String productName = "";

        @SerializedName("Article Code")
        private long articleCode = 0;

        /**
         * Sale price is the only fractional value in the row; every stock count below is a long,
         * so a fractional count in the JSON fails parsing.
         */
        @SerializedName("SalePrice")
        private double salePrice = 0;

        @SerializedName("Article Description")
        private String articleDescription = "";

        /**
         * Opening balance, in, out, balance and pending counts are stored as sent; balance is not
         * recomputed from the other counts.
         */
        @SerializedName("Opening Balance")
        private long openingBalance = 0;

        @SerializedName("Product In")
        private long productIn = 0;

        @SerializedName("Product Out")
        private long productOut = 0;

        @SerializedName("Balance")
        private long balance = 0;

        @SerializedName("Order Pending")
        private long orderPending = 0;

        /**
         * Starts as an empty list, so a row whose JSON carries no "Orders" key can still be
         * iterated without a null check when Gson keeps this initial value.
         */
        @SerializedName("Orders")
        private ArrayList<Order> orderList = new ArrayList<Order>();

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public long getArticleCode() {
            return articleCode;
        }

        public void setArticleCode(long articleCode) {
            this.articleCode = articleCode;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public String getArticleDescription() {
            return articleDescription;
        }

        public void setArticleDescription(String articleDescription) {
            this.articleDescription = articleDescription;
        }

        public long getOpeningBalance() {
            return openingBalance;
        }

        public void setOpeningBalance(long openingBalance) {
            this.openingBalance = openingBalance;
        }

        public long getProductIn() {
            return productIn;
        }

        public void setProductIn(long productIn) {
            this.productIn = productIn;
        }

        public long getProductOut() {
            return productOut;
        }

        public void setProductOut(long productOut) {
            this.productOut = productOut;
        }

        public long getBalance() {
            return balance;
        }

        public void setBalance(long balance) {
            this.balance = balance;

        }

        public long getOrderPending() {
            return orderPending;
        }

        public void setOrderPending(long orderPending) {
            this.orderPending = orderPending;
        }

        public ArrayList<Order> getOrders() {
            return orderList;
        }

        public void setOrders(ArrayList<Order> orders) {
            this.orderList = orders;
        }
    }

    /**
     * Order row nested under an article; its "Status" key belongs to the order and is separate
     * from the reply-level Status of the outer class.
     */
    public class Order {
        @SerializedName("Product Name")
        private String productName = "";

        /**
         * Order number and direct seller code are read as longs, while the order date stays an
         * unparsed string.
         */
        @SerializedName("Order No")
        private long orderNo = 0;
        @SerializedName("Order Date")
        private String orderDate = "";
        @SerializedName("Direct Seller Code")
        private long directSellerCode = 0;
        @SerializedName("Shipping Name")
        private String shippingName = "";
        @SerializedName("Status")
        private String status = "";
        /**
         * The "Article_Id" key is spelled with an underscore, unlike the space-separated keys
         * above, so it must be matched exactly as written.
         */
        @SerializedName("Article_Id")
        private long articleId = 0;


        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public long getOrderNo() {
            return orderNo;
        }

        /**
         * Whatever value is passed is stored as the order number.
         */
        public void setOrderNo(long articleCode) {
            this.orderNo = articleCode;
        }

        public long getArticleId() {
            return articleId;
        }

        public void setArticleId(long articleId) {
            this.articleId = articleId;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public long getDirectSellerCode() {
            return directSellerCode;
        }

        public void setDirectSellerCode(long directSellerCode) {
            this.directSellerCode = directSellerCode;
        }

        public String getShippingName() {
            return shippingName;
        }

        public void setShippingName(String shippingName) {
            this.shippingName = shippingName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
