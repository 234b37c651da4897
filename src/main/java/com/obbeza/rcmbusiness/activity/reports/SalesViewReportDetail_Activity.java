/*
 * Shows one bill from the sales report: a heading built from the bill's summary entry, plus a list
 * of its sale lines fetched from the server. The bill is picked by the "position" intent extra,
 * which indexes the static SalesViewReport_Activity.salesReportList. onCreate fills the heading,
 * then starts the encrypted detail request when a network is available; the response goes to an
 * ActivityCallbackListener, and showListView or showNoData toggle the views. The print and share
 * buttons both build a GenerateBillPdf from the summary list, the detail list, the position and
 * the offer list, after storage permission is granted on Android M and above.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.ActivityCallbackListener;
import com.obbeza.rcmbusiness.adapter.SalesViewReportDetail_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.GenerateBillPdf;
import com.obbeza.rcmbusiness.utills.MaterialRippleLayout;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class SalesViewReportDetail_Activity extends BaseActivity {

    /**
     * Sale lines shown in the list and passed to the PDF; showListView renders whatever this holds
     * when called, and this class never adds to it itself.
     */
    public ArrayList<DirectSellerBillSaveResult.SaleDetail> salesReportDetailList = new ArrayList<>();

    /**
     * Static, so one offer list is shared by every instance of this screen; it is passed to
     * GenerateBillPdf as it stands at that moment.
     */
    public static ArrayList<DirectSellerBillSaveResult.SaleOfferList> salesReportOfferList = new ArrayList<>();

    /**
     * Index into SalesViewReport_Activity.salesReportList for the bill being shown; stays 0 when
     * the intent carries no "position" extra.
     */
    public int position = 0;
    public CoordinatorLayout coordinatorLayout;
    public MaterialRippleLayout layout_shareReceipt,layout_printReceipt ;

    public AppCompatButton btn_refresh,btn_printReceipt,btn_shareReceipt;

    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public SalesViewReportDetail_Adapter adapter;


    /*
     * add Request Parameters
     * */

    public final HashMap<String, String> createSalesViewReportDetailRequest() {

        // The only field sent is the bill number of the selected summary entry. It is prefixed
        // with "" so it goes in as a string, and AppUtils.getEncryptRequest turns the JSON into
        // the map the web service expects.
        JSONObject request = new JSONObject();
        try {
            // If this fails, the catch reports it and null is returned instead of a request.
            request.put("Bill_No", "" + SalesViewReport_Activity.salesReportList.get(position).getBillNo());
        } catch (Exception e) {
            // The progress dialog was opened by the caller, so it is closed here before returning
            // null. That is why the caller can simply return on null without closing it again.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SalesViewReportDetail_Activity.this, e, SalesViewReportDetail_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            return null;
        }
        return AppUtils.getEncryptRequest(request);

    }

    /*
     * execute to Get Sales View Report Detail
     * */
    public final void executeToGetSalesViewReportDetailRequest() {
        try {
            // The dialog is shown before the request is built, so every failure path below must
            // dismiss it: the builder's catch or this method's catch.
            AppUtils.showProgressDialog(SalesViewReportDetail_Activity.this);

            HashMap<String, String> detailRequest = createSalesViewReportDetailRequest();
            if (detailRequest == null) {
                return;
            }
            Call<CommonResponseResult> model = WebService.getWebServiceMethod().executeToGetSalesViewReportDetail(detailRequest);
            // The call runs asynchronously, and its result is handled by ActivityCallbackListener,
            // built with this activity and the value 15, not in this class.
            WebService.executeAPI(SalesViewReportDetail_Activity.this, model, new ActivityCallbackListener(SalesViewReportDetail_Activity.this, 15));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SalesViewReportDetail_Activity.this, e, SalesViewReportDetail_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set outside the try, so a layout failure is not caught here; every findViewById below
        // depends on this layout.
        setContentView(R.layout.salesviewreportdetail_activity);

        try {

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(),SalesViewReportDetail_Activity.this);
            AppUtils.sendFirebaseEvent(SalesViewReportDetail_Activity.class.getSimpleName());

            // Must be read before setDetailHeadingView and the detail request, since both index
            // the summary list with it.
            position = getIntent().getIntExtra("position", 0);


            coordinatorLayout = findViewById(R.id.coordinatorLayout);

            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            btn_printReceipt = findViewById(R.id.btn_printReceipt);
            btn_shareReceipt = findViewById(R.id.btn_shareReceipt);
            layout_shareReceipt = findViewById(R.id.layout_shareReceipt);
            // The two receipt layouts must be found before setDetailHeadingView, which sets their
            // visibility.
            layout_printReceipt = findViewById(R.id.layout_printReceipt);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SalesViewReportDetail_Activity.this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(linearLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            /*
             * initialize ClickListener
             * */

            btn_refresh.setOnClickListener(v -> {

                AppUtils.hideKeyboardOnClick(SalesViewReportDetail_Activity.this, v);
                // Refresh repeats the start-up fetch. With no network it switches to the empty
                // state rather than keeping the old list.
                if (AppUtils.isNetworkAvailable(SalesViewReportDetail_Activity.this)) {
                    executeToGetSalesViewReportDetailRequest();
                } else {
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }

            });

            btn_printReceipt.setOnClickListener(v -> generateBillPrint());

            btn_shareReceipt.setOnClickListener(v -> generateBillSharePDF());


            // The heading comes only from the already loaded summary list, so it fills even when
            // the detail fetch below is skipped for lack of network.
            setDetailHeadingView();


            /*
            check Internet Connection
            * */

            if (AppUtils.isNetworkAvailable(SalesViewReportDetail_Activity.this)) {
                executeToGetSalesViewReportDetailRequest();
            } else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SalesViewReportDetail_Activity.this, e, SalesViewReportDetail_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

    }

    /*
        generateBillPrint
         * */
    private void generateBillPrint() {
        try {
            // From Android M onward the PDF is not built here. Request code 17 asks for storage
            // permission, and onRequestPermissionsResult builds it once the answer arrives. Older
            // versions build it at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(SalesViewReportDetail_Activity.this, new
                        String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 17);
            } else {
                new GenerateBillPdf(SalesViewReportDetail_Activity.this, SalesViewReport_Activity.salesReportList, salesReportDetailList, position, salesReportOfferList);
            }
        } catch (Exception e) {
           // Failures are only printed, so the user sees nothing if building the PDF throws.
           e.printStackTrace();
        }
    }

    /*
     shareBillPDF
      * */
    private void generateBillSharePDF() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 16 marks the share path. onRequestPermissionsResult handles it as
                // it does 17.
                ActivityCompat.requestPermissions(SalesViewReportDetail_Activity.this, new
                        String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 16);
            } else {
                // Below Android M, sharing builds the same GenerateBillPdf with the same arguments
                // as printing.
                new GenerateBillPdf(SalesViewReportDetail_Activity.this, SalesViewReport_Activity.salesReportList, salesReportDetailList, position, salesReportOfferList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Runs after super.onDestroy; closing the progress dialog here keeps it from outliving
            // the activity when a request is still pending.
            AppUtils.hideKeyboardOnDestroy(SalesViewReportDetail_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SalesViewReportDetail_Activity.this, e, SalesViewReportDetail_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar home button is handled: it closes the screen with the fade
            // transition. Every item still falls through to the superclass result.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(SalesViewReportDetail_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {

            AppUtils.sendExceptionMail(SalesViewReportDetail_Activity.this, e, SalesViewReportDetail_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }


    /*
     * add Result Call Back Method
     * */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 16 and 17 share one path, so share and print answers both end in the same
        // GenerateBillPdf call. Other codes skip straight to super.
        switch (requestCode) {
            case 16:
            case 17:
                try {
                    // An empty result array, as when the permission prompt is interrupted, shows
                    // the generic exception dialog instead of the denial dialog.
                    if (grantResults.length > 0) {
                        Boolean storagePermission = false;

                        // storagePermission turns true if any entry is granted. For example,
                        // results {DENIED, GRANTED} build the PDF, and only when all are denied
                        // does the settings dialog appear.
                        for (int i = 0; i < grantResults.length; i++) {

                            // Checking whether user granted the permission or not.
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                storagePermission = true;
                            }
                        }
                        if (storagePermission) {
                            new GenerateBillPdf(SalesViewReportDetail_Activity.this, SalesViewReport_Activity.salesReportList, salesReportDetailList, position,salesReportOfferList);
                        }else {

                            // Show dialog if permission is denied.
                            Dialog dialog = AppUtils.createDialog(SalesViewReportDetail_Activity.this, true);
                            AppCompatTextView txt_Dialog = dialog.findViewById(R.id.txt_DialogTitle);
                            txt_Dialog.setText(getResources().getString(R.string.txt_permission));

                            View txt_Submit = dialog.findViewById(R.id.txt_submit);
                            txt_Submit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // The dialog is dismissed before opening the system settings,
                                    // so it is not left behind when the user returns.
                                    AppUtils.openSettings(SalesViewReportDetail_Activity.this);
                                }
                            });
                            dialog.show();
                          }
                    }
                    else {
                        AppUtils.showExceptionDialog(SalesViewReportDetail_Activity.this);

                    }

                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SalesViewReportDetail_Activity.this, e, SalesViewReportDetail_Activity.class.getSimpleName());
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
                break;
        }
        // Called for every request code, including those handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /*
     * initialize heading view
     * */

    public final void setDetailHeadingView() {
        try {
            AppCompatTextView txt_partyName = findViewById(R.id.txt_partyName);
            AppCompatTextView txt_billNo = findViewById(R.id.txt_billNo);
            AppCompatTextView txt_billDate = findViewById(R.id.txt_billDate);
            AppCompatTextView txt_taxType = findViewById(R.id.txt_taxType);
            AppCompatTextView txt_userName = findViewById(R.id.txt_userName );
            AppCompatTextView txt_bv = findViewById(R.id.txt_bv );
            AppCompatTextView txt_billValue = findViewById(R.id.txt_billValue );

            // Shown as the code in parentheses, then the name. For example, code 123 and name
            // "Ram" give "(123) Ram".
            txt_partyName.setText("("+ SalesViewReport_Activity.salesReportList.get(position).getPCode()+")"+" "+SalesViewReport_Activity.salesReportList.get(position).getPName());
            // Concatenating with "" turns each value into text. A null field therefore shows as
            // the word "null", not as an empty view.
            txt_billNo.setText(""+ SalesViewReport_Activity.salesReportList.get(position).getBillNo());
            txt_billDate.setText(""+ SalesViewReport_Activity.salesReportList.get(position).getBillDate());
            txt_taxType.setText(""+ SalesViewReport_Activity.salesReportList.get(position).getTaxType());
            txt_userName.setText(""+ SalesViewReport_Activity.salesReportList.get(position).getCreatedBy());
            txt_bv.setText(""+ SalesViewReport_Activity.salesReportList.get(position).getBusVol());
            txt_billValue.setText(""+ SalesViewReport_Activity.salesReportList.get(position).getBillValue());



            // Only "Y", in any letter case, shows both receipt buttons; any other value hides
            // them. If getIsBillPrint returns null, the exception is caught below and the layouts
            // keep their layout-file visibility.
            if(SalesViewReport_Activity.salesReportList.get(position).getIsBillPrint().equalsIgnoreCase("Y")){

                layout_shareReceipt.setVisibility(View.VISIBLE);
                layout_printReceipt.setVisibility(View.VISIBLE);
            }else {
                layout_shareReceipt.setVisibility(View.GONE);
                layout_printReceipt.setVisibility(View.GONE);
            }




        } catch (Exception e) {
            // Failures are only printed, so fields set before the failing line keep their new text
            // and later ones stay unchanged.
            e.printStackTrace();
        }
    }
    /*
     * show list view
     * */

    public final void showListView() {
        try {
            // An empty list is not given an adapter; the empty-state view is shown instead.
            if (salesReportDetailList.size() > 0) {

                // A new adapter is created on every call, so a refresh replaces the old one rather
                // than updating it.
                adapter = new SalesViewReportDetail_Adapter(SalesViewReportDetail_Activity.this, salesReportDetailList);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SalesViewReportDetail_Activity.this, e, SalesViewReportDetail_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
     * show Nodata
     * */

    public final void showNoData() {

        try {
            // The outer container and the RecyclerView are both hidden, so nothing from an earlier
            // successful load stays visible behind the empty state.
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            AppUtils.sendExceptionMail(SalesViewReportDetail_Activity.this, e, SalesViewReportDetail_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
