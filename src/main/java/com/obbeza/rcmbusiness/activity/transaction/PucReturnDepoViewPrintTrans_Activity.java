/*
 * Lists return records for viewing and printing. It clears the shared static returnReportList,
 * asks the service for the list with a blank request, and hands the reply to a
 * ListDownloadResponseListener built with this activity and the number 5. The detail screen later
 * reads the row at its selected position from the same static list, so rows must be present before
 * that screen opens. The first load starts in onCreate when the network is available, and the
 * swipe gesture and the refresh button repeat it. showListView and showNoData switch between the
 * list with its header and the no-data panel.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.rcmbusiness.fragments.ListDownloadResponseListener;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.PucReturnPrintViewReport_Adapter;
import com.obbeza.rcmbusiness.pojo.PucReturnPrintViewReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.RecycleViewDividerDecoration;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;


public class PucReturnDepoViewPrintTrans_Activity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listHeader, layout_listView, layout_noData;
    public AppCompatButton btn_refresh;

    // Also read by the detail screen through the selected position
    public static ArrayList<PucReturnPrintViewReportResult.Master> returnReportList = new ArrayList<>();

    public PucReturnPrintViewReport_Adapter adapter;

    /**
     * Pull-to-refresh wrapper; its own spinner is stopped at once and the progress dialog shows
     * the wait instead.
     */
    public SwipeRefreshLayout swipeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pucreturnprintviewreport_activity);

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), PucReturnDepoViewPrintTrans_Activity.this);
            AppUtils.sendFirebaseEvent(PucReturnDepoViewPrintTrans_Activity.this.getClass().getSimpleName());

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            layout_listHeader = findViewById(R.id.layout_listHeader);

            btn_refresh = findViewById(R.id.btn_refresh);

            swipeView = findViewById(R.id.swipe);
            // All four scheme colours are white.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.addItemDecoration(new RecycleViewDividerDecoration(PucReturnDepoViewPrintTrans_Activity.this));
            // Clearing drops rows left from an earlier visit, so the detail screen cannot pick up
            // an old record by position while the new list loads.
            if (returnReportList != null ) {
                returnReportList.clear();
            }

            // setRefreshing(false) comes first so the swipe spinner ends at once, and the request
            // method's progress dialog takes over; offline, only a message appears and the old
            // rows stay.
            swipeView.setOnRefreshListener(() -> {
                swipeView.setRefreshing(false);
                if (AppUtils.isNetworkAvailable(PucReturnDepoViewPrintTrans_Activity.this))
                    executeToGetPucReturnPrintViewReportRequest();
                else
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            });

            // Same path as the swipe gesture, minus the spinner step.
            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(PucReturnDepoViewPrintTrans_Activity.this))
                    executeToGetPucReturnPrintViewReportRequest();
                else
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            });

            // The first load runs only after both listeners are set; offline, the no-data panel
            // replaces the empty list straight away.
            if (AppUtils.isNetworkAvailable(PucReturnDepoViewPrintTrans_Activity.this)) {
                executeToGetPucReturnPrintViewReportRequest();
            } else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoViewPrintTrans_Activity.this, e, PucReturnDepoViewPrintTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Only the dialog and the transition are handled here; the keyboard is hidden only on
            // the home action below.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoViewPrintTrans_Activity.this, e, PucReturnDepoViewPrintTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try {
            final int id = item.getItemId();
            // Only the home item is handled; the superclass result is returned for every item.
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(PucReturnDepoViewPrintTrans_Activity.this);
                PucReturnDepoViewPrintTrans_Activity.this.finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoViewPrintTrans_Activity.this, e, PucReturnDepoViewPrintTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new adapter from the activity alone on each call and shows the header with the
     * list; an empty returnReportList falls back to showNoData, so a reply that leaves zero rows
     * hides the header as well.
     */
    public final void showListView() {
        try {
            if (returnReportList.size() > 0) {
                adapter = new PucReturnPrintViewReport_Adapter(PucReturnDepoViewPrintTrans_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                layout_listHeader.setVisibility(View.VISIBLE);
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoViewPrintTrans_Activity.this, e, PucReturnDepoViewPrintTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final void showNoData() {
        try {
            // The header is hidden too, so it does not stand over an empty list.
            layout_listHeader.setVisibility(View.GONE);
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoViewPrintTrans_Activity.this, e, PucReturnDepoViewPrintTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Sends a blank request, since the list needs no row-specific input; the reply goes to the
     * listener object rather than to a lambda here, so nothing in this method reads the reply or
     * closes the dialog once the reply arrives.
     */
    public final void executeToGetPucReturnPrintViewReportRequest() {
        try {
            AppUtils.showProgressDialog(PucReturnDepoViewPrintTrans_Activity.this);
            WebService.executeAPI(PucReturnDepoViewPrintTrans_Activity.this, WebService.getWebServiceMethod().executeToGetPucReturnPrintViewReportResult(AppUtils.getBlankJSONObjectRequest()), new ListDownloadResponseListener(this, 5));
        } catch (Exception e) {
            // Reached only when the request cannot be started, so the dialog opened above is
            // closed here so that it does not stay on screen.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PucReturnDepoViewPrintTrans_Activity.this, e, PucReturnDepoViewPrintTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
