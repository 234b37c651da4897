/*
 * Lets the user pick a start and end date, limited to their financial year, and requests a GST HSN
 * summary report for that range. Both date fields open the same picker dialog. The shared
 * isStartDate flag decides which field a pick fills. selectedStartDate and selectedEndDate hold
 * each pick as d/M/yyyy text, while the fields show AppUtils' formatted version of it. A valid
 * end-date pick, the refresh button and a swipe all lead to
 * executeToGetGstHsnSummaryReportRequest, which encrypts the range and sends it with an
 * ActivityCallbacks handler. showListView shows the rows held in keyList and keyDataList, or the
 * no-data layout when there are none.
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
import com.obbeza.rcmbusiness.activity.transaction.ActivityCallbacks;
import com.obbeza.rcmbusiness.adapter.GetGstHsnSummaryReport_Adapter;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class GstHsnSummaryReport_Activity extends BaseActivity
{
    /**
     * Names this screen in the Firebase event and labels the exception mails sent from every catch
     * block.
     */
    public String TAG = "GstHsnSummaryReport_Activity";
    public RecyclerView listView;
    public GetGstHsnSummaryReport_Adapter gstHsnSummaryReportAdapter;
    public LinearLayout layout_noData, layout_listView;
    public SwipeRefreshLayout swipeView;
    public AppCompatButton btn_refresh;
    public CoordinatorLayout coordinatorLayout;
    public AppCompatEditText et_selectStartDate, et_selectEndDate;
    /**
     * Refilled from calendar each time the picker is built. They seed the dialog's default day and
     * the upper limit in a current year. onDateSet uses its own parameters instead.
     */
    public int year, month, day;
    /**
     * Read once in onCreate and never advanced, so "today" for the picker is the moment this
     * activity was created.
     */
    public Calendar calendar;
    /**
     * Both hold d/M/yyyy text without zero padding. An empty string means "not picked yet", and
     * each fetch path checks for that before sending.
     */
    public String selectedStartDate = "", selectedEndDate = "";
    /**
     * Set by the date field clicks just before showDialog, so the one shared picker listener knows
     * which field to fill.
     */
    public Boolean isStartDate = true;
    /**
     * Passed with keyDataList to the adapter by showListView. The list is shown only when
     * keyDataList has at least one entry.
     */
    public ArrayList<String> keyList = new ArrayList<>();
    public ArrayList<HashMap<String, String>> keyDataList = new ArrayList<>();


    /**
     * Builds the report request body from the two selected dates in their stored d/M/yyyy form and
     * returns it through AppUtils.getEncryptRequest. A request is returned even when filling the
     * JSON fails, carrying whatever keys were set before the failure.
     */
    public final HashMap<String, String> createBumperOfferSaleRequest() {
        JSONObject request = new JSONObject();
        try
        {
            request.put("strdate", selectedStartDate);
            request.put("enddate", selectedEndDate);
        }
        catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(GstHsnSummaryReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(request);
    }

    public final void executeToGetGstHsnSummaryReportRequest()
    {
        try
        {
            // Checks both the field texts and the stored strings, so a field whose text is empty
            // blocks the call even if a stored date remains. A null getText makes requireNonNull
            // throw into the catch below, which closes any dialog and shows the generic error.
            if ((Objects.requireNonNull(et_selectStartDate.getText()).toString().length() > 0) &&
                    (selectedStartDate.length() > 0) &&
                    (Objects.requireNonNull(et_selectEndDate.getText()).toString().length() > 0) &&
                    (selectedEndDate.length() > 0))
            {
                // The progress dialog opened here is closed when the reply arrives.
                AppUtils.showProgressDialog(this);
                // The reply is handled by an ActivityCallbacks built with this activity and the
                // code 4, not by a listener in this class.
                WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetHsnCodeSummaryReport(createBumperOfferSaleRequest()), new ActivityCallbacks(this, 4));
            }
            else
            {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
            }
        }
        catch (Exception e)
        {
            // Dismissed here because the dialog is already open if executeAPI itself throws.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list_datefilter_activity);
        try
        {
            // The window resizes when the soft keyboard opens instead of being covered by it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), GstHsnSummaryReport_Activity.this);
            AppUtils.sendFirebaseEvent(TAG);

            // Captured once here. onCreateDialog reads it again, so the picker's default day, and
            // its upper limit in a current year, are the date this screen was created.
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_noData = (LinearLayout) findViewById(R.id.layout_noData);
            layout_listView = (LinearLayout) findViewById(R.id.layout_listView);
            btn_refresh = (AppCompatButton) findViewById(R.id.btn_refresh);
            et_selectStartDate = (AppCompatEditText) findViewById(R.id.et_selectStartDate);
            et_selectEndDate = (AppCompatEditText) findViewById(R.id.et_selectEndDate);

            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe);
            // Every spinner colour is white.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(GstHsnSummaryReport_Activity.this,
                    LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            swipeView.setOnRefreshListener(() ->
            {
                // The swipe spinner is hidden at once. While the fetch runs, progress is shown by
                // the dialog it opens instead.
                swipeView.setRefreshing(false);
                if (AppUtils.isNetworkAvailable(GstHsnSummaryReport_Activity.this))
                {
                    // Same checks as the refresh button below: network first, then both stored
                    // dates.
                    if ((selectedStartDate.length() > 0) && (selectedEndDate.length() > 0))
                    {
                        executeToGetGstHsnSummaryReportRequest();
                    }
                    else
                    {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                    }
                }
                else
                {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            btn_refresh.setOnClickListener(view ->
            {
                if (AppUtils.isNetworkAvailable(GstHsnSummaryReport_Activity.this))
                {
                    if ((selectedStartDate.length() > 0) && (selectedEndDate.length() > 0))
                    {
                        executeToGetGstHsnSummaryReportRequest();
                    }
                    else
                    {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                    }
                }
                else
                {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            // Both fields open dialog 999. Only the flag set beforehand differs.
            et_selectStartDate.setOnClickListener(view ->
            {
                isStartDate = true;
                showDialog(999);
            });

            et_selectEndDate.setOnClickListener(view ->
            {
                // An end date can only be picked once a start date exists, so the end pick always
                // has a start to compare with.
                if (selectedStartDate.length() > 0)
                {
                    isStartDate = false;
                    showDialog(999);
                }
                else
                {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                }

            });
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Date picker limited to the financial year of the user
     **/
    @Override
    public Dialog onCreateDialog(int id)
    {
        DatePickerDialog dialog = null;
        String startDateFy = "", endDateFy = "";
        // Any other id returns null. Android builds a managed dialog once per id and reuses it
        // afterwards. So the limits and default date below are fixed when the picker first opens,
        // and both fields share them.
        if (id == 999)
        {
            try
            {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                // Opens on the creation-day date and reports each pick to myDateListener.
                dialog = new DatePickerDialog(this, myDateListener, year, month, day);

                try
                {
                    // Only the month is zero-padded and the day is not. For example, 5 March 2024
                    // gives "5-03-2024", which the dd-MM-yyyy parse below still accepts.
                    String mon = month + 1 + "";
                    if (mon.length() < 2)
                    {
                        mon = "0" + mon;
                    }

                    // A status of "C" in either letter case means the year is current, so the
                    // upper limit is today. Any other status uses the stored year-end date.
                    boolean isCurrentOpen = AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "")
                            .equalsIgnoreCase("C");

                    if (isCurrentOpen)
                    {
                        endDateFy = day + "-" + mon + "-" + year;
                    }
                    else
                    {
                        // The stored dates are dd/MM/yyyy. They are reformatted to dd-MM-yyyy here
                        // and parsed back below. For example, "31/03/2024" becomes "31-03-2024"
                        // and then that day's local midnight in milliseconds.
                        String enddate = AppController.getSpUserInfo().getString("User_Puc_FyearEDate", "");
                        SimpleDateFormat sdfEnd = new SimpleDateFormat("dd/MM/yyyy");
                        Date dateEnd = sdfEnd.parse(enddate);
                        sdfEnd = new SimpleDateFormat("dd-MM-yyyy");
                        endDateFy = sdfEnd.format(Objects.requireNonNull(dateEnd));
                    }
                    // A missing or malformed stored date throws before either limit is set. The
                    // inner catch then lets the picker be returned with no range limits.
                    String strdate = AppController.getSpUserInfo().getString("User_Puc_FyearSDate", "");
                    SimpleDateFormat sdfStart = new SimpleDateFormat("dd/MM/yyyy");
                    Date dateStart = sdfStart.parse(strdate);
                    sdfStart = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    startDateFy = sdfStart.format(Objects.requireNonNull(dateStart));

                    sdfStart = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    Date handshakeDate = sdfStart.parse(startDateFy);
                    // The minimum is the local midnight that starts the first day, so that day
                    // itself stays selectable.
                    dialog.getDatePicker().setMinDate(Objects.requireNonNull(handshakeDate).getTime());
                    Date handshakeDate1 = sdfStart.parse(endDateFy);
                    dialog.getDatePicker().setMaxDate(Objects.requireNonNull(handshakeDate1).getTime());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Null only when building the dialog itself threw.
            return dialog;
        }
        else
        {
            return null;
        }
    }

    /**
     * Handles a pick for whichever field isStartDate names. Choosing a start date later than an
     * existing end date clears that end date. An end date earlier than the start is rejected and
     * the previous end date kept. The same day is accepted, since before() is strict.
     */
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            try
            {
                if (isStartDate)
                {
                    // Picker months are zero-based, hence the +1. For example, picking 5 March
                    // 2024 arrives as 5, 2, 2024 and stores "5/3/2024".
                    selectedStartDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                    et_selectStartDate.setText(AppUtils.getFormatDate(dayOfMonth + "-"
                            + (monthOfYear + 1) + "-" + year));
                    // Picking a start date never fetches. The user must still pick an end date, or
                    // refresh if an end date survives.
                    if (selectedEndDate.length() > 0)
                    {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        // Both sides are the stored d/M/yyyy strings. For example, an end of
                        // "1/3/2024" is before a new start of "5/3/2024", so the end is cleared.
                        if (simpleDateFormat.parse(selectedEndDate).before(simpleDateFormat.parse(selectedStartDate)))
                        {
                            selectedEndDate = "";
                            et_selectEndDate.setText("");
                        }
                    }
                }
                else
                {
                    // Checked again here even though the end field's click already requires a
                    // start date.
                    if (selectedStartDate.length() > 0)
                    {
                        Date startDate, endDate;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        startDate = simpleDateFormat.parse(selectedStartDate);
                        endDate = simpleDateFormat.parse(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                        if (endDate.before(startDate))
                        {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources()
                                    .getString(R.string.txt_error_daterange));
                        }
                        else
                        {
                            selectedEndDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                            et_selectEndDate.setText(AppUtils.getFormatDate(dayOfMonth + "-"
                                    + (monthOfYear + 1) + "-" + year));
                            // A valid end date starts the fetch at once. The fetch re-checks both
                            // fields and both stored strings.
                            executeToGetGstHsnSummaryReportRequest();
                        }
                    }
                    else
                    {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources()
                                .getString(R.string.txt_error_daterange));
                    }
                }
            }
            catch (Exception e)
            {
                // A parse failure only prints a stack trace. Any stored date or field text already
                // set in this call stays set.
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes any progress dialog still open from a request that had not replied when the
            // screen closed.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {
            int id = item.getItemId();
            // Only the toolbar's up button is handled. The super call's result is returned in
            // every case.
            if (id == android.R.id.home)
            {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Show GST HSN summary list
     **/
    public final void showListView()
    {
        try
        {
            // A new adapter is built from the current lists on each call rather than an existing
            // one being updated.
            if (keyDataList.size() > 0)
            {
                gstHsnSummaryReportAdapter = new GetGstHsnSummaryReport_Adapter(GstHsnSummaryReport_Activity.this, keyList, keyDataList);
                listView.setAdapter(gstHsnSummaryReportAdapter);
                gstHsnSummaryReportAdapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            }
            else
            {
                try
                {
                    // An empty keyDataList hides both list layouts and shows the no-data layout in
                    // their place.
                    layout_listView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    layout_noData.setVisibility(View.VISIBLE);
                }
                catch (Exception e)
                {
                    AppUtils.sendExceptionMail(this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
