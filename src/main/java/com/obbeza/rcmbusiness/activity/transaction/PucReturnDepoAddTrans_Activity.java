/*
 * Builds a return of stock lines against one chosen depot and sends it to the server. On start it
 * clears any leftover lines and, when a network is available, requests return product data. The
 * user then picks a depot from depotsList, which turns on a name search over productsList. Each
 * quantity entered is checked against the balance that remains and added to the static
 * orderItemList, and a repeated name raises the existing line's quantity. Totals are recomputed
 * from orderItemList after every add. Save checks the depot, the reason and a bill amount above 0,
 * then opens a confirmation whose Return button sends a request built from the depot codes, the
 * user id and every line.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import com.google.android.material.snackbar.Snackbar;
import com.obbeza.rcmbusiness.activity.ActivityCallbackHandler;
import com.obbeza.rcmbusiness.adapter.ActivityCallbackListener;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.PucReturnedAddTrans_Adapter;
import com.obbeza.rcmbusiness.pojo.PucReturnAddedItem;
import com.obbeza.rcmbusiness.pojo.PucReturnProductListResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PucReturnDepoAddTrans_Activity extends BaseActivity {

    /**
     * Depots offered by the selection dialog, in the order shown there; the dialog's tapped index
     * is used directly as an index into this list. This class only reads it, so the dialog lists
     * whatever it holds when opened.
     */
    public static ArrayList<PucReturnProductListResult.Depot> depotsList = new ArrayList<>();
    /**
     * Stock rows that the product search and the balance check read from. Matching against it is
     * by exact item name, so the text in acedt_productName must equal a getItemName() value for an
     * add to pass the balance check and create a line.
     */
    public static CopyOnWriteArrayList<PucReturnProductListResult.Stock> productsList = new CopyOnWriteArrayList<>();
    public Calendar calendar;

    public AppCompatEditText et_selectDepoName, et_quantity, et_reason;
    /**
     * Code and SAP code of the picked depot, held as strings. Both stay empty until a depot is
     * chosen, and they are sent as Depo_Code and Sap_Code in the save request.
     */
    public String selectedDepoCode = "";
    public String selectedSapCode = "";
    public AppCompatTextView txt_rate, txt_QtyBalance;

    public AppCompatButton btn_addProduct, btn_save;
    /**
     * Lines the user has added for the current depot. Because it is static it outlives the
     * activity, which is why onCreate, a depot change, the home button and onDestroy all clear it.
     * Every total, the balance check and the save request are computed from it.
     */
    public static CopyOnWriteArrayList<PucReturnAddedItem> orderItemList = new CopyOnWriteArrayList<>();
    public PucReturnedAddTrans_Adapter adapterOrder;
    /**
     * These view fields are static, so onDestroy nulls them only while they still point at the
     * destroyed instance's views.
     */
    public static RecyclerView listView;
    public static AppCompatTextView txt_totalItem, txt_totalQty, txt_totalBillAmount;
    public static LinearLayout layout_productInfo, layout_productQuantyInfo, layout_saveBtn;
    public AppCompatAutoCompleteTextView acedt_productName;

    public CoordinatorLayout coordinatorLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pucreturnaddtransactions_activity);
        try{
            // resize the layout when the keyboard is shown
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), PucReturnDepoAddTrans_Activity.this);

            AppUtils.sendFirebaseEvent("PucReturnDepoAddTrans_Activity");

            // orderItemList is static, so lines left over from an earlier screen would otherwise
            // show up in this screen's balance check, totals and request.
            if (orderItemList != null)
                orderItemList.clear();

            calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            et_selectDepoName = findViewById(R.id.et_selectDepoName);
            et_quantity = findViewById(R.id.et_quantity);
            et_reason = findViewById(R.id.et_reason);
            acedt_productName = findViewById(R.id.acedt_productName);
            btn_addProduct = findViewById(R.id.btn_addProduct);
            txt_rate = findViewById(R.id.txt_rate);
            txt_QtyBalance = findViewById(R.id.txt_QtyBalance);
            layout_productInfo = findViewById(R.id.layout_productInfo);
            layout_productQuantyInfo = findViewById(R.id.layout_productQuantyInfo);
            listView = findViewById(R.id.listView);
            layout_saveBtn = findViewById(R.id.layout_saveBtn);
            btn_save = findViewById(R.id.btn_save);
            txt_totalItem = findViewById(R.id.txt_totalItem);
            txt_totalQty = findViewById(R.id.txt_totalQty);
            txt_totalBillAmount = findViewById(R.id.txt_totalBillAmount);

            LinearLayoutManager layoutManager = new LinearLayoutManager(PucReturnDepoAddTrans_Activity.this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            acedt_productName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged (CharSequence s,int start, int count, int after){
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // Only an emptied product field does anything here: it hides the quantity
                        // panel and blanks quantity, rate and balance. The same happens when
                        // addItemInOrderedList resets the field after an add.
                        if (!editable.toString().equals("")) {
                        } else {
                            layout_productQuantyInfo.setVisibility(View.GONE);
                            et_quantity.setText("");
                            txt_rate.setText("");
                            txt_QtyBalance.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Picking a suggestion sets a default quantity of 1, puts the cursor after it, shows
            // the rate and shows how much of that product's balance is left after lines already in
            // the list. The clicked item is a Stock because the adapter only holds Stock rows.
            acedt_productName.setOnItemClickListener((parent, view, position, rowId) -> {
                try {
                    AppUtils.hideKeyboardOnClick(PucReturnDepoAddTrans_Activity.this, view);
                    PucReturnProductListResult.Stock selectedProductModel = (PucReturnProductListResult.Stock) parent.getItemAtPosition(position);
                    layout_productQuantyInfo.setVisibility(View.VISIBLE);
                    et_quantity.setText("1");
                    et_quantity.setSelection(et_quantity.getText().length());
                    et_quantity.requestFocus();
                    txt_rate.setText("" + selectedProductModel.getItemRate());
                    double itemBalance = 0;
                    try {
                        double alreadyOrderedQty = 0;
                        // A line counts only when name, code and article id all match. The
                        // quantity of the last such line is taken, not a sum.
                        for (PucReturnAddedItem addedItem : orderItemList) {
                            if ((addedItem.getItemName().equals(selectedProductModel.getItemName())) &&
                                    (addedItem.getItemCode() == selectedProductModel.getItemCode()) &&
                                    (addedItem.getArticleId() == selectedProductModel.getArticleId())
                                    ) {
                                alreadyOrderedQty = addedItem.getItemQty();
                            }
                        }
                        // Example: a balance of 10 with 4 already added gives 6.0. The value is a
                        // double, so it prints with a decimal part.
                        itemBalance = selectedProductModel.getBalance() - alreadyOrderedQty;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the scan throws, the full stock balance is shown and nothing is
                        // subtracted.
                        itemBalance = selectedProductModel.getBalance();
                    }

                    txt_QtyBalance.setText("" + itemBalance);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            //Click on add product button
            btn_addProduct.setOnClickListener(view -> {
                AppUtils.hideKeyboardOnClick(PucReturnDepoAddTrans_Activity.this, view);
                AppUtils.setDisableTouchFor400ms(view);
                // Checks run in order: product text, then quantity text, then balance. The first
                // failure shows its message and stops. The literal text "0" is rejected here,
                // before any parse.
                if (TextUtils.isEmpty(acedt_productName.getText().toString())) {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_SelectProduct));
                    acedt_productName.requestFocus();
                }
                else if (TextUtils.isEmpty(et_quantity.getText().toString()) || et_quantity.getText().toString().equals("0")) {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_EnterQuantity));
                    et_quantity.requestFocus();
                }
                else {
                    try {
                        boolean isItemBalanceValid = false;
                        if (productsList != null) {
                            boolean validateItemBalance = false;
                            // Only a stock row whose name equals the typed text exactly is
                            // checked. Text that matches no row leaves validateItemBalance false,
                            // so the balance message appears even though no product was found.
                            for (PucReturnProductListResult.Stock stockItem : productsList) {
                                if (stockItem.getItemName().equals(acedt_productName.getText().toString())) {
                                    double itemBalance = 0;
                                    try {
                                        double alreadyOrderedQty = 0;
                                        for (PucReturnAddedItem addedItem : orderItemList) {
                                            if ((addedItem.getItemName().equals(stockItem.getItemName())) &&
                                                    (addedItem.getItemCode() == stockItem.getItemCode()) &&
                                                    (addedItem.getArticleId() == stockItem.getArticleId())
                                                    ) {
                                                alreadyOrderedQty = addedItem.getItemQty();
                                            }
                                        }
                                        itemBalance = stockItem.getBalance() - alreadyOrderedQty;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        itemBalance = stockItem.getBalance();
                                    }
                                    // The entered quantity may not exceed the remaining balance.
                                    // For example, a stock balance of 10 with 4 already in the
                                    // list leaves 6, so 6 passes and 7 is
                                    // rejected. A quantity that Integer.parseInt can't read throws
                                    // into the catch below, which only prints the trace, so the
                                    // tap shows nothing.
                                    if (itemBalance >= Integer.parseInt(et_quantity.getText().toString())) {
                                        validateItemBalance = true;
                                        break;
                                    }
                                }
                            }
                            if (validateItemBalance)
                                isItemBalanceValid = true;
                            else isItemBalanceValid = false;
                        } else isItemBalanceValid = false;

                        if (isItemBalanceValid) {
                            addItemInOrderedList();
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_qtyLargerBalance));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

            //save order item list
            btn_save.setOnClickListener(view -> {
                AppUtils.hideKeyboardOnClick(PucReturnDepoAddTrans_Activity.this, view);
                AppUtils.setDisableTouchFor400ms(view);
                // Depot and reason are checked first, with literal messages rather than string
                // resources, and only then is the bill total computed.
                if (TextUtils.isEmpty(et_selectDepoName.getText().toString())) {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, "Please select Depo Name");
                    et_selectDepoName.requestFocus();
                } else if (TextUtils.isEmpty(et_reason.getText().toString()) || et_reason.getText().toString().equals("")) {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, "Please enter reason");
                } else {
                    // The bill total is recomputed from the list here. An empty list, or lines
                    // whose rate is 0, gives 0 and blocks the dialog. Example: 2 × 150.0 plus 1 ×
                    // 80.0 gives 380.0 and opens the confirmation.
                    double grandTotal = 0;
                    try {
                        for(PucReturnAddedItem itemDetails : orderItemList) {
                            grandTotal = grandTotal + (itemDetails.getItemQty() * itemDetails.getItemRate());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!(grandTotal > 0)) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_requiredOrderAmount));
                    } else {
                        showConfirmDialog();
                    }
                }
            });

            //click on select Depo button
            et_selectDepoName.setOnClickListener(view -> {
                AppUtils.hideKeyboardOnClick(PucReturnDepoAddTrans_Activity.this, view);
                AppUtils.setDisableTouchFor400ms(view);
                // The depot field acts as a button: tapping it opens the depot list instead of
                // editing text.
                showDepotListDialog();
            });

            // The product result is requested once per creation, and only when a network is
            // available. Otherwise only the network message is shown.
            if (AppUtils.isNetworkAvailable(PucReturnDepoAddTrans_Activity.this)) {
                try {
                    AppUtils.showProgressDialog(PucReturnDepoAddTrans_Activity.this);
                    // The request body comes from AppUtils.getBlankJSONObjectRequest(), and the
                    // reply goes to an ActivityCallbackListener built with this activity and the
                    // code 20.
                    WebService.executeAPI(PucReturnDepoAddTrans_Activity.this, WebService.getWebServiceMethod().executeToGetReturnProductResult(AppUtils.getBlankJSONObjectRequest()), new ActivityCallbackListener(this, 20));
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(PucReturnDepoAddTrans_Activity.this, e, "PucReturnDepoAddTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }

        } catch (Exception e) {
            // Any failure while wiring the screen is mailed and reported with the generic message.
            // Listeners attached before the failure stay attached.
            AppUtils.sendExceptionMail(PucReturnDepoAddTrans_Activity.this, e, "PucReturnDepoAddTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

    }

    /**
     * Shows depot names in a list dialog. On a pick it stores the depot's code and SAP code, drops
     * the existing lines and attaches a product search built from a copy of productsList. The
     * names array is filled in list order, so the tapped index maps straight back to depotsList.
     * With an empty productsList the product section is not made visible and a not-found message
     * appears instead.
     */
    public final void showDepotListDialog() {
        try {
            String stringArray[] = new String[depotsList.size()];

            for (int i = 0; i < depotsList.size(); i++) {
                stringArray[i] = depotsList.get(i).getDepoName();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(PucReturnDepoAddTrans_Activity.this);
            builder = builder.setTitle(getResources().getString(R.string.txt_select_Depo_Name));
            builder.setItems(stringArray, (dialog, which) -> {
                try {
                    if (which <= depotsList.size()) {
                        et_selectDepoName.setText(depotsList.get(which).getDepoName());
                        // Concatenation with an empty string turns the depot code into text
                        // whatever its type, matching how it is sent.
                        selectedDepoCode = "" + depotsList.get(which).getDepoCode();
                        selectedSapCode = depotsList.get(which).getSapCode();

                        // Added lines belong to one depot, so changing the depot drops them.
                        orderItemList.clear();

                        if (productsList != null && productsList.size() > 0) {
                            layout_productInfo.setVisibility(View.VISIBLE);
                            // The adapter gets its own copy of productsList because filtering
                            // rewrites the adapter's list in place. setThreshold(1) makes
                            // suggestions appear from the first typed character.
                            AppCompatAutoCompleteTextViewAdapter adapter = new AppCompatAutoCompleteTextViewAdapter(PucReturnDepoAddTrans_Activity.this, R.layout.autocompletetextview_adapter, R.id.text1, new CopyOnWriteArrayList<PucReturnProductListResult.Stock>(productsList));
                            acedt_productName.setAdapter(adapter);
                            acedt_productName.setThreshold(1);
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_dataNotFound));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            builder.create().show();

        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoAddTrans_Activity.this, e, "PucReturnDepoAddTrans_Activity");
            AppUtils.showExceptionDialog(PucReturnDepoAddTrans_Activity.this);
        }
    }

    // --> Product name autocomplete adapter
    public class AppCompatAutoCompleteTextViewAdapter extends ArrayAdapter<PucReturnProductListResult.Stock> {
        public Context context;
        /**
         * items is the same list given to super, so getView reads whatever clear() and add() last
         * left in it. tempItems is the unfiltered snapshot that every search scans. suggestions is
         * reused as the result list of each search.
         */
        public CopyOnWriteArrayList<PucReturnProductListResult.Stock> items;
        public CopyOnWriteArrayList<PucReturnProductListResult.Stock> tempItems;
        public CopyOnWriteArrayList<PucReturnProductListResult.Stock> suggestions;

        public AppCompatAutoCompleteTextViewAdapter(Context context, int resource, int textViewResourceId, CopyOnWriteArrayList<PucReturnProductListResult.Stock> items) {
            super(context, resource, textViewResourceId, items);
            this.context = context;
            this.items = items;
            tempItems = new CopyOnWriteArrayList<PucReturnProductListResult.Stock>(items);
            suggestions = new CopyOnWriteArrayList<PucReturnProductListResult.Stock>();
        }

        /**
         * Returning nameFilter replaces ArrayAdapter's built-in filter, so matching follows the
         * name rule in performFiltering.
         */
        @Override
        public Filter getFilter() {
            return nameFilter;
        }

        public Filter nameFilter = new Filter() {
            // Picking a suggestion writes the item name into the field, and that is the exact text
            // later matched against productsList and orderItemList.
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((PucReturnProductListResult.Stock) resultValue).getItemName();
            }

            // Matching is a case-insensitive substring test on trimmed text: typing "oil " matches
            // "Mustard Oil". Filter calls this method off the main thread. A null constraint
            // returns empty results with a count of 0, which publishResults ignores.
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                if (constraint != null) {
                    try {
                        suggestions.clear();
                        for (PucReturnProductListResult.Stock stock : tempItems) {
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
                    CopyOnWriteArrayList<PucReturnProductListResult.Stock> filterList = (CopyOnWriteArrayList<PucReturnProductListResult.Stock>) results.values;
                    if (results != null && results.count > 0) {
                        // ArrayAdapter's clear() and add() work on the list given to its
                        // constructor, here a copy of productsList, so filtering rewrites
                        // that copy to the current matches. tempItems keeps the full set for
                        // the next search. When nothing matches, the previous entries stay in
                        // place.
                        clear();
                        for (PucReturnProductListResult.Stock stock : filterList) {
                            add(stock);
                            notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        /**
         * Each row is inflated from the same layout and shows only the item name of items at that
         * position. A view handed back for reuse is filled again instead of being inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.autocompletetextview_adapter, parent, false);
                }
                PucReturnProductListResult.Stock stock = items.get(position);
                if (stock != null) {
                    TextView lblName = (AppCompatTextView) convertView.findViewById(R.id.text1);
                    if (lblName != null)
                        lblName.setText(stock.getItemName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    // --> Add the selected product to the ordered item list
    public final void addItemInOrderedList() {
        try {
            Log.e("PucReturnDepoAddTrans_Activity", "addItemInOrderedList called....");

            // A line with the same name as the product text is merged instead of duplicated.
            // Example: 3 already in the list and 2 entered gives 5. The add button's balance check
            // has already limited the entered amount to what remains after the existing line.
            boolean isAlreadyAdded = false;
            for(PucReturnAddedItem orderedLIstItemData : orderItemList) {
                if (orderedLIstItemData.getItemName().equals(acedt_productName.getText().toString())) {
                    isAlreadyAdded = true;
                    break;
                }
            }
            if (isAlreadyAdded) {
                for(PucReturnAddedItem orderItem : orderItemList) {
                    if (orderItem.getItemName().equals(acedt_productName.getText().toString())) {

                        // --> update already added item qty + selected qty --> Start
                        orderItem.setItemQty(orderItem.getItemQty() + Integer.parseInt(et_quantity.getText().toString()));
                        // --> update already added item qty + selected qty --> End
                    }
                }
            } else {
                //create order item request
                for(PucReturnProductListResult.Stock productDetails : productsList) {

                    // Each stock row with this exact name gets its own line, which copies its
                    // code, material code, rates, tax fields and article id. The entered quantity
                    // is parsed again here.
                    if (productDetails.getItemName().equals(acedt_productName.getText().toString())) {


                        // --> Update ordered item list --> STart
                        PucReturnAddedItem tempItem = new PucReturnAddedItem();
                        tempItem.setItemName(productDetails.getItemName());
                        tempItem.setItemCode(productDetails.getItemCode());
                        tempItem.setMaterialCode(productDetails.getMaterialCode());
                        tempItem.setItemQty(Integer.parseInt(et_quantity.getText().toString()));
                        tempItem.setBalance(productDetails.getBalance());
                        tempItem.setItemRate(productDetails.getItemRate());
                        tempItem.setItemBv(productDetails.getItemBv());
                        tempItem.setItemTaxRate(productDetails.getItemTaxRate());
                        tempItem.setArticleId(productDetails.getArticleId());
                        tempItem.setNetAmount(productDetails.getNetAmount());
                        tempItem.setTaxAmt(productDetails.getTaxAmt());
                        tempItem.setOtherRate(productDetails.getOtherRate());
                        tempItem.setItemTaxRate(productDetails.getItemTaxRate());
                        tempItem.setOtherTAx(productDetails.getOtherTAx());
                        // The reason is read from the shared reason field at the time the item is
                        // added; a line added before any reason was typed takes the reason
                        // present when the save request is built.
                        tempItem.setItemReason(et_reason.getText().toString().trim());

                        orderItemList.add(tempItem);
                        // --> Update ordered item list --> End

                    }
                }
            }

            // Clearing the product text fires the text watcher, which hides the quantity panel and
            // blanks rate and balance, ready for the next product.
            acedt_productName.setText("");
            et_quantity.setText("");

            setOrderedItemListAdapter();
        }   catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOrderedItemListAdapter() {
        try {
            if (orderItemList.size() > 0) {

                listView.setVisibility(View.VISIBLE);
                layout_saveBtn.setVisibility(View.VISIBLE);

                adapterOrder = new PucReturnedAddTrans_Adapter(PucReturnDepoAddTrans_Activity.this);
                listView.setAdapter(adapterOrder);
                adapterOrder.notifyDataSetChanged();

                txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + orderItemList.size());
                txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + "" + getTotalQuantity());
                txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + getTotalBillAmount())));
            } else {
                listView.setVisibility(View.GONE);
                layout_saveBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sum of line quantities, returned as a double, so the quantity total prints like 3.0. An
     * exception mid-loop returns the sum reached so far.
     */
    private double getTotalQuantity() {
        double totalQuantity = 0;
        try {
            for(PucReturnAddedItem data : orderItemList) {
                totalQuantity = totalQuantity + data.getItemQty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalQuantity;
    }

    /**
     * Sum of quantity × rate over all lines, the same figure the save button requires to be above
     * 0. An exception mid-loop returns the partial sum.
     */
    private double getTotalBillAmount() {
        double totalAmounnt = 0;
        try {
            for(PucReturnAddedItem data : orderItemList) {
                totalAmounnt = totalAmounnt + (data.getItemQty() * data.getItemRate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalAmounnt;
    }

    /**
     * Opens a non-cancelable confirmation dialog that only its two buttons close. Return sends the
     * save request built from the current lines, and the reply is handled by an
     * ActivityCallbackHandler created with this activity and the code 7.
     */
    public void showConfirmDialog() {
        try {
            final Dialog mDialog = AppUtils.createDialog(PucReturnDepoAddTrans_Activity.this, false);
            mDialog.setCancelable(false);
            AppCompatTextView txt_title = (AppCompatTextView) mDialog.findViewById(R.id.txt_DialogTitle);
            txt_title.setText(getResources().getString(R.string.txt_sureReturn));

            AppCompatTextView txt_submit = (AppCompatTextView) mDialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.txt_Return));
            txt_submit.setOnClickListener(view -> {
                // Without a network the dialog stays open and only the message is shown, so the
                // user can tap Return again.
                if (AppUtils.isNetworkAvailable(PucReturnDepoAddTrans_Activity.this)) {
                    try {
                        mDialog.dismiss();
                        // If starting the call throws, the catch below dismisses this progress
                        // dialog and reports the error.
                        AppUtils.showProgressDialog(PucReturnDepoAddTrans_Activity.this);
                        WebService.executeAPI(PucReturnDepoAddTrans_Activity.this, WebService.getWebServiceMethod().executeToSavePucReturnAddResult(createSavePucOrderRequest()), new ActivityCallbackHandler(this, 7));
                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(PucReturnDepoAddTrans_Activity.this, e, "PucReturnDepoAddTrans_Activity");
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            AppCompatTextView txt_cancel = (AppCompatTextView) mDialog.findViewById(R.id.txt_cancel);
            txt_cancel.setOnClickListener(view -> {
                mDialog.dismiss();
            });
            mDialog.show();
        } catch (Exception ex) {
            AppUtils.showExceptionDialog(PucReturnDepoAddTrans_Activity.this);
            AppUtils.sendExceptionMail(PucReturnDepoAddTrans_Activity.this, ex, "PucReturnDepoAddTrans_Activity");
        }
    }

    /**
     * Builds the save request from header fields for the depot, the SAP code and the Puc id read
     * from the user preferences, plus JsonText. JsonText holds every line as a JSON array
     * serialized to a string, not as a nested array. Each line sends quantity and rate as strings,
     * Item_Rate as a number and Amount as quantity × rate, for example 2 × 150.0 = 300.0. A line
     * whose fields throw is left out of the array. A failure in the header dismisses the progress
     * dialog and reports it, and the partly filled object is still passed to
     * AppUtils.getEncryptRequest.
     */
    public final HashMap<String, String> createSavePucOrderRequest() {

        JSONObject parameters = new JSONObject();
        try {
            parameters.put("Orderby", "and");
            parameters.put("Depo_Code", "" + selectedDepoCode);
            parameters.put("Sap_Code", "" + selectedSapCode);
            parameters.put("username", "" + AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));

            JSONArray jsonArray = new JSONArray();
            if (orderItemList != null && orderItemList.size() > 0) {
                for(PucReturnAddedItem orderList : orderItemList) {

                    JSONObject jsonObject = new JSONObject();
                    try {

                        double itemAmount = orderList.getItemQty() * orderList.getItemRate();
                        // This writes the reason into the stored line itself, so it stays set if
                        // the request is built again.
                        if (orderList.getItemReason().isEmpty()) {
                            orderList.setItemReason(et_reason.getText().toString().trim());
                        }

                        jsonObject.put("material_code", "" + orderList.getMaterialCode());
                        jsonObject.put("Item_code", "" + orderList.getItemCode());
                        jsonObject.put("Quantity", "" + orderList.getItemQty());
                        jsonObject.put("Item_Rate", orderList.getItemRate());
                        jsonObject.put("Rate", "" + orderList.getItemRate());
                        jsonObject.put("Amount", itemAmount);
                        jsonObject.put("PucRemark", "" + orderList.getItemReason());
                        jsonObject.put("Article_Id", "" + orderList.getArticleId());
                        // Str_NO, Last_No and Tag carry the same fixed values for every line.
                        jsonObject.put("Str_NO", "0");
                        jsonObject.put("Last_No", "0");
                        jsonObject.put("Tag", "N");
                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            parameters.put("JsonText", "" + jsonArray);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PucReturnDepoAddTrans_Activity.this, e, "PucReturnDepoAddTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(parameters);
    }

    /**
     * Clears the shared line list, hides the keyboard and dismisses any progress dialog. Because
     * the view fields are static, they are nulled only if listView is still this instance's view,
     * so a newer instance that has already replaced them keeps its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (orderItemList != null) {
                orderItemList.clear();
            }
            if (listView == findViewById(R.id.listView)) {
                listView = null;
                txt_totalItem = null;
                txt_totalQty = null;
                txt_totalBillAmount = null;
                layout_productInfo = null;
                layout_productQuantyInfo = null;
                layout_saveBtn = null;
            }
            AppUtils.hideKeyboardOnDestroy(PucReturnDepoAddTrans_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoAddTrans_Activity.this, e, "PucReturnDepoAddTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The toolbar home button clears the shared lines and finishes with a fade. Every item, home
     * included, is then passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                try {
                    AppUtils.hideKeyboardOnDestroy(PucReturnDepoAddTrans_Activity.this);
                    if (orderItemList != null)
                        orderItemList.clear();
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoAddTrans_Activity.this, e, "PucReturnDepoAddTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

}
