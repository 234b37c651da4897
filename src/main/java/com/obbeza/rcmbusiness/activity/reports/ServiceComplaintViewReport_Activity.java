/*
 * Lets the user look up service work orders either by a typed work order number or by a start and
 * end date, sends the search to the web service and shows the returned orders in a list. onCreate
 * binds the views, resets the form through firstTimeLoad and then wires the listeners. The radio
 * group chooses which input block is visible, and both date fields share one DatePickerDialog,
 * with the isStartDate flag saying which field it fills. The view button, a completed date range
 * and a swipe all end in executeToGetServiceComplaintViewReportRequest, which builds an encrypted
 * body from the checked radio button, the work order field and the stored dates, then hands the
 * reply to ReportListCallbacks. showListView and showNoData switch between the list and the empty
 * layout, and tapping a row either opens the print screen or generates a PDF, asking for storage
 * permission first where required.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ReportListCallbacks;
import com.obbeza.rcmbusiness.adapter.ServiceComplaintReport_Adapter;
import com.obbeza.rcmbusiness.interfaces.ServiceAdapterClickListener;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.ServiceComplaintSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.GenerateServiceComplaintPdf;
import com.obbeza.rcmbusiness.webservice.APIMethods;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The activity is its own ServiceAdapterClickListener, so row taps in the adapter come back to
 * onAdapterClick here.
 */
public class ServiceComplaintViewReport_Activity extends BaseActivity
        implements ServiceAdapterClickListener
{
    /**
     * Used both as the Firebase event name and as the label on exception mails.
     */
    public String TAG = "ServiceComplaintViewReport_Activity";
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_noData;
    public AppCompatButton btn_refresh;
    public LinearLayout layout_listView;
    /**
     * Set to this activity in onCreate and passed to every adapter that showListView creates.
     */
    public ServiceAdapterClickListener adapterClickListener;
    /**
     * Captured once in onCreate and never refreshed, so the date picker always opens on the day
     * the activity was created; month is zero-based as Calendar returns it.
     */
    public Calendar calendar;
    public int year, month, day;
    public AppCompatEditText et_selectStartDate, et_selectEndDate;
    /**
     * Hold the picked dates as d/M/yyyy without padding, for example "7/8/2024" for 7 August 2024.
     * An empty string means no date has been chosen. These values, not the text fields, go into
     * the request and into the date comparisons.
     */
    public String selectedStartDate = "", selectedEndDate = "";
    /**
     * Set by the two date field click listeners just before showDialog, so the shared
     * myDateListener knows which field the open picker is filling.
     */
    public Boolean isStartDate = true;
    public RadioGroup radioGroup;
    public LinearLayout layout_et, layout_byDate;
    public ServiceComplaintReport_Adapter adapter;
    public AppCompatButton btn_view;
    public AppCompatEditText et_report;
    public SwipeRefreshLayout swipeView;
    /**
     * Backing list shared by the adapter, the print intent and the PDF generator; firstTimeLoad
     * empties it.
     */
    public ArrayList<ServiceComplaintSaveResult.ServiceWorkOrder> serviceWorkOrderList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.servicecomplaintviewreport_activity);
        try {
            // Resizes the window when the keyboard opens, so the input fields and the button stay
            // reachable.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(),
                    ServiceComplaintViewReport_Activity.this);
            AppUtils.sendFirebaseEvent(TAG);
            adapterClickListener = ServiceComplaintViewReport_Activity.this;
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
            radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
            et_report = (AppCompatEditText) findViewById(R.id.et_report);
            layout_et = (LinearLayout) findViewById(R.id.layout_et);
            layout_byDate = (LinearLayout) findViewById(R.id.layout_byDate);
            btn_view = (AppCompatButton) findViewById(R.id.btn_view);
            swipeView = findViewById(R.id.swipe);
            // All four refresh spinner colours are set to white.
            swipeView.setColorSchemeColors(getResources().getColor(android.R.color.white),
                    getResources().getColor(android.R.color.white),
                    getResources().getColor(android.R.color.white),
                    getResources().getColor(android.R.color.white));

            // Runs before any listener is attached, so checking the first radio button here does
            // not trigger the radio group listener below.
            firstTimeLoad();

            // Orientation 1 is LinearLayoutManager's vertical constant, and the layout is not
            // reversed.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, 1, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Child 0 selects search by work order number and child 1 selects search by date
            // range. Each branch clears the inputs of the block it shows, so stale values are not
            // sent. Switching back to work order mode does not clear the stored dates.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                try {
                    if (checkedId == radioGroup.getChildAt(0).getId()) {
                        layout_et.setVisibility(View.VISIBLE);
                        layout_byDate.setVisibility(View.GONE);
                        et_report.setText("");
                        et_report.setHint(getResources().getString(R.string.txt_hint_workorderno));
                        et_report.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if (checkedId == radioGroup.getChildAt(1).getId()) {
                        // Date mode hides the number field and empties both the visible and the
                        // stored dates, so the swipe guard and the end date check start from
                        // nothing.
                        layout_et.setVisibility(View.GONE);
                        layout_byDate.setVisibility(View.VISIBLE);
                        et_selectStartDate.setText("");
                        et_selectEndDate.setText("");
                        selectedStartDate = "";
                        selectedEndDate = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // With no network the list is hidden and a snackbar is shown instead of running the
            // search.
            btn_view.setOnClickListener(v -> {
                try {
                    if (AppUtils.isNetworkAvailable(ServiceComplaintViewReport_Activity.this)) {
                        validateIputType();
                    } else {
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Puts the form back to work order mode and empties the list; this button sends no
            // request.
            btn_refresh.setOnClickListener(v -> {
                try {
                    firstTimeLoad();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // A swipe repeats the search only when both dates are present as text and as stored
            // values. Otherwise the spinner is stopped at once so it does not keep turning. In
            // work order mode the dates are usually empty, so a swipe there just stops the
            // spinner.
            swipeView.setOnRefreshListener(() -> {
                try {
                    if (AppUtils.isNetworkAvailable(ServiceComplaintViewReport_Activity.this)) {
                        if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0 &&
                                et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                            executeToGetServiceComplaintViewReportRequest();
                        } else {
                            swipeView.setRefreshing(false);
                        }
                    } else {
                        swipeView.setRefreshing(false);
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Both date fields open dialog id 999; only the isStartDate flag differs between the
            // two listeners.
            et_selectStartDate.setOnClickListener(v -> {
                try {
                    isStartDate = true;
                    showDialog(999);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            et_selectEndDate.setOnClickListener(v -> {
                try {
                    isStartDate = false;
                    showDialog(999);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            // Any failure while setting up the screen is mailed and shown as a generic snackbar.
            AppUtils.sendExceptionMail(ServiceComplaintViewReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Shared callback for the date dialog. A start date is stored immediately. An end date is
     * checked against the start and, when valid, triggers the search.
     */
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                try {
                    if (isStartDate) {
                        // The picker's month is zero-based, hence the +1: choosing August gives
                        // selectedMonth 7 and stores "7/8/2024". The display text goes through
                        // AppUtils.getFormatDate using a dash-separated form.
                        selectedStartDate = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear;
                        et_selectStartDate.setText(AppUtils.getFormatDate(selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear));
                        // Choosing a start date later than the stored end date clears the end
                        // date. For example, end 3/8/2024 with a new start of 7/8/2024 clears it.
                        // Both strings are parsed as dates because comparing the text would order
                        // "10/8/2024" before "7/8/2024".
                        if (selectedEndDate.length() > 0) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            if (sdf.parse(selectedEndDate).before(sdf.parse(selectedStartDate))) {
                                selectedEndDate = "";
                                et_selectEndDate.setText("");
                            }
                        }
                    } else {
                        // An end date is accepted only after a start date exists; otherwise only
                        // the range error is shown.
                        if (selectedStartDate.length() > 0) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            Date StartDate = sdf.parse(selectedStartDate);
                            String selectedDate = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear;
                            Date SelectedDate = sdf.parse(selectedDate);
                            // Date.before is strict, so an end date on the same day as the start
                            // date is accepted.
                            if (SelectedDate.before(StartDate)) {
                                System.out.println("Date1 is before Date2");
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                            } else {
                                selectedEndDate = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear;
                                et_selectEndDate.setText(AppUtils.getFormatDate(selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear));
                                // A valid end date starts the search at once when the network is
                                // available; no separate button press is needed in date mode.
                                if (AppUtils.isNetworkAvailable(
                                        ServiceComplaintViewReport_Activity.this)) {
                                    if (et_selectStartDate.getText().toString().length() > 0 &&
                                            selectedStartDate.length() > 0 &&
                                            et_selectEndDate.getText().toString().length() > 0 &&
                                            selectedEndDate.length() > 0)
                                        executeToGetServiceComplaintViewReportRequest();
                                    else {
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
            }catch (Exception e){
                AppUtils.sendExceptionMail(ServiceComplaintViewReport_Activity.this,e,TAG);
                AppUtils.showExceptionDialog(ServiceComplaintViewReport_Activity.this);
            }
        }
    };

    /**
     * Activity.showDialog calls this only the first time for a given id and reuses that dialog
     * afterwards, so the initial date and the min and max bounds are computed once per activity
     * instance.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 999:
                DatePickerDialog _date = null;
                try {
                    // Re-read from the calendar captured in onCreate, so the picker opens on the
                    // day the screen was created, not on the moment the dialog opens.
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    _date = new DatePickerDialog
                            (this, myDateListener, year, month, day);
                    // Pads the month to two digits, so March gives month 2, then "3", then "03".
                    // The day is left unpadded, which the lenient dd pattern still parses.
                    String dateMonth = month + 1 + "";
                    if (dateMonth.length() < 2) {
                        dateMonth = "0" + dateMonth;
                    }
                    // A stored status of "C" caps selection at today; any other status caps it at
                    // the stored financial year end date, converted from dd/MM/yyyy to dd-MM-yyyy.
                    boolean isCurrentFinancialYear = AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "")
                            .equalsIgnoreCase("C");
                    // Selectable range runs from the financial year start to today or the financial year end
                    String endDate = "";
                    if (isCurrentFinancialYear) {
                        // For example, 5 March 2024 gives "5-03-2024".
                        endDate = day + "-" + dateMonth + "-" + year;
                    } else {
                        Date src = null;
                        SimpleDateFormat displayFormat = null;
                        SimpleDateFormat parseFormat = null;
                        parseFormat = new SimpleDateFormat("dd/MM/yyyy");
                        src = parseFormat.parse(AppController.getSpUserInfo().getString
                                ("User_Puc_FyearEDate", ""));
                        displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                        endDate = displayFormat.format(src);
                    }
                    SimpleDateFormat endSelectableDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    SimpleDateFormat strtSelectableDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    Date strDate = null, maxDate = null;
                    SimpleDateFormat parseFormat = null;
                    parseFormat = new SimpleDateFormat("dd/MM/yyyy");
                    String sDate = AppController.getSpUserInfo().getString
                            ("User_Puc_FyearSDate", "");
                    // The lower bound is the stored financial year start date. It is parsed as
                    // dd/MM/yyyy and round-tripped through the English dd-MM-yyyy format, so both
                    // bounds come from the same pattern.
                    strDate = parseFormat.parse(sDate);
                    strDate = strtSelectableDate.parse(strtSelectableDate.format(strDate));
                    maxDate = endSelectableDate.parse(endDate);
                    // The DatePicker bounds take milliseconds since the epoch, so each Date is
                    // passed through getTime.
                    _date.getDatePicker().setMinDate(strDate.getTime());
                    _date.getDatePicker().setMaxDate(maxDate.getTime());
                    return _date;
                } catch (Exception e) {
                    e.printStackTrace();
                    return _date;
                }
        }
        // Any other dialog id gets no dialog.
        return null;
    }

    /**
     * Checks only et_report, whichever radio option is checked. An empty field gets an inline
     * error and focus, and no request is sent.
     */
    public final void validateIputType() {
        try {
            if (et_report.getText().toString().isEmpty()) {
                et_report.setError(getResources().getString(R.string.error_field_required));
                et_report.requestFocus();
            } else if (AppUtils.isNetworkAvailable(
                    ServiceComplaintViewReport_Activity.this)) {
                executeToGetServiceComplaintViewReportRequest();
            } else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the search body. SearchType is "1" for the work order number or "2" for the date
     * range, and the key is left out if neither child is checked. The work order number and both
     * dates are always included with their current contents, empty or not.
     */
    public final HashMap<String, String> createServiceComplaintViewReportRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(0).getId())
                jsonObject.put("SearchType", "1");
            else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(1).getId())
                jsonObject.put("SearchType", "2");

            jsonObject.put("Work_Order_No", "" + et_report.getText().toString());
            jsonObject.put("strdate", "" + selectedStartDate);
            jsonObject.put("enddate", "" + selectedEndDate);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(ServiceComplaintViewReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // Runs even after an exception, so the encrypted request carries whatever keys were added
        // before the failure.
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Sends the search and passes the reply on; a failure while building or queuing the call
     * closes the progress dialog and reports the error.
     */
    public final void executeToGetServiceComplaintViewReportRequest() {
        try {
            // The progress dialog is opened before the call is created; the catch below dismisses
            // it if anything throws before the call is queued.
            AppUtils.showProgressDialog(this);
            final APIMethods webService = WebService.getWebServiceMethod();
            Call<CommonResponseResult> repos = webService.executeToGetGetSalesServiceWorkListRequest(
                    createServiceComplaintViewReportRequest()); // pass reqeust
            WebService.executeAPI(ServiceComplaintViewReport_Activity.this, repos, response -> {
                // The refresh indicator is stopped once the reply arrives.
                swipeView.setRefreshing(false);
                // The activity and the raw response are handed to ReportListCallbacks, created
                // with the value 6, for handling.
                new ReportListCallbacks(ServiceComplaintViewReport_Activity.this, 6).getSuccessAPIResponse(response);
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(ServiceComplaintViewReport_Activity.this,
                    e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Creates a new adapter over serviceWorkOrderList on every call instead of updating an
     * existing one. An empty list goes to showNoData instead.
     */
    public final void showListView() {
        try {
            if (serviceWorkOrderList.size() > 0) {
                adapter = new ServiceComplaintReport_Adapter
                        (
                                ServiceComplaintViewReport_Activity.this,
                                serviceWorkOrderList,
                                adapterClickListener);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(
                    ServiceComplaintViewReport_Activity.this, e,
                    TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Hides both the RecyclerView and its container, and shows the empty layout.
     */
    public final void showNoData() {
        try {
            listView.setVisibility(View.GONE);
            layout_listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ServiceComplaintViewReport_Activity.this,
                    e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * position indexes serviceWorkOrderList; taps are ignored while the list is empty.
     */
    @Override
    public void onAdapterClick(int position, boolean isPrint) {
        try {
            if (serviceWorkOrderList != null && serviceWorkOrderList.size() > 0) {
                // The print path sends the whole list and the position in a Bundle;
                // putParcelableArrayList requires the items to be Parcelable. This activity
                // finishes, so going back from the print screen does not return here.
                if (isPrint) {
                    Intent intent = new Intent(ServiceComplaintViewReport_Activity.this,
                            ServiceComplaintPrint_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("serviceWorkOrderList",
                            serviceWorkOrderList);
                    bundle.putInt("position", position);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                } else {
                    // When AppUtils.checkAppVersion returns false, the PDF is generated without
                    // any permission check.
                    if (!AppUtils.checkAppVersion()) {
                        new GenerateServiceComplaintPdf
                                (
                                        ServiceComplaintViewReport_Activity.this,
                                        serviceWorkOrderList, position);
                    } else {
                        // Permissions are requested only when both write and read storage are
                        // missing; if either one is granted, the PDF is generated directly.
                        // Request code 17 is the code onRequestPermissionsResult checks for.
                        if (ContextCompat.checkSelfPermission(ServiceComplaintViewReport_Activity.this,
                                Manifest.permission.
                                        WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(ServiceComplaintViewReport_Activity.this,
                                        Manifest.permission.
                                                READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(ServiceComplaintViewReport_Activity.this,
                                    AppUtils.getRequiredPermission(), 17);
                        } else {
                            new GenerateServiceComplaintPdf
                                    (
                                            ServiceComplaintViewReport_Activity.this,
                                            serviceWorkOrderList, position);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the form to work order mode: clears both dates, empties the number field, restores
     * its hint and numeric input, and checks the first radio button.
     */
    public final void firstTimeLoad() {
        try {
            et_selectStartDate.setText("");
            et_selectEndDate.setText("");
            selectedStartDate = "";
            selectedEndDate = "";
            et_report.setText("");
            et_report.setHint(getResources().getString(R.string.txt_hint_workorderno));
            layout_et.setVisibility(View.VISIBLE);
            layout_byDate.setVisibility(View.GONE);
            et_report.setInputType(InputType.TYPE_CLASS_NUMBER);
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
            // The list is cleared only once an adapter exists, that is, after a result list has
            // been shown.
            if (adapter != null) {
                serviceWorkOrderList.clear();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The toolbar home button hides the keyboard before finishing, with a fade transition; super
     * is still called for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(ServiceComplaintViewReport_Activity.this);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ServiceComplaintViewReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles only request code 17. It offers a route to the app settings when no storage
     * permission was granted; the PDF is not generated from here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        try {
            if (requestCode == 17) {
                if (grantResults.length > 0) {
                    boolean isPermissionDenied = false;
                    // Despite its name, the flag becomes true as soon as any result is GRANTED.
                    // For example, [GRANTED, DENIED] gives true and no dialog, while [DENIED,
                    // DENIED] gives false and shows the dialog.
                    for (int i = 0; i < grantResults.length; i++) {
                        isPermissionDenied = (
                                grantResults[i] == PackageManager.PERMISSION_GRANTED) ?
                                true : isPermissionDenied;
                    }
                    if (!isPermissionDenied) {

                        // The dialog's submit view closes the dialog and opens the app settings
                        // through AppUtils.openSettings.
                        final Dialog dialog = AppUtils.
                                createDialog(ServiceComplaintViewReport_Activity.this, true);
                        AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
                        txt_DialogTitle.setText(getResources().getString(R.string.txt_permission));
                        View view = dialog.findViewById(R.id.txt_submit);
                        view.setOnClickListener(v -> {
                            dialog.dismiss();
                            AppUtils.openSettings(ServiceComplaintViewReport_Activity.this);
                        });
                        dialog.show();
                    }
                } else {
                    // Android delivers empty result arrays when the permission request is
                    // cancelled; that case shows the exception dialog.
                    AppUtils.showExceptionDialog(ServiceComplaintViewReport_Activity.this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // super is called after the local handling, whatever the request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        // Teardown hides the keyboard, closes any progress dialog still open from a request, and
        // applies the fade transition.
        super.onDestroy();
        try{
            AppUtils.hideKeyboardOnDestroy(ServiceComplaintViewReport_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }catch (Exception e){
            AppUtils.sendExceptionMail(ServiceComplaintViewReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }

    }
}
