/*
 * Shows a stock report for one item over a date range, built entirely from a JSON string passed in
 * the launching intent under "stockByDate" and parsed with Gson into a PucStockByDate. onCreate
 * fills the summary text views through setStockReportDetails, then generateInvoiceTypeLayout
 * inflates one selectable row per entry of the stock list. Tapping a row goes through onClick,
 * which unchecks every row's radio button, checks the tapped one and passes that row's position to
 * showListView, which binds that entry's detail lines to the RecyclerView. The lookup relies on
 * row i in layout_invoiceType standing for element i of stockInvoiceList.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ResponseCallbacks;
import com.obbeza.rcmbusiness.adapter.ReportStockInvoiceByDate_Adapter;
import com.obbeza.rcmbusiness.pojo.ReportStockByDateResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.RecycleViewDividerDecoration;

import java.util.ArrayList;

public class ReportStockInvoiceByDate_Activity extends BaseActivity implements View.OnClickListener {

    public RecyclerView listView;
    public LinearLayout layout_listHeader;
    public LinearLayout layout_listView;
    public LinearLayout layout_noData;
    public LinearLayout layout_invoiceType;
    public SwipeRefreshLayout swipeView;

    public AppCompatTextView txt_productName;
    public AppCompatTextView txt_openingStock;
    public AppCompatTextView txt_qtyIn;
    public AppCompatTextView txt_qtyOut;
    public AppCompatTextView txt_balance;
    public AppCompatTextView txt_amount;
    public AppCompatTextView txt_taxRate;

    /**
     * Entries per invoice type. onCreate replaces this reference with the list from the parsed
     * payload, so it may become null if the payload has none; generateInvoiceTypeLayout checks for
     * that before building rows.
     */
    public ArrayList<ReportStockByDateResult.StockList> stockInvoiceList = new ArrayList<>();
    public ReportStockInvoiceByDate_Adapter adapter;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Parsed intent payload; it stays null unless onCreate parses it, and setStockReportDetails
     * reads every summary value from it.
     */
    public ReportStockByDateResult.PucStockByDate stockByDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reportstockinvoicebydate_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent("ReportStockInvoiceByDate_Activity");

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listHeader = findViewById(R.id.layout_listHeader);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            AppCompatButton btn_refresh = findViewById(R.id.btn_refresh);
            layout_invoiceType = findViewById(R.id.layout_invoiceType);
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            txt_productName = findViewById(R.id.txt_productName);
            txt_openingStock = findViewById(R.id.txt_openingStock);
            txt_qtyIn = findViewById(R.id.txt_qtyIn);
            txt_qtyOut = findViewById(R.id.txt_qtyOut);
            txt_balance = findViewById(R.id.txt_balance);
            txt_amount = findViewById(R.id.txt_amount);
            txt_taxRate = findViewById(R.id.txt_taxRate);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.addItemDecoration(new RecycleViewDividerDecoration(this));


            swipeView.setOnRefreshListener(new ResponseCallbacks(this, 0));

            // A missing extra and a payload that Gson turns into null (such as an empty string)
            // both end in the same generic error snackbar, leaving the summary and rows empty.
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("stockByDate")) {
                stockByDate = new Gson().fromJson(getIntent().getStringExtra("stockByDate"), ReportStockByDateResult.PucStockByDate.class);
                if (stockByDate != null) {
                    stockInvoiceList.clear();
                    // Assigned before the two calls below because both read the field: the summary
                    // comes first, then the rows, and no detail list appears until a row is
                    // tapped.
                    stockInvoiceList = stockByDate.getStockList();
                    setStockReportDetails();
                    generateInvoiceTypeLayout();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "ReportStockInvoiceByDate_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Rebuilds the rows from scratch, and removeAllViews keeps a repeated call from doubling them.
     * Each row shows invoice type, quantity in and quantity out; the + "" concatenation turns a
     * null value into the text "null".
     */
    public final void generateInvoiceTypeLayout() {
        try {


            if (stockInvoiceList != null && stockInvoiceList.size() > 0) {
                layout_invoiceType.removeAllViews();
                LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                for (int i = 0; i < stockInvoiceList.size(); i++) {
                    LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View child = inflater.inflate(R.layout.layout_radiobutton, null);

                    AppCompatRadioButton chk_radioBtn = child.findViewById(R.id.AppCompatRadioButton);
                    AppCompatTextView txt_1 = child.findViewById(R.id.txt_1);
                    AppCompatTextView txt_2 = child.findViewById(R.id.txt_2);
                    AppCompatTextView txt_3 = child.findViewById(R.id.txt_3);

                    txt_1.setText(stockInvoiceList.get(i).getInvType() + "");
                    txt_2.setText(stockInvoiceList.get(i).getQtyIn() + "");
                    txt_3.setText(stockInvoiceList.get(i).getQtyOut() + "");

                    // The row keeps its radio button as tag so onClick can toggle it
                    child.setTag(chk_radioBtn);
                    // Ids are 1000 plus the position, so the third entry gets 1002; onClick
                    // matches on this id but passes its own loop position, not the id, to
                    // showListView.
                    child.setId(1000 + i);
                    child.setLayoutParams(viewParams);
                    // These rows are the only views in this file that get the activity as click
                    // listener, so onClick receives only row taps.
                    child.setOnClickListener(this);
                    layout_invoiceType.addView(child);
                }
                // The header is visible only when at least one row was added; a null or empty list
                // hides it.
                layout_listHeader.setVisibility(View.VISIBLE);

            } else {
                layout_listHeader.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "ReportStockInvoiceByDate_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onClick(View view) {
        try {
            AppUtils.hideKeyboardOnClick(this, view);

            for (int i = 0; i < layout_invoiceType.getChildCount(); i++) {
                View child2 = layout_invoiceType.getChildAt(i);
                AppCompatRadioButton chk_radio = (AppCompatRadioButton) child2.getTag();
                chk_radio.setChecked(false);
            }

            for (int i = 0; i < layout_invoiceType.getChildCount(); i++) {
                if (view.getId() == layout_invoiceType.getChildAt(i).getId()) {
                    View child2 = layout_invoiceType.getChildAt(i);
                    AppCompatRadioButton chk_radio = (AppCompatRadioButton) child2.getTag();
                    chk_radio.setChecked(true);
                    showListView(i);
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "ReportStockInvoiceByDate_Activity");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // The home arrow closes the screen with a fade; super is still called for every item.
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "ReportStockInvoiceByDate_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Also dismisses any progress dialog AppUtils still has open when the screen is destroyed.
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "ReportStockInvoiceByDate_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Assumes stockByDate is non-null; onCreate calls this only after its null check. Values are
     * shown by string concatenation, so a null appears as "null".
     */
    public final void setStockReportDetails() {
        try {

            txt_productName.setText(stockByDate.getItemName() + "");
            txt_openingStock.setText(stockByDate.getOpeningStock() + "");
            txt_qtyIn.setText(stockByDate.getQtyIn() + "");
            txt_qtyOut.setText(stockByDate.getQtyOut() + "");
            txt_balance.setText(stockByDate.getBalance() + "");
            txt_amount.setText(stockByDate.getAmount() + "");
            txt_taxRate.setText(stockByDate.getItemTaxRate() + "");

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "ReportStockInvoiceByDate_Activity");
        }
    }

    /**
     * index is the tapped row's position in stockInvoiceList. A fresh adapter is built on every
     * selection. An empty detail list shows the no-data panel, while a null detail list throws at
     * size() and ends in the outer catch with the generic error.
     */
    public final void showListView(int index) {
        try {
            if (stockInvoiceList.get(index).getStockListDetail().size() > 0) {
                adapter = new ReportStockInvoiceByDate_Adapter(this, stockInvoiceList.get(index).getStockListDetail());
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                try {
                    layout_listView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    layout_noData.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, "ReportStockInvoiceByDate_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "ReportStockInvoiceByDate_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

}
