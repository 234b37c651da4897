/*
 * Models the Gson-parsed reply to a state and district lookup. A status envelope (Status,
 * AppVersion, Message, Login, AppStop, all starting empty) wraps a Data object holding two
 * separate lists: State entries with a name and numeric code, and District entries with a name and
 * numeric code.
 */
package com.obbeza.rcmbusiness.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StateDistrictList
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
	 * Null when the reply has no "Data" key, so callers check getData() before reading either
	 * list.
	 */
	@SerializedName("Data")
	private StateDistrictList.Data Data;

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
		 * The two lists are independent; District entries hold no state code, so nothing in these
		 * classes ties a district to a state.
		 */
		@SerializedName("StateList")
		private ArrayList<StateDistrictList.State> StateList = new ArrayList<>();
		
		@SerializedName("DistrictList")
		private ArrayList<StateDistrictList.District> DistrictList = new ArrayList<>();

		public ArrayList<StateDistrictList.District> getDistrictList() {
			return DistrictList;
		}

		public ArrayList<StateDistrictList.State> getStateList() {
			return StateList;
		}

		/**
		 * Both setters store the passed list reference, so passing null makes the matching getter
		 * return null.
		 */
		public void setDistrictList(ArrayList<StateDistrictList.District> DistrictList) {
			this.DistrictList = DistrictList;
		}

		public void setStateList(ArrayList<StateDistrictList.State> StateList) {
			this.StateList = StateList;
		}
		
	}
	
	public class State 
	{
		@SerializedName("state_name")
		private String state_name="";
		
		@SerializedName("state_code")
		private long state_code=0;

		public long getStateCode()
		{
			return state_code;
		}

		public String getStateName() {
			return state_name;
		}

		public void setStateCode(long stateCode)
		{
			this.state_code = stateCode;
		}

		public void setStateName(String stateName) {
			state_name = stateName;
		}

	}
	
	public class District 
	{
		@SerializedName("district_name")
		private String district_name="";
		
		/**
		 * The code key is "dist_code" while the name key is "district_name"; each annotation must
		 * match the server spelling exactly, abbreviation included.
		 */
		@SerializedName("dist_code")
		private long dist_code=0;

		public long getDistrictCode() {
			return dist_code;
		}

		public String getDistrictName() {
			return district_name;
		}

		public void setDistrictCode(long distCode) {
			this.dist_code = distCode;
		}

		public void setDistrictName(String distrctName) {
			district_name = distrctName;
		}
		
	}
	
}
