/*
 * Lets a user search sales returns by GR number, by a date range, by party code or by party name,
 * send that search to a web service, and show the returned rows in a list or a no-data panel. A
 * radio group picks the mode. Changing the mode switches between one text field and a pair of date
 * fields, and empties the static result list. One date picker dialog serves both date fields and
 * is bounded by the financial year stored in the user preferences. The request is built from the
 * current mode and inputs, encrypted, and handed to WebService with a ScreenCallbacks for this
 * activity. showListView and showNoData switch which panel is visible.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
import com.obbeza.rcmbusiness.adapter.ScreenCallbacks;
import com.obbeza.rcmbusiness.adapter.SalesReturnViewReport_Adapter;
import com.obbeza.rcmbusiness.pojo.SalesReturnViewReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class SalesReturnViewReport_Activity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView;
    public LinearLayout layout_noData;
    /**
     * Static, so its rows outlive any one instance of this activity. Every mode change and
     * firstTimeLoad clear it, but only once an adapter exists.
     */
    public static ArrayList<SalesReturnViewReportResult.Return> salesRetrunReportList = new ArrayList<>();
    /**
     * Stays null until showListView first finds rows, which is why every clear-and-notify step
     * tests it first.
     */
    public SalesReturnViewReport_Adapter adapter;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    /**
     * Seeded from calendar in onCreate and reread in onCreateDialog. The parameters of onDateSet
     * with the same names shadow them.
     */
    public int year, month, day;
    /**
     * Kept as day/month/year with no zero padding; the date fields show separately formatted text.
     * An empty string means the date is not chosen yet.
     */
    public String selectedStartDate = "", selectedEndDate = "";
    /**
     * Tells the shared date picker which field it is filling. The start field's click sets it true
     * and the end field's click sets it false, just before showDialog.
     */
    public Boolean isStartDate = true;
    /**
     * Captured once in onCreate, so the picker treats the moment the activity was created as
     * today.
     */
    public Calendar calendar;
    public AppCompatEditText et_selectStartDate, et_selectEndDate, et_report;
    public RadioGroup radioGroup;
    public AppCompatButton btn_view;
    public LinearLayout layout_et, layout_byDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salesreturnviewreport_activity);

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), SalesReturnViewReport_Activity.this);

            AppUtils.sendFirebaseEvent("SalesReturnViewReport_Activity");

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
            radioGroup = findViewById(R.id.radioGroup);
            et_report = findViewById(R.id.et_report);
            layout_et = findViewById(R.id.layout_et);
            layout_byDate = findViewById(R.id.layout_byDate);
            btn_view = findViewById(R.id.btn_view);

            // firstTimeLoad runs before the radio listener is attached below, so its setChecked on
            // the first button resets the form without firing that listener.
            firstTimeLoad();

            // swipe to refresh the list
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());


            ////start onClick events
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    try {
                        // Modes are told apart by child position, so the radio buttons must stay
                        // in the layout order GR number, date, party code, party name. Any other
                        // checked id falls to the last branch.
                        if (group.getCheckedRadioButtonId() == group.getChildAt(0).getId()) {
                            // by GR number
                            et_selectStartDate.setText("");
                            et_selectEndDate.setText("");
                            selectedStartDate = "";
                            selectedEndDate = "";
                            et_report.setText("");
                            et_report.setHint(getResources().getString(R.string.txt_hint_Gr_No));

                            layout_et.setVisibility(View.VISIBLE);
                            layout_byDate.setVisibility(View.GONE);

                            // GR numbers and party codes take digits only, and the party name
                            // branch switches to text. The date branch leaves the type as it is
                            // because the field is hidden there.
                            et_report.setInputType(InputType.TYPE_CLASS_NUMBER);
                            // Emptying the list here keeps results from the previous mode from
                            // showing under the new one.
                            if (adapter != null) {
                                salesRetrunReportList.clear();
                                adapter.notifyDataSetChanged();
                            }

                        } else if (group.getCheckedRadioButtonId() == group.getChildAt(1).getId()) {
                            // by date
                            et_selectStartDate.setText("");
                            et_selectEndDate.setText("");
                            selectedStartDate = "";
                            selectedEndDate = "";
                            et_report.setText("");
                            et_report.setHint("");

                            layout_et.setVisibility(View.GONE);
                            layout_byDate.setVisibility(View.VISIBLE);

                            if (adapter != null) {
                                salesRetrunReportList.clear();
                                adapter.notifyDataSetChanged();
                            }

                        } else if (group.getCheckedRadioButtonId() == group.getChildAt(2).getId()) {
                            // Party Code
                            et_selectStartDate.setText("");
                            et_selectEndDate.setText("");
                            selectedStartDate = "";
                            selectedEndDate = "";
                            et_report.setText("");
                            et_report.setHint(getResources().getString(R.string.txt_hint_partycode));

                            layout_et.setVisibility(View.VISIBLE);
                            layout_byDate.setVisibility(View.GONE);

                            et_report.setInputType(InputType.TYPE_CLASS_NUMBER);
                            if (adapter != null) {
                                salesRetrunReportList.clear();
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // Party Name
                            et_selectStartDate.setText("");
                            et_selectEndDate.setText("");
                            selectedStartDate = "";
                            selectedEndDate = "";
                            et_report.setText("");
                            et_report.setHint(getResources().getString(R.string.txt_hint_PartyName));

                            layout_et.setVisibility(View.VISIBLE);
                            layout_byDate.setVisibility(View.GONE);

                            et_report.setInputType(InputType.TYPE_CLASS_TEXT);
                            if (adapter != null) {
                                salesRetrunReportList.clear();
                                adapter.notifyDataSetChanged();
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            btn_view.setOnClickListener(view -> {
                // In date mode, both the shown text and the stored value of each date must be
                // non-empty. No network check happens here, unlike the other modes.
                if (((RadioButton) radioGroup.getChildAt(1)).isChecked()) {
                    if ((et_selectStartDate.getText().toString().length() > 0) && (selectedStartDate.length() > 0) && (et_selectEndDate.getText().toString().length() > 0) && (selectedEndDate.length() > 0)) {
                        executeToSalesReturnViewReportRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                    }
                } else {
                    // The other modes check the network first, then validateIputType rejects an
                    // empty search field.
                    AppUtils.hideKeyboardOnDestroy(SalesReturnViewReport_Activity.this);
                    if (AppUtils.isNetworkAvailable(SalesReturnViewReport_Activity.this)) {
                        validateIputType();
                    } else {
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                }
            });

            btn_refresh.setOnClickListener(view -> {
                // If the first radio button is already checked, setChecked in firstTimeLoad fires
                // no change event, so firstTimeLoad must reset the fields itself. If another
                // button was checked, the listener runs the same reset again.
                firstTimeLoad();
            });

            // Only stops the refresh spinner: after one second when online, at once when not. No
            // search is sent from here.
            swipeView.setOnRefreshListener(() -> {
                if (AppUtils.isNetworkAvailable(SalesReturnViewReport_Activity.this)) {
                    new android.os.Handler().postDelayed(() -> {
                        swipeView.setRefreshing(false);
                    }, 1000);
                } else {
                    swipeView.setRefreshing(false);
                }
            });


            et_selectStartDate.setOnClickListener(view -> {
                // Both fields open dialog id 999. The flag set just before decides which date
                // onDateSet fills.
                isStartDate = true;
                showDialog(999);
            });

            et_selectEndDate.setOnClickListener(view -> {
                isStartDate = false;
                showDialog(999);
            });


        } catch (Exception e) {
            // A failure while wiring the screen is reported and shown as a snackbar instead of
            // ending onCreate with an exception.
            AppUtils.sendExceptionMail(this, e, "SalesReturnViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

    }

    /**
     * Returns the screen to GR number mode with empty inputs and, once an adapter exists, an empty
     * list.
     */
    public final void firstTimeLoad() {
        try {
            et_selectStartDate.setText("");
            et_selectEndDate.setText("");
            selectedStartDate = "";
            selectedEndDate = "";
            et_report.setText("");
            et_report.setHint(getResources().getString(R.string.txt_hint_Gr_No));
            layout_et.setVisibility(View.VISIBLE);
            layout_byDate.setVisibility(View.GONE);
            et_report.setInputType(InputType.TYPE_CLASS_NUMBER);
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
            if (adapter != null) {
                salesRetrunReportList.clear();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The progress dialog is shown before the request map is built, so
     * createSalesReturnViewReportRequest may dismiss it if building fails.
     */
    public final void executeToSalesReturnViewReportRequest() {
        try {
            AppUtils.showProgressDialog(SalesReturnViewReport_Activity.this);
            // The reply replaces the list and dismisses the progress dialog.
            WebService.executeAPI(SalesReturnViewReport_Activity.this, WebService.getWebServiceMethod().executeToGetSalesReturnViewReport(createSalesReturnViewReportRequest()), new ScreenCallbacks(SalesReturnViewReport_Activity.this, 4));
        } catch (Exception e) {
            // A failure while sending closes the progress dialog so the screen is not left blocked
            // behind it.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SalesReturnViewReport_Activity.this, e, "SalesReturnViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the JSON body from the current mode and inputs and returns it through
     * AppUtils.getEncryptRequest.
     */
    public final HashMap<String, String> createSalesReturnViewReportRequest() {
        JSONObject student = new JSONObject();
        try {
            if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(0).getId()) {
                student.put("SearchType", "1"); //1 ---> Gr No
            } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(1).getId()) {
                student.put("SearchType", "2");  //2 ---> By Date
            } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(2).getId()) {
                student.put("SearchType", "3");  //3 ---> Party Code
            } else {
                student.put("SearchType", "4"); //4 ---> Party Name
            }
            // Every field is sent in every mode. The single search field fills Gr_No, P_code and
            // P_name alike, and the inputs the mode cleared go as empty strings. So in date mode
            // the three text fields are empty, and in the other modes both dates are.
            student.put("Gr_No", "" + et_report.getText().toString());
            student.put("strdate", "" + selectedStartDate);
            student.put("enddate", "" + selectedEndDate);
            student.put("P_code", "" + et_report.getText().toString());
            student.put("P_name", "" + et_report.getText().toString());
        } catch (final Exception e) {
            // On a failure, the partly filled object is still encrypted and returned below, after
            // the progress dialog is closed.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SalesReturnViewReport_Activity.this, e, "SalesReturnViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(student);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(SalesReturnViewReport_Activity.this);
            // Closes any progress dialog still open from a request in flight when the activity
            // goes away.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SalesReturnViewReport_Activity.this, e, "SalesReturnViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The up arrow finishes the activity. The result of super is still returned for every
            // item.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(SalesReturnViewReport_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SalesReturnViewReport_Activity.this, e, "SalesReturnViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Expects the static list to be filled already. Each call with rows builds a new adapter, and
     * an empty list shows the no-data panel instead.
     */
    public final void showListView() {
        try {
            if (salesRetrunReportList.size() > 0) {
                // Assigning adapter here is what later lets the mode-change and reset paths clear
                // the list.
                adapter = new SalesReturnViewReport_Adapter(SalesReturnViewReport_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SalesReturnViewReport_Activity.this, e, "SalesReturnViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SalesReturnViewReport_Activity.this, e, "SalesReturnViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Activity's managed dialogs are cached per id, so this runs for id 999 the first time it is
     * shown and the same picker, with the same limits, is reused afterwards. Other ids get null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        try {
            if (id == 999) {
                // The picker opens on the day the calendar holds, which is the day onCreate ran.
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, myDateListener, year, month, day);
                try {
                    String mon = "";
                    // Picker months are 0-based, so month index 8 becomes "9" and is padded to
                    // "09". A two-digit value such as 11 ("11") stays as it is.
                    String month1 = "" + (month + 1);
                    if (month1.length() < 2) {
                        mon = "0" + month1;
                    } else {
                        mon = month1;
                    }

                    // limit the picker to the current financial year
                    String endDate = "";
                    // A status of "c" in any case caps the range at the calendar's day, built as
                    // day-month-year; for example, 7 and "09" give "7-09-" followed by the year.
                    // Any other status uses the stored end date, read as dd/MM/yyyy and rewritten
                    // as dd-MM-yyyy.
                    boolean isFinancialYear = AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("c");
                    if (!isFinancialYear) {
                        Date date = new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", ""));
                        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                        endDate = df.format(date);
                    } else {
                        endDate = day + "-" + mon + "-" + year;
                    }

                    String endDate1 = endDate;
                    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    // The lower bound is the stored financial year start, read as dd/MM/yyyy. Both
                    // bounds are then parsed back with dd-MM-yyyy into epoch milliseconds for
                    // setMinDate and setMaxDate.
                    Date date1 = new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", ""));
                    String startDate = df.format(date1);
                    datePickerDialog.getDatePicker().setMinDate(df.parse(startDate).getTime());
                    datePickerDialog.getDatePicker().setMaxDate(df.parse(endDate1).getTime());
                } catch (Exception e) {
                    // If a stored date is missing or cannot be parsed, the bounds not yet set are
                    // skipped, but the picker is still returned.
                    e.printStackTrace();
                }
                return datePickerDialog;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Handles a picked date for whichever field isStartDate names. Picking a valid end date also
     * sends the search.
     */
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker arg0, int year, int month, int day) {
            try {
                // DatePicker months are 0-based. After this increment, a picked index 2 is stored
                // as 3.
                month++;
                try {
                    if (isStartDate) {
                        // Stored without padding; for example, day 5 and month 3 give "5/3/"
                        // followed by the year. The lenient dd/MM/yyyy parse used below still
                        // reads single digits.
                        selectedStartDate = day + "/" + month + "/" + year;
                        String start = AppUtils.getFormatDate((day + "-" + month + "-" + year));
                        et_selectStartDate.setText(start);
                        // A new start later than the chosen end clears the end, which keeps start
                        // on or before end. An end on the same day is kept because before is
                        // strict.
                        if (selectedEndDate.length() > 0 && new SimpleDateFormat("dd/MM/yyyy").parse(selectedEndDate).before(new SimpleDateFormat("dd/MM/yyyy").parse(selectedStartDate))) {
                            selectedEndDate = "";
                            et_selectEndDate.setText("");
                        }
                    } else {
                        // The end date needs a start first. Without one, the range error is shown
                        // and nothing is stored.
                        if (selectedStartDate.length() > 0) {
                            Date strtDate = new SimpleDateFormat("dd/MM/yyyy").parse(selectedStartDate);
                            Date endDate = new SimpleDateFormat("dd/MM/yyyy").parse(day + "/" + month + "/" + year);
                            // An end before the start is rejected and not stored. The same day as
                            // the start is accepted.
                            if (endDate.before(strtDate)) {
                                System.out.println("Date1 is before Date2");
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                            } else {
                                selectedEndDate = day + "/" + month + "/" + year;
                                String end = AppUtils.getFormatDate((day + "-" + month + "-" + year));
                                et_selectEndDate.setText(end);

                                // A valid end date sends the search at once when online, so in
                                // date mode a search can go out without the view button.
                                if (AppUtils.isNetworkAvailable(SalesReturnViewReport_Activity.this)) {
                                    if ((et_selectStartDate.getText().toString().length() > 0) && (selectedStartDate.length() > 0) && (et_selectEndDate.getText().toString().length() > 0) && (selectedEndDate.length() > 0)) {
                                        executeToSalesReturnViewReportRequest();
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
                AppUtils.sendExceptionMail(SalesReturnViewReport_Activity.this, e, "SalesReturnViewReport_Activity");
                AppUtils.showExceptionDialog(SalesReturnViewReport_Activity.this);
            }
        }
    };


    /**
     * Checks the single search field used by the GR number, party code and party name modes. Empty
     * input gets an inline error and focus; otherwise the request is sent when the network is up.
     */
    public final void validateIputType() {
        try {

            if (et_report.getText().toString().isEmpty()) {
                et_report.setError(getResources().getString(R.string.error_field_required));
                et_report.requestFocus();
            } else {
                if (AppUtils.isNetworkAvailable(SalesReturnViewReport_Activity.this)) {
                    executeToSalesReturnViewReportRequest();
                } else {
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
