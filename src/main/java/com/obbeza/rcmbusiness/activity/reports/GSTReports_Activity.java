/*
 * Lets the user pick a date range inside the financial year stored in user preferences, choose one
 * of four GST reports with a radio group, and fetch and list that report. Date picks flow through
 * onCreateDialog and myDateListener into selectedStartDate and selectedEndDate. Picking an end
 * date, changing the radio selection or pressing refresh all call executeToGetGSTReportRequest.
 * That method clears the screen, checks the network and dates, and sends the range built by
 * createReportRequest. For three reports it parses the reply inline into a static list, and one
 * show method then sets which views are visible.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.LookupResponseCallbacks;
import com.obbeza.rcmbusiness.adapter.GSTHSNSummaryReport_Adapter;
import com.obbeza.rcmbusiness.adapter.GSTPurchaseSummaryReport_Adapter;
import com.obbeza.rcmbusiness.adapter.GSTSaleSummaryReport_Adapter;
import com.obbeza.rcmbusiness.adapter.GSTSummaryReports_Adapter;
import com.obbeza.rcmbusiness.pojo.GSTPurchaseSummary;
import com.obbeza.rcmbusiness.pojo.GSTSaleSummary;
import com.obbeza.rcmbusiness.pojo.GSTSummary;
import com.obbeza.rcmbusiness.pojo.HSNSummary;
import com.obbeza.rcmbusiness.utills.AnimatedExpandableListView;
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

/**
 * Shows the GST summary, HSN summary, GST purchase and GST sale reports
 * for a selected date range.
 */
public class GSTReports_Activity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    public AnimatedExpandableListView listView_gstReportExpandable;
    public RecyclerView listView;
    /**
     * layout_listView wraps the lists and layout_noData holds the empty state. Each show method
     * sets both, so only one of the two is visible after any of them runs.
     */
    public LinearLayout layout_listView, layout_noData;
    public CardView cardView_HsnReportsHeader;
    /**
     * Each report has its own adapter. Only gstSummaryReportsAdapter is notified when
     * showBlankPage clears its lists.
     */
    public GSTSummaryReports_Adapter gstSummaryReportsAdapter;
    public GSTHSNSummaryReport_Adapter gst_hsn_summaryReport_adapter;
    public GSTSaleSummaryReport_Adapter gst_sale_summaryReport_adapter;
    public GSTPurchaseSummaryReport_Adapter gst_pur_summaryReport_adapter;
    public RadioGroup rg_gstReport;
    public AppCompatEditText et_selectStartDate, et_selectEndDate;
    /**
     * Refreshed from calendar in onCreate and again in onCreateDialog. calendar itself is read
     * only once in onCreate, so today's date is the moment the screen was created.
     */
    public int year, month, day;
    public Calendar calendar;
    /**
     * Holds the d/M/yyyy text set by myDateListener, without zero padding, and is sent as the
     * request range. An empty string means no date has been chosen.
     */
    public String selectedStartDate = "", selectedEndDate = "";
    public AppCompatButton btn_refresh;


    /**
     * These lists are static, so they are shared by every instance and outlive the activity. Each
     * reply replaces the matching detail list wholesale, and showBlankPage clears only the two GST
     * summary lists.
     */
    public static ArrayList<String> gstSummaryNature = new ArrayList<>();
    public static ArrayList<GSTSummary.SaleDetailNature> gstSummaryDetails = new ArrayList<>();
    public static ArrayList<HSNSummary.SaleDetail> hsnSummaryDetails = new ArrayList<>();
    public static ArrayList<GSTSaleSummary.SaleDetail> gstSaleSummaryDetails = new ArrayList<>();
    public static ArrayList<GSTPurchaseSummary.SaleDetail> gstPurchaseSummaryDetails = new ArrayList<>();


    /**
     * True when the start field opened the picker and false for the end field. myDateListener
     * reads it to decide which date a pick sets.
     */
    public Boolean isStartDate = true;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gstreport_activity);
        try {
            // ADJUST_RESIZE makes the window shrink when the keyboard is shown, so the content is
            // not covered by it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            AppUtils.setActionbarTitle(getSupportActionBar(), this);


            // Log the screen event to Firebase.
            AppUtils.sendFirebaseEvent("GSTReports_Activity");

            calendar = Calendar.getInstance();
            // get the current year
            year = calendar.get(Calendar.YEAR);

            // get the current month
            month = calendar.get(Calendar.MONTH);

            // get the current day
            day = calendar.get(Calendar.DAY_OF_MONTH);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView_gstReportExpandable = findViewById(R.id.listView_gstReportExpandable);
            listView = findViewById(R.id.listView);
            cardView_HsnReportsHeader = findViewById(R.id.cardView_HsnReportsHeader);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            et_selectStartDate = findViewById(R.id.et_selectStartDate);
            et_selectEndDate = findViewById(R.id.et_selectEndDate);
            rg_gstReport = findViewById(R.id.rg_gstReport);

            // The first option is checked before the change listener is attached below, so opening
            // the screen does not send a request.
            AppCompatRadioButton radioButton = (AppCompatRadioButton) rg_gstReport.getChildAt(0);
            radioButton.setChecked(true);


            // Orientation 1 is LinearLayoutManager's vertical value, and false means items are not
            // laid out in reverse.
            LinearLayoutManager linearLayoutManagerResult = new LinearLayoutManager(this, 1, false);
            listView.setLayoutManager(linearLayoutManagerResult);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.addItemDecoration(new RecycleViewDividerDecoration(this));

            // Every selection change fetches at once. Without both dates chosen, this only shows
            // the date-range message.
            rg_gstReport.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    try {
                        executeToGetGSTReportRequest();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            btn_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AppUtils.hideKeyboardOnClick(GSTReports_Activity.this, v);
                        executeToGetGSTReportRequest();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Set on click listener
            et_selectStartDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AppUtils.hideKeyboardOnClick(GSTReports_Activity.this, v);
                        isStartDate = true;
                        // Activity.showDialog calls onCreateDialog only the first time for an id
                        // and reuses that dialog afterwards. Both date fields therefore share one
                        // picker, whose limits are set once.
                        showDialog(999);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Set on click listener
            et_selectEndDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AppUtils.hideKeyboardOnClick(GSTReports_Activity.this, v);
                        isStartDate = false;
                        showDialog(999);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Expands or collapses the group with an animation itself, and returns true so the
            // list's default toggle does not also run.
            listView_gstReportExpandable.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long l) {
                    try {
                        if (listView_gstReportExpandable.isGroupExpanded(groupPosition)) {
                            listView_gstReportExpandable.collapseGroupWithAnimation(groupPosition);
                        } else {
                            listView_gstReportExpandable.expandGroupWithAnimation(groupPosition);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });


        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

    }


    /**
     * {@inheritDoc}
     */
    @Override
    public Dialog onCreateDialog(int id) {
        // Stays null for any id other than 999, or if creating the dialog throws. In either case
        // null is returned.
        DatePickerDialog datePickerDialog = null;
        try {
            try {
                // date picker limited to the current financial year
                if (id == 999) {
                    year = calendar.get(Calendar.YEAR);
                    // get the current month
                    month = calendar.get(Calendar.MONTH);
                    // get the current day
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    datePickerDialog = new DatePickerDialog(this, myDateListener, year, month, day);
                    // Calendar months are zero-based, so month 2 becomes "3" and is then padded to
                    // "03". The padded text is used only for the end date in the "C" branch.
                    String monthInString = "" + (month + 1);
                    monthInString = monthInString.length() < 2 ? "0" + monthInString : monthInString;
                    String endDate = "";


                    // a current financial year ends today, a closed one at its end date
                    if (AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C")) {
                        endDate = day + "-" + monthInString + "-" + year;
                    } else {
                        // The stored end date is dd/MM/yyyy and is converted to dd-MM-yyyy so it
                        // parses with the same format as startDate below. If the preference is
                        // empty or malformed, parse throws, the inner catch prints it, and the
                        // dialog is returned without limits.
                        endDate = AppController.getSpUserInfo().getString("User_Puc_FyearEDate", "");
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        Date date = sdf.parse(endDate);
                        sdf = new SimpleDateFormat("dd-MM-yyyy");
                        endDate = sdf.format(date);

                    }


                    String startDate = AppController.getSpUserInfo().getString("User_Puc_FyearSDate", "");
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date date = sdf.parse(startDate);
                    sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    startDate = sdf.format(date);


                    // Both limits are parsed back to midnight local time. The financial-year start
                    // becomes the earliest selectable day and endDate the latest.
                    datePickerDialog.getDatePicker().setMinDate(sdf.parse(startDate).getTime());
                    datePickerDialog.getDatePicker().setMaxDate(sdf.parse(endDate).getTime());


                    return datePickerDialog;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datePickerDialog;
    }

    // for select date
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                try {
                    if (isStartDate) {
                        SimpleDateFormat sdfStart = new SimpleDateFormat("dd/MM/yyyy");
                        // A new start date later than the chosen end date clears the end date, so
                        // the pair is never left reversed. A start equal to the end keeps it.
                        if (selectedEndDate.length() > 0 && sdfStart.parse(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear).after(sdfStart.parse(selectedEndDate))) {
                            selectedEndDate = "";
                            et_selectEndDate.setText("");
                        }
                        // The picker month is zero-based, hence the + 1. Day 5 of month index 2 is
                        // stored as "5/3/" followed by the year, with no padding.
                        selectedStartDate = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear;
                        // The displayed text is formatted by AppUtils.getFormatDate from a dashed
                        // form, while the stored value keeps slashes for the request.
                        et_selectStartDate.setText(AppUtils.getFormatDate(selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear));
                    } else {
                        // An end date can only be chosen after a start date. Without a start date,
                        // the date-range message is shown and nothing is stored.
                        if (selectedStartDate.length() > 0) {
                            SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy");
                            Date strDate = sdfDate.parse(selectedStartDate);

                            // An end date before the start is rejected and the previous end date
                            // is kept. The same day is accepted, and accepting a date fetches the
                            // report at once, while picking a start date never fetches.
                            if (sdfDate.parse(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear).before(strDate)) {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                            } else {
                                selectedEndDate = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear;
                                et_selectEndDate.setText(AppUtils.getFormatDate(selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear));
                                executeToGetGSTReportRequest();
                            }
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
                AppUtils.showExceptionDialog(GSTReports_Activity.this);
            }

        }
    };


    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes any progress dialog still open from a request that is waiting on a reply when
            // the screen is destroyed.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(this);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The superclass result is returned even after the home button has been handled.
        return super.onOptionsItemSelected(item);
    }


    // validation for GST Reports
    public final void executeToGetGSTReportRequest() {
        try {
            // showBlankPage runs before any check, so a failed check below still leaves earlier
            // results hidden.
            showBlankPage();
            if (AppUtils.isNetworkAvailable(GSTReports_Activity.this)) {
                if (et_selectStartDate.getText().toString().length() > 0 &&
                        selectedStartDate.length() > 0 && et_selectEndDate.getText().toString().length() > 0 &&
                        selectedEndDate.length() > 0) {

                    // The report is picked by comparing the checked button's text with string
                    // resources. Any text that matches none of the first three resources falls to
                    // the sale report branch.
                    AppCompatRadioButton radioButton = rg_gstReport.findViewById(rg_gstReport.getCheckedRadioButtonId());
                    if (radioButton.getText().equals(getResources().getString(R.string.radiobtn_gstSummary))) {
                        try {
                            AppUtils.showProgressDialog(GSTReports_Activity.this);
                            // The GST summary reply goes to LookupResponseCallbacks with id 4
                            // rather than an inline handler, so its parsing is not done in this
                            // class.
                            WebService.executeAPI(GSTReports_Activity.this, WebService.getWebServiceMethod().executeToGetGSTSummaryReport(createReportRequest()), new LookupResponseCallbacks(GSTReports_Activity.this, 4));
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();

                            AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));

                        }
                    } else if (radioButton.getText().equals(getResources().getString(R.string.radiobtn_hsnSummary))) {
                        try {
                            AppUtils.showProgressDialog(GSTReports_Activity.this);
                            WebService.executeAPI(GSTReports_Activity.this, WebService.getWebServiceMethod().executeToGetHSNSummaryReport(createReportRequest()), response -> {
                                try {
                                    // The progress dialog is dismissed before parsing, and the
                                    // catch dismisses it again, so it closes whether or not the
                                    // parse succeeds.
                                    AppUtils.dismissProgressDialog();
                                    HSNSummary hsnSummary = new Gson().fromJson(response, HSNSummary.class);
                                    // Java assertions are off by default, so a null parse result
                                    // passes this line. The getStatus call then throws, and the
                                    // catch reports it.
                                    assert hsnSummary != null;
                                    String result = hsnSummary.getStatus();

                                    // A "True" status shows data, and any other status shows the
                                    // server message.
                                    if (result.equalsIgnoreCase("True")) {
                                        // The server list replaces the static list.
                                        // showHSNSummaryListView then shows the list or the
                                        // no-data view based on the list's size.
                                        hsnSummaryDetails = hsnSummary.getData().getSaleDetail();
                                        showHSNSummaryListView();
                                    } else {
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, hsnSummary.getMessage());
                                        showNoData();
                                    }

                                } catch (Exception e) {
                                    AppUtils.dismissProgressDialog();

                                    AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));

                                }
                            });
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();

                            AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));

                        }

                    } else if (radioButton.getText().equals(getResources().getString(R.string.radiobtn_gstPurchase))) {
                        try {
                            AppUtils.showProgressDialog(GSTReports_Activity.this);
                            WebService.executeAPI(GSTReports_Activity.this, WebService.getWebServiceMethod().executeToGetGSTPurchaseReport(createReportRequest()), response -> {
                                try {
                                    AppUtils.dismissProgressDialog();
                                    GSTPurchaseSummary gstpurchaseSummary = new Gson().fromJson(response, GSTPurchaseSummary.class);
                                    assert gstpurchaseSummary != null;
                                    String result = gstpurchaseSummary.getStatus();

                                    // Same status rule: "True" shows the purchase data, and any
                                    // other status shows the server message.
                                    if (result.equalsIgnoreCase("True")) {
                                        // A successful purchase reply replaces
                                        // gstPurchaseSummaryDetails. An empty list still ends in
                                        // the no-data view through the show method.
                                        gstPurchaseSummaryDetails = gstpurchaseSummary.getData().getSaleDetail();
                                        showGSTPurchaseSummaryListView();
                                    } else {
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, gstpurchaseSummary.getMessage());
                                        showNoData();
                                    }

                                } catch (Exception e) {
                                    AppUtils.dismissProgressDialog();

                                    AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));

                                }
                            });
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();

                            AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));

                        }

                    } else {
                        try {
                            AppUtils.showProgressDialog(GSTReports_Activity.this);
                            // Reached by any checked text other than the three labels above, and
                            // requests the sale report.
                            WebService.executeAPI(GSTReports_Activity.this, WebService.getWebServiceMethod().executeToGetGSTSaleReport(createReportRequest()), response -> {
                                try {
                                    AppUtils.dismissProgressDialog();
                                    GSTSaleSummary gstsalesummary = new Gson().fromJson(response, GSTSaleSummary.class);
                                    assert gstsalesummary != null;
                                    String result = gstsalesummary.getStatus();

                                    // Same status rule: "True" shows the sale data, and any other
                                    // status shows the server message.
                                    if (result.equalsIgnoreCase("True")) {
                                        // A successful sale reply replaces gstSaleSummaryDetails
                                        // before the show method reads its size.
                                        gstSaleSummaryDetails = gstsalesummary.getData().getSaleDetail();
                                        showGSTSaleSummaryListView();
                                    } else {
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, gstsalesummary.getMessage());
                                        showNoData();
                                    }

                                } catch (Exception e) {
                                    AppUtils.dismissProgressDialog();

                                    AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));

                                }
                            });
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();

                            AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));

                        }
                    }

                } else {
                    // Missing dates leave the screen blank from showBlankPage and only show the
                    // date-range message. showNoData is not called on this path.
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                }
            } else {
                // When offline, the no-data view is shown together with the network alert.
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    /**
     * Builds a JSON object with strdate and enddate holding the stored d/M/yyyy strings, and
     * returns the map that AppUtils.getEncryptRequest makes from it. Every web service call above
     * takes this map as its argument. If a put fails, the map is still built from whatever the
     * object holds.
     */
    public final HashMap<String, String> createReportRequest() {
        JSONObject jsonUserInfo = new JSONObject();
        try {
            jsonUserInfo.put("strdate", selectedStartDate);
            jsonUserInfo.put("enddate", selectedEndDate);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // encrypt the request parameters
        return AppUtils.getEncryptRequest(jsonUserInfo);
    }

    /**
     * This is the only show method that uses the expandable list; it hides the flat list and the
     * HSN header card. An empty gstSummaryDetails leads to showNoData instead.
     */
    public final void showGSTSummaryListView() {
        try {
            if (gstSummaryDetails.size() > 0) {
                gstSummaryReportsAdapter = new GSTSummaryReports_Adapter(this);
                listView_gstReportExpandable.setAdapter(gstSummaryReportsAdapter);
                gstSummaryReportsAdapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView_gstReportExpandable.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                layout_noData.setVisibility(View.GONE);
                cardView_HsnReportsHeader.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * This is the only show method that makes the HSN header card visible above the flat list.
     */
    public final void showHSNSummaryListView() {
        try {
            if (hsnSummaryDetails.size() > 0) {
                gst_hsn_summaryReport_adapter = new GSTHSNSummaryReport_Adapter(this);
                listView.setAdapter(gst_hsn_summaryReport_adapter);
                gst_hsn_summaryReport_adapter.notifyDataSetChanged();
                cardView_HsnReportsHeader.setVisibility(View.VISIBLE);
                layout_listView.setVisibility(View.VISIBLE);
                listView_gstReportExpandable.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The flat list shows the sale adapter with the header card hidden. An empty list leads to
     * showNoData.
     */
    public final void showGSTSaleSummaryListView() {
        try {
            if (gstSaleSummaryDetails.size() > 0) {
                gst_sale_summaryReport_adapter = new GSTSaleSummaryReport_Adapter(this);
                listView.setAdapter(gst_sale_summaryReport_adapter);
                gst_sale_summaryReport_adapter.notifyDataSetChanged();
                cardView_HsnReportsHeader.setVisibility(View.GONE);
                layout_listView.setVisibility(View.VISIBLE);
                listView_gstReportExpandable.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Follows the same pattern as the sale view, but for gstPurchaseSummaryDetails and its
     * adapter.
     */
    public final void showGSTPurchaseSummaryListView() {
        try {
            if (gstPurchaseSummaryDetails.size() > 0) {
                gst_pur_summaryReport_adapter = new GSTPurchaseSummaryReport_Adapter(this);
                listView.setAdapter(gst_pur_summaryReport_adapter);
                gst_pur_summaryReport_adapter.notifyDataSetChanged();
                cardView_HsnReportsHeader.setVisibility(View.GONE);
                layout_listView.setVisibility(View.VISIBLE);
                listView_gstReportExpandable.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Clears only the two GST summary lists and notifies that adapter if one exists. It hides all
     * five views, including the no-data layout, so the screen is left empty.
     */
    public final void showBlankPage() {
        try {
            gstSummaryNature.clear();
            gstSummaryDetails.clear();
            if (gstSummaryReportsAdapter != null) {
                gstSummaryReportsAdapter.notifyDataSetChanged();
            }
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.GONE);
            listView_gstReportExpandable.setVisibility(View.GONE);
            cardView_HsnReportsHeader.setVisibility(View.GONE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    /**
     * Shows only layout_noData and hides both lists, the list wrapper and the HSN header card.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
            listView_gstReportExpandable.setVisibility(View.GONE);
            cardView_HsnReportsHeader.setVisibility(View.GONE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTReports_Activity.this, e, "GSTReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

}
