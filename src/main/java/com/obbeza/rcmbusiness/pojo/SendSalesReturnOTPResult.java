/*
 * Holds the Gson-parsed reply to a send-sales-return OTP request. The @SerializedName keys map it
 * onto a top-level envelope of Status, Login, Message, AppVersion and AppStop strings plus a
 * nested Data object, which wraps a list of VARIFYCODE entries that each carry one numeric
 * SmsCode.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SendSalesReturnOTPResult
{
	/**
	 * Status, Login and Message have no initializer, unlike AppVersion and AppStop, so they stay
	 * null when their keys are missing from the reply.
	 */
	@SerializedName("Status")
	private String Status;
	
	@SerializedName("Login")
	private String Login;
	
	@SerializedName("Message")
	private String Message;
	
	@SerializedName("AppVersion")
	private String AppVersion="";
	
	@SerializedName("AppStop")
	private String AppStop="";

	/**
	 * Null when the reply has no "Data" key, so callers check getData() before reading the code
	 * list.
	 */
	@SerializedName("Data")
	private SendSalesReturnOTPResult.Data Data;
	
	public String getAppStop() {
		return AppStop;
	}

	public String getAppVersion() {
		return AppVersion;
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

	public void setAppStop(String appStop) {
		AppStop = appStop;
	}

	public void setAppVersion(String appVersion) {
		AppVersion = appVersion;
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
		 * Starts as an empty list; setVARIFYCODE replaces the list reference rather than filling
		 * it.
		 */
		@SerializedName("VARIFYCODE")
		private ArrayList<SendSalesReturnOTPResult.VARIFYCODE> VARIFYCODE = new ArrayList<>();

		public ArrayList<SendSalesReturnOTPResult.VARIFYCODE> getVARIFYCODE()
		{
			return VARIFYCODE;
		}
		
		public void setVARIFYCODE(ArrayList<VARIFYCODE> VARIFYCODE)
		{
			this.VARIFYCODE = VARIFYCODE;
		}
		
	}

	public class VARIFYCODE 
	{
		/**
		 * Held as a long, so any leading zeros of the code are lost once parsed.
		 */
		@SerializedName("SmsCode")
		private long SmsCode=0;

		public long getSmsCode()
		{
			return SmsCode;
		}

		
		public void setSmsCode(long SmsCode)
		{
			this.SmsCode = SmsCode;
		}


	}
	
}
