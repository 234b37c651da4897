/*
 * Lets the user pick a start and an end month in a dialog, fetches a tax summary report for that
 * range from a web service, and shows its rows in a RecyclerView or a no-data panel. Each month
 * field's click listener sets isStartMonth and opens showMonthDialog, which stores the month
 * number. Once both months are set and the end is after the start,
 * executeToGetTaxSummaryReportRequest sends the map built by createTaxSummaryReportRequest. The
 * Gson-parsed reply fills taxSummaryList and the static totals, and then showListView or
 * showNoData switches which layouts are visible.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.TaxSummaryReport_Adapter;
import com.obbeza.rcmbusiness.pojo.TaxSummaryReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.RecycleViewDividerDecoration;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class TaxSummaryReport_Activity extends BaseActivity {

    public String TAG = TaxSummaryReport_Activity.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;
    /**
     * Totals from the last successful reply. Being static, they are shared by every instance of
     * this activity. In this class they are only written, in the success branch of the response
     * callback.
     */
    public static String
            opening = "",vatCollect = "",vatPaid = "",netVatPayable = "",note = "";
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_listHeader, layout_noData;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    public TaxSummaryReport_Adapter adapter;
    public AppCompatEditText
            et_selectStartMonth,et_selectEndMonth;
    public RadioGroup radioGroup;
    /**
     * Month names from R.array.monthArray. The position the user taps in the dialog becomes the
     * month number as position plus one.
     */
    public String[] month;

    /**
     * Tells the shared dialog callback which field the next pick fills. The two month click
     * listeners set it just before opening the dialog.
     */
    public Boolean isStartMonth = true;

    /**
     * Chosen month numbers kept as text, for example "3" after the third entry is picked. An empty
     * string means that month has not been chosen yet.
     */
    public String selectedStartMonth = "";
    public String selectedEndMonth = "";

    /**
     * On a successful reply this reference is replaced by the server's list rather than refilled,
     * so the adapter is built from that new list.
     */
    public ArrayList<TaxSummaryReportResult.TaxSummary> taxSummaryList =new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taxsummaryreport_activity);
        try {
            // Resizes the window when the keyboard opens so the layout is not hidden behind it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);



            setSupportActionBar(findViewById(R.id.toolbar));
            AppUtils.setActionbarTitle(getSupportActionBar(),this);
            AppUtils.sendFirebaseEvent(TAG);

            this.month = getResources().getStringArray(R.array.monthArray);







            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_listHeader = findViewById(R.id.layout_listHeader);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            et_selectStartMonth = findViewById(R.id.et_selectStartMonth);
            et_selectEndMonth = findViewById(R.id.et_selectEndMonth);
            radioGroup = findViewById(R.id.radioGroup);
            // Checks the first radio button at start, so requests send "true" for the last-deposit
            // flag until the user changes it. The cast needs the group's first child to be an
            // AppCompatRadioButton; otherwise the outer catch reports the error.
            AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) radioGroup.getChildAt(0);
            appCompatRadioButton.setChecked(true);


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(linearLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.addItemDecoration(new RecycleViewDividerDecoration(this));


            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
            // Pull-to-refresh fetches nothing. It clears the stored rows and month numbers and
            // hides the list. The month texts stay on screen, but both months must be picked again
            // before the dialog fetches automatically.
            swipeView.setOnRefreshListener(() -> {
                taxSummaryList.clear();
                selectedStartMonth = "";
                selectedEndMonth = "";
                layout_noData.setVisibility(View.GONE);
                layout_listHeader.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                swipeView.setRefreshing(false);
            });

            // Sends the current selections as they are, with no range check, and only when a
            // network is available.
            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(TaxSummaryReport_Activity.this)) {
                    executeToGetTaxSummaryReportRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            et_selectStartMonth.setOnClickListener(view -> {
                isStartMonth = true;
                showMonthDialog();
            });
            et_selectEndMonth.setOnClickListener(view -> {
                isStartMonth = false;
                showMonthDialog();
            });


        }catch (Exception e){
            AppUtils.sendExceptionMail(this,e,TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_exception));
        }
    }


    public final HashMap<String, String> createTaxSummaryReportRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends both month numbers under the server's keys. An empty string goes out if a
            // month was never picked.
            jsonObject.put("monstr", selectedStartMonth);
            jsonObject.put("monlast", selectedEndMonth);
            // the first radio button requests the last tax deposit
            int radioId = radioGroup.getCheckedRadioButtonId();
            View radioButton = radioGroup.getChildAt(0);
            if (radioId == radioButton.getId()) {
                jsonObject.put("LastTaxDepost", "true");
            } else {
                jsonObject.put("LastTaxDepost", "false");
            }
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(TaxSummaryReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The JSON object is handed to AppUtils.getEncryptRequest, and the map it returns is the
        // argument of the report call.
        return AppUtils.getEncryptRequest(jsonObject);
    }

    public final void executeToGetTaxSummaryReportRequest() {
        try {
            // The progress dialog opens before the call. Every branch of the callback dismisses it
            // again.
            AppUtils.showProgressDialog(this);
            //execute web service api call
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetTaxSummaryReport(createTaxSummaryReportRequest()), message -> {
                //here get response data
                TaxSummaryReportResult responseData = new Gson().fromJson(message, TaxSummaryReportResult.class);
                if (responseData != null) {
                    // The status text is compared with "True" ignoring case, so "true" and "TRUE"
                    // also count as success.
                    if (responseData.getStatus().equalsIgnoreCase("True")) {
                        AppUtils.dismissProgressDialog();
                        taxSummaryList.clear();
                        // Swaps in the server's list. The clear above only empties the previous
                        // list object.
                        taxSummaryList = responseData.getData().getTaxDetail();
                        // Prefixing with an empty string turns each value into text before it is
                        // stored in the static fields.
                        opening = "" + responseData.getData().getOpen();
                        vatCollect = "" + responseData.getData().getVATCollect();
                        vatPaid = "" + responseData.getData().getVATPaid();
                        netVatPayable = responseData.getData().getNetVatPayble();
                        note = responseData.getData().getNote();
                        showListView();
                    } else {
                        AppUtils.dismissProgressDialog();
                        showNoData();
                        // A non-success status shows the server's message.
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, responseData.getMessage());
                    }
                } else {
                    AppUtils.dismissProgressDialog();
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(TaxSummaryReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Dismisses any open progress dialog so it does not outlive this screen.
            AppUtils.hideKeyboardOnDestroy(this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The toolbar's up arrow closes the screen with the same fade used on destroy.
            if (item.getItemId() == android.R.id.home) {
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

    public final void showListView() {
        try {
            // A new adapter is built for each non-empty result. If getTaxDetail returned null,
            // size() throws here and the catch below reports it.
            if (taxSummaryList.size() > 0) {
                adapter = new TaxSummaryReport_Adapter(TaxSummaryReport_Activity.this, taxSummaryList);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Shows the header and both list views and hides the no-data panel, the reverse of
                // showNoData.
                layout_listHeader.setVisibility(View.VISIBLE);
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(TaxSummaryReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final void showMonthDialog() {
        try {


            AlertDialog.Builder builder = new AlertDialog.Builder(TaxSummaryReport_Activity.this);
            // The same dialog serves both fields, and only its title changes with isStartMonth.
            if (isStartMonth) {
                builder.setTitle(getResources().getString(R.string.txt_SelectStartMonth));
            } else {
                builder.setTitle(getResources().getString(R.string.txt_SelectEndMonth));
            }

            builder.setItems(month, (dialog, which) -> {
                try {
                    if (isStartMonth) {
                        et_selectStartMonth.setText(month[which]);
                        // Turns the zero-based position into a month number; picking the first
                        // entry stores "1".
                        selectedStartMonth = which + 1 + "";
                    } else {
                        et_selectEndMonth.setText(month[which]);
                        selectedEndMonth = which + 1 + "";
                    }
                    // Fetches automatically only after both months hold a value, so the first pick
                    // alone never sends a request.
                    if (!selectedStartMonth.isEmpty() && !selectedStartMonth.equals("") && !selectedEndMonth.equals("") && !selectedEndMonth.isEmpty()) {
                        int startMonth = Integer.parseInt(selectedStartMonth);
                        int endMonth = Integer.parseInt(selectedEndMonth);
                        // The end must be strictly later than the start. For example, start 2 and
                        // end 5 fetches, while start 3 and end 3 shows the range error and sends
                        // nothing.
                        if (endMonth > startMonth) {
                            if (AppUtils.isNetworkAvailable(TaxSummaryReport_Activity.this)) {
                                executeToGetTaxSummaryReportRequest();
                            } else {
                                // When offline, the list is swapped for the no-data panel as well
                                // as showing the network alert.
                                showNoData();
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                            }
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_monthrange));
                        }
                    }
                } catch (Exception e) {
                    // Errors inside the item callback are only printed, not mailed or shown to the
                    // user.
                    e.printStackTrace();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }




    /**
     * Shared fallback view, used for an empty result, a false status, an unparsable reply and a
     * missing network after a month pick.
     */
    public final void showNoData() {
        try {
            layout_listHeader.setVisibility(View.GONE);
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
