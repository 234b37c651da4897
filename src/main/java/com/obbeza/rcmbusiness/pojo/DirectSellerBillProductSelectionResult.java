/*
 * Models a Gson-mapped response for choosing free products during billing. Its Data object carries
 * a title, two long totals named KeysoulTotalAmount and LingerieTotalAmount, an
 * IsOfferStockAvailable flag held as a string, and a list of selectable options. Each option
 * carries an offer id, an option id and an option name. Unlike the order models, every envelope
 * string starts as the empty string, so these getters return "" rather than null when a key is
 * missing.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DirectSellerBillProductSelectionResult {

	@SerializedName("Status")
	private String status = "";
	@SerializedName("AppVersion")
	private String AppVersion = "";
	/**
	 * Data is the one envelope field without a default; it is null when the JSON lacks it.
	 */
	@SerializedName("Data")
	private Data data;
	@SerializedName("Login")
	private String login = "";
	@SerializedName("Message")
	private String message = "";
	@SerializedName("AppStop")
	private String AppStop = "";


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

		@SerializedName("Title")
		private String title = "";
		/**
		 * Both totals are longs, so Gson rejects fractional amounts, and each total stays 0 when
		 * its key is absent.
		 */
		@SerializedName("KeysoulTotalAmount")
		private long KeysoulTotalAmount = 0;
		@SerializedName("LingerieTotalAmount")
		private long LingerieTotalAmount = 0;
		/**
		 * This flag is a string, not a boolean, so callers must compare it against the exact text
		 * the server sends.
		 */
		@SerializedName("IsOfferStockAvailable")
		private String IsOfferStockAvailable = "";
		/**
		 * The field name is plural but the accessors are singular; Gson binds the
		 * FreeProductSelectionList key to this field and ignores the accessor names.
		 */
		@SerializedName("FreeProductSelectionList")
		private ArrayList<FreeProductSelectionList> freeProductSelectionLists = new ArrayList<>();

		public ArrayList<FreeProductSelectionList> getFreeProductSelectionList() {
			return freeProductSelectionLists;
		}

		public String getIsOfferStockAvailable() {
			return IsOfferStockAvailable;
		}

		public long getKeysoulTotalAmount() {
			return KeysoulTotalAmount;
		}

		public long getLingerieTotalAmount() {
			return LingerieTotalAmount;
		}

		public String getTitle() {
			return title;
		}

		public void setFreeProductSelectionList(ArrayList<FreeProductSelectionList> freeProductSelectionLists) {
			this.freeProductSelectionLists = freeProductSelectionLists;
		}

		public void setIsOfferStockAvailable(String isOfferStockAvailable) {
			IsOfferStockAvailable = isOfferStockAvailable;
		}

		public void setKeysoulTotalAmount(long keysoulTotalAmount) {
			KeysoulTotalAmount = keysoulTotalAmount;
		}

		public void setLingerieTotalAmount(long lingerieTotalAmount) {
			LingerieTotalAmount = lingerieTotalAmount;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	public class FreeProductSelectionList {

		/**
		 * The field names copy the JSON keys, while the accessors use camel case such as
		 * getOfferId; only the annotations decide the mapping.
		 */
		@SerializedName("Offer_id")
		private long Offer_id = 0;
		@SerializedName("Option_Id")
		private long Option_Id = 0;
		@SerializedName("Option_Name")
		private String Option_Name = "";

		public long getOfferId() {
			return Offer_id;
		}

		public long getOptionId() {
			return Option_Id;
		}

		public String getOptionName() {
			return Option_Name;
		}

		public void setOfferId(long offer_id) {
			Offer_id = offer_id;
		}

		public void setOptionId(long option_Id) {
			Option_Id = option_Id;
		}

		public void setOptionName(String option_Name) {
			Option_Name = option_Name;
		}
	}

}
