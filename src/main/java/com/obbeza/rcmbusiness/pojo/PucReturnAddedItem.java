/*
 * Holds one item line for a return as a plain mutable bean: identifiers, rate, balance, tax
 * fields, quantity and a reason string. It has no serialization annotations and no logic.
 * netAmount and taxAmt are therefore not derived from itemRate, itemTaxRate or itemQty, and
 * whoever fills the object must set them consistently.
 */
package com.obbeza.rcmbusiness.pojo;

public class PucReturnAddedItem {

    private long itemCode = 0;

    /**
     * Exposed as getMaterialCode and setMaterialCode despite the snake-case field name.
     */
    private long material_code = 0;

    private String itemName = "";

    private double itemRate = 0;

    private double balance = 0;

    private double itemBv = 0;

    private double itemTaxRate = 0;

    private long articleId = 0;

    /**
     * netAmount, taxAmt, otherRate and otherTAx are stored independently. For example, changing
     * itemQty from 2 to 3 leaves netAmount as it was.
     */
    private double netAmount = 0;

    private double taxAmt = 0;

    private double otherRate = 0;

    private double otherTAx = 0;

    private long itemQty = 0;

    /**
     * Starts as empty text, and setItemReason stores whatever it receives, empty or null included.
     */
    private String itemReason = "";

    public long getArticleId() {
        return articleId;
    }

    public double getBalance(){
        return balance;
    }

    public double getItemBv() {
        return itemBv;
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

    public String getItemReason() {
        return itemReason;
    }

    public double getItemTaxRate() {
        return itemTaxRate;
    }

    public long getMaterialCode() {
        return material_code;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public double getOtherRate() {
        return otherRate;
    }

    public double getOtherTAx() {
        return otherTAx;
    }

    public double getTaxAmt() {
        return taxAmt;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setItemBv(double itemBv) {
        this.itemBv = itemBv;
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

    public void setItemReason(String itemReason) {
        this.itemReason = itemReason;
    }

    public void setItemTaxRate(double itemTaxRate) {
        this.itemTaxRate = itemTaxRate;
    }

    public void setMaterialCode(long material_code) {
        this.material_code = material_code;
    }

    public void setNetAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    public void setOtherRate(double otherRate) {
        this.otherRate = otherRate;
    }

    public void setOtherTAx(double otherTAx) {
        this.otherTAx = otherTAx;
    }

    public void setTaxAmt(double taxAmt) {
        this.taxAmt = taxAmt;
    }
}
