/*
 * Shows commission detail rows that another screen has already loaded. It makes no request of its
 * own and reads only the static OrderCommisionReport_Activity.commisiondetailList. With rows
 * present, onCreate binds them to a vertical RecyclerView and shows the list container. With none,
 * an exception is reported and an error snackbar is shown. The Up button and onDestroy hide the
 * keyboard, and onDestroy also dismisses any progress dialog.
 */
package com.obbeza.rcmbusiness.activity.reports;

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

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.OrderCommisionDetailReport_Adapter;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class OrderCommisionDetailReport_Activity extends BaseActivity {

    public String TAG = OrderCommisionDetailReport_Activity.class.getSimpleName();

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_noData, layout_listView;
    public OrderCommisionDetailReport_Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list);

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            AppUtils.setActionbarTitle(getSupportActionBar(), OrderCommisionDetailReport_Activity.this);

            AppUtils.sendFirebaseEvent(TAG);

            getResources().getStringArray(R.array.monthArray);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);

            AppCompatButton btn_refresh = findViewById(R.id.btn_refresh);

            // The rows come only from the static list of OrderCommisionReport_Activity, so that
            // screen must fill it before this one starts. An empty list is handled as an error
            // below.
            if (OrderCommisionReport_Activity.commisiondetailList.size() > 0) {
                // Unlike the other report adapters here, this one is handed the list directly
                // together with the activity.
                adapter = new OrderCommisionDetailReport_Adapter(OrderCommisionDetailReport_Activity.this, OrderCommisionReport_Activity.commisiondetailList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OrderCommisionDetailReport_Activity.this, RecyclerView.VERTICAL, false);
                listView.setLayoutManager(linearLayoutManager);
                listView.setItemAnimator(new DefaultItemAnimator());
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                try {
                    // The exception is thrown and caught on the spot, so an empty list goes
                    // through the same sendExceptionMail and snackbar path as a real failure. The
                    // list container's visibility is left as the layout declares it.
                    throw new NullPointerException();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(OrderCommisionDetailReport_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }

            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OrderCommisionDetailReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(OrderCommisionDetailReport_Activity.this);
            // Dismissing here matters only if some other screen left a progress dialog open, since
            // this activity never shows one itself.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OrderCommisionDetailReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(OrderCommisionDetailReport_Activity.this);
                OrderCommisionDetailReport_Activity.this.finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OrderCommisionDetailReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The super result is returned for every item, so the base class still handles each
        // selection after the Up branch.
        return super.onOptionsItemSelected(item);
    }
}
