/*
 * Shows one bill from the sales-register tax report, chosen by the "position" extra in the
 * starting intent. onCreate reads that index into the static billList of
 * SalesRegTaxReport_Activity, so that list must still hold the same bills the user tapped. It
 * keeps the bill's detail list in the static billDetailList and writes the bill's header fields
 * into text views through setReportDetails. showListView then shows either the detail rows or the
 * no-data panel. Pull-to-refresh only stops its spinner and never reloads anything.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.SalesRegTaxReportDetail_Adapter;
import com.obbeza.rcmbusiness.pojo.SalesRegTaxReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;

/**
 * Read-only detail screen. Its data is taken from the list screen's static state, not fetched from
 * the network.
 */
public class SalesRegTaxReportDetails_Activity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_listHeader, layout_noData;
    public SalesRegTaxReportDetail_Adapter adapter;
    /**
     * Replaced in onCreate with the list that the selected bill's getDetail returns; no copy is
     * made here. Because it is static, it keeps the last bill's rows after the activity is gone.
     * showListView decides what to show from its size.
     */
    public static ArrayList<SalesRegTaxReportResult.Detail> billDetailList = new ArrayList<>();

    public SwipeRefreshLayout swipeView;

    public AppCompatTextView txt_partyName , txt_invoiceNo, txt_invoiceDate , txt_taxType , txt_netAmt , txt_taxAmt , txt_billValue;

    /*****************************************************************
     * state methods
     *****************************************************************/
    @Override
    public void onCreate(Bundle _savedInstanceState) {
        // The layout is set before the try block because every findViewById call inside it depends
        // on these views existing.
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.salesregtaxreportdetail_activity);
        try {

            // Makes the window resize rather than pan when the soft keyboard opens.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));


            AppUtils.setActionbarTitle(this.getSupportActionBar(), this);

            //To send Firebase Analytics event
            AppUtils.sendFirebaseEvent("SalesRegTaxReportDetails_Activity");

            //region Set the resource id's of all the controls based on respective views
            this.coordinatorLayout = (CoordinatorLayout) this.findViewById(R.id.coordinatorLayout);
            this.listView = (RecyclerView) this.findViewById(R.id.listView);
            this.layout_listView = (LinearLayout) this.findViewById(R.id.layout_listView);
            this.layout_listHeader = (LinearLayout) this.findViewById(R.id.layout_listHeader);
            this.layout_noData = (LinearLayout) this.findViewById(R.id.layout_noData);
            AppCompatButton btn_refresh = (AppCompatButton) this.findViewById(R.id.btn_refresh);
            this.txt_partyName = (AppCompatTextView) this.findViewById(R.id.txt_partyName);
            this.txt_invoiceNo = (AppCompatTextView) this.findViewById(R.id.txt_invoiceNo);
            this.txt_invoiceDate = (AppCompatTextView) this.findViewById(R.id.txt_invoiceDate);
            this.txt_taxType = (AppCompatTextView) this.findViewById(R.id.txt_taxType);
            this.txt_netAmt = (AppCompatTextView) this.findViewById(R.id.txt_netAmt);
            this.txt_taxAmt = (AppCompatTextView) this.findViewById(R.id.txt_taxAmt);
            this.txt_billValue = (AppCompatTextView) this.findViewById(R.id.txt_billValue);
            //endregion

            //region Initiated recycleview layout manager and animator
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
            this.listView.setLayoutManager(mLayoutManager);
            this.listView.setItemAnimator(new DefaultItemAnimator());
            //endregion


            this.swipeView = (SwipeRefreshLayout) this.findViewById(R.id.swipe);
            // The same colour is passed four times, so the refresh spinner never changes colour as
            // it spins.
            this.swipeView.setColorSchemeColors(Color.WHITE,Color.WHITE,Color.WHITE,Color.WHITE);
            // Refresh is a no-op here: the indicator is stopped right away, because the data comes
            // from the list screen and there is nothing to reload.
            swipeView.setOnRefreshListener(() -> {
                swipeView.setRefreshing(false);
            });

            // If the intent carries no extras, this is null and the next line throws. The outer
            // catch then mails the error and shows the generic snackbar.
            Bundle extras = getIntent().getExtras();
            // getInt returns 0 when the key is missing, so a missing extra silently opens the
            // first bill.
            int position = extras.getInt("position");
            // The index must be valid for the static list. A process that was recreated starts
            // with an empty billList, so get throws IndexOutOfBoundsException and the outer catch
            // handles it.
            billDetailList = SalesRegTaxReport_Activity.billList.get(position).getDetail();

            // Must run after billDetailList is assigned, because setReportDetails ends with
            // showListView, which reads that list.
            setReportDetails(position);

        } catch (Exception _e) {
            //exception handling
            AppUtils.sendExceptionMail(this, _e , "SalesRegTaxReportDetails_Activity");
            //exception dialog
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * super runs first. Then the keyboard is hidden, any leftover progress dialog is dismissed and
     * the fade transition is set.
     */
    @Override
    public void onDestroy() {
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
            AppUtils.sendExceptionMail(this, _e ,"SalesRegTaxReportDetails_Activity");
            //exception dialog
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar home button is handled. Every other item, and home as well, falls
            // through to the superclass result.
            if (item.getItemId() == android.R.id.home) {
                //hide keyboard on back pressed
                AppUtils.hideKeyboardOnDestroy(this);
                // finish comes before overridePendingTransition so the fade applies to this
                // activity's closing transition.
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

        } catch (Exception _e) {
            //exception handling
            AppUtils.sendExceptionMail(this, _e ,"SalesRegTaxReportDetails_Activity");
            //exception dialog
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /*****************************************************************
     * controller methods
     *****************************************************************/

    //region Set Report Details
    public final void setReportDetails(int position) {

        // Each field fetches the bill again from the static list by position. Concatenating with
        // "" turns a null value into the literal text "null" rather than throwing.
        try {

            this.txt_partyName.setText( "" + SalesRegTaxReport_Activity.billList.get(position).getPName());
            this.txt_invoiceNo.setText( "" + SalesRegTaxReport_Activity.billList.get(position).getBillNo());
            this.txt_invoiceDate.setText( "" + SalesRegTaxReport_Activity.billList.get(position).getBillDate());
            this.txt_taxType.setText( "" + SalesRegTaxReport_Activity.billList.get(position).getTaxType());
            this.txt_netAmt.setText( "" + SalesRegTaxReport_Activity.billList.get(position).getNetAmount());
            this.txt_taxAmt.setText( "" + SalesRegTaxReport_Activity.billList.get(position).getTaxAmount());
            this.txt_billValue.setText( "" + SalesRegTaxReport_Activity.billList.get(position).getBillValue());


            // Called only after the header fields are filled. A failure anywhere in this method is
            // only mailed; no snackbar is shown, unlike the other handlers.
            showListView();
        } catch (Exception e) {
            //exception handling
            AppUtils.sendExceptionMail(this, e , "SalesRegTaxReportDetails_Activity");

        }
    }

    //endregion


    public final void showListView() {
        try {
            // A null detail list throws here. The outer catch then reports it, and neither panel's
            // visibility changes.
            if (billDetailList.size() > 0) {
                //Set SalesRegTaxReportDetail_Adapter to set the SalesRegTaxReportDetails_Activity to listview
                this.adapter = new SalesRegTaxReportDetail_Adapter(this);
                this.listView.setAdapter(this.adapter);
                this.adapter.notifyDataSetChanged();
                // Header, list container and list are shown together, and the no-data panel is
                // hidden so the two never appear at once.
                layout_listHeader.setVisibility(View.VISIBLE);
                this.layout_listView.setVisibility(View.VISIBLE);
                this.listView.setVisibility(View.VISIBLE);
                this.layout_noData.setVisibility(View.GONE);
            } else {
                try {
                    // Empty detail list: all list parts are hidden and only the no-data panel is
                    // shown.
                    this.layout_listHeader.setVisibility(View.GONE);
                    this.layout_listView.setVisibility(View.GONE);
                    this.listView.setVisibility(View.GONE);
                    this.layout_noData.setVisibility(View.VISIBLE);
                } catch (Exception _e) {
                    //exception handling
                    AppUtils.sendExceptionMail(this, _e , "SalesRegTaxReportDetails_Activity");
                    //exception dialog
                    AppUtils.showAlertSnakeMessage(coordinatorLayout,
                            getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception _e) {
            //exception handling
            AppUtils.sendExceptionMail(this, _e ,"SalesRegTaxReportDetails_Activity");
            //exception dialog
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

}
