/*
 * Holds a Gson-parsed reply whose "Data" object carries two separate arrays. "Master" holds bill
 * headers (depot name, bill number, bill date) and "Detail" holds item lines (item name, bill
 * number, quantity, order number). Nothing here joins them: to get the lines of one bill, a caller
 * must match Detail.getBillNo() against Master.getBillNo() itself. Status, Login and Message stay
 * null when their keys are absent, and data is null when "Data" is missing.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GRNReceiveTransactionResult {
    @SerializedName("AppStop")
    private String AppStop="";
    @SerializedName("Status")
    private String status;
    @SerializedName("AppVersion")
    private String AppVersion="";
    @SerializedName("Login")
    private String login;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private Data data;

    public class Data {
        /**
         * The two lists are filled independently, so an empty "Detail" array next to a non-empty
         * "Master" array is representable and is not checked here.
         */
        @SerializedName("Master")
        private ArrayList<Master> grnMasterList = new ArrayList<>();
        @SerializedName("Detail")
        private ArrayList<Detail> grnDetailList = new ArrayList<>();

        public ArrayList<Master> getGRNMasterList() {
            return grnMasterList;
        }

        public ArrayList<Detail> getGRNDetailList() {
            return grnDetailList;
        }

        public void setGRNMasterList(ArrayList<Master> grnMasterList) {
            this.grnMasterList = grnMasterList;
        }

        public void setGRNDetailList(ArrayList<Detail> grnDetailList) {
            this.grnDetailList = grnDetailList;
        }
    }

    public class Master {
        @SerializedName("Depo_name")
        private String Depo_name="";
        /**
         * This field reads the key "Bill_no" with a lowercase n, while Detail reads "Bill_No";
         * Gson matches keys case-sensitively, so each class picks up only its own spelling.
         */
        @SerializedName("Bill_no")
        private long Bill_no=0;
        /**
         * Bill_Date is kept as the raw JSON string; no date parsing or format check happens here.
         */
        @SerializedName("Bill_Date")
        private String Bill_Date="";

        public String getDepoName() {
            return Depo_name;
        }

        public long getBillNo() {
            return Bill_no;
        }

        public String getBillDate() {
            return Bill_Date;
        }

        public void setDepoName(String depo_name) {
            Depo_name = depo_name;
        }

        public void setBillNo(long Bill_no) {
            this.Bill_no = Bill_no;
        }

        public void setBillDate(String Bill_Date) {
            this.Bill_Date = Bill_Date;
        }
    }

    public class Detail {
        /**
         * The field is Item_Name but the key is "Item_name"; only the key string decides what Gson
         * reads.
         */
        @SerializedName("Item_name")
        private String Item_Name="";
        @SerializedName("Bill_No")
        private long Bill_no=0;
        /**
         * Quantity is an int here, where GRNAgTransactionResult uses long, so a value beyond int
         * range or with a fraction makes the parse fail.
         */
        @SerializedName("Quantity")
        private int Quantity=0;
        @SerializedName("OrderNo")
        private String OrderNo="";

        public String getItemName() {
            return Item_Name;
        }

        public long getBillNo() {
            return Bill_no;
        }

        public int getQty() {
            return Quantity;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setItemName(String Item_name) {
            this.Item_Name = Item_name;
        }

        public void setBillNo(long bill_no) {
            Bill_no = bill_no;
        }

        public void setQty(int qty) {
            this.Quantity = qty;
        }

        public void setOrderNo(String orderNo) {
            this.OrderNo = orderNo;
        }
    }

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
}
