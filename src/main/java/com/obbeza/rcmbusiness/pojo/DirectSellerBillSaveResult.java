/*
 * Models a JSON response from Gson: each field is filled from the key named in its @SerializedName
 * annotation rather than from the Java field name. The top level holds string status values and a
 * Data object. Data in turn holds three lists of records (Sale, SaleDetail, SaleOfferList) plus
 * offer and option ids. The three record types are static nested Parcelable classes, so one record
 * can travel between Android components in a Parcel. Each record rebuilds itself only from a
 * Parcel, reading its values in exactly the order its writeToParcel writes them. The outer class
 * and Data are not Parcelable, so only individual records or lists of them can be put into a
 * Parcel.
 */
package com.obbeza.rcmbusiness.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Top-level response holder with plain getters and setters and no parcel support. Its string
 * fields start as "" and its data field starts as null, so a caller that reads getData() must
 * check for null before reaching into the lists.
 */
public class DirectSellerBillSaveResult {

    /**
     * Has no initializer, so it stays null until setData is called or the JSON supplies a "Data"
     * object; the inner lists are reachable only through a non-null value here.
     */
    @SerializedName("Data")
    private com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult.Data data;
    /**
     * The "" default only covers a missing key or an object built directly; every setter here
     * accepts null, so after setStatus(null) getStatus returns null and string comparisons on it
     * must be written to allow for that.
     */
    @SerializedName("Status")
    private String status = "";
    /**
     * Kept as a raw string together with AppStop below; nothing in this class parses or compares
     * either value, so any meaning given to them is decided by the code that reads the getters.
     */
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
    public void setAppStop(String appStop) {
        AppStop = appStop;
    }
    public String getAppVersion() {
        return AppVersion;
    }
    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }
    /**
     * The return type spells out the nested Data class in full; it is the inner class declared
     * further down, not a separate top-level type.
     */
    public com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult.Data getData() {
        return data;
    }

    public void setData(com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult.Data data) {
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

    /**
     * Non-static inner class, so creating one with new needs an enclosing
     * DirectSellerBillSaveResult instance (outer.new Data()). Its three lists start empty rather
     * than null, so the getters return an empty list until data is parsed or a setter replaces the
     * list.
     */
    public  class Data {
        /**
         * The JSON key "SaleList" differs from the field name; renaming this field leaves the
         * mapping intact, but changing the annotation text stops the list from being filled.
         */
        @SerializedName("SaleList")
        private ArrayList<Sale> sale = new ArrayList<>();
        @SerializedName("SaleDetailList")
        private ArrayList<SaleDetail> saleDetail = new ArrayList<>();
        /**
         * Field and setter use the plural saleOfferLists while the getter is getSaleOfferList; all
         * three refer to the same list bound to the "SaleOfferList" key.
         */
        @SerializedName("SaleOfferList")
        private ArrayList<SaleOfferList> saleOfferLists =  new ArrayList<>();
        /**
         * Read-only here: offerId and optionId have getters but no setters, so after parsing they
         * can only be changed through the JSON. Both default to 0 when their keys are absent.
         */
        @SerializedName("Offer_Id")
        private long offerId = 0;
        @SerializedName("Option_Id")
        private long optionId = 0;

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes what later calls to getSale see.
         */
        public ArrayList<Sale> getSale() {
            return sale;
        }

        public ArrayList<SaleDetail> getSaleDetail() {
            return saleDetail;
        }
        public ArrayList<SaleOfferList> getSaleOfferList() {
            return saleOfferLists;
        }

        public long getOfferId() {
            return offerId;
        }

        public long getOptionId() {
            return optionId;
        }

        /**
         * Replaces the whole list with the given reference; passing null is accepted and makes
         * getSale return null afterwards, which breaks the empty-list default relied on above.
         */
        public void setSale(ArrayList<Sale> sale) {
            this.sale = sale;
        }

        public void setSaleDetail(ArrayList<SaleDetail> saleDetail) {
            this.saleDetail = saleDetail;
        }


        public void setSaleOfferList(ArrayList<SaleOfferList> saleOfferList) {
            this.saleOfferLists = saleOfferList;
        }
    }

    /**
     * One bill record with amounts, tax fields and identifiers. Its only constructor takes a
     * Parcel, so code outside parceling cannot build one with new Sale(). Amounts are doubles, and
     * codes and numbers are longs.
     */
    public static class Sale implements Parcelable {

        /**
         * The annotation text is the JSON key this field is bound to; keys must match the payload
         * exactly, including case, so renaming only the Java field leaves parsing unaffected.
         */
        @SerializedName("Bill_No")
        private long billNo = 0;
        @SerializedName("Bill_Date")
        private String billDate = "";
        @SerializedName("Order_No")
        private long orderNo = 0;
        @SerializedName("Ptype")
        private String ptype = "";
        @SerializedName("P_Code")
        private long pCode = 0;
        @SerializedName("P_name")
        private String pName = "";
        @SerializedName("Tax_Type")
        private String taxType = "";
        @SerializedName("Net_amount")
        private double netAmount = 0;
        @SerializedName("Tax_amount")
        private double taxAmount = 0;
        @SerializedName("Other_Tax")
        private double otherTax = 0;
        @SerializedName("TNet_Amt")
        private double tNetAmt = 0;
        @SerializedName("Service_Amt")
        private double serviceAmt = 0;
        @SerializedName("Round_off")
        private double roundOff = 0;
        @SerializedName("Discount")
        private double discount = 0;
        @SerializedName("Bill_Value")
        private double billValue = 0;
        @SerializedName("CreatedBy")
        private String createdBy = "";
        @SerializedName("Point_Code")
        private long pointCode = 0;
        @SerializedName("Inv_Tax_Type")
        private long invTaxType = 0;
        @SerializedName("Bil_type")
        private String bilType = "";
        @SerializedName("Inv_tp_Name")
        private String invTpName = "";
        @SerializedName("B_Tax_Type")
        private String bTaxType = "";
        @SerializedName("Bus_vol")
        private double busVol = 0;
        @SerializedName("DeductFrom_Ledger")
        private double deductFromLedger = 0;
        /**
         * Several fields here keep their JSON-style names (Nutri_Deduct, PanNo, TaxAble and those
         * below); their accessors mostly use camel case, so search by getter when tracing where a
         * value is used.
         */
        @SerializedName("Nutri_Deduct")
        private double Nutri_Deduct = 0;
        @SerializedName("PanNo")
        private String PanNo = "";
        @SerializedName("TaxAble")
        private  String TaxAble ="";

        @SerializedName("InvTime")
        private String InvTime = "";
        @SerializedName("GST_No")
        private String GST_No = "";
        /**
         * Tin_no, Oth_P_code and Ship_Charge have no getters or setters and are neither written to
         * nor read from the Parcel, so a Sale rebuilt from a Parcel always holds "", "" and 0 for
         * them.
         */
        @SerializedName("Tin_no")
        private String Tin_no = "";
        @SerializedName("Oth_P_code")
        private String Oth_P_code = "";
        @SerializedName("Ship_Charge")
        private double Ship_Charge = 0;
        @SerializedName("Gst_Type")
        private String Gst_Type = "";
        @SerializedName("Other_Detail")
        private String Other_Detail = "";
        @SerializedName("Qr_Code")
        private String Qr_Code = "";
        @SerializedName("Irn_no")
        private String Irn_no = "";
        /**
         * Bound to the JSON key "Print_Bill", not "IsBillPrint", and held as a string rather than
         * a boolean; callers compare its text themselves.
         */
        @SerializedName("Print_Bill")
        private String IsBillPrint = "";
        @SerializedName("Item_Code")
        private long itemCode = 0;
        @SerializedName("Article_Id")
        private long articleId = 0;
        @SerializedName("Bill_Amount")
        private double billAmount = 0;
        /**
         * Held as a string here, while SaleDetail binds the same "Total_Bv" key to a double, so a
         * total read from a sale and one read from a detail need conversion before they can be
         * compared.
         */
        @SerializedName("Total_Bv")
        private String totalBv = "";

        /**
         * Field initializers run first, then each of the 37 reads below overwrites its field in
         * turn; the order and types must match writeToParcel exactly. For example, reading
         * billDate with readLong instead of readString would misread that slot and shift every
         * later read.
         */
        public Sale(Parcel in) {
            billNo = in.readLong();
            // Parcel strings can carry null, so a null billDate written on one side comes back as
            // null here rather than the "" default.
            billDate = in.readString();
            orderNo = in.readLong();
            ptype = in.readString();
            pCode = in.readLong();
            pName = in.readString();
            taxType = in.readString();
            netAmount = in.readDouble();
            taxAmount = in.readDouble();
            otherTax = in.readDouble();
            tNetAmt = in.readDouble();
            serviceAmt = in.readDouble();
            roundOff = in.readDouble();
            discount = in.readDouble();
            billValue = in.readDouble();
            createdBy = in.readString();
            pointCode = in.readLong();
            invTaxType = in.readLong();
            bilType = in.readString();
            invTpName = in.readString();
            bTaxType = in.readString();
            busVol = in.readDouble();
            deductFromLedger = in.readDouble();
            Nutri_Deduct = in.readDouble();
            PanNo = in.readString();
            TaxAble = in.readString();
            InvTime = in.readString();
            GST_No = in.readString();
            // Gst_Type follows GST_No directly because Tin_no, Oth_P_code and Ship_Charge are
            // skipped; inserting one of them here requires the same insertion at the matching spot
            // in writeToParcel.
            Gst_Type = in.readString();
            Other_Detail = in.readString();
            Qr_Code = in.readString();
            Irn_no = in.readString();
            IsBillPrint = in.readString();
            itemCode = in.readLong();
            articleId = in.readLong();
            billAmount = in.readDouble();
            totalBv = in.readString();
        }

        /**
         * Android looks up this public static final field by the exact name CREATOR when
         * unparceling, so it must keep that name and modifiers. createFromParcel simply delegates
         * to the Parcel constructor.
         */
        public static final Creator<Sale> CREATOR = new Creator<Sale>() {
            @Override
            public Sale createFromParcel(Parcel in) {
                return new Sale(in);
            }

            @Override
            public Sale[] newArray(int size) {
                return new Sale[size];
            }
        };

        public long getBillNo() {
            return billNo;
        }

        public void setBillNo(long billNo) {
            this.billNo = billNo;
        }

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public long getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }

        public String getPtype() {
            return ptype;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public long getPCode() {
            return pCode;
        }

        public void setPCode(long pCode) {
            this.pCode = pCode;
        }

        public String getPName() {
            return pName;
        }

        public void setPName(String pName) {
            this.pName = pName;
        }

        public String getTaxType() {
            return taxType;
        }

        public void setTaxType(String taxType) {
            this.taxType = taxType;
        }

        public double getNetAmount() {
            return netAmount;
        }

        public void setNetAmount(double netAmount) {
            this.netAmount = netAmount;
        }

        public double getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(double taxAmount) {
            this.taxAmount = taxAmount;
        }

        public double getOtherTax() {
            return otherTax;
        }

        public void setOtherTax(double otherTax) {
            this.otherTax = otherTax;
        }

        public double getTNetAmt() {
            return tNetAmt;
        }

        public void setTNetAmt(double tNetAmt) {
            this.tNetAmt = tNetAmt;
        }

        public double getServiceAmt() {
            return serviceAmt;
        }

        public void setServiceAmt(double serviceAmt) {
            this.serviceAmt = serviceAmt;
        }

        public double getRoundOff() {
            return roundOff;
        }

        public void setRoundOff(double roundOff) {
            this.roundOff = roundOff;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getBillValue() {
            return billValue;
        }

        public void setBillValue(double billValue) {
            this.billValue = billValue;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public long getPointCode() {
            return pointCode;
        }

        public void setPointCode(long pointCode) {
            this.pointCode = pointCode;
        }

        public long getInvTaxType() {
            return invTaxType;
        }

        public void setInvTaxType(long invTaxType) {
            this.invTaxType = invTaxType;
        }

        public String getBilType() {
            return bilType;
        }

        public void setBilType(String bilType) {
            this.bilType = bilType;
        }

        public String getInvTpName() {
            return invTpName;
        }

        public void setInvTpName(String invTpName) {
            this.invTpName = invTpName;
        }

        public String getBTaxType() {
            return bTaxType;
        }

        public void setBTaxType(String bTaxType) {
            this.bTaxType = bTaxType;
        }

        public double getBusVol() {
            return busVol;
        }

        public void setBusVol(double busVol) {
            this.busVol = busVol;
        }

        public double getDeductFromLedger() {
            return deductFromLedger;
        }

        public void setDeductFromLedger(double deductFromLedger) {
            this.deductFromLedger = deductFromLedger;
        }

        public double getNutri_Deduct() {
            return Nutri_Deduct;
        }

        public void setNutri_Deduct(double nutri_Deduct) {
            Nutri_Deduct = nutri_Deduct;
        }

        public String getPanNo() {
            return PanNo;
        }

        public void setPanNo(String panNo) {
            PanNo = panNo;
        }

        public String getTaxAble() {
            return TaxAble;
        }

        public void setTaxAble(String taxAble) {
            TaxAble = taxAble;
        }

        public String getInvTime() {
            return InvTime;
        }

        public void setInvTime(String invTime) {
            InvTime = invTime;
        }

        /**
         * Getter and setter names differ in style (getGSTNo versus setGST_No, and setGST_No takes
         * a parameter named GST_Name); both read and write the same GST_No field.
         */
        public String getGSTNo() {
            return GST_No;
        }

        public void setGST_No(String GST_Name) {
            GST_No = GST_Name;
        }

        public String getGstType() {
            return Gst_Type;
        }

        public void setGstType(String gstType) {
            Gst_Type = gstType;
        }

        public String getOtherDetail() {
            return Other_Detail;
        }

        public void setOtherDetail(String otherDetail) {
            Other_Detail = otherDetail;
        }

        public String getQrCode() {
            return Qr_Code;
        }

        public void setQrCode(String qrCode) {
            Qr_Code = qrCode;
        }

        public String getIRNNo() {
            return Irn_no;
        }

        public void setIRNNo(String IRN_No) {
            Irn_no = IRN_No;
        }

        public String getIsBillPrint() {
            return IsBillPrint;
        }

        public void setIsBillPrint(String billPrint) {
            IsBillPrint = billPrint;
        }

        /**
         * itemCode, articleId, billAmount and totalBv have getters only, so once set by parsing or
         * by the Parcel constructor they cannot be changed through this class.
         */
        public long getItemCode() {
            return itemCode;
        }

        public long getArticleId() {
            return articleId;
        }

        public double getBillAmount() {
            return billAmount;
        }

        public String getTotalBv() {
            return totalBv;
        }

        /**
         * Returning 0 declares that the parceled values contain no file descriptors, which holds
         * because only longs, doubles and strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the same 37 values the Parcel constructor reads, in the same order; the flags
         * argument i is ignored. The three fields without accessors are left out, so they are lost
         * on any round trip through a Parcel.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(billNo);
            parcel.writeString(billDate);
            parcel.writeLong(orderNo);
            parcel.writeString(ptype);
            parcel.writeLong(pCode);
            parcel.writeString(pName);
            parcel.writeString(taxType);
            parcel.writeDouble(netAmount);
            parcel.writeDouble(taxAmount);
            parcel.writeDouble(otherTax);
            parcel.writeDouble(tNetAmt);
            parcel.writeDouble(serviceAmt);
            parcel.writeDouble(roundOff);
            parcel.writeDouble(discount);
            parcel.writeDouble(billValue);
            parcel.writeString(createdBy);
            parcel.writeLong(pointCode);
            parcel.writeLong(invTaxType);
            parcel.writeString(bilType);
            parcel.writeString(invTpName);
            parcel.writeString(bTaxType);
            parcel.writeDouble(busVol);
            parcel.writeDouble(deductFromLedger);
            parcel.writeDouble(Nutri_Deduct);
            parcel.writeString(PanNo);
            parcel.writeString(TaxAble);
            parcel.writeString(InvTime);
            parcel.writeString(GST_No);
            parcel.writeString(Gst_Type);
            parcel.writeString(Other_Detail);
            parcel.writeString(Qr_Code);
            parcel.writeString(Irn_no);
            parcel.writeString(IsBillPrint);
            parcel.writeLong(itemCode);
            parcel.writeLong(articleId);
            parcel.writeDouble(billAmount);
            parcel.writeString(totalBv);
        }
    }

    /**
     * One line item of a bill: quantity, rates, amounts, tax splits and an HSN code. Unlike Sale,
     * every one of its fields is carried through the Parcel. Many identifier-like values such as
     * codes and serials are stored as doubles.
     */
    public static class SaleDetail implements Parcelable {

        @SerializedName("Item_Name")
        private String itemName = "";
        @SerializedName("Fyear")
        private String fyear = "";
        @SerializedName("Bill_Fyear")
        private String billFyear = "";
        /**
         * depoCode, billDepoCode, srno and itemCode are doubles here, while Sale stores its own
         * itemCode as a long; an item code taken from one record type needs a conversion before it
         * can be compared with the other.
         */
        @SerializedName("Depo_code")
        private double depoCode = 0;
        @SerializedName("Bill_Depo_code")
        private double billDepoCode = 0;
        @SerializedName("Bill_no")
        private long billNo = 0;
        @SerializedName("srno")
        private double srno = 0;
        @SerializedName("item_code")
        private double itemCode = 0;
        /**
         * qty and unit are longs, so fractional quantities cannot be held; a JSON value such as
         * 1.5 does not fit this field type.
         */
        @SerializedName("Qty")
        private long qty = 0;
        @SerializedName("BV")
        private double bV = 0;
        @SerializedName("Item_Rate")
        private double itemRate = 0;
        @SerializedName("Rate")
        private double rate = 0;
        @SerializedName("Item_Amt")
        private double itemAmt = 0;
        /**
         * Double here, unlike the string totalBv in Sale, even though both bind the same
         * "Total_Bv" key.
         */
        @SerializedName("Total_Bv")
        private double totalBv = 0;
        @SerializedName("Item_Tax_Rate")
        private double itemTaxRate = 0;
        @SerializedName("Tax_Amt")
        private double taxAmt = 0;
        @SerializedName("Adl_Rate")
        private double adlRate = 0;
        @SerializedName("Adl_Tax")
        private double adlTax = 0;
        @SerializedName("Cst_rate")
        private double cstRate = 0;
        @SerializedName("Cst_amt")
        private double cstAmt = 0;
        @SerializedName("Attrib_1")
        private double attrib1 = 0;
        @SerializedName("Attrib_2")
        private double attrib2 = 0;
        @SerializedName("Startno")
        private double startno = 0;
        @SerializedName("Lastno")
        private double lastno = 0;
        @SerializedName("Unit")
        private long unit = 0;
        @SerializedName("ESNNO")
        private String eSNNO = "";
        @SerializedName("Discount_Rt")
        private double discountRt = 0;
        @SerializedName("Comm_Rate")
        private double commRate = 0;
        @SerializedName("Security")
        private double security = 0;
        @SerializedName("Unit_Pric")
        private double unitPric = 0;
        @SerializedName("Serv_Amt")
        private double servAmt = 0;
        @SerializedName("Ruimno")
        private String ruimno = "";
        @SerializedName("TAmt")
        private double tAmt = 0;
        @SerializedName("TTax")
        private double tTax = 0;
        /**
         * total and Total_Amount come from the separate keys "Total" and "Total_Amount" and
         * nothing in this class derives one from the other; getTotal and getTotalAmount return
         * each independently.
         */
        @SerializedName("Total")
        private double total = 0;
        @SerializedName("Total_Amount")
        private double Total_Amount = 0;
        @SerializedName("Tag")
        private String tag = "";
        /**
         * The plain SGST, CGST and IGST fields are bound to rate keys and the *_Amount fields to
         * amount keys. Note the key "CGST_amount" is lower-case where the other two use "_Amount";
         * the annotation must match the payload exactly.
         */
        @SerializedName("SGST")
        private double SGST = 0;

        @SerializedName("CGST")
        private double CGST = 0;
        @SerializedName("IGST")
        private double IGST = 0;
        @SerializedName("SGST_Amount")
        private double SGST_Amount = 0;
        @SerializedName("CGST_amount")
        private double CGST_amount = 0;
        @SerializedName("IGST_Amount")
        private double IGST_Amount = 0;
        @SerializedName("Hsn_code")
        private String Hsn_code = "";
        @SerializedName("Article_Id")
        private long articleId = 0;

        /**
         * Reads the 45 values in the same order and with the same types that writeToParcel below
         * writes them. Keep both lists in step when adding, removing or reordering a field.
         */
        public SaleDetail(Parcel in) {
            itemName = in.readString();
            fyear = in.readString();
            billFyear = in.readString();
            depoCode = in.readDouble();
            billDepoCode = in.readDouble();
            billNo = in.readLong();
            srno = in.readDouble();
            itemCode = in.readDouble();
            qty = in.readLong();
            bV = in.readDouble();
            itemRate = in.readDouble();
            rate = in.readDouble();
            itemAmt = in.readDouble();
            totalBv = in.readDouble();
            itemTaxRate = in.readDouble();
            taxAmt = in.readDouble();
            adlRate = in.readDouble();
            adlTax = in.readDouble();
            cstRate = in.readDouble();
            cstAmt = in.readDouble();
            attrib1 = in.readDouble();
            attrib2 = in.readDouble();
            startno = in.readDouble();
            lastno = in.readDouble();
            unit = in.readLong();
            eSNNO = in.readString();
            discountRt = in.readDouble();
            commRate = in.readDouble();
            security = in.readDouble();
            unitPric = in.readDouble();
            servAmt = in.readDouble();
            ruimno = in.readString();
            tAmt = in.readDouble();
            tTax = in.readDouble();
            total = in.readDouble();
            Total_Amount = in.readDouble();
            tag = in.readString();
            SGST = in.readDouble();
            CGST = in.readDouble();
            IGST = in.readDouble();
            SGST_Amount = in.readDouble();
            CGST_amount = in.readDouble();
            IGST_Amount = in.readDouble();
            Hsn_code = in.readString();
            articleId = in.readLong();
        }

        /**
         * Same CREATOR contract as in Sale: the field name and modifiers are required for
         * unparceling, and newArray returns an array of null slots.
         */
        public static final Creator<SaleDetail> CREATOR = new Creator<SaleDetail>() {
            @Override
            public SaleDetail createFromParcel(Parcel in) {
                return new SaleDetail(in);
            }

            @Override
            public SaleDetail[] newArray(int size) {
                return new SaleDetail[size];
            }
        };

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getFyear() {
            return fyear;
        }

        public void setFyear(String fyear) {
            this.fyear = fyear;
        }

        public String getBillFyear() {
            return billFyear;
        }

        public void setBillFyear(String billFyear) {
            this.billFyear = billFyear;
        }

        public double getDepoCode() {
            return depoCode;
        }

        public void setDepoCode(double depoCode) {
            this.depoCode = depoCode;
        }

        public double getBillDepoCode() {
            return billDepoCode;
        }

        /**
         * Takes a boxed Double and unboxes it into the primitive field, so passing null throws a
         * NullPointerException; every other numeric setter takes a primitive.
         */
        public void setBillDepoCode(Double billDepoCode) {
            this.billDepoCode = billDepoCode;
        }

        public long getBillNo() {
            return billNo;
        }

        public void setBillNo(long billNo) {
            this.billNo = billNo;
        }

        public double getSrno() {
            return srno;
        }

        public void setSrno(double srno) {
            this.srno = srno;
        }

        public double getItemCode() {
            return itemCode;
        }

        public void setItemCode(double itemCode) {
            this.itemCode = itemCode;
        }

        public long getQty() {
            return qty;
        }

        public void setQty(long qty) {
            this.qty = qty;
        }

        public double getBV() {
            return bV;
        }

        public void setBV(double bV) {
            this.bV = bV;
        }

        public double getItemRate() {
            return itemRate;
        }

        public void setItemRate(double itemRate) {
            this.itemRate = itemRate;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public double getItemAmt() {
            return itemAmt;
        }

        public void setItemAmt(double itemAmt) {
            this.itemAmt = itemAmt;
        }

        public double getTotalBv() {
            return totalBv;
        }

        public void setTotalBv(double totalBv) {
            this.totalBv = totalBv;
        }

        public double getItemTaxRate() {
            return itemTaxRate;
        }

        public void setItemTaxRate(double itemTaxRate) {
            this.itemTaxRate = itemTaxRate;
        }

        public double getTaxAmt() {
            return taxAmt;
        }

        public void setTaxAmt(double taxAmt) {
            this.taxAmt = taxAmt;
        }

        public double getAdlRate() {
            return adlRate;
        }

        public void setAdlRate(double adlRate) {
            this.adlRate = adlRate;
        }

        public double getAdlTax() {
            return adlTax;
        }

        public void setAdlTax(double adlTax) {
            this.adlTax = adlTax;
        }

        public double getCstRate() {
            return cstRate;
        }

        public void setCstRate(double cstRate) {
            this.cstRate = cstRate;
        }

        public double getCstAmt() {
            return cstAmt;
        }

        public void setCstAmt(double cstAmt) {
            this.cstAmt = cstAmt;
        }

        public double getAttrib1() {
            return attrib1;
        }

        public void setAttrib1(double attrib1) {
            this.attrib1 = attrib1;
        }

        public double getAttrib2() {
            return attrib2;
        }

        public void setAttrib2(double attrib2) {
            this.attrib2 = attrib2;
        }

        public double getStartno() {
            return startno;
        }

        public void setStartno(double startno) {
            this.startno = startno;
        }

        public double getLastno() {
            return lastno;
        }

        public void setLastno(double lastno) {
            this.lastno = lastno;
        }

        public long getUnit() {
            return unit;
        }

        public void setUnit(long unit) {
            this.unit = unit;
        }

        public String getESNNO() {
            return eSNNO;
        }

        public void setESNNO(String eSNNO) {
            this.eSNNO = eSNNO;
        }

        public double getDiscountRt() {
            return discountRt;
        }

        public void setDiscountRt(double discountRt) {
            this.discountRt = discountRt;
        }

        public double getCommRate() {
            return commRate;
        }

        public void setCommRate(double commRate) {
            this.commRate = commRate;
        }

        public double getSecurity() {
            return security;
        }

        public void setSecurity(double security) {
            this.security = security;
        }

        public double getUnitPric() {
            return unitPric;
        }

        public void setUnitPric(double unitPric) {
            this.unitPric = unitPric;
        }

        public double getServAmt() {
            return servAmt;
        }

        public void setServAmt(double servAmt) {
            this.servAmt = servAmt;
        }

        public String getRuimno() {
            return ruimno;
        }

        public void setRuimno(String ruimno) {
            this.ruimno = ruimno;
        }

        public double getTAmt() {
            return tAmt;
        }

        public void setTAmt(double tAmt) {
            this.tAmt = tAmt;
        }

        /**
         * The accessor names use a lower-case t after get and set (gettTax, settTax), unlike
         * getTAmt just above; callers must use these exact names.
         */
        public double gettTax() {
            return tTax;
        }

        public void settTax(double tTax) {
            this.tTax = tTax;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        /**
         * Returns the Total_Amount field bound to "Total_Amount", not the total field returned by
         * getTotal.
         */
        public double getTotalAmount() {
            return Total_Amount;
        }

        public void setTotalAmount(double totalAmount) {
            Total_Amount = totalAmount;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public double getSGST() {
            return SGST;
        }

        public void setSGST(double SGST) {
            this.SGST = SGST;
        }

        public double getCGST() {
            return CGST;
        }

        public void setCGST(double CGST) {
            this.CGST = CGST;
        }

        public double getIGST() {
            return IGST;
        }

        public void setIGST(double IGST) {
            this.IGST = IGST;
        }

        public double getSGSTAmount() {
            return SGST_Amount;
        }

        public void setSGSTAmount(double SGST_Amount) {
            this.SGST_Amount = SGST_Amount;
        }

        public double getCGSTAmount() {
            return CGST_amount;
        }

        public void setCGSTAmount(double CGST_Amount) {
            this.CGST_amount = CGST_Amount;
        }

        public double getIGSTAmount() {
            return IGST_Amount;
        }

        public void setIGSTAmount(double IGST_Amount) {
            this.IGST_Amount = IGST_Amount;
        }

        public String getHsnCode() {
            return Hsn_code;
        }

        public void setHsnCode(String hsn_Code) {
            Hsn_code = hsn_Code;
        }

        /**
         * articleId has a getter but no setter, so it can be set only by parsing or by the Parcel
         * constructor.
         */
        public long getArticleId() {
            return articleId;
        }

        /**
         * 0 here means the same as in Sale: the parceled values are only strings, longs and
         * doubles, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A type mismatch with the constructor is not detected when writing: writing qty with
         * writeDouble while the constructor reads it with readLong would give a wrong quantity and
         * misalign every later read, not raise an error at this point.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(itemName);
            parcel.writeString(fyear);
            parcel.writeString(billFyear);
            parcel.writeDouble(depoCode);
            parcel.writeDouble(billDepoCode);
            parcel.writeLong(billNo);
            parcel.writeDouble(srno);
            parcel.writeDouble(itemCode);
            parcel.writeLong(qty);
            parcel.writeDouble(bV);
            parcel.writeDouble(itemRate);
            parcel.writeDouble(rate);
            parcel.writeDouble(itemAmt);
            parcel.writeDouble(totalBv);
            parcel.writeDouble(itemTaxRate);
            parcel.writeDouble(taxAmt);
            parcel.writeDouble(adlRate);
            parcel.writeDouble(adlTax);
            parcel.writeDouble(cstRate);
            parcel.writeDouble(cstAmt);
            parcel.writeDouble(attrib1);
            parcel.writeDouble(attrib2);
            parcel.writeDouble(startno);
            parcel.writeDouble(lastno);
            parcel.writeLong(unit);
            parcel.writeString(eSNNO);
            parcel.writeDouble(discountRt);
            parcel.writeDouble(commRate);
            parcel.writeDouble(security);
            parcel.writeDouble(unitPric);
            parcel.writeDouble(servAmt);
            parcel.writeString(ruimno);
            parcel.writeDouble(tAmt);
            parcel.writeDouble(tTax);
            parcel.writeDouble(total);
            parcel.writeDouble(Total_Amount);
            parcel.writeString(tag);
            parcel.writeDouble(SGST);
            parcel.writeDouble(CGST);
            parcel.writeDouble(IGST);
            parcel.writeDouble(SGST_Amount);
            parcel.writeDouble(CGST_amount);
            parcel.writeDouble(IGST_Amount);
            parcel.writeString(Hsn_code);
            parcel.writeLong(articleId);
        }
    }

    /**
     * One offer entry: an amount held as a long, so only whole values survive parsing and
     * parceling, plus the offer name. Like the other records it can be built only from a Parcel.
     */
    public static class SaleOfferList implements Parcelable {

        /**
         * Field names keep the JSON casing (Amount, Offer_name), while the accessors are getAmount
         * and getOfferName.
         */
        @SerializedName("Amount")
        private long Amount = 0;
        @SerializedName("Offer_name")
        private String Offer_name = "";

        /**
         * Reads the two values in the order writeToParcel writes them, the long first and then the
         * string; swapping either side alone would mismatch the types.
         */
        public SaleOfferList(Parcel in) {
            Amount = in.readLong();
            Offer_name = in.readString();
        }

        /**
         * Required by the unparceling machinery under exactly this name; it delegates to the
         * Parcel constructor, and newArray returns null slots.
         */
        public static final Creator<SaleOfferList> CREATOR = new Creator<SaleOfferList>() {
            @Override
            public SaleOfferList createFromParcel(Parcel in) {
                return new SaleOfferList(in);
            }

            @Override
            public SaleOfferList[] newArray(int size) {
                return new SaleOfferList[size];
            }
        };

        public long getAmount() {
            return Amount;
        }

        public void setAmount(long amount) {
            Amount = amount;
        }

        public String getOfferName() {
            return Offer_name;
        }

        public void setOfferName(String offer_name) {
            Offer_name = offer_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes Amount before Offer_name to match the constructor; adding a field means appending
         * it at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(Amount);
            parcel.writeString(Offer_name);
        }
    }
}
