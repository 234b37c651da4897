/*
 * Maps a JSON response of commission invoice details onto Gson-bound objects: an envelope of
 * status, login, message, app version and app-stop strings, a Data holding the list found under
 * CommissionInvoiceDetailList, and one ArticleStock per row. Each row carries bill-to and ship-to
 * blocks, a block of Puc fields with city, district, state, GST number and pincode, period fields,
 * amounts, GST rates and amounts, and invoice number, date and path. Every row field is a String,
 * amounts and rates included, so the values are kept as text and any arithmetic needs a parse step
 * first. The types only hold values and perform no checks or calculations.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonInvoiceReportDetailResult {

    /**
     * data has no initializer, so getData returns null until a Data is decoded or set; check it
     * before calling getArticleStock.
     */
    @SerializedName("Data")
    private Data data;

    /**
     * Every envelope string starts as "" when the object is built through its implicit no-arg
     * constructor, so a key missing from the JSON leaves "" rather than null.
     */
    @SerializedName("AppStop")
    private String AppStop="";

    @SerializedName("Status")
    private String status="";

    @SerializedName("AppVersion")
    private String AppVersion="";

    @SerializedName("Login")
    private String login="";

    @SerializedName("Message")
    private String message="";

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
     * The JSON key CommissionInvoiceDetailList fills articleStockList, and the accessors are named
     * getArticleStock and setArticleStock, without the List suffix. The setter stores the caller's
     * list reference as is, so later changes to that list show up here.
     */
    public class Data {

        @SerializedName("CommissionInvoiceDetailList")
        private ArrayList<ArticleStock> articleStockList=new ArrayList<>();

        public ArrayList<ArticleStock> getArticleStock() {
            return articleStockList;
        }

        public void setArticleStock(ArrayList<ArticleStock> articleStock) {
            this.articleStockList=articleStock;
        }
    }


    /**
     * ArticleStock is a non-static inner class, so each instance holds a hidden reference to the
     * enclosing result.
     */
    public class ArticleStock {

        /**
         * The Bill_ fields and the Ship_ fields below form parallel blocks with the same nine
         * parts: name, address, city, district, state name, pincode, mobile, GST number and depot
         * place. A new part added to one block needs its own key and field in the other.
         */
        @SerializedName("Bill_Name")
        private String billname = "";

        @SerializedName("Bill_Address")
        private String billadd = "";

        @SerializedName("Bill_City")
        private String billcity = "";

        @SerializedName("Bill_District")
        private String billdist = "";

        @SerializedName("Bill_State_Name")
        private String billstate = "";

        @SerializedName("Bill_PinCode")
        private String billpincode = "";

        @SerializedName("Bill_Mobile")
        private String billmobile = "";

        @SerializedName("Bill_GST_No")
        private String billgst = "";

        @SerializedName("Bill_Depo_Place")
        private String billdepoplace = "";

        /**
         * GST_State_No sits between the two address blocks and is stored once per row.
         */
        @SerializedName("GST_State_No")
        private String gststate = "";

        @SerializedName("Ship_Name")
        private String shipname = "";

        @SerializedName("Ship_Address")
        private String shipadd = "";

        @SerializedName("Ship_City")
        private String shipcity = "";

        @SerializedName("Ship_District")
        private String shipdist = "";

        @SerializedName("Ship_State_Name")
        private String shipstate = "";

        @SerializedName("Ship_PinCode")
        private String shippin = "";

        @SerializedName("Ship_Mobile")
        private String shipmobile = "";

        @SerializedName("Ship_GST_No")
        private String shipgst = "";

        @SerializedName("Ship_Depo_Place")
        private String shipdepoplace = "";

        /**
         * The third block mixes prefixes: the name key is Puc_NAME, the address key is
         * Address_Puc, the mobile key is Puc_Mobile, and City, District_Name, State_Name, Gst_no
         * and Pincode carry no prefix at all.
         */
        @SerializedName("Puc_NAME")
        private String pucname = "";

        @SerializedName("Address_Puc")
        private String addresspuc = "";

        @SerializedName("City")
        private String city = "";

        @SerializedName("District_Name")
        private String district = "";

        @SerializedName("State_Name")
        private String state = "";

        @SerializedName("Gst_no")
        private String gstno = "";

        @SerializedName("Pincode")
        private String pincode = "";

        @SerializedName("Puc_Mobile")
        private String pucmobile = "";

        /**
         * Fyear and Mon are kept as text, and nothing here checks their format.
         */
        @SerializedName("Fyear")
        private String fyear = "";

        @SerializedName("Mon")
        private String mon = "";

        @SerializedName("Code")
        private String code = "";

        /**
         * The lower-case key amount is separate from the Taxable Amount and Total Amount keys that
         * follow.
         */
        @SerializedName("amount")
        private String amount = "";

        @SerializedName("Taxable Amount")
        private String taxamount = "";

        @SerializedName("CGST Rate")
        private String cgstrate = "";

        @SerializedName("SGST Rate")
        private String sgstrate = "";

        @SerializedName("IGST Rate")
        private String igstrate = "";

        @SerializedName("Sgst Amount")
        private String sgstamount = "";

        @SerializedName("Cgst Amount")
        private String cgstamount = "";

        @SerializedName("IGST Amount")
        private String igstamount = "";

        @SerializedName("Total Amount")
        private String totalamt = "";

        @SerializedName("Comm Type")
        private String commtype = "";

        /**
         * This Status key belongs to the row and is separate from the envelope's Status, even
         * though both getters are named getStatus.
         */
        @SerializedName("Status")
        private String status = "";

        @SerializedName("Remark")
        private String remark = "";

        /**
         * Inv_path, Inv_No and Inv_Dt are stored as plain text, without parsing or validation.
         */
        @SerializedName("Inv_path")
        private String invpath = "";

        @SerializedName("Inv_No")
        private String invno = "";

        @SerializedName("Inv_Dt")
        private String invdt = "";

        @SerializedName("Comm_Desc")
        private String commdesc = "";

        /**
         * The key SAc_Code has mixed case and must keep it exactly.
         */
        @SerializedName("SAc_Code")
        private String saccode = "";


        public String getAddresspuc() {
            return addresspuc;
        }

        public String getAmount() {
            return amount;
        }

        public String getBilladd() {
            return billadd;
        }

        public String getBillcity() {
            return billcity;
        }

        public String getBilldepoplace() {
            return billdepoplace;
        }

        public String getBilldist() {
            return billdist;
        }

        public String getBillgst() {
            return billgst;
        }

        public String getBillmobile() {
            return billmobile;
        }

        public String getBillname() {
            return billname;
        }

        public String getBillpincode() {
            return billpincode;
        }

        public String getBillstate() {
            return billstate;
        }

        public String getCgstamount() {
            return cgstamount;
        }

        public String getCgstrate() {
            return cgstrate;
        }

        public String getCity() {
            return city;
        }

        public String getCode() {
            return code;
        }

        public String getCommdesc() {
            return commdesc;
        }

        public String getCommtype() {
            return commtype;
        }

        public String getDistrict() {
            return district;
        }

        public String getFyear() {
            return fyear;
        }

        public String getGstno() {
            return gstno;
        }

        public String getGststate() {
            return gststate;
        }

        public String getIgstamount() {
            return igstamount;
        }

        public String getIgstrate() {
            return igstrate;
        }

        public String getInvdt() {
            return invdt;
        }

        public String getInvno() {
            return invno;
        }

        public String getInvpath() {
            return invpath;
        }

        public String getMon() {
            return mon;
        }

        public String getPincode() {
            return pincode;
        }

        public String getPucmobile() {
            return pucmobile;
        }

        public String getPucname() {
            return pucname;
        }

        public String getRemark() {
            return remark;
        }

        public String getSaccode() {
            return saccode;
        }

        public String getSgstamount() {
            return sgstamount;
        }

        public String getSgstrate() {
            return sgstrate;
        }

        public String getShipadd() {
            return shipadd;
        }

        public String getShipcity() {
            return shipcity;
        }

        public String getShipdepoplace() {
            return shipdepoplace;
        }

        public String getShipdist() {
            return shipdist;
        }

        public String getShipgst() {
            return shipgst;
        }

        public String getShipmobile() {
            return shipmobile;
        }

        public String getShipname() {
            return shipname;
        }

        public String getShippin() {
            return shippin;
        }

        public String getShipstate() {
            return shipstate;
        }

        public String getState() {
            return state;
        }

        /**
         * Returns the row-level Status value, not the response status that the outer getStatus
         * returns.
         */
        public String getStatus() {
            return status;
        }

        public String getTaxamount() {
            return taxamount;
        }

        public String getTotalamt() {
            return totalamt;
        }

        public void setAddresspuc(String addresspuc) {
            this.addresspuc = addresspuc;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBilladd(String billadd) {
            this.billadd = billadd;
        }

        public void setBillcity(String billcity) {
            this.billcity = billcity;
        }

        public void setBilldepoplace(String billdepoplace) {
            this.billdepoplace = billdepoplace;
        }

        public void setBilldist(String billdist) {
            this.billdist = billdist;
        }

        public void setBillgst(String billgst) {
            this.billgst = billgst;
        }

        public void setBillmobile(String billmobile) {
            this.billmobile = billmobile;
        }

        public void setBillname(String billname) {
            this.billname = billname;
        }

        public void setBillpincode(String billpincode) {
            this.billpincode = billpincode;
        }

        public void setBillstate(String billstate) {
            this.billstate = billstate;
        }

        public void setCgstamount(String cgstamount) {
            this.cgstamount = cgstamount;
        }

        public void setCgstrate(String cgstrate) {
            this.cgstrate = cgstrate;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCommdesc(String commdesc) {
            this.commdesc = commdesc;
        }

        public void setCommtype(String commtype) {
            this.commtype = commtype;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public void setGstno(String gstno) {
            this.gstno = gstno;
        }

        public void setGststate(String gststate) {
            this.gststate = gststate;
        }

        public void setIgstamount(String igstamount) {
            this.igstamount = igstamount;
        }

        public void setIgstrate(String igstrate) {
            this.igstrate = igstrate;
        }

        public void setInvdt(String invdt) {
            this.invdt = invdt;
        }

        public void setInvno(String invno) {
            this.invno = invno;
        }

        public void setInvpath(String invpath) {
            this.invpath = invpath;
        }

        public void setMon(String mon) {
            this.mon = mon;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setPucmobile(String pucmobile) {
            this.pucmobile = pucmobile;
        }

        public void setPucname(String pucname) {
            this.pucname = pucname;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSaccode(String saccode) {
            this.saccode = saccode;
        }

        public void setSgstamount(String sgstamount) {
            this.sgstamount = sgstamount;
        }

        public void setSgstrate(String sgstrate) {
            this.sgstrate = sgstrate;
        }

        public void setShipadd(String shipadd) {
            this.shipadd = shipadd;
        }

        public void setShipcity(String shipcity) {
            this.shipcity = shipcity;
        }

        public void setShipdepoplace(String shipdepoplace) {
            this.shipdepoplace = shipdepoplace;
        }

        public void setShipdist(String shipdist) {
            this.shipdist = shipdist;
        }

        public void setShipgst(String shipgst) {
            this.shipgst = shipgst;
        }

        public void setShipmobile(String shipmobile) {
            this.shipmobile = shipmobile;
        }

        public void setShipname(String shipname) {
            this.shipname = shipname;
        }

        public void setShippin(String shippin) {
            this.shippin = shippin;
        }

        public void setShipstate(String shipstate) {
            this.shipstate = shipstate;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Sets the value that maps to the Taxable Amount key, despite the setter's name.
         */
        public void setTaxamount(String taxamount) {
            this.taxamount = taxamount;
        }

        public void setTotalamt(String totalamt) {
            this.totalamt = totalamt;
        }
    }
}
