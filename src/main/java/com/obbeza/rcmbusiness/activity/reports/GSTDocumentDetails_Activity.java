/*
 * Lets the user pick a start and end date and loads a GST document details report for that range.
 * Both date fields open one shared date picker that is bounded by financial-year dates stored in
 * the user preferences. A start date must be chosen before an end date. Picking a valid end date
 * sends the request at once; the swipe gesture and the refresh button send it too, but only when
 * both dates are set. The encrypted request's reply goes to RemoveblocActivityListener, and
 * showGSTDocumentDetailsListView shows the static gstDocumentDetails list, or a no-data panel when
 * that list is empty.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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
import com.obbeza.rcmbusiness.activity.transaction.RemoveblocActivityListener;
import com.obbeza.rcmbusiness.adapter.GSTDocumentDetails_Adapter;
import com.obbeza.rcmbusiness.pojo.GSTDocumentDetailsResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The two date fields share one picker dialog (id 999), and the selected dates are kept here
 * between the picker callbacks and the request.
 */
public class GSTDocumentDetails_Activity extends BaseActivity {

    public String TAG = GSTDocumentDetails_Activity.class.getSimpleName();
    public RecyclerView listView;
    public AppCompatButton btn_refresh;
    public LinearLayout layout_noData, layout_listView;
    public CoordinatorLayout coordinatorLayout;
    public SwipeRefreshLayout swipeView;

    /**
     * The selected dates are stored unpadded as day/month/year; for example, day 5 with month
     * index 2 gives "5/3/" followed by the year. An empty string means the date has not been
     * chosen yet.
     */
    public AppCompatEditText et_selectStartDate, et_selectEndDate;
    public Calendar calendar;
    public int year, month, day;
    public String selectedStartDate = "", selectedEndDate = "";
    /**
     * Tells the shared myDateListener which field the picker result belongs to, because both
     * fields open the same dialog.
     */
    public Boolean isStartDate = true;

    /**
     * The list is static, so it belongs to the class rather than to one screen instance and keeps
     * its contents after this activity is destroyed.
     */
    public static ArrayList<GSTDocumentDetailsResult.GSTDocumentDetails> gstDocumentDetails = new ArrayList<>();
    public GSTDocumentDetails_Adapter gstDocumentReportsAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list_datefilter_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(TAG);

            // Calendar months are zero-based, so month holds 0 to 11 here and is shifted by one
            // wherever it is turned into text.
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            layout_listView = findViewById(R.id.layout_listView);
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            et_selectStartDate =  findViewById(R.id.et_selectStartDate);
            et_selectEndDate =  findViewById(R.id.et_selectEndDate);

            LinearLayoutManager linearLayoutManagerSection = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(linearLayoutManagerSection);
            listView.setItemAnimator(new DefaultItemAnimator());

            // A swipe first checks the network; when there is none, the spinner is stopped here
            // because no request will clear it.
            swipeView.setOnRefreshListener(() -> {
                if (AppUtils.isNetworkAvailable(GSTDocumentDetails_Activity.this)) {
                    executeToGetGSTDocumentDetailsRequest();
                } else {
                    swipeView.setRefreshing(false);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_no_internet));
                }
            });

            // Unlike the swipe, the button does not check the network first. It relies on the date
            // guard inside executeToGetGSTDocumentDetailsRequest.
            btn_refresh.setOnClickListener(view -> executeToGetGSTDocumentDetailsRequest());

            et_selectStartDate.setOnClickListener(view -> {
                isStartDate = true;
                // With the managed showDialog API, onCreateDialog runs only the first time id 999
                // is shown. Later taps reuse that dialog, so its limits and initial date are
                // computed once.
                showDialog(999);
            });

            et_selectEndDate.setOnClickListener(v -> {
                isStartDate = false;
                showDialog(999);
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTDocumentDetails_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 999:
                try {
                    // This stays null if the constructor throws. If a later step fails, the dialog
                    // is still returned, but without the limits that were not yet applied.
                    DatePickerDialog datePickerDialog = null;
                    try {
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                        datePickerDialog = new DatePickerDialog(this, myDateListener, year, month, day);
                        // The month is zero-padded: month index 2 becomes "3" and then "03". The
                        // day is not padded, and the lenient dd-MM-yyyy parse below still accepts
                        // a single digit.
                        String mm = month + 1 + "";
                        if (mm.length() < 2) {
                            mm = "0" + mm;
                        }
                        String currentdate = day + "-" + mm + "-" + year;

                        String E_month = "";

                        // Limit the picker to the selected financial year; a current year ends today
                        boolean E_monthStatus = AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C");
                        if (E_monthStatus) {
                            E_month = currentdate;
                        } else {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                            // The stored end date uses slashes and is rewritten with dashes, so it
                            // matches the format that s_dateFormat parses below.
                            E_month = dateFormat.format(new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", "")));
                        }

                        String currentenddate = E_month;
                        // The lower bound comes from the stored financial-year start date and goes
                        // through the same slash-to-dash conversion.
                        String S_month = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", "")));
                        SimpleDateFormat s_dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

                        String currentstartdate = S_month;
                        // The minimum date is applied before the maximum date. If parsing either
                        // bound throws, the catch below leaves the dialog with whatever limits
                        // were already set.
                        datePickerDialog.getDatePicker().setMinDate(s_dateFormat.parse(currentstartdate).getTime());
                        datePickerDialog.getDatePicker().setMaxDate(s_dateFormat.parse(currentenddate).getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return datePickerDialog;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
        }
        // Any other dialog id gets no dialog.
        return null;
    }

    /**
     * GET THE SELECTED DATE TO FILL THE START DATE AND END DATE
     */
    public DatePickerDialog.OnDateSetListener myDateListener = (view, selectedYear, selectedMonth, selectedDay) -> {
        try {
            try {
                // A new start date is always accepted. It only invalidates a later end date, and
                // it does not send a request.
                if (isStartDate) {
                    // The stored value uses slashes for parsing and for the request. The shown
                    // text is built with dashes and formatted by AppUtils.getFormatDate.
                    selectedStartDate = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear;
                    et_selectStartDate.setText(AppUtils.getFormatDate(selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear));
                    // An end date already chosen before the new start is cleared, so no reversed
                    // range is sent.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    if (selectedEndDate.length() > 0 && sdf.parse(selectedStartDate).after(sdf.parse(selectedEndDate))) {
                        selectedEndDate = "";
                        et_selectEndDate.setText("");
                    }
                } else {
                    // An end date is rejected with the date-range message until a start date
                    // exists.
                    if (selectedStartDate.length() > 0) {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        Date startDate = null;
                        Date endDate;
                        // This local variable shadows the field, so the field keeps its old value
                        // unless the new date passes the check below.
                        String selectedEndDate = "";
                        startDate = sdf.parse(GSTDocumentDetails_Activity.this.selectedStartDate);
                        selectedEndDate = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear;
                        endDate = sdf.parse(selectedEndDate);

                        // Only an end date strictly earlier than the start date is refused.
                        // Choosing the same day as the start date is allowed.
                        if (endDate.before(startDate)) {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString((R.string.txt_error_daterange)));
                        } else {
                            GSTDocumentDetails_Activity.this.selectedEndDate = selectedEndDate;
                            et_selectEndDate.setText(AppUtils.getFormatDate(selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear));
                            // A valid end date loads the report immediately, without waiting for
                            // the refresh button.
                            executeToGetGSTDocumentDetailsRequest();
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString((R.string.txt_error_daterange)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTDocumentDetails_Activity.this, e, TAG);
            AppUtils.showExceptionDialog(GSTDocumentDetails_Activity.this);
        }
    };

    /**
     * API CREATE REQUEST TO GET GST DOCUMENT DETAILS REPORTS
     */
    public final HashMap<String, String> createGSTDocumentDetailsRequest() {
        // The dates are sent as the same unpadded day/month/year strings stored by the listener.
        // If a put fails, the object built so far is still encrypted and returned.
        JSONObject object = new JSONObject();
        try {
            object.put("StrDate", selectedStartDate);
            object.put("EndDate", selectedEndDate);
        } catch (Exception exception) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(GSTDocumentDetails_Activity.this, exception, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(object);
    }

    /**
     * API TO GET GST DOCUMENT DETAILS REPORTS
     */
    public final void executeToGetGSTDocumentDetailsRequest() {
        try {
            // Both the displayed text and the stored value must be non-empty for each date before
            // any network call is made.
            if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0 && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                // The progress dialog is shown before the call. On failure it is dismissed in the
                // catch below, and onDestroy dismisses it as well.
                AppUtils.showProgressDialog(GSTDocumentDetails_Activity.this);

                WebService.executeAPI(GSTDocumentDetails_Activity.this, WebService.getWebServiceMethod().executeToGetGSTDocumentDetails(createGSTDocumentDetailsRequest()), response -> {
                    // The swipe spinner is cleared once the reply arrives.
                    swipeView.setRefreshing(false);
                    // The reply is handed on with the value 2 exactly as given, and that listener
                    // takes over the handling of the response.
                    new RemoveblocActivityListener(GSTDocumentDetails_Activity.this, 2).getSuccessAPIResponse(response);
                });
            } else {
                // This path is reached from the swipe too, so the spinner is stopped here as well
                // as in the response callback.
                swipeView.setRefreshing(false);
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
            }
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(GSTDocumentDetails_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * DISPLAY GST DOCUMENT REPORTS LIST
     */
    public final void showGSTDocumentDetailsListView() {
        try {
            // Each call creates a new adapter instead of reusing the old one, and it is built from
            // the activity alone.
            if (gstDocumentDetails.size() > 0) {
                gstDocumentReportsAdapter = new GSTDocumentDetails_Adapter(GSTDocumentDetails_Activity.this);
                listView.setAdapter(gstDocumentReportsAdapter);
                gstDocumentReportsAdapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                try {
                    // An empty list hides both list containers and shows the no-data panel.
                    layout_listView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    layout_noData.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(GSTDocumentDetails_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTDocumentDetails_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(GSTDocumentDetails_Activity.this);
            // Dismissing the progress dialog here means a request still in flight does not leave
            // it on screen after the activity is gone.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTDocumentDetails_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // The toolbar back arrow closes the screen with the same fade used in onDestroy.
                // The super call below still runs for every item.
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(GSTDocumentDetails_Activity.this);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTDocumentDetails_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

}
