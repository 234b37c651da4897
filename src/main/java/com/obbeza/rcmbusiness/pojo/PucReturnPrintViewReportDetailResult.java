/*
 * Binds a JSON reply through Gson: a response envelope of five strings plus a "Data" object
 * holding three lists of header rows, line rows and depot rows. The outer class holds the envelope
 * and a Data reference. Data owns the three ArrayLists, and Master, Detail and Depo each map one
 * JSON object of those lists field by field through @SerializedName. No method computes anything:
 * every getter returns the stored value or reference and every setter overwrites it. Callers
 * therefore read the parsed tree directly, and any change to a returned list is seen by later
 * readers of the same Data.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Top-level keys are matched by the exact, case-sensitive annotation string. Because this class
 * has an implicit no-argument constructor, a key absent from the reply leaves its field at the
 * initializer value below.
 */
public class PucReturnPrintViewReportDetailResult {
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

    /**
     * The parameter differs from the field only in letter case, so the bare assignment reaches the
     * field AppStop without needing this.
     */
    public void setAppStop(String appStop) {
        AppStop = appStop;
    }

    /**
     * Same case-only difference as setAppStop, so the unqualified assignment targets the field
     * AppVersion.
     */
    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    /**
     * Replaces the whole Data reference; lists already obtained from the old Data keep pointing at
     * the old lists.
     */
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
     * Non-static inner class, so every Data is bound to an enclosing result instance; code that
     * builds one directly needs the form outer.new Data().
     */
    public class Data{
        @SerializedName("PucReturnChallanList")
        private ArrayList<Master> master;
        @SerializedName("PucReturnChallanDetailList")
        private ArrayList<Detail> detail;
        @SerializedName("DepotList")
        private ArrayList<Depo> depo;


        /**
         * Starts all three lists empty, so a Data built in code can be iterated or added to
         * without null checks. A list present in the parsed JSON replaces the matching empty one.
         */
        public Data(){
            master = new ArrayList<>();
            detail = new ArrayList<>();
            depo = new ArrayList<>();
        }

        /**
         * Returns the live list, not a copy, so additions or removals by the caller change this
         * Data for every later reader.
         */
        public ArrayList<Depo> getDepo() {
            return depo;
        }

        public ArrayList<Detail> getDetail() {
            return detail;
        }

        public ArrayList<Master> getMaster() {
            return master;
        }

        /**
         * Stores the argument as is, null included; afterwards getDepo returns that value and the
         * constructor's empty list is no longer reachable.
         */
        public void setDepo(ArrayList<Depo> depo) {
            this.depo = depo;
        }

        public void setDetail(ArrayList<Detail> detail) {
            this.detail = detail;
        }

        public void setMaster(ArrayList<Master> master) {
            this.master = master;
        }
    }

    /**
     * One header row of the first list. Its depoCode is read from the same "Depo_code" key as
     * Depo.depoCode, so the two values can be compared to find the matching depot row.
     */
    public class Master{
        @SerializedName("Chln_No")
        private long chlnNo=0;
        @SerializedName("Chln_Dt")
        private String chlnDt="";
        @SerializedName("Puc_Code")
        private long pucCode=0;
        @SerializedName("Depo_code")
        private long depoCode=0;
        @SerializedName("Puc_Name")
        private String pucName="";
        @SerializedName("Address")
        private String address="";
        @SerializedName("Phone")
        private String phone="";
        /**
         * Held as a String, so the value is kept character for character, including leading zeros
         * or letters.
         */
        @SerializedName("Tin_no")
        private String tinNo="";
        @SerializedName("Cst_no")
        private String cstNo="";

        public String getAddress() {
            return address;
        }

        public String getChlnDt() {
            return chlnDt;
        }

        public long getChlnNo() {
            return chlnNo;
        }

        public String getCstNo() {
            return cstNo;
        }

        public long getDepoCode() {
            return depoCode;
        }

        public String getPhone() {
            return phone;
        }

        public long getPucCode() {
            return pucCode;
        }

        public String getPucName() {
            return pucName;
        }

        public String getTinNo() {
            return tinNo;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setChlnDt(String chlnDt) {
            this.chlnDt = chlnDt;
        }

        public void setChlnNo(long chlnNo) {
            this.chlnNo = chlnNo;
        }

        public void setCstNo(String cstNo) {
            this.cstNo = cstNo;
        }

        public void setDepoCode(long depoCode) {
            this.depoCode = depoCode;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPucCode(long pucCode) {
            this.pucCode = pucCode;
        }

        public void setPucName(String pucName) {
            this.pucName = pucName;
        }

        public void setTinNo(String tinNo) {
            this.tinNo = tinNo;
        }
    }

    /**
     * One line row of the second list. No field here refers back to a Master, so any grouping of
     * lines under a header has to be done by the caller.
     */
    public class Detail{
        @SerializedName("item_Name")
        private String itemName="";
        @SerializedName("item_code")
        private long itemCode=0;
        @SerializedName("Sr_no")
        private long srNo=0;
        /**
         * Integral quantity: a fractional "Item_Qty" would fail the parse, unlike the two rates
         * below, which are doubles.
         */
        @SerializedName("Item_Qty")
        private long itemQty=0;
        /**
         * Filled from "Rate", separately from itemRate, which comes from "item_Rate". The class
         * does not relate the two values to each other.
         */
        @SerializedName("Rate")
        private double rate=0;
        @SerializedName("item_Rate")
        private double itemRate=0;
        /**
         * Stored as sent and never recomputed, so changing the quantity or a rate through its
         * setter leaves this value as it was.
         */
        @SerializedName("Net_amount")
        private double netAmount=0;
        /**
         * Read independently of endNo from "Str_No"; this class enforces no relation between the
         * two numbers.
         */
        @SerializedName("Str_No")
        private long strNo=0;
        @SerializedName("End_no")
        private long endNo=0;
        @SerializedName("Tag")
        private String tag="";

        public long getEndNo() {
            return endNo;
        }

        public long getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public long getItemQty() {
            return itemQty;
        }

        public double getItemRate() {
            return itemRate;
        }

        public double getNetAmount() {
            return netAmount;
        }

        public double getRate() {
            return rate;
        }

        public long getSrNo() {
            return srNo;
        }

        public long getStrNo() {
            return strNo;
        }

        public String getTag() {
            return tag;
        }

        public void setEndNo(long endNo) {
            this.endNo = endNo;
        }

        public void setItemCode(long itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemQty(long itemQty) {
            this.itemQty = itemQty;
        }

        public void setItemRate(double itemRate) {
            this.itemRate = itemRate;
        }

        public void setNetAmount(double netAmount) {
            this.netAmount = netAmount;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setSrNo(long srNo) {
            this.srNo = srNo;
        }

        public void setStrNo(long strNo) {
            this.strNo = strNo;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Depot row of the third list. Its accessors come before its field declarations; Java resolves
     * fields declared anywhere in the class, so the order has no effect.
     */
    public class Depo{
        @SerializedName("Depo_code")
        private long depoCode=0;
        @SerializedName("Depo_Name")
        private String depoName="";
        @SerializedName("Comp_Name")
        private String compName="";

        /**
         * Return types follow the fields below: the cst account code is text while the vat account
         * code is a double.
         */
        public String getAcctCodeCst() {
            return acctCodeCst;
        }

        public double getAcctCodeVat() {
            return acctCodeVat;
        }

        public long getAcctCode() {
            return acctCode;
        }

        public String getActive() {
            return active;
        }

        public String getAddress() {
            return address;
        }

        public String getCentral() {
            return central;
        }

        public String getCity() {
            return city;
        }

        public long getCommSlab() {
            return commSlab;
        }

        public String getCompName() {
            return compName;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public long getDepoCode() {
            return depoCode;
        }

        public String getDepoName() {
            return depoName;
        }

        public String getDispOnNet() {
            return dispOnNet;
        }

        public String getDistrict() {
            return district;
        }

        public String getIsRented() {
            return isRented;
        }

        public String getModifiedBy() {
            return modifiedBy;
        }

        public String getModifiedOn() {
            return modifiedOn;
        }

        public long getOldCode() {
            return oldCode;
        }

        public String getPaid() {
            return paid;
        }

        public String getPanNo() {
            return panNo;
        }

        public String getPinCode() {
            return pinCode;
        }

        public String getState() {
            return state;
        }

        /**
         * The getter name follows the field and its "Stock_Leval" key as spelled. Renaming the
         * getter does not affect parsing, but it breaks existing callers.
         */
        public double getStockLeval() {
            return stockLeval;
        }

        public long getTransPrd() {
            return transPrd;
        }

        public void setAcctCodeCst(String acctCodeCst) {
            this.acctCodeCst = acctCodeCst;
        }

        public void setAcctCodeVat(double acctCodeVat) {
            this.acctCodeVat = acctCodeVat;
        }

        public void setAcctCode(long acctCode) {
            this.acctCode = acctCode;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCentral(String central) {
            this.central = central;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCommSlab(long commSlab) {
            this.commSlab = commSlab;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedOn(String createdOn) {
            this.createdOn = createdOn;
        }

        public void setDepoCode(long depoCode) {
            this.depoCode = depoCode;
        }

        public void setDepoName(String depoName) {
            this.depoName = depoName;
        }

        public void setDispOnNet(String dispOnNet) {
            this.dispOnNet = dispOnNet;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setIsRented(String isRented) {
            this.isRented = isRented;
        }

        public void setModifiedBy(String modifiedBy) {
            this.modifiedBy = modifiedBy;
        }

        public void setModifiedOn(String modifiedOn) {
            this.modifiedOn = modifiedOn;
        }

        public void setOldCode(long oldCode) {
            this.oldCode = oldCode;
        }

        public void setPaid(String paid) {
            this.paid = paid;
        }

        public void setPanNo(String panNo) {
            this.panNo = panNo;
        }

        public void setPinCode(String pinCode) {
            this.pinCode = pinCode;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStockLeval(double stockLeval) {
            this.stockLeval = stockLeval;
        }

        public void setTransPrd(long transPrd) {
            this.transPrd = transPrd;
        }

        /**
         * Field block for Depo. Each initializer gives the value seen by a Depo constructed in
         * code before any setter runs.
         */
        @SerializedName("Address")
        private String address="";
        @SerializedName("City")
        private String city="";
        @SerializedName("District")
        private String district="";
        @SerializedName("State")
        private String state="";
        @SerializedName("PinCode")
        private String pinCode="";
        @SerializedName("Active")
        private String active="";
        /**
         * Read as a long, so a fractional "Acct_code" fails the parse.
         */
        @SerializedName("Acct_code")
        private long acctCode=0;
        @SerializedName("Paid")
        private String paid="";
        @SerializedName("Central")
        private String central="";
        @SerializedName("IsRented")
        private String isRented="";
        @SerializedName("Old_Code")
        private long oldCode=0;
        @SerializedName("CreatedBy")
        private String createdBy="";
        @SerializedName("ModifiedOn")
        private String modifiedOn="";
        @SerializedName("ModifiedBy")
        private String modifiedBy="";
        @SerializedName("CreatedOn")
        private String createdOn="";
        /**
         * A double, so fractional values are accepted here, unlike the long account code above and
         * the text cst code below.
         */
        @SerializedName("acct_code_vat")
        private double acctCodeVat=0;
        @SerializedName("acct_code_cst")
        private String acctCodeCst="";
        @SerializedName("Disp_OnNet")
        private String dispOnNet="";
        @SerializedName("Pan_No")
        private String panNo="";
        /**
         * Integral like commSlab; fractional JSON numbers under either key fail the parse.
         */
        @SerializedName("Trans_Prd")
        private long transPrd=0;
        @SerializedName("Stock_Leval")
        private double stockLeval=0;
        @SerializedName("comm_Slab")
        private long commSlab=0;

    }
}
