/*
 * Holds one decoded reply to an unconfirmed-balance report request, mapped field by field from
 * JSON by Gson through the SerializedName keys. The outer object is the reply envelope: status,
 * message, login and app version/stop strings, plus a Data object. Data wraps the list of
 * UnconfirmBalance rows. Each row is a flat record of account, bank, branch, deposit, cheque and
 * voucher fields. Nothing is validated or converted beyond Gson's own type mapping, so callers
 * receive values exactly as the server sent them.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UnConfirmBalanceReportResult {

    /**
     * One report row. Every code and number field is a double, so a JSON value of 1023 is read
     * back as 1023.0, and String.valueOf(getAcctCode()) yields "1023.0", not "1023". The branch
     * codes, by contrast, are Strings and keep their text as sent.
     */
    public class UnconfirmBalance {

        public double getAcctCode() {
            return acctCode;
        }

        public String getAcctName() {
            return acctName;
        }

        /**
         * The only monetary amount in the row, held as a double; sums of many rows can pick up
         * binary rounding, such as 0.1 + 0.2 giving 0.30000000000000004.
         */
        public double getAmountRec() {
            return amountRec;
        }

        public double getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getBranchName() {
            return branchName;
        }

        /**
         * Like the other date fields, this is the raw text from the server; no format is parsed or
         * checked, so comparing two dates means parsing them first.
         */
        public String getClearingDate() {
            return clearingDate;
        }

        public double getConfirmationno() {
            return confirmationno;
        }

        public String getDdChqDate() {
            return ddChqDate;
        }

        /**
         * Cheque or draft numbers pass through double, so values beyond 2^53 can no longer be told
         * apart from their neighbours.
         */
        public double getDdChqNo() {
            return ddChqNo;
        }

        public double getDepoCode() {
            return depoCode;
        }

        public String getDepoName() {
            return depoName;
        }

        /**
         * Separate from getDepoName: each maps its own JSON key, depo_name and Depo_Name1, and
         * neither falls back to the other.
         */
        public String getDepoName1() {
            return depoName1;
        }

        public double getDepositBankCode() {
            return depositBankCode;
        }

        public String getDepositBranchCode() {
            return depositBranchCode;
        }

        public String getDepositedDate() {
            return depositedDate;
        }

        public String getFyear() {
            return fyear;
        }

        public String getNarration() {
            return narration;
        }

        public String getPayableAt() {
            return payableAt;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public String getRefNo() {
            return refNo;
        }

        public double getSrno() {
            return srno;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public double getVoucherNo() {
            return voucherNo;
        }

        public void setAcctCode(double acctCode) {
            this.acctCode = acctCode;
        }

        public void setAcctName(String acctName) {
            this.acctName = acctName;
        }

        public void setAmountRec(double amountRec) {
            this.amountRec = amountRec;
        }

        public void setBankCode(double bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setClearingDate(String clearingDate) {
            this.clearingDate = clearingDate;
        }

        public void setConfirmationno(double confirmationno) {
            this.confirmationno = confirmationno;
        }

        public void setDdChqDate(String ddChqDate) {
            this.ddChqDate = ddChqDate;
        }

        public void setDdChqNo(double ddChqNo) {
            this.ddChqNo = ddChqNo;
        }

        public void setDepoCode(double depoCode) {
            this.depoCode = depoCode;
        }

        public void setDepoName(String depoName) {
            this.depoName = depoName;
        }

        public void setDepoName1(String depoName1) {
            this.depoName1 = depoName1;
        }

        public void setDepositBankCode(double depositBankCode) {
            this.depositBankCode = depositBankCode;
        }

        public void setDepositBranchCode(String depositBranchCode) {
            this.depositBranchCode = depositBranchCode;
        }

        public void setDepositedDate(String depositedDate) {
            this.depositedDate = depositedDate;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public void setNarration(String narration) {
            this.narration = narration;
        }

        public void setPayableAt(String payableAt) {
            this.payableAt = payableAt;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setRefNo(String refNo) {
            this.refNo = refNo;
        }

        public void setSrno(double srno) {
            this.srno = srno;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public void setVoucherNo(double voucherNo) {
            this.voucherNo = voucherNo;
        }

        /**
         * A numeric field whose key is missing keeps 0.0, which looks the same as a real zero
         * code.
         */
        @SerializedName("acct_code")
        private double acctCode = 0.00;

        @SerializedName("acct_name")
        private String acctName;

        @SerializedName("amount_rec")
        private double amountRec = 0.00;

        @SerializedName("bank_code")
        private double bankCode = 0.00;

        /**
         * Gson matches keys case-sensitively, so the mixed casing here ("Bank_Name" beside
         * "bank_code") must match the server exactly; changing the case makes the field silently
         * stay null.
         */
        @SerializedName("Bank_Name")
        private String bankName;

        @SerializedName("branch_code")
        private String branchCode;

        @SerializedName("Branch_Name")
        private String branchName;

        @SerializedName("clearing_date")
        private String clearingDate;

        /**
         * Note the key casing "Confirmationno" with a capital C and no underscore, unlike its
         * neighbours.
         */
        @SerializedName("Confirmationno")
        private double confirmationno = 0.00;

        @SerializedName("dd_chq_date")
        private String ddChqDate;

        @SerializedName("dd_chq_no")
        private double ddChqNo = 0.00;

        @SerializedName("depo_code")
        private double depoCode = 0.00;

        @SerializedName("depo_name")
        private String depoName;

        @SerializedName("Depo_Name1")
        private String depoName1;

        @SerializedName("deposit_bank_code")
        private double depositBankCode = 0.00;

        @SerializedName("deposit_branch_code")
        private String depositBranchCode;

        @SerializedName("deposited_date")
        private String depositedDate;

        /**
         * Kept as a String, so whatever form the financial year takes in the JSON is returned
         * unchanged.
         */
        @SerializedName("fyear")
        private String fyear;

        @SerializedName("narration")
        private String narration;

        @SerializedName("payable_at")
        private String payableAt;

        @SerializedName("payment_mode")
        private String paymentMode;

        @SerializedName("ref_no")
        private String refNo;

        @SerializedName("srno")
        private double srno = 0.00;

        @SerializedName("voucher_date")
        private String voucherDate;

        @SerializedName("voucher_no")
        private double voucherNo = 0.00;
    }

    /**
     * Wrapper that exists only because the server nests the row array under a "UnconfirmBalance"
     * key inside "Data".
     */
    public class Data {


        public ArrayList<UnconfirmBalance> getUnconfirmBalance() {
            return unconfirmBalance;
        }

        public void setUnconfirmBalance(ArrayList<UnconfirmBalance> unconfirmBalance) {
            this.unconfirmBalance = unconfirmBalance;
        }

        /**
         * Set to an empty list when a Data is built in code; a caller that replaces it through the
         * setter takes on whatever list, or null, it passes in.
         */
        @SerializedName("UnconfirmBalance")
        private ArrayList<UnconfirmBalance> unconfirmBalance = new ArrayList<>();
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

    /**
     * Has no default, so it stays null when the reply carries no "Data" key; check it before
     * calling getUnconfirmBalance.
     */
    @SerializedName("Data")
    private Data data;

    @SerializedName("Login")
    private String login;

    @SerializedName("Message")
    private String message;

    @SerializedName("Status")
    private String status;

    /**
     * The version and stop strings default to "", so an omitted key reads as empty rather than
     * null; login, message and status have no default and read as null when absent.
     */
    @SerializedName("AppVersion")
    private String AppVersion="";

    @SerializedName("AppStop")
    private String AppStop="";
}
