/*
 * Shows the orders in PucOrderDepoViewPrintTrans_Activity.ordersList as RecyclerView cards. For
 * orders flagged for rating, it opens a full-screen dialog where the user rates each option in
 * that activity's static starRatingsList and writes a review. Both lists are shared static state:
 * this adapter and its inner RatingReview_Adapter read them for row data and counts, and the
 * rating bars write the user's choices back into starRatingsList. Submit averages those ratings,
 * builds a request with createDepoRatingSaveRequest and sends it through WebService. A success
 * status or a skip is reported back through AdapterClickListener.onAdapterClick(0). ordersList
 * must be non-null whenever RecyclerView asks for the count, because getItemCount reads its size
 * directly.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.GSTReportViewClickListener;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTrans_Activity;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.PucOrderPrintTransactionResult;
import com.obbeza.rcmbusiness.utills.AppConstants;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Row data is never passed in. Every bind and count goes straight to the activity's static lists,
 * so changes to those lists appear only after the owner calls one of RecyclerView's notify
 * methods.
 */
public class PucOrderPrintTransaction_Adapter extends RecyclerView.Adapter {

    /**
     * Called with 0 both after the server reports success for a saved rating and after the user
     * taps Skip, so the owner cannot tell these two outcomes apart from the argument.
     */
    public AdapterClickListener adapterClickListener;
    /**
     * Supplies theme attributes, strings and colours, and owns the rating dialog. A Dialog needs a
     * context with a window token to show, so this must be an Activity context.
     */
    public Context context;

    public PucOrderPrintTransaction_Adapter(Context context,
                                            AdapterClickListener adapterClickListener) {
        this.context = context;
        this.adapterClickListener = adapterClickListener;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; attaching here
        // would add it twice.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pucorderprinttransaction_adapter, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Any failure while binding is caught and printed. Fields set after the failing step then
        // keep whatever the recycled holder last showed.
        try {
            //Get attribute from theme dynamically, instead hardcode.
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            // Resolves selectableItemBackground from the current theme, so the card's press
            // feedback follows the theme.
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            Drawable backgroundDrawable = typedArray.getDrawable(0);
            // The TypedArray must be recycled, and only after the drawable has been read from it.
            typedArray.recycle();
            myViewHolder.cardView_Reports.setForeground(backgroundDrawable);

            myViewHolder.cardView_Reports.setClickable(true);

            // The order number is appended to a localized label prefix taken from resources.
            myViewHolder.txt_orderNo.setText(context.getResources().
                    getString(R.string.txt_orderno) + PucOrderDepoViewPrintTrans_Activity.ordersList.get(position).getOrderNo());

            // Concatenating with an empty string turns the getter's value into text; a null value
            // shows as the word null.
            myViewHolder.txt_orderDate.setText("" + PucOrderDepoViewPrintTrans_Activity.ordersList.get(position).getOrderDate());

            myViewHolder.txt_delDate.setText("" + PucOrderDepoViewPrintTrans_Activity.ordersList.get(position).getDeldate());

            myViewHolder.txt_amount.setText("" + PucOrderDepoViewPrintTrans_Activity.ordersList.get(position).getAmount());

            myViewHolder.txt_weight.setText("" + PucOrderDepoViewPrintTrans_Activity.ordersList.get(position).getWeight());

            myViewHolder.txt_orderStatus.setText("" + PucOrderDepoViewPrintTrans_Activity.ordersList.get(position).getStatusName());

            myViewHolder.txt_delBy.setText("" + PucOrderDepoViewPrintTrans_Activity.ordersList.get(position).getTrptName());

            // Show the Rating and Review button
            if (PucOrderDepoViewPrintTrans_Activity.ordersList.get(position).getIsRateShow()
                    .equalsIgnoreCase("True")) {
                // The rate button appears only when isRateShow equals "True" in any letter case
                // and starRatingsList holds at least one option. For example, "true" with three
                // options shows it, while "True" with an empty or null list hides it. Every branch
                // sets visibility explicitly because recycled holders keep their previous state.
                if (PucOrderDepoViewPrintTrans_Activity.starRatingsList != null) {
                    if (PucOrderDepoViewPrintTrans_Activity.starRatingsList.size() > 0)
                        myViewHolder.txt_rateReview.setVisibility(View.VISIBLE);
                    else myViewHolder.txt_rateReview.setVisibility(View.GONE);
                } else myViewHolder.txt_rateReview.setVisibility(View.GONE);
            } else myViewHolder.txt_rateReview.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Throws if ordersList is null, since the static list is read with no check.
        return PucOrderDepoViewPrintTrans_Activity.ordersList.size();
    }

    /**
     * Finds the row's views once and wires the rate button and the row click.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only this holder a reference to the owning adapter.
         */
        public final PucOrderPrintTransaction_Adapter adapter = PucOrderPrintTransaction_Adapter.this;

        public CardView cardView_Reports;
        public AppCompatTextView txt_orderNo, txt_orderDate, txt_delDate, txt_amount,
                txt_weight, txt_orderStatus, txt_delBy;
        /**
         * Tapping this view opens the rating dialog for this row's order.
         */
        public AppCompatImageView txt_rateReview;

        public MyViewHolder(View view) {
            super(view);
            try {
                cardView_Reports = view.findViewById(R.id.cardView_Reports);
                txt_orderNo = view.findViewById(R.id.txt_orderNo);
                txt_orderDate = view.findViewById(R.id.txt_orderDate);
                txt_delDate = view.findViewById(R.id.txt_delDate);
                txt_amount = view.findViewById(R.id.txt_amount);
                txt_weight = view.findViewById(R.id.txt_weight);
                txt_orderStatus = view.findViewById(R.id.txt_orderStatus);
                txt_delBy = view.findViewById(R.id.txt_delBy);
                txt_rateReview = view.findViewById(R.id.txt_rateReview);
                // The row's position is read when the tap happens, so the order number, depo code
                // and depo name come from ordersList at the row's current place.
                txt_rateReview.setOnClickListener(v -> {
                    try {
                        // Open Dialog To Rate
                        showRatingToDepoDialog(
                                PucOrderDepoViewPrintTrans_Activity.ordersList
                                        .get(getPosition()).getOrderNo(),
                                PucOrderDepoViewPrintTrans_Activity.ordersList
                                        .get(getPosition()).getDepoCode(),
                                PucOrderDepoViewPrintTrans_Activity.ordersList
                                        .get(getPosition()).getDepoName()
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                // The whole row's click is handed to GSTReportViewClickListener, together with
                // this holder and the value 6.
                view.setOnClickListener(new GSTReportViewClickListener(this, 6));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // To Show Rating Dialog for Rate To Depo
    public void showRatingToDepoDialog(final long Order_No_Input,
                                       final long Depo_Code_Input, final String Depo_Name_Input) {

        try {
            // Built fresh on each tap. No reference to it is kept, so only the dialog's own
            // buttons can close it.
            Dialog dialog = new Dialog(context, R.style.ThemeDialogCustom);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.reviewrating_dialog);
            // Not cancelable: back presses and outside touches are ignored, leaving Skip or a
            // valid Submit as the only ways to close it.
            dialog.setCancelable(false);
            AppUtils.setFullScreenDialog(dialog);

            // Dialog Title
            AppCompatTextView txt_title = dialog.findViewById(R.id.txt_title);
            // The title is built in English followed by a Hindi version, both carrying the depo
            // name, the depo code in brackets and the order number. For example, depo name X, code
            // 12 and order 345 give "Please Rate Your Experience About X (12) DEPO Against Order
            // No. 345." followed by the Hindi sentence.
            txt_title.setText("Please Rate Your Experience About "
                    + Depo_Name_Input + " ("
                    + Depo_Code_Input + ") DEPO Against Order No. "
                    + Order_No_Input
                    + ".\n" + "कृपया ऑर्डर नंबर " + Order_No_Input + " के लिए "
                    + Depo_Name_Input + " ("
                    + Depo_Code_Input + ") डिपो के बारे में अपना अनुभव बताएं.");
            final AppCompatEditText et_review = dialog.findViewById(R.id.et_review);
            RecyclerView listView = dialog.findViewById(R.id.listView);
            listView.setLayoutManager(new LinearLayoutManager(context));
            listView.setItemAnimator(new DefaultItemAnimator());
            // One row per entry in starRatingsList. Ratings the user picks here are stored in that
            // list, which Submit then reads.
            RatingReview_Adapter ratingReview_adapter = new RatingReview_Adapter();
            listView.setAdapter(ratingReview_adapter);
            // Nested scrolling is switched off for this list inside the dialog layout.
            listView.setNestedScrollingEnabled(false);

            // Submit Rating and Review
            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(context, v);

                    // Sums every option's rating and clears flag if any single option is below 1.
                    // For ratings 4, 5 and 3 the sum is 12 and flag stays true.
                    double ratingValue = 0;
                    boolean flag = true;
                    for (PucOrderPrintTransactionResult.StarRating starRating :
                            PucOrderDepoViewPrintTrans_Activity.starRatingsList) {
                        try {
                            ratingValue = ratingValue + starRating.getRating();
                            if (starRating.getRating() < 1) {
                                flag = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Averages over the option count; 12 over 3 options gives 4.0. When the dialog
                    // is opened from the row button, the list has at least one entry, because the
                    // button is hidden for an empty list.
                    ratingValue = ratingValue / PucOrderDepoViewPrintTrans_Activity.starRatingsList.size();


                    // Rejects the submit when any option is unrated. Ratings 5, 0 and 5 average
                    // 3.33, yet the 0 clears flag, so the minimum-rating alert is shown.
                    if (ratingValue < 1 || !flag) {
                        AppUtils.alertDialog(context, context.getResources().
                                getString(R.string.txt_minimum_rating));
                    } else if (et_review.getText().toString().trim().isEmpty()) {
                        // A review is required; text that is only whitespace counts as empty
                        // because it is trimmed first.
                        et_review.setError(context.getResources().getString(R.string.error_field_required));
                        et_review.requestFocus();
                    } else {
                        // The dialog closes before the request is sent. From here the user sees
                        // only the progress indicator and, on error, the exception dialog.
                        dialog.dismiss();
                        String Remark = et_review.getText().toString().trim();
                        try {
                            // Shown before the call and dismissed in the reply callback, or in the
                            // catch below if the call itself throws.
                            AppUtils.showProgressDialog(context);
                            WebService.executeAPI(context, WebService.getWebServiceMethod().
                                            executeToSaveDepoRatingRequest(createDepoRatingSaveRequest(Remark, Order_No_Input, Depo_Code_Input, ratingValue)),
                                    jsonObject -> {
                                        // Dismissed first so the progress indicator closes
                                        // whatever the reply contains.
                                        AppUtils.dismissProgressDialog();
                                        try {
                                            // A null reply ends the flow silently, apart from the
                                            // progress indicator already being dismissed.
                                            if (jsonObject != null) {
                                                // A reply that does not parse throws. The catch
                                                // below then reports the error and shows the
                                                // exception dialog.
                                                String result = "" + new Gson().fromJson(jsonObject, CommonResponseResult.class).getStatus();

                                                // Concatenating the status with an empty string
                                                // turns a null status into the word null, which
                                                // matches none of the constants. Statuses other than
                                                // these three are ignored.
                                                if (result.equalsIgnoreCase(AppConstants.SUCCESS)) {
                                                    adapterClickListener.onAdapterClick(0);
                                                } else if (result.equalsIgnoreCase(AppConstants.INVALID_TOKEN_CODE)) {
                                                    AppUtils.showSessionOutDialog(context);
                                                } else if (result.equalsIgnoreCase(AppConstants.FAILURE)) {
                                                    // On a failure status, an exception mail is sent
                                                    // with no exception attached, and nothing is shown
                                                    // to the user.
                                                    AppUtils.sendExceptionMail(context,
                                                            null, "PucOrderDepoViewPrintTrans_Activity");
                                                }
                                            }
                                        } catch (Exception e) {
                                            AppUtils.sendExceptionMail(context,
                                                    e, "PucOrderDepoViewPrintTrans_Activity");
                                            e.printStackTrace();
                                            AppUtils.showExceptionDialog(context);
                                        }
                                    }
                            );
                        } catch (Exception e) {
                            // Reached if building the request or starting the call throws; the
                            // progress indicator is closed and the error is only printed.
                            AppUtils.dismissProgressDialog();
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.printStackTrace();
                }
            });

            // Skip
            TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            // The cancel button is relabelled with the skip string.
            txt_cancel.setText(context.getResources().getString(R.string.txt_skip));
            txt_cancel.setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnClick(context, view);
                    dialog.dismiss();
                    // Skip reports the same 0 to the owner as a successful save does.
                    adapterClickListener.onAdapterClick(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            dialog.show();

        } catch (Exception e) {
            // A failure while building the dialog is printed and the generic exception dialog is
            // shown; the rating dialog is not shown.
            e.printStackTrace();
            AppUtils.showExceptionDialog(context);
            e.printStackTrace();

        }
    }

    // Create Depo Rating Save Request
    public final HashMap<String, String> createDepoRatingSaveRequest(String Remark, long Order_No_Input, long Depo_Code_Input, double ratingValue) {

        // Json Object Main
        JSONObject jobjMain = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Produces one JSON object per rating option, in list order, each repeating the
            // session fields and the order number.
            for (PucOrderPrintTransactionResult.StarRating starRating :
                    PucOrderDepoViewPrintTrans_Activity.starRatingsList) {
                JSONObject ratingRequestJsonObject = new JSONObject();
                try {
                    // Session values come from the user's shared preferences. A missing key yields
                    // an empty string rather than failing.
                    ratingRequestJsonObject.put("Fyear", "" + AppController.getSpUserInfo().getString("User_Puc_Fyear", ""));
                    ratingRequestJsonObject.put("Puc_Code", "" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
                    // Each key is sent exactly as spelled, including the mixed case of OrdeR_no.
                    // Every value is stored as a string.
                    ratingRequestJsonObject.put("OrdeR_no", "" + Order_No_Input);
                    ratingRequestJsonObject.put("Opt_id", "" + starRating.getOptionId());
                    // The float rating becomes text, so 4 stars is sent as "4.0".
                    ratingRequestJsonObject.put("Rate", "" + starRating.getRating());
                    jsonArray.put(ratingRequestJsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // The array is embedded as its serialized text under JsonText, not as a nested JSON
            // array.
            jobjMain.put("JsonText", "" + jsonArray);
            jobjMain.put("Fyear", "" + AppController.getSpUserInfo().getString("User_Puc_Fyear", ""));
            jobjMain.put("Puc_Code", "" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            // Createdby is taken from the sp_user_Puc_Id preference.
            jobjMain.put("Createdby", "" + AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
            jobjMain.put("Depo_code", "" + Depo_Code_Input);
            jobjMain.put("OrdeR_no", "" + Order_No_Input);
            // The double average becomes text: ratings 4, 5 and 3 send "4.0", and 5, 4 and 4 send
            // "4.333333333333333".
            jobjMain.put("Avg_Rate", "" + ratingValue);
            jobjMain.put("Remark", "" + Remark);
        } catch (Exception e) {
            // This method runs after the progress indicator has been shown, so a failure here also
            // closes it.
            AppUtils.dismissProgressDialog();
            e.printStackTrace();
        }
        // The map returned by AppUtils.getEncryptRequest is what executeToSaveDepoRatingRequest
        // receives.
        return AppUtils.getEncryptRequest(jobjMain);
    }

    //Rating and Review Adapter Class
    public class RatingReview_Adapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rating_dialog_adapter, parent, false);
            // Inside this class, the name MyViewHolder resolves to RatingReview_Adapter's own
            // nested holder, not the order-row holder.
            return new MyViewHolder(itemView);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            try {
                // Each bind sets the option's title, the bar's rating and the colour and label
                // that match that rating.
                myViewHolder.ratingTitle.setText("" +
                        PucOrderDepoViewPrintTrans_Activity.starRatingsList.get(position).getOptionName());
                // Set Rating
                myViewHolder.ratingBar.setRating(PucOrderDepoViewPrintTrans_Activity
                        .starRatingsList.get(position).getRating());
                // set Rating Level Data
                setCurrentRating(PucOrderDepoViewPrintTrans_Activity
                        .starRatingsList.get(position).getRating(), myViewHolder.ratingBar, myViewHolder.ratingStarTitle);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            // Must match the list the dialog edits. The row button hides itself when this list is
            // null or empty.
            return PucOrderDepoViewPrintTrans_Activity.starRatingsList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public AppCompatTextView ratingStarTitle, ratingTitle;
            public AppCompatRatingBar ratingBar;

            public MyViewHolder(View view) {
                super(view);
                try {
                    ratingStarTitle = view.findViewById(R.id.ratingStarTitle);
                    ratingTitle = view.findViewById(R.id.ratingTitle);
                    ratingBar = view.findViewById(R.id.ratingBar);
                    // Writes the user's choice back into the shared list, which is the only place
                    // Submit reads ratings from.
                    ratingBar.setOnRatingBarChangeListener(
                            (ratingBar, rating, fromUser) -> {
                                try {
                                    // Update Data
                                    PucOrderPrintTransactionResult.StarRating setRating = PucOrderDepoViewPrintTrans_Activity
                                            .starRatingsList.get(getPosition());
                                    setRating.setRating(ratingBar.getRating());
                                    // The same object is put back at the same index, so the list
                                    // entry stays the one just updated.
                                    PucOrderDepoViewPrintTrans_Activity
                                            .starRatingsList.set(getPosition(), setRating);
                                    for (PucOrderPrintTransactionResult.StarRating starRating :
                                            PucOrderDepoViewPrintTrans_Activity.starRatingsList) {
                                    }
                                    // Rebinding every row refreshes each row's label and star tint
                                    // through setCurrentRating.
                                    notifyDataSetChanged();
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
         * Picks a star tint and a label for a rating. It assumes the bar's progress drawable is a
         * LayerDrawable; otherwise the cast throws, and the caller's catch only prints the error.
         */
        public final void setCurrentRating(float rating, AppCompatRatingBar ratingBarInput,
                                           AppCompatTextView ratingStarTitleInput) {
            Drawable stars = ratingBarInput.getProgressDrawable();
            LayerDrawable layerDrawable = (LayerDrawable) stars;

            // Rounds to the nearest whole star: 3.4 becomes 3 (orange dark, txt_rating3), and 4.5
            // rounds up to 5 (green dark, txt_rating5).
            switch (Math.round(rating)) {
                case 1:
                    // Only the third layer of the star drawable is tinted for ratings 1 to 5.
                    DrawableCompat.setTint(layerDrawable.getDrawable(2),
                            ContextCompat.getColor(context, android.R.color.holo_red_dark));
                    ratingStarTitleInput.setText("" + context.getResources().
                            getString(R.string.txt_rating1));
                    ratingStarTitleInput.setTextColor(context.getResources().
                            getColor(android.R.color.holo_red_dark));
                    break;
                case 2:
                    DrawableCompat.setTint(layerDrawable.getDrawable(2),
                            ContextCompat.getColor(context, android.R.color.holo_red_light));
                    ratingStarTitleInput.setText("" + context.getResources().
                            getString(R.string.txt_rating2));
                    ratingStarTitleInput.setTextColor(context.getResources().
                            getColor(android.R.color.holo_red_light));
                    break;
                case 3:
                    DrawableCompat.setTint(layerDrawable.getDrawable(2),
                            ContextCompat.getColor(context, android.R.color.holo_orange_dark));
                    ratingStarTitleInput.setText("" + context.getResources().
                            getString(R.string.txt_rating3));
                    ratingStarTitleInput.setTextColor(context.getResources().
                            getColor(android.R.color.holo_orange_dark));
                    break;
                case 4:
                    DrawableCompat.setTint(layerDrawable.getDrawable(2),
                            ContextCompat.getColor(context, android.R.color.holo_green_light));
                    ratingStarTitleInput.setText("" + context.getResources().
                            getString(R.string.txt_rating4));
                    ratingStarTitleInput.setTextColor(context.getResources().
                            getColor(android.R.color.holo_green_light));
                    break;
                case 5:
                    DrawableCompat.setTint(layerDrawable.getDrawable(2),
                            ContextCompat.getColor(context, android.R.color.holo_green_dark));
                    ratingStarTitleInput.setText("" + context.getResources().
                            getString(R.string.txt_rating5));
                    ratingStarTitleInput.setTextColor(context.getResources().
                            getColor(android.R.color.holo_green_dark));
                    break;
                // Any rounded value outside 1 to 5, such as 0 for an unrated option, lands here.
                default:
                    // Makes the second layer transparent and tints the first layer with the app's
                    // gray.
                    DrawableCompat.setTint(layerDrawable.getDrawable(1),
                            ContextCompat.getColor(context, android.R.color.transparent));
                    DrawableCompat.setTint(layerDrawable.getDrawable(0),
                            ContextCompat.getColor(context, R.color.app_color_gray));
                    // Blanks the label so an unrated option shows no rating text.
                    ratingStarTitleInput.setText("");
                    break;
            }
        }
    }
}
