/*
 * Holds a Gson-parsed reply whose "Data" object has two arrays. "GrnMasterList" holds receipt
 * headers (supplier, receipt and invoice numbers and dates, bill amount) and "GrnDetailList" holds
 * item lines (name, article id, quantity received). The detail rows carry no receipt number, so
 * nothing links a line to its header, and the two lists are read separately. Status, Login and
 * Message have no default and stay null if absent; data is likewise null without a "Data" key.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GRNViewReportResult {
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
         * The getter names differ from the keys: getGRNViewList() returns the "GrnMasterList" rows
         * and getGRNViewDetailList() returns the "GrnDetailList" rows.
         */
        @SerializedName("GrnMasterList")
        private ArrayList<GRNView> grnViewList = new ArrayList<>();
        @SerializedName("GrnDetailList")
        private ArrayList<GRNViewDetail> grnDetailViewList = new ArrayList<>();

        public ArrayList<GRNView> getGRNViewList() {
            return grnViewList;
        }

        public ArrayList<GRNViewDetail> getGRNViewDetailList() {
            return grnDetailViewList;
        }

        public void setGRNViewList(ArrayList<GRNView> grnViewList) {
            this.grnViewList = grnViewList;
        }

        public void setGRNViewDetailList(ArrayList<GRNViewDetail> grnDetailViewList) {
            this.grnDetailViewList = grnDetailViewList;
        }
    }


    /**
     * This GRNView is a separate type from GRNAgTransactionResult.GRNView even though the simple
     * names match, so code outside must qualify it as GRNViewReportResult.GRNView.
     */
    public class GRNView {
        @SerializedName("Supp_Name")
        private String SuppName="";
        @SerializedName("Grn_no")
        private long Grn_no=0;
        /**
         * Grn_Dt and Inv_Dt keep the raw JSON date strings, while Grn_no and Inv_no are long and
         * must arrive as whole numbers.
         */
        @SerializedName("Grn_Dt")
        private String Grn_Dt="";
        @SerializedName("Inv_no")
        private long Inv_no=0;
        @SerializedName("Inv_Dt")
        private String Inv_Dt="";
        /**
         * Bill_Amount is a double, so it holds binary floating-point values; adding 0.1 and 0.2
         * gives 0.30000000000000004, which shows when many rows are summed.
         */
        @SerializedName("Bill_Amount")
        private double Bill_Amount=0;

        public String getSupplierName() {
            return SuppName;
        }

        public long getGRNNo() {
            return Grn_no;
        }

        public String getGRNDate() {
            return Grn_Dt;
        }

        public long getInvNo() {
            return Inv_no;
        }

        public String getInvDate() {
            return Inv_Dt;
        }

        public double getBillAmount() {
            return Bill_Amount;
        }

        public void setSupplierName(String suppName) {
            SuppName = suppName;
        }

        public void setGRNNo(long grn_no) {
            Grn_no = grn_no;
        }

        public void setGRNDate(String grn_Dt) {
            Grn_Dt = grn_Dt;
        }

        public void setInvNo(long inv_no) {
            Inv_no = inv_no;
        }

        public void setInvDate(String inv_Dt) {
            Inv_Dt = inv_Dt;
        }

        public void setBillAmount(double bill_Amount) {
            Bill_Amount = bill_Amount;
        }
    }

    public class GRNViewDetail {
        @SerializedName("Item_Name")
        private String Item_Name="";
        @SerializedName("article_id")
        private long article_id=0;
        /**
         * Qty_Rec is an int, so the JSON quantity must be a whole number within int range for the
         * parse to succeed.
         */
        @SerializedName("Qty_Rec")
        private int Qty_Rec=0;

        public String getItemName() {
            return Item_Name;
        }

        public long getArticleId() {
            return article_id;
        }

        public int getQtyRec() {
            return Qty_Rec;
        }

        public void setItemName(String item_Name) {
            Item_Name = item_Name;
        }

        public void setArticleId(long article_id) {
            this.article_id = article_id;
        }

        public void setQtyRec(int qty_Rec) {
            Qty_Rec = qty_Rec;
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
