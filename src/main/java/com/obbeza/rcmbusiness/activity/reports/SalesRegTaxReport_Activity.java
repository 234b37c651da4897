/*
 * Lets the user pick a start and end date, then requests the sales-register tax report for that
 * range from the web service. Both date fields open the same managed dialog with id 999, and the
 * isStartDate flag tells the shared listener which date was picked. The picker is limited to the
 * financial year held in the user-info preferences. Choosing a valid end date, with a start date
 * set and the network up, sends the request at once; the refresh button sends it again with the
 * same dates. Results are read through the static billList, which showListView and the details
 * screen both use.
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
import com.obbeza.rcmbusiness.activity.transaction.RemoveblocActivityListener;
import com.obbeza.rcmbusiness.adapter.SalesRegTaxReport_Adapter;
import com.obbeza.rcmbusiness.pojo.SalesRegTaxReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.RecycleViewDividerDecoration;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The report list screen. Its static billList is indexed by position in
 * SalesRegTaxReportDetails_Activity.
 */
public class SalesRegTaxReport_Activity extends BaseActivity {

    //region get report

    public AppCompatEditText et_selectStartDate, et_selectEndDate;

    /**
     * Captured once in onCreate and never moved forward. The dialog therefore always starts at,
     * and in the current year is capped at, the date the screen was created.
     */
    public Calendar calendar;
    /**
     * month is zero-based, following Calendar.MONTH.
     */
    public int year, month, day;

    /**
     * Held as day/month/year with no zero padding, for example "5/3/" followed by the year, as
     * built in onDateSet. An empty string means the date has not been chosen, and the refresh and
     * end-date checks test for that.
     */
    public String selectedStartDate = "", selectedEndDate = "";
    /**
     * Set by whichever date field was tapped, just before the shared dialog opens; onDateSet reads
     * it to decide which date to store.
     */
    public Boolean isStartDate = true;

    /**
     * Create json object and parses it to get the request parameter
     *
     * @return HashMap<String, String>
     */
    public final HashMap<String, String> createSalesRegTaxReportRequest() {
        // The request body carries both dates in the unpadded day/month/year form in which they
        // are stored.
        JSONObject _jsonObject = new JSONObject();
        try {
            _jsonObject.put("strdate", this.selectedStartDate);
            _jsonObject.put("enddate", this.selectedEndDate);
        } catch (Exception _e) {
            // If a put fails, the partly filled object still falls through to encryption below.
            AppUtils.dismissProgressDialog();
            //exception handling
            AppUtils.sendExceptionMail(this, _e,"SalesRegTaxReport_Activity");
            //exception dialog
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));

        }
        // Whatever the JSON object holds, even when empty after a failure, is passed to AppUtils
        // for encryption into the request map.
        return AppUtils.getEncryptRequest(_jsonObject);
    }

    /**
     * This API call is used to get SalesRegTaxReport details
     */
    public final void executeToGetSalesRegTaxReportRequest() {
        // The progress dialog is dismissed when the reply arrives, and also in the outer catch if
        // building the call throws.
        try {
            // The spinner is shown before the request map is built. The call is given a
            // RemoveblocActivityListener built from this activity and the value 3.
            AppUtils.showProgressDialog(this);
            //To execute the given Interface service
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetSalesRegTaxReport(createSalesRegTaxReportRequest()), new RemoveblocActivityListener(this, 3));

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            //exception handling
            AppUtils.sendExceptionMail(this, e,"SalesRegTaxReport_Activity");
            //exception dialog
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));

        }

    }
    //endregion

    /*****************************************************************
     * Variables
     *****************************************************************/

    // region View Variables

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_listHeader, layout_noData;
    public SalesRegTaxReport_Adapter adapter;
    /**
     * Static so the details screen can read a bill by position without a copy being passed along.
     * showListView chooses between the rows and the no-data panel from its size.
     */
    public static ArrayList<SalesRegTaxReportResult.Bill> billList = new ArrayList<>();
    public SwipeRefreshLayout swipeView;

    public AppCompatButton btn_refresh;
    //endregion

    /*****************************************************************
     * state methods
     *****************************************************************/
    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        // The layout is set before the try block so that the views bound below exist.
        setContentView(R.layout.salesregtaxreport_activity);
        try {

            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));


            AppUtils.setActionbarTitle(this.getSupportActionBar(), this);

            //To send Firebase Analytics event
            AppUtils.sendFirebaseEvent("SalesRegTaxReport_Activity");


            //region For Getting Current Date Variables
            this.calendar = Calendar.getInstance();
            // These values are overwritten from the same calendar in onCreateDialog before the
            // picker is built.
            this.year = calendar.get(Calendar.YEAR);
            this.month = calendar.get(Calendar.MONTH);
            this.day = calendar.get(Calendar.DAY_OF_MONTH);
            //endregion

            //region Set the resource id's of all the controls based on respective views
            this.coordinatorLayout = (CoordinatorLayout) this.findViewById(R.id.coordinatorLayout);
            this.listView = (RecyclerView) this.findViewById(R.id.listView);
            this.layout_listView = (LinearLayout) this.findViewById(R.id.layout_listView);
            this.layout_listHeader = (LinearLayout) this.findViewById(R.id.layout_listHeader);
            this.layout_noData = (LinearLayout) this.findViewById(R.id.layout_noData);
            this.btn_refresh = (AppCompatButton) this.findViewById(R.id.btn_refresh);
            this.et_selectStartDate = (AppCompatEditText) this.findViewById(R.id.et_selectStartDate);
            this.et_selectEndDate = (AppCompatEditText) this.findViewById(R.id.et_selectEndDate);
            //endregion


            this.swipeView = (SwipeRefreshLayout) this.findViewById(R.id.swipe);
            // A single colour repeated four times keeps the refresh spinner one colour.
            this.swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            //region Initiated recycleview layout manager and animator
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            this.listView.setLayoutManager(mLayoutManager);
            this.listView.setItemAnimator(new DefaultItemAnimator());
            // Adds row dividers; the details screen's list has none.
            this.listView.addItemDecoration(new RecycleViewDividerDecoration(this));
            //endregion

            this.swipeView.setOnRefreshListener(() -> {
                //stop the refresh indicator
                    swipeView.setRefreshing(false);
            });



            this.btn_refresh.setOnClickListener(view -> {
                try {

                    // Network is checked first, so the date-range message only appears when a
                    // connection exists.
                    if (AppUtils.isNetworkAvailable(this)) {

                        // Both the visible text and the stored value are required. Tapping the
                        // start field clears its text but keeps selectedStartDate, so cancelling
                        // that dialog leaves text empty and value set, and this check then blocks
                        // the request.
                        if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0 && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                            //Call getSalesRegTaxReport based on given parameter
                            executeToGetSalesRegTaxReportRequest();
                        } else {
                            //show date range error
                            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                    getResources().getString(R.string.txt_error_daterange));
                        }
                    } else {
                        //show error no internet
                        AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                getResources().getString(R.string.txt_networkAlert));
                    }

                } catch (Exception e) {
                    //exception handling
                    AppUtils.sendExceptionMail(this, e, "SalesRegTaxReport_Activity");
                    // exception dialog
                    AppUtils.showAlertSnakeMessage(coordinatorLayout,
                            getResources().getString(R.string.txt_exception));
                }
            });

            // Unlike the end field, this field does not check the network before opening the
            // picker.
            this.et_selectStartDate.setOnClickListener(v -> {

                this.isStartDate = true;

                // Only the text is cleared. The stored start date stays until a new one is picked.
                if (et_selectStartDate.getText().length() > 0) {
                    et_selectStartDate.setText("");
                }


                // Managed dialogs are created by onCreateDialog only the first time. Later calls
                // reuse that dialog, so its bounds and initial date are fixed after the first
                // opening.
                showDialog(999);
            });


            // Without a network, the list parts are hidden but the no-data panel is not shown.
            this.et_selectEndDate.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(this)) {

                    this.isStartDate = false;

                    // Both text and stored value are cleared, so an end date cancelled here must
                    // be picked again before refresh works.
                    if (et_selectEndDate.getText().length() > 0) {
                        et_selectEndDate.setText("");
                        selectedEndDate = "";
                    }


                    showDialog(999);
                } else {
                    //show error no internet
                    AppUtils.showAlertSnakeMessage(coordinatorLayout,
                            getResources().getString(R.string.txt_networkAlert));
                    //To hide list header
                    this.layout_listHeader.setVisibility(View.GONE);
                    // To hide layout_listView
                    this.layout_listView.setVisibility(View.GONE);
                    // To hide listView
                    this.listView.setVisibility(View.GONE);

                }
            });

        } catch (Exception _e) {
            //exception handling
            AppUtils.sendExceptionMail(this, _e,"SalesRegTaxReport_Activity");
            //exception dialog
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {

        // Only the shared date-picker id is handled. Any other id, or a failure outside the inner
        // try, returns null.
        if (id == 999) {
            try {

                // Reset from the calendar taken in onCreate, so the picker opens on that day.
                this.year = calendar.get(Calendar.YEAR);
                this.month = calendar.get(Calendar.MONTH);
                this.day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(this,
                        myDateListener, year, month, day);

                try {
                    // Builds a two-digit month for the upper limit. Zero-based month 2 becomes
                    // "3", then "03".
                    String strEndtDate = "" + (month + 1);
                    if (strEndtDate.length() < 2) {
                        strEndtDate = "0" + strEndtDate;
                    }
                    // A financial-year status of "C" in user info counts as the current year, and
                    // the picker is capped at today. Any other status caps it at the stored
                    // year-end date.
                    boolean isCurrentFinancalyear = AppController.getSpUserInfo().getString("User_Puc_FyearStatus","").equalsIgnoreCase("C");

                    String strEndDate;

                    if(isCurrentFinancalyear) {
                         // The day is not padded. SimpleDateFormat still reads a single digit for
                         // dd, so "5-03-" plus the year parses.
                         strEndDate = day + "-" + strEndtDate + "-" + year;
                    }else {
                        //set sp financial year end date
                        SimpleDateFormat input2 = new SimpleDateFormat("dd/MM/yyyy");
                        SimpleDateFormat output2 = new SimpleDateFormat("dd-MM-yyyy");
                        // The stored date must be in dd/MM/yyyy form. An empty or missing
                        // preference throws ParseException, which skips both limits.
                        Date oneWayTripDate2 = input2.parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate",""));                 // parse input
                        strEndDate = output2.format(oneWayTripDate2);    // format output
                    }

                    //set sp financial year start date
                    SimpleDateFormat input = new SimpleDateFormat("dd/MM/yyyy");
                    SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    // The financial-year start in dd/MM/yyyy form becomes the lower limit.
                    Date oneWayTripDate = input.parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate",""));                 // parse input
                    String strStartDate = output.format(oneWayTripDate);    // format output

                    Date startdt = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(strStartDate);
                    // Limits are given in epoch milliseconds. The minimum is set before the
                    // maximum, so a failure at the end-date parse leaves only the minimum.
                    mDatePicker.getDatePicker().setMinDate(startdt.getTime());
                    Date enddt = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(strEndDate);
                    mDatePicker.getDatePicker().setMaxDate(enddt.getTime());

                } catch (Exception e) {
                    // Limit failures are only printed, and the picker is still returned without
                    // the missing bounds.
                    e.printStackTrace();
                }

                return mDatePicker;
            } catch (Exception _e) {
                _e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Listener reference to get the selected date
     */
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                try {

                    // DatePicker months are zero-based, so 1 is added before building the strings.
                    selectedMonth = selectedMonth + 1;

                    if (isStartDate) {
                        // Stored as day/month/year for requests and comparisons. The field shows
                        // AppUtils' formatting of the dashed form.
                        selectedStartDate = (selectedDay + "/" + selectedMonth + "/" + selectedYear);

                        et_selectStartDate.setText(AppUtils.getFormatDate(selectedDay + "-" + selectedMonth + "-" + selectedYear));

                        // A stored end date earlier than the new start is cleared, so a new end
                        // date must be chosen.
                        if (selectedEndDate.length() > 0) {
                            SimpleDateFormat sdfStart = new SimpleDateFormat("dd/MM/yyyy");
                            // before is strict, so an end date on the same day as the new start is
                            // kept.
                            if (sdfStart.parse(selectedEndDate).before(sdfStart.parse(selectedStartDate))) {
                                selectedEndDate = "";
                                et_selectEndDate.setText("");
                            }
                        }

                    } else {

                        // An end date can only be accepted after a start date has been stored.
                        if (selectedStartDate.length() > 0) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            Date strSDate = sdf.parse(selectedStartDate);//starting date
                            Date d1 = sdf.parse(selectedDay + "/" + selectedMonth + "/" + selectedYear);

                            // Same-day ranges pass, because only a strictly earlier end is
                            // rejected. A rejected end leaves the previous end date as it was.
                            if (d1.before(strSDate)) {
                                System.out.println("Date1 is before Date2");
                                //show alert
                                AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                        getResources().getString(R.string.txt_error_daterange));
                            } else {
                                // Stored only after it passes the range check, so selectedEndDate
                                // is never before selectedStartDate.
                                selectedEndDate = (selectedDay + "/" + selectedMonth + "/" + selectedYear);

                                et_selectEndDate.setText(AppUtils.getFormatDate(selectedDay + "-" + selectedMonth + "-" + selectedYear));

                                // Choosing a valid end date requests the report at once, with no
                                // button press.
                                if (AppUtils.isNetworkAvailable(SalesRegTaxReport_Activity.this)) {

                                    // This repeats the button's check. It still matters because
                                    // the start text may have been cleared by tapping the start
                                    // field and cancelling.
                                    if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0 && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                                        //Call getSalesRegTaxReport based on given parameter
                                        executeToGetSalesRegTaxReportRequest();
                                    } else {
                                        //show date range error
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                                getResources().getString(R.string.txt_error_daterange));
                                    }
                                } else {

                                    // With no network, the no-data panel replaces any list from an
                                    // earlier request.
                                    showNoData();


                                    //show error no internet
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                            getResources().getString(R.string.txt_networkAlert));
                                }

                            }

                        } else {
                            // Picking an end date first shows the date-range error and stores
                            // nothing.
                            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                    getResources().getString(R.string.txt_error_daterange));

                        }
                    }



                } catch (Exception e) {
                    // Date parse failures end here and are only printed. The user sees no message,
                    // and the outer catch below is not reached for them.
                    e.printStackTrace();
                }

            } catch (Exception e) {
                // Reports any error outside the inner block and shows the app's exception dialog
                // instead of a snackbar.
                AppUtils.sendExceptionMail(SalesRegTaxReport_Activity.this, e, "SalesRegTaxReport_Activity");
                AppUtils.showExceptionDialog(SalesRegTaxReport_Activity.this);
            }

        }

    };

    @Override
    public void onDestroy() {
        // super runs first. Then the keyboard is hidden, a progress dialog still showing from an
        // unfinished request is dismissed and the fade transition is set.
        super.onDestroy();
        try {
            //hide keyboard on destroy
            AppUtils.hideKeyboardOnDestroy(this);

            //dismiss progressBar
            AppUtils.dismissProgressDialog();

            //animations
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception _e) {
            //exception handling
            AppUtils.sendExceptionMail(this, _e,"SalesRegTaxReport_Activity");
            //exception dialog
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only home is handled here; every item also falls through to the superclass result.
            if (item.getItemId() == android.R.id.home) {
                //hide keyboard on back pressed
                AppUtils.hideKeyboardOnDestroy(this);
                // finish comes before overridePendingTransition so the fade applies to this screen
                // closing.
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

        } catch (Exception _e) {
            //exception handling
            AppUtils.sendExceptionMail(this, _e,"SalesRegTaxReport_Activity");
            //exception dialog
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows the report rows when the static billList has any, otherwise the no-data panel.
     */
    public final void showListView() {
        try {
            if (billList.size() > 0) {
                //Set SalesRegTaxReportAdapter to set the SalesRegTaxReport_Activity to listview
                this.adapter = new SalesRegTaxReport_Adapter(this);
                this.listView.setAdapter(this.adapter);
                this.adapter.notifyDataSetChanged();
                layout_listHeader.setVisibility(View.VISIBLE);
                this.layout_listView.setVisibility(View.VISIBLE);
                this.listView.setVisibility(View.VISIBLE);
                this.layout_noData.setVisibility(View.GONE);
            } else {
                // The same panel switch is used for the no-network case in onDateSet.
                showNoData();
            }
        } catch (Exception _e) {
            //exception handling
            AppUtils.sendExceptionMail(this, _e,"SalesRegTaxReport_Activity");
            //exception dialog
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Hides the header, list container and list, and shows only the no-data panel. Used for an
     * empty result and when the network is missing after an end date is picked.
     */
    public final void showNoData() {
        try {

            this.layout_listHeader.setVisibility(View.GONE);
            this.layout_listView.setVisibility(View.GONE);
            this.listView.setVisibility(View.GONE);
            this.layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception _e) {
            //exception handling
            AppUtils.sendExceptionMail(this, _e,"SalesRegTaxReport_Activity");
            //exception dialog
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }



}
