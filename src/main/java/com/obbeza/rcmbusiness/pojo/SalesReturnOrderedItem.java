/*
 * Holds the data for one item line of a sales return as plain mutable fields: bill and item
 * identifiers, ordered and returned quantities, rates, tax values and serial-number ranges. Every
 * field starts at an empty string, zero or false, and each setter stores its argument as given, so
 * the object's state is simply the last value written to each field. No method computes one field
 * from another, so whoever fills the object must keep amounts, taxes and totals consistent.
 */
package com.obbeza.rcmbusiness.pojo;

/**
 * Declares no constructor, equals or hashCode, so instances come from the implicit no-argument
 * constructor, and two items with identical field values still compare unequal and hash apart in
 * sets and maps.
 */
public class SalesReturnOrderedItem {
    /**
     * String fields default to an empty string rather than null, so reading one before any setter
     * runs yields ""; a setter given null still stores null.
     */
    private String billDate="",itemName="",fyear="";
    /**
     * Quantities and codes are long and never checked, so nothing here stops a negative qty or a
     * retQty larger than qty; any limit on how much may be returned has to be enforced by the
     * caller.
     */
    private long depoCode=0,billDepoCode=0,billNo=0,srno=0,itemCode=0,qty=0,prevRetQty=0,retQty=0,retActualQty=0;
    private String billFyear="";
    /**
     * Money, rate and tax values are double, so sums carry binary rounding: adding 0.1 and 0.2
     * gives 0.30000000000000004, which matters if amounts are compared for equality or shown
     * unformatted.
     */
    private double bV=0,itemRate=0,discRate=0,rate=0,itemAmt=0,totalBv=0,itemTaxRate=0,taxAmt=0,adlRate=0,cgst=0,sGST=0,cgsTAmount=0,sGSTAmount=0,adlTax=0,cstRate=0,cstAmt=0,attrib1=0,attrib2=0;
    private long startno=0,lastno=0,unit=0;
    private String eSNNO="";
    private double discountRt=0,commRate=0,security=0,unitPric=0,servAmt=0,amount=0;
    private String ruimno="";
    private double total=0,igst=0,igstAmount=0;
    private String tag="";
    private long articleId=0;
    private String hsnCode="";
    /**
     * These flags start false and are read and written through getIsChecked/setIsChecked and
     * getIsReturnAble/setIsReturnAble.
     */
    private boolean isChecked=false,isReturnAble=false;

    /**
     * Reads retActualQty, which is a separate field from retQty, so this value and getRetQty can
     * differ and must not be swapped.
     */
    public long getActualRetQty() {
        return retActualQty;
    }

    public double getAdlRate() {
        return adlRate;
    }

    public double getAdlTax() {
        return adlTax;
    }

    public double getAmount() {
        return amount;
    }

    public long getArticleId() {
        return articleId;
    }

    public double getAttrib1() {
        return attrib1;
    }

    public double getAttrib2() {
        return attrib2;
    }

    /**
     * getBV and setBV read and write the bV field, whose name differs in case from the accessor
     * names.
     */
    public double getBV() {
        return bV;
    }

    public String getBillDate() {
        return billDate;
    }

    public long getBillDepoCode() {
        return billDepoCode;
    }

    public String getBillFyear() {
        return billFyear;
    }

    public long getBillNo() {
        return billNo;
    }

    public double getCgsTAmount() {
        return cgsTAmount;
    }

    public double getCgst() {
        return cgst;
    }

    public double getCommRate() {
        return commRate;
    }

    public double getCstAmt() {
        return cstAmt;
    }

    public double getCstRate() {
        return cstRate;
    }

    public long getDepoCode() {
        return depoCode;
    }

    public double getDiscRate() {
        return discRate;
    }

    public double getDiscountRt() {
        return discountRt;
    }

    public String getESNNO() {
        return eSNNO;
    }

    public String getFyear() {
        return fyear;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public double getIgst() {
        return igst;
    }

    public double getIgstAmount() {
        return igstAmount;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public boolean getIsReturnAble() {
        return isReturnAble;
    }

    public double getItemAmt() {
        return itemAmt;
    }

    public long getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public double getItemRate() {
        return itemRate;
    }

    public double getItemTaxRate() {
        return itemTaxRate;
    }

    public long getLastno() {
        return lastno;
    }

    public long getPrevRetQty() {
        return prevRetQty;
    }

    public long getQty() {
        return qty;
    }

    public double getRate() {
        return rate;
    }

    public long getRetQty() {
        return retQty;
    }

    public String getRuimno() {
        return ruimno;
    }

    public double getSGST() {
        return sGST;
    }

    public double getSGSTAmount() {
        return sGSTAmount;
    }

    public double getSecurity() {
        return security;
    }

    public double getServAmt() {
        return servAmt;
    }

    public long getSrno() {
        return srno;
    }

    public long getStartno() {
        return startno;
    }

    public String getTag() {
        return tag;
    }

    public double getTaxAmt() {
        return taxAmt;
    }

    public double getTotal() {
        return total;
    }

    public double getTotalBv() {
        return totalBv;
    }

    public long getUnit() {
        return unit;
    }

    public double getUnitPric() {
        return unitPric;
    }

    /**
     * Despite its parameter name, this writes retActualQty and leaves retQty untouched; setRetQty
     * is the way to change retQty.
     */
    public void setActualRetQty(long retQty) {
        this.retActualQty = retQty;
    }

    public void setAdlRate(double adlRate) {
        this.adlRate = adlRate;
    }

    public void setAdlTax(double adlTax) {
        this.adlTax = adlTax;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public void setAttrib1(double attrib1) {
        this.attrib1 = attrib1;
    }

    public void setAttrib2(double attrib2) {
        this.attrib2 = attrib2;
    }

    public void setBV(double bV) {
        this.bV = bV;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillDepoCode(long billDepoCode) {
        this.billDepoCode = billDepoCode;
    }

    public void setBillFyear(String billFyear) {
        this.billFyear = billFyear;
    }

    public void setBillNo(long billNo) {
        this.billNo = billNo;
    }

    public void setCgsTAmount(double cgsTAmount) {
        this.cgsTAmount = cgsTAmount;
    }

    public void setCgst(double cgst) {
        this.cgst = cgst;
    }

    public void setCommRate(double commRate) {
        this.commRate = commRate;
    }

    public void setCstAmt(double cstAmt) {
        this.cstAmt = cstAmt;
    }

    public void setCstRate(double cstRate) {
        this.cstRate = cstRate;
    }

    public void setDepoCode(long depoCode) {
        this.depoCode = depoCode;
    }

    public void setDiscRate(double discRate) {
        this.discRate = discRate;
    }

    public void setDiscountRt(double discountRt) {
        this.discountRt = discountRt;
    }

    public void setESNNO(String ESNNO) {
        this.eSNNO = ESNNO;
    }

    public void setFyear(String fyear) {
        this.fyear = fyear;
    }

    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public void setIgst(double igst) {
        this.igst = igst;
    }

    public void setIgstAmount(double igstAmount) {
        this.igstAmount = igstAmount;
    }

    public void setIsChecked(boolean isChecked){
        this.isChecked = isChecked;
    }

    public void setIsReturnAble(boolean isReturnAble){
        this.isReturnAble = isReturnAble;
    }

    public void setItemAmt(double itemAmt) {
        this.itemAmt = itemAmt;
    }

    public void setItemCode(long itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemRate(double itemRate) {
        this.itemRate = itemRate;
    }

    public void setItemTaxRate(double itemTaxRate) {
        this.itemTaxRate = itemTaxRate;
    }

    /**
     * No ordering between startno and lastno is enforced, so a lastno below startno is stored
     * without complaint.
     */
    public void setLastno(long lastno) {
        this.lastno = lastno;
    }

    /**
     * Stores the previously returned quantity exactly as given; no relation to qty or retQty is
     * checked.
     */
    public void setPrevRetQty(long prevRetQty) {
        this.prevRetQty = prevRetQty;
    }

    public void setQty(long qty) {
        this.qty = qty;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    /**
     * Writes retQty only; retActualQty keeps its own value until setActualRetQty is called.
     */
    public void setRetQty(long retQty) {
        this.retQty = retQty;
    }

    public void setRuimno(String ruimno) {
        this.ruimno = ruimno;
    }

    public void setSGST(double sGST) {
        this.sGST = sGST;
    }

    public void setSGSTAmount(double sGSTAmount) {
        this.sGSTAmount = sGSTAmount;
    }

    public void setSecurity(double security) {
        this.security = security;
    }

    public void setServAmt(double servAmt) {
        this.servAmt = servAmt;
    }

    public void setSrno(long srno) {
        this.srno = srno;
    }

    public void setStartno(long startno) {
        this.startno = startno;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTaxAmt(double taxAmt) {
        this.taxAmt = taxAmt;
    }

    /**
     * Total is stored independently of amount, itemAmt and the tax amounts; setting those never
     * updates it, so it must be set again after any of them changes.
     */
    public void setTotal(double total) {
        this.total = total;
    }

    public void setTotalBv(double totalBv) {
        this.totalBv = totalBv;
    }

    public void setUnit(long unit) {
        this.unit = unit;
    }

    public void setUnitPric(double unitPric) {
        this.unitPric = unitPric;
    }
}
