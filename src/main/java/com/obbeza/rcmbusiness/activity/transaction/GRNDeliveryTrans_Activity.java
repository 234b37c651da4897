/*
 * Lets the user type a delivery number, load that delivery's goods-receipt lines from a web
 * service, check the item count and total quantity, then save after a confirmation dialog. The
 * view button sends the number, and the reply is parsed with Gson into the static
 * grnAgDeliveryList. showListView then either shows the rows and locks the number field and view
 * button, or calls clearAll to unlock them. The save button opens a dialog whose submit action
 * sends the same number to a save endpoint; that reply goes to a RefreshResponseCallbacks built
 * with this activity and the code 9. A parallel MAT path fills matAgDeliveryList and shows it
 * through a second adapter, without the save bar.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.activity.RefreshResponseCallbacks;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.GrnAgDeliveryTransaction_Adapter;
import com.obbeza.rcmbusiness.adapter.MatAgDeliveryTransaction_Adapter;
import com.obbeza.rcmbusiness.pojo.GRNAgTransactionResult;
import com.obbeza.rcmbusiness.pojo.MatTransactionResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;


public class GRNDeliveryTrans_Activity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    public AppCompatEditText et_deliveryNo;
    public AppCompatButton btn_view, btn_save;
    public AppCompatTextView txt_totalItem, txt_totalQty;
    public RecyclerView listView;
    public GrnAgDeliveryTransaction_Adapter adapter;
    public MatAgDeliveryTransaction_Adapter matadapter;
    public LinearLayout layout_saveBtn;
    /**
     * Static, so it is held by the class rather than by one activity instance. Each load clears it
     * first, then replaces the reference with the parsed list when that list has rows.
     */
    public static ArrayList<GRNAgTransactionResult.GRNView> grnAgDeliveryList = new ArrayList<>();
    /**
     * Same clear-then-replace handling as grnAgDeliveryList, used by the MAT load path.
     */
    public static ArrayList<MatTransactionResult.MatView> matAgDeliveryList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grnagdeliverytransaction_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent("GRNDeliveryTrans_Activity");
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

            et_deliveryNo = (AppCompatEditText) findViewById(R.id.et_deliveryNo);
            btn_view = (AppCompatButton) findViewById(R.id.btn_view);
            txt_totalItem = (AppCompatTextView) findViewById(R.id.txt_totalItem);
            txt_totalQty = (AppCompatTextView) findViewById(R.id.txt_totalQty);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_saveBtn = (LinearLayout) findViewById(R.id.layout_saveBtn);
            btn_save = (AppCompatButton) findViewById(R.id.btn_save);

            LinearLayoutManager layoutManager = new LinearLayoutManager(GRNDeliveryTrans_Activity.this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Hides the keyboard, then requires a non-empty number. The length is checked without
            // trimming, so blank input such as two spaces (length 2) is still sent. With no text,
            // focus returns to the field and a prompt is shown.
            btn_view.setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnClick(GRNDeliveryTrans_Activity.this, et_deliveryNo);
                    if ("AG".equalsIgnoreCase("AG")) {
                        if (et_deliveryNo.getText().toString().length() > 0) {
                            if (AppUtils.isNetworkAvailable(GRNDeliveryTrans_Activity.this)) {
                                executeGetGRNTransactionRequest();
                            } else {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                            }
                        } else {
                            et_deliveryNo.requestFocus();
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_enterdeliveryno));
                        }
                    } else {
                        if (et_deliveryNo.getText().toString().length() > 0) {
                            if (AppUtils.isNetworkAvailable(GRNDeliveryTrans_Activity.this)) {
                                executeGetMATTransactionRequest();
                            } else {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                            }
                        } else {
                            et_deliveryNo.requestFocus();
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_enterdeliveryno));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // No network check here; it happens when the confirmation dialog's submit option is
            // pressed.
            btn_save.setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnDestroy(GRNDeliveryTrans_Activity.this);
                    showConfirmDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "GRNDeliveryTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes the progress dialog opened by a load or save request that may still be
            // pending when the activity is destroyed.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "GRNDeliveryTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // The up arrow closes the screen with a fade; the superclass result is still
                // returned.
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(this);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "GRNDeliveryTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The progress dialog is opened before sending, and the reply is handled inline. The callback
     * dismisses the dialog first, so it closes even when parsing then throws.
     */
    private void executeGetGRNTransactionRequest() {
        try {
            AppUtils.showProgressDialog(GRNDeliveryTrans_Activity.this);

            HashMap<String, String> map = createGRNAgDeliveryTransactionRequest();
            WebService.executeAPI(GRNDeliveryTrans_Activity.this, WebService.getWebServiceMethod().executeToGetGrnAgDeliveryTransaction(map), response -> {
                try {
                    AppUtils.dismissProgressDialog();
                    // If getData() returns null, the getGRNViewList() call below throws, and the
                    // catch shows the generic exception message instead of changing the list.
                    GRNAgTransactionResult.Data data = new Gson().fromJson(response, GRNAgTransactionResult.class).getData();
                    // Clearing before replacing matters when the reply has no rows: the reference
                    // is then kept, the list stays empty and showListView falls to clearAll.
                    // Example: a previous load left 4 rows and the new reply has 0, so the list
                    // drops to 0 and the form is reset.
                    if (grnAgDeliveryList != null) {
                        grnAgDeliveryList.clear();
                    }
                    if (data.getGRNViewList() != null && data.getGRNViewList().size() > 0) {
                        grnAgDeliveryList = data.getGRNViewList();
                    }
                    showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(this, e, "GRNDeliveryTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "GRNDeliveryTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the body {"Delivery_No": typed text}; the "" + prefix makes the value a string. The
     * map comes from AppUtils.getEncryptRequest. It is returned even when put throws, in which
     * case the key may be missing.
     */
    public final HashMap<String, String> createGRNAgDeliveryTransactionRequest() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("Delivery_No", "" + et_deliveryNo.getText().toString());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "GRNDeliveryTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jObj);
    }

    /**
     * Locking the number field and view button once rows load keeps the number that save sends
     * equal to the one whose rows are on screen; clearAll undoes the lock. The adapter is given
     * only the activity.
     */
    public final void showListView() {
        try {
            if (grnAgDeliveryList.size() > 0) {
                adapter = new GrnAgDeliveryTransaction_Adapter(GRNDeliveryTrans_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                listView.setVisibility(View.VISIBLE);
                layout_saveBtn.setVisibility(View.VISIBLE);
                et_deliveryNo.setEnabled(false);
                et_deliveryNo.setFocusable(false);
                et_deliveryNo.setSelected(false);
                et_deliveryNo.setFocusableInTouchMode(false);
                btn_view.setEnabled(false);
                // Example: rows with quantities 5, 2 and 10 give a total item count of "3" and a
                // total quantity of "17".
                txt_totalItem.setText("" + grnAgDeliveryList.size());
                txt_totalQty.setText("" + getTotalQty());
            } else {
                clearAll();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "GRNDeliveryTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Sums getQuantity() over grnAgDeliveryList in a long and returns it as a decimal string. An
     * empty list gives "0". If the loop throws partway, the partial sum is returned.
     */
    public final String getTotalQty() {
        long totalQty = 0;
        try {
            for (GRNAgTransactionResult.GRNView view : grnAgDeliveryList) {
                totalQty = totalQty + view.getQuantity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalQty + "";
    }

    /**
     * The dialog cannot be cancelled, so only its two options close it. Submit dismisses the
     * dialog, hides the keyboard, checks the network and then saves. Cancel only dismisses,
     * leaving the loaded rows and the locked field in place.
     */
    public void showConfirmDialog() {
        try {
            Dialog dialog = AppUtils.createDialog(GRNDeliveryTrans_Activity.this, false);
            dialog.setCancelable(false);
            AppCompatTextView txt_DialogTitle = (AppCompatTextView) dialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(getResources().getString(R.string.txt_sureSave));

            AppCompatTextView txt_submit = (AppCompatTextView) dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.btn_save));
            txt_submit.setOnClickListener(v -> {
                dialog.dismiss();
                AppUtils.hideKeyboardOnDestroy(GRNDeliveryTrans_Activity.this);
                if (AppUtils.isNetworkAvailable(GRNDeliveryTrans_Activity.this)) {
                    executeSaveGRNAgTransactionRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });
            AppCompatTextView txt_cancel = (AppCompatTextView) dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showExceptionDialog(GRNDeliveryTrans_Activity.this);
            AppUtils.sendExceptionMail(this, e, "GRNDeliveryTrans_Activity");
        }
    }

    /**
     * Returns the form to its input state. It empties grnAgDeliveryList, hides the list and save
     * bar, puts "---" in both totals, and re-enables the number field and view button. The typed
     * number is not cleared, so the same number can be tried again.
     */
    public final void clearAll() {
        try {
            if (grnAgDeliveryList != null) {
                grnAgDeliveryList.clear();
            }
            listView.setVisibility(View.GONE);
            layout_saveBtn.setVisibility(View.GONE);
            txt_totalItem.setText("---");
            txt_totalQty.setText("---");
            et_deliveryNo.setEnabled(true);
            et_deliveryNo.setFocusable(true);
            et_deliveryNo.setSelected(true);
            et_deliveryNo.setFocusableInTouchMode(true);
            btn_view.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the progress dialog and sends the save body. The reply goes to
     * RefreshResponseCallbacks with the code 9, so success handling, including closing the dialog,
     * does not happen in this class. Only the exception path dismisses the dialog here.
     */
    private void executeSaveGRNAgTransactionRequest() {
        try {
            AppUtils.showProgressDialog(GRNDeliveryTrans_Activity.this);

            HashMap<String, String> map = createSaveGRNAgDeliveryTransactionRequest();
            WebService.executeAPI(GRNDeliveryTrans_Activity.this, WebService.getWebServiceMethod().executeToSaveGRNAgDeliveryTransactionRequest(map), new RefreshResponseCallbacks(this, 9));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "GRNDeliveryTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Same body as the load request: only Delivery_No, taken from the locked field.
     */
    public final HashMap<String, String> createSaveGRNAgDeliveryTransactionRequest() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("Delivery_No", "" + et_deliveryNo.getText().toString());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "GRNDeliveryTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jObj);
    }

    /**
     * Builds its body with createGRNAgDeliveryTransactionRequest and calls the same service method
     * as the GRN load. It parses the reply as MatTransactionResult into matAgDeliveryList and
     * shows it with showmatListView.
     */
    private void executeGetMATTransactionRequest() {
        try {
            AppUtils.showProgressDialog(GRNDeliveryTrans_Activity.this);

            HashMap<String, String> map = createGRNAgDeliveryTransactionRequest();
            WebService.executeAPI(GRNDeliveryTrans_Activity.this, WebService.getWebServiceMethod().executeToGetGrnAgDeliveryTransaction(map), response -> {
                try {
                    AppUtils.dismissProgressDialog();
                    MatTransactionResult.Data data = new Gson().fromJson(response, MatTransactionResult.class).getData();
                    if (matAgDeliveryList != null) {
                        matAgDeliveryList.clear();
                    }
                    // Same rule as the GRN path: an empty or missing list leaves matAgDeliveryList
                    // cleared, so showmatListView calls clearAll.
                    if (data.getMatViewList() != null && data.getMatViewList().size() > 0) {
                        matAgDeliveryList = data.getMatViewList();
                    }
                    showmatListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(this, e, "GRNDeliveryTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "GRNDeliveryTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Mirrors showListView with MatAgDeliveryTransaction_Adapter, but keeps the save bar hidden,
     * so MAT rows can be viewed but not saved from this screen. The field and view button are
     * locked the same way.
     */
    public final void showmatListView() {
        try {
            if (matAgDeliveryList.size() > 0) {
                matadapter = new MatAgDeliveryTransaction_Adapter(GRNDeliveryTrans_Activity.this);
                listView.setAdapter(matadapter);
                matadapter.notifyDataSetChanged();
                listView.setVisibility(View.VISIBLE);
                layout_saveBtn.setVisibility(View.GONE);
                et_deliveryNo.setEnabled(false);
                et_deliveryNo.setFocusable(false);
                et_deliveryNo.setSelected(false);
                et_deliveryNo.setFocusableInTouchMode(false);
                btn_view.setEnabled(false);
                // The item count is the number of MAT rows; for example, 6 parsed rows show "6".
                txt_totalItem.setText("" + matAgDeliveryList.size());
                txt_totalQty.setText("" + getTotalQty());
            } else {
                clearAll();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "GRNDeliveryTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

}
