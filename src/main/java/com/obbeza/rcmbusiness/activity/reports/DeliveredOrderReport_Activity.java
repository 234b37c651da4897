/*
 * Lists delivered orders for a date range the user picks. Both date fields open one shared
 * DatePickerDialog, bounded by dates read from the user preferences, and the isStartDate flag
 * tells the shared listener which end of the range is being set. Choosing a valid end date, or
 * swiping to refresh with a complete range, sends the encrypted range request and hands the
 * response to ActivityCallbackDispatcher. showListView switches between the list and the no-data
 * layout by the size of the static categoryList, and getTotalAmount sums the net amounts of a
 * given list.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.ActivityCallbackDispatcher;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.DeliveredOrder_Adapter;
import com.obbeza.rcmbusiness.pojo.DeliveredOrderListResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.APIMethods;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class DeliveredOrderReport_Activity extends BaseActivity
{
	public String TAG="DeliveredOrderReport_Activity";
	public AppCompatEditText et_selectStartDate,et_selectEndDate;
	public LinearLayout layout_listView,layout_noData;
	public CoordinatorLayout coordinatorLayout;

	/**
	 * Static, so the list outlives this activity and is shared by every instance. showListView
	 * chooses its layout by this list's size.
	 */
	public static ArrayList<DeliveredOrderListResult.OrderList> categoryList = new ArrayList<DeliveredOrderListResult.OrderList>();
	ArrayList<DeliveredOrderListResult.OrderList> tempList = new ArrayList<DeliveredOrderListResult.OrderList>();
	ArrayList<DeliveredOrderListResult.OrderList> filterList = new ArrayList<DeliveredOrderListResult.OrderList>();
	public DeliveredOrder_Adapter adapter;
	public SwipeRefreshLayout swipeView;
	public RecyclerView listView;
	/**
	 * Stored as day/month/year without zero padding, so day 7 of month 3 becomes "7/3/" followed
	 * by the year. The fields show separately formatted text.
	 */
	public String selectedStartDate="",selectedEndDate="";
	public Calendar calendar;
	public int year;
	public int month;
	public int day;
	static final int DIALOG_ID = 999;
	/**
	 * Set by the date field clicked last. onDateSet reads it to decide which end of the range the
	 * picked date fills.
	 */
	public Boolean isStartDate=true;
	public AppCompatButton btn_refresh;
	public TextView txt_total;

	public DeliveredOrderReport_Activity()
	{
		//Required empty public constructor
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_complete_list_datefilter_activity);
		try
		{
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			Toolbar toolbar = findViewById(R.id.toolbar);
			setSupportActionBar(toolbar);
			AppUtils.setActionbarTitle(getSupportActionBar(),this);
			AppUtils.sendFirebaseEvent(TAG);

			txt_total=findViewById(R.id.txt_total);
			// Captured once at creation. onCreateDialog re-reads year, month and day from this
			// same instant.
			calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			coordinatorLayout=findViewById(R.id.coordinatorLayout);
			listView = (RecyclerView)findViewById(R.id.listView);
			layout_noData=findViewById(R.id.layout_noData);
			layout_listView=findViewById(R.id.layout_listView);
			btn_refresh=findViewById(R.id.btn_refresh);
			et_selectStartDate=findViewById(R.id.et_selectStartDate);
			et_selectEndDate=findViewById(R.id.et_selectEndDate);
			swipeView = (SwipeRefreshLayout)findViewById(R.id.swipe);
			swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE,Color.WHITE, Color.WHITE);

			LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
			listView.setLayoutManager(mLayoutManager);
			listView.setItemAnimator(new DefaultItemAnimator());

			/**Swipe to refresh*/
			swipeView.setOnRefreshListener(() -> executeToGetDeliveredOrdered());

			// Clears both ends of the range and resets to start-date mode without reloading, so
			// the list keeps what it last showed.
			btn_refresh.setOnClickListener(view ->
			{
				try
				{
					isStartDate=true;
					selectedStartDate="";
					selectedEndDate="";
					et_selectStartDate.setText("");
					et_selectEndDate.setText("");
				}
				catch (Exception e)
				{
					AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
				}
			});

			et_selectStartDate.setOnClickListener(view ->
			{
				// showDialog builds the dialog through onCreateDialog only on first use and reuses
				// it afterwards, so the date limits are fixed on first open. The flag is set after
				// the call, but onDateSet only runs once the user confirms a date, so it still
				// sees the new value.
				DeliveredOrderReport_Activity.this.showDialog(DIALOG_ID);
				isStartDate=true;
			});

			et_selectEndDate.setOnClickListener(view ->
			{
				// The end date can be picked only after a start date shows in its field.
				if(et_selectStartDate.getText().toString().length()>0)
				{
					DeliveredOrderReport_Activity.this.showDialog(DIALOG_ID);
					isStartDate=false;
				}else
					AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_error_daterange));
			});
		}
		catch (Exception e)
		{
			AppUtils.sendExceptionMail(DeliveredOrderReport_Activity.this, e, TAG);
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try
		{
			AppUtils.hideKeyboardOnDestroy(DeliveredOrderReport_Activity.this);
			AppUtils.dismissProgressDialog();
			overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
		}
		catch (Exception e)
		{
			AppUtils.sendExceptionMail(DeliveredOrderReport_Activity.this, e, TAG);
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		try
		{
			if(item.getItemId() == android.R.id.home)
			{
				AppUtils.hideKeyboardOnDestroy(DeliveredOrderReport_Activity.this);
				finish();
				overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
		}
		catch (Exception e)
		{
			AppUtils.sendExceptionMail(DeliveredOrderReport_Activity.this,e,TAG);
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public Dialog onCreateDialog(int id)
	{
		if (id == DIALOG_ID)
		{
			try
			{
				// Re-read from the creation-time calendar, so a new picker opens at that day.
				year = calendar.get(Calendar.YEAR);
				month = calendar.get(Calendar.MONTH);
				day = calendar.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog pickerDialog = new DatePickerDialog(DeliveredOrderReport_Activity.this, myDateListener, year, month, day);
				try
				{
					String date="";
					String fromDate="";
					// DatePicker months are zero-based, so index 2 becomes "3" and then "03". The
					// day stays unpadded, which the dd pattern still parses.
					String months=month+1+"";
					if(months.length()<2)
						months="0"+months;

					// With status "C", the upper bound is the creation-time day. Otherwise it is
					// the stored end date, converted from dd/MM/yyyy to dd-MM-yyyy.
					if(AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C"))
						date=day+"-"+months+"-"+year;
					else
					{
						SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy");
						date=inputDateFormat.format(new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", "")));
					}
					SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
					fromDate=inputDateFormat.format(new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", "")));

					// Both bounds are parsed back to midnight in the default time zone. A parse
					// failure, such as from an empty preference, is caught below, and the picker
					// opens with only the limits set before the failure.
					pickerDialog.getDatePicker().setMinDate(inputDateFormat.parse(fromDate).getTime());
					pickerDialog.getDatePicker().setMaxDate(inputDateFormat.parse(date).getTime());
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				return pickerDialog;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}

	public DatePickerDialog.OnDateSetListener myDateListener = new  DatePickerDialog.OnDateSetListener()
	{
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay)
		{
			try
			{
				int day = selectedDay;
				// DatePicker reports zero-based months, so one is added before the date strings
				// are built.
				int month = selectedMonth+1;
				int year = selectedYear;
				try
				{
					if (isStartDate)
					{
						// Picking a start date never loads data. An earlier end date stays in place
						// unless it lies before the new start, when it is cleared.
						selectedStartDate=day+"/"+month+"/"+year;
						et_selectStartDate.setText(AppUtils.getFormatDate(day + "-" + month + "-" + year));
						SimpleDateFormat startDateFormat = new SimpleDateFormat("dd/MM/yyyy");
						// after is strict, so picking a start equal to the current end keeps the
						// end date.
						if (selectedEndDate.length() > 0 && startDateFormat.parse(selectedStartDate).after(startDateFormat.parse(selectedEndDate)))
						{
							selectedEndDate="";
							et_selectEndDate.setText("");
						}
					}
					else
					{
						// An end date needs a stored start. Without one, only the range error is
						// shown.
						if(selectedStartDate.length() > 0)
						{
							SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd/MM/yyyy");
							Date tempDateToStartDate = inputDateFormat.parse(selectedStartDate);
							Date tempDateToEndDate = inputDateFormat.parse(day + "/" + month + "/" + year);

							// before is strict, so an end equal to the start is accepted and
							// triggers a load.
							if (tempDateToEndDate.before(tempDateToStartDate))
							{
								AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
							}else
							{
								selectedEndDate=day+"/"+month+"/"+year;
								et_selectEndDate.setText(AppUtils.getFormatDate(day + "-" + month + "-" + year));
								// Only a valid end date triggers a load. The start sent is the one
								// picked last.
								executeToGetDeliveredOrdered();
							}
						}else
							AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_error_daterange));
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			catch (Exception e)
			{
				AppUtils.sendExceptionMail(DeliveredOrderReport_Activity.this, e, TAG);
				AppUtils.showExceptionDialog(DeliveredOrderReport_Activity.this);
			}
		}
	};

	public final void showListView()
	{
		try
		{
			// Each non-empty load builds a fresh adapter. An empty list hides both list views and
			// shows layout_noData.
			if (categoryList.size()>0)
			{
				adapter = new DeliveredOrder_Adapter(DeliveredOrderReport_Activity.this);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();

				layout_listView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
				layout_noData.setVisibility(View.GONE);
			}
			else
			{
				try
				{
					layout_listView.setVisibility(View.GONE);
					listView.setVisibility(View.GONE);
					layout_noData.setVisibility(View.VISIBLE);
				}
				catch (Exception e)
				{
					AppUtils.sendExceptionMail(DeliveredOrderReport_Activity.this,e,TAG);
					AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
				}
			}
		}
		catch (Exception e)
		{
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}


	/*****************************************************************Bumper Offer Sale Request*********************************************************************************************************************************/
	public final HashMap<String,String> createBumperOfferSaleRequest()
	{
		// The range goes out as the unpadded strings built in onDateSet, under the keys strdate
		// and enddate. The caller has already opened the progress dialog, which is why the catch
		// dismisses it.
		JSONObject requestObject=new JSONObject();
		try
		{
			requestObject.put("strdate",selectedStartDate);
			requestObject.put("enddate",selectedEndDate);
		}
		catch (Exception e)
		{
			AppUtils.dismissProgressDialog();
			AppUtils.sendExceptionMail(DeliveredOrderReport_Activity.this,e,TAG);
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
		return AppUtils.getEncryptRequest(requestObject);
	}


	/*****************************************************************Get Delivered Order List Request*********************************************************************************************************************************/
	public final void executeToGetDeliveredOrdered()
	{
		try
		{
			// Each end of the range needs both its shown text and its stored value. A swipe with
			// no range shows the range error and stops the refresh indicator.
			if(et_selectStartDate.getText().toString().length()<=0 || selectedStartDate.length()<=0 || et_selectEndDate.getText().toString().length()<=0 || selectedEndDate.length()<=0)
			{
				if(swipeView.isRefreshing())
					swipeView.setRefreshing(false);
				AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_error_daterange));
			}else
			{
				// The progress dialog opens before the request body is built.
				AppUtils.showProgressDialog(DeliveredOrderReport_Activity.this);
				APIMethods apiMethods = WebService.getWebServiceMethod();
				WebService.executeAPI(DeliveredOrderReport_Activity.this,apiMethods.executeToGetDelivereddOrderReport(createBumperOfferSaleRequest()),OnlineOrderSalesTransactionRequest->
				{
					//stop the refresh indicator if a swipe refresh is running
					if(swipeView.isRefreshing())
						swipeView.setRefreshing(false);
					try
					{
						// The raw response goes to the dispatcher along with the code 3. In this
						// callback, only the failure path dismisses the progress dialog.
						new ActivityCallbackDispatcher(DeliveredOrderReport_Activity.this, 3).getSuccessAPIResponse(OnlineOrderSalesTransactionRequest);
					}
					catch (Exception e)
					{
						AppUtils.dismissProgressDialog();
						AppUtils.sendExceptionMail(DeliveredOrderReport_Activity.this,e,TAG);
						AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
					}
				});
			}
		}
		catch (Exception e)
		{
			AppUtils.dismissProgressDialog();
			AppUtils.sendExceptionMail(DeliveredOrderReport_Activity.this,e,TAG);
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}


	/*****************************************************************Total Amount*********************************************************************************************************************************/
	public static String getTotalAmount(ArrayList<DeliveredOrderListResult.OrderList> orderListArrayList)
	{
		// Adds getNetamt of each order, then formats with at most three decimals and no trailing
		// zeros: 100.5 plus 20.25 gives "120.75", and 10 plus 5 gives "15". An empty list gives
		// "0". A null list throws inside the try, so it also gives "0". DecimalFormat uses the
		// default locale's symbols, so the decimal separator may be a comma.
		double totalAmount=0;
		try
		{
			for(DeliveredOrderListResult.OrderList list:orderListArrayList)
			{
				totalAmount=totalAmount+list.getNetamt();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ""+new DecimalFormat("#.###").format(totalAmount);
	}
}
