/*
 * Opens a dialog with a larger copy of a product image when a card image in NewProductAdapter is
 * tapped. It keeps the adapter, for its context, and the row position captured at bind time. On
 * click it loads the same key-0 value from NewProduct_Activity's static lists into the dialog and
 * wires the dialog's dismiss button.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.NewProduct_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

class ProductImageClickListener implements View.OnClickListener {
    private final NewProductAdapter adapter;
    /**
     * This is the bind-time index and is not re-read on click, so if keyDataList changes before
     * the tap, it addresses whatever entry now sits at that index.
     */
    private final int position ;

    ProductImageClickListener(NewProductAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position ;
    }

    @Override
    public void onClick(View view) {
        // The dialog's layout must contain txt_Dialogimg and txt_submit, because both are looked
        // up by id right after creation.
        final Dialog dialog = AppUtils.createIamgeDialog(adapter.context);
        final AppCompatImageView imageview_dialog_image = dialog.findViewById(R.id.txt_Dialogimg);
        final AppCompatTextView button_dismiss = dialog.findViewById(R.id.txt_submit);

        try {

            // A failure while reading the lists is swallowed silently, and the dialog still opens
            // with the image view in its default state.
            Glide.with(adapter.context).load(NewProduct_Activity.keyDataList.get(position).get(NewProduct_Activity.keyList.get(0))).placeholder(R.drawable.noimage).error(R.drawable.ic_nav_default).into(imageview_dialog_image);
        }catch (Exception exception){}
        button_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The dialog is shown only after the image request and the dismiss listener are set up.
        dialog.show();
    }
}
