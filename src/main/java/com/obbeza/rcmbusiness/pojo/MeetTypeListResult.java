/*
 * Maps a JSON response carrying meeting types, each pairing a numeric Meet_Tp_Id with a
 * Meet_Tp_Name string. The header strings default to empty, Data has no default, and the list
 * inside Data starts empty. Nested types are non-static inner classes and need an outer
 * MeetTypeListResult when created in Java.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MeetTypeListResult {

    @SerializedName("Status")
    private String status = "";

    @SerializedName("AppVersion")
    private String AppVersion = "";

    /**
     * data has no initializer, so getData returns null until set; check it before reading the
     * list.
     */
    @SerializedName("Data")
    private Data data;

    @SerializedName("Login")
    private String login = "";

    @SerializedName("Message")
    private String message = "";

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
         * This field holds the MeetTypeList array, but its accessors are named getDepot and
         * setDepot. Callers reach the meet types only through those two methods.
         */
        @SerializedName("MeetTypeList")
        private ArrayList<Meet> depot = new ArrayList<>();

        public ArrayList<Meet> getDepot() {
            return depot;
        }

        public void setDepot(ArrayList<Meet> depot) {
            this.depot = depot;
        }
    }

    public class Meet{

        /**
         * Meet_Tp_Id defaults to 0, so an entry whose id was never filled reads as id 0.
         */
        @SerializedName("Meet_Tp_Id")
        private long meetId=0;

        @SerializedName("Meet_Tp_Name")
        private String meetName="";

        public long getMeetId() {
            return meetId;
        }

        public void setMeetId(long meetId) {
            this.meetId = meetId;
        }

        public String getMeetName() {
            return meetName;
        }

        public void setMeetName(String meetName) {
            this.meetName = meetName;
        }

    }

}
