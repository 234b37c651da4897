/*
 * Drives a form that builds a depot order. The user picks a depot from a list fetched when the
 * screen opens, then a transport type, then a delivery date, and picking the date sends a
 * product-list request so products can be added with a quantity. Each add first posts the single
 * row to the server; its reply carries a free-product list, and then the row is merged into
 * orderItemList and free rows are added, updated or removed to match. A row whose offer is "Y" is
 * deleted on the server before it leaves the list, while other rows are removed locally. Totals
 * are recomputed on each redraw, and createPucOrderRequest turns the whole list into the save
 * payload.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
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

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.ValidatingClickDispatcher;
import com.obbeza.rcmbusiness.adapter.SelectionDialogClickListener;
import com.obbeza.rcmbusiness.adapter.PucOrderedAddTrans_Adapter;
import com.obbeza.rcmbusiness.activity.utilities.ReportSheetRefreshCallbacks;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.PucOrderAddedItem;
import com.obbeza.rcmbusiness.pojo.PucOrderDepoAddDiscountResult;
import com.obbeza.rcmbusiness.pojo.PucOrderDeportListResult;
import com.obbeza.rcmbusiness.pojo.PucOrderProductListResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Purpose - screen used to add a PUC order for a depot
 */

public class PucOrderDepoAddTrans_Activity extends BaseActivity implements AdapterClickListener {
    /**
     * Static, so these lists are shared by every instance and outlive the activity. The depot API
     * reply in onCreate clears and refills them, and the depot and transport dialogs build their
     * choices from them by index.
     */
    public static ArrayList<PucOrderDeportListResult.Depot> depotsList = new ArrayList<>();
    public static ArrayList<PucOrderDeportListResult.TransportType> transTypeList = new ArrayList<>();
    /**
     * The products that can be ordered. addItemIntoServer and addItemInOrderedList search it by
     * exact item name to turn the typed product name into codes, rate, weight and pack size.
     */
    public static CopyOnWriteArrayList<PucOrderProductListResult.Stock> productsList = new CopyOnWriteArrayList<>();
    /**
     * Holds both paid rows and free rows, which are told apart by getIsFreeItem. Iterators of a
     * CopyOnWriteArrayList work on a snapshot, so setFreeItemOnOrderItemList can remove rows
     * inside a for-each without a ConcurrentModificationException.
     */
    public static CopyOnWriteArrayList<PucOrderAddedItem> orderItemList = new CopyOnWriteArrayList<>();
    /**
     * Footer totals. setOrderedItemListAdapter writes them as a label followed by a value, or by
     * "---" when the list is empty.
     */
    public static AppCompatTextView txt_totalBox, txt_totalQty, txt_totalBillAmount;
    public static AppCompatTextView txt_totalItem;
    public static RecyclerView listView;
    public CoordinatorLayout coordinatorLayout;
    public AppCompatEditText et_selectDeliveryDate, et_selectDepoName, et_quantity;
    public AppCompatAutoCompleteTextView acedt_productName;
    public AppCompatButton btn_addProduct, btn_save;
    /**
     * layout_productQuantyInfo holds the rate, weight, pack and balance fields. It is shown when a
     * product is picked and hidden when the product field is emptied or a new depot is chosen.
     */
    public static LinearLayout layout_productQuantyInfo, layout_productInfo, layout_saveBtn;
    public AppCompatTextView txt_rate, txt_weight, txt_qtyBox, txt_QtyBalance;
    /**
     * Filled from calendar, where month is zero based (0 to 11). onCreateDialog reads these again
     * before it builds the picker.
     */
    public int year;
    public int month;
    public int day;
    public Calendar calendar;
    /**
     * Each starts empty. The depot dialog sets the depot and SAP codes and clears the date; the
     * transport dialog sets the transport pair; onDateSet sets the date as d/M/yyyy. Every request
     * builder reads these fields.
     */
    public String selectedDeliveryDate = "", selectedDepoCode = "", selectedSapCode = "";
    public String selectedTransportName = "", selectedTransportCode = "";
    /**
     * setOrderedItemListAdapter replaces this with a new adapter on each call while the list has
     * rows.
     */
    public PucOrderedAddTrans_Adapter adapterOrder;
    public AdapterClickListener adapterClickListener;

    public ArrayList<PucOrderProductListResult.Stock> productsDialogOriginalList = new ArrayList<>();
    public ArrayList<PucOrderProductListResult.Stock> productsCategoryList = new ArrayList<>();
    /**
     * The free-product lines from the latest add or delete reply. setFreeItemOnOrderItemList
     * reconciles the free rows in orderItemList against it, and a null or empty list removes every
     * free row.
     */
    public ArrayList<PucOrderDepoAddDiscountResult.FreeProductList> freeProductList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pucorderaddtransactions_activity);
        try {
            // ADJUST_RESIZE shrinks the window when the keyboard opens, so the quantity field and
            // buttons stay reachable instead of being covered.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // setup action bar for back button and title
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            // send screen name through event to firebase
            AppUtils.sendFirebaseEvent("PucOrderDepoAddTrans_Activity");

            // Passed to each new order adapter, so row taps in the list come back to
            // onAdapterClick.
            adapterClickListener = this;
            // Used to get system current date
            calendar = Calendar.getInstance();
            // get current year
            year = calendar.get(Calendar.YEAR);
            // get current month
            month = calendar.get(Calendar.MONTH);
            // get current day of month
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // remove previous orderItem from list
            if (orderItemList != null) {
                // The list is static, so rows left from an earlier visit would otherwise show up
                // on this screen.
                orderItemList.clear();
            }
            //activity layout file id
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            // define the xml file id
            et_selectDepoName = findViewById(R.id.et_selectDepoName);
            et_selectDeliveryDate = findViewById(R.id.et_selectDeliveryDate);
            et_quantity = findViewById(R.id.et_quantity);
            acedt_productName = findViewById(R.id.acedt_productName);
            btn_addProduct = findViewById(R.id.btn_addProduct);
            txt_rate = findViewById(R.id.txt_rate);
            txt_weight = findViewById(R.id.txt_weight);
            txt_qtyBox = findViewById(R.id.txt_qtyBox);
            txt_QtyBalance = findViewById(R.id.txt_QtyBalance);
            layout_productInfo = findViewById(R.id.layout_productInfo);
            layout_productQuantyInfo = findViewById(R.id.layout_productQuantyInfo);
            listView = findViewById(R.id.listView);
            layout_saveBtn = findViewById(R.id.layout_saveBtn);
            btn_save = findViewById(R.id.btn_save);
            txt_totalItem = findViewById(R.id.txt_totalItem);
            txt_totalQty = findViewById(R.id.txt_totalQty);
            txt_totalBillAmount = findViewById(R.id.txt_totalBillAmount);
            txt_totalBox = findViewById(R.id.txt_totalBox);

            // layout manager for listing
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            // A vertical list of the ordered rows, one per PucOrderAddedItem.
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // select product name for add into order item list
            acedt_productName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Fires for any empty text, including the setText("") in
                        // addItemInOrderedList and in the depot choice, so those calls also hide
                        // the quantity panel and blank its fields.
                        if (s.toString().equals("")) {
                            layout_productQuantyInfo.setVisibility(View.GONE);
                            et_quantity.setText("");
                            txt_rate.setText("");
                            txt_weight.setText("");
                            txt_qtyBox.setText("");
                            txt_QtyBalance.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // check and pre-populate value from list when item selected from product list
            acedt_productName.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    AppUtils.hideKeyboardOnClick(PucOrderDepoAddTrans_Activity.this, view);
                    // The item comes from the adapter's currently filtered list at the tapped
                    // position, not from productsList.
                    PucOrderProductListResult.Stock stock = (PucOrderProductListResult.Stock) parent.getItemAtPosition(position);
                    // Based on stock Id Selected pre-populate the value into Rate, Weight, QtyBox, QtyBalance and set 1 as default quantity
                    layout_productQuantyInfo.setVisibility(View.VISIBLE);
                    // Quantity defaults to 1, with the cursor moved to the end so typing adds to
                    // the digit.
                    et_quantity.setText("1");
                    et_quantity.setSelection(et_quantity.getText().length());
                    et_quantity.requestFocus();
                    txt_rate.setText("" + stock.getPucRate());
                    txt_weight.setText("" + stock.getWeight());
                    txt_qtyBox.setText("" + stock.getDispPackSize());
                    txt_QtyBalance.setText("" + stock.getBalance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // add product into recyclerview by checking validation
            btn_addProduct.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(PucOrderDepoAddTrans_Activity.this, v);
                    // The row is sent to the server first; the local list changes only inside that
                    // call's response callback.
                    addItemIntoServer();
                } catch (Exception e) {
                    // report any exception happening in this screen
                    AppUtils.sendExceptionMail(PucOrderDepoAddTrans_Activity.this, e, "PucOrderDepoAddTrans_Activity");
                    AppUtils.showExceptionDialog(PucOrderDepoAddTrans_Activity.this);
                }
            });
            // validate the ordered item list on save
            btn_save.setOnClickListener(v -> {
                try {
                    // Saving needs at least one row, free rows included. The check and the request
                    // itself are handed to ValidatingClickDispatcher with the code 9.
                    if (orderItemList != null && orderItemList.size() > 0) {
                        new ValidatingClickDispatcher(this, 9).onClick(v);
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_OrderItemList));
                    }
                } catch (Exception e) {
                    // report any exception happening in this screen
                    AppUtils.sendExceptionMail(PucOrderDepoAddTrans_Activity.this, e, "PucOrderDepoAddTrans_Activity");
                    AppUtils.showExceptionDialog(PucOrderDepoAddTrans_Activity.this);
                }
            });
            // call depot list API
            if (AppUtils.isNetworkAvailable(this)) {
                try {
                    AppUtils.showProgressDialog(this);
                    // The depot request takes a blank JSON body. The lambda runs when the response
                    // arrives, so the depot field can be tapped before the lists are filled.
                    WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetDepotListForOrderResult(AppUtils.getBlankJSONObjectRequest()), apiResponse -> {
                        try {
                            AppUtils.dismissProgressDialog();
                            PucOrderDeportListResult pucOrderDeportListResult = new Gson().fromJson(apiResponse, PucOrderDeportListResult.class);

                            ArrayList<PucOrderDeportListResult.Depot> depots = pucOrderDeportListResult.getData().getDepot();
                            // Cleared before addAll because the lists are static; without this a
                            // second visit would show every depot twice.
                            depotsList.clear();
                            depotsList.addAll(depots);

                            ArrayList<PucOrderDeportListResult.TransportType> transportType = pucOrderDeportListResult.getData().getTransportType();
                            transTypeList.clear();
                            transTypeList.addAll(transportType);

                            // depotsList is never null here, so only an empty reply shows the
                            // no-data message.
                            if (depotsList != null && depotsList.size() == 0) {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_Alert_No_Date_Available));
                            }
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(PucOrderDepoAddTrans_Activity.this, e, "PucOrderDepoAddTrans_Activity");
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }
                    });
                } catch (Exception e) {
                    // Reached when the call cannot be started, so the progress dialog opened above
                    // is dismissed here.
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(PucOrderDepoAddTrans_Activity.this, e, "PucOrderDepoAddTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }

            et_selectDepoName.setOnClickListener(view -> {
                try {
                    // The dialog shows whatever depotsList holds at the time of the tap, which may
                    // still be empty while the request is running.
                    showDepotListDialog();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(PucOrderDepoAddTrans_Activity.this, e, "PucOrderDepoAddTrans_Activity");
                    AppUtils.showExceptionDialog(PucOrderDepoAddTrans_Activity.this);
                }
            });

            //select single delivery date
            et_selectDeliveryDate.setOnClickListener(v -> {
                try {
                    // The id 999 is the only one onCreateDialog answers with a date picker.
                    showDialog(999);
                } catch (Exception e) {
                    // report any exception happening in this screen
                    AppUtils.sendExceptionMail(PucOrderDepoAddTrans_Activity.this, e, "PucOrderDepoAddTrans_Activity");
                    AppUtils.showExceptionDialog(PucOrderDepoAddTrans_Activity.this);
                }
            });

        } catch (Exception e) {
            // report any exception happening in this screen
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoAddTrans_Activity");
            // coordinatorLayout may not be assigned yet if the failure happened before its
            // findViewById.
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * this class is used as customize an AutoCompleteTextViewAdapter
     */
    public class AppCompatAutoCompleteTextViewAdapter extends ArrayAdapter<PucOrderProductListResult.Stock> {

        public Context context;
        public CopyOnWriteArrayList<PucOrderProductListResult.Stock> items, tempItems, suggestions;

        public AppCompatAutoCompleteTextViewAdapter(Context context, int resource, int textViewResourceId, CopyOnWriteArrayList<PucOrderProductListResult.Stock> items) {
            super(context, resource, textViewResourceId, items);
            this.context = context;
            this.items = items;
            // tempItems is a snapshot taken at construction. filtering always searches the full
            // product set, even after clear() and add() have reshaped the list shown.
            tempItems = new CopyOnWriteArrayList<>(items);
            suggestions = new CopyOnWriteArrayList<>();
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            try {
                // Inflating the view
                if (convertView == null) {
                    // A recycled row is reused as it is; a new one is inflated only when none is
                    // passed in.
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.autocompletetextview_adapter, parent, false);
                }

                // items is the list handed to the ArrayAdapter constructor, so it reflects the
                // clear() and add() calls made in publishResults.
                PucOrderProductListResult.Stock stock = items.get(position);

                if (stock != null) {
                    AppCompatTextView item_name = convertView.findViewById(R.id.text1);

                    // Display product name
                    if (item_name != null) {
                        item_name.setText(stock.getItemName());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        @Override
        public Filter getFilter() {
            return nameFilter;
        }


        public Filter nameFilter = new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // This string is what the text field receives when a suggestion is tapped, so the
                // field ends up with the exact item name that addItemIntoServer later matches.
                return ((PucOrderProductListResult.Stock) (resultValue)).getItemName();

            }

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // A null constraint returns empty results with count 0, which publishResults
                // treats as no change.
                if (constraint != null) {
                    try {
                        suggestions.clear();
                        for (PucOrderProductListResult.Stock name : tempItems) {
                            // Compare item in original list if it contains constraints.
                            if (name.getItemName().trim().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                // If TRUE add item in Suggestions.
                                suggestions.add(name);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    FilterResults filterResults = new FilterResults();
                    // values refers to the shared suggestions list itself, which the next call to
                    // performFiltering clears and refills.
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                } else {
                    return new FilterResults();
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    CopyOnWriteArrayList<PucOrderProductListResult.Stock> filterList = (CopyOnWriteArrayList<PucOrderProductListResult.Stock>) results.values;
                    // With no matches, the items shown before are left in place rather than
                    // emptied.
                    if (results.count > 0) {
                        // clear() and add() go through ArrayAdapter, which changes the backing
                        // list read by getView.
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
    }
    /**
     * Callback used to fetch input date from the DatePicker dialog
     */
    public DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        // on selecting date from the DatePicker dialog
        @Override
        public void onDateSet(DatePicker datePicker, int pyear, int pmonth, int pday) {
            try {
                // picker month is zero based
                int selectedMonth = pmonth + 1;
                try {
                    // With pday 5 and pmonth 2, the request date becomes "5/3/yyyy" and "5-3-yyyy"
                    // is passed to getFormatDate for display; neither is zero-padded.
                    selectedDeliveryDate = pday + "/" + selectedMonth + "/" + pyear;
                    et_selectDeliveryDate.setText(AppUtils.getFormatDate(pday + "-" + selectedMonth + "-" + pyear));

                    // After a pick the field no longer opens the picker. A new date comes only
                    // through the depot and transport dialogs, whose Yes button calls
                    // showDialog(999).
                    et_selectDeliveryDate.setEnabled(false);
                    et_selectDeliveryDate.setFocusable(false);
                    et_selectDeliveryDate.setClickable(false);
                    // remove previous orderItem from list
                    if (orderItemList != null) {
                        // Rows added before the date changed are dropped from the list.
                        orderItemList.clear();
                    }
                    // call Pucorder product list API
                    if (AppUtils.isNetworkAvailable(PucOrderDepoAddTrans_Activity.this)) {
                        // selectedDeliveryDate was just set and is never empty, so this fails only
                        // if getFormatDate returned empty text.
                        if (et_selectDeliveryDate.getText().toString().length() > 0 && selectedDeliveryDate.length() > 0) {
                            try {
                                AppUtils.showProgressDialog(PucOrderDepoAddTrans_Activity.this);
                                // The product request carries the depot, SAP code and financial
                                // year but not the date. Its reply is handled by
                                // ReportSheetRefreshCallbacks with the code 5.
                                WebService.executeAPI(PucOrderDepoAddTrans_Activity.this, WebService.getWebServiceMethod().executeToGetProductCanOrderListResult(createProductCanOrderRequest()), new ReportSheetRefreshCallbacks(PucOrderDepoAddTrans_Activity.this, 5));
                            } catch (Exception e) {
                                AppUtils.dismissProgressDialog();
                                AppUtils.sendExceptionMail(PucOrderDepoAddTrans_Activity.this, e, "PucOrderDepoAddTrans_Activity");
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                            }
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_Delivery_Date));
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // report any exception happening in this screen
                AppUtils.sendExceptionMail(PucOrderDepoAddTrans_Activity.this, e, "PucOrderDepoAddTrans_Activity");
                AppUtils.showExceptionDialog(PucOrderDepoAddTrans_Activity.this);
            }
        }
    };

    @Override
    public void onAdapterClick(int position) {
        try {
            // Rows with offer "Y" need a server delete, whose reply may change the free rows. Any
            // other row, including free rows, which have offer "", is removed locally.
            if (orderItemList.get(position).getOffer().equals("Y")) {
                deleteItemIntoServer(position);
            } else {
                // No server call is made here, so the totals are redrawn right away.
                orderItemList.remove(position);
                setOrderedItemListAdapter();
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoAddTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Managed dialogs are created once per id and then reused, so the range set below is fixed
        // at the first showDialog(999).
        if (id == 999) {
            try {
                // get current year
                year = calendar.get(Calendar.YEAR);
                // get current month
                month = calendar.get(Calendar.MONTH);
                // get current day of month
                day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog pickerDialog = new DatePickerDialog(this, myDateListener, year, month, day);
                try {
                    // allow dates from today up to three months ahead
                    SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

                    // Today's date built from the picker's zero-based month plus one, so it is the
                    // lower limit.
                    Date mindate = dates.parse(day + "-" + (month + 1) + "-" + year);

                    // Three months after the minimum. Lenient parsing rolls overflow into the next
                    // year, so a month index of 10 gives month 14, which parses as the second
                    // month of the next year.
                    Date maxDate = dates.parse(day + "-" + (month + 4) + "-" + year);

                    pickerDialog.getDatePicker().setMinDate(mindate.getTime());

                    pickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returned even if setting the range failed, in which case any date can be picked.
                return pickerDialog;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Ids other than 999 get no dialog.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // remove previous orderItem from list
            if (orderItemList != null) {
                // Static rows would otherwise survive into the next visit.
                orderItemList.clear();
            }
            AppUtils.hideKeyboardOnDestroy(PucOrderDepoAddTrans_Activity.this);
            AppUtils.dismissProgressDialog();
            // Called after super.onDestroy; it sets a fade animation for the transition.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            // report any exception happening in this screen
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoAddTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // back button of actionbar
                case android.R.id.home:
                    // Handles the toolbar back arrow by clearing the static rows before finishing,
                    // the same way onDestroy does.
                    try {
                        // remove previous orderItem from list
                        if (orderItemList != null) {
                            orderItemList.clear();
                        }
                        AppUtils.hideKeyboardOnDestroy(PucOrderDepoAddTrans_Activity.this);
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            // report any exception happening in this screen
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoAddTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // Returns the superclass result for every item, the home item included.
        return super.onOptionsItemSelected(item);
    }

    // Create json object
    public final HashMap<String, String> createPucOrderRequest() {
        // get json Object for api
        JSONObject jsonObject = new JSONObject();
        // Builds the save payload from the selected depot, SAP code, date and transport and from
        // every row in orderItemList, free rows included. If a put throws, the keys added so far
        // are still sent.
        try {
            jsonObject.put("Orderby", "" + "and");
            jsonObject.put("Sap_Code", "" + selectedSapCode);
            jsonObject.put("Depo_Code", "" + selectedDepoCode);
            jsonObject.put("date", "" + selectedDeliveryDate);
            // The user id is read from stored user info and defaults to an empty string.
            jsonObject.put("username", "" + AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
            jsonObject.put("TransPortCode", "" + selectedTransportCode);
            jsonObject.put("TRansPortName", "" + selectedTransportName);

            JSONArray jsonArray = new JSONArray();
            // A row whose fields throw is skipped, and the other rows are still added.
            for (PucOrderAddedItem orderedItem : orderItemList) {
                JSONObject json = new JSONObject();
                try {
                    // Amount and weight are per-row totals: a quantity of 3 at rate 12.5 gives an
                    // Amount of 37.5, and 3 at weight 0.2 gives a weight of about 0.6.
                    double amount = orderedItem.getItemQty() * orderedItem.getItemRate();
                    double itemWeight = orderedItem.getItemQty() * orderedItem.getItemWeight();
                    json.put("material_code", "" + orderedItem.getSapMaterialCode());
                    json.put("Item_code", "" + orderedItem.getItemCode());
                    json.put("Article_Id", "" + orderedItem.getArticleId());
                    json.put("Item_Name", "" + orderedItem.getItemName());
                    json.put("qty", "" + orderedItem.getItemQty());
                    json.put("rate", "" + orderedItem.getItemRate());
                    json.put("Amount", "" + amount);
                    json.put("weight", "" + itemWeight);
                    json.put("Tag", "" + "N");
                    // Whole boxes only: a quantity of 25 with pack size 12 sends 2.
                    json.put("BoxesBags", "" + (int) (orderedItem.getItemQty() / orderedItem.getDispPackSize()));

                    jsonArray.put(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // ordered items sent as a json string
            jsonObject.put("JsonText", "" + jsonArray);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoAddTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The JSON is passed to AppUtils.getEncryptRequest, which returns the string map used as
        // the request body.
        return AppUtils.getEncryptRequest(jsonObject);
    }

    // Create json object
    public final HashMap<String, String> createProductCanOrderRequest() {
        // get json Object for api
        JSONObject jsonObject = new JSONObject();
        // The financial year comes from stored user info and defaults to empty. The depot and SAP
        // codes are empty until a depot has been chosen.
        try {
            jsonObject.put("Fyear", AppController.getSpUserInfo().getString("User_Puc_Fyear", ""));
            jsonObject.put("Depo_Code", selectedDepoCode);
            jsonObject.put("Sap_Code", selectedSapCode);
            jsonObject.put("Order_By", "" + "and");
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoAddTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Sums quantity times rate over all rows, free rows at their own rate. For example 3 at 0.1
     * adds 0.30000000000000004, and the rounding below turns that into "0.3".
     */
    public final String getTotalAmount() {
        double totalAmount = 0;

        try {
            for (PucOrderAddedItem orderedItem : orderItemList) {
                double amount = orderedItem.getItemQty() * orderedItem.getItemRate();
                totalAmount = totalAmount + amount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strTotalAmount = "" + totalAmount;
        try {
            // If rounding throws, the unrounded sum built above is returned instead.
            BigDecimal bd = BigDecimal.valueOf(totalAmount);
            // BigDecimal.valueOf(double) uses the shortest decimal form of the value, so a total
            // of 1.005 rounds to 1.01. doubleValue() then drops trailing zeros, so
            // 37.50 is shown as "37.5".
            bd = bd.setScale(2, RoundingMode.HALF_UP);
            strTotalAmount = "" + bd.doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strTotalAmount;
    }

    /**
     * Sums each row's quantity divided by its pack size and shows the total as an int cut toward
     * zero. For example, 25 with pack 12 and 10 with pack 4 give "4".
     */
    public final String getTotalBox() {
        double totalAmount = 0;
        try {
            for (PucOrderAddedItem orderedItem : orderItemList) {
                double boxQuantity = orderedItem.getItemQty() / orderedItem.getDispPackSize();
                totalAmount = totalAmount + boxQuantity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strTotalAmount = "" + (int) totalAmount;
        return strTotalAmount;
    }

    /**
     * Merges the product now in the text field into orderItemList after the server has accepted
     * it. It reads the name and quantity fields again when called, so they must still hold the
     * values that were sent.
     */
    public final void addItemInOrderedList() {
        try {
            // check same item in list
            boolean isExist = false;
            // Free rows are skipped, so a paid row can sit alongside a free row with the same
            // name.
            for (PucOrderAddedItem p : orderItemList) {
                if (!p.getIsFreeItem() && p.getItemName().equals(acedt_productName.getText().toString()))
                    isExist = true;
            }
            // add item in list
            if (isExist) {
                for (PucOrderAddedItem p : orderItemList) {
                    if (!p.getIsFreeItem() && p.getItemName().equals(acedt_productName.getText().toString())) {
                        // The typed quantity is added to the row: 2 already in the list plus 3
                        // typed gives 5. An empty or non-numeric quantity throws, and the throw is
                        // only printed.
                        p.setItemQty(p.getItemQty() + Integer.parseInt(et_quantity.getText().toString()));
                    }
                }
            } else {
                // Each stock whose name matches exactly becomes a new paid row with tag "N" and
                // the stock's offer flag.
                for (PucOrderProductListResult.Stock stock : productsList) {
                    if (stock.getItemName().equals(acedt_productName.getText().toString())) {
                        PucOrderAddedItem orderedItem = new PucOrderAddedItem();
                        orderedItem.setItemName(stock.getItemName());
                        orderedItem.setItemCode(stock.getItemCode());
                        orderedItem.setArticleId(stock.getArticleId());
                        orderedItem.setSapMaterialCode(stock.getSapMaterialCode());
                        orderedItem.setItemQty(Integer.parseInt(et_quantity.getText().toString()));
                        orderedItem.setBalance(stock.getBalance());
                        orderedItem.setItemRate(stock.getPucRate());
                        orderedItem.setItemWeight(stock.getWeight());
                        orderedItem.setDispPackSize(stock.getDispPackSize());
                        orderedItem.setTag("N");
                        orderedItem.setOffer(stock.getOffer());
                        orderedItem.setIsFreeItem(false);
                        orderItemList.add(orderedItem);
                    }
                }
            }
            // Free rows are reconciled before the redraw, so the totals include them.
            setFreeItemOnOrderItemList();

            // Emptying the product field also fires its TextWatcher, which hides the quantity
            // panel.
            acedt_productName.setText("");
            et_quantity.setText("");
            setOrderedItemListAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // compares two ordered items by item code
    public class ItemCodeComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {

            // Returns 0 when the item codes are equal and 1 otherwise. It never returns a negative
            // value, so it tells only equality and gives no ordering.
            if (((PucOrderAddedItem) o1).getItemCode() == (((PucOrderAddedItem) o2).getItemCode()))
                return 0;
            return 1;
        }
    }

    /**
     * Builds the single-row delete request for a depot and date. The row goes as a one-element
     * JSON array serialised into the OrderItem string.
     */
    public final HashMap<String, String> createToDeleteItemIntoServerRequest(long itemCode, long itemQty, long articleId, double itemRate) {
        // get json Object for api
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Depo_Code", selectedDepoCode);
            jsonObject.put("Order_Date", "" + selectedDeliveryDate);
            jsonObject.put("Order_By", "" + "and");

            JSONArray jsonNestedArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("Item_Code", "" + itemCode);
            jsonObject1.put("Quantity", "" + itemQty);
            jsonObject1.put("Article_Id", "" + articleId);
            jsonObject1.put("Item_Rate", "" + itemRate);

            jsonNestedArray.put(jsonObject1);
            jsonObject.put("OrderItem", "" + jsonNestedArray);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoAddTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * The same shape as the delete request but with an int quantity. It is used by
     * addItemIntoServer for the row being added.
     */
    public final HashMap<String, String> createToSaveItemIntoServerRequest(long itemCode, int itemQty, long articleId, double itemRate) {
        // get json Object for api
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Depo_Code", selectedDepoCode);
            jsonObject.put("Order_Date", "" + selectedDeliveryDate);
            jsonObject.put("Order_By", "" + "and");

            JSONArray jsonNestedArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("Item_Code", "" + itemCode);
            jsonObject1.put("Quantity", "" + itemQty);
            jsonObject1.put("Article_Id", "" + articleId);
            jsonObject1.put("Item_Rate", "" + itemRate);

            jsonNestedArray.put(jsonObject1);
            jsonObject.put("OrderItem", "" + jsonNestedArray);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoAddTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Resolves the typed product name to a code, article id and rate, from an existing row if one
     * has that name, otherwise from productsList, and posts the typed quantity as one temp row. On
     * reply it stores the free-product list and calls addItemInOrderedList.
     */
    public final void addItemIntoServer() {
        try {
            long itemCode = 0;
            int itemQty = 0;
            long articleId = 0;
            double itemRate = 0;
            // check same item in list
            boolean isExist = false;
            // Unlike addItemInOrderedList, this match does not skip free rows, so a free row with
            // the same name also supplies the code and rate.
            for (PucOrderAddedItem p : orderItemList) {
                if (p.getItemName().equals(acedt_productName.getText().toString()))
                    isExist = true;
            }
            // add item in list
            if (isExist) {
                for (PucOrderAddedItem p : orderItemList) {
                    if (p.getItemName().equals(acedt_productName.getText().toString())) {
                        itemCode = p.getItemCode();
                        articleId = p.getArticleId();
                        // Only the newly typed quantity is sent, not the running total of the row.
                        itemQty = Integer.parseInt(et_quantity.getText().toString());
                        itemRate = p.getItemRate();
                    }
                }
            } else {
                for (PucOrderProductListResult.Stock stock : productsList) {
                    if (stock.getItemName().equals(acedt_productName.getText().toString())) {
                        itemCode = stock.getItemCode();
                        articleId = stock.getArticleId();
                        itemQty = Integer.parseInt(et_quantity.getText().toString());
                        itemRate = stock.getPucRate();
                    }
                }
            }
            // Nothing is sent when no name matched, which leaves the code at 0, or when the
            // quantity is 0.
            if (itemCode != 0 && itemQty != 0) {
                try {
                    AppUtils.showProgressDialog(this);
                    WebService.executeAPI(this, WebService.getWebServiceMethod().executeToSaveOrderTempRowAddRequest(createToSaveItemIntoServerRequest(itemCode, itemQty, articleId, itemRate)), apiResponse -> {
                        try {
                            AppUtils.dismissProgressDialog();
                            PucOrderDepoAddDiscountResult pucOrderDepoAddDiscountResult = new Gson().fromJson(apiResponse, PucOrderDepoAddDiscountResult.class);
                            PucOrderDepoAddDiscountResult.Data data = pucOrderDepoAddDiscountResult.getData();
                            // The old list is emptied before its reference is replaced with the
                            // reply's list.
                            if(freeProductList!=null){
                                freeProductList.clear();
                            }
                            freeProductList = data.getFreeProductList();
                            // Called only on a reply that parsed, so a failed call leaves the list
                            // unchanged.
                            addItemInOrderedList();

                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(this, e, "PucOrderDepoAddTrans_Activity");
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }
                    });
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(this, e, "PucOrderDepoAddTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception e) {
            // A failure here, such as an empty quantity field, is reported by mail with no message
            // on screen.
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoAddTrans_Activity");
        }
    }

    /**
     * Sends the row's code, quantity, article id and rate to the temp-row delete call, and removes
     * the row only after the reply has arrived and parsed.
     */
    public final void deleteItemIntoServer(int position) {
        try {
            long itemCode = 0;
            // The position is read now and used again in the callback, so the list must not shift
            // between the tap and the reply.
            long itemQty = orderItemList.get(position).getItemQty();
            itemCode = orderItemList.get(position).getItemCode();
            long articleId = orderItemList.get(position).getArticleId();
            double itemRate = orderItemList.get(position).getItemRate();

            if (itemCode != 0 && itemQty != 0) {
                try {
                    AppUtils.showProgressDialog(this);
                    WebService.executeAPI(this, WebService.getWebServiceMethod().executeToSaveOrderTempRowDeleteRequest(createToDeleteItemIntoServerRequest(itemCode, itemQty, articleId, itemRate)), apiResponse -> {
                        try {
                            AppUtils.dismissProgressDialog();
                            PucOrderDepoAddDiscountResult pucOrderDepoAddDiscountResult = new Gson().fromJson(apiResponse, PucOrderDepoAddDiscountResult.class);
                            PucOrderDepoAddDiscountResult.Data data = pucOrderDepoAddDiscountResult.getData();
                            if(freeProductList!=null){
                                freeProductList.clear();
                            }
                            freeProductList = data.getFreeProductList();

                            // The paid row is removed first, then free rows are reconciled against
                            // the new free list, then the list is redrawn.
                            orderItemList.remove(position);
                            setFreeItemOnOrderItemList();
                            setOrderedItemListAdapter();
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(this, e, "PucOrderDepoAddTrans_Activity");
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }
                    });
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(this, e, "PucOrderDepoAddTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoAddTrans_Activity");
        }
    }

    /**
     * For each free line with a positive quantity, the free row with that code is set to that
     * quantity or appended if absent; for a zero or negative quantity, the free rows with that
     * code are removed. For example, a reply of code 12 with 2 free adds a row, a later 3 sets it
     * to 3, and a later 0 removes it.
     */
    public final void setFreeItemOnOrderItemList(){
        try {
            if (freeProductList != null && freeProductList.size()>0) {
                for (PucOrderDepoAddDiscountResult.FreeProductList freeProduct : freeProductList) {
                    if (freeProduct.getFreeQty() >0){
                        boolean isExist = false;
                        for (PucOrderAddedItem item : orderItemList) {
                            if (item.getItemCode() == freeProduct.getItemCode() && item.getIsFreeItem())
                                isExist = true;
                        }
                        // Matching is by item code against free rows only. An existing free row
                        // with that code gets its quantity replaced by the free quantity, not
                        // increased.
                        if (isExist) {
                            for (PucOrderAddedItem item : orderItemList) {
                                if (item.getItemCode() == freeProduct.getItemCode() && item.getIsFreeItem() && freeProduct.getFreeQty() >0)
                                    item.setItemQty(freeProduct.getFreeQty());
                            }
                        } else {
                         // Free rows have article id 0, balance 0 and an empty offer, so tapping
                         // one removes it locally without a server call.
                         PucOrderAddedItem orderedItem = new PucOrderAddedItem();
                         orderedItem.setItemName(freeProduct.getItemName());
                         orderedItem.setItemCode(freeProduct.getItemCode());
                         orderedItem.setArticleId(0);
                         orderedItem.setSapMaterialCode(freeProduct.getSapMaterialCode());
                         orderedItem.setItemQty(freeProduct.getFreeQty());
                         orderedItem.setBalance(0);
                         orderedItem.setItemRate(freeProduct.getItemRate());
                         orderedItem.setItemWeight(freeProduct.getWeight());
                         orderedItem.setDispPackSize(freeProduct.getDispPackSize());
                         orderedItem.setTag("N");
                         orderedItem.setOffer("");
                         orderedItem.setIsFreeItem(true);
                         orderItemList.add(orderedItem);
                        }

                    }else{
                       // Removing inside the for-each is allowed because the iterator walks a
                       // snapshot of the list.
                       for(PucOrderAddedItem item : orderItemList){
                            if(freeProduct.getFreeQty()<=0 && freeProduct.getItemCode() == item.getItemCode() && item.getIsFreeItem()){
                               orderItemList.remove(item);
                            }
                        }
                    }
                }
            }else{
                // A null or empty free list removes every free row.
                for(PucOrderAddedItem item : orderItemList){
                    if(item.getIsFreeItem()){
                        orderItemList.remove(item);
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoAddTrans_Activity");
        }
    }

    /**
     * Rebuilds the list adapter and footer totals from orderItemList. The list and Save button are
     * shown only when there is at least one row.
     */
    public void setOrderedItemListAdapter() {
        try {
            if (orderItemList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                layout_saveBtn.setVisibility(View.VISIBLE);

                // A new adapter is made on each call rather than the old one being updated.
                adapterOrder = new PucOrderedAddTrans_Adapter(this, adapterClickListener);
                listView.setAdapter(adapterOrder);
                adapterOrder.notifyDataSetChanged();

                txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + orderItemList.size());

                // Free quantities are counted in this total too.
                double totalQty = 0;
                try {
                    for (PucOrderAddedItem item : orderItemList) {
                        totalQty = totalQty + item.getItemQty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // totalQty is a double, so a sum of 5 is shown as "5.0".
                txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + "" + totalQty);
                txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) + getTotalAmount());
                txt_totalBox.setText(getResources().getString(R.string.txt_BoxesBags) + getTotalBox());

            } else {
                // An empty list hides the list and the Save area and shows "---" for every total.
                listView.setVisibility(View.GONE);
                layout_saveBtn.setVisibility(View.GONE);
                txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + "---");
                txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + "---");
                txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) + "---");
                txt_totalBox.setText(getResources().getString(R.string.txt_BoxesBags) + "---");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists depot names by index in depotsList. Choosing one resets the date, the product panels
     * and the order rows, then opens the transport dialog.
     */
    public final void showDepotListDialog() {
        try {
            // An empty depotsList gives a dialog with a title and no choices.
            String[] strPrdtName = new String[depotsList.size()];

            for (int i = 0; i < depotsList.size(); i++) {
                PucOrderDeportListResult.Depot depot = depotsList.get(i);
                strPrdtName[i] = depot.getDepoName();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.txt_select_Depo_Name));

            builder.setItems(strPrdtName, (dialog, choice) -> {
                try {
                    dialog.dismiss();
                    PucOrderDeportListResult.Depot depot = depotsList.get(choice);
                    // The codes are kept as strings for the request builders.
                    selectedDepoCode = "" + depot.getDepoCode();
                    selectedSapCode = "" + depot.getSapCode();
                    et_selectDepoName.setText("" + depot.getDepoName());

                    // The date and rows belong to the previous depot, so they are cleared. The
                    // date field stays disabled if it was disabled before.
                    et_selectDeliveryDate.setText("");
                    selectedDeliveryDate = "";
                    layout_productInfo.setVisibility(View.GONE);
                    layout_productQuantyInfo.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    layout_saveBtn.setVisibility(View.GONE);
                    orderItemList.clear();
                    acedt_productName.setText("");
                    et_quantity.setText("");


                    // Chains straight into the transport choice, whose Yes opens the date picker.
                    showToAskDeliveryTypeAppCompatRadioButtonDialog();

                } catch (Exception e) {
                    // report any exception happening in this screen
                    AppUtils.sendExceptionMail(PucOrderDepoAddTrans_Activity.this, e, "PucOrderDepoAddTrans_Activity");
                    AppUtils.showExceptionDialog(PucOrderDepoAddTrans_Activity.this);
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();

        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucOrderDepoAddTrans_Activity.this, e, "PucOrderDepoAddTrans_Activity");
            AppUtils.showExceptionDialog(PucOrderDepoAddTrans_Activity.this);
        }
    }

    /**
     * Single-choice transport dialog. Picking a row stores its code and name; Yes moves on; No
     * closes it with no other change.
     */
    public final void showToAskDeliveryTypeAppCompatRadioButtonDialog() {
        try {
            String[] strPrdtName = new String[transTypeList.size()];

            for (int i = 0; i < transTypeList.size(); i++) {
                PucOrderDeportListResult.TransportType transportType = transTypeList.get(i);
                strPrdtName[i] = transportType.getTrptName();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so back or an outside tap does not close it; only Yes or No does.
            builder.setCancelable(false);
            builder.setTitle(getResources().getString(R.string.txt_select_Delivery_Transportation));
            builder.setPositiveButton(getResources().getString(R.string.txt_yes), null);
            builder.setNegativeButton(getResources().getString(R.string.txt_no), null);
            // -1 preselects nothing. The transport code and name change only when a row is tapped,
            // and Yes itself reads no selection.
            builder.setSingleChoiceItems(strPrdtName, -1, (dialog, i) -> {
                try {
                    PucOrderDeportListResult.TransportType transportType = transTypeList.get(i);
                    selectedTransportCode = "" + transportType.getTrptCode();
                    selectedTransportName = transportType.getTrptName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();

            // Buttons exist only after show(). Setting the listener on the button directly also
            // stops the dialog from closing on its own.
            Button yesButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            yesButton.setOnClickListener(v -> {
                try {
                    // Opens the date picker created by onCreateDialog(999), then closes this
                    // dialog.
                    showDialog(999);
                    dialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(PucOrderDepoAddTrans_Activity.this, e, "PucOrderDepoAddTrans_Activity");
                }
            });
            // Reached from Save, with the delivery date already chosen, Yes saves the order.
            if (!selectedDeliveryDate.isEmpty())
                yesButton.setOnClickListener(new SelectionDialogClickListener(this, dialog, 3));

        } catch (Exception e) {
            // Failures here are only reported by mail; no message is shown.
            AppUtils.sendExceptionMail(PucOrderDepoAddTrans_Activity.this, e, "PucOrderDepoAddTrans_Activity");
        }
    }



}
