/*
 * Shows a bumper offer sale report for a start date and an end date that the user picks. Both date
 * fields open one shared date picker, and isStartDate decides which field a chosen date fills. The
 * picker is bounded by the financial year dates kept in the user preferences. Choosing a valid end
 * date sends the date range to the report API, and swipe-to-refresh sends it again; the reply goes
 * to ActivityResponseListener with code 1. showListView puts keyList and keyDataList into the list
 * and sums their Amount values into a total, or shows the empty layout when there are no rows.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.master.ActivityResponseListener;
import com.obbeza.rcmbusiness.adapter.BumperOfferSaleReport_Adapter;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public class BumperOfferSaleReport_Activity extends BaseActivity {
    public String TAG = BumperOfferSaleReport_Activity.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_noData, layout_listView;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    public AppCompatEditText et_selectStartDate, et_selectEndDate;
    public AppCompatTextView txt_total;

    /**
     * Start and end dates as d/M/yyyy text, with the month counted from 1 and neither day nor
     * month zero-padded: day 5 of the third month becomes "5/3/" followed by the year. These
     * fields, not the edit-text contents, are what the request sends and what showDate compares.
     */
    public String selectedStartDate = "", selectedEndDate = "";
    /**
     * Tells the shared picker which field the next chosen date fills; each field's click listener
     * sets it just before calling showDialog(999).
     */
    public Boolean isStartDate = true;
    /**
     * Captured once, in onCreate. onCreateDialog reads its fields for the picker's opening date
     * and, in the "C" branch, for the upper limit, so both use the date on which the activity was
     * created.
     */
    public Calendar calendar;
    /**
     * Scratch copy of the calendar's fields, with the month zero-based as Calendar returns it;
     * onCreateDialog rewrites all three each time it runs.
     */
    public int year, month, day;
    /**
     * Column keys and one map per report row, handed by reference to the adapter built in
     * showListView; each row's "Amount" value feeds the total.
     */
    public ArrayList<String> keyList = new ArrayList<>();
    public ArrayList<HashMap<String, String>> keyDataList = new ArrayList<>();
    public BumperOfferSaleReport_Adapter bumperOfferSaleReport_adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bumperoffersale_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), BumperOfferSaleReport_Activity.this);

            AppUtils.sendFirebaseEvent(TAG);

            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_noData = findViewById(R.id.layout_noData);
            layout_listView = findViewById(R.id.layout_listView);
            btn_refresh = findViewById(R.id.btn_refresh);
            et_selectStartDate = findViewById(R.id.et_selectStartDate);
            et_selectEndDate = findViewById(R.id.et_selectEndDate);
            txt_total = findViewById(R.id.txt_total);

            swipeView = findViewById(R.id.swipe);
            // As an ARGB int, -1 is opaque white, so every colour of the refresh spinner is white.
            swipeView.setColorSchemeColors(-1, -1, -1, -1);

            LinearLayoutManager layoutManager = new LinearLayoutManager(BumperOfferSaleReport_Activity.this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Pull-to-refresh sends the current range again;
            // executeToGetBumperOfferSaleReportRequest stops the spinner itself on the error path
            // and on the reply path.
            swipeView.setOnRefreshListener(() -> {
                executeToGetBumperOfferSaleReportRequest();
            });

            // Resets the screen. With both lists emptied, showListView takes its empty branch,
            // which shows the no-data layout and hides the total; no request is sent.
            btn_refresh.setOnClickListener(v -> {
                et_selectStartDate.setText("");
                et_selectEndDate.setText("");
                selectedStartDate = "";
                selectedEndDate = "";
                keyList.clear();
                keyDataList.clear();
                showListView();
            });

            // Id 999 is the only id onCreateDialog answers. The same picker serves both fields, so
            // the flag must be set before the dialog opens.
            et_selectStartDate.setOnClickListener(v -> {
                isStartDate = true;
                showDialog(999);
            });
            // The end date can be picked only once a start date exists both in the field and in
            // selectedStartDate; otherwise a snackbar asks for the start date and no picker opens.
            et_selectEndDate.setOnClickListener(v -> {
                Editable startDateText = et_selectStartDate.getText();
                Objects.requireNonNull(startDateText);
                if (startDateText.toString().length() > 0 && selectedStartDate.length() > 0) {
                    isStartDate = false;
                    showDialog(999);
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_message_fill_start_date));
                }
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(BumperOfferSaleReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    // to get Bumper Offer Sale Report API request parameters
    public final HashMap<String, String> createBumperOfferSaleRequest() {
        // Builds the JSON body from the two stored date strings and passes it through
        // AppUtils.getEncryptRequest to get the map handed to the API call. If put throws, the
        // object built so far is still returned.
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("StrDate", selectedStartDate);
            jsonParam.put("EndDate", selectedEndDate);

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(BumperOfferSaleReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonParam);
    }

    // execute API to get Bumper Offer Sale Report
    public final void executeToGetBumperOfferSaleReportRequest() {
        try {
            // Sends only when both fields show text and both stored dates are set. The successful
            // branch returns early, so reaching the lines after these ifs means the range is
            // incomplete.
            Editable startDateText = et_selectStartDate.getText();
            Objects.requireNonNull(startDateText);
            if (startDateText.toString().length() > 0 && selectedStartDate.length() > 0) {
                Editable endDateText = et_selectEndDate.getText();
                Objects.requireNonNull(endDateText);
                if (endDateText.toString().length() > 0 && selectedEndDate.length() > 0) {
                    // The progress dialog is shown here; within this method it is dismissed only
                    // by the catch below.
                    AppUtils.showProgressDialog(BumperOfferSaleReport_Activity.this);
                    WebService.executeAPI(BumperOfferSaleReport_Activity.this, WebService.getWebServiceMethod().executeToGetBumperOfferSaleReport(createBumperOfferSaleRequest()), value -> {
                            // Runs once the reply arrives, so the swipe spinner stops with it.
                            swipeView.setRefreshing(false);
                            new ActivityResponseListener(BumperOfferSaleReport_Activity.this, 1).getSuccessAPIResponse(value);
                        });
                    return;
                }
            }
            // Incomplete range: a swipe that ends up here must still stop its spinner before the
            // error snackbar is shown.
            swipeView.setRefreshing(false);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
        } catch (Exception e) {
            // A failure while building or starting the call clears the spinner and any progress
            // dialog, so the screen is not left blocked.
            swipeView.setRefreshing(false);
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(BumperOfferSaleReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Shows whatever keyList and keyDataList hold at the time of the call, setting a new adapter
     * each time rather than updating the old one.
     */
    public final void showListView() {
        try {
            if (keyDataList.size() > 0) {
                bumperOfferSaleReport_adapter = new BumperOfferSaleReport_Adapter(BumperOfferSaleReport_Activity.this, keyList, keyDataList);
                listView.setAdapter(bumperOfferSaleReport_adapter);
                bumperOfferSaleReport_adapter.notifyDataSetChanged();

                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);

                // Sums each row's Amount as a double and shows it with up to three decimals and no
                // trailing zeros: rows of "10.5" and "2.25" give 12.75, shown as "12.75", while a
                // sum of 3.0 shows "3". Rows without the key are skipped. A value that is null or
                // not a number throws, and the inner catch then leaves txt_total unchanged.
                double totalAmount = 0.0;
                try {
                    for (HashMap<String, String> map : keyDataList) {
                        if (map.containsKey("Amount")) {
                            String amt = map.get("Amount");
                            Objects.requireNonNull(amt);
                            totalAmount += Double.parseDouble(amt);
                        }
                    }
                    Log.e(TAG, "totalAmount : " + totalAmount);
                    String total = getResources().getString(R.string.txt_totalAmt)+" " + new DecimalFormat("#.###").format(totalAmount);
                    txt_total.setText(total);
                    txt_total.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else {
                // Empty list: hide the list and the total, and show the no-data layout.
                try {
                    layout_listView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    layout_noData.setVisibility(View.VISIBLE);
                    txt_total.setVisibility(View.GONE);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(BumperOfferSaleReport_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(BumperOfferSaleReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Activity reuses a managed dialog once it has been created, so later showDialog(999)
        // calls show this same picker, with the same opening date and limits, for both fields.
        if (id == 999) {
            DatePickerDialog datePickerDialog = null;
            try {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                // Opens on the calendar's date, with the month zero-based as DatePickerDialog
                // expects.
                datePickerDialog = new DatePickerDialog(this, myDateListener, year, month, day);
                try {
                    // Pads the month to two digits for the dd-MM-yyyy text: month index 2 becomes
                    // "3" and then "03". The day is left unpadded.
                    String strMonth = month + 1 + "";
                    if (strMonth.length() < 2) {
                        strMonth = "0" + strMonth;
                    }
                    // picker range: financial year start up to today (closed year) or financial year end
                    String fromDate, toDate;
                    // When the stored status equals "C", ignoring case, the upper limit is the
                    // calendar's date. Otherwise it is the stored financial year end, read as
                    // dd/MM/yyyy and rewritten as dd-MM-yyyy, so both branches give toDate in the
                    // same format.
                    boolean isClosedYear = AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C");
                    if (isClosedYear) {
                        toDate = day + "-" + strMonth + "-" + year;
                    } else {
                        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
                        java.util.Date currentFinancialYearEndDate = new SimpleDateFormat("dd/MM/yyyy")
                                .parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", ""));
                        Objects.requireNonNull(currentFinancialYearEndDate);
                        toDate = myFormat.format(currentFinancialYearEndDate);
                    }

                    SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    SimpleDateFormat finFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    // The lower limit comes from the stored financial year start, stored in the
                    // same dd/MM/yyyy form and rewritten as dd-MM-yyyy like the end.
                    java.util.Date currentFinancialYearStartDate = new SimpleDateFormat("dd/MM/yyyy")
                            .parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", ""));
                    Objects.requireNonNull(currentFinancialYearStartDate);
                    fromDate = finFormat.format(currentFinancialYearStartDate);

                    // Limits are applied as epoch milliseconds. A parse failure anywhere in this
                    // block is caught below, and any limit not yet applied stays at the picker's
                    // default; for example, an unparsable start date leaves both limits unset.
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    java.util.Date minDate = myFormat.parse(fromDate);
                    Objects.requireNonNull(minDate);
                    datePicker.setMinDate(minDate.getTime());
                    DatePicker datePicker1 = datePickerDialog.getDatePicker();
                    java.util.Date maxDate = myFormat.parse(toDate);
                    Objects.requireNonNull(maxDate);
                    datePicker1.setMaxDate(maxDate.getTime());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // May be null only if the DatePickerDialog constructor itself threw.
            return datePickerDialog;
        }
        return null;
    }

    /**
     * Receives the picked date for whichever field isStartDate names. DatePicker months are
     * zero-based, so one is added before the call to showDate.
     */
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker arg0, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                showDate(selectedYear, selectedMonth + 1, selectedDay);

            } catch (Exception e) {
                AppUtils.sendExceptionMail(BumperOfferSaleReport_Activity.this, e, TAG);
                AppUtils.showExceptionDialog(BumperOfferSaleReport_Activity.this);
            }
        }
    };

    /**
     * Stores and displays the chosen date in the field that isStartDate selects; the month arrives
     * already counted from 1. A new start date never sends a request, while a valid end date does.
     * Parse failures are only printed.
     */
    private void showDate(int year, int month, int day) {
        try {
            if (isStartDate) {
                selectedStartDate = day + "/" + month + "/" + year;
                et_selectStartDate.setText(AppUtils.getFormatDate(day + "-" + month + "-" + year));
                // An end date already chosen before the new start is cleared.
                SimpleDateFormat startSdf = new SimpleDateFormat("dd/MM/yyyy");
                // Uses a strict after, so an end date equal to the new start is kept: a new start
                // of 12/4 clears an end of 10/4, while a new start of 10/4 keeps an end of 10/4.
                if (selectedEndDate.length() > 0 && startSdf.parse(selectedStartDate).after(startSdf.parse(selectedEndDate))) {
                    selectedEndDate = "";
                    et_selectEndDate.setText("");
                }
            } else {
                // An end date needs a stored start date; without one, the date range error is
                // shown and nothing is stored.
                if (selectedStartDate.length() > 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    java.util.Date startDate = sdf.parse(selectedStartDate);
                    java.util.Date endDate = sdf.parse(day + "/" + month + "/" + year);
                    // An end date earlier than the start is refused, and any previously stored end
                    // date stays; an end date equal to the start is accepted.
                    if (endDate.before(startDate)) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                    } else {
                        selectedEndDate = day + "/" + month + "/" + year;
                        et_selectEndDate.setText(AppUtils.getFormatDate(day + "-" + month + "-" + year));

                        // Only the end date sends the request, so a range is fetched as soon as it
                        // is complete.
                        executeToGetBumperOfferSaleReportRequest();
                    }
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the superclass teardown, hides the keyboard, closes any progress dialog still open and
     * applies the fade transition.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(BumperOfferSaleReport_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(BumperOfferSaleReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    // to get ActionBar clicks
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the home item is handled here: it hides the keyboard and closes the screen with
            // a fade. The superclass result is returned for every item.
            int id = item.getItemId();
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(BumperOfferSaleReport_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(BumperOfferSaleReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }
}
