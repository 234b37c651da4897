/*
 * Maps the JSON reply for the home dashboard onto Java objects through Gson's @SerializedName
 * keys. The outer class holds the reply envelope (Status, AppVersion, Login, Message, AppStop) and
 * one Data object. Data holds three lists: image banners, text banners grouped by language, and
 * home categories. Each nested class is a non-static inner class, so creating one in code with new
 * needs an enclosing HomePageDashBoardResult instance. No method computes anything: every accessor
 * reads or replaces one field, so any checks on the values are left to the callers.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomePageDashBoardResult {

    /**
     * The outer class has an implicit no-arg constructor, so an instance built through it starts
     * with "" in each envelope string, and a reply that leaves a key out keeps that default.
     */
    @SerializedName("Status")
    private String status            = "";

    @SerializedName("AppVersion")
    private String AppVersion        = "";

    /**
     * Unlike the strings, data has no initializer, so it stays null when the reply has no "Data"
     * key, and callers of getData must allow for that.
     */
    @SerializedName("Data")
    private Data data;

    @SerializedName("Login")
    private String login             = "";

    @SerializedName("Message")
    private String message           = "";

    @SerializedName("AppStop")
    private String AppStop           = "";

    /**
     * The three lists start empty, so an instance built with new returns an empty list rather than
     * null before any setter runs.
     */
    public class Data {
        @SerializedName("HomeImageBannerList")
        private ArrayList<BannerImage> bannerImages = new ArrayList<>();

        @SerializedName("HomeTextBannerList")
        private ArrayList<TextBannerList> hometextBannerList = new ArrayList<>();

        @SerializedName("HomeCategoryList")
        private ArrayList<HomeCategory> homeCategories = new ArrayList<>();

        /**
         * Each getter returns the stored list itself and not a copy, so a caller that adds or
         * removes entries changes what later calls see.
         */
        public ArrayList<BannerImage> getBannerImages() {
            return bannerImages;
        }

        public ArrayList<HomeCategory> getHomeCategories() {
            return homeCategories;
        }

        public ArrayList<TextBannerList> getHomeTextBannerList() {
            return hometextBannerList;
        }

        /**
         * Each setter replaces the list reference as given; passing null makes the matching getter
         * return null afterwards.
         */
        public void setBannerImages(ArrayList<BannerImage> bannerImages) {
            this.bannerImages = bannerImages;
        }

        public void setHomeCategories(ArrayList<HomeCategory> homeCategories) {
            this.homeCategories = homeCategories;
        }

        public void setHomeTextBannerList(ArrayList<TextBannerList> hometextBannerList) {
            this.hometextBannerList = hometextBannerList;
        }

    }

    /**
     * One image entry per element of "HomeImageBannerList", holding only the text of the
     * "Image_Nm" key.
     */
    public class BannerImage {
        @SerializedName("Image_Nm")
        private String image = "";

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    } //for Banner Image for home page

    /**
     * The class name matches the inner key "TextBannerList", while Data reads the outer array from
     * "HomeTextBannerList"; the two keys are separate and both must match the reply.
     */
    public class TextBannerList{
        @SerializedName("TextBannerList")
        private ArrayList<TextBanner> textBannerList = new ArrayList<>();

        @SerializedName("Language")
        private String Language ="";

        public String getLanguage() {
            return Language;
        }

        public ArrayList<TextBanner> getTextBannerList() {
            return textBannerList;
        }

        /**
         * The parameter name differs in case from the field Language, so the plain assignment
         * targets the field without needing this.
         */
        public void setLanguage(String language) {
            Language = language;
        }

        public void setTextBannerList(ArrayList<TextBanner> textBannerList) {
            this.textBannerList = textBannerList;
        }
    }//text banners grouped by language

    /**
     * The accessors are named getMessageText and setMessageText, but they read and write the field
     * Message_Text, which fills from the "Message_Text" key.
     */
    public class TextBanner{
        @SerializedName("Title")
        private String Title ="";
        @SerializedName("Message_Text")
        private String Message_Text ="";

        public String getMessageText() {
            return Message_Text;
        }

        public void setMessageText(String messageText) {
            Message_Text = messageText;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }
    }// text Banners

    /**
     * Cat_Id is read into a long; the other five values, including "Active", are kept as Strings
     * and stored exactly as the reply sends them.
     */
    public class HomeCategory{
        @SerializedName("Cat_Id")
        private long categoryId =0;

        @SerializedName("Cat_Name")
        private String categoryName = "";

        /**
         * Keys are matched exactly, so "Cat_icon" with a lower-case i differs from the capitalised
         * style of "Cat_Color"; changing the case here would stop the value from filling.
         */
        @SerializedName("Cat_icon")
        private String categoryIcon = "";

        @SerializedName("Cat_Color")
        private String categoryColor = "";

        @SerializedName("Cat_Function")
        private String categoryFunction = "";

        @SerializedName("Active")
        private String categoryIsActive = "";

        public long getCategoryId() {
            return categoryId;
        }

        public String getCategoryColor() {
            return categoryColor;
        }

        public String getCategoryFunction() {
            return categoryFunction;
        }

        public String getCategoryIcon() {
            return categoryIcon;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryIsActive() {
            return categoryIsActive;
        }

        public void setCategoryColor(String categoryColor) {
            this.categoryColor = categoryColor;
        }

        public void setCategoryFunction(String categoryFunction) {
            this.categoryFunction = categoryFunction;
        }

        public void setCategoryIcon(String categoryIcon) {
            this.categoryIcon = categoryIcon;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryIsActive(String categoryIsActive) {
            this.categoryIsActive = categoryIsActive;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }//all categories at home screen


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

    /**
     * This returns null whenever the reply had no "Data" key or setData was given null.
     */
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
}
