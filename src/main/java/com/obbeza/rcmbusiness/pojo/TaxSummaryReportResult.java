/*
 * Models the Gson-parsed reply to a tax summary report. A status envelope wraps a Data object that
 * carries a list of TaxSummary rows (tax type, invoice type, rate, nature, net amount, tax, other
 * and total tax). Data also holds report-level figures for the opening balance, VAT paid, VAT
 * collected, net VAT payable and a note.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TaxSummaryReportResult
{

	@SerializedName("Status")
	private String Status="";
	
	@SerializedName("AppVersion")
	private String AppVersion="";
	
	@SerializedName("Message")
	private String Message="";
	
	@SerializedName("Login")
	private String Login="";
	
	@SerializedName("AppStop")
	private String AppStop="";

	public String getAppStop()
	{
		return AppStop;
	}

	public void setAppStop(String appStop) {
		AppStop = appStop;
	}

	/**
	 * Null when the reply has no "Data" key, so callers check getData() before reading the list or
	 * the totals.
	 */
	@SerializedName("Data")
	private TaxSummaryReportResult.Data Data;

	public String getAppVersion() {
		return AppVersion;
	}

	public void setAppVersion(String appVersion) {
		AppVersion = appVersion;
	}

	public Data getData()
	{
		return Data;
	}

	public String getLogin()
	{
		return Login;
	}

	public String getMessage()
	{
		return Message;
	}

	public String getStatus()
	{
		return Status;
	}

	
	public void setData(Data data){
		this.Data = data;
	}

	public void setLogin(String login){
		this.Login = login;
	}

	public void setMessage(String message){
		this.Message = message;
	}

	public void setStatus(String status){
		this.Status = status;
	}
	
	public class Data 
	{
		/**
		 * Mapped from the key "TaxSummaryList" but named taxDetail and exposed through
		 * getTaxDetail and setTaxDetail. It starts empty, and setTaxDetail stores the given list
		 * reference.
		 */
		@SerializedName("TaxSummaryList")
		private ArrayList<TaxSummary> taxDetail= new ArrayList<>();
		
		@SerializedName("Open")
		private double Open=0;
		
		@SerializedName("VAT Paid")
		private double VATPaid=0;
		
		@SerializedName("VAT Collect")
		private double VATCollect=0;
		
		/**
		 * Unlike the numeric figures above it, the net payable value is kept as a String, so it is
		 * shown as sent, and any arithmetic with it needs a parse first.
		 */
		@SerializedName("Net Vat Payble")
		private String NetVatPayble="";
		
		@SerializedName("Note")
		private String Note="";

		public ArrayList<TaxSummary> getTaxDetail()
		{
			return taxDetail;
		}
		
		public void setTaxDetail(ArrayList<TaxSummary> taxDetail)
		{
			this.taxDetail = taxDetail;
		}

		public String getNetVatPayble() {
			return NetVatPayble;
		}

		public String getNote() {
			return Note;
		}

		public double getOpen() {
			return Open;
		}

		public double getVATCollect() {
			return VATCollect;
		}

		public double getVATPaid() {
			return VATPaid;
		}

		public void setNetVatPayble(String netVatPayble) {
			NetVatPayble = netVatPayble;
		}

		public void setNote(String note) {
			Note = note;
		}

		public void setOpen(double open) {
			Open = open;
		}

		public void setVATCollect(double VATCollect) {
			this.VATCollect = VATCollect;
		}

		public void setVATPaid(double VATPaid) {
			this.VATPaid = VATPaid;
		}
		
	}
	
	public class TaxSummary 
	{
		@SerializedName("Tax_Type")
		private String Tax_Type="";
		
		@SerializedName("Inv_Type")
		private String Inv_Type="";
		
		/**
		 * The rate and amounts are parsed as doubles, so totals built from them carry binary
		 * rounding (0.1 + 0.2 gives 0.30000000000000004), and display code has to format them.
		 */
		@SerializedName("Tax_Rate")
		private double Tax_Rate=0;
		
		@SerializedName("Nature")
		private String Nature="";
		
		@SerializedName("Net_Amt")
		private double Net_Amt=0;
		
		@SerializedName("Tax")
		private double Tax=0;
		
		@SerializedName("Other")
		private double Other=0;
		
		/**
		 * Total_tax is taken from the reply as sent; nothing here computes it from Tax and Other.
		 */
		@SerializedName("Total_tax")
		private double Total_tax=0;

		public String getInvType() {
			return Inv_Type;
		}

		public String getNature() {
			return Nature;
		}

		public double getNetAmt() {
			return Net_Amt;
		}

		public double getOther() {
			return Other;
		}

		public double getTax() {
			return Tax;
		}

		public double getTaxRate() {
			return Tax_Rate;
		}

		public String getTaxType() {
			return Tax_Type;
		}

		public double getTotalTax() {
			return Total_tax;
		}

		public void setInvType(String invType) {
			Inv_Type = invType;
		}

		public void setNature(String nature) {
			Nature = nature;
		}

		public void setNetAmt(double netAmt) {
			Net_Amt = netAmt;
		}

		public void setOther(double other) {
			Other = other;
		}

		public void setTax(double tax) {
			Tax = tax;
		}

		public void setTaxRate(double taxRate) {
			Tax_Rate = taxRate;
		}

		public void setTaxType(String taxType) {
			Tax_Type = taxType;
		}

		public void setTotalTax(double totalTax) {
			Total_tax = totalTax;
		}
		
	}
	
}
