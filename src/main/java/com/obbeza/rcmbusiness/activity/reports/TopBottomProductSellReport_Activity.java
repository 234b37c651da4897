/*
 * Lets the user request a top or bottom product sales report for a chosen date range and number of
 * rows. onCreate wires the views, and both date fields open the shared date dialog 999 built by
 * onCreateDialog, whose picker is limited by financial-year dates read from the user preferences.
 * myDateListener writes selectedStartDate and selectedEndDate, which
 * createTopBottomProductSaleReportRequest later reads together with the radio choice and the row
 * count. Submit encrypts that JSON and sends it with a ReportCallbacks holding this activity.
 * showListView shows whatever keyList and keyDataList hold when it is called, or the no-data view
 * if there are no rows.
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
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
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
import com.obbeza.rcmbusiness.adapter.TopBottomProductSaleReport_Adapter;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/*

In this class reflects screen of TopBottomProductSellReport_Activity
It shows the top or bottom product

 */
public class TopBottomProductSellReport_Activity extends BaseActivity {

    public String TAG = TopBottomProductSellReport_Activity.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;
    public AppCompatEditText et_records, et_selectStartDate, et_selectEndDate;
    public AppCompatButton btn_refresh, btn_submit;
    public RecyclerView listView;
    public LinearLayout layout_noData, layout_listView;
    public SwipeRefreshLayout swipeView;
    public RadioGroup radioGroup;
    /**
     * Set from Calendar, so month is zero-based here, and onCreateDialog adds one before
     * formatting it.
     */
    public int year, month, day;
    public Calendar calendar;
    /**
     * Empty means not chosen yet. Otherwise each holds day "/" month "/" year without zero
     * padding, with the month already one-based, so day 5 of month 3 is stored as "5/3/" followed
     * by the year.
     */
    public String selectedStartDate = "", selectedEndDate = "";
    /**
     * Tells myDateListener which field the shared dialog 999 is filling, so it must be set before
     * showDialog is called.
     */
    public Boolean isStartDate = true;
    /**
     * Row-count choices loaded from resources in onCreate, and used both as the dialog items and
     * as the default (index 0).
     */
    public static String[] rows_arr;

    // Report column keys and row data
    public ArrayList<String> keyList = new ArrayList<>();
    /**
     * One map per report row. Its size alone decides whether showListView shows the list or the
     * no-data view.
     */
    public ArrayList<HashMap<String, String>> keyDataList = new ArrayList<>();

    // Declare helper class
    public TopBottomProductSaleReport_Adapter topBottomProductSaleReportAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topbottomproductsellreport_activity);

        try {

            // Resize the layout when the keyboard is shown
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // Setup the appToolbar
            Toolbar appToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(appToolbar);

            // Set up Action Bar
            ActionBar actionBar = getSupportActionBar();
            AppUtils.setActionbarTitle(actionBar, this);

            // Set Firebase Event Analytics
            AppUtils.sendFirebaseEvent(TAG);

            // Captured once here, and onCreateDialog reads this same instance, so the picker opens
            // at the time the screen was created.
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            rows_arr = getResources().getStringArray(R.array.rows_arr);
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_noData = (LinearLayout) findViewById(R.id.layout_noData);
            layout_listView = (LinearLayout) findViewById(R.id.layout_listView);
            btn_refresh = (AppCompatButton) findViewById(R.id.btn_refresh);
            et_records = (AppCompatEditText) findViewById(R.id.et_records);
            btn_submit = (AppCompatButton) findViewById(R.id.btn_submit);
            radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
            // The first radio child is checked by default, so the request sends Type "T" unless
            // the user picks the second child.
            AppCompatRadioButton radioSexButton = (AppCompatRadioButton) radioGroup.getChildAt(0);
            radioSexButton.setChecked(true);
            et_selectStartDate = (AppCompatEditText) findViewById(R.id.et_selectStartDate);
            et_selectEndDate = (AppCompatEditText) findViewById(R.id.et_selectEndDate);

            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            // Set up the list
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // showDialog is the Activity's managed-dialog API: the dialog for an id is built by
            // onCreateDialog once and then reused, so the min and max bounds are computed on the
            // first open only.
            et_selectStartDate.setOnClickListener(v -> {

                //Show the DatePicker Dialog
                isStartDate = true;
                showDialog(999);
            });

            et_selectEndDate.setOnClickListener(v -> {

                //Show the DatePicker Dialog
                isStartDate = false;
                showDialog(999);
            });

            // The default row count is the first resource entry, and Refresh restores the same
            // value.
            et_records.setText(rows_arr[0]);
            et_records.setOnClickListener(v -> showSelectRowsDialog());

            // Swiping only stops the spinner and does not reload anything.
            swipeView.setOnRefreshListener(() -> {
                swipeView.setRefreshing(false);
            });

            btn_refresh.setOnClickListener(v -> {

                // The visible fields are cleared together with selectedStartDate and
                // selectedEndDate, so no cleared date is sent on the next submit.
                et_selectStartDate.setText("");
                et_selectEndDate.setText("");
                selectedStartDate = "";
                selectedEndDate = "";
                // Only the dates and the row count are reset here, so the top or bottom radio
                // choice stays as it was.
                et_records.setText(rows_arr[0]);
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_msgRefresh));
            });

            // Nothing is checked before submitting, so unselected dates go out as empty strings.
            btn_submit.setOnClickListener(v -> executeToGetTopBottomProductSaleReportRequest());
        } catch (Exception e) {
            // Any failure while setting up the screen is mailed and shown as a snackbar instead of
            // closing the activity.
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * <p>method showSelectRowsDialog lets the user pick the number of records</p>
     */
    public void showSelectRowsDialog() {

        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.txt_SelectRecords));
            // which is the index of the tapped entry in rows_arr, the same array shown as the
            // items, so the lookup stays in range.
            builder.setItems(rows_arr, (dialog, which) -> {
                try {
                    et_records.setText(rows_arr[which]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * <p>method showListView shows the report rows or the no data view</p>
     */
    public void showListView() {

        try {
            if (keyDataList.size() > 0) {
                // A new adapter is built on each call, with keyList supplying the column keys and
                // keyDataList the rows.
                topBottomProductSaleReportAdapter = new TopBottomProductSaleReport_Adapter(this, keyList, keyDataList);
                listView.setAdapter(topBottomProductSaleReportAdapter);
                topBottomProductSaleReportAdapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {

                try {
                    layout_listView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    layout_noData.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try {

            int id = item.getItemId();
            // Only the toolbar home button is handled, and super is still called afterwards for
            // every item.
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                this.finish();
                this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * <p>method executeToGetTopBottomProductSaleReportRequest requests the top or bottom product sale report</p>
     */
    public void executeToGetTopBottomProductSaleReportRequest() {

        try {

            // Display Progress Dialog
            AppUtils.showProgressDialog(this);

            // The progress dialog is dismissed here only if building or sending the call throws.
            WebService.executeAPI(this,
                    WebService.getWebServiceMethod().executeToGetTopBottomSellProductSaleReport(createTopBottomProductSaleReportRequest()), new ReportCallbacks(this, 6));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * <p>method to create request to GetTopBottomProductSaleReport</p>
     */
    public HashMap<String, String> createTopBottomProductSaleReportRequest() {

        JSONObject jsonObject = new JSONObject();
        try {
            // The check compares against the ids of the first and second children. If neither is
            // checked, the Type key is left out.
            if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(0).getId()) {
                jsonObject.put("Type", "T");
            } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(1).getId()) {
                jsonObject.put("Type", "B");
            }
            // Sent exactly as stored by myDateListener, in the unpadded day/month/year form, or
            // empty.
            jsonObject.put("strdate", selectedStartDate);
            jsonObject.put("enddate", selectedEndDate);
            // The row count is taken as text from the field, not parsed to a number.
            jsonObject.put("No_Of_Rows", et_records.getText().toString());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // This still runs after a failed put, encrypting whatever keys were added before the
        // failure.
        return AppUtils.getEncryptRequest(jsonObject);
    }

    @Override
    public Dialog onCreateDialog(int id) {

        try {
            // Only id 999 produces a dialog, and every other id falls through to return null.
            if (id == 999) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(this, myDateListener, year, month, day);

                try {

                    // Converts the zero-based month to a two-digit string, for example month 2
                    // gives "3" and then "03". The day is not padded, which the lenient dd-MM-yyyy
                    // parse still accepts.
                    String strMonth = "" + (month + 1);

                    if (strMonth.length() < 2) {
                        strMonth = "0" + strMonth;
                    }

                    String strSDate;
                    String strEDate;

                    // With status "C" the latest selectable day is the current day. Otherwise it
                    // is the financial-year end date from preferences, read as dd/MM/yyyy and
                    // rewritten as dd-MM-yyyy.
                    if (AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C")) {
                        strEDate = day + "-" + strMonth + "-" + year;
                    } else {
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat spf = new SimpleDateFormat("dd/MM/yyyy");
                        Date newDate = spf.parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", ""));
                        Objects.requireNonNull(newDate);
                        strEDate = dateFormat.format(newDate);
                    }

                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat spf = new SimpleDateFormat("dd/MM/yyyy");
                    // The financial-year start date is also stored as dd/MM/yyyy and is
                    // reformatted below, so both bounds share one dd-MM-yyyy parser.
                    Date newDate = spf.parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", ""));
                    Objects.requireNonNull(newDate);
                    spf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    strSDate = spf.format(newDate);

                    // Bounds are epoch milliseconds at local midnight of each day. If the
                    // preferences are missing or unparseable, the inner catch still returns the
                    // picker with no bounds set or with only the minimum applied.
                    datePickerDialog.getDatePicker().setMinDate(Objects.requireNonNull(dateFormat.parse(strSDate)).getTime());
                    datePickerDialog.getDatePicker().setMaxDate(Objects.requireNonNull(dateFormat.parse(strEDate)).getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return datePickerDialog;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            try {

                try {
                    // DatePicker months are zero-based, so this makes the month one-based before
                    // any string is built.
                    selectedMonth = selectedMonth + 1;
                    if (isStartDate) {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        // Picking a start date later than the current end date clears the end
                        // date, so the stored range never runs backwards.
                        if (selectedEndDate.length() > 0 && Objects.requireNonNull(sdf.parse(selectedDay + "/" + selectedMonth + "/" + selectedYear)).after(sdf.parse(selectedEndDate))) {
                            selectedEndDate = "";
                            et_selectEndDate.setText("");
                        }
                        selectedStartDate = selectedDay + "/" + selectedMonth + "/" + selectedYear;
                        // The visible text uses dashes through AppUtils.getFormatDate, while the
                        // request uses the slash form stored in the line above.
                        et_selectStartDate.setText(AppUtils.getFormatDate(selectedDay + "-" + selectedMonth + "-" + selectedYear));
                    } else {
                        // An end date is only accepted once a start date exists. Otherwise the
                        // same date-range message is shown and nothing is stored.
                        if (selectedStartDate.length() > 0) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                            Date strDate = sdf.parse(selectedStartDate);
                            Date endDate = sdf.parse(selectedDay + "/" + selectedMonth + "/" + selectedYear);
                            Objects.requireNonNull(endDate);
                            // Only an end date strictly before the start is rejected, so a one-day
                            // range with equal dates is allowed.
                            if (endDate.before(strDate)) {
                                // Selected EndDate Can Not Less than StartDate
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                            } else {
                                selectedEndDate = selectedDay + "/" + selectedMonth + "/" + selectedYear;
                                et_selectEndDate.setText(AppUtils.getFormatDate(selectedDay + "-" + selectedMonth + "-" + selectedYear));
                            }
                        } else {
                            // Please Select StartDate First
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(TopBottomProductSellReport_Activity.this,e,TAG);
                AppUtils.showExceptionDialog(TopBottomProductSellReport_Activity.this);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Dismissing the progress dialog here keeps it from outliving the activity if the screen
        // closes while a request is pending.
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
