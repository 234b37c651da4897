/*
 * Lets the user pick a start date and an end date inside the financial year, then requests a Form
 * 8 tax report for that range and shows it as a list. Tapping either date field sets isStartDate
 * and opens managed dialog 999. onCreateDialog builds a DatePickerDialog whose min and max come
 * from financial-year values in stored user info. myDateListener saves the chosen day into
 * selectedStartDate or selectedEndDate. Picking a valid end date requests the report at once,
 * while swipe and the refresh button re-request through requestIfDatesValid. The reply goes to
 * ActivityCallbackHandler with code 3, and showListView decides between the list and the no-data
 * panel from the static keyDataList.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;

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
import com.obbeza.rcmbusiness.activity.ActivityCallbackHandler;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.SalesForm8TaxReport_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;

public class SalesForm8TaxReport_Activity extends BaseActivity
{
    /*********** Layout ***************/
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    public AppCompatEditText et_selectStartDate, et_selectEndDate;

    /************** Value & List *****************/
    public Calendar calendar;
    /**
     * Filled from the calendar; month is 0-based as Calendar returns it.
     */
    public int year, month, day;
    /**
     * Both dates are stored as day/month/year with no zero padding, for example day 5 of month
     * index 2 becomes "5/3/" followed by the year. They are sent to the server exactly as stored,
     * and an empty string means not chosen yet.
     */
    public String selectedStartDate = "";
    public String selectedEndDate = "";
    /**
     * Set by the date field that was tapped, just before the dialog opens; myDateListener reads it
     * to know which date the pick is for.
     */
    public Boolean isStartDate = true;

    /************* List ****************/
    public static ArrayList<String> keyList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> keyDataList = new ArrayList<>();

    /*************** Class Ref. ***************/
    public SalesForm8TaxReport_Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list_datefilter_activity);
        try
        {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent("SalesForm8TaxReport_Activity");
            // Taken once at creation, so "today" used for the picker's start position and end
            // bound is the moment this screen was created.
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            et_selectStartDate = findViewById(R.id.et_selectStartDate);
            et_selectEndDate = findViewById(R.id.et_selectEndDate);
            swipeView = findViewById(R.id.swipe);
            // Each -1 is opaque white as an ARGB int, giving a white refresh spinner.
            swipeView.setColorSchemeColors(-1,-1,-1,-1);

            RecyclerView.LayoutManager listLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
            listView.setLayoutManager(listLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Swipe and the refresh button check the selected date range before requesting.
            swipeView.setOnRefreshListener(this::requestIfDatesValid);

            btn_refresh.setOnClickListener(view -> requestIfDatesValid());

            // showDialog with a managed id builds the dialog through onCreateDialog only the first
            // time and reuses it after that. So both fields share one picker, and its bounds are
            // worked out once.
            et_selectStartDate.setOnClickListener(view -> {
                isStartDate = true;
                showDialog(999);
            });

            et_selectEndDate.setOnClickListener(view -> {
                isStartDate = false;
                showDialog(999);
            });
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this,e,"SalesForm8TaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public Dialog onCreateDialog(int id)
    {
        // Date picker limited to the current financial year
        if (id == 999)
        {
            DatePickerDialog datePickerDialog;
            try
            {
                // The picker opens on the calendar's date and is tied to myDateListener, which
                // receives the chosen date.
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(this, myDateListener, year, month, day);

                try
                {
                    // Turns the 0-based month into a two-digit 1-based string: index 2 becomes
                    // "3", then "03".
                    String monName = "" + (month + 1);
                    if (monName.length() < 2)
                        monName = "0" + monName;

                    String fYearEDate = "";
                    String fYearSDate = "";
                    // With status "C" the upper bound is today, written day-month-year with the
                    // day unpadded (day 7 gives "7-03-" plus the year); the dd-MM-yyyy parser
                    // below still accepts a one-digit day. Any other status uses the stored end
                    // date, read as dd/MM/yyyy and rewritten as dd-MM-yyyy.
                    if (AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C"))
                    {
                        fYearEDate = (day + "" + "-" + monName + "-" + (year + ""));
                    }
                    else
                    {
                        SimpleDateFormat sdfNewEdate = new SimpleDateFormat("dd/MM/yyyy");
                        Date varEndDate = sdfNewEdate.parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", ""));

                        SimpleDateFormat sdfFormatDateEdate = new SimpleDateFormat("dd-MM-yyyy");
                        String DateEnddate = sdfFormatDateEdate.format(varEndDate);

                        fYearEDate = DateEnddate;
                    }

                    // The lower bound always comes from the stored start date and is rewritten the
                    // same way.
                    SimpleDateFormat sdfNewSdate = new SimpleDateFormat("dd/MM/yyyy");
                    Date varSdate = sdfNewSdate.parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", ""));

                    SimpleDateFormat sdfFormatDateSdate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    String DateSdate = sdfFormatDateSdate.format(varSdate);

                    fYearSDate = DateSdate;

                    // Both bounds are parsed back into Date objects because setMinDate and
                    // setMaxDate take epoch milliseconds.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    Date dateObj2 = sdf.parse(fYearEDate);
                    Date dateObj1 = sdf.parse(fYearSDate);

                    datePickerDialog.getDatePicker().setMinDate(dateObj1.getTime());
                    datePickerDialog.getDatePicker().setMaxDate(dateObj2.getTime());
                    return datePickerDialog;
                }
                catch (Exception e)
                {
                    // Every parse runs before either bound is set. So a missing or badly formed
                    // stored value, such as an empty string, throws before any limit is applied,
                    // and the picker below is returned with no min or max.
                    e.printStackTrace();
                }
                return datePickerDialog;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Any other dialog id gets no dialog.
        return null;
    }

    /**
     * Handles every pick from the shared picker. A start pick only stores the date, and it is not
     * checked against the end date here. An end pick needs a start date already chosen and must
     * not fall before it; the same day is allowed because before is strict. A valid end pick then
     * requests the report right away if the network is up.
     */
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker arg0, int selectedYear, int selectedMonth, int selectedDay)
        {
            try
            {
                if (isStartDate)
                {
                    selectedStartDate = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear;
                    // The shown text is built as day-month-year with dashes and passed to
                    // AppUtils.getFormatDate, while the stored value keeps slashes.
                    et_selectStartDate.setText(AppUtils.getFormatDate(selectedDay + "" + "-" + (selectedMonth + 1) + "-" + selectedYear));
                }
                else
                {
                    if (selectedStartDate.length() > 0)
                    {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        Date date1 = sdf.parse(selectedStartDate);
                        Date date2 = sdf.parse(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear);

                        if (date2.before(date1))
                        {
                            System.out.println("Date1 is before Date2");
                            // A rejected end date leaves the earlier selectedEndDate and field
                            // text unchanged.
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                        }
                        else
                        {
                            selectedEndDate = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear;
                            et_selectEndDate.setText(AppUtils.getFormatDate(selectedDay + "" + "-" + (selectedMonth + 1) + "-" + selectedYear));

                            if (AppUtils.isNetworkAvailable(SalesForm8TaxReport_Activity.this))
                            {
                                // Right after a valid end pick, both stored dates and both fields
                                // are non-empty whenever a start date was picked, so this branch
                                // normally requests.
                                if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0 && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0)
                                {
                                    executeToGetSalesForm8TaxReportRequest();
                                }
                                else
                                {
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                                }
                            }
                            else
                            {
                                // With no network the old list is hidden, so stale rows are not
                                // shown for the new range.
                                showNoData();
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                            }
                        }
                    }
                    else
                    {
                        // Reached when an end date is picked before any start date.
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes the shared progress dialog in case a request is still running when the screen
            // goes away.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this,e,"SalesForm8TaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {
            // Respond to the action bar's Up/Home button
            if(item.getItemId() == android.R.id.home)
            {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this,e,"SalesForm8TaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /*********** Show List View ***********/
    public final void showListView()
    {
        try
        {
            if (keyDataList.size() > 0)
            {
                adapter = new SalesForm8TaxReport_Adapter(this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            }
            else
            {
                showNoData();
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this,e,"SalesForm8TaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_exception));
        }
    }

    public final void showNoData()
    {
        try
        {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this,e,"SalesForm8TaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_exception));
        }
    }

    //******************* Web API For Get Report **************************//
    public final void executeToGetSalesForm8TaxReportRequest()
    {
        try
        {
            // The dialog is opened here; what happens to it on reply is up to
            // WebService.executeAPI and the handler.
            AppUtils.showProgressDialog(this);
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetSalesForm8TaxReport(createSalesForm8TaxReportRequest());
            WebService.executeAPI(this, call, response ->
            {
                // The spinner is stopped once the reply arrives.
                swipeView.setRefreshing(false);
                // ActivityCallbackHandler with code 3 processes the reply, which is expected to
                // fill the static lists and call back into this screen. The spinner stop just
                // above does no harm when a date pick, not a swipe, started the request.
                new ActivityCallbackHandler(SalesForm8TaxReport_Activity.this, 3).getSuccessAPIResponse(response);
            });
        }
        catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this,e,"SalesForm8TaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Requests only when both dates are set and the end is not before the start. A start date
     * changed after the end date is caught here. Any other case, including a parse error, falls
     * through to stop the spinner and show the date-range message.
     */
    private void requestIfDatesValid()
    {
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            if (selectedStartDate.length() > 0 && selectedEndDate.length() > 0 && !sdf.parse(selectedEndDate).before(sdf.parse(selectedStartDate)))
            {
                executeToGetSalesForm8TaxReportRequest();
                return;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        swipeView.setRefreshing(false);
        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
    }

    /*********** Create SalesForm8TaxReport Request ********/
    public final HashMap<String, String> createSalesForm8TaxReportRequest()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // Sends the stored slash form of each date, not the formatted text shown in the
            // fields.
            jsonObject.put("strdate", selectedStartDate);
            jsonObject.put("enddate", selectedEndDate);
        }
        catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this,e,"SalesForm8TaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

}
