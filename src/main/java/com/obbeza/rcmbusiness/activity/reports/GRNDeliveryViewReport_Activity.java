/*
 * Lets the user look up a GRN delivery report in one of three modes, chosen by the position of the
 * checked radio button: a GRN number, a bill number, or a date range. Switching mode resets the
 * inputs and empties the shared static result list. The view button checks the input for the
 * current mode and then calls executeToGetGRNViewReportRequest, which builds an encrypted JSON
 * request through createGRNViewReportRequest and passes the call to WebService with a
 * ReportListCallbacks. Both date fields share one picker dialog, and isStartDate tells the
 * listener which field a picked date belongs to. Picking a valid end date sends the request at
 * once, while showListView and showNoData switch between the result list and the empty state.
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

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ReportListCallbacks;
import com.obbeza.rcmbusiness.adapter.GRNViewReport_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.GRNViewReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;

public class GRNDeliveryViewReport_Activity extends BaseActivity {

    /**
     * Static, so it is shared by every instance and outlives the activity. Each mode switch clears
     * it, and showListView chooses between the list and the empty state from its size.
     */
    public static ArrayList<GRNViewReportResult.GRNView> grnViewReportList = new ArrayList<>();
    public String TAG = GRNDeliveryViewReport_Activity.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData, layout_et, layout_byDate;
    public AppCompatButton btn_refresh, btn_view;
    public SwipeRefreshLayout swipeView;
    public AppCompatEditText et_selectStartDate, et_selectEndDate, et_report;
    public RadioGroup radioGroup;
    public Calendar calendar;
    /**
     * Calendar fields from the moment onCreate ran, with month zero-based as Calendar returns it.
     * onCreateDialog reloads them from the same calendar object, so they never move past that
     * moment.
     */
    public int year, month, day;
    /**
     * Id passed to showDialog. Activity keeps the dialog built for an id, so onCreateDialog runs
     * once for it and both date fields reuse that one picker.
     */
    static final int DATE_PICKER_ID = 999;
    /**
     * The range as sent to the server, in day/month/year form with an unpadded day and month. An
     * empty string means not picked, and the date validation checks rely on that.
     */
    public String selectedStartDate = "", selectedEndDate = "";
    public GRNViewReport_Adapter adapter;
    /**
     * Set by the start or end field's click listener just before the picker opens, so
     * myDateListener knows which date to fill.
     */
    public Boolean isStartDate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grnviewreport_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(TAG);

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

            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            radioGroup = findViewById(R.id.radioGroup);
            et_report = findViewById(R.id.et_report);
            layout_et = findViewById(R.id.layout_et);
            layout_byDate = findViewById(R.id.layout_byDate);
            btn_view = findViewById(R.id.btn_view);

            // Runs before the radio listener is attached, so checking the first button here sets
            // up GRN number mode without firing that listener.
            firstTimeLoad();

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Modes are told apart by the position of the checked child in the group, not by fixed
            // ids, so reordering the buttons in the layout changes which request is built. Each
            // branch clears both dates and the text field, so values entered for one mode never
            // carry over to another.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

                try {
                    if (group.getCheckedRadioButtonId() == group.getChildAt(0)
                            .getId()) {
                        et_selectStartDate.setText("");
                        et_selectEndDate.setText("");

                        selectedStartDate = "";
                        selectedEndDate = "";
                        et_report.setText("");
                        et_report.setHint(getResources().getString(R.string.txt_enter_grn_no));
                        layout_et.setVisibility(View.VISIBLE);
                        layout_byDate.setVisibility(View.GONE);
                        // Numeric keyboard for the number modes. The view button still checks the
                        // text against a digits-only pattern.
                        et_report.setInputType(InputType.TYPE_CLASS_NUMBER);

                        // adapter stays null until showListView first builds one, so before any
                        // results there is nothing to refresh.
                        if (adapter != null) {
                            GRNDeliveryViewReport_Activity.grnViewReportList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    } else if (group.getCheckedRadioButtonId() == group.getChildAt(1)
                            .getId()) {
                        et_selectStartDate.setText("");
                        et_selectEndDate.setText("");

                        selectedStartDate = "";
                        selectedEndDate = "";
                        et_report.setText("");
                        et_report.setHint(getResources().getString(R.string.txt_enter_bill_no));
                        layout_et.setVisibility(View.VISIBLE);
                        layout_byDate.setVisibility(View.GONE);
                        et_report.setInputType(InputType.TYPE_CLASS_NUMBER);

                        if (adapter != null) {
                            GRNDeliveryViewReport_Activity.grnViewReportList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    } else if (group.getCheckedRadioButtonId() == group.getChildAt(2)
                            .getId()) {
                        et_selectStartDate.setText("");
                        et_selectEndDate.setText("");

                        selectedStartDate = "";
                        selectedEndDate = "";
                        et_report.setText("");
                        et_report.setHint("");
                        // Date mode hides the text field and shows the two date fields instead.
                        layout_et.setVisibility(View.GONE);
                        layout_byDate.setVisibility(View.VISIBLE);

                        if (adapter != null) {
                            GRNDeliveryViewReport_Activity.grnViewReportList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Checks run in the order mode, network, then input. With no network the empty state
            // is shown along with the alert, which hides any earlier list.
            btn_view.setOnClickListener(v -> {

                if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(0)
                        .getId()) {
                    if (AppUtils.isNetworkAvailable(GRNDeliveryViewReport_Activity.this)) {
                        if (et_report.getText().toString().length() > 0) {
                            // An empty text would also pass this pattern because of the star, so
                            // the length test before it is what rejects an empty entry. An entry
                            // such as 12a fails here and shows the GRN error.
                            if (et_report.getText().toString().matches("^[0-9]*$")) {
                                executeToGetGRNViewReportRequest();
                            } else {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_grn_no));
                            }
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_grn_no));
                        }
                    } else {
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(1)
                        .getId()) {
                    if (AppUtils.isNetworkAvailable(GRNDeliveryViewReport_Activity.this)) {
                        if (et_report.getText().toString().length() > 0) {
                            if (et_report.getText().toString().matches("^[0-9]*$")) {
                                executeToGetGRNViewReportRequest();
                            } else {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_warn_bill_no));
                            }
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_warn_bill_no));
                        }


                    } else {
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(2)
                        .getId()) {
                    if (AppUtils.isNetworkAvailable(GRNDeliveryViewReport_Activity.this)) {
                        // Both the field text and the stored value must be set. The stored strings
                        // are only filled by myDateListener, so text in the fields alone is not
                        // enough.
                        if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0 &&
                                et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                            executeToGetGRNViewReportRequest();
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));

                        }
                    } else {
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                }
            });


            // Refresh and swipe resend for the current mode without the view button's checks, so
            // an empty or non-numeric entry is sent as it stands.
            btn_refresh.setOnClickListener(v -> executeToGetGRNViewReportRequest());

            swipeView.setOnRefreshListener(() -> {

                // The swipe spinner is stopped at once, and the progress dialog from
                // executeToGetGRNViewReportRequest shows the wait instead.
                swipeView.setRefreshing(false);
                executeToGetGRNViewReportRequest();
            });

            et_selectStartDate.setOnClickListener(v -> {

                isStartDate = true;
                showDialog(DATE_PICKER_ID);

            });

            et_selectEndDate.setOnClickListener(v -> {

                isStartDate = false;
                showDialog(DATE_PICKER_ID);
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

    }


    /**
     * The fields depend on the checked position: SearchType 1 with Grn_No, 2 with Inv_No, or 3
     * with strdate and enddate. If no button matches, or put throws, whatever the object holds by
     * then is still encrypted and returned to the caller, which sends it.
     */
    public HashMap<String, String> createGRNViewReportRequest() {
        JSONObject jsonObject = new JSONObject();

        try {
            if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(0)
                    .getId()) {
                jsonObject.put("SearchType", "1");
                // Appending an empty string turns the Editable into its plain text.
                jsonObject.put("Grn_No", et_report.getText() + "");
            } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(1)
                    .getId()) {
                jsonObject.put("SearchType", "2");
                jsonObject.put("Inv_No", et_report.getText() + "");
            } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(2)
                    .getId()) {
                jsonObject.put("SearchType", "3");
                jsonObject.put("strdate", selectedStartDate + "");
                jsonObject.put("enddate", selectedEndDate + "");
            }
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));

        }
        // getEncryptRequest turns the JSON into the map that executeToGetGRNViewReport takes.
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Shows the progress dialog first, then builds the request and hands it to
     * WebService.executeAPI with a callback built from this activity and the value 4. If building
     * or handing it over throws, the dialog is dismissed here so it is not left open.
     */
    public void executeToGetGRNViewReportRequest() {
        try {
            AppUtils.showProgressDialog(this);
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetGRNViewReport(createGRNViewReportRequest());
            WebService.executeAPI(this, call, new ReportListCallbacks(this, 4));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Same reset as picking the first mode, plus checking that button. A failure here is only
     * printed, not reported.
     */
    public void firstTimeLoad() {
        try {
            et_selectStartDate.setText("");
            et_selectEndDate.setText("");

            selectedStartDate = "";
            selectedEndDate = "";
            et_report.setText("");
            et_report.setHint(getResources().getString(R.string.txt_enter_grn_no));
            layout_et.setVisibility(View.VISIBLE);
            layout_byDate.setVisibility(View.GONE);
            et_report.setInputType(InputType.TYPE_CLASS_NUMBER);
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);

            if (adapter != null) {
                GRNDeliveryViewReport_Activity.grnViewReportList.clear();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the keyboard and dismisses a progress dialog a request may have left open before the
     * activity goes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            AppUtils.hideKeyboardOnDestroy(this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * A new adapter replaces the old one on every call, and only when the shared list has entries.
     * An empty list falls through to showNoData.
     */
    public void showListView() {
        try {
            if (grnViewReportList.size() > 0) {
                adapter = new GRNViewReport_Adapter(this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Hides both the list container and the list itself and shows the empty-state layout.
     * showListView reverses all three.
     */
    public void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Handles the toolbar back arrow by hiding the keyboard and finishing with a fade. The item is
     * still passed to the superclass afterwards, as any other item is.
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
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

        return super.onOptionsItemSelected(item);
    }

    // Puts the picked date into the start or end date field; a valid end date triggers the report request
    public DatePickerDialog.OnDateSetListener myDateListener = new
            DatePickerDialog.OnDateSetListener() {

                // pickedMonth is zero-based, so one is added before the date is stored or shown.
                @Override
                public void onDateSet(DatePicker picker,
                                      int pickedYear, int pickedMonth, int pickedDay) {

                    try {

                        if (isStartDate) {
                            int monthNumber = pickedMonth + 1;
                            // With the fifth day of month index 0 picked, monthNumber is 1 and the
                            // stored start is 5/1 followed by the year. The field shows the same
                            // date, passed as day-month-year through AppUtils.getFormatDate.
                            selectedStartDate = pickedDay + "/" + monthNumber + "/" + pickedYear;
                            et_selectStartDate.setText(AppUtils.getFormatDate(pickedDay + "-" + monthNumber + "-" + pickedYear));
                            // A new start later than the stored end clears the end date, so the
                            // range never runs backwards. An equal date is kept because before is
                            // strict.
                            if (selectedEndDate.length() > 0 && new SimpleDateFormat("dd/MM/yyyy").parse(selectedEndDate).before(new SimpleDateFormat("dd/MM/yyyy").parse(selectedStartDate))) {
                                selectedEndDate = "";
                                et_selectEndDate.setText("");
                            }
                        } else {

                            // An end date is only accepted once a start date is set. Otherwise the
                            // range error is shown and nothing is stored.
                            if (selectedStartDate.length() > 0) {
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                Date dateCompare = sdf.parse(selectedStartDate);
                                String dateCompareTo = pickedDay + "/" + (pickedMonth + 1) + "/" + pickedYear;
                                Date date2 = sdf.parse(dateCompareTo);
                                // An end before the start is rejected without being stored, so any
                                // earlier end date stays in place. The same day as the start is
                                // allowed.
                                if (date2.before(dateCompare)) {
                                    System.out.println("Date1 is before Date2");
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));

                                } else {
                                    int monthNumber = pickedMonth + 1;
                                    selectedEndDate = pickedDay + "/" + monthNumber + "/" + pickedYear;
                                    et_selectEndDate.setText(AppUtils.getFormatDate(pickedDay + "-" + monthNumber + "-" + pickedYear));

                                    // A valid end date sends the request straight away, with the
                                    // same network and field checks as the view button's date
                                    // mode.
                                    if (AppUtils.isNetworkAvailable(GRNDeliveryViewReport_Activity.this)) {
                                        if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0 &&
                                                et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                                            executeToGetGRNViewReportRequest();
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
                        // Any exception, including a ParseException from the date comparisons, is
                        // only printed here.
                        e.printStackTrace();
                    }
                }
            };

    /**
     * Builds the one date picker used by both fields. It opens on the calendar date from onCreate
     * and is limited to a range read from the stored user info.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        DatePickerDialog dwd = null;
        try {
            if (id == DATE_PICKER_ID) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                dwd = new DatePickerDialog(this, myDateListener,
                        year, month, day);

                // This local String hides the month field, so the field is reached through
                // this.month. The zero-based month is made one-based and padded to two digits, so
                // index 2 becomes 03, while the day stays unpadded.
                String month = (this.month + 1) + "";
                if (month.length() < 2) {
                    month = "0" + month;
                }
                String value = "";
                // An open financial year ends today, a closed one at its stored end date
                if (AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C")) {
                    // When the status string equals C, ignoring case, the upper limit is the
                    // calendar date from onCreate. Any other value, including a missing one, reads
                    // User_Puc_FyearEDate instead.
                    value = day + "-" + month + "-" + year;
                } else {
                    SimpleDateFormat spf = new SimpleDateFormat("dd-MM-yyyy");
                    SimpleDateFormat spf1 = new SimpleDateFormat("dd/MM/yyyy");
                    // Stored dates are kept as day/month/year and are rewritten with dashes, so
                    // both limits go through the same dd-MM-yyyy parser below. An empty or
                    // malformed stored value throws here, and the picker is then returned without
                    // limits.
                    Date newDate = spf1.parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", ""));
                    Objects.requireNonNull(newDate);
                    value = spf.format(newDate);
                }

                SimpleDateFormat ft = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                SimpleDateFormat ft1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                // The lower limit comes from User_Puc_FyearSDate and takes the same round trip
                // from slashes to dashes.
                Date newDate = sdf1.parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", ""));
                Objects.requireNonNull(newDate);
                String valueMin = ft1.format(newDate);

                Date endDate = ft.parse(value);
                Objects.requireNonNull(endDate);
                Date startDate = ft.parse(valueMin);
                Objects.requireNonNull(startDate);

                // The limits are only set here. Because the activity keeps this dialog after its
                // first showDialog, they stay as first computed for as long as the dialog is kept.
                dwd.getDatePicker().setMinDate(startDate.getTime());
                dwd.getDatePicker().setMaxDate(endDate.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Null only for an id other than DATE_PICKER_ID or if the constructor itself throws.
        // Otherwise the dialog is returned even when setting its limits failed.
        return dwd;
    }


}
