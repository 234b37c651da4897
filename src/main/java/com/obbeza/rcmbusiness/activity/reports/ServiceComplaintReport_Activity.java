/*
 * Shows a list of service complaint work orders handed in through the launching Intent, and lets
 * the user open one for print preview or turn it into a PDF. onCreate wires the views, reads the
 * parcelable list from the extras and calls showListView, which either binds a new adapter over
 * that list or shows the empty-state layout. The adapter reports taps back through onAdapterClick
 * with a position and a preview flag. PDF output may first need a storage permission request under
 * code 17, whose answer arrives in onRequestPermissionsResult.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.ServiceComplaintReport_Adapter;
import com.obbeza.rcmbusiness.interfaces.ServiceAdapterClickListener;
import com.obbeza.rcmbusiness.pojo.ServiceComplaintSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.GenerateServiceComplaintPdf;

import java.util.ArrayList;

public class ServiceComplaintReport_Activity extends BaseActivity implements ServiceAdapterClickListener {
    /**
     * Rebuilt on every showListView call, so it always wraps the current serviceWorkOrderList
     * reference.
     */
    public ServiceComplaintReport_Adapter adapter;
    public CoordinatorLayout coordinatorLayout;
    public SwipeRefreshLayout swipeView;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh;
    /**
     * Holds the parcelable work orders from the extras; the same list is passed whole to the print
     * screen and to the PDF generator along with the tapped index.
     */
    public ArrayList<ServiceComplaintSaveResult.ServiceWorkOrder> serviceWorkOrderList = new ArrayList<>();
    /**
     * Points at this activity once onCreate runs; it is given to each adapter so row taps reach
     * onAdapterClick.
     */
    public ServiceAdapterClickListener adapterClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), ServiceComplaintReport_Activity.this);

            AppUtils.sendFirebaseEvent("ServiceComplaintReport_Activity");

            adapterClickListener = this;
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            // All four spinner colours are white, so the refresh indicator is one solid colour.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Refreshing only re-binds the list already held; no new data is loaded, so the result
            // matches what the Intent supplied.
            btn_refresh.setOnClickListener(view -> showListView());
            swipeView.setOnRefreshListener(() -> {
                // The spinner is stopped before rebuilding because showListView runs synchronously
                // and has no completion callback to stop it later.
                swipeView.setRefreshing(false);
                showListView();
            });
            serviceWorkOrderList.clear();

            // Without extras the list stays empty and showListView shows the no-data layout.
            if (getIntent().getExtras() != null) {
                serviceWorkOrderList = getIntent().getExtras().getParcelableArrayList("serviceWorkOrderList");
            }
            showListView();

        } catch (Exception exception) {
            // Any setup failure is reported and shown as a snackbar on the coordinator layout, so
            // a partly built screen stays open instead of crashing.
            AppUtils.sendExceptionMail(ServiceComplaintReport_Activity.this, exception, "ServiceComplaintReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(ServiceComplaintReport_Activity.this);
            AppUtils.dismissProgressDialog();

            // Applies the same fade pair used when leaving through the home button.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception exception) {
            AppUtils.sendExceptionMail(ServiceComplaintReport_Activity.this, exception, "ServiceComplaintReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // The toolbar up arrow closes this screen with a fade; other menu items fall
                // through to the superclass.
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(ServiceComplaintReport_Activity.this);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                default:
                    break;
            }
        } catch (Exception exception) {
            AppUtils.sendExceptionMail(ServiceComplaintReport_Activity.this, exception, "ServiceComplaintReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // Runs for every item, including home after finish has been called.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by the adapter; position indexes serviceWorkOrderList, and forPreview picks preview
     * (true) or PDF output (false). An empty or null list makes the tap do nothing.
     */
    @Override
    public void onAdapterClick(int position, boolean forPreview) {
        try {
            if (serviceWorkOrderList != null && serviceWorkOrderList.size() > 0) {
                if (forPreview) {
                    Intent intent = new Intent(ServiceComplaintReport_Activity.this, ServiceComplaintPrint_Activity.class);
                    Bundle bundle = new Bundle();
                    // The whole list plus the index is sent, so the print screen can read the
                    // selected entry, e.g. position 2 means the third work order.
                    bundle.putParcelableArrayList("serviceWorkOrderList", serviceWorkOrderList);
                    bundle.putInt("position", position);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    // This screen is finished after launching the preview, so leaving the preview
                    // does not come back here.
                    finish();
                } else {
                    // Only when AppUtils.checkAppVersion() is true is a storage permission needed
                    // before the PDF is built; otherwise the PDF is generated directly.
                    if (AppUtils.checkAppVersion()) {
                        // Either the write or the read permission being granted is enough to go
                        // ahead.
                        if (ContextCompat.checkSelfPermission(ServiceComplaintReport_Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ServiceComplaintReport_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            new GenerateServiceComplaintPdf(ServiceComplaintReport_Activity.this, serviceWorkOrderList, position);
                        } else {
                            // Asks for AppUtils' permission set under code 17; the PDF is not
                            // built here, so after a grant the user has to tap again.
                            ActivityCompat.requestPermissions(ServiceComplaintReport_Activity.this, AppUtils.getRequiredPermission(), 17);
                        }
                    } else {
                        new GenerateServiceComplaintPdf(ServiceComplaintReport_Activity.this, serviceWorkOrderList, position);
                    }
                }
            }
        } catch (Exception exception) {
            // Failures here are only printed, with no message to the user.
            exception.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 17, the storage request from onAdapterClick, is handled; other codes go
        // straight to the superclass.
        switch (requestCode) {
            case 17:
                try {
                    if (grantResults.length > 0) {
                        // Becomes true if any single result is granted, e.g. results {DENIED,
                        // GRANTED} give true and no dialog.
                        Boolean permissionFlag = false;
                        for (int i = 0; i < grantResults.length; i++) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                permissionFlag = true;
                            }
                        }
                        // The permission dialog shows only when every requested permission was
                        // refused; its submit button just dismisses it.
                        if (!permissionFlag) {
                            Dialog dialog = AppUtils.createDialog(ServiceComplaintReport_Activity.this, true);
                            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
                            txt_DialogTitle.setText(getResources().getString(R.string.txt_permission));
                            dialog.findViewById(R.id.txt_submit).setOnClickListener(view -> dialog.dismiss());
                            dialog.show();
                        }
                    } else {
                        // An empty result array, which Android returns when the request is
                        // interrupted, is shown as a general error dialog.
                        AppUtils.showExceptionDialog(ServiceComplaintReport_Activity.this);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void showListView() {
        try {
            // A non-empty list gets a fresh adapter and the list views; otherwise the no-data
            // panel with the refresh button is shown.
            if (serviceWorkOrderList.size() > 0) {
                adapter = new ServiceComplaintReport_Adapter(ServiceComplaintReport_Activity.this, serviceWorkOrderList, adapterClickListener);
                listView.setAdapter(adapter);
                // Calling notifyDataSetChanged right after setAdapter only asks the new adapter to
                // draw its rows.
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                try {
                    // Both the list container and the RecyclerView are hidden so only the
                    // empty-state layout is visible.
                    layout_listView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    layout_noData.setVisibility(View.VISIBLE);
                } catch (Exception exception) {
                    AppUtils.sendExceptionMail(ServiceComplaintReport_Activity.this, exception, "ServiceComplaintReport_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception exception) {
            AppUtils.sendExceptionMail(ServiceComplaintReport_Activity.this, exception, "ServiceComplaintReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

}
