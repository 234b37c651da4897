/*
 * Holds one line of a stock order as a mutable bean: item identity and image, quantity, balance,
 * rates and BV, tax rates and amounts, a parallel group of discount values, and flags for checked,
 * free and barcode entries. Every field starts at zero, false or an empty string, so a new
 * instance returns no null from any getter until a setter stores null in a String field. Getters
 * only return their own field and setters only overwrite it. No amount, tax or total is derived
 * here, so the caller must keep them consistent. Many names repeat those of
 * DistributorStockResult.Stock.
 */
package com.obbeza.rcmbusiness.pojo;

import java.io.Serializable;

/**
 * Serializable without an explicit serialVersionUID, so Java derives the stream version from the
 * class shape, and adding or renaming members makes instances written earlier unreadable.
 */
public class DistributorStockOrderedItem implements Serializable {
    /**
     * Name and itemName are separate fields, and otpreq is kept as text that is never parsed here.
     * Setters store whatever String they get, null included.
     */
    private String itemImage = "", Name = "",itemName = "",otpreq="";
    private long itemCode = 0, itemQty = 0;
    /**
     * netAmount is initialised with the int literal 0, which Java widens to 0.0. CGST_Amt and
     * SGST_Amt are independent of the CGST and SGST rates below and of itemTaxRate, so setting a
     * rate never updates an amount.
     */
    private double balance = 0.0, itemRate = 0.0, actualItemRate = 0.0,itemBv = 0.0,actualItemBv = 0.0,itemTaxRate = 0.0, netAmount = 0,otherRate = 0.0,otherTAx = 0.0, CGST_Amt = 0.0, SGST_Amt = 0.0;
    private long articleId = 0;
    private double stockblock = 0.0, CGST = 0.0, SGST = 0.0,bvper =0.0;
    private String Hsn_Code = "";
    private String Mat_Type = "";
    private long Grp_Code = 0;
    private double IGST_Amt = 0.0, Igst = 0.0;
    private boolean isFromBarcode = false;
    private String Offer = "";
    /**
     * discount_offerid and discount_qty are int, while itemQty is long and
     * DistributorStockResult.DiscountedProductList.offerid is double, so copying those values in
     * needs a narrowing cast: an offerid of 12.0 becomes 12, and 12.5 is cut to 12.
     */
    private int discount_offerid = 0,discount_qty = 0;
    private double discount_itemRate = 0.0, discount_Amt = 0.0, discount_cGST = 0.0,
            discount_sGST = 0.0, discount_iGST = 0.0, discount_netAmount = 0.0, discount_cGSTAmount = 0.0;
    /**
     * These two are boxed Double. Their setters take a primitive double and they start at 0.0, so
     * through this class they never hold null and their getters unbox without failing.
     */
    private Double discount_sGSTAmount = 0.0, discount_iGSTAmount = 0.0;
    private double discount_itemBv = 0.0, discount_totalBv = 0.0;
    private boolean isChecked = false,isFreeItem = false;

    public DistributorStockOrderedItem() {
    }

    /**
     * Boolean getters use a get prefix (getIsChecked, getIsFreeItem, getIsFromBarcode), so code or
     * tools that look for isChecked-style accessors will not find them.
     */
    public boolean getIsChecked() {
        return isChecked;
    }

    public double getOtherTAx() {
        return otherTAx;
    }

    public double getOtherRate() {
        return otherRate;
    }

    public double getBvper() {
        return bvper;
    }

    public String getOtpreq() {
        return otpreq;
    }

    public boolean getIsFreeItem() {
        return isFreeItem;
    }

    public boolean getIsFromBarcode() {
        return isFromBarcode;
    }

    public String getName() {
        return Name;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getItemName() {
        return itemName;
    }

    public long getItemCode() {
        return itemCode;
    }

    public long getItemQty() {
        return itemQty;
    }

    public double getBalance() {
        return balance;
    }

    public double getItemRate() {
        return itemRate;
    }

    public double getActualItemRate() {
        return actualItemRate;
    }

    public double getItemBv() {
        return itemBv;
    }

    public double getActualItemBv() {
        return actualItemBv;
    }

    public double getItemTaxRate() {
        return itemTaxRate;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public long getArticleId() {
        return articleId;
    }

    public double getStockblock() {
        return stockblock;
    }

    public double getCGST() {
        return CGST;
    }

    public double getSGST() {
        return SGST;
    }

    public String getHsnCode() {
        return Hsn_Code;
    }

    public String getMatType() {
        return Mat_Type;
    }

    public long getGrpCode() {
        return Grp_Code;
    }

    public double getIgst() {
        return Igst;
    }

    public double getCGSTAmt() {
        return CGST_Amt;
    }

    public double getSGSTAmt() {
        return SGST_Amt;
    }

    public double getIGSTAmt() {
        return IGST_Amt;
    }

    public String getOffer() {
        return Offer;
    }

    public int getDiscountOfferId() {
        return discount_offerid;
    }

    public int getDiscountQty() {
        return discount_qty;
    }

    public double getDiscountItemRate() {
        return discount_itemRate;
    }

    public double getDiscountAmt() {
        return discount_Amt;
    }

    public double getDiscountCGST() {
        return discount_cGST;
    }

    public double getDiscountSGST() {
        return discount_sGST;
    }

    public double getDiscountIGST() {
        return discount_iGST;
    }

    public double getDiscountNetAmount() {
        return discount_netAmount;
    }

    public double getDiscountCGSTAmount() {
        return discount_cGSTAmount;
    }

    public double getDiscountSGSTAmount() {
        return discount_sGSTAmount;
    }

    public double getDiscountIGSTAmount() {
        return discount_iGSTAmount;
    }

    public double getDiscountItemBV() {
        return discount_itemBv;
    }

    public double getDiscountTotalBV() {
        return discount_totalBv;
    }
    /**
     * Assigns Name without this because the lower-case parameter does not shadow the capitalised
     * field.
     */
    public void setName(String name) {
        Name = name;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public void setIsFromBarcode(boolean isFromBarcode) {
        this.isFromBarcode = isFromBarcode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setOtherTAx(double otherTAx) {
        this.otherTAx = otherTAx;
    }

    public void setOtherRate(double otherRate) {
        this.otherRate = otherRate;
    }

    public void setBvper(double bvper) {
        this.bvper = bvper;
    }

    public void setOtpreq(String otpreq) {
        this.otpreq = otpreq;
    }

    public void setItemCode(long itemCode) {
        this.itemCode = itemCode;
    }

    public void setIsFreeItem(boolean isFreeItem) {
        this.isFreeItem = isFreeItem;
    }

    /**
     * Stores the quantity only. netAmount, the tax amounts, discount_qty and discount_totalBv keep
     * their old values, so a caller changing quantity must also reset those.
     */
    public void setItemQty(long itemQty) {
        this.itemQty = itemQty;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setItemRate(double itemRate) {
        this.itemRate = itemRate;
    }

    /**
     * Kept apart from itemRate, just as actualItemBv is kept apart from itemBv. Setting one of a
     * pair never changes the other.
     */
    public void setActualItemRate(double actualItemRate) {
        this.actualItemRate = actualItemRate;
    }

    public void setItemBv(double itemBv) {
        this.itemBv = itemBv;
    }

    public void setActualItemBv(double actualItemBv) {
        this.actualItemBv = actualItemBv;
    }

    public void setItemTaxRate(double itemTaxRate) {
        this.itemTaxRate = itemTaxRate;
    }

    public void setNetAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public void setStockblock(double stockblock) {
        this.stockblock = stockblock;
    }

    public void setCGST(double CGST) {
        this.CGST = CGST;
    }

    public void setSGST(double SGST) {
        this.SGST = SGST;
    }

    public void setHsnCode(String hsnCode) {
        Hsn_Code = hsnCode;
    }

    public void setMatType(String matType) {
        Mat_Type = matType;
    }

    public void setGrpCode(long grpCode) {
        Grp_Code = grpCode;
    }

    public void setIgst(double igst) {
        Igst = igst;
    }

    /**
     * Stores the amount as given. Nothing recomputes it from itemRate, itemQty or CGST, so it can
     * disagree with them if a caller changes only one.
     */
    public void setCGSTAmt(double CGST_Amt) {
        this.CGST_Amt = CGST_Amt;
    }

    public void setSGSTAmt(double SGST_Amt) {
        this.SGST_Amt = SGST_Amt;
    }

    public void setIGSTAmt(double IGST_Amt) {
        this.IGST_Amt = IGST_Amt;
    }

    public void setOffer(String offer) {
        Offer = offer;
    }

    public void setDiscountOfferId(int discount_offerid) {
        this.discount_offerid = discount_offerid;
    }

    public void setDiscountQty(int discount_qty) {
        this.discount_qty = discount_qty;
    }

    /**
     * discount_itemRate is held apart from itemRate, and applying it to any total is left to
     * callers.
     */
    public void setDiscountItemRate(double discount_itemRate) {
        this.discount_itemRate = discount_itemRate;
    }

    public void setDiscountAmt(double discount_Amt) {
        this.discount_Amt = discount_Amt;
    }

    public void setDiscountCGST(double discount_cGST) {
        this.discount_cGST = discount_cGST;
    }

    public void setDiscountSGST(double discount_sGST) {
        this.discount_sGST = discount_sGST;
    }

    public void setDiscountIGST(double discount_iGST) {
        this.discount_iGST = discount_iGST;
    }

    public void setDiscountNetAmount(double discount_netAmount) {
        this.discount_netAmount = discount_netAmount;
    }

    public void setDiscountCGSTAmount(double discount_cGSTAmount) {
        this.discount_cGSTAmount = discount_cGSTAmount;
    }

    public void setDiscountSGSTAmount(double discount_sGSTAmount) {
        this.discount_sGSTAmount = discount_sGSTAmount;
    }

    public void setDiscountIGSTAmount(double discount_iGSTAmount) {
        this.discount_iGSTAmount = discount_iGSTAmount;
    }

    public void setDiscountItemBV(double discount_itemBv) {
        this.discount_itemBv = discount_itemBv;
    }

    public void setDiscountTotalBV(double discount_totalBv) {
        this.discount_totalBv = discount_totalBv;
    }
}
