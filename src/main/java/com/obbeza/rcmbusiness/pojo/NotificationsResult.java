/*
 * Holds one notifications response read from JSON: a top-level set of status strings plus a Data
 * object that carries two lists, the notification entries and the unread-count entries. Each
 * @SerializedName ties a field to its JSON key, so renaming a Java field keeps it reading the same
 * key. Data, NotificationCountList and Notifications are non-static inner classes, so each of
 * their instances holds a reference to an enclosing NotificationsResult.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationsResult {
     @SerializedName("Data")
     private Data data;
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

    public class Data{
        @SerializedName("NotificationList")
        private ArrayList<Notifications> notificationsList = new ArrayList<>();
        @SerializedName("NotificationCountList")
        private ArrayList<NotificationCountList> notificationCountList = new ArrayList<>();

        public ArrayList<NotificationCountList> getNotificationCountList() {
            return notificationCountList;
        }

        public ArrayList<Notifications> getNotificationsList() {
            return notificationsList;
        }

        public void setNotificationCountList(ArrayList<NotificationCountList> notificationCountList) {
            this.notificationCountList = notificationCountList;
        }

        /**
         * Pairs with getNotificationsList even though the two names are spelled differently.
         */
        public void setNotificationList(ArrayList<Notifications> notificationsList) {
            this.notificationsList = notificationsList;
        }
    }
    public class NotificationCountList{
        @SerializedName("UnReaded")
        private int  unReaded = 0;

        public int getUnReaded() {
            return unReaded;
        }
        public void setUnReaded(int unReaded) {
            this.unReaded = unReaded;
        }
    }

    public class Notifications {
        @SerializedName("id")
        private long  id = 0;
        @SerializedName("Msg_Title")
        private String title = "";
        @SerializedName("Msg_Desc")
        private String message ="";
        @SerializedName("Msg_Type")
        private String type = "";
        /**
         * The Time key is kept as text exactly as sent; nothing here parses it into a date.
         */
        @SerializedName("Time")
        private String timeAgo = "";
        @SerializedName("Image_Url")
        private String image = "";
        /**
         * Read from the Readed key and reached through getIsReaded and setIsReaded rather than by
         * its field name.
         */
        @SerializedName("Readed")
        private boolean Readed = false;

        public long getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public boolean getIsReaded() { return Readed; }

        public String getMessage() {
            return message;
        }

        public String getTimeAgo() {
            return timeAgo;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }
        public void setIsReaded(boolean isReaded) {
            this.Readed = isReaded;
        }
        public void setMessage(String message) {
            this.message = message;
        }

        public void setTimeAgo(String timeAgo) {
            this.timeAgo = timeAgo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
