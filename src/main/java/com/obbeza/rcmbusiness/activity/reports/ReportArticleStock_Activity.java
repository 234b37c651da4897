/*
 * Shows an article stock report as an expandable list whose groups open and close with animation.
 * onCreate fetches the report at once when the network is available; otherwise it shows the
 * no-data panel and a network alert. The refresh button fetches again. The request sends a blank
 * JSON body and hands the response to a ResponseCallback built with this activity and the value 3.
 * showListView reads the static articleStockList to choose between the list and the no-data panel,
 * and showNoData provides the shared empty state.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ResponseCallback;
import com.obbeza.rcmbusiness.adapter.Report_ArticleStock_Adapter;
import com.obbeza.rcmbusiness.pojo.ArticleStockReportResult;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.utills.AnimatedExpandableListView;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;

public class ReportArticleStock_Activity extends BaseActivity{

    public Report_ArticleStock_Adapter adapter;
    public AnimatedExpandableListView listView_expandableReport;
    public LinearLayout layout_noData;
    public CoordinatorLayout coordinatorLayout;

    /**
     * Nothing in this class writes to this static list; showListView only checks its size before
     * building the adapter.
     */
    public static ArrayList<ArticleStockReportResult.ArticleStock> articleStockList=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reportartclestock_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(ReportArticleStock_Activity.class.getSimpleName());

            coordinatorLayout=findViewById(R.id.coordinatorLayout);
            listView_expandableReport=findViewById(R.id.listView_expandableReport);
            layout_noData=findViewById(R.id.layout_noData);
            AppCompatButton btn_refresh=findViewById(R.id.btn_refresh);

            // Unlike the first load, the button sends the request without checking the network
            // first.
            btn_refresh.setOnClickListener(v -> executeToGetArticleStockReportRequest());

            // Toggle the clicked group with animation
            listView_expandableReport.setOnGroupClickListener((ExpandableListView parent, View v, int groupPosition, long id) -> {
                try {
                    if (listView_expandableReport.isGroupExpanded(groupPosition)) {
                        listView_expandableReport.collapseGroupWithAnimation(groupPosition);
                    } else {
                        listView_expandableReport.expandGroupWithAnimation(groupPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true marks the click as handled, so ExpandableListView does not also
                // expand or collapse the group on its own without animation.
                return true;
            });

            // Execute call API
            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetArticleStockReportRequest();
            } else {
                // Without a network the empty state is shown at once, so the screen does not sit
                // blank.
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, ReportArticleStock_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

    }

    /**
     * Closes the keyboard and any open progress dialog as the activity goes, then sets the fade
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
            AppUtils.sendExceptionMail(this, e, ReportArticleStock_Activity.class.getSimpleName());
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
            AppUtils.sendExceptionMail(this, e, ReportArticleStock_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The home case finishes the activity yet still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
    * Request call for Article stock list
    */
    public final void executeToGetArticleStockReportRequest(){
        try {
            // This method dismisses the progress dialog it opens here only in the catch below,
            // when building or sending the call fails.
            AppUtils.showProgressDialog(this);
            // The request body comes from AppUtils.getBlankJSONObjectRequest; this screen passes
            // no values of its own.
            Call<CommonResponseResult> articleStockReportCall = WebService.getWebServiceMethod().executeToGetArticleStockReportResult(AppUtils.getBlankJSONObjectRequest());
            WebService.executeAPI(this, articleStockReportCall, new ResponseCallback(this, 3));
        }
        catch (Exception e){
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, ReportArticleStock_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Show the article stock list, or the no-data view when it is empty
     */
    public final void showListView() {
        try {
            // isListEmpty holds the row count. Any count above zero builds a new adapter and shows
            // the list.
            int isListEmpty = articleStockList.size();
            if (isListEmpty > 0) {
                adapter = new Report_ArticleStock_Adapter(this);
                listView_expandableReport.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                listView_expandableReport.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ReportArticleStock_Activity.this, e, ReportArticleStock_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
    /**
     * Display Msg if the List view loads empty
     */
    public final void showNoData() {
        // Hides the list and shows the no-data panel; used both for an empty result and for an
        // offline first load.
        try {
            listView_expandableReport.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ReportArticleStock_Activity.this, e, ReportArticleStock_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
