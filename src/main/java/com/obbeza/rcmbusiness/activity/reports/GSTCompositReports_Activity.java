/*
 * Lets the user pick a start and end date within the user's financial year and requests the report
 * for that range. Both date fields open one date-picker dialog, and the isStartDate flag decides
 * which field the picked date fills. Choosing a valid end date, swiping to refresh or pressing the
 * refresh button all call executeToGetGSTCompositReportRequest, which runs only when both dates
 * are set. The rows come from the static gstCompositDetails list, which
 * showGSTCompositRepostListView turns into either the list or the no-data panel.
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

import androidx.annotation.NonNull;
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
import com.obbeza.rcmbusiness.adapter.ActivityCallbackListener;
import com.obbeza.rcmbusiness.adapter.GSTCompositReport_Adapter;
import com.obbeza.rcmbusiness.pojo.GSTCompositReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GSTCompositReports_Activity extends BaseActivity {

    public String TAG = GSTCompositReports_Activity.class.getSimpleName();

    /**
     * Hold today's date when the picker opens; onCreateDialog reloads them from calendar each time
     * it builds the dialog.
     */
    public int year;
    public int month;
    public int day;

    /**
     * Set once in onCreate and never advanced, so the picker's starting date and the calendar-year
     * upper bound both use the moment the screen opened.
     */
    public Calendar calendar;

    /**
     * Static, so the rows are shared by every instance of this screen and survive the activity
     * being recreated; showGSTCompositRepostListView reads its size to choose between the list and
     * the no-data panel.
     */
    public static ArrayList<GSTCompositReportResult.SaleDetail> gstCompositDetails = new ArrayList<>();
    public AppCompatEditText et_selectStartDate, et_selectEndDate;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout layout_noData, layout_listView;
    public RecyclerView listView;
    public SwipeRefreshLayout swipeView;
    public AppCompatButton btn_refresh;
    public GSTCompositReport_Adapter gstCompositReportsAdapter;

    /**
     * Kept as day/month/year with no zero padding, such as 5/3/ followed by the year, and sent as
     * is in the request; an empty string means not chosen yet.
     */
    public String selectedStartDate = "", selectedEndDate = "";
    /**
     * Shows whether the shared date dialog is filling the start field (true) or the end field
     * (false); each field's click listener sets it before the dialog opens.
     */
    public Boolean isStartDate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list_datefilter_activity);

        try {
            // resize the layout when the soft keyboard is shown
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            // Send Logs to Firebase
            AppUtils.sendFirebaseEvent(TAG);

            //======get Current Date====
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            //******Initialize the Widgets and Listeners****/

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            layout_listView = findViewById(R.id.layout_listView);

            swipeView = findViewById(R.id.swipe);
            // Four identical colours make the refresh spinner a single colour.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            // Date fields that open the DatePicker
            et_selectStartDate = findViewById(R.id.et_selectStartDate);
            et_selectEndDate = findViewById(R.id.et_selectEndDate);

            LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(llm);
            listView.setItemAnimator(new DefaultItemAnimator());

            // On Swipe Refresh
            swipeView.setOnRefreshListener(() -> {
                // The spinner is stopped at once because the request shows its own progress
                // dialog.
                swipeView.setRefreshing(false);

                //******Fetch the report for the selected date range****//
                executeToGetGSTCompositReportRequest();
            });

            // On Refresh List Button Click
            btn_refresh.setOnClickListener(v -> {
                //******Fetch the report for the selected date range****//
                executeToGetGSTCompositReportRequest();
            });

            // On StartDate Selection From DatePicker
            et_selectStartDate.setOnClickListener(v -> {
                isStartDate = true;
                // Both fields use id 999, and Activity.showDialog builds a dialog for an id only
                // once, so one picker, with one set of bounds, serves both fields.
                showDialog(999);
            });

            // On EndDate Selection From DatePicker
            et_selectEndDate.setOnClickListener(v -> {
                isStartDate = false;
                showDialog(999);
            });

        } catch (Exception e) {
            // If any view lookup fails, coordinatorLayout may still be null when the snackbar is
            // shown.
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        DatePickerDialog _return = null;

        try {
            // Any other id returns null, so the framework shows no dialog for it.
            if (id == 999) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);

                // create a new DatePickerDialog with values you want to show
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        myDateListener, year, month, day);

                try {

                    // Zero-pads only the month (index 0 becomes "01"); the day is left unpadded,
                    // which the lenient dd-MM-yyyy parse below still accepts.
                    String monthString = "" + (month + 1);
                    if (monthString.length() < 2) {
                        monthString = "0" + monthString;
                    }

                    // When the stored financial-year status is "C", the upper bound is today;
                    // otherwise it is the stored financial-year end date.
                    boolean isCalendarFY = AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C");

                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

                    String maxDate;
                    if (isCalendarFY)
                        maxDate = day + "-" + monthString + "-" + year;
                    else {
                        // The stored dates are in dd/MM/yyyy form; they are reformatted to
                        // dd-MM-yyyy here and parsed again below to get milliseconds.
                        maxDate = new SimpleDateFormat("dd-MM-yyyy").format(formatter.parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", "")));
                    }
                    // The lower bound is always the stored financial-year start date; if it is
                    // missing or cannot be parsed, the inner catch skips both setMinDate and
                    // setMaxDate and the dialog opens without limits.
                    String minDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(formatter.parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", "")));

                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    // The bounds are the local midnight of each date, in milliseconds since the
                    // epoch.
                    datePickerDialog.getDatePicker().setMinDate(Objects.requireNonNull(sdf.parse(minDate)).getTime());
                    datePickerDialog.getDatePicker().setMaxDate(Objects.requireNonNull(sdf.parse(maxDate)).getTime());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returned even when setting the bounds failed, so the picker still opens.
                _return = datePickerDialog;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return _return;
    }

    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker arg0, int year, int month, int day) {
            try {
                // DatePicker months start at 0, so a month index of 2 becomes 3 before the date
                // strings are built.
                month += 1;

                try {
                    // Picking a start date never fetches, and clears an end date already chosen
                    // before it. Only choosing an end date sends a request.
                    if (isStartDate) {
                        // Day 5 with month 3 gives "5/3/" plus the year, which the dd/MM/yyyy
                        // parse below reads correctly despite the missing padding.
                        selectedStartDate = day + "/" + month + "/" + year;
                        et_selectStartDate.setText(AppUtils.getFormatDate(day + "-" + month + "-" + year));
                        SimpleDateFormat startDfDate = new SimpleDateFormat("dd/MM/yyyy");
                        // A new start date later than the current end date clears the end date, so
                        // the range stays ordered and the next request is refused until a new end
                        // date is picked.
                        if (selectedEndDate.length() > 0 && startDfDate.parse(selectedStartDate).after(startDfDate.parse(selectedEndDate))) {
                            selectedEndDate = "";
                            et_selectEndDate.setText("");
                        }

                    } else {
                        // An end date is accepted only after a start date exists; otherwise the
                        // range error is shown and nothing is stored.
                        if (selectedStartDate.length() > 0) {
                            SimpleDateFormat dfDate = new SimpleDateFormat("dd/MM/yyyy");
                            Date startDate = dfDate.parse(selectedStartDate);
                            Date endDate = dfDate.parse(day + "/" + month + "/" + year);
                            // An end date earlier than the start date is rejected and the previous
                            // end date, if any, is kept; an end date equal to the start date is
                            // allowed.
                            if (endDate.before(startDate)) {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                        getResources().getString(R.string.txt_error_daterange));
                            } else {
                                selectedEndDate = day + "/" + month + "/" + year;
                                et_selectEndDate.setText(AppUtils.getFormatDate(day + "-" + month + "-" + year));

                                //******Fetch the report for the selected date range****//
                                executeToGetGSTCompositReportRequest();
                            }
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                    getResources().getString(R.string.txt_error_daterange));
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are only printed; the fields keep whatever was set before the
                    // failure.
                    e.printStackTrace();
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(GSTCompositReports_Activity.this, e, TAG);
                AppUtils.showExceptionDialog(GSTCompositReports_Activity.this);
            }
        }
    };

    /*===========create Request and Hit the WebService=======*/
    public final void executeToGetGSTCompositReportRequest() {
        try {
            // Checks both the shown text and the stored value, so a range that was cleared or
            // never completed shows the range error instead of sending a request.
            if (et_selectStartDate.getText().toString().length() > 0 &&
                    selectedStartDate.length() > 0 &&
                    et_selectEndDate.getText().toString().length() > 0 &&
                    selectedEndDate.length() > 0) {

                // Show ProgressDialog
                AppUtils.showProgressDialog(GSTCompositReports_Activity.this);

                //******WebService to get the Data And receive the Response****//
                WebService.executeAPI(GSTCompositReports_Activity.this,
                        WebService.getWebServiceMethod().executeToGetGSTCompositReport(
                                createGSTCompositReportRequest()), new ActivityCallbackListener(GSTCompositReports_Activity.this, 14));
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout,
                        getResources().getString(R.string.txt_error_daterange));
            }
        } catch (Exception e) {
            // Dismiss ProgressDialog
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(GSTCompositReports_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*=========create Request============*/
    public final HashMap<String, String> createGSTCompositReportRequest() {
        // Keys strdate and enddate carry the unpadded d/M/yyyy strings exactly as stored.
        JSONObject params = new JSONObject();
        try {

            params.put("strdate", selectedStartDate);
            params.put("enddate", selectedEndDate);

        } catch (Exception e) {
            // Dismiss ProgressDialog
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(GSTCompositReports_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }

        // Still runs if adding the keys threw, so whatever the JSON holds at that point is passed
        // to AppUtils.getEncryptRequest.
        return AppUtils.getEncryptRequest(params);
    }

    /*================ListView===============*/
    public final void showGSTCompositRepostListView() {
        try {
            // An empty list hides the list layout and shows the no-data panel instead.
            if (gstCompositDetails.size() > 0) {
                // A new adapter is made on each call and gets only the activity, not the list.
                gstCompositReportsAdapter = new GSTCompositReport_Adapter(GSTCompositReports_Activity.this);
                listView.setAdapter(gstCompositReportsAdapter);
                gstCompositReportsAdapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                try {
                    layout_listView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    layout_noData.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(GSTCompositReports_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout,
                            getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTCompositReports_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(GSTCompositReports_Activity.this);
            // Dismisses any progress dialog still open so it does not remain after the activity is
            // gone.
            AppUtils.dismissProgressDialog();
            // fade transition when leaving the screen
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTCompositReports_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // The toolbar's back arrow hides the keyboard and closes the screen with the same
                // fade used in onDestroy.
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(GSTCompositReports_Activity.this);
                    finish();
                    // fade transition when leaving the screen
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTCompositReports_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
        // The superclass result is returned for every item, including home.
        return super.onOptionsItemSelected(item);
    }
}
