/*
 * Shows a purchase register tax report for a date range the user picks inside the financial year
 * saved in the user preferences. Both date fields open one shared date dialog, and isStartDate
 * decides which stored date a pick fills. Choosing a valid end date sends the report request at
 * once. The swipe gesture and the refresh button send it again, but only once both dates are set.
 * The request is built from selectedStartDate and selectedEndDate and passed to WebService with an
 * UploadDocument_ResponseListener. showListView and showNoData switch the screen between the list
 * and the empty panel.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.utilities.UploadDocument_ResponseListener;
import com.obbeza.rcmbusiness.adapter.PurchaseRegTaxReport_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.PurchaseRegTaxReportResult;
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

/**
 * Every handler catches its own exceptions, sends them to AppUtils.sendExceptionMail and shows a
 * snackbar, so a failure in one listener does not close the screen.
 */
public class PurchaseRegTaxReport_Activity extends BaseActivity{

    public SwipeRefreshLayout swipeView;
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView,layout_noData;
    public AppCompatButton btn_refresh;
    /**
     * Static, so the bills outlive this activity instance and are shared by every instance;
     * showListView decides between list and empty panel from this list's size alone.
     */
    public static ArrayList<PurchaseRegTaxReportResult.Bill> billList = new ArrayList<>();
    public PurchaseRegTaxReport_Adapter adapter;
    public AppCompatEditText et_selectStartDate,et_selectEndDate;
    /**
     * Captured once in onCreate, so "today" for the date dialog's upper limit is the moment the
     * screen was opened, not the moment the dialog is shown.
     */
    public Calendar calendar;
    /**
     * These three fields are reset from calendar in onCreateDialog; the picker callback's own
     * year, month and day parameters shadow them, so a picked date never changes these fields.
     */
    public int year;
    public int month;
    public int day;
    /**
     * Both dates are stored as day/month/year without zero padding, for example 5/3/2024, and are
     * sent to the server in this form; an empty string means no date is chosen yet.
     */
    public String selectedStartDate = "";
    public String selectedEndDate = "";
    /**
     * The same id serves both date fields, so they share one dialog and one set of min and max
     * limits.
     */
    private static final int  DATE_DIALOG_ID = 999;
    /**
     * Set just before the dialog opens and read in myDateListener to route the picked date to the
     * start or the end field.
     */
    public Boolean isStartDate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list_datefilter_activity);

        try {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(),PurchaseRegTaxReport_Activity.this);
            AppUtils.sendFirebaseEvent("PurchaseRegTaxReport_Activity");

            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_listView = (LinearLayout) findViewById(R.id.layout_listView);
            layout_noData = (LinearLayout) findViewById(R.id.layout_noData);
            btn_refresh = (AppCompatButton) findViewById(R.id.btn_refresh);
            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe);
            // Makes the swipe spinner white on all four color steps.
            swipeView.setColorSchemeColors(Color.WHITE,Color.WHITE,Color.WHITE,Color.WHITE);

            et_selectStartDate = (AppCompatEditText) findViewById(R.id.et_selectStartDate);
            et_selectEndDate = (AppCompatEditText) findViewById(R.id.et_selectEndDate);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(PurchaseRegTaxReport_Activity.this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Swipe-to-refresh resends the report only when both the shown text and the stored
            // value exist for each date; with no network it switches to the empty panel and shows
            // the network alert.
            swipeView.setOnRefreshListener(() -> {
                try {
                    // The swipe spinner is stopped at once, because the request shows its own
                    // progress dialog instead.
                    swipeView.setRefreshing(false);
                    if(AppUtils.isNetworkAvailable(PurchaseRegTaxReport_Activity.this)){
                        // The shown text and the stored string are both checked, since a start
                        // pick later than the end date clears the end text and its stored value
                        // together.
                        if(et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0
                                 && et_selectEndDate.getText().toString().length()>0 && selectedEndDate.length() > 0) {
                            executeToGetPurchaseRegTaxReportRequest();
                        }else{
                            AppUtils.showAlertSnakeMessage(coordinatorLayout,"");
                        }
                    }else{
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(PurchaseRegTaxReport_Activity.this,e,"PurchaseRegTaxReport_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // Repeats the swipe handler's checks and request for the refresh button on the empty
            // panel, without the spinner step.
            btn_refresh.setOnClickListener(view -> {
                try {
                    if(AppUtils.isNetworkAvailable(PurchaseRegTaxReport_Activity.this)){
                        if(et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0
                                 && et_selectEndDate.getText().toString().length()>0 && selectedEndDate.length() > 0) {
                            executeToGetPurchaseRegTaxReportRequest();
                        }else{
                            AppUtils.showAlertSnakeMessage(coordinatorLayout,"");
                        }
                    }else{
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(PurchaseRegTaxReport_Activity.this,e,"PurchaseRegTaxReport_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // Marks the next pick as a start date before opening the shared dialog.
            et_selectStartDate.setOnClickListener(view -> {
                try {
                    isStartDate = true;
                    showDialog(DATE_DIALOG_ID);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(PurchaseRegTaxReport_Activity.this,e,"PurchaseRegTaxReport_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // Marks the next pick as an end date; onDateSet compares it with the stored start date
            // before accepting it.
            et_selectEndDate.setOnClickListener(view -> {
                try {
                    isStartDate = false;
                    showDialog(DATE_DIALOG_ID);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(PurchaseRegTaxReport_Activity.this,e,"PurchaseRegTaxReport_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(PurchaseRegTaxReport_Activity.this,e,"PurchaseRegTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Android calls this only the first time showDialog runs for an id and then reuses the dialog
     * it returns, so the initial date and the limits set here are worked out once per activity.
     * The picker is limited to run from the financial year's start date to either today, when the
     * year status is "C", or the year's saved end date.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        if (id == DATE_DIALOG_ID) {
            DatePickerDialog dp = null;
            try {
                // The picker opens on the date held in calendar, which was read when the screen
                // was created.
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                dp = new DatePickerDialog(this, myDateListener, year, month, day);

                // Pads the one-based month to two digits: month index 2 becomes "3" and then "03",
                // giving an end date such as 5-03-2024.
                String strMonth = month+1 + "";
                if (strMonth.length() < 2) {
                    strMonth = "0" + strMonth;
                }

                // The saved financial year dates are read as dd/MM/yyyy and rewritten as
                // dd-MM-yyyy, so both limits can be parsed with the one format used below.
                String startDate = "", endDate = "";

                // Status "C": the range ends today, otherwise at the financial year's end date
                if (AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C")) {
                    endDate = day + "-" + strMonth + "-" + year;
                } else {
                    SimpleDateFormat formatCE = new SimpleDateFormat("dd-MM-yyyy");
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    endDate = formatCE.format(sdf.parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", "")));
                }

                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                // The start limit comes only from the saved financial year start date; if that
                // value is missing or unparseable, the parse throws and no limits are set.
                startDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", "")));
                // setMinDate and setMaxDate take milliseconds since the epoch, so the dd-MM-yyyy
                // strings are parsed back into Date values here.
                dp.getDatePicker().setMinDate(sdf.parse(startDate).getTime());
                dp.getDatePicker().setMaxDate(sdf.parse(endDate).getTime());
            }catch (Exception e){
                // A parse failure is only printed: the dialog built before the failure is still
                // returned, just without the limits that were not set yet.
                e.printStackTrace();
            }
            // Null is returned if the dialog itself could not be built.
            return dp;
        }else{
            return null;
        }
    }

    /**
     * Handles the picked date. Its month argument is zero-based, which is why each stored or shown
     * date adds one to it.
     */
    public DatePickerDialog.OnDateSetListener myDateListener = new
            DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker arg0,
                                      int year, int month, int day) {
                    try {
                        try {
                            if(isStartDate){
                                // Picking a start date only stores it, and clears an end date
                                // chosen before it; no request is sent until an end date is chosen.
                                selectedStartDate = day + "/" + (month + 1) + "/" + year;
                                // The text shown in the field uses a dash-separated form, which
                                // AppUtils.getFormatDate turns into its display form; the slash
                                // form above is the one sent in the request.
                                String strFromDate = day + "-" + (month + 1) + "-" + year;
                                et_selectStartDate.setText(AppUtils.getFormatDate(strFromDate));
                                SimpleDateFormat startDates = new SimpleDateFormat("dd/MM/yyyy");
                                // Example: with an end date of 5/4/2024 stored, picking 10/4/2024
                                // as the start clears the end date, because a start after the end
                                // is never kept.
                                if(selectedEndDate.length() > 0 && startDates.parse(selectedStartDate).after(startDates.parse(selectedEndDate))) {
                                    selectedEndDate = "";
                                    et_selectEndDate.setText("");
                                }
                            }else{
                                // An end date can only be chosen after a start date; otherwise the
                                // range error is shown and nothing is stored.
                                if(selectedStartDate.length() > 0) {
                                    SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
                                    Date startSelectedDate = dates.parse(selectedStartDate);
                                    String endselectedDate = day + "/" + (month + 1) + "/" + year;
                                    Date endSelectedDate = dates.parse(endselectedDate);

                                    // Date.before is strict, so an end date equal to the start
                                    // date is accepted, and a range of one day is allowed.
                                    if (endSelectedDate.before(startSelectedDate)) {
                                        System.out.println("Date1 is before Date2");
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_error_daterange));
                                    } else {
                                        // The end date is stored only after it passes the range
                                        // check, so a rejected pick leaves any earlier end date in
                                        // place.
                                        selectedEndDate = day + "/" + (month + 1) + "/" + year;
                                        String strToDate = day + "-" + (month + 1) + "-" + year;
                                        et_selectEndDate.setText(AppUtils.getFormatDate(strToDate));

                                        // A valid end date sends the request at once; with no
                                        // network the empty panel is shown with the network alert.
                                        if (AppUtils.isNetworkAvailable(PurchaseRegTaxReport_Activity.this)) {
                                            if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0
                                                    && et_selectEndDate.getText().toString().length()>0 && selectedEndDate.length() > 0) {
                                                executeToGetPurchaseRegTaxReportRequest();
                                            }else{
                                                AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_error_daterange));
                                            }
                                        } else {
                                            showNoData();
                                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                                        }
                                    }
                                }else{
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_error_daterange));
                                }
                            }
                        } catch (Exception e) {
                            // Parse and view errors in the picker are printed only and produce no
                            // message for the user.
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        AppUtils.sendExceptionMail(PurchaseRegTaxReport_Activity.this,e,"PurchaseRegTaxReport_Activity");
                        AppUtils.showExceptionDialog(PurchaseRegTaxReport_Activity.this);
                    }
                }
            };

    /**
     * Sends the report request for the stored range. The progress dialog is shown first and
     * dismissed when the reply arrives.
     */
    public final void executeToGetPurchaseRegTaxReportRequest() {
        // Builds the request body, then hands the call to WebService.executeAPI with response code
        // 3 so the listener can tell which reply it is handling.
        try {
            AppUtils.showProgressDialog(PurchaseRegTaxReport_Activity.this);
            Call<CommonResponseResult> request = WebService.getWebServiceMethod().executeToGetPurchaseRegTaxReport(createPurchaseRegTaxReportRequest());
            WebService.executeAPI(PurchaseRegTaxReport_Activity.this, request, new UploadDocument_ResponseListener(PurchaseRegTaxReport_Activity.this, 3));

        } catch (Exception e) {
            // The progress dialog is dismissed here because a failure before the call is sent
            // leaves no reply to dismiss it.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PurchaseRegTaxReport_Activity.this,e,"PurchaseRegTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Puts the stored start and end dates under the keys strdate and enddate in the slash form,
     * for example 1/4/2024 and 31/3/2025, and returns the map built by AppUtils.getEncryptRequest.
     */
    public final HashMap<String, String> createPurchaseRegTaxReportRequest() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("strdate", selectedStartDate);
            jobj.put("enddate", selectedEndDate);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PurchaseRegTaxReport_Activity.this, e, "PurchaseRegTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // This runs even after the catch above, so the map is built from whatever keys were added
        // before a failure.
        return AppUtils.getEncryptRequest(jobj);
    }

    /**
     * Builds a new adapter each time the list is shown, instead of updating an existing one, and
     * reveals the list container while hiding the empty panel.
     */
    public final void showListView() {
        try {
            // An empty list falls through to the empty panel, so no empty adapter is ever
            // attached.
            if(billList.size() > 0) {
                adapter = new PurchaseRegTaxReport_Adapter(PurchaseRegTaxReport_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            }else{
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PurchaseRegTaxReport_Activity.this,e,"PurchaseRegTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Hides both the list container and the list, and shows the empty panel that holds the refresh
     * button.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PurchaseRegTaxReport_Activity.this,e,"PurchaseRegTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Closes the keyboard and any progress dialog when the screen is destroyed, so a dialog shown
     * for a pending request is not left open on a finished activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(PurchaseRegTaxReport_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PurchaseRegTaxReport_Activity.this,e,"PurchaseRegTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The toolbar's home arrow closes the screen with the fade animation; the base class still
     * receives every menu item afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(PurchaseRegTaxReport_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PurchaseRegTaxReport_Activity.this, e, "PurchaseRegTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }
}
