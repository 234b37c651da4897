/*
 * Maps a product review reply through Gson into top-level status strings plus a Data object.
 * Data's product_details array fills a list of ReviewRatings records. Every review field,
 * including the ids, the rating and the creation time, is kept as a String, so any numeric or date
 * use needs parsing by the caller.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewRatingsResult {

    /**
     * There is no initializer, so getData is null until it is set or filled from a Data key. The
     * status strings below start empty instead.
     */
    @SerializedName("Data")
    private Data data;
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


    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so building one by hand needs an enclosing result, as in
     * result.new ReviewRatings().
     */
    public class ReviewRatings {

        @SerializedName("id")
        private String id = "";
        @SerializedName("product_id")
        private String productId = "";
        @SerializedName("user_id")
        private String userId = "";
        @SerializedName("user_name")
        private String userName = "";
        @SerializedName("review_title")
        private String reviewTitle = "";
        @SerializedName("review_description")
        private String reviewDescription = "";
        /**
         * The rating arrives as text. Double.parseDouble("4.5") gives 4.5, but the empty default
         * or any non-numeric text throws NumberFormatException, so guard before parsing.
         */
        @SerializedName("total_rating")
        private String totalRating = "";
        @SerializedName("created")
        private String created = "";


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getReviewTitle() {
            return reviewTitle;
        }

        public void setReviewTitle(String reviewTitle) {
            this.reviewTitle = reviewTitle;
        }

        public String getReviewDescription() {
            return reviewDescription;
        }

        public void setReviewDescription(String reviewDescription) {
            this.reviewDescription = reviewDescription;
        }

        public String getTotalRating() {
            return totalRating;
        }

        public void setTotalRating(String totalRating) {
            this.totalRating = totalRating;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }
    }

    public String getAppStop() {
        return AppStop;
    }

    public void setAppStop(String appStop) {
        AppStop = appStop;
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


    public class Data {
        /**
         * The reply key is product_details, although the list is exposed as reviewRatings. It
         * starts empty when Data is built through its constructor, so a missing key then leaves an
         * empty list rather than null.
         */
        @SerializedName("product_details")
        private ArrayList<ReviewRatings> reviewRatings = new ArrayList<ReviewRatings>();

        public ArrayList<ReviewRatings> getReviewRatings() {
            return reviewRatings;
        }

        /**
         * Replaces the list object, so lists fetched earlier through getReviewRatings stay
         * detached from this Data.
         */
        public void setReviewRatings(ArrayList<ReviewRatings> reviewRatings) {
            this.reviewRatings = reviewRatings;
        }
    }
}
