/*
 * Models the Gson-parsed reply to saving a service complaint. The usual status envelope wraps a
 * Data object whose list holds ServiceWorkOrder records covering the work order, bill, customer,
 * product serial, complaint and status. ServiceWorkOrder also implements Android's Parcelable so a
 * record can be handed between components through a Parcel. writeToParcel and the Parcel
 * constructor must stay in lock-step, writing and reading the same fields in the same order, and
 * the platform rebuilds the record through the CREATOR field. The envelope strings start empty,
 * and Data is null when the reply lacks it.
 */
package com.obbeza.rcmbusiness.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceComplaintSaveResult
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

	public String getAppStop()
	{
		return AppStop;
	}

	public void setAppStop(String appStop) {
		AppStop = appStop;
	}

	/**
	 * Null when the reply has no "Data" key, so callers of getData() must guard before reading
	 * getServiceWorkOrder().
	 */
	@SerializedName("Data")
	private ServiceComplaintSaveResult.Data Data;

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
		 * Starts empty; setServiceWorkOrder replaces it by storing the given reference.
		 */
		@SerializedName("ServiceWorkOrder")
		private ArrayList<ServiceComplaintSaveResult.ServiceWorkOrder> ServiceWorkOrder = new ArrayList<>();

		public ArrayList<ServiceComplaintSaveResult.ServiceWorkOrder> getServiceWorkOrder()
		{
			return ServiceWorkOrder;
		}

		public void setServiceWorkOrder(
				ArrayList<ServiceComplaintSaveResult.ServiceWorkOrder> ServiceWorkOrder)
		{
			this.ServiceWorkOrder = ServiceWorkOrder;
		}
		
	}
	
	/**
	 * Declared static, unlike the other nested classes, so it can be created without an enclosing
	 * ServiceComplaintSaveResult instance, which the static CREATOR needs when it calls the Parcel
	 * constructor.
	 */
	public static class ServiceWorkOrder implements Parcelable
	{
		@SerializedName("W_Order_no")
		private long W_Order_no=0;

		@SerializedName("Puc_Code")
		private long Puc_Code=0;

		@SerializedName("Distri_no")
		private long Distri_no=0;

		@SerializedName("Bill_no")
		private long Bill_no=0;

		@SerializedName("Item_code")
		private long Item_code=0;

		@SerializedName("W_order_date")
		private String W_order_date="";

		@SerializedName("Bill_Date")
		private String Bill_Date="";

		@SerializedName("Cust_Name")
		private String Cust_Name="";

		@SerializedName("Cust_Mobile_No")
		private String Cust_Mobile_No="";

		@SerializedName("Cust_Email_id")
		private String Cust_Email_id="";

		@SerializedName("Prod_Sr_No")
		private String Prod_Sr_No="";

		/**
		 * The field is named ComplaintNo while the key is "Complaint_No"; only the annotation
		 * string has to match the server.
		 */
		@SerializedName("Complaint_No")
		private String ComplaintNo="";

		@SerializedName("Complaint_date")
		private String Complaint_date="";

		@SerializedName("Rec_Person_name")
		private String Rec_Person_name="";

		@SerializedName("Remarks")
		private String Remarks="";

		@SerializedName("Item_Name")
		private String Item_Name="";

		@SerializedName("distname")
		private String distname="";

		/**
		 * The key is "Stat" but the accessors are getStatus and setStatus; do not confuse these
		 * with the outer class's own Status envelope field.
		 */
		@SerializedName("Stat")
		private String Stat="";

		/**
		 * Reads five longs and then thirteen strings in exactly the order writeToParcel writes
		 * them. A Parcel carries no field names, so reordering, adding or removing a field on one
		 * side only makes every later value land in the wrong field.
		 */
		public ServiceWorkOrder(Parcel in) {
			W_Order_no=in.readLong();
			Puc_Code=in.readLong();
			Distri_no=in.readLong();
			Bill_no=in.readLong();
			Item_code=in.readLong();
			// Parcel.readString returns null wherever a null was written, so the string fields
			// rebuilt here can be null even though they start as "".
			W_order_date=in.readString();
			Bill_Date=in.readString();
			Cust_Name=in.readString();
			Cust_Mobile_No=in.readString();
			Cust_Email_id=in.readString();
			Prod_Sr_No=in.readString();
			ComplaintNo=in.readString();
			Complaint_date=in.readString();
			Rec_Person_name=in.readString();
			Remarks=in.readString();
			Item_Name=in.readString();
			distname=in.readString();
			Stat=in.readString();
		}

		public String getBillDate() {
			return Bill_Date;
		}

		public long getBillNo() {
			return Bill_no;
		}

		public String getComplaintDate() {
			return Complaint_date;
		}

		public String getComplaintNo() {
			return ComplaintNo;
		}

		public String getCustEmailId() {
			return Cust_Email_id;
		}

		public String getCustMobileNo() {
			return Cust_Mobile_No;
		}

		public String getCustName() {
			return Cust_Name;
		}

		public String getDistName() {
			return distname;
		}

		public long getDistriNo() {
			return Distri_no;
		}

		public long getItemCode() {
			return Item_code;
		}

		public String getItemName() {
			return Item_Name;
		}

		public String getProdSrNo() {
			return Prod_Sr_No;
		}

		public long getPucCode() {
			return Puc_Code;
		}

		public String getRecPersonName() {
			return Rec_Person_name;
		}

		public String getRemarks() {
			return Remarks;
		}

		public String getStatus() {
			return Stat;
		}

		public String getWorkOrderDate() {
			return W_order_date;
		}

		public long getWorkOrderNo() {
			return W_Order_no;
		}
		
		public void setBillDate(String billDate){
			Bill_Date = billDate;
		}

		public void setBillNo(long billNo){
			Bill_no = billNo;
		}

		public void setComplaintDate(String complaintDate){
		  Complaint_date = complaintDate;
		}

		public void setComplaintNo(String complaintNo){
			ComplaintNo = complaintNo;
		}

		public void setCustEmailId(String custEmailId){
			Cust_Email_id = custEmailId;
		}

		public void setCustMobileNo(String custMobileNo){
			Cust_Mobile_No = custMobileNo;
		}

		public void setCustName(String custName){
			Cust_Name = custName;
		}

		public void setDistName(String distName){
			distname = distName;
		}

		public void setDistriNo(long distriNo){
			Distri_no = distriNo;
		}

		public void setItemCode(long itemCode){
			Item_code = itemCode;
		}

		public void setItemName(String itemName){
			Item_Name = itemName;
		}

		public void setProdSrNo(String prodSrNo){
			Prod_Sr_No = prodSrNo;
		}

		public void setPucCode(long pucCode){
			Puc_Code = pucCode;
		}

		public void setRecPersonName(String recPersonName){
			Rec_Person_name = recPersonName;
		}

		public void setRemarks(String remarks){
			Remarks = remarks;
		}

		public void setStatus(String status){
			Stat = status;
		}

		public void setWorkOrderDate(String workOrderDate)
		{
			W_order_date = workOrderDate;
		}

		public void setWorkOrderNo(long workOrderNo)
		{
			W_Order_no = workOrderNo;
		}

		/**
		 * Returns 0 because the record holds only longs and strings, with no file descriptors to
		 * flag.
		 */
		@Override
		public int describeContents()
		{
			return 0;
		}

		/**
		 * The flags argument is not used; the write order here defines the layout that the Parcel
		 * constructor reads back.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeLong(W_Order_no);
			dest.writeLong(Puc_Code);
			dest.writeLong(Distri_no);
			dest.writeLong(Bill_no);
			dest.writeLong(Item_code);
			dest.writeString(W_order_date);
			dest.writeString(Bill_Date);
			dest.writeString(Cust_Name);
			dest.writeString(Cust_Mobile_No);
			dest.writeString(Cust_Email_id);
			dest.writeString(Prod_Sr_No);
			dest.writeString(ComplaintNo);
			dest.writeString(Complaint_date);
			dest.writeString(Rec_Person_name);
			dest.writeString(Remarks);
			dest.writeString(Item_Name);
			dest.writeString(distname);
			dest.writeString(Stat);
		}

		/**
		 * Android finds this public static field by the name CREATOR when it unparcels a record,
		 * so the field must keep that name and type.
		 */
		public static final Creator<ServiceWorkOrder> CREATOR = new Creator<ServiceWorkOrder>() {
			@Override
			public ServiceWorkOrder createFromParcel(Parcel in) {
				return new ServiceWorkOrder(in);
			}

			// Parcel calls this when it reads arrays of these records; it only allocates the
			// array, whose slots start null.
			@Override
			public ServiceWorkOrder[] newArray(int size) {
				return new ServiceWorkOrder[size];
			}
		};
	}
	
}
