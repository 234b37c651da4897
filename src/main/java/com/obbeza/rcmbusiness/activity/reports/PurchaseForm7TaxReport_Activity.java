/*
 * Lets the user choose a start and end date, then fetches a tax report for that range and shows it
 * either as a list or as a no-data panel. Both date fields open one managed date picker. The
 * isStartDate flag is set by whichever field was tapped and tells myDateListener which date to
 * store. Dates are kept as unpadded d/M/yyyy strings, and a request goes out only when both are
 * set: after an end date is picked, or when refresh is pressed.
 * createPurchaseForm7TaxReportRequest packs the two strings into an encrypted request, and the
 * reply goes to a ResponseDispatcher. showListView and showNoData switch between the two panels.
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
import com.obbeza.rcmbusiness.activity.ResponseDispatcher;
import com.obbeza.rcmbusiness.adapter.PurchaseForm7TaxReport_Adapter;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class PurchaseForm7TaxReport_Activity extends BaseActivity {

    public static ArrayList<String> keyList = new ArrayList<>();
    /**
     * Static, so the rows outlive this activity and can be reached from other classes without a
     * reference to it. showListView shows the list only when this holds at least one row.
     */
    public static ArrayList<HashMap<String, String>> keyDataList = new ArrayList<>();
    public PurchaseForm7TaxReport_Adapter adapter;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout layout_listView, layout_noData;
    public RecyclerView listView;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    public AppCompatEditText et_selectStartDate, et_selectEndDate;
    /**
     * Stored as day/month/year without zero padding, e.g. "5/3/2024", and sent to the server in
     * that form. An empty string means the date has not been chosen yet.
     */
    public String selectedStartDate = "", selectedEndDate = "";
    /**
     * The start field sets this to true and the end field sets it to false just before the picker
     * opens, because both fields share one dialog and one listener.
     */
    public Boolean isStartDate = true;
    /**
     * Captured once in onCreate. The picker opens at this date, and the status-"C" maximum also
     * uses this date, so both reflect the moment the screen was created, not the moment the dialog
     * opens.
     */
    public Calendar calendar;
    public int year;
    public int month;
    public int day;


    /**
     * Same value as the literal 999 that both date fields pass to showDialog. onCreateDialog
     * builds the picker only for this id.
     */
    static final int DATE_DIALOG_ID = 999;
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view,
                              int selectedYear, int selectedMonth, int selectedDay) {

            try {
                // DatePicker months run from 0 to 11, so March arrives as 2 and is stored as 3.
                // This local also hides the field month, which stays zero-based.
                int month = selectedMonth + 1;

                // Parse failures inside this block are only printed, so they never reach the outer
                // handler that mails exceptions.
                try {
                    if (isStartDate) {

                        // Picking a new start date sends no request. A start date later than the
                        // chosen end date clears that end date. The report reloads only when an
                        // end date is picked or refresh is pressed.
                        SimpleDateFormat startFormat = new SimpleDateFormat("dd/MM/yyyy");
                        if (selectedEndDate.length() > 0 && startFormat.parse(selectedDay + "/" + month + "/" + selectedYear).after(startFormat.parse(selectedEndDate))) {
                            selectedEndDate = "";
                            et_selectEndDate.setText("");
                        }
                        selectedStartDate = selectedDay + "/" + month + "/" + selectedYear;
                        et_selectStartDate.setText(AppUtils.getFormatDate(selectedDay + "-" + month + "-" + selectedYear));
                    } else {
                        // An end date needs a start date first. Without one, the alert is shown
                        // and nothing is stored.
                        if (selectedStartDate.length() > 0) {
                            SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Date date1 = myFormat.parse(selectedStartDate);
                            Date date2 = myFormat.parse(selectedDay + "/" + month + "/" + selectedYear);

                            // before() is strict, so an end date equal to the start date is
                            // accepted. A start and end of "5/3/2024" parse to the same Date, and
                            // the request is sent.
                            if (date2.before(date1)) {
                                System.out.println("Date1 is before Date2");
                                String message = getResources().getString(R.string.txt_error_daterange);

                                // The rejected end date is not stored, so any earlier end date and
                                // its field text stay as they were.
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, message);
                            } else {
                                selectedEndDate = selectedDay + "/" + month + "/" + selectedYear;
                                et_selectEndDate.setText(AppUtils.getFormatDate(selectedDay + "-" + month + "-" + selectedYear));
                                if (AppUtils.isNetworkAvailable(PurchaseForm7TaxReport_Activity.this)) {
                                    // Both the visible field text and the stored string must be
                                    // non-empty, so a field cleared on screen also blocks the
                                    // request.
                                    if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0 &&
                                            et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                                        executeToGetPurchaseForm7TaxReportRequest();
                                    } else {
                                        String message = getResources().getString(R.string.txt_error_daterange);
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, message);
                                    }
                                } else {
                                    // Without a network the end date is still stored, but the list
                                    // is hidden and no request is made until refresh is pressed.
                                    showNoData();
                                    String message = PurchaseForm7TaxReport_Activity.this.getResources().getString(R.string.txt_networkAlert);
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, message);
                                }
                            }

                        } else {
                            String message = getResources().getString(R.string.txt_error_daterange);
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, message);

                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(PurchaseForm7TaxReport_Activity.this, e, "PurchaseForm7TaxReport_Activity");
                AppUtils.showExceptionDialog(PurchaseForm7TaxReport_Activity.this);
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list_datefilter_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("PurchaseForm7TaxReport_Activity");
            // year, month and day start as today's date; month is zero-based, like Calendar.MONTH.
            calendar = Calendar.getInstance();
            year = calendar.get(calendar.YEAR);
            month = calendar.get(calendar.MONTH); // beware of month indexing from zero
            day = calendar.get(Calendar.DAY_OF_MONTH);
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_listView = (LinearLayout) findViewById(R.id.layout_listView);
            layout_noData = (LinearLayout) findViewById(R.id.layout_noData);
            btn_refresh = (AppCompatButton) findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            et_selectStartDate = (AppCompatEditText) findViewById(R.id.et_selectStartDate);
            et_selectEndDate = (AppCompatEditText) findViewById(R.id.et_selectEndDate);


            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            // A swipe only stops the refresh spinner; it does not reload the report.
            swipeView.setOnRefreshListener(() -> {

                // Stopping swipe refresh
                swipeView.setRefreshing(false);

            });
            //Refresh button click listener
            btn_refresh.setOnClickListener(view -> {
                // Refresh repeats the request for the stored range, using the same checks as
                // picking an end date, so it never runs with a date missing.
                if (AppUtils.isNetworkAvailable(PurchaseForm7TaxReport_Activity.this)) {
                    if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0 &&
                            et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                        executeToGetPurchaseForm7TaxReportRequest();
                    } else {
                        String message = getResources().getString(R.string.txt_error_daterange);
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, message);
                    }
                } else {
                    showNoData();
                    String message = getResources().getString(R.string.txt_networkAlert);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, message);
                }
            });

            //Handling click event
            et_selectStartDate.setOnClickListener(v -> {
                // Must be set before showDialog, since the shared listener reads it when a date is
                // picked.
                isStartDate = true;
                showDialog(999);
            });

            //Handling click event
            et_selectEndDate.setOnClickListener(v -> {
                isStartDate = false;
                showDialog(999);
            });


        } catch (Exception e) {
            AppUtils.sendExceptionMail(PurchaseForm7TaxReport_Activity.this, e, "PurchaseForm7TaxReport_Activity");
            String message = getResources().getString(R.string.txt_exception);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, message);

        }
    }

    /**
     * Shows the progress dialog before sending. The reply goes to a ResponseDispatcher built with
     * this activity and the value 3. A failure while building or sending the request hides the
     * dialog again and shows an error.
     */
    public final void executeToGetPurchaseForm7TaxReportRequest() {
        try {
            AppUtils.showProgressDialog(PurchaseForm7TaxReport_Activity.this);

            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetPurchaseForm7TaxReport(createPurchaseForm7TaxReportRequest()), new ResponseDispatcher(this, 3));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PurchaseForm7TaxReport_Activity.this, e, "PurchaseForm7TaxReport_Activity");
            String message = getResources().getString(R.string.txt_exception);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, message);

        }
    }

    /**
     * Builds a JSON object whose keys strdate and enddate hold the stored strings, e.g.
     * {"strdate":"1/4/2024","enddate":"30/6/2024"}. It returns AppUtils.getEncryptRequest of that
     * object, which is the map the web service call takes.
     */
    public final HashMap<String, String> createPurchaseForm7TaxReportRequest() {
        JSONObject getPurchaseForm7TaxReportObject = new JSONObject();
        try {
            getPurchaseForm7TaxReportObject.put("strdate", selectedStartDate);
            getPurchaseForm7TaxReportObject.put("enddate", selectedEndDate);
        } catch (Exception e) {
            // The caller has already shown the progress dialog, so an error here dismisses it. The
            // object built so far is still encrypted and returned below.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PurchaseForm7TaxReport_Activity.this, e, "PurchaseForm7TaxReport_Activity");
            String message = getResources().getString(R.string.txt_exception);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, message);

        }
        return AppUtils.getEncryptRequest(getPurchaseForm7TaxReportObject);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes a progress dialog that a request still in flight may have left open when the
            // screen goes away.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(com.obbeza.rcmbusiness.R.anim.fade_in, com.obbeza.rcmbusiness.R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PurchaseForm7TaxReport_Activity.this, e, "PurchaseForm7TaxReport_Activity");
            String message = getResources().getString(R.string.txt_exception);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, message);
        }
    }

    // Date picker limited to the stored financial year range
    @Override
    public Dialog onCreateDialog(int id) {
        // Android creates a managed dialog once per id and reuses it on later showDialog calls, so
        // the opening date and the limits are fixed when the picker is first shown. Any other id
        // returns null.
        switch (id) {
            case DATE_DIALOG_ID:
                try {
                    year = calendar.get(calendar.YEAR);
                    month = calendar.get(calendar.MONTH); // beware of month indexing from zero
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    // Opens at the date captured in onCreate, and the shared myDateListener
                    // receives each pick.
                    DatePickerDialog _date = new DatePickerDialog(this, myDateListener, year, month, day);
                    String valueMonth = "" + (month + 1); // month value is from 0-11
                    if (valueMonth.length() < 2) // Append 0 if value is single digit
                        valueMonth = "0" + valueMonth;
                    //Define minimum and maximum dates
                    try {
                        String maxDate = "";

                        // A status of "C", in any letter case, caps the picker at today; for
                        // example, 7 April 2024 gives maxDate "7-04-2024". Any other status caps
                        // it at the stored year end date.
                        boolean isMonthClose = AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C");

                        if (isMonthClose) {
                            maxDate = day + "-" + valueMonth + "-" + year;
                        } else {
                            // The stored year end date is held as dd/MM/yyyy and converted to
                            // dd-MM-yyyy to match dateFormat below; for example, "31/03/2025"
                            // becomes "31-03-2025".
                            maxDate = new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", "")));
                        }
                        String minD = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", "")));

                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        // Both limit strings are computed before either limit is applied. So if a
                        // stored date is missing or not in dd/MM/yyyy form, the exception is
                        // printed and the picker opens with no limits at all.
                        _date.getDatePicker().setMinDate(dateFormat.parse(minD).getTime());

                        _date.getDatePicker().setMaxDate(dateFormat.parse(maxDate).getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The dialog is returned even when setting the limits failed. Null comes back
                    // only for other ids, or if building the dialog itself throws.
                    return _date;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();

            // The toolbar's home button closes the screen with a fade; the item is still passed to
            // super afterwards.
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(com.obbeza.rcmbusiness.R.anim.fade_in, com.obbeza.rcmbusiness.R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PurchaseForm7TaxReport_Activity.this, e, "PurchaseForm7TaxReport_Activity");
            String message = getResources().getString(R.string.txt_exception);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, message);

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a fresh adapter each time, passing it only this activity, and shows the list panel
     * only when keyDataList has rows. An empty list falls through to showNoData.
     */
    public final void showListView() {
        try {
            if (keyDataList.size() > 0) {


                adapter = new PurchaseForm7TaxReport_Adapter(this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PurchaseForm7TaxReport_Activity.this, e, "PurchaseForm7TaxReport_Activity");
            String message = getResources().getString(R.string.txt_exception);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, message);

        }
    }


    /**
     * Hides the list and shows the no-data panel. It changes no stored dates or rows.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PurchaseForm7TaxReport_Activity.this, e, "PurchaseForm7TaxReport_Activity");
            String message = getResources().getString(R.string.txt_exception);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, message);

        }
    }

}
