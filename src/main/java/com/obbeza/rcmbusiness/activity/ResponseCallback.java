/*
 * Turns the raw JSON text from a web service call into screen updates for whichever activity
 * started the request. A ResponseCallback is built with an activity and an integer id.
 * getSuccessAPIResponse switches on that id, casts the stored activity to the matching concrete
 * type, parses the response with Gson into that screen's result class, and then either writes the
 * parsed lists into that activity's fields or opens dialogs and calls follow-up methods on it.
 * onRefresh ignores the id and always treats the activity as a GRN receive screen.
 */
package com.obbeza.rcmbusiness.activity;

import android.app.Dialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerDetailReportNew_Activity;
import com.obbeza.rcmbusiness.activity.reports.ReportArticleStock_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesFOCOrderDetailReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.GRNReceiveTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDsiplayWallProductDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.WonderWorldRenovation_Activity;
import com.obbeza.rcmbusiness.pojo.ArticleStockReportResult;
import com.obbeza.rcmbusiness.pojo.DistributorResult;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.DistributorStockResult;
import com.obbeza.rcmbusiness.pojo.ForgotResponseResult;
import com.obbeza.rcmbusiness.pojo.NewLedgerAccountDetailsReportResult;
import com.obbeza.rcmbusiness.pojo.PucDetailResult;
import com.obbeza.rcmbusiness.pojo.StateDistrictList;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.GlideImageGetter;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Routes web service responses and refresh events to the activity selected by {@code id}.
 */
public final class ResponseCallback implements WebService.APIResponseListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Chooses the branch in getSuccessAPIResponse. 0 is login, 1 forgot password, 2 ledger, 3
     * article stock, 4 FOC order distributor lookup, 6 and 7 the two display-wall sale screens.
     * Any other value, 5 included, reaches the default branch.
     */
    public final int id;
    /**
     * Stored as a plain Object and cast again in every branch. The caller must pass an activity
     * whose class matches the id. Each cast runs before its try block, so a mismatch is not
     * handled by that branch's catch.
     */
    public final Object target;

    /**
     * The id is fixed here and cannot change later, so one instance always routes to the same
     * branch. The same instance can also act as a swipe-refresh listener.
     */
    public ResponseCallback(BaseActivity baseActivity, int id) {
        this.id = id;
        this.target = baseActivity;
    }

    /**
     * Each branch dismisses the progress dialog both at the start of its try and in its catch, so
     * the dialog closes on success and on parse or UI failure. Each catch mails the exception and
     * shows the generic exception snackbar.
     */
    @Override
    public void getSuccessAPIResponse(String response) {
        switch (this.id) {
            // On login, four checks run in order: non-empty profile, non-empty financial years,
            // non-empty menu, and a non-null DS active flag. The first one that fails shows its
            // own error (login4, login3, login2, login1 respectively) and sets the login flag to
            // false.
            case 0:
                Login_Activity login_Activity = (Login_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    PucDetailResult pucDetailResult = new Gson().fromJson(response, PucDetailResult.class);
                    PucDetailResult.Data data = pucDetailResult.getData();
                    if (data != null && data.getProfile() != null && data.getProfile().size() > 0) {
                        if (data.getFyear() != null && data.getFyear().size() > 0) {
                            if (data.getMenu() != null && data.getMenu().size() > 0) {
                                if (data.getIsDsNoActive() != null) {
                                    // When the FAQ flag string is "true" in any letter case, the
                                    // user details are saved and the FAQ dialog replaces the whole
                                    // declaration and popup flow. The flag must be non-null here;
                                    // a null value throws and ends in the catch block.
                                    if (data.getMeetingHallFaqShow().equalsIgnoreCase("true")) {
                                        login_Activity.saveLoginPucUserDetails1(data);
                                        login_Activity.showfaqdialog();
                                    } else {
                                        // Sorts declaration messages into two text buffers on the
                                        // activity. The activity's buffers are not cleared here,
                                        // so any text they already hold is kept and the new
                                        // messages are appended after it.
                                        if (data.getDecMessage() != null && data.getDecMessage().size() > 0) {
                                            for (PucDetailResult.DecMessage decmessage : data.getDecMessage()) {
                                                // Written on every message, so after the loop it
                                                // holds the id of the last message in the list.
                                                login_Activity.msgidstr = decmessage.getMessageid();
                                                // A message goes to the English buffer only when its
                                                // language is "English" in any letter case. Every
                                                // other language value, including null text checks
                                                // aside, goes to the Hindi buffer.
                                                if (decmessage.getLang().equalsIgnoreCase("English")) {
                                                    if (decmessage.getMessageText() != null && !decmessage.getMessageText().isEmpty()) {
                                                        // Messages are joined with a newline. For example,
                                                        // English texts "A" then "B" become "A\nB". The
                                                        // first non-empty text starts a new builder, so no
                                                        // leading newline appears. Empty or null texts are
                                                        // skipped.
                                                        if (login_Activity.decmessageenglish.length() == 0) {
                                                            login_Activity.decmessageenglish = new StringBuilder(decmessage.getMessageText());
                                                        } else {
                                                            login_Activity.decmessageenglish.append("\n").append(decmessage.getMessageText());
                                                        }
                                                    }
                                                } else if (decmessage.getMessageText() != null && !decmessage.getMessageText().isEmpty()) {
                                                    // Same joining rule as the English buffer, for every
                                                    // message whose language is not English.
                                                    if (login_Activity.decmessagehindi.length() == 0) {
                                                        login_Activity.decmessagehindi = new StringBuilder(decmessage.getMessageText());
                                                    } else {
                                                        login_Activity.decmessagehindi.append("\n").append(decmessage.getMessageText());
                                                    }
                                                }
                                            }
                                        }
                                        // Only the English buffer decides whether the declaration
                                        // dialog appears. If only Hindi text was collected, the
                                        // flow falls through to the popup-message path instead.
                                        if (login_Activity.decmessageenglish.length() > 0) {
                                            // Because it is not cancelable, the dialog can only be
                                            // closed through the yes or no handlers, which receive
                                            // the parsed result so login can continue from there.
                                            Dialog declarationDialog = new Dialog(login_Activity, R.style.ThemeDialogCustom);
                                            declarationDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                                            declarationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            declarationDialog.setCancelable(false);
                                            declarationDialog.setContentView(R.layout.custom_dialog_declaration);
                                            declarationDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            // The dialog is shown before findViewById is called.
                                            // This ensures setContentView has inflated the layout,
                                            // so the lookups below find the views.
                                            declarationDialog.show();
                                            AppCompatTextView titleView = (AppCompatTextView) declarationDialog.findViewById(R.id.txt_DialogTitle);
                                            AppCompatTextView yesView = (AppCompatTextView) declarationDialog.findViewById(R.id.yes);
                                            AppCompatTextView noView = (AppCompatTextView) declarationDialog.findViewById(R.id.no);
                                            AppCompatTextView englishView = (AppCompatTextView) declarationDialog.findViewById(R.id.english);
                                            AppCompatTextView hindiView = (AppCompatTextView) declarationDialog.findViewById(R.id.hindi);
                                            AppCompatTextView messageView = (AppCompatTextView) declarationDialog.findViewById(R.id.msg);
                                            yesView.setOnClickListener(new ContinueWithUpdateListener(login_Activity, declarationDialog, pucDetailResult, data));
                                            noView.setOnClickListener(new ContinueWithoutUpdateListener(login_Activity, declarationDialog, pucDetailResult, data));
                                            // The language buttons swap the text in the same
                                            // message view, which starts out showing the English
                                            // buffer set two lines below.
                                            englishView.setOnClickListener(new DecMessageEnglishClickListener(login_Activity, messageView));
                                            hindiView.setOnClickListener(new DecMessageHindiClickListener(login_Activity, messageView));
                                            // Parses the text as HTML. The Glide getter resolves
                                            // image tags into drawables for this view, and
                                            // LinkMovementMethod on the next line makes anchor
                                            // links clickable.
                                            messageView.setText(Html.fromHtml(login_Activity.decmessageenglish.toString(), new GlideImageGetter(login_Activity, messageView), null));
                                            messageView.setMovementMethod(LinkMovementMethod.getInstance());
                                        } else {
                                            // Popup messages are joined into the activity's
                                            // message buffer with the same newline rule. Like the
                                            // declaration buffers, it is not cleared beforehand.
                                            if (data.getPopupMessage() != null && data.getPopupMessage().size() > 0) {
                                                for (PucDetailResult.PopupMessage popupmessage : data.getPopupMessage()) {
                                                    if (popupmessage.getMessageText() != null && !popupmessage.getMessageText().isEmpty()) {
                                                        if (login_Activity.message.length() == 0) {
                                                            login_Activity.message = new StringBuilder(popupmessage.getMessageText());
                                                        } else {
                                                            login_Activity.message.append("\n").append(popupmessage.getMessageText());
                                                        }
                                                    }
                                                }
                                            }
                                            // With popup text present, the email check is deferred
                                            // until the user taps Continue. Otherwise
                                            // checkEmailIdUpdate runs straight away with the same
                                            // result and data, so both paths end in the same call.
                                            if (login_Activity.message.length() > 0) {
                                                Dialog popupDialog = AppUtils.createDialog(login_Activity, true);
                                                AppCompatTextView popupTitleView = (AppCompatTextView) popupDialog.findViewById(R.id.txt_DialogTitle);
                                                TextView continueView = (TextView) popupDialog.findViewById(R.id.txt_submit);
                                                popupTitleView.setText(Html.fromHtml(login_Activity.message.toString(), new GlideImageGetter(login_Activity, popupTitleView), null));
                                                popupTitleView.setMovementMethod(LinkMovementMethod.getInstance());
                                                continueView.setText(login_Activity.getResources().getString(R.string.txt_continue));
                                                continueView.setOnClickListener(new CheckEmailIdClickListener(login_Activity, popupDialog, pucDetailResult, data));
                                                popupDialog.show();
                                            } else {
                                                login_Activity.checkEmailIdUpdate(pucDetailResult, data);
                                            }
                                        }
                                    }
                                } else {
                                    AppUtils.alertDialog(login_Activity, login_Activity.getResources().getString(R.string.txt_error_login1));
                                    // commit() writes the preference synchronously, so a login
                                    // marked invalid is persisted before the alert is dismissed.
                                    // The same write follows each failed check and the catch
                                    // below.
                                    AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
                                }
                            } else {
                                AppUtils.alertDialog(login_Activity, login_Activity.getResources().getString(R.string.txt_error_login2));
                                AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
                            }
                        } else {
                            AppUtils.alertDialog(login_Activity, login_Activity.getResources().getString(R.string.txt_error_login3));
                            AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
                        }
                    } else {
                        AppUtils.alertDialog(login_Activity, login_Activity.getResources().getString(R.string.txt_error_login4));
                        AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
                    }
                    // Every branch returns from both its try and its catch, so control never falls
                    // into the next case label.
                    return;
                } catch (Exception e) {
                    // Reached on any parse failure, missing field or null flag in the login
                    // branch. The stored login flag is also cleared so a half-processed login is
                    // not treated as valid.
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(login_Activity, e, "Login_Activity");
                    AppUtils.showAlertSnakeMessage(login_Activity.coordinatorLayout, login_Activity.getResources().getString(R.string.txt_exception));
                    AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
                    return;
                }
            // Forgot password: the server's message is rendered from HTML and then converted back
            // to a plain string, so markup is stripped from the dialog title. The submit handler
            // receives the parsed result to decide what happens next.
            case 1:
                ForgotPassword_Activity forgotPassword_Activity = (ForgotPassword_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    ForgotResponseResult forgotResponseResult = new Gson().fromJson(response, ForgotResponseResult.class);
                    Dialog resultDialog = AppUtils.createDialog(forgotPassword_Activity, true);
                    ((AppCompatTextView) resultDialog.findViewById(R.id.txt_DialogTitle)).setText(Html.fromHtml(forgotResponseResult.getMessage()).toString());
                    resultDialog.findViewById(R.id.txt_submit).setOnClickListener(new ForgotPasswordDialogListener(forgotPassword_Activity, resultDialog, forgotResponseResult));
                    resultDialog.show();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(forgotPassword_Activity, e, "ForgotPassword_Activity");
                    AppUtils.showAlertSnakeMessage(forgotPassword_Activity.binding.coordinatorLayout, forgotPassword_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 2:
                // Ledger report: the shared static list is emptied first. It is replaced only when
                // the response has entries, so an empty or missing ledger leaves the list empty
                // (or null if it never existed) before showListView redraws.
                AccountsLedgerDetailReportNew_Activity accountsLedgerDetailReportNew_Activity = (AccountsLedgerDetailReportNew_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    NewLedgerAccountDetailsReportResult.Data ledgerData = new Gson().fromJson(response, NewLedgerAccountDetailsReportResult.class).getData();
                    ArrayList<NewLedgerAccountDetailsReportResult.LedgerDetail> ledgerDetailsList = AccountsLedgerDetailReportNew_Activity.ledgerDetailsList;
                    // Clearing the existing list object also empties it for any adapter still
                    // holding that reference, before the new list is swapped in.
                    if (ledgerDetailsList != null) {
                        ledgerDetailsList.clear();
                    }
                    if (ledgerData.getLedgerDetail() != null && ledgerData.getLedgerDetail().size() > 0) {
                        AccountsLedgerDetailReportNew_Activity.ledgerDetailsList = ledgerData.getLedgerDetail();
                    }
                    accountsLedgerDetailReportNew_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(accountsLedgerDetailReportNew_Activity, e, accountsLedgerDetailReportNew_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(accountsLedgerDetailReportNew_Activity.coordinatorLayout, accountsLedgerDetailReportNew_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            // Article stock report follows the same clear-then-replace pattern as the ledger
            // branch, using the static article stock list, and then redraws the list view.
            case 3:
                ReportArticleStock_Activity reportArticleStock_Activity = (ReportArticleStock_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    ArticleStockReportResult.Data articleData = new Gson().fromJson(response, ArticleStockReportResult.class).getData();
                    ArrayList<ArticleStockReportResult.ArticleStock> articleStockList = ReportArticleStock_Activity.articleStockList;
                    if (articleStockList != null) {
                        articleStockList.clear();
                    }
                    if (articleData.getArticleStock() != null && articleData.getArticleStock().size() > 0) {
                        ReportArticleStock_Activity.articleStockList = articleData.getArticleStock();
                    }
                    reportArticleStock_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(reportArticleStock_Activity, e, "ReportArticleStock_Activity");
                    AppUtils.showAlertSnakeMessage(reportArticleStock_Activity.coordinatorLayout, reportArticleStock_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 4:
                // FOC order report: this response checks a typed distributor number before the
                // report itself is requested.
                SalesFOCOrderDetailReport_Activity salesFOCOrderDetailReport_Activity = (SalesFOCOrderDetailReport_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    DistributorResult.Data distributorData = new Gson().fromJson(response, DistributorResult.class).getData();
                    // A distributor number above zero means the distributor was found. For
                    // example, number 1203 with name "Ravi" displays "(1203) Ravi", and the report
                    // request starts only on this path.
                    if (distributorData.getDistno() > 0) {
                        salesFOCOrderDetailReport_Activity.txt_distName.setVisibility(View.VISIBLE);
                        salesFOCOrderDetailReport_Activity.txt_distName.setText("(" + distributorData.getDistno() + ") " + distributorData.getDistName());
                        salesFOCOrderDetailReport_Activity.executeToGetSalesFOCOrderDetailReportRequest();
                    } else {
                        // For a zero or negative number, the name label is hidden, the cursor goes
                        // back to the distributor field, and the invalid-DS message is shown. No
                        // report request is sent.
                        salesFOCOrderDetailReport_Activity.txt_distName.setVisibility(View.GONE);
                        salesFOCOrderDetailReport_Activity.et_distriNo.requestFocus();
                        AppUtils.showAlertSnakeMessage(salesFOCOrderDetailReport_Activity.coordinatorLayout, salesFOCOrderDetailReport_Activity.getResources().getString(R.string.txt_error_dsid));
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(salesFOCOrderDetailReport_Activity, e, "SalesFOCOrderDetailReport_Activity");
                    AppUtils.showAlertSnakeMessage(salesFOCOrderDetailReport_Activity.coordinatorLayout, salesFOCOrderDetailReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            // Catches every id not listed, 5 among them. It refreshes the district list on the
            // renovation screen, which is an instance field rather than a static one as in the
            // report branches.
            default:
                WonderWorldRenovation_Activity wonderWorldRenovation_Activity = (WonderWorldRenovation_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    StateDistrictList.Data districtData = new Gson().fromJson(response, StateDistrictList.class).getData();
                    ArrayList<StateDistrictList.District> districtList = wonderWorldRenovation_Activity.districtList;
                    if (districtList != null) {
                        districtList.clear();
                    }
                    // Districts are replaced only when the response has some. Otherwise the list
                    // stays empty after the clear above. This branch does not refresh any view
                    // itself.
                    if (districtData.getDistrictList() != null && districtData.getDistrictList().size() > 0) {
                        wonderWorldRenovation_Activity.districtList = districtData.getDistrictList();
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(wonderWorldRenovation_Activity, e, wonderWorldRenovation_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(wonderWorldRenovation_Activity.coordinatorLayout, wonderWorldRenovation_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            // Display-wall sale bill: four static lists are cleared, but only stock, product
            // groups and discounted products are refilled. The ordered-item list is left empty, so
            // any previous order lines are dropped when new stock arrives.
            case 6:
                SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = (SaleBillDisplayWallDSTrans_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    DistributorStockResult.Data stockData = new Gson().fromJson(response, DistributorStockResult.class).getData();
                    CopyOnWriteArrayList<DistributorStockResult.Stock> stockList = SaleBillDisplayWallDSTrans_Activity.stockList;
                    if (stockList != null) {
                        stockList.clear();
                    }
                    CopyOnWriteArrayList<DistributorStockResult.StockedProductGroupList> stockGroupList = SaleBillDisplayWallDSTrans_Activity.stockGroupList;
                    if (stockGroupList != null) {
                        stockGroupList.clear();
                    }
                    CopyOnWriteArrayList<DistributorStockResult.DiscountedProductList> discountedProductList = SaleBillDisplayWallDSTrans_Activity.discountedProductList;
                    if (discountedProductList != null) {
                        discountedProductList.clear();
                    }
                    CopyOnWriteArrayList<DistributorStockOrderedItem> orderItemList = SaleBillDisplayWallDSTrans_Activity.orderItemList;
                    if (orderItemList != null) {
                        orderItemList.clear();
                    }
                    // Each list is replaced only when the response holds entries for it. A missing
                    // section stays empty rather than keeping data from an earlier distributor.
                    if (stockData.getStock() != null && stockData.getStock().size() > 0) {
                        SaleBillDisplayWallDSTrans_Activity.stockList = stockData.getStock();
                    }
                    if (stockData.getStockedProductGroupLists() != null && stockData.getStockedProductGroupLists().size() > 0) {
                        SaleBillDisplayWallDSTrans_Activity.stockGroupList = stockData.getStockedProductGroupLists();
                    }
                    if (stockData.getDiscountedProductList() != null && stockData.getDiscountedProductList().size() > 0) {
                        SaleBillDisplayWallDSTrans_Activity.discountedProductList = stockData.getDiscountedProductList();
                    }
                    // Focus moves from the distributor field to the product name field, and the
                    // autocomplete adapter is rebuilt from the newly filled static lists. The
                    // lists must be filled before setAutoCompleteAdapter runs so the suggestions
                    // match the new stock.
                    saleBillDisplayWallDSTrans_Activity.et_distriNo.clearFocus();
                    saleBillDisplayWallDSTrans_Activity.acedt_productName.requestFocus();
                    saleBillDisplayWallDSTrans_Activity.setAutoCompleteAdapter();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillDisplayWallDSTrans_Activity, e, "SaleBillDisplayWallDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillDisplayWallDSTrans_Activity.coordinatorLayout, saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            // Display-wall product screen: same clearing and refilling as id 6, but instead of
            // offering autocomplete, it moves the whole stock into the order at once.
            case 7:
                SaleBillDsiplayWallProductDSTrans_Activity saleBillDsiplayWallProductDSTrans_Activity = (SaleBillDsiplayWallProductDSTrans_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    DistributorStockResult.Data productStockData = new Gson().fromJson(response, DistributorStockResult.class).getData();
                    CopyOnWriteArrayList<DistributorStockResult.Stock> productStockList = SaleBillDsiplayWallProductDSTrans_Activity.stockList;
                    if (productStockList != null) {
                        productStockList.clear();
                    }
                    CopyOnWriteArrayList<DistributorStockResult.StockedProductGroupList> productStockGroupList = SaleBillDsiplayWallProductDSTrans_Activity.stockGroupList;
                    if (productStockGroupList != null) {
                        productStockGroupList.clear();
                    }
                    CopyOnWriteArrayList<DistributorStockResult.DiscountedProductList> productDiscountedList = SaleBillDsiplayWallProductDSTrans_Activity.discountedProductList;
                    if (productDiscountedList != null) {
                        productDiscountedList.clear();
                    }
                    CopyOnWriteArrayList<DistributorStockOrderedItem> productOrderItemList = SaleBillDsiplayWallProductDSTrans_Activity.orderItemList;
                    if (productOrderItemList != null) {
                        productOrderItemList.clear();
                    }
                    if (productStockData.getStock() != null && productStockData.getStock().size() > 0) {
                        SaleBillDsiplayWallProductDSTrans_Activity.stockList = productStockData.getStock();
                    }
                    if (productStockData.getStockedProductGroupLists() != null && productStockData.getStockedProductGroupLists().size() > 0) {
                        SaleBillDsiplayWallProductDSTrans_Activity.stockGroupList = productStockData.getStockedProductGroupLists();
                    }
                    if (productStockData.getDiscountedProductList() != null && productStockData.getDiscountedProductList().size() > 0) {
                        SaleBillDsiplayWallProductDSTrans_Activity.discountedProductList = productStockData.getDiscountedProductList();
                    }
                    saleBillDsiplayWallProductDSTrans_Activity.et_distriNo.clearFocus();
                    // Reads the static field again rather than the local reference from above,
                    // because the assignment a few lines earlier may have replaced the list
                    // object.
                    CopyOnWriteArrayList<DistributorStockResult.Stock> loadedStockList = SaleBillDsiplayWallProductDSTrans_Activity.stockList;
                    // With any stock present, every item is added to the ordered list. With none,
                    // the stock-PUC error alert is shown and the order stays empty.
                    if (loadedStockList != null && loadedStockList.size() > 0) {
                        saleBillDsiplayWallProductDSTrans_Activity.addAllItemInOrderedList();
                    } else {
                        AppUtils.alertDialog(saleBillDsiplayWallProductDSTrans_Activity, saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.txt_error_stockPuc));
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillDsiplayWallProductDSTrans_Activity, e, "SaleBillDsiplayWallProductDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillDsiplayWallProductDSTrans_Activity.coordinatorLayout, saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
        }
    }

    /**
     * Used as the swipe-refresh listener on the GRN receive screen, whatever id this instance
     * holds. The target must be that activity.
     */
    @Override
    public void onRefresh() {
        GRNReceiveTrans_Activity grnReceiveTrans_Activity = (GRNReceiveTrans_Activity) this.target;
        try {
            // The refresh spinner is stopped before the reload starts, so it does not stay visible
            // while getData runs. Any exception from either call is only mailed; the user sees no
            // message.
            grnReceiveTrans_Activity.swipeView.setRefreshing(false);
            grnReceiveTrans_Activity.getData();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(grnReceiveTrans_Activity, e, "GRNReceiveTrans_Activity");
        }
    }
}
