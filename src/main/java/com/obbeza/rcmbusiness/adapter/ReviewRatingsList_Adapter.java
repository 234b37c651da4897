/*
 * Shows product reviews in a RecyclerView. The caller's ReviewRatings list is kept by reference,
 * and its size gives the row count. Each bound row shows the total rating, the title, the
 * description and a posted-by line built from the user name and the created date. MyViewHolder
 * finds the four text views once per inflated row; the message view is a ReadMoreTextView held
 * through its AppCompatTextView type.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.ReviewRatingsResult;
import com.obbeza.rcmbusiness.utills.ReadMoreTextView;

import java.util.ArrayList;

public class ReviewRatingsList_Adapter extends RecyclerView.Adapter {
    /**
     * Shared with the caller, so edits appear only after the adapter is notified.
     */
    public ArrayList<ReviewRatingsResult.ReviewRatings> productReviewList;

    public ReviewRatingsList_Adapter(Context context, ArrayList<ReviewRatingsResult.ReviewRatings> list) {
        this.productReviewList = list;
    }

    @Override
    public int getItemCount() {
        return productReviewList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // A failure in lookup or setText is printed and swallowed; fields not yet set keep the
        // text of the recycled row.
        try {
            ReviewRatingsResult.ReviewRatings reviewRatings = productReviewList.get(i);
            myViewHolder.txt_ratingValue.setText("" + reviewRatings.getTotalRating());
            myViewHolder.txt_ratingTitle.setText("" + reviewRatings.getReviewTitle());
            myViewHolder.txt_ratingMessage.setText("" + reviewRatings.getReviewDescription());
            // Html.fromHtml parses markup in the user name, and the concatenation then keeps only
            // plain text, so "<b>user1</b>" shows as user1; the created value is inserted as it
            // is.
            myViewHolder.txt_ratingPostedBy.setText("Review and Rate by " + Html.fromHtml(reviewRatings.getUserName()) + " on " + reviewRatings.getCreated());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reviewratingslist_adapter, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_ratingValue, txt_ratingTitle, txt_ratingMessage, txt_ratingPostedBy;

        public MyViewHolder(View view) {
            super(view);

            try {
                txt_ratingValue = (AppCompatTextView) view.findViewById(R.id.txt_ratingValue);
                txt_ratingTitle = (AppCompatTextView) view.findViewById(R.id.txt_ratingTitle);
                // This assignment compiles only because ReadMoreTextView extends
                // AppCompatTextView. If the view at this id is of another type, the cast throws
                // and is caught, leaving this field and txt_ratingPostedBy null.
                txt_ratingMessage = (ReadMoreTextView) view.findViewById(R.id.txt_ratingMessage);
                txt_ratingPostedBy = (AppCompatTextView) view.findViewById(R.id.txt_ratingPostedBy);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
