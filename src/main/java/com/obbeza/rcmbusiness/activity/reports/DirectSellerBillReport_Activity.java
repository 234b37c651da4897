/*
 * Displays one saved direct-seller bill: header fields taken from the first sale record, item rows
 * in a RecyclerView, and buttons to exit, print or share the receipt. The bill arrives as up to
 * three parcelable lists in the launching intent and is held in static lists, which are then
 * passed on to the print activity and to GenerateBillPdf. onCreate must fill those lists before it
 * calls setDetailHeadingView and showListView, since both read them. Sharing goes through a
 * runtime storage-permission request on Android M and later, so the PDF is then built in
 * onRequestPermissionsResult rather than in the click handler.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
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

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.DirectSellerBillReport_Adapter;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.GenerateBillPdf;
import com.obbeza.rcmbusiness.utills.MaterialRippleLayout;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

import java.util.ArrayList;

/**
 * The type Direct seller bill report activity.
 */
public class DirectSellerBillReport_Activity extends BaseActivity {
    /**
     * The Tag name of Activity.
     */
    public String TAG = "DirectSellerBillReport_Activity";

    /**
     * The Coordinator layout.
     */
    public CoordinatorLayout coordinatorLayout;

    /**
     * The btn_print Receipt.
     */
    public AppCompatButton btn_printReceipt;

    /**
     * The layout_print Receipt.
     */
    public MaterialRippleLayout layout_printReceipt;

    /**
     * The RecyclerView list view.
     */
    public RecyclerView listView;

    /**
     * The layout_list view.
     */
    public LinearLayout layout_listView;

    /**
     * The layout_no Data.
     */
    public LinearLayout layout_noData;

    /**
     * The DS bill Report adapter.
     */
    public DirectSellerBillReport_Adapter adapter;

    /**
     * The btn_exit.
     */
    public AppCompatButton btn_exit;

    /**
     * The static create bill array list.
     */
    public static ArrayList<DirectSellerBillSaveResult.Sale> saleList = new ArrayList<>();

    /**
     * The static sales report detail array list.
     */
    public static ArrayList<DirectSellerBillSaveResult.SaleDetail> saleDetailList = new ArrayList<>();

    /**
     * The static sales report offer detail array list.
     */
    public static ArrayList<DirectSellerBillSaveResult.SaleOfferList> salesReportOfferList = new ArrayList<>();

    /**
     * The btn_share Receipt.
     */
    public AppCompatButton btn_shareReceipt;

    /**
     * The layout_share Receipt.
     */
    public MaterialRippleLayout layout_shareReceipt;

    /**
     * The on create method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.directsellerbillreport_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // setSupportActionBar must come first so that getSupportActionBar returns this
            // toolbar's action bar for the title call.
            AppUtils.setActionbarTitle(getSupportActionBar(), DirectSellerBillReport_Activity.this);

            /* Firebase Analytics Event Call */
            AppUtils.sendFirebaseEvent(TAG);

            /* Variable Declarations with Initialization */
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_listView = (LinearLayout) findViewById(R.id.layout_listView);
            layout_noData = (LinearLayout) findViewById(R.id.layout_noData);
            btn_exit = (AppCompatButton) findViewById(R.id.btn_exit);
            btn_printReceipt = (AppCompatButton) findViewById(R.id.btn_printReceipt);
            btn_shareReceipt = (AppCompatButton) findViewById(R.id.btn_shareReceipt);
            layout_printReceipt = (MaterialRippleLayout) findViewById(R.id.layout_printReceipt);
            layout_shareReceipt = (MaterialRippleLayout) findViewById(R.id.layout_shareReceipt);

            // A vertical, non-reversed LinearLayoutManager lists the bill rows top to bottom in
            // list order.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            /* Arraylist is clear Initialized  */
            saleList.clear();
            // Clearing all three static lists means a screen opened without extras shows no rows
            // and no header instead of data left over from an earlier bill.
            saleDetailList.clear();
            salesReportOfferList.clear();

            if (getIntent().getExtras() != null) {
                // These calls replace the static lists with the intent's lists rather than copying
                // into them, so the cleared lists are dropped whenever extras are present.
                saleList = getIntent().getExtras().getParcelableArrayList("SaleList");
                saleDetailList = getIntent().getExtras().getParcelableArrayList("SaleDetailList");
                // The offer list is optional: it is taken only when the key exists and holds a
                // non-null list; otherwise the cleared empty list stays and is what print and PDF
                // receive.
                if (getIntent().hasExtra("SaleOfferList")) {
                    ArrayList<DirectSellerBillSaveResult.SaleOfferList> tempsaleDetailList = getIntent().getExtras().getParcelableArrayList("SaleOfferList");

                    if (tempsaleDetailList != null) {
                        salesReportOfferList = getIntent().getExtras().getParcelableArrayList("SaleOfferList");
                    }
                }
            }

            // DS Bill Detail Header Data View
            if (saleList.size() > 0) {
                // Every header field reads element 0, so the header is filled only when at least
                // one sale record arrived.
                setDetailHeadingView();
            }

            // showListView chooses between the item list and the no-data panel from the size of
            // saleDetailList.
            showListView();

            btn_exit.setOnClickListener(v -> finish());

            btn_printReceipt.setOnClickListener(v -> {
                // Print forwards the three lists under the same keys this screen read them from,
                // so the print activity receives the same bill data.
                Intent directSellerBill = new Intent(DirectSellerBillReport_Activity.this, DirectSellerBillPrint_Activity.class);
                directSellerBill.putParcelableArrayListExtra("SaleList", saleList);
                directSellerBill.putParcelableArrayListExtra("SaleDetailList", saleDetailList);
                directSellerBill.putParcelableArrayListExtra("SaleOfferList", salesReportOfferList);
                startActivity(directSellerBill);
            });

            btn_shareReceipt.setOnClickListener(v -> {
                // Set permission for marsh mallow or above version, to write/create text file in phone storage
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From Android M runtime permissions are needed, so this branch only asks for
                    // both storage permissions under request code 17; the PDF is built later in
                    // onRequestPermissionsResult, which checks for the same code.
                    String stringArray1[] = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    requestPermissions(stringArray1, 17);

                } else {
                    try {

                        // Below Android M no runtime request is made, so the PDF is generated at
                        // once; the GenerateBillPdf object itself is not kept after construction.
                        GenerateBillPdf pdf = new GenerateBillPdf(DirectSellerBillReport_Activity.this, saleList, saleDetailList, 0, salesReportOfferList);

                    } catch (Exception e) {
                        // Failures here are mailed with this screen's tag and shown as a snackbar
                        // message, as in most handlers of this class.
                        AppUtils.sendExceptionMail(DirectSellerBillReport_Activity.this, e, TAG);
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                }

            });

        } catch (Exception e) {
            // Any failure during setup ends the rest of onCreate here, so listeners after the
            // failing step are not attached.
            AppUtils.sendExceptionMail(DirectSellerBillReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The on destroy method.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The keyboard is hidden and the progress dialog dismissed through AppUtils so neither
            // outlives this screen; the fade override sets the exit animation.
            AppUtils.hideKeyboardOnDestroy(DirectSellerBillReport_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(DirectSellerBillReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The on options item selected method.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar's home button is handled: it hides the keyboard and finishes with a
            // fade, and the super call below still runs for every item.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(DirectSellerBillReport_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(DirectSellerBillReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The on request permission result method.
     * Calls after requests a permission.
     * Callback received when a permission is granted or denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 17, the one used by the share button, is handled; results for any
        // other code go straight to the super call at the end.
        if (requestCode == 17) {
            try {
                if (grantResults.length > 0) {
                    // Despite its name, this flag becomes true as soon as any single result is
                    // granted, so the settings dialog appears only when every permission was
                    // refused; for example, read granted and write refused still builds the PDF.
                    boolean permissionDenied = false;
                    for (int result : grantResults) {
                        if (result == PackageManager.PERMISSION_GRANTED) {
                            permissionDenied = true;
                        }
                    }
                    if (!permissionDenied) {

                        // The dialog leads to the app's system settings page, where the refused
                        // permissions can be granted by hand.
                        Dialog dialog = AppUtils.createDialog(DirectSellerBillReport_Activity.this, true);
                        AppCompatTextView txt_DialogTitle = (AppCompatTextView) dialog.findViewById(R.id.txt_DialogTitle);
                        txt_DialogTitle.setText(getResources().getString(R.string.txt_permission));
                        dialog.findViewById(R.id.txt_submit).setOnClickListener(v -> {
                            // The isShowing check makes a tap after the dialog is gone do nothing.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.cancel();
                                // The package: URI points the settings screen at this app's own
                                // details page.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                            }
                        });
                        dialog.show();

                    } else {
                        // At least one permission was granted, so the bill PDF is generated from
                        // the static lists with the same arguments as the pre-M path.
                        GenerateBillPdf pdf = new GenerateBillPdf(DirectSellerBillReport_Activity.this, saleList, saleDetailList, 0, salesReportOfferList);
                    }
                } else {
                    // With an empty result array nothing is generated; a generic exception dialog
                    // is shown instead.
                    AppUtils.showExceptionDialog(DirectSellerBillReport_Activity.this);
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(DirectSellerBillReport_Activity.this, e, TAG);
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }
        }
        // The super call runs for every request code, including 17.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The setDetailHeadingView to the display data.
     */
    public final void setDetailHeadingView() {
        // Callers must ensure saleList is non-empty; onCreate checks its size first, since get(0)
        // would otherwise throw into the catch below.
        try {

            AppCompatTextView txt_partyName = (AppCompatTextView) findViewById(R.id.txt_partyName);
            AppCompatTextView txt_billNo = (AppCompatTextView) findViewById(R.id.txt_billNo);
            AppCompatTextView txt_billDate = (AppCompatTextView) findViewById(R.id.txt_billDate);
            AppCompatTextView txt_partyCode = (AppCompatTextView) findViewById(R.id.txt_partyCode);
            AppCompatTextView txt_taxType = (AppCompatTextView) findViewById(R.id.txt_taxType);
            AppCompatTextView txt_userName = (AppCompatTextView) findViewById(R.id.txt_userName);
            AppCompatTextView txt_billValue = (AppCompatTextView) findViewById(R.id.txt_billValue);

            // Appending an empty string turns each value into text whatever its type, so a null
            // field is shown as the word null rather than failing.
            txt_partyName.setText(saleList.get(0).getPName() + "");
            txt_billNo.setText(saleList.get(0).getBillNo() + "");
            txt_billDate.setText(saleList.get(0).getBillDate() + "");
            txt_partyCode.setText(saleList.get(0).getPCode() + "");
            txt_taxType.setText(saleList.get(0).getTaxType() + "");
            txt_userName.setText(saleList.get(0).getCreatedBy() + "");
            txt_billValue.setText(saleList.get(0).getBillValue() + "");

            // The comparison ignores case, so both Y and y show the share and print buttons; any
            // other value hides both, and a null flag throws into the catch below, leaving their
            // visibility unchanged.
            if (saleList.get(0).getIsBillPrint().equalsIgnoreCase("Y")) {
                layout_shareReceipt.setVisibility(View.VISIBLE);
                layout_printReceipt.setVisibility(View.VISIBLE);
            } else {
                layout_shareReceipt.setVisibility(View.GONE);
                layout_printReceipt.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Unlike the other handlers in this class, failures here are only printed to the log,
            // not mailed or shown.
            e.printStackTrace();
        }
    }

    /**
     * The Show proposed list view method to display data or not with conditional task.
     */
    public final void showListView() {
        try {
            // The adapter is built only when item rows exist; it is given just the activity, not
            // the list.
            if (saleDetailList.size() > 0) {
                adapter = new DirectSellerBillReport_Adapter(DirectSellerBillReport_Activity.this);
                listView.setAdapter(adapter);
                // Notifying right after setAdapter makes the list bind the current rows.
                adapter.notifyDataSetChanged();
                // Show List View
                layout_listView.setVisibility(View.VISIBLE);
                // Both the wrapper layout and the RecyclerView itself are made visible and the
                // no-data panel hidden; the else branch does the reverse.
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);

            } else {
                try {
                    // Hide List View
                    layout_listView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    layout_noData.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(DirectSellerBillReport_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(DirectSellerBillReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));

        }
    }
}
