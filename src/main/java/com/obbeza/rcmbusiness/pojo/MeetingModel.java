/*
 * Maps a JSON response listing meetings. It has the header strings Status, Message, Login,
 * AppVersion and AppStop, plus a Data body holding a MeetingList array. Each MeetingList entry
 * carries a numeric Meet_id, a date and a time kept as separate raw strings, a Topic and two link
 * strings. Nothing here parses the date, time or links, so callers receive exactly the text from
 * the response. Nested types are non-static inner classes, so Java code creating them needs an
 * enclosing MeetingModel.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MeetingModel {
    @SerializedName("Status")
    private String status = "";

    @SerializedName("AppVersion")
    private String AppVersion = "";

    /**
     * data has no initializer, so getData is null until set or parsed; check it before reading
     * meetings.
     */
    @SerializedName("Data")
    private Data data;

    @SerializedName("Message")
    private String message = "";

    @SerializedName("Login")
    private String login = "";

    @SerializedName("AppStop")
    private String AppStop = "";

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

    public String getLogin() {
        return login;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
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

    public class Data {
        /**
         * The MeetingList key fills this field, which is exposed through getCashBookSummary and
         * setCashBookSummary. Those accessors are the only way to reach the meetings. The field
         * starts as an empty list.
         */
        @SerializedName("MeetingList")
        private ArrayList<MeetingList> cashBookSummaries = new ArrayList<>();

        public ArrayList<MeetingList> getCashBookSummary() {
            return cashBookSummaries;
        }

        public void setCashBookSummary(ArrayList<MeetingList> cashBookSummaries) {
            this.cashBookSummaries = cashBookSummaries;
        }
    }

    public class MeetingList {

        /**
         * Meet_id is a long defaulting to 0, so an unfilled entry reports id 0.
         */
        @SerializedName("Meet_id")
        private long meetid = 0;

        /**
         * meet_Date and Meet_time are separate strings. Any combined timestamp or date comparison
         * has to be built by the caller from whatever format the response used.
         */
        @SerializedName("meet_Date")
        private String meetdate = "";

        @SerializedName("Meet_time")
        private String meettime = "";

        @SerializedName("Topic")
        private String  topic = "";

        /**
         * Zoom_Link and Utube_Link are plain strings defaulting to empty text. An unset link
         * therefore reads as an empty string, so callers test for emptiness rather than only for
         * null.
         */
        @SerializedName("Zoom_Link")
        private String  zoomlink= "";

        @SerializedName("Utube_Link")
        private String  youtubelink= "";


        public long getMeetid() {
            return meetid;
        }

        public void setMeetid(long meetid) {
            this.meetid = meetid;
        }

        public String getMeetdate() {
            return meetdate;
        }

        public void setMeetdate(String meetdate) {
            this.meetdate = meetdate;
        }

        public String getMeettime() {
            return meettime;
        }

        public void setMeettime(String meettime) {
            this.meettime = meettime;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getYoutubelink() {
            return youtubelink;
        }

        public void setYoutubelink(String youtubelink) {
            this.youtubelink = youtubelink;
        }

        public String getZoomlink() {
            return zoomlink;
        }

        public void setZoomlink(String zoomlink) {
            this.zoomlink = zoomlink;
        }
    }
}
