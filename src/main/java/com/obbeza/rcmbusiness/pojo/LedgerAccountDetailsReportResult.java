/*
 * Maps a JSON reply with line-level ledger entries onto Java objects through Gson's
 * @SerializedName keys. The outer class holds the five envelope strings and a Data object. Data
 * wraps the "PucLedgerDetailsList" array, and each element becomes a LedgerDetail. Identifiers
 * (depo_code, voucher_no, srno, rowid) are longs, amounts (op_debit, op_credit, balance) are
 * doubles, and the rest are strings. Every accessor only reads or replaces one field, so nothing
 * here relates the amounts to one another.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LedgerAccountDetailsReportResult {

    @SerializedName("Status")
    private String status           = "";

    @SerializedName("AppVersion")
    private String AppVersion       = "";

    /**
     * With no initializer, data is null when the reply lacks "Data", whereas the envelope strings
     * start as "".
     */
    @SerializedName("Data")
    private Data data;

    @SerializedName("Message")
    private String message          = "";

    @SerializedName("Login")
    private String login            = "";

    @SerializedName("AppStop")
    private String AppStop          = "";

    /**
     * The list starts empty, so a Data built with new returns an empty list before any setter
     * runs.
     */
    public class Data {
        @SerializedName("PucLedgerDetailsList")
        private ArrayList<LedgerDetail> ledger = new ArrayList<>();

        /**
         * The accessor names use LedgerDetail while the field is called ledger; both read and
         * write the same list, and the getter returns it without copying.
         */
        public ArrayList<LedgerDetail> getLedgerDetail() {
            return ledger;
        }

        public void setLedgerDetail(ArrayList<LedgerDetail> ledger) {
            this.ledger = ledger;
        }

    }

    /**
     * One voucher row per element of the details array; it is a non-static inner class, so
     * creating one in code needs an enclosing result instance.
     */
    public class LedgerDetail {
        @SerializedName("depo_code")
        private long depoCode   = 0;

        /**
         * voucher_no, srno and rowid are read as longs, so each must arrive as a whole number; on
         * an instance built with new they start at 0.
         */
        @SerializedName("voucher_no")
        private long voucherNo  = 0;

        @SerializedName("srno")
        private long srno       = 0;

        /**
         * The voucher date stays the raw string sent in the reply; no parsing or ordering by date
         * happens here.
         */
        @SerializedName("voucher_date")
        private String voucherDate = "";

        /**
         * "tr_type" and "type" are two separate keys filling two separate fields, trType and type.
         */
        @SerializedName("tr_type")
        private String trType   = "";

        @SerializedName("narration")
        private String narration= "";

        @SerializedName("rowid")
        private long rowid      = 0;

        @SerializedName("op_debit")
        private double opDebit  = 0;

        @SerializedName("op_credit")
        private double opCredit = 0;

        /**
         * The balance is stored as sent; it is not computed here from op_debit and op_credit, so
         * for example op_debit 100.0 and op_credit 40.0 do not by themselves change balance.
         */
        @SerializedName("balance")
        private double balance  = 0;

        @SerializedName("type")
        private String type     = "";

        public double getBalance() {
            return balance;
        }

        public long getDepoCode() {
            return depoCode;
        }

        public String getNarration() {
            return narration;
        }

        public double getOpCredit() {
            return opCredit;
        }

        public double getOpDebit() {
            return opDebit;
        }

        public long getRowid() {
            return rowid;
        }

        public long getSrno() {
            return srno;
        }

        public String getTrType() {
            return trType;
        }

        public String getType() {
            return type;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public long getVoucherNo() {
            return voucherNo;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setDepoCode(long depoCode) {
            this.depoCode = depoCode;
        }

        public void setNarration(String narration) {
            this.narration = narration;
        }

        public void setOpCredit(double opCredit) {
            this.opCredit = opCredit;
        }

        public void setOpDebit(double opDebit) {
            this.opDebit = opDebit;
        }

        public void setRowid(long rowid) {
            this.rowid = rowid;
        }

        public void setSrno(long srno) {
            this.srno = srno;
        }

        public void setTrType(String trType) {
            this.trType = trType;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public void setVoucherNo(long voucherNo) {
            this.voucherNo = voucherNo;
        }
    }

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
