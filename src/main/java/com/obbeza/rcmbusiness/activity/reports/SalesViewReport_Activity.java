/*
 * Looks up sales records in one of four search modes: bill number, date range, party code or party
 * name. A radio group picks the mode, and the results are listed with the total of their bill
 * values. The checked radio position sets which input is visible, the input type of the text field
 * and the SearchType number sent to the server. Switching modes clears every entered value and any
 * listed rows. The view button, or picking a valid end date, checks the input and the network,
 * then builds an encrypted request from the current fields and sends it through WebService. The
 * static sale list is shared by the reset paths, showListView and the adapter.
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
import com.obbeza.rcmbusiness.activity.transaction.ActivityCallbacks;
import com.obbeza.rcmbusiness.activity.transaction.RemoveblocActivityListener;
import com.obbeza.rcmbusiness.adapter.SalesViewReport_Adapter;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class SalesViewReport_Activity extends BaseActivity {

    /**
     * year, month and day hold the values read from the calendar when the date dialog is built;
     * month is zero-based, as Calendar returns it.
     */
    public int year;
    public int month;
    public int day;
    public AppCompatEditText et_selectStartDate, et_selectEndDate, et_report;
    public CoordinatorLayout coordinatorLayout;
    public Calendar calendar;
    public RecyclerView listView;
    public LinearLayout layout_noData, layout_listView, layout_et, layout_byDate;
    public SwipeRefreshLayout swipeView;
    public AppCompatButton btn_refresh, btn_view;
    /**
     * Request form of the chosen start date, built in showDate as day/month/year without zero
     * padding, so day 3 of month 5 starts with 3/5/. Empty means no date is chosen, and a date
     * search is then refused.
     */
    public String selectedStartDate = "";
    public String selectedEndDate = "";
    /**
     * Tells the shared date dialog which field a picked date belongs to; each date field's click
     * listener sets it before opening dialog 999.
     */
    public Boolean isStartDate = true;
    public RadioGroup radioGroup;
    public SalesViewReport_Adapter adapter;
    /**
     * Static, so the list outlives any one instance of this screen. Every reset path clears this
     * same list before notifying the adapter, which keeps old rows from staying on screen.
     */
    public static ArrayList<DirectSellerBillSaveResult.Sale> salesReportList = new ArrayList<>();
    public LinearLayout layout_totalBillValue;
    public AppCompatTextView txt_totalBillValue;

    /**
     * Binds the views and wires the mode switch, the view and refresh buttons and the date fields.
     * An exception during setup is mailed and shown as a snackbar instead of ending the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salesviewreport_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("SalesViewReport_Activity");
            // The calendar is read once here; onCreateDialog reads it again, so the picker opens
            // on the day the screen was created.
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
            layout_totalBillValue = findViewById(R.id.layout_totalBillValue);
            txt_totalBillValue = findViewById(R.id.txt_totalBillValue);
            radioGroup = findViewById(R.id.radioGroup);
            et_report = findViewById(R.id.et_report);
            layout_et = findViewById(R.id.layout_et);
            layout_byDate = findViewById(R.id.layout_byDate);
            btn_view = findViewById(R.id.btn_view);
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
            // Runs before the radio listener is attached, so checking the first button here does
            // not trigger that listener. The adapter is still null here, so only the fields are
            // reset.
            firstTimeLoad();
            // Orientation 1 is vertical, and the list is not reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Matches the checked id against the group's children by position 0 to 3, so the
            // layout must keep the four buttons in bill no, date, party code, party name order;
            // any id that is not one of the first three is treated as party name. Each branch
            // resets both dates and the text field so values from one mode are never sent in
            // another.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                try {
                    if (group.getCheckedRadioButtonId() == group.getChildAt(0).getId()) {
                        // by bill no
                        et_selectStartDate.setText("");
                        et_selectEndDate.setText("");
                        selectedStartDate = "";
                        selectedEndDate = "";
                        et_report.setText("");
                        et_report.setHint(getResources().getString(R.string.txt_enter_bill_no));

                        layout_et.setVisibility(View.VISIBLE);
                        layout_byDate.setVisibility(View.GONE);
                        et_report.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // The adapter exists only after a first non-empty result; until then there
                        // are no rows to clear.
                        if (adapter != null) {
                            salesReportList.clear();
                            layout_totalBillValue.setVisibility(View.GONE);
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
                        // Date mode only hides the text field and leaves its input type as the
                        // previous mode set it.
                        layout_et.setVisibility(View.GONE);
                        layout_byDate.setVisibility(View.VISIBLE);
                        if (adapter != null) {
                            salesReportList.clear();
                            layout_totalBillValue.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    } else if (group.getCheckedRadioButtonId() == group.getChildAt(2).getId()) {
                        // by party code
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
                            salesReportList.clear();
                            layout_totalBillValue.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // by party name
                        et_selectStartDate.setText("");
                        et_selectEndDate.setText("");
                        selectedStartDate = "";
                        selectedEndDate = "";
                        et_report.setText("");
                        et_report.setHint(getResources().getString(R.string.txt_hint_PartyName));

                        layout_et.setVisibility(View.VISIBLE);
                        layout_byDate.setVisibility(View.GONE);
                        // Party name is the only mode that takes free text; the other text modes
                        // accept numbers only.
                        et_report.setInputType(InputType.TYPE_CLASS_TEXT);
                        if (adapter != null) {
                            salesReportList.clear();
                            layout_totalBillValue.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            /**************************************************************
             * btn_view click event
             **************************************************************/
            btn_view.setOnClickListener(v -> {
                // Dispatches by the same child positions as the radio listener; the three text
                // modes share validateIputType, while date mode checks the network and then both
                // dates.
                if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(0).getId()) {
                    // by bill no
                    validateIputType();
                } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(1).getId()) {
                    // by date
                    if (AppUtils.isNetworkAvailable(this)) {
                        // Checks both the shown text and the stored request value, so a date
                        // counts only once showDate has set both.
                        if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0 && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                            executeToGetSalesViewReportRequest();
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                        }
                    } else {
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(2).getId()) {
                    // by party code
                    validateIputType();
                } else {
                    // by party name
                    validateIputType();
                }
            });

            // Refresh returns to bill-number mode; the listener is attached by now, so checking
            // the first button also clears the list and total if another mode was active.
            btn_refresh.setOnClickListener(view -> firstTimeLoad());
            // Pull-to-refresh is handled by RemoveblocActivityListener with code 0.
            swipeView.setOnRefreshListener(new RemoveblocActivityListener(this, 0));
            et_selectStartDate.setOnClickListener(view -> {
                isStartDate = true;
                // 999 is the only id onCreateDialog answers. The legacy showDialog builds a dialog
                // once and reuses it on later calls, so the date limits are worked out only on the
                // first open.
                showDialog(999);
            });
            et_selectEndDate.setOnClickListener(view -> {
                isStartDate = false;
                showDialog(999);
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SalesViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the date picker, bounded by financial-year settings stored in the user preferences;
     * any other id gets null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        if (id == 999) {
            DatePickerDialog datePickerDialog = null;
            try {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                // The dialog is created before the limits are worked out, so the catch below can
                // still return it.
                datePickerDialog = new DatePickerDialog(this, myDateListener, year, month, day);
                // This local shadows the month field and holds the one-based month, zero-padded:
                // field value 2 becomes "3", then "03".
                String month = (this.month + 1) + "";
                if (month.length() < 2) {
                    month = 0 + month;
                }
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                SimpleDateFormat formatD = new SimpleDateFormat("dd/MM/yyyy");
                String maxDate = "";
                boolean isFYear;
                // A status of "C", in any case, caps the picker at today's date from the calendar;
                // any other status caps it at the stored year-end date.
                isFYear = AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C");

                if (isFYear) {
                    // The day is not padded, so day 5 with month "03" gives 5-03- and the year;
                    // SimpleDateFormat still reads a one-digit day against the dd pattern.
                    maxDate = this.day + "-" + month + "-" + year;
                } else {
                    // The stored year-end value is in dd/MM/yyyy form; it is rewritten as
                    // dd-MM-yyyy so both bounds go through the same pattern below.
                    Date fmtDate = formatD.parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", ""));
                    maxDate = format.format(fmtDate);
                }
                SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date fmtDate1 = formatD.parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", ""));
                // The start bound goes from string to date and back to string, then is parsed
                // again below to get its millisecond value at midnight in the default time zone.
                String minDate = format1.format(fmtDate1);
                //To set minimum date
                datePickerDialog.getDatePicker().setMinDate(format1.parse(minDate).getTime());

                //To set maximum date
                datePickerDialog.getDatePicker().setMaxDate(format1.parse(maxDate).getTime());
                return datePickerDialog;
            } catch (Exception e) {
                e.printStackTrace();
                // The dialog is still shown without date limits if they could not be applied
                return datePickerDialog;
            }
        }
        return null;
    }

    /**
     * Receives the zero-based month from the picker and passes it on one-based.
     */
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                showDate(selectedYear, selectedMonth + 1, selectedDay);
            } catch (Exception e) {
                AppUtils.sendExceptionMail(SalesViewReport_Activity.this, e, "SalesViewReport_Activity");
                AppUtils.showExceptionDialog(SalesViewReport_Activity.this);
            }
        }
    };

    /**
     * Stores a picked date as the start or end date, depending on isStartDate. An end date is
     * accepted only after a start date exists and only if it is not earlier, and a valid end date
     * starts the search at once.
     */
    private void showDate(int year, int month, int day) {
        try {
            if (isStartDate) {
                selectedStartDate = day + "/" + month + "/" + year;
                // The stored value uses slashes for the request, while the field shows the dash
                // form passed through AppUtils.getFormatDate.
                et_selectStartDate.setText(AppUtils.getFormatDate(day + "-" + month + "-" + year));
                // An end date already chosen before the new start is cleared.
                SimpleDateFormat startSdf = new SimpleDateFormat("dd/MM/yyyy");
                // Uses a strict after test, so a start equal to the chosen end keeps the end date.
                if (selectedEndDate.length() > 0 && startSdf.parse(selectedStartDate).after(startSdf.parse(selectedEndDate))) {
                    selectedEndDate = "";
                    et_selectEndDate.setText("");
                }
            } else {
                if (selectedStartDate.length() > 0) {
                    String startText = selectedStartDate;
                    String endText = day + "/" + month + "/" + year;
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strDate = sdf.parse(startText);
                    Date endDate = sdf.parse(endText);
                    // Uses a strict before test, so a one-day range whose start and end are the
                    // same day is accepted and searched.
                    if (endDate.before(strDate)) {
                        System.out.println("Date1 is before Date2");
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                    } else {
                        selectedEndDate = day + "/" + month + "/" + year;
                        et_selectEndDate.setText(AppUtils.getFormatDate(day + "-" + month + "-" + year));
                        if (AppUtils.isNetworkAvailable(this)) {
                            if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0 && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                                executeToGetSalesViewReportRequest();
                            } else {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                            }
                        } else {
                            showNoData();
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                        }
                    }
                } else {
                    // An end date picked before any start date only shows the range error, and
                    // nothing is stored.
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                }
            }
        } catch (Exception e) {
            // Parse errors and other failures here are only printed, and the fields keep whatever
            // they were set to before the throw.
            e.printStackTrace();
        }
    }

    /**
     * The home arrow hides the keyboard and closes the screen with a fade; the item still reaches
     * the superclass afterward.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int itemId = item.getItemId();
            if (itemId == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SalesViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Dismissing the progress dialog here keeps one left up by a request from staying on
        // screen after the screen is gone.
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SalesViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Resets the screen to bill-number mode with empty inputs. It is called from onCreate and from
     * the refresh button.
     */
    public final void firstTimeLoad() {
        try {
            et_selectStartDate.setText("");
            et_selectEndDate.setText("");
            selectedStartDate = "";
            selectedEndDate = "";
            et_report.setText("");
            et_report.setHint(getResources().getString(R.string.txt_enter_bill_no));

            layout_et.setVisibility(View.VISIBLE);
            layout_byDate.setVisibility(View.GONE);
            et_report.setInputType(InputType.TYPE_CLASS_NUMBER);
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
            if (adapter != null) {
                salesReportList.clear();
                layout_totalBillValue.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog before the call; this method dismisses it only when building or
     * sending the request throws.
     */
    public final void executeToGetSalesViewReportRequest() {
        try {
            AppUtils.showProgressDialog(SalesViewReport_Activity.this);
            // The reply replaces the static sale list and shows it.
            WebService.executeAPI(SalesViewReport_Activity.this, WebService.getWebServiceMethod().executeToGetSalesViewReport(createSalesViewReportRequest()), new ActivityCallbacks(SalesViewReport_Activity.this, 5));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "SalesViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * SearchType 1 to 4 follows the checked radio position. The text field value goes into
     * Bill_No, P_code and P_name alike, and both dates are always sent, empty ones included, so
     * SearchType alone tells which fields apply.
     */
    public final HashMap<String, String> createSalesViewReportRequest() {
        JSONObject object = new JSONObject();
        try {

            if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(0).getId()) {
                object.put("SearchType", "1");
            } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(1).getId()) {
                object.put("SearchType", "2");
            } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(2).getId()) {
                object.put("SearchType", "3");
            } else {
                object.put("SearchType", "4");
            }
            // Prefixing with an empty string makes every value a String in the JSON.
            object.put("Bill_No", "" + et_report.getText().toString());
            object.put("strdate", "" + selectedStartDate);
            object.put("enddate", "" + selectedEndDate);
            object.put("P_code", "" + et_report.getText().toString());
            object.put("P_name", "" + et_report.getText().toString());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "SalesViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The object is encrypted and returned even if a put above failed, in which case it holds
        // only the keys set before the failure.
        return AppUtils.getEncryptRequest(object);
    }

    /**
     * Hides the list and total and shows the empty-state layout; used for an empty result and when
     * there is no network.
     */
    public final void showNoData() {
        try {
            listView.setVisibility(View.GONE);
            layout_listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
            layout_totalBillValue.setVisibility(View.GONE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SalesViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds a new adapter over the static list each time and shows the list with its total; an
     * empty list falls through to showNoData.
     */
    public final void showListView() {
        try {
            if (salesReportList.size() > 0) {
                adapter = new SalesViewReport_Adapter(this, salesReportList);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_totalBillValue.setVisibility(View.VISIBLE);
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
                // Adds the bill values as a double and shows the sum through string concatenation,
                // so 120.5 and 79.5 show as 200.0.
                double sum = 0;
                try {
                    for (DirectSellerBillSaveResult.Sale sale : salesReportList) {
                        sum += sale.getBillValue();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                txt_totalBillValue.setText("" + sum + "");
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SalesViewReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Shared by the three text modes: an empty field gets a required-field error and focus, and no
     * request is sent. Otherwise the request goes out only when a network is available, and the
     * no-data view is shown when it is not.
     */
    public final void validateIputType() {
        try {
            if (et_report.getText().toString().isEmpty()) {
                et_report.setError(getResources().getString(R.string.error_field_required));
                et_report.requestFocus();
            } else {
                if (AppUtils.isNetworkAvailable(SalesViewReport_Activity.this)) {
                    executeToGetSalesViewReportRequest();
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
