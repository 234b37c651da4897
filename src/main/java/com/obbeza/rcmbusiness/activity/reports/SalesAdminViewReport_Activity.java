/*
 * Lets the user pick a start and end date, bounded by financial-year values from the stored user
 * preferences, and loads a sales admin report for that range from the web service. Both date
 * fields open the same date-picker dialog, id 999, and isStartDate tells the shared listener which
 * field the pick belongs to. Choosing a valid end date, pulling to refresh and tapping refresh all
 * run the same check, network available and both dates set, before
 * executeToGetSalesAdminViewReportRequest sends the dates with ReportListCallbacks code 5.
 * showListView reads the static salesAdminViewList to choose between the list and the no-data
 * panel.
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

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ReportListCallbacks;
import com.obbeza.rcmbusiness.adapter.SalesAdminViewReport_Adapter;
import com.obbeza.rcmbusiness.pojo.SalesAdminViewReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.RecycleViewDividerDecoration;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class SalesAdminViewReport_Activity extends BaseActivity {

    public SwipeRefreshLayout swipeView;
    public AppCompatButton btn_refresh;

    public RecyclerView listView;
    public LinearLayout layout_listView;
    public LinearLayout layout_noData;
    public AppCompatEditText et_selectStartDate;
    public AppCompatEditText et_selectEndDate;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Static, so it is shared by every instance of this activity and outlives it. The adapter
     * constructor receives only the activity, so the rows are not handed to it through this class.
     */
    public static ArrayList<SalesAdminViewReportResult.SalesAdminView> salesAdminViewList = new ArrayList<>();
    public SalesAdminViewReport_Adapter adapter;
    /**
     * Both dates are kept as d/M/yyyy without zero padding, so day 5 of the third month becomes
     * "5/3/" followed by the year; an empty string means not chosen yet. These strings go into the
     * request unchanged.
     */
    public String selectedStartDate = "";
    public String selectedEndDate = "";

    /**
     * Captured once in onCreate; year, month and day are read back from it when the dialog is
     * built, so the picker opens at the day this screen was created, not at the last pick. month
     * is 0-based, as Calendar.MONTH is.
     */
    public Calendar calendar;
    public int year;
    public int month;
    public int day;

    /**
     * Set by whichever date field was tapped, just before the dialog is shown, and read in
     * onDateSet.
     */
    public Boolean isStartDate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list_datefilter_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent("SalesAdminViewReport_Activity");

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
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.addItemDecoration(new RecycleViewDividerDecoration(this));


            // The swipe spinner is stopped at once, and executeToGetSalesAdminViewReportRequest
            // shows a progress dialog instead. Without a network the no-data panel is shown.
            swipeView.setOnRefreshListener(() -> {
                swipeView.setRefreshing(false);
                if (AppUtils.isNetworkAvailable(this)) {
                    // Both the visible text and the stored string must be non-empty. Clearing the
                    // end date resets both, and a start without an end blocks the request with the
                    // date-range message.
                    if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0
                            && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                        executeToGetSalesAdminViewReportRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                    }
                } else {
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }

            });

            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(this)) {
                    if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0
                            && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                        executeToGetSalesAdminViewReportRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                    }
                } else {
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            et_selectStartDate.setOnClickListener(v -> {
                isStartDate = true;
                // showDialog is the managed-dialog API, which keeps the dialog built by
                // onCreateDialog and shows it again for the same id, so the start and end fields
                // share one picker whose limits and opening date are set when it is first built.
                SalesAdminViewReport_Activity.this.showDialog(999);
            });

            et_selectEndDate.setOnClickListener(v -> {
                isStartDate = false;
                SalesAdminViewReport_Activity.this.showDialog(999);
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SalesAdminViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SalesAdminViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SalesAdminViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public Dialog onCreateDialog(int daialogId) {
        try {
            switch (daialogId) {
                case 999:
                    DatePickerDialog dialog;
                    try {
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                        dialog = new DatePickerDialog(this, myDateListener, year, month, day);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                    // Limit the picker to the financial year; for the current year it ends today
                    try {
                        // Zero-pads the 1-based month, so month index 2 becomes "03", for the
                        // upper limit used in the "C" case.
                        String oldsmonth = "" + (month + 1);
                        if (oldsmonth.length() < 2)
                            oldsmonth = "0" + oldsmonth;
                        String maxDate;
                        // With status "C" the upper limit is the day this screen was created;
                        // otherwise it is the stored year-end date. Stored dates are in dd/MM/yyyy
                        // and are reformatted to dd-MM-yyyy before being parsed back into
                        // milliseconds. If any parse fails, such as an empty preference, the catch
                        // below returns the dialog without limits.
                        if (AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C")) {
                            maxDate = day + "-" + oldsmonth + "-" + year;
                        } else {
                            maxDate = new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", "")));
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        String minDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", "")));
                        dialog.getDatePicker().setMinDate(sdf.parse(minDate).getTime());
                        dialog.getDatePicker().setMaxDate(sdf.parse(maxDate).getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return dialog;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker datePicker, int selectedYear, int monthOfYear, int dayOfMonth) {
            try {
                // Converts the picker's 0-based month; this local shadows the month field, which
                // stays unchanged.
                int month = monthOfYear + 1;
                try {
                    if (isStartDate) {
                        // A start later than a chosen end clears that end date.
                        if (selectedEndDate.length() > 0) {
                            SimpleDateFormat sdfStart = new SimpleDateFormat("dd/MM/yyyy");
                            // before is strict, so an end date equal to the new start is kept.
                            if (sdfStart.parse(selectedEndDate).before(sdfStart.parse(dayOfMonth + "/" + month + "/" + selectedYear))) {
                                selectedEndDate = "";
                                et_selectEndDate.setText("");
                            }
                        }
                        // Setting a start date never sends a request; only a valid end-date pick
                        // loads the report straight away.
                        selectedStartDate = dayOfMonth + "/" + month + "/" + selectedYear;
                        // The field shows AppUtils.getFormatDate applied to the d-M-yyyy form,
                        // while the stored value uses slashes.
                        et_selectStartDate.setText(AppUtils.getFormatDate(dayOfMonth + "-" + month + "-" + selectedYear));
                    } else {
                        // An end date needs a start date first.
                        if (selectedStartDate.length() > 0) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            Date date1 = sdf.parse(selectedStartDate);
                            String Date2 = dayOfMonth + "/" + month + "/" + selectedYear;
                            Date d2 = sdf.parse(Date2);
                            // An end before the start is rejected with a message and neither field
                            // changes; an end equal to the start is accepted.
                            if (d2.before(date1)) {
                                System.out.println("Date1 is before Date2");
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                            } else {
                                selectedEndDate = dayOfMonth + "/" + month + "/" + selectedYear;
                                et_selectEndDate.setText(AppUtils.getFormatDate(dayOfMonth + "-" + month + "-" + selectedYear));
                                if (AppUtils.isNetworkAvailable(SalesAdminViewReport_Activity.this)) {
                                    if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0
                                            && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                                        executeToGetSalesAdminViewReportRequest();
                                    } else {
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                                    }

                                } else {
                                    showNoData();
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                                }
                            }
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(SalesAdminViewReport_Activity.this, e, "SalesAdminViewReport_Activity");
                AppUtils.showExceptionDialog(SalesAdminViewReport_Activity.this);
            }
        }
    };


    /**
     * Shows the progress dialog before the request is built. The reply replaces the list and
     * shows it.
     */
    public final void executeToGetSalesAdminViewReportRequest() {
        try {
            AppUtils.showProgressDialog(this);
            // The request map is built before executeAPI runs; if building it fails,
            // createSalesAdminViewReportRequest has already dismissed the progress dialog and
            // reported the error.
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetSalesAdminViewReport(createSalesAdminViewReportRequest()), new ReportListCallbacks(this, 5));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "SalesAdminViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Sends the two stored date strings under the keys strdate and enddate. The JSON object is
     * passed to AppUtils.getEncryptRequest even if a put failed, so a partial object can still be
     * sent.
     */
    public final HashMap<String, String> createSalesAdminViewReportRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("strdate", selectedStartDate);
            jsonObject.put("enddate", selectedEndDate);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "SalesAdminViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * A new adapter is set each time; an empty result falls through to showNoData.
     */
    public final void showListView() {
        try {
            if (salesAdminViewList.size() > 0) {
                adapter = new SalesAdminViewReport_Adapter(this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);

            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SalesAdminViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Hides both the list container and the list itself, so neither can stay visible next to the
     * no-data panel.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SalesAdminViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
