/*
 * Gson response model for one detail call, holding no logic of its own. A top-level envelope
 * carries status, login, version, message and app-stop strings plus one nested Data payload. Data
 * groups several lists of small record types (LogoutTime, NotificationCountList, SkipDays, Menu,
 * Document, PopupMessage, Fyear, Profile, DecMessage) and a few flag strings. Values flow one way:
 * the JSON parser fills the fields, and callers read them through getters. Every nested type is a
 * non-static inner class, so each instance belongs to an enclosing PucDetailResult, and building
 * one by hand needs the outer.new Data() form.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson builds this envelope through its implicit no-arg constructor, so the field initializers run
 * first. A key absent from the JSON therefore leaves "" in the string fields rather than null.
 */
public class PucDetailResult {

	/**
	 * The annotation string, not the Java field name, is the JSON key, and it is matched
	 * case-sensitively. Renaming the field is harmless, but editing the annotation changes which
	 * key is read.
	 */
	@SerializedName("Status")
	private String status = "";
	
	/**
	 * The field is capitalised, so the hand-written accessors below assign it without this.,
	 * because the parameter name appoVersion-style lower case does not clash with it.
	 */
	@SerializedName("AppVersion")
	private String AppVersion = "";
	
	@SerializedName("Login")
	private String login = "";
	
	/**
	 * Unlike the other fields, data has no initializer, so it is null whenever the response
	 * carries no "Data" object. Callers must null-check getData() before reaching any list inside
	 * it.
	 */
	@SerializedName("Data")
	private Data data;
	
	@SerializedName("Message")
	private String message = "";
	
	/**
	 * AppStop and the other envelope flags stay raw JSON text, not booleans, so what counts as on
	 * or off is decided by whoever compares the string.
	 */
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



	/**
	 * LogoutTime holds one number. It still reaches the caller inside a list in Data, so a reader
	 * takes element 0 only after checking that the list is non-empty.
	 */
	public class LogoutTime{
		
		@SerializedName("LogoutSeconds")
		private long LogoutSeconds = 0; 
		
		public long getLogoutSeconds() {
			return LogoutSeconds;
		}
		
		public void setLogoutSeconds(long logoutSeconds) {
			LogoutSeconds = logoutSeconds;
		}
	}
	
	/**
	 * NotificationCountList holds a single counter despite its list-like name. The field is an
	 * int, so the JSON number must fit in 32 bits to parse.
	 */
	public class NotificationCountList{
		
		@SerializedName("UnReaded")
		private int unReaded = 0;

		public int getUnReaded() {
			return unReaded;
		}

		public void setUnReaded(int unReaded) {
			this.unReaded = unReaded;
		}		
	}
	
	/**
	 * The key "No_of_days_Remain" maps to daysRemain. That field is a long defaulting to 0, so 0
	 * cannot tell a missing value from a real zero.
	 */
	public class SkipDays{
		@SerializedName("No_of_days_Remain")
		private long daysRemain = 0;

		public long getDaysRemain() {
			return daysRemain;
		}

		public void setDaysRemain(long daysRemain) {
			this.daysRemain = daysRemain;
		}
	}

	/**
	 * PopupMessage keeps the text from "Message_Text" as-is, with no formatting applied here.
	 */
	public class PopupMessage{
		@SerializedName("Message_Text")
		private String messageText = "";

		public String getMessageText() {
			return messageText;
		}

		public void setMessageText(String messageText) {
			this.messageText = messageText;
		}
	}
	
	/**
	 * Data is the payload, and every list starts empty when an instance is created through its
	 * constructor. Each record type arrives as a JSON array, even types that carry one value, such
	 * as LogoutTime.
	 */
	public class Data{
		
		
		@SerializedName("LogoutTime")
		private ArrayList<LogoutTime> logoutTime = new ArrayList<LogoutTime>();
		
		@SerializedName("NotificationCountList")
		private ArrayList<NotificationCountList> notificationCountList = new ArrayList<NotificationCountList>();

		/**
		 * The field SkipDays shares its name with the type SkipDays. Java keeps field and type
		 * names in separate namespaces, so both resolve by context. Document and Fyear below
		 * follow the same pattern.
		 */
		@SerializedName("SkipDays")
		private ArrayList<SkipDays> SkipDays = new ArrayList<SkipDays>();
		
		@SerializedName("Menu")
		private ArrayList<Menu> menu = new ArrayList<Menu>();

		@SerializedName("Document")
		private ArrayList<Document> Document = new ArrayList<>();

		@SerializedName("PopupMessage")
		private ArrayList<PopupMessage> popupMessage = new ArrayList<>();

		@SerializedName("Fyear")
		private ArrayList<Fyear> Fyear = new ArrayList<>();
		
		@SerializedName("Profile")
		private ArrayList<Profile> profile = new ArrayList<Profile>();
		
		/**
		 * The field name differs from the key: the server value comes from "IsActive" but is
		 * stored and exposed as IsDsNoActive. Search for the key when tracing it.
		 */
		@SerializedName("IsActive")
		private String IsDsNoActive = "";
		
		/**
		 * PROFMUSTEDIT, NeedEmailId and MeetingHallFaqShow are flag strings kept as raw text, with
		 * no conversion.
		 */
		@SerializedName("PROFMUSTEDIT")
		private String PROFMUSTEDIT = "";

		@SerializedName("NeedEmailId")
		private String NeedEmailId = "";
		
		@SerializedName("MeetingHallFaqShow")
		private String MeetingHallFaqShow = "";
		
		/**
		 * Data's Emailid is distinct from Profile's Emailid, and both accessor pairs below
		 * (getEmailId/getEmailid) read and write this same field.
		 */
		@SerializedName("Emailid")
		private String Emailid = "";
		
		@SerializedName("UserType")
		private String UserType = "";
		
		@SerializedName("DeclarationMessage")
		private ArrayList<DecMessage> decMessage = new ArrayList<DecMessage>();
		
		/**
		 * Each list getter returns the stored list itself, not a copy, so adding or removing
		 * elements through it changes this Data object.
		 */
		public ArrayList<DecMessage> getDecMessage() {
			return decMessage;
		}
		
		/**
		 * List setters store the reference passed in. Passing null replaces the empty default, and
		 * later getters then return null.
		 */
		public void setDecMessage(ArrayList<DecMessage> decMessage) {
			this.decMessage = decMessage;
		}
		
		public ArrayList<LogoutTime> getLogoutTime() {
			return logoutTime;
		}

		public void setLogoutTime(ArrayList<LogoutTime> logoutTime) {
			this.logoutTime = logoutTime;
		}
		
		public String getIsDsNoActive() {
			return IsDsNoActive;
		}

		public void setIsDsNoActive(String isDsNoActive) {
			this.IsDsNoActive = isDsNoActive;
		}
		
		public String getPROFMUSTEDIT() {
			return PROFMUSTEDIT;
		}

		public void setPROFMUSTEDIT(String pROFMUSTEDIT) {
			PROFMUSTEDIT = pROFMUSTEDIT;
		}
		
		public String getNeedEmailId() {
			return NeedEmailId;
		}

		public void setNeedEmailId(String needEmailId) {
			NeedEmailId = needEmailId;
		}
		
		public String getMeetingHallFaqShow() {
			return MeetingHallFaqShow;
		}

		public void setMeetingHallFaqShow(String meetingHallFaqShow) {
			MeetingHallFaqShow = meetingHallFaqShow;
		}
		
		
		
		public ArrayList<NotificationCountList> getNotificationCountList() {
			return notificationCountList;
		}

		public void setNotificationCountList(
				ArrayList<NotificationCountList> notificationCountList) {
			this.notificationCountList = notificationCountList;
		}

		public ArrayList<SkipDays> getSkipDays() {
			return SkipDays;
		}

		public void setSkipDays(ArrayList<SkipDays> skipDays) {
			this.SkipDays = skipDays;
		}
		
		public ArrayList<Profile> getProfile() {
			return profile;
		}

		public void setProfile(ArrayList<Profile> profile) {
			this.profile = profile;
		}

		/**
		 * getDocument returns the field named Document, whose element type is the inner class
		 * Document of this file. It is not the Document class in PucDocumentResult.
		 */
		public ArrayList<Document> getDocument() {
			return Document;
		}

		public ArrayList<PopupMessage> getPopupMessage() {
			return popupMessage;
		}

		public ArrayList<Fyear> getFyear() {
			return Fyear;
		}

		public void setDocument(ArrayList<Document> document) {
			Document = document;
		}

		public void setPopupMessage(ArrayList<PopupMessage> popupMessage) {
			this.popupMessage = popupMessage;
		}

		public void setFyear(ArrayList<Fyear> fyear) {
			Fyear = fyear;
		}

		public ArrayList<Menu> getMenu() {
			return menu;
		}

		public void setMenu(ArrayList<Menu> menu) {
			this.menu = menu;
		}

		/**
		 * getEmailId and getEmailid are interchangeable; either pair of accessors reaches the
		 * single Emailid field.
		 */
		public String getEmailId() {
			return Emailid;
		}

		public void setEmailId(String emailId) {
			this.Emailid = emailId;
		}
		
		public String getEmailid() {
			return Emailid;
		}

		public void setEmailid(String emailid) {
			Emailid = emailid;
		}

		public String getUserType() {
			return UserType;
		}

		public void setUserType(String userType) {
			UserType = userType;
		}
		
	}
	
	/**
	 * A document record within the detail payload. Its identifiers are longs defaulting to 0, and
	 * its names and image are strings defaulting to "".
	 */
	public class Document{
		
		@SerializedName("Appl_No")
		private long applNo = 0;
		
		@SerializedName("Doc_Type")
		private long docType = 0;
		
		@SerializedName("Doc_name")
		private String docName = "";
		
		@SerializedName("Type_Code")
		private long typeCode = 0;
		@SerializedName("Type_Name")
		private String typeName = "";
		
		/**
		 * The image text is stored exactly as received, with no decoding or loading done here.
		 */
		@SerializedName("Image")
		private String image = "";

		public long getApplNo() {
			return applNo;
		}

		public String getDocName() {
			return docName;
		}

		public long getDocType() {
			return docType;
		}

		public String getImage() {
			return image;
		}

		public long getTypeCode() {
			return typeCode;
		}

		public String getTypeName() {
			return typeName;
		}

		public void setApplNo(long applNo) {
			this.applNo = applNo;
		}

		public void setDocName(String docName) {
			this.docName = docName;
		}

		public void setDocType(long docType) {
			this.docType = docType;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setTypeCode(long typeCode) {
			this.typeCode = typeCode;
		}

		public void setTypeName(String typeName) {
			this.typeName = typeName;
		}
		
	}
	
	/**
	 * Profile is the largest record. Numeric codes are longs defaulting to 0, and text and flag
	 * values are strings defaulting to "". Several accessor names below differ from their field
	 * names, so go through the accessors.
	 */
	public class Profile{
		
		@SerializedName("Updatable")
		private String Updatable = "";
		
		@SerializedName("puc_code")
		private long pucCode = 0;
		
		@SerializedName("Appl_No")
		private long applNo = 0;
		
		@SerializedName("Puc_NAME")
		private String pucNAME = "";
		
		@SerializedName("Address_Puc")
		private String addressPuc = "";
		
		@SerializedName("Address_Puc2")
		private String addressPuc2 = "";
		
		@SerializedName("Address_Puc3")
		private String addressPuc3 = "";
		
		@SerializedName("APPL_NAME")
		private String aPPLNAME = "";
		
		@SerializedName("Father_name")
		private String fatherName = "";
		
		@SerializedName("City")
		private String city = "";
		
		@SerializedName("District_Name")
		private String districtName = "";
		
		@SerializedName("EInvoice_Op_Show")
		private String EInvoice_Op_Show = "";
		
		@SerializedName("EInvoice_Applicable")
		private String EInvoice_Applicable = "";
		
		@SerializedName("District_Code")
		private long districtCode = 0;
		
		@SerializedName("State_name")
		private String stateName = "";
		
		/**
		 * pincode is a long, so any leading zero in the value is lost once it is parsed as a
		 * number.
		 */
		@SerializedName("Pincode")
		private long pincode = 0;
		
		@SerializedName("Photo")
		private String photo = "";
		
		@SerializedName("PanNo")
		private String panNo = "";
		
		@SerializedName("Tin_No")
		private String tinNo = "";
		
		@SerializedName("GST_NO")
		private String gstNo = "";
		
		@SerializedName("Phone")
		private String phone = "";
		
		@SerializedName("Mobile")
		private String mobile = "";
		
		@SerializedName("Bank_name")
		private String bankName = "";
		
		@SerializedName("APPL_Acct_No")
		private String aPPLAcctNo = "";
		
		/**
		 * The keys "Latitute" and "Longitute" are spelled as the server sends them. Correcting the
		 * spelling in the annotation would stop these fields from being filled. Both coordinates
		 * stay strings, unparsed.
		 */
		@SerializedName("Latitute")
		private String latitute = "";
		
		@SerializedName("Longitute")
		private String longitute = "";
		
		@SerializedName("Emailid")
		private String Emailid = "";
		
		@SerializedName("state_Code")
		private long stateCode = 0;
		
		@SerializedName("Open_Date")
		private String OpenDate = "";
		
		@SerializedName("Composit_Scm")
		private String Composit_Scm = "";
		
		/**
		 * The key "Distri_no" maps to distno, and "Distri_Name" maps to distname. These are
		 * separate from districtCode and districtName above.
		 */
		@SerializedName("Distri_no")
		private long distno = 0;
		
		@SerializedName("Distri_Name")
		private String distname = "";
		
		@SerializedName("Royalty_code")
		private long Royalty_code = 0;
		
		@SerializedName("Royalty_Nm")
		private String Royalty_Name = "";
		
		/**
		 * The key "Roy_Mobile_Varify" must match character for character, since keys are
		 * case-sensitive. The same holds for the mixed-case "TEch_Mobile_VArify" further down.
		 */
		@SerializedName("Roy_Mobile_Varify")
		private String isRoyaltyMobileVarify  = "";
		
		@SerializedName("Tech_code")
		private long Tech_code = 0;
				
		@SerializedName("Technical_Nm")
		private String Technical_Name = "";
		
		@SerializedName("TEch_Mobile_VArify")
		private String isTechnicalMobileVarify = "";
		
		@SerializedName("Total_Area")
		private String Total_Area = "";
		
		@SerializedName("Const_area")
		private String Const_area = "";
		
		@SerializedName("Food_Licence_No")
		private String Food_Licence_No = "";
		
		/**
		 * These two flags are read through getIsPhotoUpdatable and getIsPANUpdatable, not through
		 * getters named after the fields.
		 */
		@SerializedName("Is_Photo_Updatable")
		private String  Is_Photo_Updatable = "";
		
		@SerializedName("Is_Pan_Updatable")
		private String  Is_Pan_Updatable = "";
		
		public long getDistno() {
			return distno;
		}

		public void setDistno(long distno) {
			this.distno = distno;
		}

		public String getDistname() {
			return distname;
		}

		public void setDistname(String distname) {
			this.distname = distname;
		}

		public String getAPPLAcctNo() {
			return aPPLAcctNo;
		}

		public String getAPPLNAME() {
			return aPPLNAME;
		}

		public String getAddressPuc() {
			return addressPuc;
		}
		
		public String getAddressPuc2() {
			return addressPuc2;
		}
		
		public String getAddressPuc3() {
			return addressPuc3;
		}

		public long getApplNo() {
			return applNo;
		}

		public String getBankName() {
			return bankName;
		}

		public String getCity() {
			return city;
		}

		public String getEmailid() {
			return Emailid;
		}

		public String getFatherName() {
			return fatherName;
		}

		public String getGstNo() {
			return gstNo;
		}

		public String getLatitute() {
			return latitute;
		}

		public String getLongitute() {
			return longitute;
		}

		public String getMobile() {
			return mobile;
		}

		public String getOpenDate() {
			return OpenDate;
		}

		public String getPanNo() {
			return panNo;
		}

		public String getPhone() {
			return phone;
		}

		public String getPhoto() {
			return photo;
		}

		public long getPincode() {
			return pincode;
		}

		public long getPucCode() {
			return pucCode;
		}

		public String getPucNAME() {
			return pucNAME;
		}

		public String getStateName() {
			return stateName;
		}
		
		/**
		 * getRoyaltyCode and setRoyaltyCode reach Royalty_code. The getters and setters for
		 * Royalty_Name, Tech_code and Technical_Name below are renamed the same way.
		 */
		public long getRoyaltyCode() {
			return Royalty_code;
		}

		public void setRoyaltyCode(long royaltyCode) {
			Royalty_code = royaltyCode;
		}

		public String getRoyaltyName() {
			return Royalty_Name;
		}

		public void setRoyaltyName(String royaltyName) {
			Royalty_Name = royaltyName;
		}

		public String getIsRoyaltyMobileVarify() {
			return isRoyaltyMobileVarify;
		}

		public void setIsRoyaltyMobileVarify(String isRoyaltyMobileVarify) {
			this.isRoyaltyMobileVarify = isRoyaltyMobileVarify;
		}

		public long getTechnicalCode() {
			return Tech_code;
		}

		public void setTechnicalCode(long technicalCode) {
			Tech_code = technicalCode;
		}

		public String getTechnicalName() {
			return Technical_Name;
		}

		public void setTechnicalName(String technicalName) {
			Technical_Name = technicalName;
		}

		public String getIsTechnicalMobileVarify() {
			return isTechnicalMobileVarify;
		}

		public void setIsTechnicalMobileVarify(String isTechnicalMobileVarify) {
			this.isTechnicalMobileVarify = isTechnicalMobileVarify;
		}

		public String getTinNo() {
			return tinNo;
		}

		public void setAPPLAcctNo(String aPPLAcctNo) {
			this.aPPLAcctNo = aPPLAcctNo;
		}

		public void setAPPLNAME(String aPPLNAME) {
			this.aPPLNAME = aPPLNAME;
		}

		public void setAddressPuc(String addressPuc) {
			this.addressPuc = addressPuc;
		}
		
		public void setAddressPuc2(String addressPuc2) {
			this.addressPuc2 = addressPuc2;
		}
		
		public void setAddressPuc3(String addressPuc3) {
			this.addressPuc3 = addressPuc3;
		}

		public void setApplNo(long applNo) {
			this.applNo = applNo;
		}

		public void setBankName(String bankName) {
			this.bankName = bankName;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public void setEmailid(String emailid) {
			this.Emailid = emailid;
		}

		public void setFatherName(String fatherName) {
			this.fatherName = fatherName;
		}

		public void setGstNo(String gstNo) {
			this.gstNo = gstNo;
		}

		public void setLatitute(String latitute) {
			this.latitute = latitute;
		}

		public void setLongitute(String longitute) {
			this.longitute = longitute;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setOpenDate(String openDate) {
			this.OpenDate = openDate;
		}

		public void setPanNo(String panNo) {
			this.panNo = panNo;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public void setPhoto(String photo) {
			this.photo = photo;
		}

		public void setPincode(long pincode) {
			this.pincode = pincode;
		}

		public void setPucCode(long pucCode) {
			this.pucCode = pucCode;
		}

		public void setPucNAME(String pucNAME) {
			this.pucNAME = pucNAME;
		}

		public void setStateName(String stateName) {
			this.stateName = stateName;
		}
		
		public void setTinNo(String tinNo) {
			this.tinNo = tinNo;
		}
		
		public long getStateCode() {
			return stateCode;
		}

		public void setStateCode(long stateCode) {
			this.stateCode = stateCode;
		}

		public String getDistrictName() {
			return districtName;
		}

		public void setDistrictName(String districtName) {
			this.districtName = districtName;
		}

		public long getDistrictCode() {
			return districtCode;
		}

		public void setDistrictCode(long districtCode) {
			this.districtCode = districtCode;
		}


		public String getTotalArea() {
			return Total_Area;
		}

		public void setTotalArea(String totalArea) {
			Total_Area = totalArea;
		}

		/**
		 * getConstructedArea and setConstructedArea reach the field Const_area, which is filled
		 * from the key "Const_area".
		 */
		public String getConstructedArea() {
			return Const_area;
		}

		public void setConstructedArea(String constructedArea) {
			Const_area = constructedArea;
		}

		public String getFoodLicenceNo() {
			return Food_Licence_No;
		}

		public void setFoodLicenceNo(String foodLicenceNo) {
			Food_Licence_No = foodLicenceNo;
		}
		
		public String getEInvoice_Op_Show() {
			return EInvoice_Op_Show;
		}

		public void setEInvoice_Op_Show(String eInvoice_Op_Show) {
			EInvoice_Op_Show = eInvoice_Op_Show;
		}

		public String getEInvoice_Applicable() {
			return EInvoice_Applicable;
		}

		public void setEInvoice_Applicable(String eInvoice_Applicable) {
			EInvoice_Applicable = eInvoice_Applicable;
		}
		
		/**
		 * getCompositScheme and setCompositScheme reach Composit_Scm.
		 */
		public String getCompositScheme() {
			return Composit_Scm;
		}

		public void setCompositScheme(String compositScheme) {
			Composit_Scm = compositScheme;
		}
		
		
		public String getIsPANUpdatable() {
			return Is_Pan_Updatable;
		}

		public void setIsPANUpdatable(String isPANUpdatable) {
			Is_Pan_Updatable = isPANUpdatable;
		}

		public String getIsPhotoUpdatable() {
			return Is_Photo_Updatable;
		}

		public void setIsPhotoUpdatable(String isPhotoUpdatable) {
			Is_Photo_Updatable = isPhotoUpdatable;
		}
		
		/**
		 * Updatable is a separate flag from Is_Photo_Updatable and Is_Pan_Updatable, and each is
		 * its own raw string.
		 */
		public String getUpdatable() {
			return Updatable;
		}

		public void setUpdatable(String updatable) {
			Updatable = updatable;
		}

	}
	
	/**
	 * Menu record. menuid and root are longs defaulting to 0, and the name, url, icon, target,
	 * year_stat and page_id values are passed through as unparsed strings.
	 */
	public class Menu{
		
		@SerializedName("Menuid")
		private long menuid = 0;
		
		@SerializedName("Root")
		private long root = 0;
		
		@SerializedName("Name")
		private String name = "";
		
		@SerializedName("Url")
		private String url = "";
		
		@SerializedName("icon")
		private String icon = "";
		
		@SerializedName("target")
		private String target = "";
		
		@SerializedName("year_stat")
		private String yearStat = "";
		
		@SerializedName("page_id")
		private String pageId = "";



		public String getIcon() {
			return icon;
		}

		public long getMenuid() {
			return menuid;
		}

		public String getName() {
			return name;
		}
		
		public String getPageId() {
			return pageId;
		}
		
		public long getRoot() {
			return root;
		}

		public String getTarget() {
			return target;
		}

		public String getUrl() {
			return url;
		}

		public String getYearStat() {
			return yearStat;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public void setMenuid(long menuid) {
			this.menuid = menuid;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPageId(String pageId) {
			this.pageId = pageId;
		}
		
		public void setRoot(long root) {
			this.root = root;
		}

		public void setTarget(String target) {
			this.target = target;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setYearStat(String yearStat) {
			this.yearStat = yearStat;
		}
		
	}
		
	/**
	 * The dates StrDate and EndDate stay as strings, unparsed. The "STATUS" key here is uppercase
	 * and separate from the envelope's "Status".
	 */
	public class Fyear{
		
		@SerializedName("Year")
		private String year = "";
		
		@SerializedName("STATUS")
		private String status = "";
		
		@SerializedName("StrDate")
		private String strDate = "";
		
		@SerializedName("EndDate")
		private String endDate = "";
		
		/**
		 * srNo is a long defaulting to 0 when "SrNo" is absent.
		 */
		@SerializedName("SrNo")
		private long srNo = 0;
		
		@SerializedName("Block")
		private String block = "";

		public String getBlock() {
			return block;
		}

		public String getEndDate() {
			return endDate;
		}

		public long getSrNo() {
			return srNo;
		}

		public String getStatus() {
			return status;
		}

		public String getStrDate() {
			return strDate;
		}

		public String getYear() {
			return year;
		}

		public void setBlock(String block) {
			this.block = block;
		}

		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}

		public void setSrNo(long srNo) {
			this.srNo = srNo;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setStrDate(String strDate) {
			this.strDate = strDate;
		}

		public void setYear(String year) {
			this.year = year;
		}
		
	}
	
	/**
	 * The key "MsgId" arrives as a string in messageid, so numeric-looking ids are not converted.
	 * Each entry pairs text with a "Lang" value.
	 */
	public class DecMessage{

		@SerializedName("MsgId")
		private String messageid = "";

		@SerializedName("Msg_Text")
		private String messageText = "";

		@SerializedName("Lang")
		private String lang = "";

		public String getLang() {
			return lang;
		}

		public String getMessageText() {
			return messageText;
		}

		public String getMessageid() {
			return messageid;
		}

		public void setLang(String lang) {
			this.lang = lang;
		}

		public void setMessageText(String messageText) {
			this.messageText = messageText;
		}

		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}

	}
}
