/*
 * Shows a date-range report of registered dealer sales: the user picks a start and an end date,
 * and a valid pair is sent to the web service. The returned rows fill a RecyclerView, or a no-data
 * panel when none come back. Both date fields open one date picker limited to the user's financial
 * year, and isStartDate, set just before the picker opens, tells myDateListener which field to
 * fill. Choosing a valid end date fetches at once, while the refresh button and swipe-to-refresh
 * fetch again for the chosen range. Responses are parsed with Gson into the static
 * registeredDealerSaleList, and then showRegisteredDealerSaleListView switches the views.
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

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.RegisteredDealerSaleReport_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.RegisteredDealerSaleReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;

public class RegisteredDealerSaleReport_Activity extends BaseActivity{

    /**
     * Parts of the current date taken from calendar; onCreateDialog reads them again and uses them
     * as the picker's starting day and, in a current financial year, as its last allowed day.
     */
    public int year,month, day;
    public RecyclerView listView;
    public SwipeRefreshLayout swipeView;
    public Calendar calendar;
    public LinearLayout layout_listView,layout_noData;
    public AppCompatButton btn_refresh;
    public AppCompatEditText et_selectStartDate, et_selectEndDate;
    public CoordinatorLayout coordinatorLayout;
    public RegisteredDealerSaleReport_Adapter registeredDealerSaleReportsAdapter;
    /**
     * Chosen dates in day/month/year form without zero padding, sent as-is in the request; for
     * example day 5 of month index 0 is stored as "5/1/" plus the year. An empty string means not
     * chosen yet.
     */
    public String selectedStartDate="", selectedEndDate="";
    /**
     * True when the start-date field opened the picker, false for the end-date field; it must be
     * set before showDialog because the same picker serves both fields.
     */
    public Boolean isStartDate=true;

    /**
     * Held by the class rather than by an instance; each response replaces it with a new list
     * before filling it, so rows from an earlier range are not kept.
     */
    public static ArrayList<RegisteredDealerSaleReportResult.RegisteredDealerSale> registeredDealerSaleList=new ArrayList<>();

    /**
     * Binds the views and wires the listeners; no request is sent here because no date range is
     * chosen yet. Any failure during setup is mailed through AppUtils and reported in a snackbar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list_datefilter_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(),this);
            AppUtils.sendFirebaseEvent(RegisteredDealerSaleReport_Activity.class.getSimpleName());
            // calendar is only read and never moved, so year, month and day keep the date at which
            // the activity was created.
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            coordinatorLayout=findViewById(R.id.coordinatorLayout);
            listView=findViewById(R.id.listView);
            layout_noData=findViewById(R.id.layout_noData);
            layout_listView=findViewById(R.id.layout_listView);
            btn_refresh=findViewById(R.id.btn_refresh);
            et_selectStartDate=findViewById(R.id.et_selectStartDate);
            et_selectEndDate=findViewById(R.id.et_selectEndDate);
            swipeView=findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listView.setLayoutManager(linearLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            // Swipe-to-refresh checks the range itself so it can stop the spinner when no request
            // will run, because executeToGetRegisteredDealerSaleReportRequest does not stop it on
            // that path.
            swipeView.setOnRefreshListener(() -> {
                if(et_selectStartDate.getText().toString().length()>0 && selectedStartDate.length()>0
                        && et_selectEndDate.getText().toString().length()>0 && selectedEndDate.length()>0){
                    executeToGetRegisteredDealerSaleReportRequest();
                }else{
                    swipeView.setRefreshing(false);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                }
            });

            // The button relies on the range check inside
            // executeToGetRegisteredDealerSaleReportRequest.
            btn_refresh.setOnClickListener((View v) -> executeToGetRegisteredDealerSaleReportRequest());

            // Id 999 is the only id onCreateDialog builds. Activity.showDialog calls
            // onCreateDialog only the first time for an id and reuses that dialog afterwards, so
            // both fields share one picker.
            et_selectStartDate.setOnClickListener((View v) -> {
                isStartDate=true;
                showDialog(999);
            });

            et_selectEndDate.setOnClickListener((View v) -> {
                isStartDate=false;
                showDialog(999);
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, RegisteredDealerSaleReport_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the picker opened at the stored date; any other id yields null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        if (id == 999) {
            DatePickerDialog datePickerDialog;
            try {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(this, myDateListener, year, month, day);
            } catch (Exception e) {
                // If the dialog cannot be built, null is returned and no picker appears.
                e.printStackTrace();
                return null;
            }
            // Limit the picker to the financial year; on failure the dialog is shown without limits
            try {
                // Zero-pads the month for the dd-MM-yyyy string: Calendar months count from 0, so
                // index 2 becomes "3" and then "03".
                String tmpMonth = "" + (month+1);
                if (tmpMonth.length() < 2) tmpMonth = "0" + tmpMonth;
                // A status of "C", in any letter case, marks the financial year as current; a
                // missing value reads as "" and counts as not current.
                boolean isFyCurrent = AppController.getSpUserInfo().getString("User_Puc_FyearStatus","").equalsIgnoreCase("C");
                // The last pickable day is the stored current date when the year is current.
                // Otherwise it is the stored year end, which is kept as dd/MM/yyyy and converted
                // here to dd-MM-yyyy. A missing or malformed stored date throws ParseException
                // before either limit is set.
                String endDate = isFyCurrent ? day + "-" + tmpMonth + "-" + year :  new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate","")));
                // The first pickable day is the stored financial-year start, converted the same
                // way from dd/MM/yyyy.
                String startDate=new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate","")));

                // Both limits are epoch milliseconds obtained by parsing in the device's default
                // time zone.
                datePickerDialog.getDatePicker().setMinDate(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(startDate).getTime());
                datePickerDialog.getDatePicker().setMaxDate(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(endDate).getTime());
                return datePickerDialog;
            } catch (Exception e) {
                e.printStackTrace();
                return datePickerDialog;
            }
        }
        return null;
    }


    /**
     * Closes the keyboard and any progress dialog still open from a request, then sets the fade
     * transition.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, RegisteredDealerSaleReport_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    //Back
                    AppUtils.hideKeyboardOnDestroy(this);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, RegisteredDealerSaleReport_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The home case finishes the activity but still returns the superclass result rather than
        // true.
        return super.onOptionsItemSelected(item);
    }


    /**
    * Create Registered Dealer Sale Request
    * @return Request API
    */
    public final HashMap<String, String> createRegisteredDealerSaleRequest() {
        // Builds the body from the two stored dates exactly as myDateListener wrote them. If a put
        // fails, the snackbar is shown and the partly filled object is still passed on.
        JSONObject object = new JSONObject();
        try {
            object.put("StrDate",selectedStartDate);
            object.put("EndDate",selectedEndDate);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, RegisteredDealerSaleReport_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // AppUtils.getEncryptRequest turns the JSON into the string map that the web service call
        // takes.
        return AppUtils.getEncryptRequest(object);
    }

    /**
    * Registered Dealer Sale web service call
    */
    public final void executeToGetRegisteredDealerSaleReportRequest() {
        try {
            // Both the field text and the stored date must be non-empty on each side. Otherwise
            // only the date-range snackbar is shown and no progress dialog is opened.
            if(et_selectStartDate.getText().toString().length()>0 && selectedStartDate.length()>0
                    && et_selectEndDate.getText().toString().length()>0 && selectedEndDate.length()>0) {
                // The progress dialog opened here is closed on each path of the response callback
                // below and in the outer catch.
                AppUtils.showProgressDialog(this);
                Call<CommonResponseResult> registeredDealerSaleCall = WebService.getWebServiceMethod().executeToGetRegisteredDealerSaleReport(createRegisteredDealerSaleRequest());
                // Whenever this callback runs, it parses the response and then stops the swipe
                // spinner on every path, so a swipe refresh does not stay spinning.
                WebService.executeAPI(this, registeredDealerSaleCall, jsonObject -> {
                    try {
                        // The list is replaced before parsing, so a false status or a parse
                        // failure leaves it empty rather than holding the previous range's rows.
                        registeredDealerSaleList=new ArrayList<>();
                        RegisteredDealerSaleReportResult registeredDealerSaleReportsResult = new Gson().fromJson(jsonObject, RegisteredDealerSaleReportResult.class);
                        if (null != registeredDealerSaleReportsResult) {
                            // Status is compared with "True" ignoring case. On any other value the
                            // server's message is shown and the views are left as they were.
                            if (registeredDealerSaleReportsResult.getStatus().equalsIgnoreCase("True")) {
                                // A missing data block or list throws here and is handled by the
                                // catch below, which stops both spinners.
                                registeredDealerSaleList.addAll(registeredDealerSaleReportsResult.getData().getRegisteredDealerSaleList());
                                showRegisteredDealerSaleListView();
                            } else {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, registeredDealerSaleReportsResult.getMessage());
                            }
                            swipeView.setRefreshing(false);
                        } else {
                            swipeView.setRefreshing(false);
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }
                        AppUtils.dismissProgressDialog();
                    } catch (Exception e) {
                        swipeView.setRefreshing(false);
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(RegisteredDealerSaleReport_Activity.this, e, RegisteredDealerSaleReport_Activity.class.getSimpleName());
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                });
            } else{
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
            }
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, RegisteredDealerSaleReport_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /***
     * Registered Dealer Sale list
     */
    public final void showRegisteredDealerSaleListView() {
        try {
            // A non-empty list gets a fresh adapter built from the activity and shows the list. An
            // empty list hides the list and shows the no-data panel.
            if (registeredDealerSaleList.size()>0) {
                registeredDealerSaleReportsAdapter=new RegisteredDealerSaleReport_Adapter(this);
                listView.setAdapter(registeredDealerSaleReportsAdapter);
                registeredDealerSaleReportsAdapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                try {
                    layout_listView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    layout_noData.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, RegisteredDealerSaleReport_Activity.class.getSimpleName());
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, RegisteredDealerSaleReport_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Receives the picked day for whichever field isStartDate names; the month arrives 0-based and
     * is stored plus one.
     */
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view,
                              int selectedYear, int selectedMonth, int selectedDay) {
            try {
                try{
                    if(isStartDate){
                        // Picking a start date does not fetch. An end date already chosen before
                        // it is cleared.
                        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
                        // The end date is cleared only when it is strictly before the new start,
                        // so an equal day stays valid. For example, an end of "3/5/" with a new
                        // start of day 10, month index 4, in the same year, clears the end date.
                        if (selectedEndDate.length()>0 && fmt.parse(selectedEndDate).before(fmt.parse(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear))) {
                            selectedEndDate="";
                            et_selectEndDate.setText("");
                        }
                        selectedStartDate=selectedDay+"/"+(selectedMonth+1)+"/"+selectedYear;
                        // The field shows the date through AppUtils.getFormatDate from a
                        // dash-separated string, while selectedStartDate keeps the slash form used
                        // in the request.
                        et_selectStartDate.setText(AppUtils.getFormatDate(selectedDay+"-"+(selectedMonth+1)+"-"+selectedYear));
                    }else{
                        // An end date needs a start date first; otherwise the date-range snackbar
                        // is shown and nothing is stored.
                        if(selectedStartDate.length()>0) {
                            SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
                            Date startDate = fmt.parse(selectedStartDate);
                            Date endDate = fmt.parse(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear);
                            // An end before the start is rejected and the stored end date stays
                            // unchanged; the same day as the start is accepted.
                            if (endDate.before(startDate)) {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                            } else {
                                selectedEndDate = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear;
                                et_selectEndDate.setText(AppUtils.getFormatDate(selectedDay+"-"+(selectedMonth+1)+"-"+selectedYear));
                                // A valid end date triggers the fetch at once, whereas picking a
                                // start date alone never does.
                                executeToGetRegisteredDealerSaleReportRequest();
                            }
                        }else{
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                        }
                    }
                } catch (Exception e) {
                    // Parse and view errors are printed and dropped here, so they never reach the
                    // outer catch below.
                    e.printStackTrace();
                }

            } catch (Exception e) {
                AppUtils.sendExceptionMail(RegisteredDealerSaleReport_Activity.this, e, RegisteredDealerSaleReport_Activity.class.getSimpleName());
                AppUtils.showExceptionDialog(RegisteredDealerSaleReport_Activity.this);
            }
        }
    };
}
