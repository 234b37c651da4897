/*
 * Lets the user pick a start and end date inside the stored financial year, sends them to a web
 * service and shows the returned rows, or a no-data panel when there are none. Both date fields
 * open the same date picker dialog (id 999), and the isStartDate flag tells the shared listener
 * which date it is setting. Choosing a valid end date, pulling to refresh or pressing refresh all
 * call the request method, which sends only when both dates are set. A successful response
 * replaces the static result list and rebuilds the adapter.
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
import com.obbeza.rcmbusiness.adapter.GSTExemptedOutPutDetails_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.GSTExemptedOuPutDetailsResult;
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

import retrofit2.Call;

public class GSTExemptedOutPutDetails_Activity extends BaseActivity {

    // Declare all the Class Elements
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    public LinearLayout layout_noData;
    public LinearLayout layout_listHeader;
    public LinearLayout layout_listView;

    public AppCompatEditText et_selectStartDate;
    public AppCompatEditText et_selectEndDate;
    /**
     * Kept as day/month/year without zero padding, for example 5/3 rather than 05/03. This is the
     * form sent in the request, while the edit texts show a separately formatted copy.
     */
    public String selectedStartDate = "";
    public String selectedEndDate = "";

    /**
     * Filled in onCreate and overwritten each time the dialog is built, so they only hold the
     * picker's initial date.
     */
    public int year;
    public int month;
    public int day;
    /**
     * Captured once in onCreate, so "today" for the picker is the moment the activity was created,
     * not the moment the dialog opens.
     */
    public Calendar calendar;
    /**
     * Set by each date field's click listener before showDialog, because both fields share one
     * dialog and one listener; this flag is the only way the listener knows which date to fill.
     */
    public Boolean isStartDate = true;

    /**
     * Static, so the last result list is shared by every instance of this activity and outlives
     * it. It is replaced, not appended to, on each successful response.
     */
    public static ArrayList<GSTExemptedOuPutDetailsResult.GSTExemptedOutPutDetails> gstExemptedOutPutDetails = new ArrayList<>();
    public GSTExemptedOutPutDetails_Adapter gstExemptedOutPutDetailsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gstexemptedoutputdetails_activity);

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            //  To Set Activity Title
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            //    To Send the Firebase Analytics event
            AppUtils.sendFirebaseEvent(GSTExemptedOutPutDetails_Activity.class.getSimpleName());

            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            layout_listHeader = findViewById(R.id.layout_listHeader);
            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            // All four refresh colours are white.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE,
                    Color.WHITE, Color.WHITE);

            et_selectStartDate = findViewById(R.id.et_selectStartDate);
            et_selectEndDate = findViewById(R.id.et_selectEndDate);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.addItemDecoration(new RecycleViewDividerDecoration(GSTExemptedOutPutDetails_Activity.this));

            // The swipe spinner is stopped at once; the progress dialog shown by the request
            // method is the only busy indicator.
            swipeView.setOnRefreshListener(() -> {
                swipeView.setRefreshing(false);
                executeToGetGSTExemptedOuPutDetailsRequest();
            });
            btn_refresh.setOnClickListener(v -> executeToGetGSTExemptedOuPutDetailsRequest());

            et_selectStartDate.setOnClickListener(v -> {
                isStartDate = true;
                // Both fields use id 999. The activity's managed dialogs build a dialog only the
                // first time an id is shown and reuse it after that, so the limits set in
                // onCreateDialog are applied once.
                showDialog(999);
            });

            et_selectEndDate.setOnClickListener(v -> {
                isStartDate = false;
                showDialog(999);
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTExemptedOutPutDetails_Activity.this, e, GSTExemptedOutPutDetails_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {

        // Any id other than 999 returns null, so no dialog is shown for it.
        if (id == 999) {
            DatePickerDialog datePickerDialog = null;
            try {
                // Reread from the calendar captured in onCreate, so the picker opens on that day
                // rather than on a date picked earlier.
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(this, myDateListener, year, month, day);

                // Month from Calendar is zero-based, so index 2 becomes "3" and is padded to "03".
                // With day 5 the default max-date string starts "5-03-", and dd still parses a
                // single-digit day.
                String monthString = "" + (month + 1);

                if (monthString.length() < 2) {
                    monthString = "0" + monthString;
                }
                String dateString = day + "-" + monthString + "-" + year;

                SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
                // Unless the stored financial-year status is "C", the latest pickable date is the
                // stored year-end date, which is stored as dd/MM/yyyy and converted to dd-MM-yyyy.
                // With status "C" it stays the calendar's current day.
                if (!AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C")) {
                    Date date = inputFormat.parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", ""));
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                    dateString = outputFormat.format(date);
                }
                SimpleDateFormat englishFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                // The earliest pickable date is the stored financial-year start. It is reformatted
                // to dd-MM-yyyy and parsed back with the English-locale formatter so that both
                // limits are parsed the same way.
                String getStartDate = englishFormat.format(inputFormat.parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", "")));
                datePickerDialog.getDatePicker().setMinDate(englishFormat.parse(getStartDate).getTime());
                datePickerDialog.getDatePicker().setMaxDate(englishFormat.parse(dateString).getTime());

            } catch (Exception e) {
                // If a stored date is missing or unparsable, parse throws and the dialog is still
                // returned, keeping any limits set before the failure.
                e.printStackTrace();
            }
            return datePickerDialog;
        }
        return null;
    }

    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                // DatePicker months are zero-based, so March arrives as 2 and is stored as 3.
                selectedMonth = selectedMonth + 1;
                try {
                    // A new start date clears an end date chosen earlier that lies before it.
                    if (isStartDate) {
                        // Picking a start date only stores and displays it; no request is sent
                        // until an end date is chosen.
                        selectedStartDate = selectedDay + "/" + selectedMonth + "/" + selectedYear;
                        et_selectStartDate.setText(AppUtils.getFormatDate(selectedDay + "-" + selectedMonth + "-" + selectedYear));
                        SimpleDateFormat startDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        // Both strings are parsed with the same pattern, so 10/4 after 2/4
                        // compares by date and not as text. An equal date is not "after", so the
                        // same day for start and end is kept.
                        if (selectedEndDate.length() > 0 && startDateFormat.parse(selectedStartDate).after(startDateFormat.parse(selectedEndDate))) {
                            selectedEndDate = "";
                            et_selectEndDate.setText("");
                        }
                    } else {

                        // An end date needs a start date first; without one, the date-range error
                        // is shown and nothing is stored.
                        if (selectedStartDate.length() > 0) {
                            SimpleDateFormat outDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Date startDate = outDateFormat.parse(selectedStartDate);

                            String _endDate = selectedDay + "/" + selectedMonth + "/" + selectedYear;
                            Date endDate = outDateFormat.parse(_endDate);

                            // before() is strict, so an end date equal to the start date is
                            // accepted and triggers the request.
                            if (endDate.before(startDate)) {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                            } else {
                                // Stored only after the range check passes, so a rejected pick
                                // leaves the previous end date and its text unchanged.
                                selectedEndDate = selectedDay + "/" + selectedMonth + "/" + selectedYear;
                                et_selectEndDate.setText(AppUtils.getFormatDate(selectedDay + "-" + selectedMonth + "-" + selectedYear));
                                executeToGetGSTExemptedOuPutDetailsRequest();
                            }

                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
                        }
                    }
                } catch (Exception e) {
                    // Parse failures stop here and are only printed; the outer catch sees only
                    // exceptions thrown outside this inner block.
                    e.printStackTrace();
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(GSTExemptedOutPutDetails_Activity.this, e, GSTExemptedOutPutDetails_Activity.class.getSimpleName());
                AppUtils.showExceptionDialog(GSTExemptedOutPutDetails_Activity.this);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(GSTExemptedOutPutDetails_Activity.this);
            // Closes any progress dialog a request left open, because the success callback may
            // never run once the activity is gone.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTExemptedOutPutDetails_Activity.this, e, GSTExemptedOutPutDetails_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar's home button is handled; every item, home included, is still
            // passed to the superclass.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(GSTExemptedOutPutDetails_Activity.this);

                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTExemptedOutPutDetails_Activity.this, e, GSTExemptedOutPutDetails_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }


    /********************************************************************
     * <h2>Explanation</h2>
     * Method to Create the Gst Exempted Out Put Details Request Params.
     ********************************************************************/
    public final HashMap<String, String> createGSTExemptedOutPutDetailsRequest() {

        JSONObject jsonObject = new JSONObject();

        try {
            // Both dates go in the d/M/yyyy form the listener built. This method relies on the
            // caller having checked that both are non-empty.
            jsonObject.put("StrDate", selectedStartDate);
            jsonObject.put("EndDate", selectedEndDate);
        } catch (Exception e) {
            // A failure here still returns an encrypted request holding whatever keys were added
            // before the exception.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(GSTExemptedOutPutDetails_Activity.this, e, GSTExemptedOutPutDetails_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }


    /********************************************************************
     * <h2>Explanation</h2>
     * Method to Execute API get the Gst Exempted Out Put Details Request
     * and Response.
     ********************************************************************/
    public final void executeToGetGSTExemptedOuPutDetailsRequest() {
        try {
            // Each date must be present both as the stored request string and as visible text. A
            // refresh before both are picked shows the date-range error instead of calling the
            // service.
            if (et_selectStartDate.getText().toString().length() > 0 &&
                    selectedStartDate.length() > 0 &&
                    et_selectEndDate.getText().toString().length() > 0 &&
                    selectedEndDate.length() > 0) {
                // Shown before the call and dismissed in the success callback or in either catch
                // block.
                AppUtils.showProgressDialog(GSTExemptedOutPutDetails_Activity.this);
                Call<CommonResponseResult> loginCall = WebService.getWebServiceMethod().executeToGetGSTExemptedOutPutDetails(createGSTExemptedOutPutDetailsRequest());
                // Only the success callback is overridden here; any other outcome is left to
                // WebService.executeAPI.
                WebService.executeAPI(GSTExemptedOutPutDetails_Activity.this, loginCall, new WebService.APIResponseListener() {
                    @Override
                    public void getSuccessAPIResponse(String result) {
                        try {
                            AppUtils.dismissProgressDialog();
                            GSTExemptedOuPutDetailsResult getGstExemptedOutPutDetailsResult = new Gson().fromJson(result, GSTExemptedOuPutDetailsResult.class);
                            // The status is compared as text, so only "True" counts as
                            // success; any other leaves the current list and shows the
                            // server's message.
                            switch (String.valueOf(getGstExemptedOutPutDetailsResult.getStatus())) {
                                case "True":
                                    // Replaces the static list with the server's rows; the screen
                                    // is then rebuilt from it by the next call.
                                    gstExemptedOutPutDetails = getGstExemptedOutPutDetailsResult.getData().getGstExemptedOutPutDetails();
                                    showGSTExemptedOutPutDetailsListView();
                                    break;
                                default:
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getGstExemptedOutPutDetailsResult.getMessage());
                                    break;
                            }
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(GSTExemptedOutPutDetails_Activity.this, e, GSTExemptedOutPutDetails_Activity.class.getSimpleName());
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }
                    }
                });
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_daterange));
            }
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(GSTExemptedOutPutDetails_Activity.this, e, GSTExemptedOutPutDetails_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    /********************************************************************
     * <h2>Explanation</h2>
     * Method to Set Values from the API response to RecyclerView list Adapter
     * or to show the no data layout when the list is empty.
     ********************************************************************/
    public final void showGSTExemptedOutPutDetailsListView() {
        try {
            // A list with at least one row gets a fresh adapter and shows the header and list; an
            // empty list hides both and shows the no-data layout.
            if (gstExemptedOutPutDetails.size() > 0) {
                // A new adapter is built on each successful response instead of updating the old
                // one, so every refresh rebinds the whole list.
                gstExemptedOutPutDetailsAdapter = new GSTExemptedOutPutDetails_Adapter(GSTExemptedOutPutDetails_Activity.this);
                listView.setAdapter(gstExemptedOutPutDetailsAdapter);
                gstExemptedOutPutDetailsAdapter.notifyDataSetChanged();
                layout_listHeader.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                try {
                    layout_listHeader.setVisibility(View.GONE);
                    layout_listView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    // The list views are hidden together with the header, so no rows from an
                    // earlier range stay visible beside the no-data message.
                    layout_noData.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(GSTExemptedOutPutDetails_Activity.this, e, GSTExemptedOutPutDetails_Activity.class.getSimpleName());
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GSTExemptedOutPutDetails_Activity.this, e, GSTExemptedOutPutDetails_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
