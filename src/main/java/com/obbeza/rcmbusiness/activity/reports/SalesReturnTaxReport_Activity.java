/*
 * Shows a sales return tax report for a date range the user picks. Two date fields open one date
 * picker, bounded by the financial year held in the user's shared preferences. Each pick is kept
 * both as display text and as a d/M/yyyy string, and a valid end pick sends the request. The
 * request carries the two date strings through AppUtils.getEncryptRequest to the web service. The
 * reply, after AppUtils.decrypt, is flattened into the static keyList and keyDataList, and
 * showListView attaches a new adapter when rows exist or shows the no-data layout otherwise.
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
import com.obbeza.rcmbusiness.adapter.SalesReturnTaxReport_Adapter;
import com.obbeza.rcmbusiness.utills.AppConstants;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class SalesReturnTaxReport_Activity extends BaseActivity {
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView;
    public LinearLayout layout_noData;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    public SalesReturnTaxReport_Adapter adapter;
    public AppCompatEditText et_selectStartDate;
    public AppCompatEditText et_selectEndDate;

    /**
     * Dates in d/M/yyyy form without zero padding, e.g. day 5 of month index 2 becomes "5/3/" plus
     * the year; empty means not picked. The request sends these strings, not the edit text.
     */
    public String selectedStartDate = "";
    public String selectedEndDate = "";

    public Calendar calendar;
    /**
     * Reloaded from calendar each time the picker opens, with month 0-based. calendar is set only
     * once in onCreate, so the picker always starts on the date the screen was created, not on the
     * last pick.
     */
    public int year, month, day;
    /**
     * Tells the shared date listener which field the pick is for; each field's click handler sets
     * it just before opening the dialog.
     */
    public Boolean isStartDate = true;

    /**
     * Static, so the contents outlive this activity instance. They are replaced only by a
     * successful non-empty reply and cleared only by a no-data reply. keyList holds every key
     * seen, in first-seen order; keyDataList holds one key-to-string map per row.
     */
    public static ArrayList<String> keyList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> keyDataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list_datefilter_activity);

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("SalesReturnTaxReport_Activity");

            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_listView = (LinearLayout) findViewById(R.id.layout_listView);
            layout_noData = (LinearLayout) findViewById(R.id.layout_noData);
            btn_refresh = (AppCompatButton) findViewById(R.id.btn_refresh);
            et_selectStartDate = (AppCompatEditText) findViewById(R.id.et_selectStartDate);
            et_selectEndDate = (AppCompatEditText) findViewById(R.id.et_selectEndDate);
            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(linearLayoutManager1);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Switches to the no-data view first, then reloads only if both dates are chosen, so
            // with a date missing the list stays hidden until a new pick.
            swipeView.setOnRefreshListener(() -> {
                try {
                    AppUtils.hideKeyboardOnClick(this, listView);
                    swipeView.setRefreshing(false);
                    showNoData();

                    if (AppUtils.isNetworkAvailable(this)) {
                        if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0
                                && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                            executeToGetSalesReturnTaxReportRequest();
                        }
                    } else {
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, "SalesReturnTaxReport_Activity");
                    AppUtils.showExceptionDialog(this);
                }
            });


            // Unlike the swipe handler, this sends the request without checking the network or
            // whether dates are set, so empty date strings can be sent.
            btn_refresh.setOnClickListener(v -> executeToGetSalesReturnTaxReportRequest());

            et_selectStartDate.setOnClickListener(v -> {
                isStartDate = true;
                // Only id 999 builds a dialog; any other id makes onCreateDialog return null.
                onCreateDialog(999).show();
            });

            et_selectEndDate.setOnClickListener(v -> {
                isStartDate = false;
                onCreateDialog(999).show();
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SalesReturnTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        if (id == 999) {
            DatePickerDialog datePickerDialog = null;
            try {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(this,
                        myDateListener, year, month, day);

                // Zero-pads the 1-based month so fYearTo follows dd-MM-yyyy, e.g. month index 2
                // gives "03". The day stays unpadded, which the later parse still accepts.
                String strMonth = (month + 1) + "";
                if (strMonth.length() < 2) {
                    strMonth = "0" + strMonth;
                }

                // Selectable range: financial year start up to today (current year) or the financial year end
                String fYearTo;
                // Status "C" caps the picker at today. Otherwise the stored end date, held as
                // dd/MM/yyyy, is reformatted to dd-MM-yyyy and used as the cap.
                if (AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C")) {
                    fYearTo = day + "-" + strMonth + "-" + year;
                } else {
                    fYearTo = new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", "")));
                }
                // The stored start date, also dd/MM/yyyy, becomes the minimum. A missing or
                // malformed stored value makes parse throw, and the catch then returns the dialog
                // already built with only the bounds set before the failure.
                String fYearFrom = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", "")));

                // Each bound is parsed back to milliseconds, the unit setMinDate and setMaxDate
                // take.
                datePickerDialog.getDatePicker().setMinDate(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(fYearFrom).getTime());
                datePickerDialog.getDatePicker().setMaxDate(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(fYearTo).getTime());

                return datePickerDialog;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return datePickerDialog;
        }
        return null;
    }

    /**
     * Picking a start date stores it and clears an end date that falls before it. Picking an end
     * date validates it against the start and, if accepted, loads the report.
     */
    public DatePickerDialog.OnDateSetListener myDateListener = new
            DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                    try {
                        // Unlike an end pick, a start pick never sends a request, even when an end
                        // date is already set.
                        if (isStartDate) {
                            selectedStartDate = (selectedDay) + "/" + (selectedMonth + 1) + "/" + selectedYear;
                            et_selectStartDate.setText(AppUtils.getFormatDate((selectedDay) + "-" + (selectedMonth + 1) + "-" + selectedYear));
                            // Both strings are d/M/yyyy, which the dd/MM/yyyy parser accepts with
                            // single-digit fields. An end equal to the new start is kept, because
                            // before is strict.
                            if (selectedEndDate.length() > 0 && new SimpleDateFormat("dd/MM/yyyy").parse(selectedEndDate).before(new SimpleDateFormat("dd/MM/yyyy").parse(selectedStartDate))) {
                                selectedEndDate = "";
                                et_selectEndDate.setText("");
                            }
                        } else {
                            // Without a start date, an end pick is refused with the date-range
                            // message and is not stored.
                            if (selectedStartDate.length() > 0) {
                                SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
                                Date date1 = dates.parse(selectedStartDate);
                                Date date2 = dates.parse((selectedDay) + "/" + (selectedMonth + 1) + "/" + selectedYear);


                                // A rejected end date leaves the previous selectedEndDate and
                                // field text unchanged. E.g. with start 10/3, an end of 9/3 is
                                // refused and an end of 10/3 is accepted.
                                if (date2.before(date1)) {
                                    System.out.println("Date1 is before Date2");
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                                } else {
                                    selectedEndDate = (selectedDay) + "/" + (selectedMonth + 1) + "/" + selectedYear;
                                    et_selectEndDate.setText(AppUtils.getFormatDate((selectedDay) + "-" + (selectedMonth + 1) + "-" + selectedYear));

                                    if (AppUtils.isNetworkAvailable(SalesReturnTaxReport_Activity.this)) {
                                        // Re-checks that both fields and both stored strings are
                                        // non-empty before sending.
                                        if (et_selectStartDate.getText().toString().length() > 0 && selectedStartDate.length() > 0
                                                && et_selectEndDate.getText().toString().length() > 0 && selectedEndDate.length() > 0) {
                                            executeToGetSalesReturnTaxReportRequest();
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
                }
            };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes any progress dialog still open for a request pending when the screen goes
            // away.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SalesReturnTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SalesReturnTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // Reached for every item, including home after finish() has been called.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the JSON body {"strdate": start, "enddate": end} from the stored d/M/yyyy strings. It
     * returns the map AppUtils.getEncryptRequest makes from it. If put throws, the progress dialog
     * is closed and the map is still built from whatever the object holds.
     */
    public final HashMap<String, String> createSalesReturnTaxReportRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("strdate", selectedStartDate);
            request.put("enddate", selectedEndDate);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "SalesReturnTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(request);
    }

    /**
     * Shows the progress dialog before sending; fetchSalesReturnTaxReportListResponse and
     * onDestroy dismiss it. The request map is built at call time, so it carries whichever dates
     * are stored at that moment.
     */
    public final void executeToGetSalesReturnTaxReportRequest() {
        try {
            AppUtils.showProgressDialog(this);
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetSalesReturnTaxReport(createSalesReturnTaxReportRequest()), new MeetingReportCallbacks(this, 3));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "SalesReturnTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Two sentinel reply strings bring up the session-out dialog. Any other reply goes through
     * AppUtils.decrypt and is read as JSON with success, code and data fields. Unless an exception
     * is thrown, every branch ends by dismissing the progress dialog and calling showListView, so
     * the screen shows the static lists as they then stand.
     */
    private void fetchSalesReturnTaxReportListResponse(String serviceType, Object responseObject) {
        try {
            String xmlResponse = (String) responseObject;
            if (xmlResponse != null) {
                if (xmlResponse.equalsIgnoreCase(AppConstants.INVALID_TOKEN_CODE) ||
                        xmlResponse.equalsIgnoreCase(AppConstants.API_EXCEPTION)) {
                    AppUtils.showSessionOutDialog(this);
                } else {
                    JSONObject tokenData = new JSONObject(AppUtils
                            .decrypt(xmlResponse));
                    if (tokenData.getBoolean("success")) {
                        if (tokenData.getInt("code") == AppConstants.success_code) {
                            JSONArray jsonArray = tokenData.getJSONArray("data");
                            // A success reply with an empty data array changes nothing, so the
                            // previous report is shown again.
                            if (jsonArray.length() > 0) {
                                // Rows are collected into local lists first and copied into the
                                // static ones only after all rows parse. A bad row therefore
                                // throws before the previous report is touched.
                                ArrayList<String> keyList_ = new ArrayList<>();
                                ArrayList<HashMap<String, String>> keyDataList_ = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    HashMap<String, String> hashMap = new HashMap<>();

                                    // Keys are gathered across all rows in first-seen order. E.g.
                                    // rows {a, b} and {b, c} give keyList [a, b, c], and the
                                    // second row's map has no entry for a. getString turns
                                    // non-string values such as numbers into text.
                                    Iterator<String> iterator = object.keys();
                                    while (iterator.hasNext()) {
                                        String key = iterator.next();
                                        if (!keyList_.contains(key)) {
                                            keyList_.add(key);
                                        }
                                        hashMap.put(key, object.getString(key));
                                    }
                                    keyDataList_.add(hashMap);
                                }
                                keyList.clear();
                                keyList.addAll(keyList_);
                                keyDataList.clear();
                                keyDataList.addAll(keyDataList_);
                            }
                        } else if (tokenData.getInt("code") == AppConstants.no_data_code) {
                            // A no-data reply empties both lists, so showListView falls through to
                            // the no-data view.
                            keyList.clear();
                            keyDataList.clear();
                        } else if (tokenData.getInt("code") == AppConstants.partial_data_code) {
                            AppUtils.showSessionOutDialog(this);
                        } else {
                            AppUtils.showSessionOutDialog(this);
                        }
                    } else {
                        AppUtils.showSessionOutDialog(this);
                    }
                }
            }
            AppUtils.dismissProgressDialog();
            showListView();
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "SalesReturnTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds a new adapter on every call, given only this activity. The list and its container
     * become visible only when keyDataList has rows.
     */
    public final void showListView() {
        try {
            if (keyDataList.size() > 0) {
                adapter = new SalesReturnTaxReport_Adapter(this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SalesReturnTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final void showNoData() {
        try {
            // Hides both the list container and the list itself, so neither can show while the
            // no-data layout is visible.
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SalesReturnTaxReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
