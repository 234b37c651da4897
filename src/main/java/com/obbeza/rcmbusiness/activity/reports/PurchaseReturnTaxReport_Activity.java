/*
 * Shows a purchase-return tax report for a date range the user picks in two date fields, which
 * share one date-picker dialog. The shared isStartDate flag tells myDateListener which field the
 * dialog is filling. Choosing a valid end date after a start date sends both dates through
 * WebService, with ReportCallbacks (given this activity and 3) handling the reply. showListView
 * and showNoData switch between the list and the empty state. Swipe-to-refresh clears the range,
 * and the refresh button re-sends the stored dates.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.annotation.SuppressLint;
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

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ReportCallbacks;
import com.obbeza.rcmbusiness.adapter.PurchaseReturnTaxReport_Adapter;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class PurchaseReturnTaxReport_Activity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    /**
     * Both lists are static, so they are shared by every instance of this activity and outlive it;
     * this class never adds to them itself and only reads keyDataList's size.
     */
    public static ArrayList<String> keyList = new ArrayList<>();;
    public static ArrayList<HashMap<String, String>> keyDataList = new ArrayList<>();
    public SwipeRefreshLayout swipeView;
    public LinearLayout layout_listView, layout_noData;
    public PurchaseReturnTaxReport_Adapter adapter;
    public AppCompatButton btn_refresh;
    /**
     * month is zero-based as Calendar returns it; all three are overwritten from calendar each
     * time onCreateDialog builds the picker.
     */
    public int day, month, year;
    public AppCompatEditText et_selectStartDate, et_selectEndDate;
    /**
     * Stored as day/month/year without zero padding: day 5 with month index 2 becomes "5/3/"
     * followed by the year. An empty string means no date has been chosen yet.
     */
    public String selectedStartDate="", selectedEndDate="";
    public Calendar calendar;
    /**
     * Set by the field's click handler before showDialog(999), and read by myDateListener to
     * decide which date the pick belongs to.
     */
    public Boolean isStartDate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list_datefilter_activity);
        try{

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppUtils.setActionbarTitle(getSupportActionBar(),this);
        AppUtils.sendFirebaseEvent("PurchaseReturnTaxReport_Activity");

        // Captured once, so "today" for the picker's upper bound is the moment the activity was
        // created.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        coordinatorLayout=(CoordinatorLayout)findViewById(R.id.coordinatorLayout);
        listView=(RecyclerView) findViewById(R.id.listView);
        layout_listView=(LinearLayout) findViewById(R.id.layout_listView);
        layout_noData=(LinearLayout) findViewById(R.id.layout_noData);
        btn_refresh=(AppCompatButton)findViewById(R.id.btn_refresh);
        swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe);
        swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
            et_selectStartDate = (AppCompatEditText) findViewById(R.id.et_selectStartDate);
            et_selectEndDate = (AppCompatEditText) findViewById(R.id.et_selectEndDate);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(linearLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

        // A swipe does not reload data: it stops the spinner at once, resets both fields to their
        // placeholders, clears the stored range and shows the empty state.
        swipeView.setOnRefreshListener(() -> {
            swipeView.setRefreshing(false);
            et_selectStartDate.setText(getString(R.string.txt_selectStartDate));
            et_selectEndDate.setText(getString(R.string.txt_selectEndDate));
            selectedStartDate="";
            selectedEndDate="";
            showNoData();
        });

        // Sends the request with whatever start and end dates are currently stored.
        btn_refresh.setOnClickListener(v1 -> {
            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetPurchaseReturnTaxReportRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getString(R.string.txt_networkAlert));
            }
        });

            // Both fields open the same dialog id 999; only isStartDate differs between them.
            et_selectStartDate.setOnClickListener(v -> {
                isStartDate = true;
                showDialog(999);
            });


            et_selectEndDate.setOnClickListener(v -> {
                isStartDate = false;
                showDialog(999);
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PurchaseReturnTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getString(R.string.txt_exception));
        }
    }

    /**
     * Activity.showDialog calls this only the first time an id is shown and reuses that dialog
     * afterwards, so the date bounds below are worked out once per activity and both fields share
     * one picker.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        try {

            if (id == 999) {
                // set date picker as current date
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, myDateListener, year, month, day);
                    try {
                        // Pads the one-based month to two digits, so month index 2 gives "3" and
                        // then "03"; the day is not padded.
                        String mon = (month + 1) + "";
                        if (mon.length() < 2) {
                            mon = "0" + mon;
                        }
                        // minDate becomes the picker's maximum: today, unless the stored year
                        // status is not "C", in which case the stored year end date is used
                        // instead.
                        String minDate = day + "-" + mon + "-" + year;
                        if (AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C")) {
                            minDate = day + "-" + mon + "-" + year;
                        } else {
                            // financial year end date
                            String fYearDate=AppController.getSpUserInfo().getString("User_Puc_FyearEDate","");
                            SimpleDateFormat dfMonth = new SimpleDateFormat("dd/MM/yyyy");
                            Date date = dfMonth.parse(fYearDate);
                            // Converts the stored dd/MM/yyyy form into the dd-MM-yyyy form that
                            // dateFormat parses below.
                            minDate =  new SimpleDateFormat("dd-MM-yyyy").format(date);

                        }
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        // The stored year start date becomes the picker's minimum. It is parsed
                        // before either bound is set, so an unparsable start or end date skips
                        // both bounds.
                        String fYearStartDate=AppController.getSpUserInfo().getString("User_Puc_FyearSDate","");
                        SimpleDateFormat dfMonth = new SimpleDateFormat("dd/MM/yyyy");
                        Date date = dfMonth.parse(fYearStartDate);
                        String strDate = dateFormat.format(date);
                        // Formatting and then parsing again yields midnight of that day in
                        // milliseconds, which setMinDate expects.
                        datePickerDialog.getDatePicker().setMinDate(dateFormat.parse(strDate).getTime());
                        datePickerDialog.getDatePicker().setMaxDate(dateFormat.parse(minDate).getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                return datePickerDialog;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned for any id other than 999.
        return null;
    }

    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @SuppressLint("SimpleDateFormat")
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try{
                // DatePicker months are zero-based
                int displayMonth = selectedMonth + 1;
                try {
                    // A start pick never sends a request; only a valid end pick does.
                    if (isStartDate) {

                        // The stored value uses slashes for parsing and the request, while the
                        // field shows AppUtils.getFormatDate of the dash-joined form.
                        selectedStartDate = selectedDay + "/" + displayMonth + "/" + selectedYear;
                        et_selectStartDate.setText(AppUtils.getFormatDate(selectedDay + "-" + displayMonth + "-" + selectedYear));
                        final SimpleDateFormat startSdf = new SimpleDateFormat("dd/MM/yyyy");
                        // Keeps the range from inverting: with an end of day 10 and a new start of
                        // day 12 in the same month, the end is cleared and its placeholder
                        // restored.
                        if (selectedEndDate.length()>0 && startSdf.parse(selectedEndDate).before(startSdf.parse(selectedStartDate))) {
                            selectedEndDate="";
                            et_selectEndDate.setText(getString(R.string.txt_selectEndDate));
                        }

                    } else if (selectedStartDate.length()>0) {
                        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        final Date startD = sdf.parse(selectedStartDate);
                        final Date endD = sdf.parse(selectedDay + "/" + displayMonth + "/" + selectedYear);
                        // before() is strict, so an end equal to the start is accepted. A rejected
                        // end leaves the previously stored end date unchanged.
                        if (endD.before(startD)) {
                            System.out.println("Date1 is before Date2");
                            AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_error_daterange));
                        }else {
                            selectedEndDate = selectedDay + "/" + displayMonth + "/" + selectedYear;
                            et_selectEndDate.setText(AppUtils.getFormatDate(selectedDay + "-" + displayMonth + "-" + selectedYear));
                            // execute request
                            if (AppUtils.isNetworkAvailable(PurchaseReturnTaxReport_Activity.this)) {
                                // The field texts are never empty here, since they always hold a
                                // date or a placeholder, so in practice this depends on both
                                // stored dates being set.
                                if (et_selectStartDate.getText().toString().length()>0 && selectedStartDate.length()>0 && et_selectEndDate.getText().toString().length()>0 && selectedEndDate.length()>0) {
                                    executeToGetPurchaseReturnTaxReportRequest();
                                } else {
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                                }
                            } else {
                                // Offline, the chosen end date stays stored and shown, but the
                                // list switches to the empty state.
                                showNoData();
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                            }
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_error_daterange));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }catch (Exception e) {
                // Outer handler reports the exception by mail and opens the exception dialog.
                AppUtils.sendExceptionMail(PurchaseReturnTaxReport_Activity.this, e, "PurchaseReturnTaxReport_Activity");
                AppUtils.showExceptionDialog(PurchaseReturnTaxReport_Activity.this);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            AppUtils.hideKeyboardOnDestroy(this);
        // Dismisses any progress dialog still showing from a request that was started by
        // executeToGetPurchaseReturnTaxReportRequest.
        AppUtils.dismissProgressDialog();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PurchaseReturnTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // The toolbar's up arrow closes the screen with the same fade used in onDestroy;
                // the call still falls through to the superclass.
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(this);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        }catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PurchaseReturnTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a JSON body with keys "strdate" and "enddate" holding the stored slash-separated
     * dates, and returns it encrypted as a map by AppUtils.getEncryptRequest. If a put fails,
     * whatever the JSON already holds is still encrypted and returned.
     */
    public final HashMap<String, String> createPurchaseReturnTaxReportRequest() {
        JSONObject json = new JSONObject();
        try {
            json.put("strdate", selectedStartDate);
            json.put("enddate", selectedEndDate);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PurchaseReturnTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(json);
    }

    /**
     * Shows the progress dialog before the asynchronous call. It is dismissed here only when
     * building or sending fails; otherwise it stays up until something else, such as onDestroy,
     * dismisses it.
     */
    public final void executeToGetPurchaseReturnTaxReportRequest() {
        try{
        AppUtils.showProgressDialog(this);
                WebService.executeAPI(this,
                        WebService.getWebServiceMethod().executeToGetPurchaseReturnTaxReport(createPurchaseReturnTaxReportRequest()), new ReportCallbacks(this, 3));
            } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PurchaseReturnTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getString(R.string.txt_exception));
        }
    }

    /**
     * Sets a fresh adapter on every call instead of updating an existing one. An empty keyDataList
     * falls through to showNoData.
     */
    public final void showListView() {
        try{
        if (keyDataList.size() > 0) {
            adapter = new PurchaseReturnTaxReport_Adapter(PurchaseReturnTaxReport_Activity.this);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            layout_listView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            layout_noData.setVisibility(View.GONE);
        } else {
            showNoData();
        }
        }catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PurchaseReturnTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getString(R.string.txt_exception));
        }
    }

    /**
     * Hides both the list container and the RecyclerView, so that neither stays visible behind the
     * empty-state layout.
     */
    public final void showNoData() {
        try{
        layout_listView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        layout_noData.setVisibility(View.VISIBLE);
        }catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PurchaseReturnTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getString(R.string.txt_exception));
        }
    }
}
