/*
 * Describes the Gson reply of a product transaction report. Data wraps a "TransactionList" of
 * Transaction entries. Each entry is one item line with its item code and name, quantity, tax
 * rate, amount, tax, other tax, CGST and SGST values, and total. Nothing here computes one figure
 * from another, so every number is exactly what was parsed or set. Around Data sit the usual
 * envelope strings.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductTransactionReportResult {


    /**
     * Null until set, so getData() must be checked before reading the transaction list.
     */
    @SerializedName("Data")
    private Data data;

    @SerializedName("Status")
    private String status = "";

    @SerializedName("AppVersion")
    private String AppVersion = "";

    @SerializedName("Message")
    private String message = "";

    @SerializedName("Login")
    private String login = "";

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
     * One item line of the report, with fields filled from the keys named in the annotations.
     */
    public class Transaction {

        @SerializedName("Item_Code")
        private long itemCode = 0;

        @SerializedName("Item_Name")
        private String itemName = "";

        @SerializedName("Quantity")
        private long Quantity = 0;

        @SerializedName("Tax_Rate")
        private double taxRate = 0;

        @SerializedName("Amount")
        private double amount = 0;

        @SerializedName("Tax")
        private double tax = 0;

        @SerializedName("Other_Tax")
        private double otherTax = 0;

        /**
         * CGST and CGST_Amount (and likewise SGST and SGST_Amount) are separate keys; the class
         * keeps both values and derives neither from the other.
         */
        @SerializedName("CGST")
        private double CGST = 0;

        @SerializedName("CGST_Amount")
        private double CGST_Amount = 0;

        @SerializedName("SGST")
        private double SGST = 0;

        @SerializedName("SGST_Amount")
        private double SGST_Amount = 0;

        /**
         * Total is taken as given; it is not recomputed from Amount, Tax, Other_Tax or the CGST
         * and SGST amounts.
         */
        @SerializedName("Total")
        private double Total = 0;

        // Getter Methods

        public double getAmount() {
            return amount;
        }

        public double getCGST() {
            return CGST;
        }

        public double getCGSTAmount() {
            return CGST_Amount;
        }

        public long getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public double getOtherTax() {
            return otherTax;
        }

        public long getQuantity() {
            return Quantity;
        }

        public double getSGST() {
            return SGST;
        }

        public double getSGSTAmount() {
            return SGST_Amount;
        }

        public double getTax() {
            return tax;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public double getTotal() {
            return Total;
        }

        // Setter Methods

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCGST(double CGST) {
            this.CGST = CGST;
        }

        public void setCGSTAmount(double CGST_Amount) {
            this.CGST_Amount = CGST_Amount;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setOtherTax(double otherTax) {
            this.otherTax = otherTax;
        }

        public void setQuantity(long Quantity) {
            this.Quantity = Quantity;
        }

        public void setSGST(double SGST) {
            this.SGST = SGST;
        }

        public void setSGSTAmount(double SGST_Amount) {
            this.SGST_Amount = SGST_Amount;
        }

        public void setTax(double tax) {
            this.tax = tax;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
        }

        public void setTotal(double Total) {
            this.Total = Total;
        }
    }

    /**
     * Holds the transaction list. The JSON key "TransactionList" fills the field sales, which is
     * read and written through getTransaction() and setTransaction().
     */
    public class Data {
        /**
         * Starts as an empty list, so getTransaction() returns an empty list rather than null
         * until replaced.
         */
        @SerializedName("TransactionList")
        private ArrayList<Transaction> sales = new ArrayList<>();

        public ArrayList<Transaction> getTransaction() {
            return sales;
        }

        public void setTransaction(ArrayList<Transaction> sales) {
            // Keeps the passed list reference, so later changes to the caller's list appear here.
            this.sales = sales;
        }
    }


}
