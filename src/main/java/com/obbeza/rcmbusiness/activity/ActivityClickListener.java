/*
 * Routes a view click to one of many screen actions, chosen by an integer case id. The screen,
 * adapter or view holder the click acts on is passed in as an untyped target. onClick casts the
 * target to the type its case expects, then validates form fields, opens a date dialog, sends a
 * report request when the network is up, or launches another activity. Several cases read or
 * change static lists held on the activity classes, such as the stock, order, star rating and
 * payment-mode lists. Each cast runs before its try block, so a target of the wrong type throws a
 * ClassCastException out of onClick, while failures inside a try are printed and swallowed.
 */
package com.obbeza.rcmbusiness.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.master.MasterAllotmentLetter_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookStatementReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.CategoryPurchaseReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.DeliveredOrderReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GRNDeliveryViewReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTPurchaseReports_Activity;
import com.obbeza.rcmbusiness.activity.reports.ProductPriceListReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.RegisteredDealerSaleReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesFOCOrderDetailReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnViewReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintViewReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.Addbloc_Activity;
import com.obbeza.rcmbusiness.activity.transaction.DeliveredFailReturnTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.GRNReceiveTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PaymentEntryAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoViewPrintTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDsiplayWallProductDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.ChangePassword_Activity;
import com.obbeza.rcmbusiness.activity.utilities.WonderWorldRenovation_Activity;
import com.obbeza.rcmbusiness.adapter.DirectSellerBillDisplayWallProductTransOrdered_Adapter;
import com.obbeza.rcmbusiness.adapter.PucReturnPrintViewReport_Adapter;
import com.obbeza.rcmbusiness.pojo.AccountsCashBookSummaryReportResult;
import com.obbeza.rcmbusiness.pojo.BlocStockResult;
import com.obbeza.rcmbusiness.pojo.DeliveredOrderListResult;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.GRNReceiveTransactionResult;
import com.obbeza.rcmbusiness.pojo.GRNViewReportResult;
import com.obbeza.rcmbusiness.pojo.GetSalesFOCOrderDetailReportResult;
import com.obbeza.rcmbusiness.pojo.PucDeportListResult;
import com.obbeza.rcmbusiness.pojo.PucOrderPrintTransactionResult;
import com.obbeza.rcmbusiness.pojo.RegisteredDealerSaleReportResult;
import com.obbeza.rcmbusiness.pojo.SalesReturnViewReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * One instance stays bound to one case for its lifetime. The caller must pass a target whose
 * runtime type matches the cast for that case id, for example a Login_Activity for case 0 or a
 * PaymentEntryAddTrans_Activity for case 12.
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. An id with no branch of its own, including a negative one,
     * falls to the switch default, which treats the target as a
     * PucReturnPrintViewReport_Adapter.MyViewHolder.
     */
    public final int caseId;
    /**
     * The object the click acts on. Its real type depends on caseId and is recovered by a cast in
     * each branch.
     */
    public final Object target;

    /**
     * Both values are stored as given; nothing is checked until a click arrives.
     */
    public ActivityClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Case 14 is the minus button on an ordered wall-product row, and the row's item travels
        // as the clicked view's tag.
        if (caseId == 14) {
            DirectSellerBillDisplayWallProductTransOrdered_Adapter directSellerBillDisplayWallProductTransOrdered_Adapter = (DirectSellerBillDisplayWallProductTransOrdered_Adapter) this.target;
            Objects.requireNonNull(directSellerBillDisplayWallProductTransOrdered_Adapter);
            try {
                // A view without a DistributorStockOrderedItem tag makes this cast fail, and the
                // catch below only prints the trace.
                DistributorStockOrderedItem distributorStockOrderedItem = (DistributorStockOrderedItem) view.getTag();
                long itemQty = distributorStockOrderedItem.getItemQty();
                // The quantity never drops below zero: 3 becomes 2, but 0 stays 0 and is still
                // written back.
                if (itemQty > 0) {
                    itemQty--;
                }
                distributorStockOrderedItem.setItemQty(itemQty);
                directSellerBillDisplayWallProductTransOrdered_Adapter.notifyDataSetChanged();
                // The list is redrawn and the bottom summary is rebuilt before the stock check, so
                // the new quantity shows even when it is then flagged.
                SaleBillDsiplayWallProductDSTrans_Activity.setBottomLayout(directSellerBillDisplayWallProductTransOrdered_Adapter.context);
                // Ordered plus free quantity must fit the remaining balance. With item 4, discount
                // 1 and balance 4, the sum 5 exceeds 4 and the toast shows, but the new quantity
                // is kept either way.
                if (distributorStockOrderedItem.getItemQty() + distributorStockOrderedItem.getDiscountQty() > distributorStockOrderedItem.getBalance()) {
                    Toast.makeText(directSellerBillDisplayWallProductTransOrdered_Adapter.context, directSellerBillDisplayWallProductTransOrdered_Adapter.context.getResources().getString(R.string.txt_error_correct_qty), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (caseId == 9) {
            // Case 9 sets the start-date flag to TRUE and then shows dialog 999 on the complaint
            // view screen.
            ServiceComplaintViewReport_Activity serviceComplaintViewReport_Activity = (ServiceComplaintViewReport_Activity) this.target;
            Objects.requireNonNull(serviceComplaintViewReport_Activity);
            try {
                AppUtils.hideKeyboardOnClick(serviceComplaintViewReport_Activity, view);
                serviceComplaintViewReport_Activity.isStartDate = Boolean.TRUE;
                serviceComplaintViewReport_Activity.showDialog(999);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (caseId == 8) {
            // Unlike cases 3, 4, 6 and 9, this branch clears the start-date flag before showing
            // the same dialog id.
            SalesReturnViewReport_Activity salesReturnViewReport_Activity = (SalesReturnViewReport_Activity) this.target;
            ArrayList<SalesReturnViewReportResult.Return> salesRetrunReportList = SalesReturnViewReport_Activity.salesRetrunReportList;
            Objects.requireNonNull(salesReturnViewReport_Activity);
            try {
                AppUtils.hideKeyboardOnClick(salesReturnViewReport_Activity, view);
                salesReturnViewReport_Activity.isStartDate = Boolean.FALSE;
                salesReturnViewReport_Activity.showDialog(999);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (caseId == 7) {
            // Case 7 sends the FOC detail report request directly, without the network check used
            // by cases 2, 5, 17 and 18.
            SalesFOCOrderDetailReport_Activity salesFOCOrderDetailReport_Activity = (SalesFOCOrderDetailReport_Activity) this.target;
            ArrayList<GetSalesFOCOrderDetailReportResult.SalesFOCOrderDetail> salesFOCOrderDetailsList = SalesFOCOrderDetailReport_Activity.salesFOCOrderDetailsList;
            Objects.requireNonNull(salesFOCOrderDetailReport_Activity);
            try {
                AppUtils.hideKeyboardOnClick(salesFOCOrderDetailReport_Activity, view);
                salesFOCOrderDetailReport_Activity.executeAPI();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (caseId == 10) {
            // Case 10 adds a product to the bloc order. The three field checks run in order, stop
            // at the first failure and focus that field.
            Addbloc_Activity addbloc_Activity = (Addbloc_Activity) this.target;
            LinearLayout layout_billInfo = Addbloc_Activity.layout_billInfo;
            Objects.requireNonNull(addbloc_Activity);
            try {
                AppUtils.hideKeyboardOnClick(addbloc_Activity, view);
                if (addbloc_Activity.acedt_productName.getText().toString().trim().isEmpty()) {
                    addbloc_Activity.acedt_productName.setError(addbloc_Activity.getResources().getString(R.string.error_field_required));
                    addbloc_Activity.acedt_productName.requestFocus();
                } else if (addbloc_Activity.et_quantity.getText().toString().trim().isEmpty()) {
                    addbloc_Activity.et_quantity.setError(addbloc_Activity.getResources().getString(R.string.error_field_required));
                    addbloc_Activity.et_quantity.requestFocus();
                } else if (Integer.parseInt(addbloc_Activity.et_quantity.getText().toString().trim()) == 0) {
                    addbloc_Activity.et_quantity.setError(addbloc_Activity.getResources().getString(R.string.txt_error_qty));
                    addbloc_Activity.et_quantity.requestFocus();
                } else {
                    // Scans the static stock list for the typed product name, matched exactly and
                    // without trimming. If several rows share the name, the balance of the last
                    // one wins.
                    Iterator<BlocStockResult.Stock> iterator = Addbloc_Activity.stockList.iterator();
                    boolean isOrdered = false;
                    double stockBalance = 0.0d;
                    boolean isProductFound = false;
                    while (iterator.hasNext()) {
                        BlocStockResult.Stock stock = iterator.next();
                        if (stock.getItemName().equals(addbloc_Activity.acedt_productName.getText().toString())) {
                            isProductFound = true;
                            double balance = stock.getBalance();
                            stock.getOffer();
                            Double.parseDouble(addbloc_Activity.et_quantity.getText().toString());
                            stock.getItemRate();
                            addbloc_Activity.getTotalAmount();
                            stockBalance = balance;
                        }
                    }
                    // The item is added to the ordered list before the stock checks below, so
                    // those checks only raise alerts and do not prevent the add.
                    addbloc_Activity.addItemInOrderedList();
                    if (isProductFound) {
                        double orderedQty = 0.0d;
                        // Looks up how much of this product is already in the static order list,
                        // taking the quantity of the last matching entry.
                        Iterator<DistributorStockOrderedItem> orderIterator = Addbloc_Activity.orderItemList.iterator();
                        while (orderIterator.hasNext()) {
                            DistributorStockOrderedItem orderedItem = orderIterator.next();
                            if (orderedItem.getItemName().equals(addbloc_Activity.acedt_productName.getText().toString())) {
                                orderedQty = (double) orderedItem.getItemQty();
                                isOrdered = true;
                            }
                        }
                        if (isOrdered) {
                            // Already-ordered plus newly typed quantity is compared with the stock
                            // balance. With 3 ordered, 2 typed and a balance of 4, the total of 5
                            // exceeds 4 and the out-of-stock alert shows.
                            double totalQty = orderedQty + Double.parseDouble(addbloc_Activity.et_quantity.getText().toString());
                            if (!(totalQty <= stockBalance)) {
                                AppUtils.alertDialog(addbloc_Activity, addbloc_Activity.getResources().getString(R.string.txt_error_stocknotfound));
                            }
                        } else if (!(Double.parseDouble(addbloc_Activity.et_quantity.getText().toString()) <= stockBalance)) {
                            AppUtils.alertDialog(addbloc_Activity, addbloc_Activity.getResources().getString(R.string.txt_error_stocknotfound));
                        }
                    } else {
                        // A name missing from the stock list gets the product error instead of a
                        // stock error.
                        AppUtils.alertDialog(addbloc_Activity, addbloc_Activity.getResources().getString(R.string.txt_error_productPuc));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (caseId == 4) {
            // Cases 4, 3 and 6 each set the start-date flag to TRUE and show dialog 999 on their
            // own activity, the same steps as case 9.
            GRNDeliveryViewReport_Activity gRNDeliveryViewReport_Activity = (GRNDeliveryViewReport_Activity) this.target;
            ArrayList<GRNViewReportResult.GRNView> grnViewReportList = GRNDeliveryViewReport_Activity.grnViewReportList;
            Objects.requireNonNull(gRNDeliveryViewReport_Activity);
            try {
                AppUtils.hideKeyboardOnClick(gRNDeliveryViewReport_Activity, view);
                gRNDeliveryViewReport_Activity.isStartDate = Boolean.TRUE;
                gRNDeliveryViewReport_Activity.showDialog(999);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (caseId == 3) {
            DeliveredOrderReport_Activity deliveredOrderReport_Activity = (DeliveredOrderReport_Activity) this.target;
            ArrayList<DeliveredOrderListResult.OrderList> categoryList = DeliveredOrderReport_Activity.categoryList;
            Objects.requireNonNull(deliveredOrderReport_Activity);
            try {
                AppUtils.hideKeyboardOnClick(deliveredOrderReport_Activity, view);
                deliveredOrderReport_Activity.isStartDate = Boolean.TRUE;
                deliveredOrderReport_Activity.showDialog(999);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (caseId == 5) {
            // Cases 5, 2 and 17 share one shape. With a connection the report request is sent;
            // without one, the activity shows its no-data state and a network snackbar.
            ProductPriceListReport_Activity productPriceListReport_Activity = (ProductPriceListReport_Activity) this.target;
            ArrayList<String> keyList = ProductPriceListReport_Activity.keyList;
            Objects.requireNonNull(productPriceListReport_Activity);
            try {
                AppUtils.hideKeyboardOnClick(productPriceListReport_Activity, view);
                // The network check is made once here and is not repeated inside the request call.
                if (AppUtils.isNetworkAvailable(productPriceListReport_Activity)) {
                    productPriceListReport_Activity.executeToGetProductPriceListReportRequest();
                } else {
                    productPriceListReport_Activity.showNoData();
                    AppUtils.showAlertSnakeMessage(productPriceListReport_Activity.coordinatorLayout, productPriceListReport_Activity.getResources().getString(R.string.txt_networkAlert));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (caseId == 6) {
            RegisteredDealerSaleReport_Activity registeredDealerSaleReport_Activity = (RegisteredDealerSaleReport_Activity) this.target;
            ArrayList<RegisteredDealerSaleReportResult.RegisteredDealerSale> registeredDealerSaleList = RegisteredDealerSaleReport_Activity.registeredDealerSaleList;
            Objects.requireNonNull(registeredDealerSaleReport_Activity);
            try {
                AppUtils.hideKeyboardOnClick(registeredDealerSaleReport_Activity, view);
                registeredDealerSaleReport_Activity.isStartDate = Boolean.TRUE;
                registeredDealerSaleReport_Activity.showDialog(999);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (caseId == 2) {
            AccountsCashBookSummaryReport_Activity accountsCashBookSummaryReport_Activity = (AccountsCashBookSummaryReport_Activity) this.target;
            ArrayList<AccountsCashBookSummaryReportResult.CashBookSummary> cashBookSummaryList = AccountsCashBookSummaryReport_Activity.cashBookSummaryList;
            Objects.requireNonNull(accountsCashBookSummaryReport_Activity);
            try {
                AppUtils.hideKeyboardOnClick(accountsCashBookSummaryReport_Activity, view);
                if (AppUtils.isNetworkAvailable(accountsCashBookSummaryReport_Activity)) {
                    accountsCashBookSummaryReport_Activity.executeToGetCashBookSummaryReportRequest();
                } else {
                    accountsCashBookSummaryReport_Activity.showNoData();
                    AppUtils.showAlertSnakeMessage(accountsCashBookSummaryReport_Activity.coordinatorLayout, accountsCashBookSummaryReport_Activity.getResources().getString(R.string.txt_networkAlert));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (caseId == 1) {
            // Case 1 builds the allotment letter PDF at once, with no keyboard hiding and no
            // network check.
            MasterAllotmentLetter_Activity masterAllotmentLetter_Activity = (MasterAllotmentLetter_Activity) this.target;
            Objects.requireNonNull(masterAllotmentLetter_Activity);
            try {
                masterAllotmentLetter_Activity.createAllotmentLetterPDF();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (caseId != 12) {
            switch (caseId) {
                case 0:
                    // Case 0 checks the login form in the order user code, user name, password. It
                    // returns after the first problem, so only one field shows an error at a time.
                    Login_Activity login_Activity = (Login_Activity) this.target;
                    Objects.requireNonNull(login_Activity);
                    try {
                        AppUtils.hideKeyboardOnClick(login_Activity, view);
                        // The user code is trimmed only for this emptiness check; the number check
                        // below parses the untrimmed text.
                        if (login_Activity.et_userCode.getText().toString().trim().isEmpty()) {
                            login_Activity.et_userCode.setError(login_Activity.getResources().getString(R.string.error_field_required));
                            login_Activity.et_userCode.requestFocus();
                            return;
                        }
                        // The user code is accepted only if it parses as a number. "1024" passes,
                        // while "ab12" throws NumberFormatException, leaves the flag false and
                        // leads to the user-code error below.
                        boolean isNumericUserCode = false;
                        try {
                            Double.parseDouble(login_Activity.et_userCode.getText().toString());
                            isNumericUserCode = true;
                        } catch (NumberFormatException e) {
                            // user code is not a number
                        }
                        if (isNumericUserCode) {
                            if (login_Activity.et_userName.getText().toString().trim().isEmpty()) {
                                login_Activity.et_userName.setError(login_Activity.getResources().getString(R.string.error_field_required));
                                login_Activity.et_userName.requestFocus();
                                return;
                            } else {
                                // An empty password sets its error and leaves this if chain, so
                                // control reaches the focus request after it. The other two
                                // outcomes return first.
                                if (login_Activity.et_password.getText().toString().trim().isEmpty()) {
                                    login_Activity.et_password.setError(login_Activity.getResources().getString(R.string.error_field_required));
                                } else if (AppUtils.isNetworkAvailable(login_Activity)) {
                                    // Authentication is sent only while a connection is available;
                                    // otherwise a network snackbar shows and nothing is sent.
                                    login_Activity.executeToCheckLoginAuthenticateRequest();
                                    return;
                                } else {
                                    AppUtils.showAlertSnakeMessage(login_Activity.coordinatorLayout, login_Activity.getResources().getString(R.string.txt_networkAlert));
                                    return;
                                }
                                login_Activity.et_password.requestFocus();
                                return;
                            }
                        }
                        // Reached only when the user code is not numeric, because every numeric
                        // path returns above.
                        login_Activity.et_userCode.setError(login_Activity.getResources().getString(R.string.error_field_user_code));
                        login_Activity.et_userCode.requestFocus();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 11:
                    GRNReceiveTransDetail_Activity gRNReceiveTransDetail_Activity = (GRNReceiveTransDetail_Activity) this.target;
                    ArrayList<GRNReceiveTransactionResult.Detail> grnViewDetailList = GRNReceiveTransDetail_Activity.grnViewDetailList;
                    Objects.requireNonNull(gRNReceiveTransDetail_Activity);
                    try {
                        // Case 11 asks for confirmation only when the static GRN detail list has
                        // rows. An empty list shows the generic exception message instead.
                        if (GRNReceiveTransDetail_Activity.grnViewDetailList.size() > 0) {
                            gRNReceiveTransDetail_Activity.showConfirmDialog();
                            return;
                        } else {
                            AppUtils.showAlertSnakeMessage(gRNReceiveTransDetail_Activity.coordinatorLayout, gRNReceiveTransDetail_Activity.getResources().getString(R.string.txt_exception));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 13:
                    // Case 13 clears the start-date flag before showing dialog 999, the same steps
                    // as case 8.
                    PucOrderDepoViewPrintTrans_Activity pucOrderDepoViewPrintTrans_Activity = (PucOrderDepoViewPrintTrans_Activity) this.target;
                    ArrayList<PucOrderPrintTransactionResult.StarRating> starRatingsList = PucOrderDepoViewPrintTrans_Activity.starRatingsList;
                    Objects.requireNonNull(pucOrderDepoViewPrintTrans_Activity);
                    try {
                        AppUtils.hideKeyboardOnClick(pucOrderDepoViewPrintTrans_Activity, view);
                        pucOrderDepoViewPrintTrans_Activity.isStartDate = Boolean.FALSE;
                        pucOrderDepoViewPrintTrans_Activity.showDialog(999);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 15: {
                    // Change Password
                    Activity activity = (MyProfile_Activity) target;
                    try {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        // The fade animation is set right after startActivity so that it applies
                        // to this screen change. Case 15 expects its target to be a
                        // MyProfile_Activity.
                        activity.startActivity(new Intent(activity, ChangePassword_Activity.class));
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 16: {
                    // Verify technical achiever OTP
                    LoginRoyaltyTechnicalVerifier_Activity activity = (LoginRoyaltyTechnicalVerifier_Activity) target;
                    try {
                        // Case 16 needs a filled technical name before any OTP check. When it is
                        // blank, the error is placed on the technical ID field, not on the name.
                        if (activity.txt_technicalName.getText().toString().trim().isEmpty()) {
                            activity.et_technicalId.setError(activity.getResources().getString(R.string.error_field_required));
                            activity.et_technicalId.requestFocus();
                        } else if (activity.technicalOTP.trim().isEmpty()) {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_technical_achiver));
                        } else {
                            Editable text = activity.et_technicalOTP.getText();
                            Objects.requireNonNull(text);
                            if (text.toString().trim().isEmpty()) {
                                activity.et_technicalOTP.setError(activity.getResources().getString(R.string.error_field_required));
                                activity.et_technicalOTP.requestFocus();
                            } else if (activity.technicalOTP.trim().equals(activity.et_technicalOTP.getText().toString().trim())) {
                                AppUtils.hideKeyboardOnClick(activity, view);
                                try {
                                    // The progress dialog is shown before the request, and
                                    // LookupResponseCallbacks with case 1 receives the reply.
                                    AppUtils.showProgressDialog(activity);
                                    WebService.executeAPI(activity,
                                            WebService.getWebServiceMethod().executeToVerifyTechnicalDistributorRequest(activity.createToVerifyTechnicalDistributorRequest()),
                                            new LookupResponseCallbacks(activity, 1));
                                } catch (Exception e) {
                                    // If building or sending the request throws at once, the
                                    // progress dialog just shown is dismissed, the exception is
                                    // mailed with the screen name, and a generic error is shown.
                                    AppUtils.dismissProgressDialog();
                                    AppUtils.sendExceptionMail(activity, e, "LoginRoyaltyTechnicalVerifier_Activity");
                                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                                }
                            } else {
                                AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.error_correctOTP));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 17: {
                    AccountsCashBookStatementReport_Activity activity = (AccountsCashBookStatementReport_Activity) target;
                    try {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        if (AppUtils.isNetworkAvailable(activity)) {
                            activity.executeToGetAccountsCashStatementReportRequest();
                        } else {
                            activity.showNoData();
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 18: {
                    CategoryPurchaseReport_Activity activity = (CategoryPurchaseReport_Activity) target;
                    try {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        if (AppUtils.isNetworkAvailable(activity)) {
                            Editable text = activity.et_selectCategory.getText();
                            Objects.requireNonNull(text);
                            // Case 18 also needs a category: the field text and selectedCategory
                            // must both be non-empty, so text in the field without a stored
                            // selection is rejected.
                            if (text.toString().length() > 0 && activity.selectedCategory.length() > 0) {
                                activity.executeToGetCategoryPurchaseReportRequest();
                            } else {
                                AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_error_category));
                            }
                        } else {
                            activity.showNoData();
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 19: {
                    // Pick start date
                    GSTPurchaseReports_Activity activity = (GSTPurchaseReports_Activity) target;
                    try {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        activity.isStartDate = Boolean.TRUE;
                        activity.showDialog(999);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 20: {
                    // Pick end date
                    SalesReturnTaxReport_Activity activity = (SalesReturnTaxReport_Activity) target;
                    try {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        activity.isStartDate = Boolean.FALSE;
                        activity.showDialog(999);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 21: {
                    ServiceComplaintReport_Activity activity = (ServiceComplaintReport_Activity) target;
                    try {
                        // Case 21 only hides the keyboard; this click takes no other action.
                        AppUtils.hideKeyboardOnClick(activity, view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 22: {
                    DeliveredFailReturnTrans_Activity activity = (DeliveredFailReturnTrans_Activity) target;
                    try {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        // Case 22 fetches the online return view only with a connection. Unlike
                        // cases 2, 5, 17 and 18, it does not switch to a no-data state when
                        // offline.
                        if (AppUtils.isNetworkAvailable(activity)) {
                            activity.executeToGetOnlineReturnViewRequest();
                        } else {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 23: {
                    // Reset ratings and show the depot rating dialog
                    PucOrderDepoViewPrintTransDetail_Activity activity = (PucOrderDepoViewPrintTransDetail_Activity) target;
                    try {
                        // Runs only when IsRateShow equals "True" ignoring case, so "TRUE" and
                        // "true" qualify as well.
                        if (activity.IsRateShow.equalsIgnoreCase("True")) {
                            ArrayList<PucOrderPrintTransactionResult.StarRating> ratingsList = PucOrderDepoViewPrintTrans_Activity.starRatingsList;
                            // The ratings live in a static list owned by
                            // PucOrderDepoViewPrintTrans_Activity. A null or empty list skips the
                            // dialog entirely.
                            if (ratingsList != null && ratingsList.size() > 0) {
                                // Every rating in the shared list is set to 0 in place, so the
                                // dialog opens with each entry at zero.
                                for (int k = 0; k < PucOrderDepoViewPrintTrans_Activity.starRatingsList.size(); k++) {
                                    PucOrderPrintTransactionResult.StarRating rating = PucOrderDepoViewPrintTrans_Activity.starRatingsList.get(k);
                                    rating.setRating(0.0F);
                                    PucOrderDepoViewPrintTrans_Activity.starRatingsList.set(k, rating);
                                }
                                // orderNo and DepoCode are strings parsed as longs. A non-numeric
                                // value throws NumberFormatException, which the catch below
                                // prints, and no dialog appears.
                                activity.showRatingToDepoDialog(Long.parseLong(activity.orderNo), Long.parseLong(activity.DepoCode), activity.DepoName);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 24: {
                    PucReturnDepoPrintTrans_Activity activity = (PucReturnDepoPrintTrans_Activity) target;
                    try {
                        // Case 24 goes straight to the Bluetooth printer choice, with no other
                        // checks.
                        activity.showSelectBluetoothPrinterDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 25: {
                    WonderWorldRenovation_Activity activity = (WonderWorldRenovation_Activity) target;
                    try {
                        // Case 25 opens the district picker only once districtList has entries;
                        // otherwise the generic exception message is shown.
                        if (activity.districtList.size() > 0) {
                            activity.showDistrictDialog();
                        } else {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                default:
                    // Any id not handled above lands here and expects a view holder from the
                    // return print list as its target.
                    PucReturnPrintViewReport_Adapter.MyViewHolder myViewHolder = (PucReturnPrintViewReport_Adapter.MyViewHolder) this.target;
                    Objects.requireNonNull(myViewHolder);
                    try {
                        Intent intent = new Intent(myViewHolder.adapter.context, PucReturnDepoViewPrintTransDetail_Activity.class);
                        // Passes the holder's position under the "position" extra to the detail
                        // screen, which is started from the adapter's context.
                        intent.putExtra("position", myViewHolder.getPosition());
                        myViewHolder.adapter.context.startActivity(intent);
                        ((Activity) myViewHolder.adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
            }
        } else {
            // Case 12 clears the payment date, the detail fields and the stored date string before
            // payment modes are offered, so a new mode choice starts with empty details.
            PaymentEntryAddTrans_Activity paymentEntryAddTrans_Activity = (PaymentEntryAddTrans_Activity) this.target;
            ArrayList<PucDeportListResult.Depot> depotsList = PaymentEntryAddTrans_Activity.depotsList;
            Objects.requireNonNull(paymentEntryAddTrans_Activity);
            try {
                AppUtils.hideKeyboardOnClick(paymentEntryAddTrans_Activity, view);
                paymentEntryAddTrans_Activity.et_selectPaymentDate.setText("");
                paymentEntryAddTrans_Activity.et_paymentDetailsNo.setText("");
                paymentEntryAddTrans_Activity.et_paymentDetailsName.setText("");
                paymentEntryAddTrans_Activity.selectedPaymentDate = "";
                // The mode dialog needs the static paymentModeList to hold entries; an empty list
                // shows the payment-mode error instead.
                if (PaymentEntryAddTrans_Activity.paymentModeList.size() != 0) {
                    paymentEntryAddTrans_Activity.showPaymentModeListDialog();
                } else {
                    AppUtils.showAlertSnakeMessage(paymentEntryAddTrans_Activity.coordinatorLayout, paymentEntryAddTrans_Activity.getResources().getString(R.string.txt_error_paymentMode));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
