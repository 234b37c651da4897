/*
 * Binds through Gson a reply that lists header rows only. The same six-key envelope as the other
 * result types wraps a Data object whose single list holds Master rows with year, number, date,
 * amount and an order number. Getters return stored values and references and setters overwrite
 * them, with no computation.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PucReturnPrintViewReportResult {
    @SerializedName("Status")
    private String status = "";
    @SerializedName("Data")
    private Data data;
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

    /**
     * Non-static inner class; its constructor starts the list empty, and a parsed list replaces it
     * when its key is present.
     */
    public class Data{
        @SerializedName("PucReturnChallanList")
        private ArrayList<Master> master;


        public Data(){
            master = new ArrayList<>();
        }

        public ArrayList<Master> getMaster() {
            return master;
        }

        public void setMaster(ArrayList<Master> master) {
            this.master = master;
        }
    }

    public class Master{
        @SerializedName("Fyear")
        private String fyear="";
        @SerializedName("Chln_No")
        private long chlnNo=0;
        @SerializedName("Chln_Dt")
        private String chlnDt="";
        /**
         * Amount is text here, not a number, so totals or sorting need the caller to parse it; a
         * non-numeric value is stored unchanged.
         */
        @SerializedName("Amount")
        private String amount="";
        /**
         * The field keeps underscores while its getter and setter use camel-case names; only the
         * annotation decides the JSON key.
         */
        @SerializedName("Sales_Order_No")
        private long Sales_Order_No=0;

        public String getAmount() {
            return amount;
        }

        public String getChlnDt() {
            return chlnDt;
        }

        public long getChlnNo() {
            return chlnNo;
        }

        public String getFyear() {
            return fyear;
        }

        public long getSalesOrderNo() {
            return Sales_Order_No;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setChlnDt(String chlnDt) {
            this.chlnDt = chlnDt;
        }

        public void setChlnNo(long chlnNo) {
            this.chlnNo = chlnNo;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public void setSalesOrderNo(long Sales_Order_No) {
            this.Sales_Order_No = Sales_Order_No;
        }
    }


}
