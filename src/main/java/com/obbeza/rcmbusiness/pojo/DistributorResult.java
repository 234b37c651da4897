/*
 * Holds one distributor lookup response: the same five envelope strings as DiscountResult, plus a
 * Data payload. Data holds the distributor's identity, contact, tax, OTP and stop fields, along
 * with three lists of balance, free-offer balance and coupon rows. Every class implements
 * Serializable, so a whole result or its Data can be passed on. The nested classes are non-static
 * inner classes, so each holds a reference to its enclosing DistributorResult, and serializing a
 * Data also writes that result. Code outside creates them as result.new Data(), and getters hand
 * out the stored lists directly.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DistributorResult implements Serializable
{
    /**
     * getData returns null until setData runs or a parsed response has a Data key. The envelope
     * strings start as "".
     */
    @SerializedName("Data")
    private Data   data;
    @SerializedName("Status")
    private String status     = "";
    @SerializedName("AppVersion")
    private String AppVersion = "";
    @SerializedName("Login")
    private String login      = "";
    @SerializedName("Message")
    private String message    = "";
    @SerializedName("AppStop")
    private String AppStop    = "";
    
    public String getAppStop()
    {
        return AppStop;
    }

    public String getAppVersion()
    {
        return AppVersion;
    }

    public Data getData()
    {
        return data;
    }
    
    public String getLogin()
    {
        return login;
    }

    public String getMessage()
    {
        return message;
    }

    public String getStatus()
    {
        return status;
    }

    public void setAppStop(String appStop)
    {
        AppStop = appStop;
    }

    public void setAppVersion(String appVersion)
    {
        AppVersion = appVersion;
    }

    public void setData(Data data)
    {
        this.data = data;
    }

    public void setLogin(String login)
    {
        this.login = login;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }
    
    /**
     * One balance row: an amount with the debit code and company name it belongs to.
     */
    public class BalanceDT implements Serializable
    {
        @SerializedName("Balance")
        private double Balance        = 0.0;
        /**
         * Read from the key Comp_code_Debit, whereas FocBalanceDT reads Comp_Code_Debit with a
         * capital C. Because keys match case-sensitively, each class only picks up its own
         * spelling.
         */
        @SerializedName("Comp_code_Debit")
        private long    Comp_code_Debit = 0;
        @SerializedName("Comp_Name")
        private String  Comp_Name      = "";
        
        public double getBalance()
        {
            return Balance;
        }

        public long getCompCodeDebit()
        {
            return Comp_code_Debit;
        }
        
        public String getCompName()
        {
            return Comp_Name;
        }
        
        public void setBalance(double balance)
        {
            Balance = balance;
        }
        
        public void setCompCodeDebit(long compCodeDebit)
        {
            Comp_code_Debit = compCodeDebit;
        }
        
        public void setCompName(String compName)
        {
            Comp_Name = compName;
        }
    }
    
    /**
     * One free-offer balance row: balance, debit code, offer name, and two raw strings from
     * Chk_Bal and Flag that callers compare as text.
     */
    public class FocBalanceDT implements Serializable
    {
        @SerializedName("Balance")
        private double Balance         = 0.0;
        @SerializedName("Comp_Code_Debit")
        private long    Comp_code_Debit = 0;
        @SerializedName("Offer_Name")
        private String  Offer_Name     = "";
        @SerializedName("Chk_Bal")
        private String  CHK_BAL        = "";
        @SerializedName("Flag")
        private String  Flag           = "";
        
        public double getBalance()
        {
            return Balance;
        }
        
        public String getCHK_BAL()
        {
            return CHK_BAL;
        }
        
        public long getCompCodeDebit()
        {
            return Comp_code_Debit;
        }
        
        public String getFlag()
        {
            return Flag;
        }
        
        public String getOfferName()
        {
            return Offer_Name;
        }
        
        public void setBalance(double balance)
        {
            Balance = balance;
        }
        
        public void setCHK_BAL(String chkBal)
        {
            CHK_BAL = chkBal;
        }
        
        public void setCompCodeDebit(long compCodeDebit)
        {
            Comp_code_Debit = compCodeDebit;
        }
        
        public void setFlag(String flag)
        {
            Flag = flag;
        }
        
        public void setOfferName(String offerName)
        {
            Offer_Name = offerName;
        }
    }
    
    public class CouponDT implements Serializable
    {
        @SerializedName("Coupon_Got")
        private double Coupon_Got     = 0.0;
        @SerializedName("ForNextCoupon")
        private double ForNextCoupon  = 0.0;
        @SerializedName("PV")
        private double PV             = 0.0;
        private String Flag           = "";
        
        public double getCoupon_Got()
        {
            return Coupon_Got;
        }

        public String getFlag()
        {
            return Flag;
        }

        public double getForNextCoupon()
        {
            return ForNextCoupon;
        }

        public double getPV()
        {
            return PV;
        }

        public void setCoupon_Got(double coupon_Got)
        {
            Coupon_Got = coupon_Got;
        }

        public void setFlag(String flag)
        {
            Flag = flag;
        }

        public void setForNextCoupon(double forNextCoupon)
        {
            ForNextCoupon = forNextCoupon;
        }

        public void setPV(double pV)
        {
            PV = pV;
        }
    }
    
    /**
     * Distributor payload. When the object is constructed, the three row lists start empty, the
     * strings start as "", distno and LedgerBalance start at 0, and both boolean flags start as
     * false.
     */
    public class Data implements Serializable
    {
        @SerializedName("CouponDT")
        private ArrayList<CouponDT >      couponDT     = new ArrayList<>();
        @SerializedName("FocBalanceDT")
        private ArrayList<FocBalanceDT>   focBalanceDT  = new ArrayList<>();
        @SerializedName("BalanceDT")
        private ArrayList<BalanceDT>      balanceDT     = new ArrayList<>();
        @SerializedName("DistName")
        private String                    distName      = "";
        /**
         * CustomerId is a String while distno is a long, so comparing the two identifiers needs
         * one converted first.
         */
        @SerializedName("CustomerId")
        private String                    CustomerId    = "";
        @SerializedName("Gst_No")
        private String                    GstNo         = "";
        @SerializedName("Distno")
        private long                      distno        = 0;
        @SerializedName("Mobile")
        private String                    Mobile        = "";
        @SerializedName("Panno")
        private String                    panno         = "";
        /**
         * date keeps the raw string from the Date key; nothing here parses it.
         */
        @SerializedName("Date")
        private String                    date          = "";
        /**
         * LedgerBalance backs two pairs of accessors, getLedgerBal/getLedgerBalance and
         * setLedgerBal/setLedgerBalance, so either name reads or writes the same value.
         */
        @SerializedName("LedgerBalance")
        private double                    LedgerBalance = 0.0d;
        @SerializedName("MobNoExist")
        private String                    MobNoExist    = "";
        @SerializedName("DistriNoExist")
        private String                    DistriNoExist = "";
        /**
         * The key Tax_Type fills this field, which is read through getGstType.
         */
        @SerializedName("Tax_Type")
        private String                    GstType       = "";
        @SerializedName("OTP")
        private String                    otp           = "";
        @SerializedName("Valid")
        private String                    valid         = "";
        @SerializedName("OTP_Req")
        private String                    OTP_Req       = "";
        @SerializedName("OnMobile_Pur")
        private String                    OnMobile_Pur  = "";
        @SerializedName("Cust_Type")
        private String                    Cust_Type     = "";
        @SerializedName("GST_Yes")
        private String                    GST_Yes       = "";
        @SerializedName("FocMessage")
        private String                    FocMessage    = "";
        @SerializedName("StopDistributor")
        private String                    StopDistributor = "";
        @SerializedName("StopDistMsg")
        private String                    StopDistMsg   = "";
        /**
         * Last billing date as "yyyy-MM-dd"; the bill screen compares it with today's date as text.
         */
        @SerializedName("Stopdt")
        private String                    Stopdt        = "";
        /**
         * Named like a count but held as a String, so any numeric use needs the caller to parse
         * it.
         */
        @SerializedName("NoOfBillCreation")
        private String                    NoOfBillCreation = "";
        @SerializedName("MobFlag")
        private String                    MobFlag       = "";
        @SerializedName("EntryFromRCMAllow")
        private String                    EntryFromRCMAllow = "";
        /**
         * These are the only boolean fields in Data; each starts as false when the object is
         * constructed.
         */
        @SerializedName("DistriStatus")
        private boolean                   DistriStatus  = false;
        @SerializedName("DistriVesionStatus")
        private boolean                   DistriVesionStatus = false;
        
        public ArrayList<BalanceDT> getBalanceDT()
        {
            return balanceDT;
        }

        public ArrayList<CouponDT> getCouponDT()
        {
            return couponDT;
        }

        public String getCustType()
        {
            return Cust_Type;
        }

        public String getCustomerId()
        {
            return CustomerId;
        }

        public String getDate()
        {
            return date;
        }

        public String getDistName()
        {
            return distName;
        }

        public long getDistno()
        {
            return distno;
        }

        public String getDistriNoExist()
        {
            return DistriNoExist;
        }

        public ArrayList<FocBalanceDT> getFocBalanceDT()
        {
            return focBalanceDT;
        }
        
        public String getFocMessage()
        {
            return FocMessage;
        }

        public String getGSTYes()
        {
            return GST_Yes;
        }
       
        public String getGstNo()
        {
            return GstNo;
        }
       
        public String getGstType()
        {
            return GstType;
        }

        /**
         * Alias of getLedgerBalance that reads the same field.
         */
        public double getLedgerBal()
        {
            return LedgerBalance;
        }

        public double getLedgerBalance()
        {
            return LedgerBalance;
        }


        public String getMobNoExist()
        {
            return MobNoExist;
        }

        public String getMobile()
        {
            return Mobile;
        }

        public String getOTP_Req()
        {
            return OTP_Req;
        }
       
        public String getOnMobile_Pur()
        {
            return OnMobile_Pur;
        }
        
        public String getOtp()
        {
            return otp;
        }

        public String getPanno()
        {
            return panno;
        }

        public String getValid()
        {
            return valid;
        }

        public boolean getDistriStatus()
        {
            return DistriStatus;
        }

        public boolean getDistriVesionStatus()
        {
            return DistriVesionStatus;
        }

        public String getEntryFromRCMAllow()
        {
            return EntryFromRCMAllow;
        }

        public String getMobFlag()
        {
            return MobFlag;
        }

        public String getNoOfBillCreation()
        {
            return NoOfBillCreation;
        }

        public String getStopDistMsg()
        {
            return StopDistMsg;
        }

        public String getStopDistributor()
        {
            return StopDistributor;
        }

        public String getStopdt()
        {
            return Stopdt;
        }
        
        public void setBalanceDT(ArrayList<BalanceDT> balanceDT)
        {
            this.balanceDT = balanceDT;
        }

        public void setCouponDT(ArrayList<CouponDT> couponDT)
        {
            this.couponDT = couponDT;
        }

        public void setCustType(String custType)
        {
            Cust_Type = custType;
        }

        public void setCustomerId(String customerId)
        {
            CustomerId = customerId;
        }

        public void setDate(String date)
        {
            this.date = date;
        }

        public void setDistName(String distName)
        {
            this.distName = distName;
        }

        public void setDistno(long distno)
        {
            this.distno = distno;
        }

        public void setDistriNoExist(String distriNoExist)
        {
            DistriNoExist = distriNoExist;
        }

        public void setFocBalanceDT(ArrayList<FocBalanceDT> focBalanceDT)
        {
            this.focBalanceDT = focBalanceDT;
        }

        public void setFocMessage(String focMessage)
        {
            this.FocMessage = focMessage;
        }

        public void setGSTYes(String gSTYes)
        {
            GST_Yes = gSTYes;
        }
        
        public void setGstNo(String gstNo)
        {
            GstNo = gstNo;
        }
        
        public void setGstType(String gstType)
        {
            GstType = gstType;
        }

        /**
         * Alias of setLedgerBalance; whichever of the two setters is called last decides the
         * stored value.
         */
        public void setLedgerBal(double ledgerBal)
        {
            LedgerBalance = ledgerBal;
        }

        public void setLedgerBalance(double ledgerBalance)
        {
            LedgerBalance = ledgerBalance;
        }
        
        public void setMobNoExist(String mobNoExist)
        {
            MobNoExist = mobNoExist;
        }
        
        public void setMobile(String mobile)
        {
            Mobile = mobile;
        }

        public void setOTP_Req(String oTP_Req)
        {
            OTP_Req = oTP_Req;
        }
        
        public void setOnMobile_Pur(String onMobile_Pur)
        {
            OnMobile_Pur = onMobile_Pur;
        }
        
        public void setOtp(String otp)
        {
            this.otp = otp;
        }
        
        public void setPanno(String panno)
        {
            this.panno = panno;
        }
        
        public void setValid(String valid)
        {
            this.valid = valid;
        }
    }
}
