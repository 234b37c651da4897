/*
 * Lets the user pick a start and end date inside their financial year and requests a GST purchase
 * summary for that range. Both date fields open one date picker dialog, created through
 * showDialog(999) and onCreateDialog. The isStartDate flag decides which field myDateListener
 * fills. With a network, choosing a valid end date, pulling to refresh or tapping the refresh
 * button calls executeToGetGSTPurchaseSummaryRequest. That method posts the range built by
 * createReportRequest and hands the reply to ReportSheetRefreshCallbacks.
 * showGSTPurchaseSummaryListView and showNoData switch between the list and the empty view, based
 * on the static gstPurchaseSummaryDetails list.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.utilities.ReportSheetRefreshCallbacks;
import com.obbeza.rcmbusiness.adapter.GSTPurchaseSummaryReport_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.GSTPurchaseSummary;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.RecycleViewDividerDecoration;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The chosen range is held in two forms: unpadded d/M/yyyy strings in selectedStartDate and
 * selectedEndDate, which are sent to the server, and display text in the two edit fields, set
 * through AppUtils.getFormatDate. Every request path checks that both forms are non-empty.
 */
public class GSTPurchaseReports_Activity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    public LinearLayout layout_listView;
    public LinearLayout layout_noData;
    public AppCompatButton btn_refresh;
    public RecyclerView listView;
    public SwipeRefreshLayout swipeView;
    public AppCompatEditText et_selectStartDate, et_selectEndDate;
    public GSTPurchaseSummaryReport_Adapter gstPurSummaryReport_adapter;

    /**
     * Empty until a date is picked. The end date is also emptied when a later start date moves
     * past it.
     */
    public String selectedStartDate = "", selectedEndDate = "";
    /**
     * True while the picker fills the start field. It is set before each showDialog(999) call
     * because one dialog serves both fields.
     */
    public Boolean isStartDate = true;
    /**
     * The date the picker opens on; onCreateDialog refills these from calendar.
     */
    public int year, month, day;
    public Calendar calendar;
    /**
     * Static, so it is shared by all instances and outlives this activity. The list view is shown
     * only when it is non-empty.
     */
    public static ArrayList<GSTPurchaseSummary.SaleDetail> gstPurchaseSummaryDetails = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list_datefilter_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), GSTPurchaseReports_Activity.this);

            AppUtils.sendFirebaseEvent("GSTPurchaseReports_Activity");

            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
            et_selectStartDate = findViewById(R.id.et_selectStartDate);
            et_selectEndDate = findViewById(R.id.et_selectEndDate);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.addItemDecoration(new RecycleViewDividerDecoration(this));

            // Pull to refresh needs a network and both dates in both forms. On either failure it
            // stops the spinner at once, since no request will end it.
            swipeView.setOnRefreshListener(() -> {
                if (AppUtils.isNetworkAvailable(this)) {
                    if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0 && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                        executeToGetGSTPurchaseSummaryRequest();
                    } else {
                        swipeView.setRefreshing(false);
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                    }
                } else {
                    swipeView.setRefreshing(false);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            // Same checks as the pull handler, but there is no spinner to stop.
            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(this)) {
                    if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0 && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                        executeToGetGSTPurchaseSummaryRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                    }
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            et_selectStartDate.setOnClickListener(v -> {
                isStartDate = true;
                // showDialog(999) reaches onCreateDialog with id 999. A managed dialog is built
                // once per id and then reused, so its date bounds are computed on the first open
                // only.
                showDialog(999);
            });

            et_selectEndDate.setOnClickListener(v -> {
                // The end picker opens only after a start date exists, so the end branch of
                // myDateListener normally has a start to compare against.
                if (selectedStartDate.length() > 0) {
                    isStartDate = false;
                    showDialog(999);
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                }

            });
        } catch (Exception e) {
            // A failure during setup skips every later setup step, so the views and listeners
            // after the failing one stay unset.
            AppUtils.sendExceptionMail(this, e, "GSTPurchaseReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));

        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Only id 999 is handled; any other id yields null.
        if (id == 999) {
            DatePickerDialog dialog = null;
            try {
                // calendar is taken once in onCreate, so the picker starts on the day the activity
                // opened, not on a date already chosen.
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);

                dialog = new DatePickerDialog(this, myDateListener, year, month, day);

                // The month from Calendar is zero-based and is padded to two digits: month 2
                // becomes "3", then "03". The day is left unpadded.
                String monthString = "" + (month + 1);
                if (monthString.length() < 2) {
                    monthString = "0" + monthString;
                }

                // Limit the picker to the user's financial year; a current year ends today
                String endDate = "";
                // Status "C", in any letter case, makes today the upper bound. Any other value,
                // including none stored, uses the stored end date.
                boolean flatFyearStatus = AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C");
                if (flatFyearStatus) {
                    endDate = day + "-" + monthString + "-" + year;
                } else {
                    SimpleDateFormat inputSdf = new SimpleDateFormat("dd/MM/yyyy");
                    SimpleDateFormat outputSdf = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        // The stored end date is dd/MM/yyyy and is rewritten as dd-MM-yyyy so both
                        // branches give one format. If it fails to parse, endDate stays empty and
                        // the later parse into toMillis throws.
                        endDate = outputSdf.format(inputSdf.parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", "")));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                SimpleDateFormat inputSdf = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat outputSdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                // The start bound is converted the same way. A parse failure here or for endDate
                // jumps to the outer catch before setMinDate or setMaxDate runs, so the picker
                // then has neither bound.
                String startDate = outputSdf.format(inputSdf.parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", "")));
                long fromMillis = simpleDateFormat1.parse(startDate).getTime();
                long toMillis = simpleDateFormat1.parse(endDate).getTime();
                dialog.getDatePicker().setMinDate(fromMillis);
                dialog.getDatePicker().setMaxDate(toMillis);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog is returned even when its bounds could not be set. It is null only if its
            // constructor threw.
            return dialog;
        }
        return null;
    }

    public DatePickerDialog.OnDateSetListener myDateListener = new
            DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                    try {
                        // DatePicker months are zero-based, so adding one turns month 0 into 1 for
                        // the strings below.
                        selectedMonth = selectedMonth + 1;
                        try {
                            if (isStartDate) {
                                // Picking a start date sends no request. An end date already
                                // chosen stays unless it lies before the new start; then it is
                                // cleared.
                                selectedStartDate = selectedDay + "/" + selectedMonth + "/" + selectedYear;
                                et_selectStartDate.setText(AppUtils.getFormatDate(selectedDay + "-" + selectedMonth + "-" + selectedYear));
                                SimpleDateFormat startSdf = new SimpleDateFormat("dd/MM/yyyy");
                                // The stored strings are unpadded; day 5 of month 3 is "5/3/" plus
                                // the year, and the dd/MM/yyyy pattern still parses it. A start
                                // equal to the end keeps the end date.
                                if (selectedEndDate.length() > 0 && startSdf.parse(selectedStartDate).after(startSdf.parse(selectedEndDate))) {
                                    selectedEndDate = "";
                                    et_selectEndDate.setText("");
                                }
                            } else {
                                //Validate end date is not before start date
                                if (selectedStartDate.length() > 0) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                    Date strtdDate = sdf.parse(selectedStartDate);
                                    Date enddDate = sdf.parse(selectedDay + "/" + selectedMonth + "/" + selectedYear);
                                    // True only when the end falls strictly before the start, so
                                    // an end on the same day as the start is accepted.
                                    boolean validInrange = enddDate.before(strtdDate);
                                    if (validInrange) {
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                                    } else {
                                        selectedEndDate = selectedDay + "/" + selectedMonth + "/" + selectedYear;
                                        et_selectEndDate.setText(AppUtils.getFormatDate(selectedDay + "-" + selectedMonth + "-" + selectedYear));

                                        if (AppUtils.isNetworkAvailable(GSTPurchaseReports_Activity.this)) {
                                            // Repeats the checks of the refresh handlers. The text
                                            // set just above makes the end fields non-empty on
                                            // this path.
                                            if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0 && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                                                executeToGetGSTPurchaseSummaryRequest();
                                            } else {
                                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                                            }
                                        } else {
                                            // Without a network the previous rows are hidden, so
                                            // they do not appear under the new range.
                                            showNoData();
                                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                                        }

                                    }
                                } else {
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                                }
                            }
                        } catch (Exception e) {
                            // Parse and view failures in either branch are only printed to the
                            // log; the user gets no message.
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        AppUtils.sendExceptionMail(GSTPurchaseReports_Activity.this, e, "GSTPurchaseReports_Activity");
                        AppUtils.showExceptionDialog(GSTPurchaseReports_Activity.this);
                    }
                }
            };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Closes the progress dialog opened by a request if it is still showing when the
            // activity ends.
            AppUtils.hideKeyboardOnDestroy(GSTPurchaseReports_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "GSTPurchaseReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    // Up navigation hides the keyboard and finishes with a fade. The superclass
                    // result is still returned below.
                    AppUtils.hideKeyboardOnDestroy(GSTPurchaseReports_Activity.this);
                    GSTPurchaseReports_Activity.this.finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "GSTPurchaseReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the progress dialog, posts the encrypted date range and fills the static list from the
     * response.
     */
    public final void executeToGetGSTPurchaseSummaryRequest() {
        try {
            // On success this method never dismisses the dialog; only the catch below closes it.
            AppUtils.showProgressDialog(GSTPurchaseReports_Activity.this);
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetGSTPurchaseReport(createReportRequest());
            WebService.executeAPI(GSTPurchaseReports_Activity.this, call, result -> {
                // The reply goes to ReportSheetRefreshCallbacks, built with this activity and the
                // value 1.
                new ReportSheetRefreshCallbacks(GSTPurchaseReports_Activity.this, 1).getSuccessAPIResponse(result);
                // The pull indicator ends with the response.
                swipeView.setRefreshing(false);
            });
        } catch (Exception e) {
            // Closes the dialog opened above, since no reply will arrive to end it.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "GSTPurchaseReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Sends both dates in their unpadded d/M/yyyy form under the keys strdate and enddate.
     * AppUtils.getEncryptRequest turns the JSON into the posted map.
     */
    public final HashMap<String, String> createReportRequest() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("strdate", selectedStartDate);
            jobj.put("enddate", selectedEndDate);
        } catch (Exception e) {
            // If a put throws, the map is still built below from the partly filled object.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "GSTPurchaseReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jobj);
    }


    public final void showGSTPurchaseSummaryListView() {
        try {
            // An empty list shows the no-data view rather than a blank list.
            if (gstPurchaseSummaryDetails.size() > 0) {
                // the adapter reads the rows from GSTReports_Activity's list
                GSTReports_Activity.gstPurchaseSummaryDetails = gstPurchaseSummaryDetails;
                // A new adapter is built on every call and receives only the activity.
                gstPurSummaryReport_adapter = new GSTPurchaseSummaryReport_Adapter(GSTPurchaseReports_Activity.this);
                listView.setAdapter(gstPurSummaryReport_adapter);
                gstPurSummaryReport_adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "GSTPurchaseReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

    }

    public final void showNoData() {
        try {
            // Hides the list and its container and shows the empty view. The list data itself is
            // left in place.
            listView.setVisibility(View.GONE);
            layout_listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "GSTPurchaseReports_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
