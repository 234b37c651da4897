/*
 * Drives a screen for editing an order. On start it clears the shared ordered-item list and
 * requests the depot list. The user then picks a depot and a delivery date from dialogs, searches
 * products in an autocomplete box and adds them with a quantity to orderItemList. Each addition
 * rebuilds the RecyclerView adapter and the item, quantity and amount totals, and those totals
 * skip entries whose status is "D". Saving checks the list, depot code, transport name, delivery
 * date and network in that order, then sends createUpdatePucOrderRequest through
 * WebService.executeAPI. State is shared through public static lists and views, so orderItemList
 * is cleared on create, on destroy and on the home action.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Filter;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.adapter.ActivityCallbackListener;
import com.obbeza.rcmbusiness.activity.utilities.SharedOnClickListener;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.PucOrderedEditTrans_Adapter;
import com.obbeza.rcmbusiness.pojo.PucOrderDeportListResult;
import com.obbeza.rcmbusiness.pojo.PucOrderEditedItem;
import com.obbeza.rcmbusiness.pojo.PucOrderProductListResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*This class use for showing Puc Order Transactions info.
 * */
public class PucOrderDepoEditTrans_Activity extends BaseActivity {
    /**
     * Anchor for every AppUtils.showAlertSnakeMessage call in this class, including the ones in
     * catch blocks.
     */
    public CoordinatorLayout coordinatorLayout;
    public AppCompatEditText et_orderNo, et_quantity, et_selectDepoName, et_selectDeliveryDate;
    public AppCompatAutoCompleteTextView acedt_productName;
    public AppCompatButton btn_submit, btn_addProduct, btn_saveUpdate;
    public AppCompatTextView txt_rate, txt_weight, txt_QtyBalance;
    /**
     * Selections start as empty strings, so the save checks with AppUtils.isNullOrWhitespace fail
     * until the depot dialog, the transport dialog and the date picker set them.
     */
    public String selectedDeliveryDate = "", selectedDepoCode = "", selectedTransportName = "", selectedTransportCode = "";
    /**
     * Static, so one set of these views is shared by every instance and can be reached from other
     * classes; onCreate reassigns them each time the screen is built.
     */
    public static LinearLayout layout_deliveryDate, layout_productInfo, layout_productQuantyInfo, layout_saveBtn;


    /**
     * This class only reads depotsList, transTypeList and productsList. orderItemList is the order
     * being edited; it is added to here and cleared on create, destroy and the home action.
     */
    public static ArrayList<PucOrderDeportListResult.Depot> depotsList = new ArrayList<>();
    public static ArrayList<PucOrderDeportListResult.TransportType> transTypeList = new ArrayList<>();
    /**
     * CopyOnWriteArrayList iterators work on a snapshot, so the for-each loops here do not throw
     * if the list changes during the loop. productsList is also the list handed to the
     * autocomplete adapter, whose clear and add calls change its contents.
     */
    public static CopyOnWriteArrayList<PucOrderProductListResult.Stock> productsList = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<PucOrderEditedItem.OrderedItem> orderItemList = new CopyOnWriteArrayList<>();
    public static RecyclerView listView;
    /**
     * Replaced by a new instance on every call to setOrderedItemListAdapter.
     */
    public PucOrderedEditTrans_Adapter adapterOrder;
    public static AppCompatTextView txt_totalItem, txt_totalQty, txt_totalBillAmount;

    /**
     * The calendar is read once here. month is zero-based (0 is January), and onCreateDialog
     * reloads year, month and day from this same instance rather than from the clock.
     */
    public Calendar calendar;
    public int year, month, day;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pucorderedittransactions_activity);
        try {
            // ADJUST_RESIZE shrinks the window when the keyboard opens, so the quantity field and
            // save button stay reachable.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("PucOrderDepoEditTrans_Activity");

            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            // orderItemList is static and may still hold items from an earlier visit, so it is
            // emptied before anything else uses it.
            if (orderItemList != null)
                orderItemList.clear();

            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            et_orderNo = (AppCompatEditText) findViewById(R.id.et_orderNo);
            et_selectDepoName = (AppCompatEditText) findViewById(R.id.et_selectDepoName);
            et_selectDeliveryDate = (AppCompatEditText) findViewById(R.id.et_selectDeliveryDate);

            et_quantity = (AppCompatEditText) findViewById(R.id.et_quantity);
            acedt_productName = (AppCompatAutoCompleteTextView) findViewById(R.id.acedt_productName);
            btn_addProduct = (AppCompatButton) findViewById(R.id.btn_addProduct);
            btn_submit = (AppCompatButton) findViewById(R.id.btn_submit);

            txt_rate = (AppCompatTextView) findViewById(R.id.txt_rate);
            txt_weight = (AppCompatTextView) findViewById(R.id.txt_weight);
            txt_QtyBalance = (AppCompatTextView) findViewById(R.id.txt_QtyBalance);

            layout_deliveryDate = (LinearLayout) findViewById(R.id.layout_deliveryDate);
            layout_productInfo = (LinearLayout) findViewById(R.id.layout_productInfo);
            layout_productQuantyInfo = (LinearLayout) findViewById(R.id.layout_productQuantyInfo);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_saveBtn = (LinearLayout) findViewById(R.id.layout_saveBtn);
            btn_saveUpdate = (AppCompatButton) findViewById(R.id.btn_saveUpdate);

            txt_totalItem = (AppCompatTextView) findViewById(R.id.txt_totalItem);
            txt_totalQty = (AppCompatTextView) findViewById(R.id.txt_totalQty);
            txt_totalBillAmount = (AppCompatTextView) findViewById(R.id.txt_totalBillAmount);

            // A vertical, non-reversed list for the ordered items.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // The submit action is handled by SharedOnClickListener, keyed by this activity and
            // code 5.
            btn_submit.setOnClickListener(new SharedOnClickListener(this, 5));

            // Only afterTextChanged acts. Once the product text becomes empty, whether erased by
            // the user or cleared by addItemInOrderedList, the quantity block is hidden and
            // quantity, rate, weight and balance are blanked, so the previous product's values do
            // not stay on screen.
            acedt_productName.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    try {
                        if (s.toString().equals("")) {
                            layout_productQuantyInfo.setVisibility(View.GONE);
                            et_quantity.setText("");
                            txt_rate.setText("");
                            txt_weight.setText("");
                            txt_QtyBalance.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }
            });

            // Picking a suggestion takes the Stock object itself from the adapter rather than
            // matching on text.
            acedt_productName.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    AppUtils.hideKeyboardOnClick(this, view);
                    PucOrderProductListResult.Stock mDataModel = (PucOrderProductListResult.Stock) parent.getItemAtPosition(position);

                    layout_productQuantyInfo.setVisibility(View.VISIBLE);
                    // Quantity is preset to 1 with the cursor placed after it, and focus moves
                    // there so the user can edit the quantity at once.
                    et_quantity.setText("1");
                    et_quantity.setSelection(et_quantity.getText().length());
                    et_quantity.requestFocus();

                    // The "" prefix turns the numeric getters into text for setText.
                    txt_rate.setText("" + mDataModel.getPucRate());
                    txt_weight.setText("" + mDataModel.getWeight());
                    txt_QtyBalance.setText("" + mDataModel.getBalance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            btn_addProduct.setOnClickListener(v -> addItemInOrderedList());

            // The checks run in a fixed order and stop at the first failure, each with its own
            // message: a non-empty item list, a depot code, a transport name, a delivery date,
            // then the network. The progress dialog is shown and the update sent only when all of
            // them pass.
            btn_saveUpdate.setOnClickListener(v -> {
                try {
                    if (orderItemList != null && orderItemList.size() > 0) {
                        if (!AppUtils.isNullOrWhitespace(selectedDepoCode))
                            if (!AppUtils.isNullOrWhitespace(selectedTransportName))
                                if (!AppUtils.isNullOrWhitespace(selectedDeliveryDate))
                                    if (AppUtils.isNetworkAvailable(PucOrderDepoEditTrans_Activity.this)) {
                                        try {
                                            AppUtils.showProgressDialog(PucOrderDepoEditTrans_Activity.this);
                                            // The request map is built at this moment from the
                                            // current selections and orderItemList. The reply goes
                                            // to RemoveblocActivityListener with this activity and
                                            // code 5.
                                            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToUpdatePucOrderResult(createUpdatePucOrderRequest()), new RemoveblocActivityListener(this, 5));
                                        } catch (Exception e) {
                                            // If building or sending throws, the progress dialog
                                            // opened just above is closed so the screen is not
                                            // left blocked.
                                            AppUtils.dismissProgressDialog();
                                            AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
                                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                        }
                                    } else {
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                                    }
                                else
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_deliveryDate));
                            else
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_selectTransportationDate));
                        else
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_selectDepo));
                    } else
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_productEmpty));
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // The depot field opens a choice dialog instead of taking typed text.
            et_selectDepoName.setOnClickListener(v -> {
                try {
                    showDepoAppCompatRadioButtonDialog();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // showDialog(999) routes to onCreateDialog with the same id. Activity keeps managed
            // dialogs, so onCreateDialog runs once per id for this activity, and later taps reuse
            // the picker with its first date limits.
            et_selectDeliveryDate.setOnClickListener(v -> {
                try {
                    showDialog(999);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // The depot list request carries a blank JSON request from AppUtils, and its reply is
            // handled by ActivityCallbackListener with code 19. Without a network only the alert
            // is shown, and depotsList is left as it was.
            if (AppUtils.isNetworkAvailable(this)) {
                try {
                    AppUtils.showProgressDialog(this);
                    WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetDepotListForOrderResult(AppUtils.getBlankJSONObjectRequest()), new ActivityCallbackListener(this, 19));
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    /**
     * Builds the date picker for id 999, preset to the date held in calendar and limited to a date
     * range; any other id returns null. If setting the limits throws, the picker is still
     * returned, just without those limits.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        try {
            if (id == 999) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog myDialog = new DatePickerDialog(this,
                        myDateListener, year, month, day);

                try {
                    // Allowed delivery dates: from today up to three months ahead
                    String minDateText = "" + day + "-" + (month + 1) + "-" + year;
                    // The limits are built as d-M-yyyy text and parsed back. With day 10 and month
                    // index 2, min is "10-3-" and max is "10-6-" plus the year. With month index
                    // 10 the max text carries month 14, and because SimpleDateFormat is lenient by
                    // default, parse rolls it into month 2 of the next year.
                    String maxDateText = "" + day + "-" + (month + 4) + "-" + year;
                    // Locale.ENGLISH keeps the parsing of digits the same on every device locale.
                    SimpleDateFormat sdf_date = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    Date minDate = sdf_date.parse(minDateText);
                    Date maxDate = sdf_date.parse(maxDateText);
                    // Both limits are midnight of the parsed day in the device time zone, in epoch
                    // milliseconds.
                    myDialog.getDatePicker().setMinDate(minDate.getTime());
                    myDialog.getDatePicker().setMaxDate(maxDate.getTime());

                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
                return myDialog;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * The picker reports a zero-based month, so 1 is added for both forms. selectedDeliveryDate
     * becomes d/M/yyyy with no zero padding: day 7 with month index 0 gives "7/1/" plus the year.
     * The field shows AppUtils.getFormatDate of the d-M-yyyy text.
     */
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker arg0, int year, int month, int day) {
            try {
                selectedDeliveryDate = "" + day + "/" + (month + 1) + "/" + year;
                et_selectDeliveryDate.setText(AppUtils.getFormatDate("" + day + "-" + (month + 1) + "-" + year));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /*Create encrypt request .*/
    public final HashMap<String, String> createProductCanOrderRequest() {
        // Builds the product-list request for a depot from the stored User_Puc_Fyear value (empty
        // when absent) and selectedDepoCode, so a depot must be chosen first. If a put throws,
        // whatever was filled so far is still passed to AppUtils.getEncryptRequest.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("Fyear", AppController.getSpUserInfo().getString("User_Puc_Fyear", ""));
            mJsonObject.put("Depo_Code", selectedDepoCode);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(mJsonObject);
    }


    /**
     * The order number is sent exactly as typed in et_orderNo, with no trimming or empty check.
     */
    public final HashMap<String, String> createPucOrderDetailFromOrderNoRequest() {
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("Order_No", et_orderNo.getText().toString());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(mJsonObject);
    }

    /*Create encrypt request .*/
    public final HashMap<String, String> createUpdatePucOrderRequest() {
        // Wraps the header fields and every entry of orderItemList into one JSON object, including
        // entries marked "D". Each value is turned into a string by the "" prefix.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("Depo_Code", "" + selectedDepoCode);
            mJsonObject.put("date", "" + selectedDeliveryDate);
            mJsonObject.put("username", "" + AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
            mJsonObject.put("TransPortCode", "" + selectedTransportCode);
            mJsonObject.put("TRansPortName", "" + selectedTransportName);
            // remarks is always sent as an empty string from this screen.
            mJsonObject.put("remarks", "");
            mJsonObject.put("Order_No", "" + et_orderNo.getText().toString());
            mJsonObject.put("Orderby", "and");

            JSONArray detailArray = new JSONArray();
            for (PucOrderEditedItem.OrderedItem orderItem : orderItemList) {
                JSONObject item = new JSONObject();
                try {
                    // Line amount and weight are derived here rather than stored. Qty 3 at rate
                    // 12.5 gives Amount "37.5", and a unit weight of 0.25 gives weight "0.75".
                    double amount = orderItem.getQty() * orderItem.getRate();
                    double weight = orderItem.getQty() * orderItem.getWeight();

                    item.put("Item_code", "" + orderItem.getItemCode());
                    item.put("Item_Name", "" + orderItem.getItemName());
                    item.put("qty", "" + orderItem.getQty());
                    item.put("rate", "" + orderItem.getRate());
                    item.put("Amount", "" + amount);
                    item.put("weight", "" + weight);
                    // Tag is sent as "N" for every line whatever the item's own tag. status_check
                    // carries the item's state, which is "I" for lines added on this screen.
                    item.put("Tag", "N");
                    item.put("status_check", "" + orderItem.getStatusCheck());
                    detailArray.put(item);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
            // The array is stored as its JSON text, a string value, not as a nested array.
            mJsonObject.put("JsonText", "" + detailArray);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(mJsonObject);
    }

    /*Show app  compat radio button alert dialog.*/
    private void showDepoAppCompatRadioButtonDialog() {
        // checkItem falls back to row 0 when no depot code matches, so the first row shows as
        // checked even before any choice is made.
        int checkItem = 0;
        String[] strArray = new String[depotsList.size()];
        for (int i = 0; i < depotsList.size(); i++) {
            strArray[i] = depotsList.get(i).getDepoName();
            // Codes are compared as strings because getDepoCode is turned into text before the
            // comparison.
            if (selectedDepoCode.equals("" + depotsList.get(i).getDepoCode()))
                checkItem = i;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is not cancelable, so it closes only through Yes or No. A row tap sets
        // selectedDepoCode at once, before either button is pressed, and No does not undo it.
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.txt_select_depo));
        builder.setPositiveButton(getResources().getString(R.string.txt_yes), null);
        builder.setNegativeButton(getResources().getString(R.string.txt_no), null);

        // On a first open the preselected row is only shown as checked: selectedDepoCode stays
        // empty until a row is tapped, so pressing Yes without tapping reports a missing depo
        // code.
        builder.setSingleChoiceItems(strArray, checkItem, (dialog, which) -> {
            selectedDepoCode = "" + depotsList.get(which).getDepoCode();
        });

        final AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the button only after show(), so the listener is replaced here. This
        // override stops the automatic dismiss, and the dialog stays open while no code is
        // selected.
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positive.setOnClickListener(view -> {
            try {
                if (!AppUtils.isNullOrWhitespace(selectedDepoCode)) {
                    dialog.dismiss();
                    et_selectDepoName.setText(getSelectedDepoName(selectedDepoCode));
                } else AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_depoCode));
            } catch (Exception e) {
                AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }
        });
    }

    /*Get the depot name for the given depot code.*/
    private String getSelectedDepoName(String depoCode) {
        // Linear search on the string form of each code. Returns the first match, or an empty
        // string when no depot matches.
        try {
            for (int i = 0; i < depotsList.size(); i++) {
                if (("" + depotsList.get(i).getDepoCode()).equals(depoCode))
                    return depotsList.get(i).getDepoName();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return "";
    }

    /*Set product list adapter.*/
    public final void setAutoCompleteAdapter() {
        try {
            // With no products it shows an alert and leaves any earlier adapter in place.
            if (productsList.size() > 0) {
                // With threshold 2, filtering and the suggestion list start only after two
                // characters are typed.
                acedt_productName.setThreshold(2);
                AppCompatAutoCompleteTextViewAdapter mPopularAppCompatAutoCompleteTextViewAdapter =
                        new AppCompatAutoCompleteTextViewAdapter(this, R.layout.autocompletetextview_adapter,
                                R.id.text1, productsList);
                acedt_productName.setAdapter(mPopularAppCompatAutoCompleteTextViewAdapter);
            } else
                AppUtils.alertDialog(this, getResources().getString(R.string.txt_error_stockPuc));
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    /**
     * Holds three lists. items is the list given to ArrayAdapter, so its clear() and add() change
     * it; here that is productsList. tempItems is a copy taken at construction and is the only
     * list the filter searches. suggestions is reused across filter runs.
     */
    public class AppCompatAutoCompleteTextViewAdapter extends ArrayAdapter<PucOrderProductListResult.Stock> {
        public Context context;
        public CopyOnWriteArrayList<PucOrderProductListResult.Stock> items, tempItems, suggestions;

        public AppCompatAutoCompleteTextViewAdapter(Context context, int resource, int textViewResourceId,
                                                    CopyOnWriteArrayList<PucOrderProductListResult.Stock> items) {
            super(context, resource, textViewResourceId, items);
            this.context = context;
            this.items = items;
            tempItems = new CopyOnWriteArrayList<PucOrderProductListResult.Stock>(items);
            suggestions = new CopyOnWriteArrayList<PucOrderProductListResult.Stock>();
        }

        @Override
        public Filter getFilter() {
            return nameFilter;
        }

        /**
         * Filter runs performFiltering on a worker thread and publishResults on the UI thread.
         */
        public Filter nameFilter = new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // A chosen suggestion puts the item name in the text box, and addItemInOrderedList
                // later matches that exact name.
                return ((PucOrderProductListResult.Stock) (resultValue)).getItemName();
            }

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // Uses a case-insensitive substring match with both sides trimmed: typing " ri"
                // matches "Rice Bag" and "Brinjal". A null constraint returns empty results with
                // count 0.
                if (constraint != null) {
                    try {
                        suggestions.clear();
                        for (PucOrderProductListResult.Stock stock : tempItems) {
                            if (stock.getItemName().trim().toLowerCase().contains(constraint.toString().trim().toLowerCase())) {
                                suggestions.add(stock);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                } else {
                    return new FilterResults();
                }
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    CopyOnWriteArrayList<PucOrderProductListResult.Stock> filterList = (CopyOnWriteArrayList<PucOrderProductListResult.Stock>) results.values;
                    // Results with count 0, including the null-constraint case, leave the
                    // adapter's rows unchanged. Otherwise the rows are replaced by the
                    // suggestions.
                    if (results != null && results.count > 0) {
                        clear();
                        for (PucOrderProductListResult.Stock stock : filterList) {
                            add(stock);
                            notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.autocompletetextview_adapter, parent, false);
                }
                PucOrderProductListResult.Stock stock = items.get(position);
                if (stock != null) {
                    AppCompatTextView lblName = (AppCompatTextView) convertView.findViewById(R.id.text1);
                    if (lblName != null)
                        lblName.setText(stock.getItemName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    /*Add product item in  ordered item list.*/
    public final void addItemInOrderedList() {
        // Adds the product named in the autocomplete box with the typed quantity. The duplicate
        // check compares exact names against every entry, and an entry marked "D" still blocks
        // adding the same name.
        boolean checkAdd = false;
        try {
            for (PucOrderEditedItem.OrderedItem item : orderItemList) {
                if (item.getItemName().equals(acedt_productName.getText().toString())) {
                    checkAdd = true;
                }
            }

            if (checkAdd) {
                AppUtils.alertDialog(this, getResources().getString(R.string.txt_error_productAdd));
            } else {
                // Each productsList entry whose name matches exactly is added with status "I" and
                // tag "N". Text that matches no product adds nothing, yet the inputs are still
                // cleared.
                for (PucOrderProductListResult.Stock item : productsList) {
                    if (item.getItemName().equals(acedt_productName.getText().toString())) {
                        PucOrderEditedItem editedItem = new PucOrderEditedItem();
                        PucOrderEditedItem.OrderedItem orderedItem = editedItem.new OrderedItem();
                        orderedItem.setItemName(item.getItemName());
                        orderedItem.setItemCode(item.getItemCode());
                        // An empty or non-integer quantity makes Integer.parseInt throw. Control
                        // then jumps to the catch, so the inputs keep what was typed and the list
                        // is not refreshed.
                        orderedItem.setQty(Integer.parseInt(et_quantity.getText().toString()));
                        orderedItem.setBalance(item.getBalance());
                        orderedItem.setRate(item.getPucRate());
                        orderedItem.setWeight(item.getWeight());
                        orderedItem.setTag("N");
                        orderedItem.setStatusCheck("I");
                        orderItemList.add(orderedItem);
                    }
                }
            }
            // Clearing the product text also fires the TextWatcher, which hides the quantity
            // block.
            acedt_productName.setText("");
            et_quantity.setText("");
            setOrderedItemListAdapter();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*Set ordered item list adapter in list.*/
    public void setOrderedItemListAdapter() {
        // A new PucOrderedEditTrans_Adapter is made on every call with only the activity passed
        // in, and the totals are recomputed each time. When no item is counted, the list and save
        // button are hidden, and the total labels keep their last text.
        try {
            if (getTotalItem() > 0) {
                listView.setVisibility(View.VISIBLE);
                layout_saveBtn.setVisibility(View.VISIBLE);

                adapterOrder = new PucOrderedEditTrans_Adapter(this);
                listView.setAdapter(adapterOrder);
                adapterOrder.notifyDataSetChanged();

                // Each label is the resource text followed by the value, e.g. the quantity shows
                // as "5.0" because getTotalQty returns the text of a double.
                txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + "" + getTotalItem());
                txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + "" + getTotalQty());
                txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) + "" + getTotalAmount());
            } else {
                listView.setVisibility(View.GONE);
                layout_saveBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*Get total ordered item.*/
    public final int getTotalItem() {
        int itemCount = 0;
        try {
            for (PucOrderEditedItem.OrderedItem item : orderItemList) {
                if (!item.getStatusCheck().equalsIgnoreCase("D")) {
                    itemCount = itemCount + 1;
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return itemCount;
    }

    /*Get total ordered item quantity.*/
    public final String getTotalQty() {
        // Adds up the quantities of the counted entries as a double and returns the text:
        // quantities 2 and 3 give "5.0".
        double totalQty = 0.0;
        try {
            for (PucOrderEditedItem.OrderedItem item : orderItemList) {
                if (!item.getStatusCheck().equalsIgnoreCase("D")) {
                    totalQty = totalQty + item.getQty();
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return "" + totalQty;
    }

    /*Get total ordered item amount.*/
    public final String getTotalAmount() {
        // Adds qty times rate for each entry not marked "D": 2 at 50.0 plus 1 at 30.0 gives
        // "130.0". This differs from createUpdatePucOrderRequest, which sends every line.
        double totalAmount = 0.0;

        try {
            for (PucOrderEditedItem.OrderedItem item : orderItemList) {
                if (!item.getStatusCheck().equalsIgnoreCase("D")) {
                    totalAmount = totalAmount + (item.getQty() * item.getRate());
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return "" + totalAmount;
    }

    /*Show transportName dialog .*/
    public final void showToAskDeliveryTypeAppCompatRadioButtonDialog() {
        try {
            // checkItem -1 shows no row selected unless selectedTransportName already matches a
            // name in the list.
            int checkItem = -1;
            String[] strArray = new String[transTypeList.size()];
            for (int i = 0; i < transTypeList.size(); i++) {
                strArray[i] = transTypeList.get(i).getTrptName();
                if (selectedTransportName.equals(transTypeList.get(i).getTrptName()))
                    checkItem = i;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(getResources().getString(R.string.txt_select_Delivery_Transportation));
            builder.setPositiveButton(getResources().getString(R.string.txt_yes), null);
            builder.setNegativeButton(getResources().getString(R.string.txt_no), null);

            // A tap sets the transport name and code together. On Yes the dialog closes only once
            // a code is set, and no field text is written.
            builder.setSingleChoiceItems(strArray, checkItem, (dialog, which) -> {
                selectedTransportName = transTypeList.get(which).getTrptName();
                selectedTransportCode = "" + transTypeList.get(which).getTrptCode();
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
            Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positive.setOnClickListener(view -> {
                try {
                    if (!AppUtils.isNullOrWhitespace(selectedTransportCode)) {
                        dialog.dismiss();
                    } else AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_transportName));
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            // Failures here are mailed but no snackbar is shown.
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
        }
    }

    @Override
    public void onDestroy() {
        // super runs first. The static order list is then cleared so the next instance starts
        // empty, and the keyboard and any progress dialog still showing are closed.
        super.onDestroy();
        try {
            if (orderItemList != null)
                orderItemList.clear();
            AppUtils.hideKeyboardOnDestroy(this);
            AppUtils.dismissProgressDialog();
            // Sets the fade animations used for the closing transition.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));


        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The up arrow clears orderItemList, hides the keyboard and finishes with a fade. The
            // result of super is still returned for every item, home included.
            switch (item.getItemId()) {
                case android.R.id.home:
                    try {
                        if (orderItemList != null)
                            orderItemList.clear();
                        AppUtils.hideKeyboardOnDestroy(this);
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoEditTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }
}
