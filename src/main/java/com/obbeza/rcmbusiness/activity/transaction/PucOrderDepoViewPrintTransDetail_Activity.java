/*
 * Shows the line items and header of one depot order, fetched by order number, and lets the user
 * rate the depot against that order. onCreate reads the order number, depot code, depot name and
 * rating flag from the intent, then starts the detail request; showListView then fills the list
 * and header from the static orderDetailList, or shows the empty layout. Ratings are kept in
 * PucOrderDepoViewPrintTrans_Activity.starRatingsList, a static list that the dialog's adapter
 * both shows and edits in place. On submit, the dialog averages that list and builds an encrypted
 * save request from it.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.utills.AppUtilsClickListener;
import com.obbeza.rcmbusiness.activity.ReportListCallbacks;
import com.obbeza.rcmbusiness.activity.ReportCallbacks;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.PucOrderPrintTransactionDetail_Adapter;
import com.obbeza.rcmbusiness.pojo.PucOrderDetailPrintTransactionResult;
import com.obbeza.rcmbusiness.pojo.PucOrderPrintTransactionResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.MaterialRippleLayout;
import com.obbeza.rcmbusiness.webservice.APIMethods;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;


public class PucOrderDepoViewPrintTransDetail_Activity extends BaseActivity {

    /**
     * Passed as the screen name to the Firebase event and as the tag on every exception mail sent
     * from this screen.
     */
    public String TAG="PucOrderDepoViewPrintTransDetail_Activity";

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView,layout_noData;
    public AppCompatButton btn_refresh,btn_printReceipt,btn_rateReview;
    public MaterialRippleLayout  layout_rateReview;

    /**
     * Static, so the fetched order rows outlive this instance and can be read by name from other
     * classes. The header view reads only element 0.
     */
    public static ArrayList<PucOrderDetailPrintTransactionResult.Order> orderDetailList=new ArrayList<>();

    public PucOrderPrintTransactionDetail_Adapter adapter;

    /**
     * These default to empty strings and stay that way when the intent has no extras.
     * Long.parseLong on an empty orderNo or DepoCode then throws, which the rate button's catch
     * reports as an exception snackbar.
     */
    public String orderNo="";
    public String DepoCode="";
    public String IsRateShow="";
    public String DepoName="";

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pucorderprinttransactiondetail_activity);

        try {
            // Resizes the window for the soft keyboard, so the remark field in the rating dialog
            // is not hidden behind it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), PucOrderDepoViewPrintTransDetail_Activity.this);

            /*
             * Sending screen event - information to firebase
             * */
            AppUtils.sendFirebaseEvent(TAG);

            //=========== Initialize Views Objects ======================

            coordinatorLayout = (CoordinatorLayout)findViewById(R.id.coordinatorLayout);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_listView = (LinearLayout) findViewById(R.id.layout_listView);
            layout_noData = (LinearLayout) findViewById(R.id.layout_noData);
            btn_refresh = (AppCompatButton) findViewById(R.id.btn_refresh);
            btn_printReceipt = (AppCompatButton) findViewById(R.id.btn_printReceipt);
            btn_rateReview = (AppCompatButton)findViewById(R.id.btn_rateReview);
            layout_rateReview = (MaterialRippleLayout)findViewById(R.id.layout_rateReview);

            // A vertical, non-reversed list for the order's line items; the adapter is only
            // attached later, in showListView.
            RecyclerView.LayoutManager reLayoutManager = new LinearLayoutManager(PucOrderDepoViewPrintTransDetail_Activity.this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(reLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            //======================= Getting Data From Intent =======================

            if (getIntent().getExtras() != null) {
                orderNo = getIntent().getExtras().getString("OrderNo");
                DepoCode = getIntent().getExtras().getString("DepoCode");
                DepoName = getIntent().getExtras().getString("DepoName");
                IsRateShow = getIntent().getExtras().getString("IsRateShow");
            }

            // The rating section appears only when the caller passed "True" (in any letter case)
            // and the shared rating-option list holds at least one option. This is the only path
            // that shows it, so when it is visible the dialog's average divides by a size of at
            // least one.
            if(IsRateShow.equalsIgnoreCase("True") && PucOrderDepoViewPrintTrans_Activity.starRatingsList!=null && PucOrderDepoViewPrintTrans_Activity.starRatingsList.size()>0){
                layout_rateReview.setVisibility(View.VISIBLE);
            }else{
                layout_rateReview.setVisibility(View.GONE);
            }

            //======================= Button Click Event =======================

            btn_refresh.setOnClickListener(v -> {
                try{
                    if (AppUtils.isNetworkAvailable(PucOrderDepoViewPrintTransDetail_Activity.this)) {
                        executeToGetPucOrderDetailPrintTransactionRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                }catch (Exception e){
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(PucOrderDepoViewPrintTransDetail_Activity.this, e,TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // Receipt printing is handed to AppUtilsClickListener with code 9, the same code this
            // screen passes to its detail callback.
            btn_printReceipt.setOnClickListener(new AppUtilsClickListener(this, 9));

            btn_rateReview.setOnClickListener(v -> {
                try{
                    if (AppUtils.isNetworkAvailable(PucOrderDepoViewPrintTransDetail_Activity.this)) {
                        // Both ids are parsed to long here, before the dialog is built. A
                        // non-numeric value throws, lands in the catch below, and no dialog opens.
                        showRatingToDepoDialog(Long.parseLong(orderNo), Long.parseLong(DepoCode),DepoName);
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                }catch (Exception e){
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(PucOrderDepoViewPrintTransDetail_Activity.this, e,TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });



            // Runs after all listeners are set, so a callback arriving quickly finds the views
            // ready. Offline, the empty layout replaces the list before the alert is shown.
            if (AppUtils.isNetworkAvailable(PucOrderDepoViewPrintTransDetail_Activity.this)) {
                executeToGetPucOrderDetailPrintTransactionRequest();
            } else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }



        }catch (Exception e){
            AppUtils.sendExceptionMail(PucOrderDepoViewPrintTransDetail_Activity.this, e,TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        // super runs first, then the progress dialog is dismissed, so a request still in flight
        // cannot leave it showing after the screen is gone.
        super.onDestroy();
        try{
            AppUtils.hideKeyboardOnDestroy(PucOrderDepoViewPrintTransDetail_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        }catch (Exception e){
            AppUtils.sendExceptionMail(PucOrderDepoViewPrintTransDetail_Activity.this, e,TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // The toolbar's up arrow hides the keyboard and finishes with the same fade used
                // on destroy. Every item still falls through to super, whose result is returned.
                case android.R.id.home: {
                    AppUtils.hideKeyboardOnDestroy(PucOrderDepoViewPrintTransDetail_Activity.this);
                    finish();
                    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                    break;
                }

                default:
                    break;
            }
        }catch (Exception e){
            AppUtils.sendExceptionMail(PucOrderDepoViewPrintTransDetail_Activity.this, e,TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

        return super.onOptionsItemSelected(item);
    }

    //======================== Executing API's ============================

    public final void executeToGetPucOrderDetailPrintTransactionRequest() {
        try {
            // The progress dialog opened here is dismissed on either catch path below. On success
            // it is left open for the callback's handling.
            AppUtils.showProgressDialog(PucOrderDepoViewPrintTransDetail_Activity.this);

            APIMethods apiMethods = WebService.getWebServiceMethod();
            JSONObject params = new JSONObject();
            try {
                // The request body is the single field order_no, sent as the string taken from the
                // intent.
                params.put("order_no", orderNo);
            } catch (Exception exception) {

                // If put fails, the error is reported but the request below is still sent, with
                // the body as built so far.
                AppUtils.dismissProgressDialog();
                AppUtils.sendExceptionMail(PucOrderDepoViewPrintTransDetail_Activity.this, exception,TAG);
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }

            // The JSON is encrypted by AppUtils.getEncryptRequest before sending. The response
            // goes to ReportCallbacks with code 9, which tells this screen's requests apart in
            // that shared callback.
            WebService.executeAPI(PucOrderDepoViewPrintTransDetail_Activity.this, apiMethods.executeToGetPucOrderDetailPrintResult(AppUtils.getEncryptRequest(params)), new ReportCallbacks(this, 9));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PucOrderDepoViewPrintTransDetail_Activity.this,e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the encrypted body for saving one depot rating. Per-option rates are packed into a
     * JSON array that is sent as a string under JsonText, and the order-level fields sit beside
     * it. Every value is prefixed with "" so it is sent as a string; an average of 4.5 goes out as
     * "4.5".
     */
    public final HashMap<String, String> createDepoRatingSaveRequest(String remark, long orderNo, long DepoCode,double avgRating) {
        JSONObject parameter = new JSONObject();
        try {

            JSONArray jsonArray = new JSONArray();
            // Reads the live shared list, so the rates sent are whatever the dialog's rating bars
            // last wrote into it.
            for (PucOrderPrintTransactionResult.StarRating rating : PucOrderDepoViewPrintTrans_Activity.starRatingsList) {

                JSONObject object =new JSONObject();
                // A failure while building one option's object skips only that option; the rest of
                // the array is still sent.
                try{
                    // Financial year and user code come from the stored user info, with an empty
                    // string when the key is absent, and are repeated on every array element and
                    // on the outer body.
                    object.put("Fyear",""+AppController.getSpUserInfo().getString("User_Puc_Fyear",""));
                    object.put("Puc_Code",""+AppController.getSpUserInfo().getString("sp_user_Puc_Code",""));
                    object.put("OrdeR_no",""+orderNo);
                    object.put("Opt_id",""+rating.getOptionId());
                    object.put("Rate",""+rating.getRating());

                    jsonArray.put(object);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            // The array is stored as its JSON text, not as a nested array, so the receiver gets a
            // string field it must parse itself.
            parameter.put("JsonText",""+jsonArray);
            parameter.put("Fyear",""+AppController.getSpUserInfo().getString("User_Puc_Fyear",""));
            parameter.put("Puc_Code",""+AppController.getSpUserInfo().getString("sp_user_Puc_Code",""));
            // The creator field holds the stored user id, not the user code sent in Puc_Code.
            parameter.put("Createdby",""+AppController.getSpUserInfo().getString("sp_user_Puc_Id",""));
            parameter.put("Depo_code",""+DepoCode);
            parameter.put("OrdeR_no",""+orderNo);
            parameter.put("Avg_Rate",""+avgRating);
            parameter.put("Remark",""+remark);

        } catch (Exception e) {
            // On failure the progress dialog is dismissed and the error mailed, but the method
            // still returns the encrypted, partly filled body, and the caller sends it.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PucOrderDepoViewPrintTransDetail_Activity.this, e,TAG);
        }
        return AppUtils.getEncryptRequest(parameter);
    }

    //======================= User Define Method =============================

    public final void setDetailHeadingView() {

        try {
            // These header views are looked up on every call rather than cached, since the header
            // is only filled after a fetch.
            AppCompatTextView txt_depoName = (AppCompatTextView) findViewById(R.id.txt_depoName);
            AppCompatTextView txt_orderNo = (AppCompatTextView) findViewById(R.id.txt_orderNo);
            AppCompatTextView txt_orderDate = (AppCompatTextView) findViewById(R.id.txt_orderDate);
            AppCompatTextView txt_delDate = (AppCompatTextView) findViewById(R.id.txt_delDate);
            AppCompatTextView txt_delBy = (AppCompatTextView) findViewById(R.id.txt_delBy);
            AppCompatTextView txt_amount = (AppCompatTextView) findViewById(R.id.txt_amount);
            AppCompatTextView txt_weight = (AppCompatTextView) findViewById(R.id.txt_weight);
            AppCompatTextView txt_orderStatus = (AppCompatTextView) findViewById(R.id.txt_orderStatus);


            // Every header field comes from the first order row. An empty list throws
            // IndexOutOfBoundsException, which is only printed, leaving the header as it was;
            // showListView checks the size before calling this.
            txt_depoName.setText("" + orderDetailList.get(0).getDepoName());
            txt_orderNo.setText(""+orderDetailList.get(0).getOrderNo());
            txt_orderDate.setText("" + orderDetailList.get(0).getOrderDate());
            txt_delDate.setText("" + orderDetailList.get(0).getDeldate());
            txt_delBy.setText("" + orderDetailList.get(0).getTrptName());
            txt_amount.setText("" + orderDetailList.get(0).getTAmount());
            txt_weight.setText("" + orderDetailList.get(0).getTWeight());
            txt_orderStatus.setText("" + orderDetailList.get(0).getStatus());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showListView(){

        try {

            // A list with at least one row gets a fresh adapter, built from the activity alone,
            // plus the header and the list layout. An empty list falls back to the no-data layout.
            if (orderDetailList.size() > 0) {
                adapter =new PucOrderPrintTransactionDetail_Adapter(PucOrderDepoViewPrintTransDetail_Activity.this);
                listView.setAdapter(adapter);
                // Built anew on each call, so a refresh replaces the old adapter instead of
                // updating it.
                adapter.notifyDataSetChanged();

                setDetailHeadingView();

                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);

            } else {
                showNoData();
            }
        }catch (Exception e){
            AppUtils.sendExceptionMail(PucOrderDepoViewPrintTransDetail_Activity.this, e,TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final void showNoData(){

        try {
            // Hides both the outer list layout and the RecyclerView, so neither stays visible
            // behind the no-data message.
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        }catch (Exception e){
            AppUtils.sendExceptionMail(PucOrderDepoViewPrintTransDetail_Activity.this, e,TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void showRatingToDepoDialog(final long orderNo, final long depoCode, final String depoName) {
        try {

            final Dialog dialog = new Dialog(PucOrderDepoViewPrintTransDetail_Activity.this, R.style.ThemeDialogCustom);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.reviewrating_dialog);
            dialog.setCancelable(false);

            AppUtils.setFullScreenDialog(dialog);

            //======================= Initialize Component ===============

            AppCompatTextView txt_title = (AppCompatTextView) dialog.findViewById(R.id.txt_title);
            AppCompatEditText et_review = (AppCompatEditText) dialog.findViewById(R.id.et_review);
            // This local listView shadows the activity's field of the same name; it is the
            // dialog's own list of rating options.
            RecyclerView listView = (RecyclerView) dialog.findViewById(R.id.listView);

            listView.setLayoutManager(new LinearLayoutManager(PucOrderDepoViewPrintTransDetail_Activity.this, RecyclerView.VERTICAL, false));
            listView.setItemAnimator(new DefaultItemAnimator());
            RatingReview_Adapter adapter = new RatingReview_Adapter();
            listView.setAdapter(adapter);

            // Nested scrolling is turned off so the option list moves with the dialog's outer
            // scroll and does not scroll on its own.
            listView.setNestedScrollingEnabled(false);

            AppCompatTextView txt_submit = (AppCompatTextView) dialog.findViewById(R.id.txt_submit);
            AppCompatTextView txt_cancel = (AppCompatTextView) dialog.findViewById(R.id.txt_cancel);


            //=====================  Settings data ================


            txt_title.setText("Please review and rate "+depoName+" ("+depoCode+") DEPO against order no. "+orderNo+". It won't take more than a minute. Thank you for your support!");

            txt_submit.setOnClickListener(v -> {
                try{
                    AppUtils.hideKeyboardOnClick(PucOrderDepoViewPrintTransDetail_Activity.this,v);

                    // totalRating sums every option's rate. isMinimumRating turns false if any
                    // option is under one star. An option that throws while being read adds
                    // nothing to the total, but the divisor below still counts it.
                    double totalRating =0;
                    boolean isMinimumRating=true;
                    for (PucOrderPrintTransactionResult.StarRating rating : PucOrderDepoViewPrintTrans_Activity.starRatingsList) {
                        try{
                            totalRating +=rating.getRating();

                            if(rating.getRating()<1){
                                isMinimumRating=false;
                            }

                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The average divides by the whole list size, unrated options included. Rates
                    // 5, 4 and 0 give 9 / 3 = 3.0: the average passes, but the 0 fails the
                    // per-option check.
                    double avgRating=(totalRating/ PucOrderDepoViewPrintTrans_Activity.starRatingsList.size());

                    // Both the average check and the per-option check show the same minimum-rating
                    // alert. Since any rate under one fails the second check, submitting needs
                    // every option at one star or more.
                    if(avgRating<1){
                        AppUtils.alertDialog(PucOrderDepoViewPrintTransDetail_Activity.this, getResources().getString(R.string.txt_minimum_rating));
                    }else if(!isMinimumRating){
                        AppUtils.alertDialog(PucOrderDepoViewPrintTransDetail_Activity.this, getResources().getString(R.string.txt_minimum_rating));
                    }else if (et_review.getText().toString().trim().isEmpty()) {
                        et_review.setError(getResources().getString(R.string.error_field_required));
                        et_review.requestFocus();
                    } else {

                        // The dialog closes before the request is built, so a failure later is
                        // reported but does not reopen the dialog.
                        dialog.dismiss();

                        String remark="" + et_review.getText().toString().trim();

                        try {
                            AppUtils.showProgressDialog(PucOrderDepoViewPrintTransDetail_Activity.this);

                            APIMethods purchaseAPIMethods = WebService.getWebServiceMethod();
                            // Inside the lambda, this is still the activity, so
                            // ReportListCallbacks gets the activity with code 10 to tell this save
                            // apart from the detail fetch's code 9. The average and the remark are
                            // passed along; the per-option rates are read from the shared list.
                            WebService.executeAPI(PucOrderDepoViewPrintTransDetail_Activity.this, purchaseAPIMethods.executeToSaveDepoRatingRequest(createDepoRatingSaveRequest(remark, orderNo, depoCode,avgRating)), new ReportListCallbacks(this, 10));
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(PucOrderDepoViewPrintTransDetail_Activity.this,e, TAG);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(PucOrderDepoViewPrintTransDetail_Activity.this,e, TAG);
                }
            });

            // The cancel button is relabelled as skip. Skipping only closes the dialog; rates
            // already changed stay in the shared list, so they reappear if the dialog is opened
            // again.
            txt_cancel.setText(getResources().getString(R.string.txt_skip));
            txt_cancel.setOnClickListener(v -> {
                try {

                    dialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(PucOrderDepoViewPrintTransDetail_Activity.this, e,TAG);
                }
            });

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showExceptionDialog(PucOrderDepoViewPrintTransDetail_Activity.this);
            AppUtils.sendExceptionMail(PucOrderDepoViewPrintTransDetail_Activity.this, e,TAG);
        }
    }

    /**
     * Shows the shared rating options, one row each, and writes rating-bar changes back into the
     * same list. Row count, titles and stored rates all come from the static starRatingsList.
     */
    public  class RatingReview_Adapter extends RecyclerView.Adapter<RatingReview_Adapter.MyViewHolder> {

        @Override
        public int getItemCount() {
            return PucOrderDepoViewPrintTrans_Activity.starRatingsList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            try {

                // The stored rate is set on the bar before the colour is applied. Because the
                // change listener does not check fromUser, this programmatic set also fires it,
                // and it writes the same value back.
                holder.ratingTitle.setText("" + PucOrderDepoViewPrintTrans_Activity.starRatingsList.get(position).getOptionName());
                holder.ratingBar.setRating(PucOrderDepoViewPrintTrans_Activity.starRatingsList.get(position).getRating());

                // Colours the bar and label for the stored rate, so a reused view does not keep a
                // previous row's colour.
                setCurrentRating(PucOrderDepoViewPrintTrans_Activity.starRatingsList.get(position).getRating(), holder.ratingBar, holder.ratingStarTitle);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rating_dialog_adapter, parent, false));

        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public AppCompatTextView ratingTitle, ratingStarTitle;
            public AppCompatRatingBar ratingBar;

            public MyViewHolder(View view) {
                super(view);
                try {
                    ratingTitle = (AppCompatTextView) view.findViewById(R.id.ratingTitle);
                    ratingStarTitle = (AppCompatTextView) view.findViewById(R.id.ratingStarTitle);
                    ratingBar = (AppCompatRatingBar) view.findViewById(R.id.ratingBar);

                    // One listener per holder, set when the view is created. The row it writes to
                    // is found at change time through getAdapterPosition, so a recycled view
                    // updates the row it is bound to now.
                    ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                        try {


                            setCurrentRating(rating, (AppCompatRatingBar) ratingBar, ratingStarTitle);

                            // The option object is changed in place and set back at the same
                            // index, so the dialog's submit and createDepoRatingSaveRequest read
                            // the new rate.
                            PucOrderPrintTransactionResult.StarRating result=PucOrderDepoViewPrintTrans_Activity.starRatingsList.get(getAdapterPosition());
                            result.setRating(rating);
                            PucOrderDepoViewPrintTrans_Activity.starRatingsList.set(getAdapterPosition(),result);



                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Tints the bar and sets the label from the rate rounded to the nearest whole star.
         * Math.round rounds halves up, so 2.5 becomes 3 and takes the orange shade, while 0.4
         * becomes 0 and goes to the default branch.
         */
        public final void setCurrentRating(float rating, AppCompatRatingBar ratingBar, AppCompatTextView ratingStarTitle) {

            // The cast needs the bar's progress drawable to be a LayerDrawable. Layer 2 is tinted
            // for the filled stars; the default branch tints layers 1 and 0.
            LayerDrawable layerDrawable = (LayerDrawable) ratingBar.getProgressDrawable();
            // Only the red-dark, orange-dark and green-dark colours are looked up here; the two
            // light shades are fetched inside their own cases.
            int redDark = ContextCompat.getColor(PucOrderDepoViewPrintTransDetail_Activity.this, android.R.color.holo_red_dark);
            int orangeDark = ContextCompat.getColor(PucOrderDepoViewPrintTransDetail_Activity.this, android.R.color.holo_orange_dark);
            int greenDark = ContextCompat.getColor(PucOrderDepoViewPrintTransDetail_Activity.this, android.R.color.holo_green_dark);


            switch (Math.round(rating)) {
                case 1:
                    setRatingStarColor(layerDrawable.getDrawable(2), redDark);
                    ratingStarTitle.setText("" + getResources().getString(R.string.txt_rating1));
                    // The label colour comes from the deprecated Resources.getColor, while the
                    // star tint uses ContextCompat; both read the same framework colour.
                    ratingStarTitle.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                    break;
                case 2:
                    setRatingStarColor(layerDrawable.getDrawable(2), ContextCompat.getColor(PucOrderDepoViewPrintTransDetail_Activity.this, android.R.color.holo_red_light));
                    ratingStarTitle.setText("" + getResources().getString(R.string.txt_rating2));
                    ratingStarTitle.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    break;
                case 3:
                    setRatingStarColor(layerDrawable.getDrawable(2), orangeDark);
                    ratingStarTitle.setText("" + getResources().getString(R.string.txt_rating3));
                    ratingStarTitle.setTextColor(getResources().getColor(android.R.color.holo_orange_dark));
                    break;
                case 4:
                    setRatingStarColor(layerDrawable.getDrawable(2), ContextCompat.getColor(PucOrderDepoViewPrintTransDetail_Activity.this, android.R.color.holo_green_light));
                    ratingStarTitle.setText("" + getResources().getString(R.string.txt_rating4));
                    ratingStarTitle.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                    break;
                case 5:
                    setRatingStarColor(layerDrawable.getDrawable(2), greenDark);
                    ratingStarTitle.setText("" + getResources().getString(R.string.txt_rating5));
                    ratingStarTitle.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                    break;
                default:
                    // Any rounded value outside 1 to 5, including 0, makes the secondary layer
                    // transparent, tints the background gray and clears the label. Layer 2 keeps
                    // its last tint, but with zero progress it does not show.
                    setRatingStarColor(layerDrawable.getDrawable(1), ContextCompat.getColor(PucOrderDepoViewPrintTransDetail_Activity.this, android.R.color.transparent));
                    setRatingStarColor(layerDrawable.getDrawable(0), ContextCompat.getColor(PucOrderDepoViewPrintTransDetail_Activity.this, R.color.app_color_gray));
                    ratingStarTitle.setText("");
                    break;
            }

        }

        /**
         * Applies the tint through DrawableCompat so it works on older API levels. A failure is
         * only printed, leaving that layer's colour unchanged.
         */
        public final void setRatingStarColor(Drawable drawable, int color) {
            try {
                DrawableCompat.setTint(drawable, color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
