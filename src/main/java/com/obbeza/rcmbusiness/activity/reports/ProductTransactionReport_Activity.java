/*
 * Shows a product transaction report for a user-chosen transaction type and date range. A radio
 * group selects one of four types, and two date fields open a single date picker that is bounded
 * by the stored financial-year dates. Once a valid end date is picked and the network is up, the
 * activity sends an encrypted request and hands the response to ActivityCallbackDispatcher with
 * code 5. Results live in the static transList, which showListView and showNoData turn into
 * visible list or empty-state layouts. Changing the type, swiping or tapping refresh clears both
 * dates and the list, so dates must be picked again.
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
import com.google.gson.JsonObject;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.ActivityCallbackDispatcher;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.ProductTransactionReport_Adapter;
import com.obbeza.rcmbusiness.pojo.ProductTransactionReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class ProductTransactionReport_Activity extends BaseActivity {
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    /**
     * Static, so one list is shared by every instance of this activity and outlives each one; the
     * adapter is built from the activity alone, with no list passed in.
     */
    public static ArrayList<ProductTransactionReportResult.Transaction> transList = new ArrayList<>();
    public ProductTransactionReport_Adapter adapter;
    public SwipeRefreshLayout swipeView;
    public RadioGroup radioGroup;
    public AppCompatButton btn_refresh;
    public AppCompatEditText et_selectStartDate, et_selectEndDate;
    /**
     * Key passed to showDialog and checked in onCreateDialog; the number only has to match between
     * those two calls.
     */
    private static final int DATE_DIALOG_ID = 999;
    /**
     * Filled from calendar in onCreate and again in onCreateDialog, where they become the picker's
     * starting date.
     */
    public int year, day, month;
    /**
     * Captured once in onCreate and never advanced, so the picker's default date and the "C"
     * maximum are the day the screen was opened.
     */
    public Calendar calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.producttransactionreport_activity);
        try {
            // Resizes the window when the keyboard shows, so the date fields and list stay
            // reachable.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            //Toolbar
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("ProductTransactionReport_Activity");
            // Current Date
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            // Initialization
            radioGroup = findViewById(R.id.radioGroup);
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
            et_selectStartDate = findViewById(R.id.et_selectStartDate);
            et_selectEndDate = findViewById(R.id.et_selectEndDate);
            LinearLayoutManager manager = new LinearLayoutManager(ProductTransactionReport_Activity.this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(manager);
            listView.setItemAnimator(new DefaultItemAnimator());

            //################# Swipe Refresh Layout ####################
            swipeView.setOnRefreshListener(() -> {
                firstTimeLoad();
                // firstTimeLoad makes no network call, so the spinner is stopped at once.
                swipeView.setRefreshing(false);
            });

            //################# Refresh click ####################
            btn_refresh.setOnClickListener(v -> firstTimeLoad());

            // Runs before the radio listener is attached below, so this first reset does not also
            // fire that listener.
            firstTimeLoad();

            // Each of the four branches does the same reset: both date fields and strings are
            // emptied and, once an adapter exists, the list is cleared. Switching type therefore
            // always requires a fresh start and end date before a new request is made.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                try{
                    if(group.getCheckedRadioButtonId()== group.getChildAt(0).getId()){
                        et_selectStartDate.setText("");
                        et_selectEndDate.setText("");
                        selectedStartDate = "";
                        selectedEndDate = "";
                        if (adapter != null) {
                            transList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }else if(group.getCheckedRadioButtonId()== group.getChildAt(1).getId()){
                        et_selectStartDate.setText("");
                        et_selectEndDate.setText("");
                        selectedStartDate = "";
                        selectedEndDate = "";
                        if (adapter != null) {
                            transList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }else if(group.getCheckedRadioButtonId()== group.getChildAt(2).getId()){
                        et_selectStartDate.setText("");
                        et_selectEndDate.setText("");
                        selectedStartDate = "";
                        selectedEndDate = "";
                        if (adapter != null) {
                            transList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        et_selectStartDate.setText("");
                        et_selectEndDate.setText("");
                        selectedStartDate = "";
                        selectedEndDate = "";
                        if (adapter != null) {
                            transList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            });

            et_selectStartDate.setOnClickListener(v -> {
                // isStartDate tells myDateListener which field the shared picker is filling, so it
                // must be set before the dialog is shown.
                isStartDate = true;
                showDialog(DATE_DIALOG_ID);
            });

            et_selectEndDate.setOnClickListener(v -> {
                isStartDate = false;
                showDialog(DATE_DIALOG_ID);
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ProductTransactionReport_Activity.this, e, "ProductTransactionReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, this.getResources().getString(R.string.txt_exception));
        }

    }

    @Override
    public Dialog onCreateDialog(int id) {
        try {
            if (id == DATE_DIALOG_ID) {
                // set date picker as current date
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                // Activity-managed dialogs are normally created once per id and then reused, so
                // these bounds and the starting date are computed only on first use.
                DatePickerDialog dialog =  new DatePickerDialog(this, myDateListener, year, month, day);
                try{
                    // Picker months are zero-based, so index 2 becomes "3" and is padded to "03".
                    String mon = month+1+"";
                    if (mon.length() < 2) {
                        mon = "0" + mon;
                    }
                    String max_date ="";
                    // Status "C" caps the picker at today, built as day-MM-yyyy, for example
                    // "5-03-yyyy". Any other status caps it at the stored financial-year end date.
                    if (AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C")) {
                        max_date = day + "-" + mon + "-" + year;
                    } else {
                        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
                        // The stored date is expected as dd/MM/yyyy and is rewritten as
                        // dd-MM-yyyy, the same pattern later used to parse max_date.
                        Date max_date1 = new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", ""));
                        max_date = myFormat.format(max_date1);
                    }


                    SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    // The minimum is the stored financial-year start date, converted to dd-MM-yyyy
                    // and parsed back to get milliseconds for setMinDate.
                    Date min_date1 = new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", ""));
                    String min_date = myFormat.format(min_date1);
                    Date date = myFormat.parse(min_date);
                    dialog.getDatePicker().setMinDate(date.getTime());

                    Date date1 = myFormat.parse(max_date);
                    dialog.getDatePicker().setMaxDate(date1.getTime());

                }catch (Exception e){
                    e.printStackTrace();
                }
                return dialog;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for any other id, or if building the dialog throws before it is returned.
        return null;
    }

    /**
     * Dates kept as d/M/yyyy without zero padding and sent as-is in the request. An empty string
     * means the date has not been chosen.
     */
    public String selectedStartDate = "",selectedEndDate = "";
    public Boolean isStartDate = true;
    public DatePickerDialog.OnDateSetListener myDateListener = (picker, pickedYear, pickedMonth, pickedDay) -> {
        try {
            // picker months are zero-based
            int mon = pickedMonth + 1;
            if (isStartDate) {
                // For example, day 5 with month index 2 is stored as "5/3/yyyy", while the field
                // shows AppUtils.getFormatDate applied to "5-3-yyyy".
                selectedStartDate = "" + pickedDay + "/" + mon + "/" + pickedYear;
                et_selectStartDate.setText(AppUtils.getFormatDate(pickedDay + "-" + mon + "-" + pickedYear));
            } else if(selectedStartDate.length() > 0){
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                Date date1 = sdf1.parse(selectedStartDate);
                Date date2 = sdf1.parse(pickedDay + "/" + mon + "/" + pickedYear);
                // Equal dates are not "before" each other, so a one-day range is allowed. An
                // earlier end date is rejected and selectedEndDate keeps its previous value.
                if (date2.before(date1)) {
                    System.out.println("Date1 is before Date2");

                    AppUtils.showAlertSnakeMessage(coordinatorLayout, this.getResources().getString(R.string.txt_error_daterange));

                }else {
                    selectedEndDate = "" + pickedDay + "/" + mon + "/" + pickedYear;
                    et_selectEndDate.setText(AppUtils.getFormatDate(pickedDay + "-" + mon + "-" + pickedYear));
                    if (AppUtils.isNetworkAvailable(ProductTransactionReport_Activity.this)) {
                        // Both the visible text and the stored strings must be non-empty before
                        // the request is sent.
                        if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0 &&
                                et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                            executeToGetProductTransactionReportRequest();
                        }else{
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, this.getResources().getString(R.string.txt_error_daterange));

                        }
                    } else {
                        // Without a network the list is hidden and an alert is shown; the chosen
                        // dates stay in place.
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, this.getResources().getString(R.string.txt_networkAlert));
                    }
                }
            }else{
                AppUtils.showAlertSnakeMessage(coordinatorLayout, this.getResources().getString(R.string.txt_error_daterange));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                // Handles the toolbar's back arrow. The item is still passed to super afterwards.
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ProductTransactionReport_Activity.this, e, "ProductTransactionReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, this.getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Dismisses any progress dialog still showing from a pending request, so it does not
            // outlive this activity's window.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ProductTransactionReport_Activity.this, e, "ProductTransactionReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, this.getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Resets the screen to the first radio type with no dates and an empty list. It is used on
     * launch, on swipe and on refresh.
     */
    public final void firstTimeLoad(){
        try {
            // Radio button true
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
            et_selectStartDate.setText("");
            et_selectEndDate.setText("");
            selectedStartDate  = "";
            selectedEndDate  = "";
            // adapter stays null until showListView has run with data, so on first launch there is
            // nothing to clear or notify.
            if (adapter != null) {
                transList.clear();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
           e.printStackTrace();
        }

    }

    public final HashMap<String, String> createProductTransactionReportRequest() {
        // Request body
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("strdate", ""+selectedStartDate);
            jobj.put("enddate", ""+selectedEndDate);
            // Type is chosen by the checked button's position: child 0 gives "sa", 1 gives "sr", 2
            // gives "pu", and anything else, including no selection, gives "pr".
            if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(0).getId()) {
                jobj.put("Type", ""+"sa");
            } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(1).getId()) {
                jobj.put("Type", ""+"sr");
            } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(2).getId()) {
                jobj.put("Type", ""+"pu");
            } else {
                jobj.put("Type", ""+"pr");
            }
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(ProductTransactionReport_Activity.this, e, "ProductTransactionReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, this.getResources().getString(R.string.txt_exception));
        }
        // Still returns an encrypted request if building the body fails, carrying whichever fields
        // were set before the failure.
        return AppUtils.getEncryptRequest(jobj);
    }

    public final void executeToGetProductTransactionReportRequest() {
        try {
            // The progress dialog opens before the call. This callback only stops the swipe
            // spinner and passes the response on, and the catch below closes the dialog only if
            // starting the call throws.
            AppUtils.showProgressDialog(ProductTransactionReport_Activity.this);
            WebService.executeAPI(ProductTransactionReport_Activity.this, WebService.getWebServiceMethod().executeToGetProductTransactionReport(createProductTransactionReportRequest()), response -> {
                // Used to hide refresh dialog
                swipeView.setRefreshing(false);
                // Code 5 is the value this screen passes to the dispatcher along with the
                // response.
                new ActivityCallbackDispatcher(ProductTransactionReport_Activity.this, 5).getSuccessAPIResponse(response);
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(ProductTransactionReport_Activity.this, e, "ProductTransactionReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, this.getResources().getString(R.string.txt_exception));
        }
    }

    // Shows the transaction list
    public final void showListView() {
        try {
            // Show list view
            if (transList.size() > 0) {
                adapter = new ProductTransactionReport_Adapter(ProductTransactionReport_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ProductTransactionReport_Activity.this, e, "ProductTransactionReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, this.getResources().getString(R.string.txt_exception));
        }
    }

    // Shows the no data layout
    public final void showNoData() {
        try {
            // Hides both the outer list layout and the RecyclerView itself, mirroring the three
            // views showListView makes visible.
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ProductTransactionReport_Activity.this, e, "ProductTransactionReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, this.getResources().getString(R.string.txt_exception));
        }
    }

}
