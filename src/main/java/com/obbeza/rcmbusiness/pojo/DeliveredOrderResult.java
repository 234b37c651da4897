/*
 * Models a delivered-order response whose Data list is read from OnlineOrderDetailList, the same
 * key DeliveredOrderDetailResult uses, with the same envelope and per-item fields. Gson fills the
 * fields through their SerializedName keys. Each OrderList row combines order-level shipping
 * details and totals with item-level name, quantity, rate, BV, amount and article id. The one
 * structural addition is itemerate, a transient field that shares a JSON key with itemrate but
 * never receives parsed data.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeliveredOrderResult {

	/**
	 * Status, Login and Message stay null when omitted, whereas AppVersion and AppStop default to
	 * the empty string.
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

	public class Data {

		/**
		 * The list starts empty when Data is constructed directly; getCategoryList returns this
		 * same instance, so caller edits are shared.
		 */
		@SerializedName("OnlineOrderDetailList")
		private ArrayList<OrderList> categoryList = new ArrayList<>();

		public ArrayList<OrderList> getCategoryList() {
			return categoryList;
		}

		public void setCategoryList(ArrayList<OrderList> categoryList) {
			this.categoryList = categoryList;
		}

	}


	/**
	 * One item row of an order; every numeric field is a long that defaults to 0 when its key is
	 * missing, and a fractional JSON number is rejected rather than rounded.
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
		/**
		 * The server's item_rate value lands here and is read through getItemrate.
		 */
		@SerializedName("item_rate")
		private long itemrate=0;
		@SerializedName("item_bv")
		private long itembv=0;
		@SerializedName("item_amt")
		private long itemamt=0;
		/**
		 * Shares the key item_rate with itemrate, but the transient modifier makes Gson skip it by
		 * default; without that modifier, Gson refuses the class for declaring two fields with the
		 * same JSON name. The field therefore stays 0 after parsing and changes only through
		 * setItemerate.
		 */
		@SerializedName("item_rate")
		private transient long itemerate=0;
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
		 * Prod_Name goes into name and is separate from Item_Name in itemname.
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
		 * The lowercase total_bv must match the response exactly; a differently cased key leaves
		 * totalbv at 0.
		 */
		@SerializedName("total_bv")
		private long totalbv=0;
		@SerializedName("net_amt")
		private long netamt=0;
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

		/**
		 * Returns the transient value, not the parsed item_rate; use getItemrate for the rate the
		 * server sent.
		 */
		public long getItemerate() {
			return itemerate;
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

		/**
		 * Only this setter changes itemerate; Gson does not write the field when parsing and
		 * leaves it out when serializing.
		 */
		public void setItemerate(long itemerate) {
			this.itemerate = itemerate;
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
