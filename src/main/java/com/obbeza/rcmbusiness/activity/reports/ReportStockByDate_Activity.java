/*
 * Shows a stock report for one date. The user picks a date within the financial year kept in the
 * user-info preferences, and the activity sends that date as an encrypted request. The rows in the
 * static stockList are shown in a RecyclerView with a summed amount. showListView installs a fresh
 * adapter and resets sorting and search. After that, typing in the search box narrows stockList by
 * item name and the bottom sheet picks a sort order, and both paths end in setSearchData, which
 * sorts by selectedFilter and rewrites the total. Neither search nor sorting has any effect until
 * a list with rows and an adapter exist.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.ReportStockByDate_Adapter;
import com.obbeza.rcmbusiness.adapter.ResponseDispatcher;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.ReportStockByDateResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.APIMethods;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.stream.Collectors;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class ReportStockByDate_Activity extends BaseActivity {

    /**
     * These are static so the static setSearchData and the static nested sheet can reach them.
     * The list, filter and filter array outlive any single instance of the screen, and onCreate
     * resets only selectedFilter. onDestroy clears the context, adapter and views.
     */
    public static Context context;
    /**
     * The search box always filters this full list, not the rows on screen, so clearing the query
     * brings back every row of the report.
     */
    public static ArrayList<ReportStockByDateResult.PucStockByDate> stockList = new ArrayList<>();
    public static ReportStockByDate_Adapter adapter;

    /**
     * Holds the text of the chosen sort label, not an index. setSearchData matches it against
     * filter_stockbydate by equality, and an empty string keeps rows in the order they were
     * received.
     */
    public static String selectedFilter = "";
    public static AppCompatTextView txt_total;
    public static AppCompatEditText et_selectDate, et_searchProductName;
    /**
     * Sort labels from resources, used both as the sheet's radio button texts and as the keys in
     * setSearchData. Their position decides the sort: indexes 0 to 5 map to name, quantity in,
     * quantity out and balance orders.
     */
    public static String[] filter_stockbydate;

    //Create Objects for UI Components
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh;
    public FloatingActionButton fab_filter;

    //create objects for datepicker
    public Calendar calendar;
    /**
     * Today's date as read in onCreate. onCreateDialog rereads the same calendar object, so the
     * picker opens on the day the screen was created.
     */
    public int day, month, year;
    /**
     * Date sent to the server as ondate, in d/M/yyyy form without zero padding. It stays empty
     * until a date is picked, which blocks the refresh button.
     */
    public String selectedDate = "";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reportstockbydate_activity);

        try {
            // The window shrinks when the keyboard opens, so the list above the search box stays
            // reachable instead of being covered.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            //Setup Toolbar
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            //Set the action bar title
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            //Send the current activity name to Firebase Analytics
            AppUtils.sendFirebaseEvent("ReportStockByDate_Activity");

            // Set before any listener can run, since setSearchData builds the total label from
            // this context's resources.
            context = this;

            //Load String array list from resource
            filter_stockbydate = getResources().getStringArray(R.array.filter_stockbydate);
            // Reset because the static value would otherwise carry the previous screen's sort into
            // this one and preselect it in the sheet.
            selectedFilter = "";

            //Get Current date
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            et_selectDate = findViewById(R.id.et_selectDate);
            et_searchProductName = findViewById(R.id.et_searchProductName);
            txt_total = findViewById(R.id.txt_total);

            fab_filter = findViewById(R.id.fab_filter);
            // Sorting is offered only once a list has been shown; showListView and the scroll
            // listener reveal the button.
            fab_filter.hide();

            LinearLayoutManager layoutManagerLeads = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(layoutManagerLeads);
            // use default item animator
            listView.setItemAnimator(new DefaultItemAnimator());

            //Listen the keyup to search product
            et_searchProductName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // Does nothing until a report with rows has been shown and an adapter
                        // exists, so typing before the first load changes nothing.
                        if (stockList != null && stockList.size() > 0 && adapter != null) {
                            if (editable == null || editable.toString().isEmpty()) {
                                setSearchData(stockList);
                            } else {
                                // Case-insensitive substring match on the trimmed item name; for
                                // example, the query ' soap ' keeps an item named 'Bath SOAP'. The
                                // result goes through setSearchData, so the current sort and the
                                // total follow the filtered rows. Streams need API 24, which is
                                // why showListView makes this box visible only from Android N.
                                ArrayList<ReportStockByDateResult.PucStockByDate> list = new ArrayList<>(stockList.stream().filter(x -> x.getItemName().toLowerCase().trim().contains(editable.toString().toLowerCase().trim())).collect(Collectors.toList()));
                                setSearchData(list);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            //Implement the OnScrollListener
            listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView listView, int dx, int dy) {
                    try {
                        // Because && binds tighter than ||, any downward scroll hides the button,
                        // and an upward scroll hides it only while it is shown. The button returns
                        // when scrolling stops.
                        if (dy > 0 || dy < 0 && fab_filter.isShown())
                            fab_filter.hide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    try {
                        // Shown again only from Android N, matching the stream-based sorting that
                        // the button opens.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            fab_filter.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            fab_filter.setOnClickListener(v -> {
                // AppController.dismissBottomSheet is called first, and the new sheet is then
                // stored in AppController.bottomSheetDialogFragment, so the stored reference
                // points at the sheet opened last.
                AppController.dismissBottomSheet();

                BottomSheetFragment bottomSheetDialogFragment = new BottomSheetFragment();
                bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                AppController.bottomSheetDialogFragment = bottomSheetDialogFragment;
            });

            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(ReportStockByDate_Activity.this)) {
                    // Both checks are needed: the field holds display text, while selectedDate
                    // holds the value that is sent. Only the date listener sets selectedDate, so a
                    // fresh instance refuses to refresh until a date is picked.
                    if (!et_selectDate.getText().toString().isEmpty() && !selectedDate.isEmpty())
                        executeToGetStockReportRequest();
                    else
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, ReportStockByDate_Activity.this.getResources().getString(R.string.txt_error_date));
                } else
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            });

            //Show datepicker dialog
            et_selectDate.setOnClickListener(v -> {
                // This is a managed dialog: the activity calls onCreateDialog only the first time
                // for id 999 and reuses that dialog afterwards, so its date range is worked out
                // once per activity instance.
                showDialog(999);
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ReportStockByDate_Activity.this, e, "ReportStockByDate_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    //Sort the given list by the selected filter and show it with its total
    public static void setSearchData(ArrayList<ReportStockByDateResult.PucStockByDate> stockList) {
        try {
            //Show search result with stockTotal
            try {
                // A missing list, a missing adapter or an empty filter array returns without
                // touching the adapter or the total, so the rows shown before stay on screen.
                if (stockList != null && adapter != null && filter_stockbydate.length > 0) {
                    // The total is summed over the list passed in, so after a search it covers
                    // only the matching rows; for example, amounts 10.5 and 2.25 show as 12.75.
                    txt_total.setText(context.getResources().getString(R.string.txt_stockTotalAmt) + getStockTotalAmount(stockList));

                    // Each non-empty filter sorts a copy into a new list, so the list passed in
                    // keeps its order. Comparators that take p2 first sort in descending order:
                    // index 2 puts a quantity out of 7 before 3, and index 3 does the reverse. A
                    // filter text that matches no label leaves the rows on screen unchanged, but
                    // the total is still rewritten.
                    if (selectedFilter.isEmpty())
                        adapter.setFilterData(stockList);
                    else if (selectedFilter.equals(filter_stockbydate[0]))
                        adapter.setFilterData(new ArrayList<>(stockList.stream()
                                .sorted((p1, p2) -> p1.getItemName().toLowerCase().trim().compareTo(p2.getItemName().toLowerCase().trim()))
                                .collect(Collectors.toList())));
                    else if (selectedFilter.equals(filter_stockbydate[1]))
                        adapter.setFilterData(new ArrayList<>(stockList.stream()
                                .sorted((p1, p2) -> Long.compare(p1.getQtyIn(), p2.getQtyIn()))
                                .collect(Collectors.toList())));
                    else if (selectedFilter.equals(filter_stockbydate[2]))
                        adapter.setFilterData(new ArrayList<>(stockList.stream()
                                .sorted((p1, p2) -> Long.compare(p2.getQtyOut(), p1.getQtyOut()))
                                .collect(Collectors.toList())));
                    else if (selectedFilter.equals(filter_stockbydate[3]))
                        adapter.setFilterData(new ArrayList<>(stockList.stream()
                                .sorted((p1, p2) -> Long.compare(p1.getQtyOut(), p2.getQtyOut()))
                                .collect(Collectors.toList())));
                    else if (selectedFilter.equals(filter_stockbydate[4]))
                        adapter.setFilterData(new ArrayList<>(stockList.stream()
                                .sorted((p1, p2) -> Double.compare(p2.getBalance(), p1.getBalance()))
                                .collect(Collectors.toList())));
                    else if (selectedFilter.equals(filter_stockbydate[5]))
                        adapter.setFilterData(new ArrayList<>(stockList.stream()
                                .sorted((p1, p2) -> Double.compare(p1.getBalance(), p2.getBalance()))
                                .collect(Collectors.toList())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Stock Total Amount
    public static String getStockTotalAmount(ArrayList<ReportStockByDateResult.PucStockByDate> stockList) {
        // Starts at zero, so an empty list gives "0". A null list throws inside the try and also
        // returns "0", and an exception partway through returns the sum reached so far.
        double total = 0;
        try {
            for (ReportStockByDateResult.PucStockByDate stock : stockList)
                total += stock.getAmount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The pattern keeps at most three decimals and drops trailing zeros, so 12.3456 becomes
        // 12.346 and 3.0 becomes 3. The decimal separator follows the default locale.
        return "" + new DecimalFormat("#.###").format(total);
    }

    //OnCreateDialog - show datepicker
    @Override
    public Dialog onCreateDialog(int id) {
        // Only id 999, used by the date field, builds a dialog; any other id returns null.
        if (id == 999) {
            DatePickerDialog dialog = null;
            try {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                dialog = new DatePickerDialog(this, myDateListener, year, month, day);

                // Zero-pads the one-based month (month index 2 gives 3 and then 03) so the text
                // parses with MM below. The day is not padded, which the dd pattern still accepts
                // when parsing.
                java.lang.String monthValue = month + 1 + "";

                if (monthValue.length() < 2)
                    monthValue = 0 + monthValue;

                java.lang.String startingDate, endingDate;

                // With a financial-year status of C, in any case, the upper limit is today.
                // Otherwise it is the year's end date from preferences, stored as dd/MM/yyyy and
                // rewritten as dd-MM-yyyy so both branches parse the same way below.
                if (AppController.getSpUserInfo().getString("User_Puc_FyearStatus", "").equalsIgnoreCase("C")) {
                    endingDate = day + "-" + monthValue + "-" + year;//todays date
                } else {
                    endingDate = new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate", "")));
                }
                // The lower limit is always the financial-year start date from preferences. If any
                // of these preferences is missing or fails to parse, the exception is caught
                // before either limit is set, and the picker is returned with no range.
                startingDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new SimpleDateFormat("dd/MM/yyyy").parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate", "")));

                Date maxDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(endingDate);
                Date minDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(startingDate);
                //limit the datepicker to the financial year range
                dialog.getDatePicker().setMinDate(minDate.getTime());
                dialog.getDatePicker().setMaxDate(maxDate.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dialog;
        }
        return null;
    }

    //MyDateListener - handle the date picked in the datepicker
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker arg0, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                try {
                    // Built as d/M/yyyy without padding, so day 5 of month index 2 gives 5/3/
                    // followed by the year. This is the ondate value sent to the server.
                    selectedDate = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear;

                    // The field shows AppUtils.getFormatDate of the d-M-yyyy form, so its text and
                    // selectedDate can differ in format.
                    et_selectDate.setText(AppUtils.getFormatDate(selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear));

                    // Picking a date sends the request at once when the device is online. When
                    // offline, the old rows are replaced by the empty-state panel before the alert
                    // is shown.
                    if (AppUtils.isNetworkAvailable(ReportStockByDate_Activity.this)) {
                        if (et_selectDate.getText().toString().length() > 0 && !selectedDate.isEmpty())
                            executeToGetStockReportRequest();
                        else
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_date));
                    } else {
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(ReportStockByDate_Activity.this, e, "ReportStockByDate_Activity");
                AppUtils.showExceptionDialog(ReportStockByDate_Activity.this);
            }
        }
    };

    //Execute to get stock report by date API call
    public final void executeToGetStockReportRequest() {
        try {
            // The progress dialog opens before the call is built, and each catch below dismisses
            // it again.
            AppUtils.showProgressDialog(this);

            APIMethods apiMethods = WebService.getWebServiceMethod();

            //Create request parameters
            JSONObject jsonObject = new JSONObject();
            try {
                // The key ondate carries the picked date exactly as myDateListener built it.
                jsonObject.put("ondate", selectedDate);
            } catch (Exception e) {
                AppUtils.dismissProgressDialog();
                AppUtils.sendExceptionMail(ReportStockByDate_Activity.this, e, "ReportStockByDate_Activity");
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }

            //Convert request parameters to encrypt format
            HashMap<String, String> requestBody = AppUtils.getEncryptRequest(jsonObject);

            //Create the API call
            Call<CommonResponseResult> call = apiMethods.executeToGetPucStockReportByDate(requestBody);

            //On Completion the reply fills the stock list
            WebService.executeAPI(ReportStockByDate_Activity.this, call, new ResponseDispatcher(ReportStockByDate_Activity.this, 5));
        } catch (Exception e) {
            // Dismisses the progress dialog opened at the start, so a failure while building the
            // call does not leave it on screen.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(ReportStockByDate_Activity.this, e, "ReportStockByDate_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            //hide the key-board
            AppUtils.hideKeyboardOnDestroy(ReportStockByDate_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // Only the instance that last set context clears the statics. An older instance
            // destroyed after a newer one was created therefore does not wipe the newer screen's
            // adapter and views.
            if (context == this) {
                context = null;
                adapter = null;
                txt_total = null;
                et_selectDate = null;
                et_searchProductName = null;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ReportStockByDate_Activity.this, e, "ReportStockByDate_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    //Setup OnClick listener for actionBar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar home button is handled; it closes the screen with the same fade
            // used in onDestroy. Every item still reaches the superclass.
            switch (item.getItemId()) {
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(ReportStockByDate_Activity.this);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ReportStockByDate_Activity.this, e, "ReportStockByDate_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    //Show ListView having stock list
    public final void showListView() {
        try {
            if (stockList.size() > 0) {
                // A new adapter is made on every load and stored in the static field, so
                // setSearchData and the sheet act on the rows just shown.
                adapter = new ReportStockByDate_Adapter(ReportStockByDate_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Sort and search are reset for the new rows, so the sheet opens with nothing
                // checked.
                selectedFilter = "";
                adapter.setFilterData(stockList);
                // The adapter is assigned before this line because clearing the text runs
                // afterTextChanged. With an empty query, that call passes stockList through
                // setSearchData again.
                et_searchProductName.setText("");
                // Only from Android N, since sorting and search rely on streams.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    fab_filter.show();

                txt_total.setText(getResources().getString(R.string.txt_stockTotalAmt) + getStockTotalAmount(stockList));
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
                txt_total.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    et_searchProductName.setVisibility(View.VISIBLE);
            } else
                showNoData();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ReportStockByDate_Activity.this, e, "ReportStockByDate_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    //Show empty text view
    public final void showNoData() {
        try {
            // Only the list, its panel and the total are hidden; the search box and sort button
            // keep their current visibility.
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
            txt_total.setVisibility(View.GONE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ReportStockByDate_Activity.this, e, "ReportStockByDate_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    //BottomSheetFragment
    public static class BottomSheetFragment extends BottomSheetDialogFragment {
        @Override
        public void setupDialog(Dialog dialog, int style) {
            try {
                // The sheet's view is built and attached to the dialog here. Its parent container
                // is made transparent so only the inflated layout's own background shows.
                View contentView = View.inflate(getContext(), R.layout.filter_bottomsheet, null);
                dialog.setContentView(contentView);
                ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

                RadioGroup radioGroup = contentView.findViewById(R.id.radioGroup);
                final AppCompatTextView txt_close = contentView.findViewById(R.id.txt_close);

                // Adds one radio button per sort label, each with a generated id so the group can
                // tell them apart. The change listener casts the group's children straight to
                // RadioButton, so the child layout's root must be the RadioButton found here.
                for (String s : filter_stockbydate) {
                    //getLayoutInflator
                    LayoutInflater layoutInflater = getLayoutInflater();

                    //Get inflaterView
                    View view = layoutInflater.inflate(R.layout.filter_bottomsheet_rb_child, null);
                    RadioButton radioButton = view.findViewById(R.id.radioButton);
                    radioButton.setId((View.generateViewId()));
                    radioButton.setText(s);

                    // The current sort is checked before the button joins the group and before the
                    // listener is attached. Reopening the sheet therefore shows the choice without
                    // re-sorting or closing.
                    if (s.equals(selectedFilter))
                        radioButton.setChecked(true);

                    RadioGroup.LayoutParams params3 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    radioButton.setLayoutParams(params3);

                    radioGroup.addView(view);
                }

                radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    try {
                        // Sorting applies only when the adapter holds rows, but the sheet closes
                        // after any choice.
                        if (adapter != null && adapter.stockList != null && adapter.stockList.size() > 0 && filter_stockbydate.length > 0) {
                            // The checked id is compared with the first six children in turn, and
                            // the matching label becomes selectedFilter. No match clears it, which
                            // restores the received order.
                            if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(0).getId())
                                selectedFilter = ((RadioButton) radioGroup.getChildAt(0)).getText().toString();
                            else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(1).getId())
                                selectedFilter = ((RadioButton) radioGroup.getChildAt(1)).getText().toString();
                            else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(2).getId())
                                selectedFilter = ((RadioButton) radioGroup.getChildAt(2)).getText().toString();
                            else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(3).getId())
                                selectedFilter = ((RadioButton) radioGroup.getChildAt(3)).getText().toString();
                            else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(4).getId())
                                selectedFilter = ((RadioButton) radioGroup.getChildAt(4)).getText().toString();
                            else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(5).getId())
                                selectedFilter = ((RadioButton) radioGroup.getChildAt(5)).getText().toString();
                            else
                                selectedFilter = "";

                            // Reads the rows from the adapter's own stockList field rather than
                            // the activity's static list.
                            setSearchData(adapter.stockList);
                        }
                        dismiss();
                        if (dialog != null)
                            dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                //txt_close setOnClickListener
                txt_close.setOnClickListener(view -> {
                    // Closing without a choice keeps the current sort and rows as they are.
                    try {
                        dismiss();
                        if (dialog != null)
                            dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
