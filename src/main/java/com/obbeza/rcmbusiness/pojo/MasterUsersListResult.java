/*
 * Maps a JSON response listing users. It has the same header strings as the other result types,
 * plus a Data body that wraps one UserList array. Each UserList entry holds user_code and
 * department as longs. Its other keys are user_id, UserName, Active, userGroup, userLavel and
 * Mobile_no, all kept as strings. Strings default to empty text and numbers to 0, so the getters
 * of a constructed entry return no nulls unless a setter passes one in. The nested types are
 * non-static, so building one in Java needs an outer MasterUsersListResult.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MasterUsersListResult {

    @SerializedName("Status")
    private String status = "";

    @SerializedName("AppVersion")
    private String AppVersion = "";

    /**
     * data has no initializer, so getData is null until assigned; check it before calling
     * getUserList.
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
         * Defaults to an empty list, so a normally built Data with nothing added iterates as empty
         * rather than throwing.
         */
        @SerializedName("UserList")
        private ArrayList<UserList> userList = new ArrayList<>();

        public ArrayList<UserList> getUserList() {
            return userList;
        }

        public void setUserList(ArrayList<UserList> userList) {
            this.userList = userList;
        }
    }

    public class UserList {

        @SerializedName("user_code")
        private long userCode = 0;

        @SerializedName("user_id")
        private String userId = "";

        @SerializedName("UserName")
        private String userName = "";

        /**
         * Active is kept as the exact string from the response, with no conversion to a boolean.
         * Any test on it must compare the text itself.
         */
        @SerializedName("Active")
        private String active = "";

        @SerializedName("department")
        private long department = 0;

        @SerializedName("userGroup")
        private String userGroup = "";

        /**
         * The key is spelled userLavel, and the annotation must keep that spelling to match the
         * JSON. The getter and setter use the same spelling.
         */
        @SerializedName("userLavel")
        private String userLavel = "";

        /**
         * Mobile_no is a string rather than a number, so leading zeros and a plus sign are kept as
         * sent.
         */
        @SerializedName("Mobile_no")
        private String mobileNo = "";

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public long getDepartment() {
            return department;
        }

        public void setDepartment(long department) {
            this.department = department;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public long getUserCode() {
            return userCode;
        }

        public void setUserCode(long userCode) {
            this.userCode = userCode;
        }

        public String getUserGroup() {
            return userGroup;
        }

        public void setUserGroup(String userGroup) {
            this.userGroup = userGroup;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserLavel() {
            return userLavel;
        }

        public void setUserLavel(String userLavel) {
            this.userLavel = userLavel;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

    }
}
