/*
 * Holds a server response about online returns as a Gson-mapped object tree: the outer object
 * carries status strings and an optional Data payload, and Data carries four lists whose elements
 * are the nested row types. Gson fills the outer fields from the top-level JSON keys, then fills
 * Data from the "Data" key, then builds one row object per array element. No class here computes
 * or checks anything; each getter hands back the stored value and each setter replaces it. Every
 * nested class is a non-static inner class, so each instance belongs to an enclosing
 * OnlineReturnViewResult.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Has only the implicit public no-argument constructor, so an instance created through it starts
 * with the field initializers applied: the five status strings hold "" and the other three fields
 * hold null. A JSON key missing from the response leaves that field at its starting value; for
 * example a body with only "Status" still gives getMessage() == "" but getResponse() == null.
 */
public class OnlineReturnViewResult {

    @SerializedName("AppStop")
    private String AppStop="";

    @SerializedName("Status")
    private String Status="";

    @SerializedName("AppVersion")
    private String AppVersion="";

    @SerializedName("Login")
    private String Login="";

    @SerializedName("Message")
    private String Message="";

    /**
     * Unlike the five fields above, this one has no initializer, so it stays null when "response"
     * is absent; callers must null-check it before calling String methods.
     */
    @SerializedName("response")
    private String response;

    /**
     * Also starts as null and is filled only from its own key; nothing derives it from response or
     * links the two values.
     */
    @SerializedName("responseNormal")
    private String responseNormal;

    /**
     * Null until a "Data" object is parsed or setData is called, so a response without that key
     * makes getData() return null and a chained call such as getData().getSalesMaster() throws
     * NullPointerException.
     */
    @SerializedName("Data")
    private Data data;

    public String getAppStop() {
        return AppStop;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    /**
     * Returns the held Data itself, so changes made through it are seen by every other holder of
     * this result.
     */
    public Data getData() {
        return data;
    }

    public String getLogin() {
        return Login;
    }

    public String getMessage() {
        return Message;
    }

    public String getResponse() {
        return response;
    }

    public String getResponseNormal() {
        return responseNormal;
    }

    public String getStatus() {
        return Status;
    }

    public void setAppStop(String appStop) {
        AppStop = appStop;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    /**
     * Stores the given reference as is; passing null clears the payload.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public void setLogin(String login) {
        Login = login;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResponseNormal(String responseNormal) {
        this.responseNormal = responseNormal;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Inner class: code that builds one directly needs an enclosing instance, as in result.new
     * Data(). The empty-list initializers apply to instances created through that constructor;
     * what a list holds after parsing depends on whether its key was present in the "Data" object.
     */
    public class Data {


        /**
         * Filled from the JSON key "OnlineReturnView" although the field and its accessors use the
         * name onlineReturnList; a search by JSON key has to start from this annotation.
         */
        @SerializedName("OnlineReturnView")
        private ArrayList<OnlineReturnView> onlineReturnList = new ArrayList<OnlineReturnView>();

        /**
         * Filled from the key "OnlineReturnDetailView"; each array element becomes one
         * OnlineReturnDetailView row.
         */
        @SerializedName("OnlineReturnDetailView")
        private ArrayList<OnlineReturnDetailView> onlineReturnDetailView = new ArrayList<OnlineReturnDetailView>();

        /**
         * The field shares its identifier with the nested type SalesMaster; Java keeps type and
         * variable names apart, so the declaration compiles. It is filled from "SaleReturnMaster",
         * not from a key named SalesMaster.
         */
        @SerializedName("SaleReturnMaster")
        private ArrayList<SalesMaster> SalesMaster = new ArrayList<SalesMaster>();

        /**
         * Returns the live list rather than a copy, so adding or removing rows through it changes
         * this Data.
         */
        public ArrayList<SalesDetail> getSalesDetail() {
            return SalesDetail;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list also
         * show here; passing null replaces the list with null.
         */
        public void setSalesDetail(ArrayList<SalesDetail> salesDetail) {
            SalesDetail = salesDetail;
        }

        /**
         * Filled from "SaleReturnDetail". It is declared after its getter and setter, which Java
         * allows because a method body may use any field of the class wherever it is declared.
         */
        @SerializedName("SaleReturnDetail")
        private ArrayList<SalesDetail> SalesDetail = new ArrayList<SalesDetail>();


        public ArrayList<SalesMaster> getSalesMaster() {
            return SalesMaster;
        }

        public void setSalesMaster(ArrayList<SalesMaster> salesMaster) {
            SalesMaster = salesMaster;
        }

        public ArrayList<OnlineReturnDetailView> getOnlineReturnDetailView() {
            return onlineReturnDetailView;
        }

        /**
         * Returns the rows parsed from the "OnlineReturnView" array, in the order Gson read them.
         */
        public ArrayList<OnlineReturnView> getOnlineReturnList() {
            return onlineReturnList;
        }

        public void setOnlineReturnDetailView(ArrayList<OnlineReturnDetailView> onlineReturnDetailView) {
            this.onlineReturnDetailView = onlineReturnDetailView;
        }

        public void setOnlineReturnList(ArrayList<OnlineReturnView> onlineReturnList) {
            this.onlineReturnList = onlineReturnList;
        }
    }


    /**
     * One row of the "SaleReturnMaster" array. Amount fields such as NetAmount, TaxAmount,
     * RoundOff and BillValue are stored exactly as received; nothing here recomputes BillValue
     * from the others or checks that they agree.
     */
    public class SalesMaster{

        /**
         * Identifiers here are long, so the JSON value must be an integer: "Bill_No": 1001 gives
         * getBillNo() == 1001L, while a fractional value such as 1001.5 makes parsing fail.
         */
        @SerializedName("Bill_No")
        private long BillNo=0;

        @SerializedName("Order_No")
        private long OrderNo=0;

        /**
         * Kept as raw text with no date parsing, so the format is whatever the server sends, and
         * comparing two dates means comparing strings.
         */
        @SerializedName("Bill_Date")
        private String BillDate="";

        @SerializedName("Ptype")
        private String Ptype="";

        @SerializedName("Point_Code")
        private long PointCode=0;

        @SerializedName("P_code")
        private long PCode=0;

        @SerializedName("P_name")
        private String PName="";

        /**
         * This field is a numeric long while the similar Tax_Type below is a String; the two keys
         * are separate and not linked by any code here.
         */
        @SerializedName("Inv_Tax_Type")
        private long InvTaxType=0;

        @SerializedName("Bil_type")
        private String BilType="";

        @SerializedName("Inv_Tp_Name")
        private String InvTpName="";
        @SerializedName("Tax_Type")
        private String TaxType="";

        /**
         * Money fields are double, so values are binary fractions: 0.1 + 0.2 gives
         * 0.30000000000000004, and totals built from these fields may need rounding before display
         * or comparison.
         */
        @SerializedName("Net_amount")
        private double NetAmount=0;
        @SerializedName("Tax_amount")
        private double TaxAmount=0;

        @SerializedName("Other_Tax")
        private double OtherTax=0;

        @SerializedName("Round_off")
        private double RoundOff=0;
        @SerializedName("Service_Amt")
        private double ServiceAmt=0;
        @SerializedName("Bill_Value")
        private double BillValue=0;

        /**
         * The year value is a String here, matching the Fyear and Bill_Fyear fields of
         * SalesDetail, so matching a master to its detail rows compares text.
         */
        @SerializedName("Fyear")
        private String Fyear="";
        @SerializedName("Discount")
        private double Discount=0;

        @SerializedName("Bus_vol")
        private double BusVol=0;

        public String getBilType() {
            return BilType;
        }

        public String getBillDate() {
            return BillDate;
        }

        public long getBillNo() {
            return BillNo;
        }

        public double getBillValue() {
            return BillValue;
        }

        public double getBusVol() {
            return BusVol;
        }

        public double getDiscount() {
            return Discount;
        }

        public String getFyear() {
            return Fyear;
        }

        public long getInvTaxType() {
            return InvTaxType;
        }

        public String getInvTpName() {
            return InvTpName;
        }

        public double getNetAmount() {
            return NetAmount;
        }

        public long getOrderNo() {
            return OrderNo;
        }

        public double getOtherTax() {
            return OtherTax;
        }

        public long getPCode() {
            return PCode;
        }

        public String getPName() {
            return PName;
        }

        public long getPointCode() {
            return PointCode;
        }

        public String getPtype() {
            return Ptype;
        }

        public double getRoundOff() {
            return RoundOff;
        }

        public double getServiceAmt() {
            return ServiceAmt;
        }

        public double getTaxAmount() {
            return TaxAmount;
        }

        public String getTaxType() {
            return TaxType;
        }

        public void setBilType(String bilType) {
            BilType = bilType;
        }

        public void setBillDate(String billDate) {
            BillDate = billDate;
        }

        public void setBillNo(long billNo) {
            BillNo = billNo;
        }

        public void setBillValue(double billValue) {
            BillValue = billValue;
        }

        public void setBusVol(double busVol) {
            BusVol = busVol;
        }

        public void setDiscount(double discount) {
            Discount = discount;
        }

        public void setFyear(String fyear) {
            Fyear = fyear;
        }

        public void setInvTaxType(long invTaxType) {
            InvTaxType = invTaxType;
        }

        public void setInvTpName(String invTpName) {
            InvTpName = invTpName;
        }

        public void setNetAmount(double netAmount) {
            NetAmount = netAmount;
        }

        public void setOrderNo(long orderNo) {
            OrderNo = orderNo;
        }

        public void setOtherTax(double otherTax) {
            OtherTax = otherTax;
        }

        public void setPCode(long PCode) {
            this.PCode = PCode;
        }

        public void setPName(String PName) {
            this.PName = PName;
        }

        public void setPointCode(long pointCode) {
            PointCode = pointCode;
        }

        public void setPtype(String ptype) {
            Ptype = ptype;
        }

        public void setRoundOff(double roundOff) {
            RoundOff = roundOff;
        }

        public void setServiceAmt(double serviceAmt) {
            ServiceAmt = serviceAmt;
        }

        public void setTaxAmount(double taxAmount) {
            TaxAmount = taxAmount;
        }

        public void setTaxType(String taxType) {
            TaxType = taxType;
        }
    }

    /**
     * One row of the "SaleReturnDetail" array. Several keys differ only in case from SalesMaster
     * keys, such as "Bill_no" here against "Bill_No" there, and Gson matches keys exactly, so each
     * class must keep its own spelling.
     */
    public class SalesDetail{

        @SerializedName("Bill_Date")
        private String BillDate="";

        @SerializedName("Item_Name")
        private String ItemName="";

        @SerializedName("Fyear")
        private String Fyear="";

        @SerializedName("Depo_code")
        private long DepoCode=0;

        @SerializedName("Bill_Depo_code")
        private long BillDepoCode=0;

        @SerializedName("Bill_Fyear")
        private String BillFyear="";

        /**
         * Links a detail row to a master by value only; nothing here joins the two lists, so
         * callers match getBillNo() of both rows, perhaps together with the year fields.
         */
        @SerializedName("Bill_no")
        private long BillNo=0;
        @SerializedName("srno")
        private long Srno=0;


        @SerializedName("item_code")
        private long ItemCode=0;

        /**
         * Qty and RetQty are separate longs filled from "Qty" and "Ret_Qty"; no code checks that
         * RetQty stays within Qty or that either is non-negative.
         */
        @SerializedName("Qty")
        private long Qty=0;

        /**
         * "BV" and "total_bv" are separate keys; TotalBv is stored as received and not computed as
         * BV times Qty.
         */
        @SerializedName("BV")
        private double BV=0;

        @SerializedName("Item_Rate")
        private double ItemRate=0;
        @SerializedName("Disc_rate")
        private double DiscRate=0;
        @SerializedName("Rate")
        private double Rate=0;
        @SerializedName("Item_Amt")
        private double ItemAmt=0;
        @SerializedName("total_bv")
        private double TotalBv=0;
        @SerializedName("Item_Tax_Rate")
        private double ItemTaxRate=0;
        @SerializedName("Tax_Amt")
        private double TaxAmt=0;
        @SerializedName("Adl_Rate")
        private double AdlRate=0;
        /**
         * Rate-style fields (Cgst, SGST, Igst) and their amount fields are separate keys stored as
         * received; nothing derives an amount from its rate, so a caller showing both relies on
         * the server keeping them consistent.
         */
        @SerializedName("Cgst")
        private double Cgst=0;
        @SerializedName("SGST")
        private double SGST=0;
        /**
         * The Java name CgsTAmount keeps its unusual capitalization in getCgsTAmount and
         * setCgsTAmount; the JSON key is "CGST_amount".
         */
        @SerializedName("CGST_amount")
        private double CgsTAmount=0;
        @SerializedName("SGST_Amount")
        private double SGSTAmount=0;
        @SerializedName("Adl_Tax")
        private double AdlTax=0;
        @SerializedName("Cst_rate")
        private double CstRate=0;
        @SerializedName("Cst_amt")
        private double CstAmt=0;
        @SerializedName("Attrib_1")
        private double Attrib1=0;
        @SerializedName("Attrib_2")
        private double Attrib2=0;
        /**
         * Startno and Lastno are stored independently; no check here keeps Startno at or below
         * Lastno.
         */
        @SerializedName("Startno")
        private long Startno=0;
        @SerializedName("Lastno")
        private long Lastno=0;
        @SerializedName("Unit")
        private long Unit=0;
        /**
         * Stored as a String, so the value keeps its exact text, including any leading zeros or
         * letters.
         */
        @SerializedName("ESNNO")
        private String ESNNO="";

        @SerializedName("Discount_Rt")
        private double DiscountRt=0;
        @SerializedName("Comm_Rate")
        private double CommRate=0;
        @SerializedName("Security")
        private double Security=0;

        @SerializedName("Unit_Pric")
        private double UnitPric=0;
        @SerializedName("Serv_Amt")
        private double ServAmt=0;
        @SerializedName("Amount")
        private double Amount=0;

        /**
         * Another free-text identifier kept as a String, with "" as its starting value.
         */
        @SerializedName("Ruimno")
        private String Ruimno="";
        @SerializedName("Ret_Qty")
        private long RetQty=0;
        @SerializedName("Total")
        private double Total=0;
        @SerializedName("Tag")
        private String Tag="";
        @SerializedName("Article_Id")
        private long ArticleId=0;
        /**
         * Kept as a String so a code with leading zeros survives unchanged, which a numeric field
         * would lose.
         */
        @SerializedName("Hsn_code")
        private String HsnCode="";
        @SerializedName("Igst")
        private double Igst=0;
        @SerializedName("IGST_Amount")
        private double IgstAmount=0;

        /**
         * Getters and setters below simply read and write one field each; none validates or
         * converts its value.
         */
        public double getAdlRate() {
            return AdlRate;
        }

        public double getAdlTax() {
            return AdlTax;
        }

        public double getAmount() {
            return Amount;
        }

        public long getArticleId() {
            return ArticleId;
        }

        public double getAttrib1() {
            return Attrib1;
        }

        public double getAttrib2() {
            return Attrib2;
        }

        public double getBV() {
            return BV;
        }

        public String getBillDate() {
            return BillDate;
        }

        public long getBillDepoCode() {
            return BillDepoCode;
        }

        public String getBillFyear() {
            return BillFyear;
        }

        public long getBillNo() {
            return BillNo;
        }

        public double getCgsTAmount() {
            return CgsTAmount;
        }

        public double getCgst() {
            return Cgst;
        }

        public double getCommRate() {
            return CommRate;
        }

        public double getCstAmt() {
            return CstAmt;
        }

        public double getCstRate() {
            return CstRate;
        }

        public long getDepoCode() {
            return DepoCode;
        }

        public double getDiscRate() {
            return DiscRate;
        }

        public double getDiscountRt() {
            return DiscountRt;
        }

        public String getESNNO() {
            return ESNNO;
        }

        public String getFyear() {
            return Fyear;
        }

        public String getHsnCode() {
            return HsnCode;
        }

        public double getIgst() {
            return Igst;
        }

        public double getIgstAmount() {
            return IgstAmount;
        }

        public double getItemAmt() {
            return ItemAmt;
        }

        public long getItemCode() {
            return ItemCode;
        }

        public String getItemName() {
            return ItemName;
        }

        public double getItemRate() {
            return ItemRate;
        }

        public double getItemTaxRate() {
            return ItemTaxRate;
        }

        public long getLastno() {
            return Lastno;
        }

        public long getQty() {
            return Qty;
        }

        public double getRate() {
            return Rate;
        }

        public long getRetQty() {
            return RetQty;
        }

        public String getRuimno() {
            return Ruimno;
        }

        public double getSGST() {
            return SGST;
        }

        public double getSGSTAmount() {
            return SGSTAmount;
        }

        public double getSecurity() {
            return Security;
        }

        public double getServAmt() {
            return ServAmt;
        }

        public long getSrno() {
            return Srno;
        }

        public long getStartno() {
            return Startno;
        }

        public String getTag() {
            return Tag;
        }

        public double getTaxAmt() {
            return TaxAmt;
        }

        public double getTotal() {
            return Total;
        }

        public double getTotalBv() {
            return TotalBv;
        }

        public long getUnit() {
            return Unit;
        }

        public double getUnitPric() {
            return UnitPric;
        }

        public void setAdlRate(double adlRate) {
            AdlRate = adlRate;
        }

        public void setAdlTax(double adlTax) {
            AdlTax = adlTax;
        }

        public void setAmount(double amount) {
            Amount = amount;
        }

        public void setArticleId(long articleId) {
            ArticleId = articleId;
        }

        public void setAttrib1(double attrib1) {
            Attrib1 = attrib1;
        }

        public void setAttrib2(double attrib2) {
            Attrib2 = attrib2;
        }

        public void setBV(double BV) {
            this.BV = BV;
        }

        public void setBillDate(String billDate) {
            BillDate = billDate;
        }

        public void setBillDepoCode(long billDepoCode) {
            BillDepoCode = billDepoCode;
        }

        public void setBillFyear(String billFyear) {
            BillFyear = billFyear;
        }

        public void setBillNo(long billNo) {
            BillNo = billNo;
        }

        public void setCgsTAmount(double cgsTAmount) {
            CgsTAmount = cgsTAmount;
        }

        public void setCgst(double cgst) {
            Cgst = cgst;
        }

        public void setCommRate(double commRate) {
            CommRate = commRate;
        }

        public void setCstAmt(double cstAmt) {
            CstAmt = cstAmt;
        }

        public void setCstRate(double cstRate) {
            CstRate = cstRate;
        }

        public void setDepoCode(long depoCode) {
            DepoCode = depoCode;
        }

        public void setDiscRate(double discRate) {
            DiscRate = discRate;
        }

        public void setDiscountRt(double discountRt) {
            DiscountRt = discountRt;
        }

        public void setESNNO(String ESNNO) {
            this.ESNNO = ESNNO;
        }

        public void setFyear(String fyear) {
            Fyear = fyear;
        }

        public void setHsnCode(String hsnCode) {
            HsnCode = hsnCode;
        }

        public void setIgst(double igst) {
            Igst = igst;
        }

        public void setIgstAmount(double igstAmount) {
            IgstAmount = igstAmount;
        }

        public void setItemAmt(double itemAmt) {
            ItemAmt = itemAmt;
        }

        public void setItemCode(long itemCode) {
            ItemCode = itemCode;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public void setItemRate(double itemRate) {
            ItemRate = itemRate;
        }

        public void setItemTaxRate(double itemTaxRate) {
            ItemTaxRate = itemTaxRate;
        }

        public void setLastno(long lastno) {
            Lastno = lastno;
        }

        public void setQty(long qty) {
            Qty = qty;
        }

        public void setRate(double rate) {
            Rate = rate;
        }

        public void setRetQty(long retQty) {
            RetQty = retQty;
        }

        public void setRuimno(String ruimno) {
            Ruimno = ruimno;
        }

        public void setSGST(double SGST) {
            this.SGST = SGST;
        }

        public void setSGSTAmount(double SGSTAmount) {
            this.SGSTAmount = SGSTAmount;
        }

        public void setSecurity(double security) {
            Security = security;
        }

        public void setServAmt(double servAmt) {
            ServAmt = servAmt;
        }

        public void setSrno(long srno) {
            Srno = srno;
        }

        public void setStartno(long startno) {
            Startno = startno;
        }

        public void setTag(String tag) {
            Tag = tag;
        }

        public void setTaxAmt(double taxAmt) {
            TaxAmt = taxAmt;
        }

        public void setTotal(double total) {
            Total = total;
        }

        public void setTotalBv(double totalBv) {
            TotalBv = totalBv;
        }

        public void setUnit(long unit) {
            Unit = unit;
        }

        public void setUnitPric(double unitPric) {
            UnitPric = unitPric;
        }
    }




    /**
     * One row of the "OnlineReturnDetailView" array, describing an item in a return. Its keys are
     * mostly lowercase with underscores, unlike the SalesDetail keys, and must be kept exactly as
     * written for Gson to fill the fields.
     */
    public class OnlineReturnDetailView{
        @SerializedName("return_date")
        private String ReturnDate="";

        /**
         * Numeric product id, while Variantid below is a String; the two are separate keys with no
         * link checked here.
         */
        @SerializedName("productid")
        private long Productid=0;

        @SerializedName("Name")
        private String Name="";

        @SerializedName("img_id")
        private long ImgId=0;

        @SerializedName("quantity")
        private long Quantity=0;

        /**
         * mrp, item_rate, item_amt and item_bv are separate values stored as received; ItemAmt is
         * not computed from ItemRate and Quantity.
         */
        @SerializedName("mrp")
        private double Mrp=0;

        @SerializedName("item_rate")
        private double ItemRate=0;

        @SerializedName("item_amt")
        private double ItemAmt=0;
        @SerializedName("item_bv")
        private double ItemBv=0;

        /**
         * The key here is lowercase "total_bv", while OnlineReturnView uses "Total_bv"; a payload
         * that swaps the spelling leaves that TotalBv unset.
         */
        @SerializedName("total_bv")
        private double TotalBv=0;

        @SerializedName("variantid")
        private String Variantid="";
        /**
         * ActualUrl and Url come from two different keys and are not derived from each other or
         * from ImgId.
         */
        @SerializedName("ActualUrl")
        private String ActualUrl="";
        @SerializedName("url")
        private String Url="";

        @SerializedName("old_item_code")
        private long OldItemCode=0;

        /**
         * The text status and the numeric Returnstatusid are filled from separate keys, and
         * nothing here checks that they agree.
         */
        @SerializedName("return_status")
        private String ReturnStatus="";

        @SerializedName("puc_code")
        private long PucCode=0;
        @SerializedName("puc_name")
        private String PucName="";

        /**
         * Uses the same JSON key as ReturnStatusId in OnlineReturnView, though the Java names
         * differ in case (getReturnstatusid here, getReturnStatusId there).
         */
        @SerializedName("returnstatusid")
        private long Returnstatusid=0;

        @SerializedName("gr_no")
        private long GrNo=0;

        /**
         * Raw text like the other date fields, and "" when the key is absent on an instance whose
         * initializers ran.
         */
        @SerializedName("gr_date")
        private String GrDate="";

        @SerializedName("Artcode")
        private long Artcode=0;
        public String getActualUrl() {
            return ActualUrl;
        }

        public long getArtcode() {
            return Artcode;
        }

        public String getGrDate() {
            return GrDate;
        }

        public long getGrNo() {
            return GrNo;
        }

        public long getImgId() {
            return ImgId;
        }

        public double getItemAmt() {
            return ItemAmt;
        }

        public double getItemBv() {
            return ItemBv;
        }

        public double getItemRate() {
            return ItemRate;
        }

        public double getMrp() {
            return Mrp;
        }

        public String getName() {
            return Name;
        }

        public long getOldItemCode() {
            return OldItemCode;
        }

        public long getProductid() {
            return Productid;
        }

        public long getPucCode() {
            return PucCode;
        }

        public String getPucName() {
            return PucName;
        }

        public long getQuantity() {
            return Quantity;
        }

        public String getReturnDate() {
            return ReturnDate;
        }

        public String getReturnStatus() {
            return ReturnStatus;
        }

        public long getReturnstatusid() {
            return Returnstatusid;
        }

        public double getTotalBv() {
            return TotalBv;
        }

        public String getUrl() {
            return Url;
        }

        public String getVariantid() {
            return Variantid;
        }

        public void setActualUrl(String actualUrl) {
            ActualUrl = actualUrl;
        }

        public void setArtcode(long artcode) {
            Artcode = artcode;
        }

        public void setGrDate(String grDate) {
            GrDate = grDate;
        }

        public void setGrNo(long grNo) {
            GrNo = grNo;
        }

        public void setImgId(long imgId) {
            ImgId = imgId;
        }

        public void setItemAmt(double itemAmt) {
            ItemAmt = itemAmt;
        }

        public void setItemBv(double itemBv) {
            ItemBv = itemBv;
        }

        public void setItemRate(double itemRate) {
            ItemRate = itemRate;
        }

        public void setMrp(double mrp) {
            Mrp = mrp;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setOldItemCode(long oldItemCode) {
            OldItemCode = oldItemCode;
        }

        public void setProductid(long productid) {
            Productid = productid;
        }

        public void setPucCode(long pucCode) {
            PucCode = pucCode;
        }

        public void setPucName(String pucName) {
            PucName = pucName;
        }

        public void setQuantity(long quantity) {
            Quantity = quantity;
        }

        public void setReturnDate(String returnDate) {
            ReturnDate = returnDate;
        }

        public void setReturnStatus(String returnStatus) {
            ReturnStatus = returnStatus;
        }

        public void setReturnstatusid(long returnstatusid) {
            Returnstatusid = returnstatusid;
        }

        public void setTotalBv(double totalBv) {
            TotalBv = totalBv;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public void setVariantid(String variantid) {
            Variantid = variantid;
        }
    }


    /**
     * One row of the "OnlineReturnView" array: order-level data with shipping contact details and
     * totals. Fields are filled only by Gson or the setters below; nothing here looks up the
     * matching OnlineReturnDetailView rows.
     */
    public class OnlineReturnView{

        @SerializedName("order_no")
        private long OrderNo=0;

        @SerializedName("order_Date")
        private String OrderDate="";

        /**
         * A separate order number from OrderNo; the two are independent longs with no relation
         * checked here.
         */
        @SerializedName("against_order_no")
        private long AgainstOrderNo=0;

        @SerializedName("Shipping_Name")
        private String ShippingName="";

        /**
         * Phone numbers are Strings, so the value keeps its exact text, including a leading zero
         * or plus sign that a number type would lose.
         */
        @SerializedName("Shipping_Mobile1")
        private String ShippingMobile1="";

        @SerializedName("Shipping_Mobile2")
        private String ShippingMobile2="";

        @SerializedName("shipping_emailid")
        private String ShippingEmailId="";

        /**
         * Capitalized "Total_bv" here, against lowercase "total_bv" in OnlineReturnDetailView and
         * SalesDetail; keep each spelling as it is.
         */
        @SerializedName("Total_bv")
        private double TotalBv=0;

        /**
         * Net amount as a double; the same floating-point rounding note as the SalesMaster amounts
         * applies when summing across rows.
         */
        @SerializedName("net_amt")
        private double NetAmt=0;

        /**
         * Numeric status id filled from "returnstatusid"; this class has no text status field
         * beside it.
         */
        @SerializedName("returnstatusid")
        private long ReturnStatusId=0;
        /**
         * Address and city are plain Strings, stored as received and not split or validated.
         */
        @SerializedName("Shipping_Address")
        private String ShippingAddress="";

        @SerializedName("Shipping_City")
        private String ShippingCity="";

        public long getAgainstOrderNo() {
            return AgainstOrderNo;
        }

        public double getNetAmt() {
            return NetAmt;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public long getOrderNo() {
            return OrderNo;
        }

        public long getReturnStatusId() {
            return ReturnStatusId;
        }

        public String getShippingAddress() {
            return ShippingAddress;
        }

        public String getShippingCity() {
            return ShippingCity;
        }

        public String getShippingEmailId() {
            return ShippingEmailId;
        }

        public String getShippingMobile1() {
            return ShippingMobile1;
        }

        public String getShippingMobile2() {
            return ShippingMobile2;
        }

        public String getShippingName() {
            return ShippingName;
        }

        public double getTotalBv() {
            return TotalBv;
        }

        /**
         * As with the other setters, this only replaces the field; callers that change values
         * after parsing own keeping related fields consistent.
         */
        public void setAgainstOrderNo(long againstOrderNo) {
            AgainstOrderNo = againstOrderNo;
        }

        public void setNetAmt(double netAmt) {
            NetAmt = netAmt;
        }

        public void setOrderDate(String orderDate) {
            OrderDate = orderDate;
        }

        public void setOrderNo(long orderNo) {
            OrderNo = orderNo;
        }

        public void setReturnStatusId(long returnStatusId) {
            ReturnStatusId = returnStatusId;
        }

        public void setShippingAddress(String shippingAddress) {
            ShippingAddress = shippingAddress;
        }

        public void setShippingCity(String shippingCity) {
            ShippingCity = shippingCity;
        }

        public void setShippingEmailId(String shippingEmailId) {
            ShippingEmailId = shippingEmailId;
        }

        public void setShippingMobile1(String shippingMobile1) {
            ShippingMobile1 = shippingMobile1;
        }

        public void setShippingMobile2(String shippingMobile2) {
            ShippingMobile2 = shippingMobile2;
        }

        public void setShippingName(String shippingName) {
            ShippingName = shippingName;
        }

        /**
         * Sets the value that "Total_bv" would otherwise have supplied.
         */
        public void setTotalBv(double totalBv) {
            TotalBv = totalBv;
        }
    }

}
