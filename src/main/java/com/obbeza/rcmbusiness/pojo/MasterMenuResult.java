/*
 * Maps a JSON response about menu assignment. The header holds Status, Message, Login, AppVersion
 * and AppStop strings, and a Data body sits beside it. Data carries two lists: every assignable
 * menu as AllAssignMenusList entries, and the users as AllUsersList entries. Each user holds its
 * own MenusList entries, which share the Menuid and Name keys of the assignable menus.
 * @SerializedName binds each field to the key written in its annotation, so renaming a Java field
 * leaves parsing intact, but editing an annotation string breaks it. The nested types are
 * non-static inner classes, so Java code that creates one needs an enclosing MasterMenuResult
 * instance.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MasterMenuResult {

    @SerializedName("Status")
    private String status = "";

    @SerializedName("AppVersion")
    private String AppVersion = "";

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

    /**
     * Both lists are initialized empty, so a normally constructed Data can be iterated without a
     * null check. Passing null to a setter removes that guarantee.
     */
    public class Data {
        @SerializedName("AllAssignMenusList")
        private ArrayList<AllAssignMenusList> allMenus = new ArrayList<>();

        @SerializedName("AllUsersList")
        private ArrayList<AllUsersList> allUsers = new ArrayList<>();

        public ArrayList<AllAssignMenusList> getAllMenus() {
            return allMenus;
        }

        public void setAllMenus(ArrayList<AllAssignMenusList> allMenus) {
            this.allMenus = allMenus;
        }

        public ArrayList<AllUsersList> getAllUsers() {
            return allUsers;
        }

        public void setAllUsers(ArrayList<AllUsersList> allUsers) {
            this.allUsers = allUsers;
        }

    }

    public class AllUsersList {

        @SerializedName("userid")
        private String  userid = "";

        /**
         * Starts as null rather than an empty list, unlike the other lists in this class. Code
         * reading getMenu must therefore handle null.
         */
        @SerializedName("MenusList")
        private ArrayList<MenusList> menu=null;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public ArrayList<MenusList> getMenu() {
            return menu;
        }

        public void setMenu(ArrayList<MenusList> menu) {
            this.menu = menu;
        }
    }

        /**
         * Menuid is a long with a default of 0, so a missing id cannot be told apart from a real
         * id of 0.
         */
        public class AllAssignMenusList {

        @SerializedName("Menuid")
        private long menuid = 0;

        @SerializedName("Name")
        private String  name = "";

        private  Boolean isCheck = false;

            public Boolean getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(Boolean check) {
                isCheck = check;
            }

            public long getMenuid() {
            return menuid;
        }

        public void setMenuid(long menuid) {
            this.menuid = menuid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Carries the same Menuid and Name keys as AllAssignMenusList but has no check flag. In this
     * class it appears only as the per-user list inside AllUsersList.
     */
    public class MenusList {

        @SerializedName("Menuid")
        private long menuid = 0;

        @SerializedName("Name")
        private String  name = "";

        public long getMenuid() {
            return menuid;
        }

        public void setMenuid(long menuid) {
            this.menuid = menuid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
