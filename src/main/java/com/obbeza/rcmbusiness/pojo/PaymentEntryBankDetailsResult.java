/*
 * Describes the Gson reply that supplies lookup lists for a payment entry: payment modes, company
 * banks, bank branches, PUC accounts and states. Each list element type is an inner class whose
 * fields map to JSON keys through @SerializedName. Data gathers those five lists, each starting
 * empty. The outer object wraps Data in the same envelope strings used by the other replies.
 * Because data itself has no initializer, callers must check getData() for null before reaching
 * any list.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentEntryBankDetailsResult {

    /**
     * Null until set; the five lists inside Data are the ones that start empty, not this
     * reference.
     */
    @SerializedName("Data")
    private Data data;

    /**
     * Envelope strings start as an empty string rather than null.
     */
    @SerializedName("Status")
    private String status = "";

    @SerializedName("AppVersion")
    private String AppVersion = "";

    @SerializedName("Login")
    private String login = "";

    @SerializedName("Message")
    private String message = "";

    @SerializedName("AppStop")
    private String AppStop = "";

    // Getter Methods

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

    // Setter Methods

    public void setAppStop(String AppStop) {
        this.AppStop = AppStop;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }

    public void setData(Data DataObject) {
        this.data = DataObject;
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
     * One bank branch: branch code, branch name and SAP bank code. The three keys mix cases
     * ("Branch_code", "branch_name", "Sap_Bank_Code") and must match the reply exactly as written.
     */
    public class Branches {
        @SerializedName("Branch_code")
        private String bankBranchCode = "";

        @SerializedName("branch_name")
        private String bankBranchName = "";

        @SerializedName("Sap_Bank_Code")
        private String sapBankCode = "";

        // Getter Methods

        public String getBankBranchCode() {
            return bankBranchCode;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public String getSapBankCode() {
            return sapBankCode;
        }

        // Setter Methods

        public void setBankBranchCode(String bankBranchCode) {
            this.bankBranchCode = bankBranchCode;
        }

        public void setBankBranchName(String bankBranchName) {
            this.bankBranchName = bankBranchName;
        }

        public void setSapBankCode(String sapBankCode) {
            this.sapBankCode = sapBankCode;
        }
    }

    /**
     * One company bank entry with a bank code, a SAP bank code and a bank name.
     */
    public class BanksComp {

        @SerializedName("Bank_code")
        private String bankCode = "";

        /**
         * This key is "Sap_Bank_code" with a lowercase c, while Branches uses "Sap_Bank_Code";
         * each class is mapped to its own spelling, and the accessors
         * getSapBankCode/setSapBankCode hide the underscore field name.
         */
        @SerializedName("Sap_Bank_code")
        private String Sap_Bank_code = "";

        @SerializedName("Bank_Name")
        private String bankName = "";

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getSapBankCode() {
            return Sap_Bank_code;
        }


        // Setter Methods

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setSapBankCode(String sapBankCode) {
            this.Sap_Bank_code = sapBankCode;
        }
    }

    /**
     * Pairs a bank name with a bank code under the keys "Bank_Name" and "Bank_Code"; the code key
     * differs in case from BanksComp's "Bank_code".
     */
    public class BankAll {

        @SerializedName("Bank_Name")
        private String bankName = "";

        @SerializedName("Bank_Code")
        private String bankCode = "";

        // Getter Methods

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        // Setter Methods

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }

    /**
     * Groups the five lookup lists of the reply; the fields start as empty lists, so a getter
     * returns an empty list rather than null until a setter replaces it.
     */
    public class Data {
        @SerializedName("PaymentModeList")
        private ArrayList<PaymentMode> paymentMode = new ArrayList<>();

        @SerializedName("CompanyBankList")
        private ArrayList<BanksComp> banksComp = new ArrayList<>();

        /**
         * The key "BranchesList" fills a field named bankAllBranches whose element type is
         * Branches, and it is read through getBankAllBranches().
         */
        @SerializedName("BranchesList")
        private ArrayList<Branches> bankAllBranches = new ArrayList<>();

        @SerializedName("PucAccount")
        private ArrayList<PucAccount> pucAccounts = new ArrayList<>();

        /**
         * The key "StateList" fills the field state, read through getState(); it holds State
         * objects, not a single state.
         */
        @SerializedName("StateList")
        private ArrayList<State> state = new ArrayList<>();

        // Getter Methods

        public ArrayList<Branches> getBankAllBranches() {
            return bankAllBranches;
        }

        public ArrayList<BanksComp> getBanksComp() {
            return banksComp;
        }

        public ArrayList<PaymentMode> getPaymentMode() {
            return paymentMode;
        }

        public ArrayList<PucAccount> getPucAccounts() {
            return pucAccounts;
        }

        public ArrayList<State> getState() {
            return state;
        }

        // Setter Methods

        public void setBankAllBranches(ArrayList<Branches> bankAllBranches) {
            // Each setter in Data stores the passed list reference itself, so the caller and this
            // object share the list.
            this.bankAllBranches = bankAllBranches;
        }

        public void setBanksComp(ArrayList<BanksComp> banksComp) {
            this.banksComp = banksComp;
        }

        public void setPaymentMode(ArrayList<PaymentMode> paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setPucAccounts(ArrayList<PucAccount> pucAccounts) {
            this.pucAccounts = pucAccounts;
        }

        public void setState(ArrayList<State> state) {
            this.state = state;
        }
    }

    /**
     * One payment mode option with its serial number.
     */
    public class PaymentMode {
        @SerializedName("mode")
        private String mode = "";

        /**
         * The serial number is kept as text, so sorting by it is by character: "10" comes before
         * "2".
         */
        @SerializedName("s_no")
        private String sNo = "";

        // Getter Methods

        public String getMode() {
            return mode;
        }

        public String getSNo() {
            return sNo;
        }

        // Setter Methods

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setSNo(String sNo) {
            this.sNo = sNo;
        }
    }

    /**
     * One PUC account: an account code plus the code and name of its state, all as strings.
     */
    public class PucAccount {
        @SerializedName("Acct_Code")
        private String acctCode = "";

        @SerializedName("Puc_State_Code")
        private String pucStateCode = "";

        @SerializedName("Puc_State_Name")
        private String pucStateName = "";

        // Getter Methods

        public String getAcctCode() {
            return acctCode;
        }

        public String getPucStateCode() {
            return pucStateCode;
        }

        public String getPucStateName() {
            return pucStateName;
        }

        // Setter Methods

        public void setAcctCode(String acctCode) {
            this.acctCode = acctCode;
        }

        public void setPucStateCode(String pucStateCode) {
            this.pucStateCode = pucStateCode;
        }

        public void setPucStateName(String pucStateName) {
            this.pucStateName = pucStateName;
        }
    }

    /**
     * One state entry: a GST state number, a name, a numeric state code and a waybill string.
     */
    public class State {
        @SerializedName("GST_State_No")
        private long GST_State_No = 0;

        @SerializedName("state_name")
        private String stateName = "";

        @SerializedName("state_code")
        private long stateCode = 0;

        @SerializedName("waybill")
        private String waybill = "";

        // Getter Methods

        public long getGSTStateNo() {
            // The getter drops the underscores from the field name: getGSTStateNo() returns
            // GST_State_No.
            return GST_State_No;
        }

        public long getStateCode() {
            return stateCode;
        }

        public String getStateName() {
            return stateName;
        }

        public String getWaybill() {
            return waybill;
        }

        // Setter Methods

        public void setGSTStateNo(long GST_State_No) {
            this.GST_State_No = GST_State_No;
        }

        public void setStateCode(long stateCode) {
            this.stateCode = stateCode;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setWaybill(String waybill) {
            this.waybill = waybill;
        }
    }

}
