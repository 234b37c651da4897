/*
 * Gson model for a document-list response. It uses the same envelope keys as PucDetailResult, but
 * its Data holds only the array under "DocumentList". Each Document carries server metadata and
 * required-date flags, plus a transient Bitmap that Gson neither reads nor writes. That Bitmap
 * stays null after parsing until a caller attaches one with setImageBitmap.
 */
package com.obbeza.rcmbusiness.pojo;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PucDocumentResult {

	@SerializedName("Status")
	private String status = "";
	
	@SerializedName("AppVersion")
	private String AppVersion = "";
	
	@SerializedName("Login")
	private String login = "";
	
	/**
	 * data has no initializer, so it is null when "Data" is absent. Check getData() before calling
	 * getDocument().
	 */
	@SerializedName("Data")
	private Data data;
	
	@SerializedName("Message")
	private String message = "";
	
	@SerializedName("AppStop")
	private String AppStop = "";

	
	public String getAppStop() {
		return AppStop;
	}

	public String getAppVersion() {
		return AppVersion;
	}

	public Data getData() {
		return data;
	}

	public String getLogin() {
		return login;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}

	public void setAppStop(String appStop) {
		AppStop = appStop;
	}

	public void setAppVersion(String appVersion) {
		AppVersion = appVersion;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public class Data{
		
		/**
		 * This field is filled from "DocumentList", not "Document". getDocument returns the live
		 * list, so caller edits, such as attaching bitmaps, persist in this object.
		 */
		@SerializedName("DocumentList")
		private ArrayList<Document> Document = new ArrayList<Document>();

		public ArrayList<Document> getDocument() {
			return Document;
		}

		public void setDocument(ArrayList<Document> document) {
			Document = document;
		}
		
	}
	
	public class Document{
		
		/**
		 * The key here is "Doc_type" with a lowercase t, which differs from "Doc_Type" in
		 * PucDetailResult. Keys are case-sensitive, so the two cannot be swapped.
		 */
		@SerializedName("Doc_type")
		private long docType = 0;
		
		@SerializedName("Doc_Code")
		private long docCode = 0;
		
		@SerializedName("Doc_name")
		private String docName = "";
		
		@SerializedName("Doc_Number")
		private String docNumber = "";
		
		/**
		 * The field named image is filled from "image_path", and the text is kept as received.
		 */
		@SerializedName("image_path")
		private String image = "";
		
		@SerializedName("is_Varify")
		private String IsVerify = "";
		
		@SerializedName("Remark")
		private String Remark = "";
		
		/**
		 * hintText is filled from the key "Label".
		 */
		@SerializedName("Label")
		private String hintText = "";
		
		/**
		 * The required-date flags stay raw strings. The matching issue and expiry dates below are
		 * also unparsed strings.
		 */
		@SerializedName("Is_Issu_Date_Req")
		private String Is_Issu_Date_Req = "";
		
		@SerializedName("Is_Expiry_Date_Req")
		private String Is_Expiry_Date_Req = "";

		@SerializedName("Docu_Issue_Date")
		private String issueDate = "";
		
		@SerializedName("Docu_Expiry_Date")
		private String expiryDate = "";
		
		/**
		 * Gson skips transient fields by default in both directions. This bitmap is therefore
		 * never filled from JSON and never written back, and it stays null until set.
		 */
		private transient Bitmap imageBitmap;

		public long getDocCode() {
			return docCode;
		}

		public String getDocName() {
			return docName;
		}
		
		public String getDocNumber() {
			return docNumber;
		}

		public long getDocType() {
			return docType;
		}
		
		public String getExpiryDate() {
			return expiryDate;
		}
		
		public String getHintText() {
			return hintText;
		}

		public String getImage() {
			return image;
		}
		
		public Bitmap getImageBitmap() {
			return imageBitmap;
		}
		
		public String getIsExpiryDateReq() {
			return Is_Expiry_Date_Req;
		}
		
		public String getIsIssueDateReq() {
			return Is_Issu_Date_Req;
		}

		public String getIsVerify() {
			return IsVerify;
		}
		
		public String getIssueDate() {
			return issueDate;
		}

		public String getRemark() {
			return Remark;
		}

		public void setDocCode(long docCode) {
			this.docCode = docCode;
		}

		public void setDocName(String docName) {
			this.docName = docName;
		}
		
		public void setDocNumber(String docNumber) {
			this.docNumber = docNumber;
		}
		
		public void setDocType(long docType) {
			this.docType = docType;
		}
		
		public void setExpiryDate(String expiryDate) {
			this.expiryDate = expiryDate;
		}
		
		public void setHintText(String hintText) {
			this.hintText = hintText;
		}

		public void setImage(String image) {
			this.image = image;
		}
		
		public void setImageBitmap(Bitmap imageBitmap) {
			this.imageBitmap = imageBitmap;
		}
		
		public void setIsExpiryDateReq(String isExpiryDateReq) {
			Is_Expiry_Date_Req = isExpiryDateReq;
		}
		
		public void setIsIssueDateReq(String isIssueDateReq) {
			Is_Issu_Date_Req = isIssueDateReq;
		}

		public void setIsVerify(String isVerify) {
			IsVerify = isVerify;
		}
		
		public void setIssueDate(String issueDate) {
			this.issueDate = issueDate;
		}
		
		public void setRemark(String remark) {
			Remark = remark;
		}
		
		

	}

}
