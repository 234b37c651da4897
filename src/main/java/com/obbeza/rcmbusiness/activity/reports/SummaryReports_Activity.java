/*
 * Shows one of four summary reports (sales, sales return, purchase, purchase return) for a date
 * range the user picks. Both date fields open the same date dialog (id 999), and the isStartDate
 * flag tells the shared listener which date to store. Only a valid end date, a radio change, a
 * swipe or the refresh button calls executeToGetSummaryReportRequest. That method clears the
 * screen, checks the network and both dates, picks the endpoint from the checked radio button's
 * label, and sends the encrypted date pair through WebService.executeAPI. The static keyList and
 * keyDataList are cleared before each request, and showListView reads keyDataList to choose
 * between the list and the no-data panel.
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
import android.widget.RadioGroup;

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
import com.obbeza.rcmbusiness.activity.transaction.ActivityCallbacks;
import com.obbeza.rcmbusiness.adapter.SummaryListReport_Adapter;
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

public class SummaryReports_Activity extends BaseActivity {
    /**
     * Label passed with every exception mail and as the Firebase event name sent in onCreate.
     */
    public String TAG = SummaryReports_Activity.class.getSimpleName();
    /**
     * Anchor view for every snackbar message in this screen; it is looked up in onCreate after the
     * toolbar setup.
     */
    public CoordinatorLayout coordinatorLayout;
    // <editor-fold defaultstate="collapsed" desc="Widgets">
    public AppCompatButton btn_refresh;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public RadioGroup rg_gstReport;
    public AppCompatEditText et_selectStartDate, et_selectEndDate;
    public SwipeRefreshLayout swipeView;
    // </editor-fold>

    public String selectedStartDate = "";
    /**
     * Both dates are stored unpadded as day/month/year, so the 5th of the third month is kept as
     * 5/3/ followed by the year. An empty string means the date has not been chosen yet, which the
     * listener and the request check test with length() > 0.
     */
    public String selectedEndDate = "";

    // <editor-fold defaultstate="collapsed" desc="Reports Data">
    public static ArrayList<String> keyList = new ArrayList<>();
    /**
     * Static, so the lists are shared by every instance and outlive a single activity;
     * showBlankPage clears both before each request, and showListView shows the list only when
     * keyDataList has rows.
     */
    public static ArrayList<HashMap<String, String>> keyDataList = new ArrayList<>();
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="DatePickerDialog">
    public Calendar calendar;
    /**
     * month holds Calendar's zero-based month index; all three are re-read from calendar each time
     * the dialog is built.
     */
    public int year, month, day;
    /**
     * Set by whichever date field was tapped just before showDialog(999), so the single listener
     * knows which date it is receiving.
     */
    public Boolean isStartDate = true;

    /* Click On Selected Date */
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                // DatePicker months are zero-based, so a picker value of 2 becomes 3 here before
                // it is put into the stored strings.
                selectedMonth = selectedMonth + 1;
                try {
                    // A new start date clears an end date that falls before it, and it does not
                    // reload the report.
                    if (isStartDate) {
                        selectedStartDate = selectedDay + "/" + selectedMonth + "/" + selectedYear;
                        //set selected date into textview
                        et_selectStartDate.setText(AppUtils.getFormatDate(selectedDay + "-" + selectedMonth + "-" + selectedYear));
                        // The dd/MM/yyyy pattern still parses the unpadded strings stored above,
                        // so 5/3/... is read as day 5 of month 3.
                        if (selectedEndDate.length() > 0) {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            if (dateFormat.parse(selectedEndDate).before(dateFormat.parse(selectedStartDate))) {
                                selectedEndDate = "";
                                et_selectEndDate.setText("");
                            }
                        }
                    } else {
                        // An end date is accepted only after a start date exists; otherwise the
                        // same range error is shown and nothing is stored.
                        if (selectedStartDate.length() > 0) {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Date strSDate = dateFormat.parse(selectedStartDate);
                            Date strEDate = dateFormat.parse(selectedDay + "/" + selectedMonth + "/" + selectedYear);
                            // before() is strict, so an end date equal to the start date is
                            // accepted; an earlier one is rejected and the previous end date
                            // stays.
                            if (strEDate.before(strSDate)) {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                            } else {
                                selectedEndDate = selectedDay + "/" + selectedMonth + "/" + selectedYear;
                                //set selected date into textview
                                et_selectEndDate.setText(AppUtils.getFormatDate(selectedDay + "-" + selectedMonth + "-" + selectedYear));
                                // Only a successfully stored end date reloads the report here;
                                // choosing a start date never does.
                                executeToGetSummaryReportRequest();
                            }
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                        }
                    }
                } catch (Exception e) {
                    // Parse or view failures in either branch are only printed, leaving the dates
                    // as far as they were updated before the failure.
                    e.printStackTrace();
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(SummaryReports_Activity.this, e, TAG);
                AppUtils.showExceptionDialog(SummaryReports_Activity.this);
            }
        }
    };
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Override methods">
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept outside the try, so a layout inflation failure is not caught by the handler below.
        setContentView(R.layout.summaryreport_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(TAG);

            // <editor-fold defaultstate="collapsed" desc="Datepicker Code">
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // </editor-fold>

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            et_selectStartDate = findViewById(R.id.et_selectStartDate);
            et_selectEndDate = findViewById(R.id.et_selectEndDate);
            rg_gstReport = findViewById(R.id.rg_gstReport);
            AppCompatRadioButton rb1 = (AppCompatRadioButton) rg_gstReport.getChildAt(0);
            // The first radio button is checked before the change listener is attached below, so
            // this default selection does not fire a request.
            rb1.setChecked(true);
            swipeView = findViewById(R.id.swipe);
            // -1 is the int for opaque white, used for all four spinner colours.
            swipeView.setColorSchemeColors(-1, -1, -1, -1);

            // Orientation 1 is vertical, with reverse layout off.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
            listView.setLayoutManager(linearLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // <editor-fold defaultstate="collapsed" desc="Click Event Section">
            swipeView.setOnRefreshListener(() -> {
                // The swipe spinner is stopped at once; the request shows its own progress dialog
                // instead.
                swipeView.setRefreshing(false);
                executeToGetSummaryReportRequest();
            });

            // Any report type change reloads, but with no complete date range the request only
            // shows the range error.
            rg_gstReport.setOnCheckedChangeListener((group, checkedId) -> {
                try {
                    executeToGetSummaryReportRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            btn_refresh.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(SummaryReports_Activity.this, v);
                    executeToGetSummaryReportRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            et_selectStartDate.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(SummaryReports_Activity.this, v);
                    isStartDate = true;
                    // With the managed showDialog API, onCreateDialog runs only the first time id
                    // 999 is shown; later taps reuse that dialog, so its limits are computed once
                    // per activity instance.
                    showDialog(999);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            et_selectEndDate.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(SummaryReports_Activity.this, v);
                    isStartDate = false;
                    showDialog(999);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // </editor-fold>
        } catch (Exception e) {
            // Any setup failure is mailed and reported in a snackbar; the activity stays open in
            // whatever state setup reached.
            AppUtils.sendExceptionMail(SummaryReports_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Only id 999 builds a dialog; every other id returns null.
        if (id == 999) {
            DatePickerDialog datePickerDialog = null;
            try {
                // calendar is fixed at onCreate time, so the picker opens on the day the screen
                // was created.
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);

                /*Opening Date picker in dialog*/
                datePickerDialog = new DatePickerDialog(this, myDateListener, year, month, day);
                //Check Month
                String myMonth = "" + (month + 1);
                // Pads the month to two digits for the dd-MM-yyyy max-date string, e.g. index 2
                // gives "3", then "03".
                if (myMonth.length() < 2) myMonth = "0" + myMonth;
                // By default the latest selectable date is the creation day.
                String sDate = day + "-" + myMonth + "-" + year;

                // Outside the current financial year, the latest selectable date is its end date
                String cFinancialStatus = AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "");
                // Any status other than "C", including the empty default, replaces the max date
                // with the stored year end date, converted from dd/MM/yyyy to dd-MM-yyyy.
                if (!cFinancialStatus.equalsIgnoreCase("C")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date date = sdf.parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", ""));
                    sDate = new SimpleDateFormat("dd-MM-yyyy").format(date);
                }
                SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                SimpleDateFormat sdfCurrent = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                // The earliest selectable date is the stored financial year start, converted to
                // dd-MM-yyyy and parsed back to milliseconds below.
                Date date = sdf.parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", ""));
                String fDate = sdfCurrent.format(date);
                datePickerDialog.getDatePicker().setMinDate(sdfDate.parse(fDate).getTime());
                datePickerDialog.getDatePicker().setMaxDate(sdfDate.parse(sDate).getTime());
            } catch (Exception e) {
                // If a stored date is missing or unparsable, the dialog already built is still
                // returned, without the limits not yet applied; it is null only if construction
                // itself failed.
                e.printStackTrace();
            }
            return datePickerDialog;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(SummaryReports_Activity.this);
            // Dismisses a progress dialog that a pending request may still be showing when the
            // screen closes.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SummaryReports_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar home button is handled here; every item is still passed to super
            // afterwards.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(SummaryReports_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SummaryReports_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Normal methods">
    public final void executeToGetSummaryReportRequest() {
        try {
            // Old rows are cleared and all panels hidden first, so a failed or rejected request
            // never leaves the previous report on screen.
            showBlankPage();
            Call<CommonResponseResult> call;

            if (!AppUtils.isNetworkAvailable(SummaryReports_Activity.this)) {
                // Offline, the no-data panel is shown and no call is made.
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            } else {
                // Each date must be present both in its text field and in its stored string. If
                // either is missing, only the error is shown and the page stays blank, with
                // neither list nor no-data panel visible.
                if (!(et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0) ||
                        !(et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0)) {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                } else {
                    int selectgstId = rg_gstReport.getCheckedRadioButtonId();
                    AppCompatRadioButton radioButton = rg_gstReport.findViewById(selectgstId);
                    // The endpoint is chosen by comparing the checked button's label with string
                    // resources; any label that matches none of the first three falls through to
                    // the purchase return report.
                    if (radioButton.getText().equals(getResources().getString(R.string.radiobtn_Sales))) {
                        call = WebService.getWebServiceMethod().executeToGetSalesSummaryReport(createReportRequest());
                    } else if (radioButton.getText().equals(getResources().getString(R.string.radiobtn_SalesReturn))) {
                        call = WebService.getWebServiceMethod().executeToGetSalesReturnSummaryReport(createReportRequest());
                    } else {
                        if (radioButton.getText().equals(getResources().getString(R.string.radiobtn_Purchase))) {
                            call = WebService.getWebServiceMethod().executeToGetPurchaseSummaryReport(createReportRequest());
                        } else {
                            call = WebService.getWebServiceMethod().executeToGetPurchaseReturnSummaryReport(createReportRequest());
                        }
                    }
                    // The progress dialog is shown just before the call is handed to executeAPI.
                    AppUtils.showProgressDialog(SummaryReports_Activity.this);
                    // Shared callback that handles the summary report response
                    WebService.executeAPI(SummaryReports_Activity.this, call, new ActivityCallbacks(SummaryReports_Activity.this, 6));
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SummaryReports_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final HashMap<String, String> createReportRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sent as strdate and enddate, in the same unpadded day/month/year form that was
            // stored.
            jsonObject.put("strdate", selectedStartDate);
            jsonObject.put("enddate", selectedEndDate);
        } catch (Exception e) {
            // On failure the progress dialog is dismissed and the object is still encrypted and
            // returned with whatever keys were set.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SummaryReports_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    public final void showBlankPage() {
        try {
            // Both lists are cleared in place, so any holder of these same list objects sees them
            // empty.
            if (keyList != null)
                keyList.clear();
            if (keyDataList != null)
                keyDataList.clear();
            // Notifying the existing adapter keeps the RecyclerView from holding a stale item
            // count after the lists are cleared.
            if (adapter != null)
                adapter.notifyDataSetChanged();
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.GONE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SummaryReports_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Null until the first non-empty result; showListView creates a new one each time it has rows.
     */
    public SummaryListReport_Adapter adapter;

    public final void showListView() {
        try {
            // An empty keyDataList shows the no-data panel instead of the list.
            if (keyDataList.size() > 0) {
                // A new adapter is built and attached on every non-empty result rather than
                // reusing the previous one.
                adapter = new SummaryListReport_Adapter(SummaryReports_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(SummaryReports_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final void showNoData() {
        try {
            // Hides both list views and shows only the no-data panel; showListView uses this for
            // empty results and the request uses it when there is no network.
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SummaryReports_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

}
