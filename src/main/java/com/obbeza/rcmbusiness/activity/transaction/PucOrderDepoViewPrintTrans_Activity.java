/*
 * Shows a date-filtered list of order print records, fetched from a web service, with a list view
 * or an empty-state layout. onCreate sets a default range from 30 days ago to today and runs the
 * first query through callAPI. Each date field opens the shared date-picker dialog, and the
 * isStartDate flag tells onDateSet which value to update. Picking a valid end date, pulling to
 * refresh, tapping the refresh button, tapping an adapter row or returning to the screen all rerun
 * the same request. Each of these first checks the network and that both dates are set.
 * showListView picks the list or the empty layout from the static ordersList.
 */
package com.obbeza.rcmbusiness.activity.transaction;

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

import com.obbeza.rcmbusiness.adapter.ScreenCallbacks;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.PucOrderPrintTransaction_Adapter;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.PucOrderPrintTransactionResult;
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
 * Implements AdapterClickListener so the list adapter can pass row taps back here, and every such
 * tap reruns the query.
 */
public class PucOrderDepoViewPrintTrans_Activity extends BaseActivity implements AdapterClickListener {

    /**
     * The edit texts show the formatted dates to the user. The request itself uses
     * selectedStartDate and selectedEndDate.
     */
    public AppCompatEditText et_selectStartDate,et_selectEndDate;
    /**
     * Both lists are static, so their contents outlive any one instance of this screen. Only
     * ordersList is cleared in onCreate.
     */
    public static ArrayList<PucOrderPrintTransactionResult.StarRating> starRatingsList = new ArrayList<>();
    public static ArrayList<PucOrderPrintTransactionResult.Order> ordersList = new ArrayList<>();
    public AdapterClickListener adapterClickListener;
    public PucOrderPrintTransaction_Adapter adapter;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Held as day/month/year with a 1-based month and no zero padding, exactly as sent in the
     * request. An empty string means no date is chosen, and every query guard checks for that.
     */
    public String selectedStartDate = "", selectedEndDate = "";
    /**
     * year, month and day start as today's values, with a 0-based month. onCreateDialog reloads
     * them from the calendar captured in onCreate, so the picker opens at the day the screen was
     * created, not at the last chosen date.
     */
    public int year;
    public int month;
    public int day;
    public Calendar calendar;
    /**
     * Set just before showDialog(999) so onDateSet knows whether the picked date is the start or
     * the end of the range.
     */
    public Boolean isStartDate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.layout_complete_list_datefilter_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("PucOrderDepoViewPrintTrans_Activity");
            adapterClickListener = this;
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // Clearing here keeps rows left by an earlier visit from showing before the new
            // response arrives.
            if (ordersList != null) {
                ordersList.clear();
            }
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            et_selectStartDate = findViewById(R.id.et_selectStartDate);
            et_selectEndDate = findViewById(R.id.et_selectEndDate);
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
            LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(linearlayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Default range: the last 30 days up to today
            Calendar  c = Calendar.getInstance();
            c.setTime(new Date());
            c.add(Calendar.DATE, -30);
            int  lastYear=  c.get(Calendar.YEAR);
            int  lastmonth =  c.get(Calendar.MONTH);
            int lastDay = c.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is 0-based, hence the +1. The selected string uses slashes for the
            // request, while the field gets a dash-separated string formatted by
            // AppUtils.getFormatDate.
            selectedStartDate = lastDay + "/" + (lastmonth + 1) + "/" +lastYear;
            et_selectStartDate.setText(AppUtils.getFormatDate(lastDay + "-" + (lastmonth + 1) + "-" + lastYear));
            selectedEndDate = day + "/" + (month + 1) + "/" + year;
            et_selectEndDate.setText(AppUtils.getFormatDate(day + "-" + (month + 1) + "-" + year));
            // Runs only after both fields and both selected strings are filled, so the guard in
            // callAPI passes whenever the network is up.
            callAPI();

            // The swipe spinner is stopped at once, so only the progress dialog from
            // executeToGetPucOrderPrintTransactionRequest shows that a request is running.
            swipeView.setOnRefreshListener(() -> {
                try {
                    swipeView.setRefreshing(false);
                    if (!AppUtils.isNetworkAvailable(this)) {
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    } else if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0
                            && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                        executeToGetPucOrderPrintTransactionRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, "PucOrderDepoViewPrintTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // Same guard as the swipe refresh: no network shows the empty layout, and a missing
            // date shows the date-range error.
            btn_refresh.setOnClickListener(v -> {
                try {
                    if (!AppUtils.isNetworkAvailable(this)) {
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    } else if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0
                            && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                        executeToGetPucOrderPrintTransactionRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, "PucOrderDepoViewPrintTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // showDialog is Activity's managed-dialog API: onCreateDialog builds the dialog for id
            // 999 the first time, and later calls reuse that instance, so its initial date and
            // bounds are fixed on the first opening.
            et_selectStartDate.setOnClickListener(v -> {
                try {
                    isStartDate = true;
                    showDialog(999);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, "PucOrderDepoViewPrintTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // The end date can be picked only after a start date is shown, because onDateSet
            // compares the end against selectedStartDate.
            et_selectEndDate.setOnClickListener(v -> {
                try {
                    if (et_selectStartDate.getText().toString().length() > 0) {
                        isStartDate = false;
                        showDialog(999);
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, "PucOrderDepoViewPrintTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoViewPrintTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the picker for id 999 and limits it to the financial-year range held in user
     * preferences. The minimum is User_Puc_FyearSDate. The maximum is today when
     * User_Puc_FyearStatus is "C", and User_Puc_FyearEDate otherwise. Both preferences are read as
     * dd/MM/yyyy.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        if (id == 999) {
            try {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(this, myDateListener, year, month, day);
                // Restrict the picker to the stored financial year range
                try {
                    // Zero-pads the 1-based month, so Calendar month 2 becomes "3" and then "03".
                    // The day is left unpadded, which SimpleDateFormat still accepts when parsing
                    // dd.
                    String _month = (month + 1) + "";
                    if (_month.length() < 2)
                        _month = "0" + _month;

                    String endDate = "";
                    if (AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C"))
                        endDate = day + "-" + _month + "-" + year;
                    else {
                        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                        // A missing preference is read as "", so parse throws, the inner catch
                        // returns the dialog without bounds, and every date can then be picked.
                        Date date = formatter.parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", ""));
                        SimpleDateFormat formatNewDate = new SimpleDateFormat("dd-MM-yyyy");
                        endDate = formatNewDate.format(date);
                    }

                    String startDate = "";
                    SimpleDateFormat formatStartDate = new SimpleDateFormat("dd/MM/yyyy");
                    Date date = formatStartDate.parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", ""));
                    SimpleDateFormat formatNewDate = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
                    startDate = formatNewDate.format(date);

                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
                    // The minimum is set before the maximum is parsed, so a bad end date still
                    // leaves the minimum in place when the catch returns the dialog.
                    dialog.getDatePicker().setMinDate(sdf.parse(startDate).getTime());
                    dialog.getDatePicker().setMaxDate(sdf.parse(endDate).getTime());
                    return dialog;
                } catch (Exception e) {
                    e.printStackTrace();
                    return dialog;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any other id, or a failure while building the dialog itself, returns null, so no dialog
        // appears.
        return null;
    }

    /**
     * Shared by both date fields through isStartDate. Only an accepted end date starts a network
     * request.
     */
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker arg0, int year, int month, int day) {
            try {
                try {
                    // Choosing a start date only stores it. The query runs after an end date is
                    // chosen, or through refresh. A start after the end date clears the end date,
                    // so refresh asks for a valid range until a new end date is chosen.
                    if (isStartDate) {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        // The new start and the current end are both parsed as dd/MM/yyyy. A start
                        // later than the end wipes the end, so the range never stays inverted.
                        if (selectedEndDate.length() > 0 && sdf.parse(day + "/" + (month + 1) + "/" + year).after(sdf.parse(selectedEndDate))) {
                            selectedEndDate = "";
                            et_selectEndDate.setText("");
                        }
                        // The start is always accepted, even when it is the same as or before the
                        // existing end.
                        selectedStartDate = day + "/" + (month + 1) + "/" + year;
                        et_selectStartDate.setText(AppUtils.getFormatDate(day + "-" + (month + 1) + "-" + year));
                    } else {
                        // before() is strict, so an end date on the same day as the start is
                        // accepted and gives a one-day range.
                        if (selectedStartDate.length() > 0) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            Date strtDate = sdf.parse(selectedStartDate);
                            if (sdf.parse(day + "/" + (month + 1) + "/" + year).before(strtDate)) {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                            } else {
                                selectedEndDate = day + "/" + (month + 1) + "/" + year;
                                et_selectEndDate.setText(AppUtils.getFormatDate(day + "-" + (month + 1) + "-" + year));
                                if (AppUtils.isNetworkAvailable(PucOrderDepoViewPrintTrans_Activity.this)) {
                                    // Repeats the shared guard: the end strings were just set, and
                                    // the start strings come from the earlier selection.
                                    if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0
                                            && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                                        executeToGetPucOrderPrintTransactionRequest();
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
                    e.printStackTrace();
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(PucOrderDepoViewPrintTrans_Activity.this, e, "PucOrderDepoViewPrintTrans_Activity");
                AppUtils.showExceptionDialog(PucOrderDepoViewPrintTrans_Activity.this);
            }
        }
    };

    // PucOrder Transaction
    public final HashMap<String, String> createPucOrderPrintTransactionRequest() {
        JSONObject param = new JSONObject();
        try {
            param.put("strdate", selectedStartDate);
            param.put("enddate", selectedEndDate);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoViewPrintTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(param);
    }

    /**
     * Shows the progress dialog, then hands the encrypted request to WebService.executeAPI with a
     * ScreenCallbacks built from this activity and 6. If setup fails, the dialog is dismissed so
     * it does not stay on screen.
     */
    public final void executeToGetPucOrderPrintTransactionRequest() {
        try {
            AppUtils.showProgressDialog(this);
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetPucOrderPrintResult(createPucOrderPrintTransactionRequest()), new ScreenCallbacks(this, 6));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoViewPrintTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The row position is ignored: any tap reruns the whole query with the current range, using
     * the same guard as the refresh paths.
     */
    @Override
    public void onAdapterClick(int position) {
        try {
            if (!AppUtils.isNetworkAvailable(this)) {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            } else if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0
                    && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                executeToGetPucOrderPrintTransactionRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new adapter is created and attached on each call. Only the adapter's listener is passed to
     * it, and an empty ordersList shows the no-data layout instead.
     */
    public final void showListView() {
        try {
            if (ordersList.size() > 0) {
                adapter = new PucOrderPrintTransaction_Adapter(this, adapterClickListener);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            }else{
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoViewPrintTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Hides both the list container and the RecyclerView, so neither list view shows over the
     * empty-state layout.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoViewPrintTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * On the toolbar home button, hides the keyboard, finishes with a fade transition, and still
     * passes the item to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoViewPrintTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dismisses any progress dialog left by an in-flight request, so it is not left showing when
     * this screen goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoViewPrintTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Returning to this screen after it was stopped reruns the query for the current range, so the
     * list is reloaded.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        try {
            if (!AppUtils.isNetworkAvailable(this)) {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            } else if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0
                    && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                executeToGetPucOrderPrintTransactionRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first query, run from onCreate once both default dates are set, using the same network
     * and date checks as the other paths.
     */
    public final void callAPI() {
        try {
            if (!AppUtils.isNetworkAvailable(this)) {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            } else if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0
                    && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                executeToGetPucOrderPrintTransactionRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
