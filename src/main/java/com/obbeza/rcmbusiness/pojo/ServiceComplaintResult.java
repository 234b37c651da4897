/*
 * Models the Gson-parsed reply to a service-complaint lookup. The same status envelope (Status,
 * AppVersion, Login, Message, AppStop) wraps a Data object that carries a date string and two
 * lists: ServiceBillList rows with codes, financial year and contact details, and
 * ServiceBillDetailList rows with an item code and name. The envelope strings start empty, so a
 * missing key yields "" rather than null. Data itself has no initializer and is null when the
 * "Data" key is absent, so callers must check it before reading either list.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceComplaintResult
{
	@SerializedName("Status")
	private String Status="";
	
	@SerializedName("AppVersion")
	private String AppVersion="";
	
	@SerializedName("Login")
	private String Login="";
	
	@SerializedName("Message")
	private String Message="";
	
	@SerializedName("AppStop")
	private String AppStop="";

	public String getAppStop() {
		return AppStop;
	}

	public void setAppStop(String appStop) {
		AppStop = appStop;
	}

	/**
	 * Although it is declared between the accessors, this is still a field mapped from the "Data"
	 * key; Gson maps by the annotation, not by where the field sits.
	 */
	@SerializedName("Data")
	private ServiceComplaintResult.Data Data;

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
		 * The JSON key is "Date" while the field and its accessors use ComplaintDate, so the field
		 * can be renamed freely, but the annotation string must keep matching the server key.
		 */
		@SerializedName("Date")
		private String ComplaintDate="";
		
		/**
		 * Both lists start empty, and their setters replace them wholesale by storing the passed
		 * reference.
		 */
		@SerializedName("ServiceBillList")
		private ArrayList<ServiceComplaintResult.ServiceBillList> ServiceBillList = new ArrayList<>();
		
		@SerializedName("ServiceBillDetailList")
		private ArrayList<ServiceComplaintResult.ServiceBillDetailList> ServiceBillDetailList = new ArrayList<>();

		public String getComplaintDate() {
			return ComplaintDate;
		}

		public void setComplaintDate(String complaintDate) {
			ComplaintDate = complaintDate;
		}

		public ArrayList<ServiceComplaintResult.ServiceBillDetailList> getServiceBillDetailList()
		{
			return ServiceBillDetailList;
		}
		
		public ArrayList<ServiceComplaintResult.ServiceBillList> getServiceBillList()
		{
			return ServiceBillList;
		}
		
		public void setServiceBillDetailList(
				ArrayList<ServiceComplaintResult.ServiceBillDetailList> ServiceBillDetailList)
		{
			this.ServiceBillDetailList = ServiceBillDetailList;
		}
		
		public void setServiceBillList(ArrayList<ServiceComplaintResult.ServiceBillList> ServiceBillList)
		{
			this.ServiceBillList = ServiceBillList;
		}
		
	}
	
	public class ServiceBillList
	{
		/**
		 * Puc_Code and P_code are parsed as longs and read back through getPucCode and getPCode,
		 * whose names drop the underscores.
		 */
		@SerializedName("Puc_Code")
		private long Puc_Code=0;
		
		@SerializedName("P_code")
		private long P_code=0;
		
		@SerializedName("Fyear")
		private String Fyear="";
		
		@SerializedName("distname")
		private String distname="";
		
		/**
		 * Mapped from "mobile1" but exposed through getMobile and setMobile, so searching for the
		 * JSON key will not turn up the accessors.
		 */
		@SerializedName("mobile1")
		private String mobile1="";
		
		@SerializedName("email")
		private String email="";

		public String getDistname() {
			return distname;
		}

		public String getEmail() {
			return email;
		}

		public String getFyear() {
			return Fyear;
		}

		public String getMobile() {
			return mobile1;
		}

		public long getPCode() {
			return P_code;
		}

		public long getPucCode() {
			return Puc_Code;
		}

		public void setDistname(String distname) {
			this.distname = distname;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public void setFyear(String fyear) {
			Fyear = fyear;
		}

		public void setMobile(String mobile) {
			this.mobile1 = mobile;
		}

		public void setPCode(long pCode) {
			P_code = pCode;
		}

		public void setPucCode(long pucCode) {
			Puc_Code = pucCode;
		}
		
	}
	
	public class ServiceBillDetailList
	{
		/**
		 * The key here is lowercase "item_code" while the name key is "Item_Name"; each annotation
		 * must match the server spelling exactly.
		 */
		@SerializedName("item_code")
		private long item_code=0;
		
		@SerializedName("Item_Name")
		private String Item_Name="";

		public long getItemCode()
		{
			return item_code;
		}

		public String getItemName() {
			return Item_Name;
		}

		public void setItemCode(long item_code)
		{
			this.item_code = item_code;
		}

		public void setItemName(String itemName) {
			Item_Name = itemName;
		}
		
	}
	
}
