/*
 * Maps a JSON response carrying a PucLedgerDetailsList array of LedgerDetail rows. Each row holds
 * depo_code, voucher_no, srno and rowid as longs, and voucher_date, tr_type, narration and type as
 * strings. op_debit, op_credit and balance are held as doubles. Because these amounts are binary
 * floating point, sums built from them can show rounding such as 0.1 + 0.2 giving
 * 0.30000000000000004. The header strings and the Data wrapper follow the same pattern as the
 * other result types, with Data null until set.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewLedgerAccountDetailsReportResult {
    @SerializedName("Status")
    private String status = "";

    @SerializedName("AppVersion")
    private String AppVersion = "";

    /**
     * data has no initializer, so getData returns null until set; check it before calling
     * getLedgerDetail.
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
         * The PucLedgerDetailsList key fills this list, reached through getLedgerDetail and
         * setLedgerDetail. It starts empty on a normally built Data.
         */
        @SerializedName("PucLedgerDetailsList")
        private ArrayList<LedgerDetail> ledger = new ArrayList<>();

        public ArrayList<LedgerDetail> getLedgerDetail() {
            return ledger;
        }

        public void setLedgerDetail(ArrayList<LedgerDetail> ledger) {
            this.ledger = ledger;
        }
    }

    /**
     * Values stay exactly as sent. balance comes from its own key and is not computed here from
     * op_debit and op_credit.
     */
    public class LedgerDetail {

        @SerializedName("depo_code")
        private long depoCode = 0;

        /**
         * voucher_no, srno and rowid are longs defaulting to 0, so an unfilled number cannot be
         * told apart from a real 0.
         */
        @SerializedName("voucher_no")
        private long voucherNo = 0;

        @SerializedName("srno")
        private long srno = 0;

        /**
         * voucher_date is a string, so sorting rows by it compares text, not dates, unless the
         * caller parses it first.
         */
        @SerializedName("voucher_date")
        private String voucherDate = "";

        /**
         * tr_type and type are two separate string keys, and neither is checked against a fixed
         * set of values here.
         */
        @SerializedName("tr_type")
        private String trType  = "";

        @SerializedName("narration")
        private String narration  = "";

        @SerializedName("rowid")
        private long rowid = 0;


        /**
         * As doubles, these amounts should be rounded or formatted before display or equality
         * checks. For example, adding 0.1 and 0.2 gives 0.30000000000000004, not 0.3.
         */
        @SerializedName("op_debit")
        private double opDebit = 0.0;

        @SerializedName("op_credit")
        private double opCredit = 0.0;

        @SerializedName("balance")
        private double balance = 0.0;

        @SerializedName("type")
        private String type  = "";


        public long getSrno() {
            return srno;
        }

        public void setSrno(long srno) {
            this.srno = srno;
        }

        public String getTrType() {
            return trType;
        }

        public void setTrType(String trType) {
            this.trType = trType;
        }

        public long getVoucherNo() {
            return voucherNo;
        }

        public void setVoucherNo(long voucherNo) {
            this.voucherNo = voucherNo;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public long getDepoCode() {
            return depoCode;
        }

        public void setDepoCode(long depoCode) {
            this.depoCode = depoCode;
        }

        public long getRowid() {
            return rowid;
        }

        public void setRowid(long rowid) {
            this.rowid = rowid;
        }

    /**
     * Although indented at the outer level, this accessor and the ones after it sit inside
     * LedgerDetail, before that class's closing brace. They therefore operate on the row fields.
     */
    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public double getOpDebit() {
        return opDebit;
    }

    public void setOpDebit(double opDebit) {
        this.opDebit = opDebit;
    }

    public double getOpCredit() {
        return opCredit;
    }

    public void setOpCredit(double opCredit) {
        this.opCredit = opCredit;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}

}
