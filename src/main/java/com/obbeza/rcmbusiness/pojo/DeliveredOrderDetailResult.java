/*
 * Models a delivered-order detail response that Gson reads and writes through the field-level
 * SerializedName keys, not through the getter and setter names. The outer object holds the
 * envelope strings Status, Login, Message, AppVersion and AppStop, plus a Data object. Data holds
 * one list, with one OrderList per JSON entry. Each OrderList mixes order-level values (order
 * number, date, shipping contact and address, total BV, net amount, status id) with item-level
 * values (item name, product name, quantity, rate, BV, amount, article id). Callers reach the rows
 * through getData().getCategoryList().
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeliveredOrderDetailResult {

	/**
	 * Status, Login and Message have no initializer, so they stay null when the JSON omits them,
	 * while AppVersion and AppStop keep the empty string set by their initializers.
	 */
	@SerializedName("Status")
	private String status;
	@SerializedName("AppVersion")
	private String AppVersion="";
	@SerializedName("Data")
	private Data data;
	@SerializedName("Login")
	private String login;
	@SerializedName("Message")
	private String message;
	@SerializedName("AppStop")
	private String AppStop="";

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

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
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
	 * Holds the rows under the JSON key OnlineOrderDetailList, but the Java field is named
	 * categoryList. Renaming the field or its accessors leaves parsing intact, while changing the
	 * annotation breaks the mapping.
	 */
	public class Data {

		@SerializedName("OnlineOrderDetailList")
		private ArrayList<OrderList> categoryList = new ArrayList<>();

		public ArrayList<OrderList> getCategoryList() {
			// Returns the stored ArrayList itself, so a caller that adds or removes rows changes
			// this object.
			return categoryList;
		}

		public void setCategoryList(ArrayList<OrderList> categoryList) {
			this.categoryList = categoryList;
		}

	}


	/**
	 * Each numeric value is a long, so Gson rejects a JSON number with a fractional part, such as
	 * 12.5, for these fields instead of rounding it.
	 */
	public class OrderList {

		@SerializedName("order_no")
		private long orderno=0;
		@SerializedName("order_Date")
		private String orderdate="";
		@SerializedName("Item_Name")
		private String itemname="";
		@SerializedName("quantity")
		private long quantity=0;
		@SerializedName("item_rate")
		private long itemrate=0;
		@SerializedName("item_bv")
		private long itembv=0;
		@SerializedName("item_amt")
		private long itemamt=0;
		@SerializedName("Article_Id")
		private long articleid=0;
		@SerializedName("Shipping_Name")
		private String shippingname="";
		@SerializedName("Shipping_Mobile1")
		private String shippingmobile="";
		@SerializedName("Shipping_Mobile2")
		private String shippingmobile2="";
		@SerializedName("shipping_emailid")
		private String shippingemail="";
		@SerializedName("Shipping_Address")
		private String shippingaddress="";
		@SerializedName("Shipping_City")
		private String shippingcity="";
		/**
		 * Prod_Name is stored in name and read by getName, separately from Item_Name, which goes
		 * into itemname.
		 */
		@SerializedName("Prod_Name")
		private String name="";
		@SerializedName("Shipping_District")
		private String shippingdistrict="";
		@SerializedName("Shipping_State")
		private String shippingstate="";
		@SerializedName("Shipping_Pincode")
		private String shippingpincode="";
		/**
		 * The keys total_bv and net_amt are lower case; Gson matches keys exactly, so a response
		 * that sends Total_bv leaves totalbv at 0.
		 */
		@SerializedName("total_bv")
		private long totalbv=0;
		@SerializedName("net_amt")
		private long netamt=0;

		/**
		 * Stays a raw numeric code; nothing here turns it into a status label, and it is 0 when
		 * the key is absent.
		 */
		@SerializedName("Orderstatusid")
		private long orderstatusid=0;

		public long getArticleid() {
			return articleid;
		}

		public long getItemamt() {
			return itemamt;
		}

		public long getItembv() {
			return itembv;
		}

		public String getItemname() {
			return itemname;
		}

		public long getItemrate() {
			return itemrate;
		}

		public String getName() {
			return name;
		}

		public long getNetamt() {
			return netamt;
		}

		public String getOrderdate() {
			return orderdate;
		}

		public long getOrderno() {
			return orderno;
		}

		public long getOrderstatusid() {
			return orderstatusid;
		}

		public long getQuantity() {
			return quantity;
		}

		public String getShippingaddress() {
			return shippingaddress;
		}

		public String getShippingcity() {
			return shippingcity;
		}

		public String getShippingdistrict() {
			return shippingdistrict;
		}

		public String getShippingemail() {
			return shippingemail;
		}

		public String getShippingmobile() {
			return shippingmobile;
		}

		public String getShippingmobile2() {
			return shippingmobile2;
		}

		public String getShippingname() {
			return shippingname;
		}

		public String getShippingpincode() {
			return shippingpincode;
		}

		public String getShippingstate() {
			return shippingstate;
		}

		public long getTotalbv() {
			return totalbv;
		}

		public void setArticleid(long articleid) {
			this.articleid = articleid;
		}

		public void setItemamt(long itemamt) {
			this.itemamt = itemamt;
		}

		public void setItembv(long itembv) {
			this.itembv = itembv;
		}

		public void setItemname(String itemname) {
			this.itemname = itemname;
		}

		public void setItemrate(long itemrate) {
			this.itemrate = itemrate;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setNetamt(long netamt) {
			this.netamt = netamt;
		}

		public void setOrderdate(String orderdate) {
			this.orderdate = orderdate;
		}

		public void setOrderno(long orderno) {
			this.orderno = orderno;
		}

		public void setOrderstatusid(long orderstatusid) {
			this.orderstatusid = orderstatusid;
		}

		public void setQuantity(long quantity) {
			this.quantity = quantity;
		}

		public void setShippingaddress(String shippingaddress) {
			this.shippingaddress = shippingaddress;
		}

		public void setShippingcity(String shippingcity) {
			this.shippingcity = shippingcity;
		}

		public void setShippingdistrict(String shippingdistrict) {
			this.shippingdistrict = shippingdistrict;
		}

		public void setShippingemail(String shippingemail) {
			this.shippingemail = shippingemail;
		}

		public void setShippingmobile(String shippingmobile) {
			this.shippingmobile = shippingmobile;
		}

		public void setShippingmobile2(String shippingmobile2) {
			this.shippingmobile2 = shippingmobile2;
		}

		public void setShippingname(String shippingname) {
			this.shippingname = shippingname;
		}

		public void setShippingpincode(String shippingpincode) {
			this.shippingpincode = shippingpincode;
		}

		public void setShippingstate(String shippingstate) {
			this.shippingstate = shippingstate;
		}

		public void setTotalbv(long totalbv) {
			this.totalbv = totalbv;
		}

	}

}
