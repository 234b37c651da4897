/*
 * Models the delivered-order list response, with one summary entry per order, mapped by Gson
 * through SerializedName keys. It uses the same envelope as the detail models: Status, Login,
 * Message, AppVersion, AppStop and a Data object. Here, though, Data reads its list from
 * OnlineOrderList. Each OrderList carries only order-level values: number, date, shipping contact
 * and address, total BV, net amount and status id. It has no item name, quantity or rate fields,
 * so Gson ignores any such keys in the response.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeliveredOrderListResult {

	/**
	 * Null when the JSON lacks Status; Login and Message behave the same way, while AppVersion and
	 * AppStop default to the empty string.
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
		 * The key is OnlineOrderList, not the OnlineOrderDetailList used by the detail models. A
		 * Data built with new starts with an empty list rather than null.
		 */
		@SerializedName("OnlineOrderList")
		private ArrayList<OrderList> categoryList = new ArrayList<>();

		public ArrayList<OrderList> getCategoryList() {
			// Hands back the live list, not a copy.
			return categoryList;
		}

		public void setCategoryList(ArrayList<OrderList> categoryList) {
			this.categoryList = categoryList;
		}

	}


	/**
	 * A summary of one order without per-item values; order number, totals and status id are longs
	 * that default to 0 when their keys are missing.
	 */
	public class OrderList {

		@SerializedName("order_no")
		private long orderno=0;
		@SerializedName("order_Date")
		private String orderdate="";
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
		@SerializedName("Shipping_District")
		private String shippingdistrict="";
		@SerializedName("Shipping_State")
		private String shippingstate="";
		@SerializedName("Shipping_Pincode")
		private String shippingpincode="";
		/**
		 * Total_bv starts with a capital T, unlike total_bv in the detail models. Because Gson
		 * matching is case sensitive, this class reads only the capitalised key.
		 */
		@SerializedName("Total_bv")
		private long totalbv=0;
		@SerializedName("net_amt")
		private long netamt=0;
		/**
		 * A numeric status code kept as received, or 0 when absent.
		 */
		@SerializedName("Orderstatusid")
		private long orderstatusid=0;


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
