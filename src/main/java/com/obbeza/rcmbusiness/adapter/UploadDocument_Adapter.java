/*
 * Binds a list of document records to list rows. Each row shows the document's name, hint, an
 * editable number, optional issue and expiry date fields, an image and a verification badge. Each
 * bind stores the row's current document as the tag on its interactive views. The listeners are
 * created once per view holder and read that tag, so they always act on whichever document the row
 * shows now. Typed numbers are written straight back into the document. Taps on the edit icon and
 * the date fields go to the two listener interfaces given to the constructor, which are left to
 * update the document.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.interfaces.AdapterBitmapClickListener;
import com.obbeza.rcmbusiness.interfaces.AdapterDateClickListener;
import com.obbeza.rcmbusiness.pojo.PucDocumentResult;
import com.obbeza.rcmbusiness.utills.AppConstants;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;

public class UploadDocument_Adapter extends  RecyclerView.Adapter {


    public AdapterDateClickListener adapterDateClickListener;
    public Context context;
    /**
     * Held by reference, not copied, so the row count and contents follow the caller's list; the
     * caller must still notify the adapter when the list changes.
     */
    public ArrayList<PucDocumentResult.Document> documentsList;
    public  AdapterBitmapClickListener adapterBitmapClickListener;

    public UploadDocument_Adapter(ArrayList<PucDocumentResult.Document> documentArrayList, Context context, AdapterBitmapClickListener adapterBitmapClickListener, AdapterDateClickListener adapterDateClickListener) {
        this.context=context;
        this.adapterBitmapClickListener = adapterBitmapClickListener;
        this.adapterDateClickListener = adapterDateClickListener;
        this.documentsList=documentArrayList;
    }


    @Override
    public int getItemCount() {
        // The row count is the list size. An empty list gives no rows, and a null list throws
        // here.
        return documentsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only MyViewHolder instances.
        MyViewHolder myViewHolder=(MyViewHolder)holder;
        // Any exception while binding is printed and swallowed, so the row can stay half updated
        // and may keep values from the document it showed before.
        try {

            PucDocumentResult.Document document=documentsList.get(position);

            // Tags are set before any text is set. The setText on the number field fires the
            // TextWatcher, which writes into the tagged document. If the tag were set later, a
            // recycled row would write this document's number into the document it showed before.
            myViewHolder.et_documentDetails.setTag(document);
            myViewHolder.imageView_documentEdit.setTag(document);
            myViewHolder.et_selectIssueDate.setTag(document);
            myViewHolder.et_selectExpiryDate.setTag(document);
            myViewHolder.imageViewApprovedRejected.setTag(document);



            // The field shows only for "Y" in any letter case. A null or any other value hides it.
            // Both branches are needed because recycled rows keep their previous visibility.
            if(document.getIsIssueDateReq()!=null&&document.getIsIssueDateReq().equalsIgnoreCase("Y"))
                myViewHolder.et_selectIssueDate.setVisibility(View.VISIBLE);
            else
                myViewHolder.et_selectIssueDate.setVisibility(View.GONE);

            if(document.getIsExpiryDateReq()!=null&&document.getIsExpiryDateReq().equalsIgnoreCase("Y"))
                myViewHolder.et_selectExpiryDate.setVisibility(View.VISIBLE);
            else
                myViewHolder.et_selectExpiryDate.setVisibility(View.GONE);

            // There are three verification states. "Y" (approved) locks the number field, hides
            // the edit icon and disables date taps. "R" (rejected) shows the rejected badge but
            // leaves everything editable. Any other value, including null, hides the badge. Each
            // branch sets every property again, so a recycled row never keeps the lock from a
            // previously approved document.
            if (document.getIsVerify() != null && document.getIsVerify().equalsIgnoreCase("Y"))
            {
                myViewHolder.imageView_documentEdit.setVisibility(View.GONE);
                myViewHolder.et_documentDetails.setEnabled(false);
                myViewHolder.et_documentDetails.setFocusable(false);
                myViewHolder.et_documentDetails.setSelected(false);
                myViewHolder.et_documentDetails.setFocusableInTouchMode(false);

                myViewHolder.imageViewApprovedRejected.setVisibility(View.VISIBLE);
                myViewHolder.imageViewApprovedRejected.setImageResource(R.drawable.ic_approved);

                // With clickable turned off, the date fields stop handling taps as clicks, so
                // their listeners set in the holder are not reached for approved documents.
                myViewHolder.et_selectIssueDate.setClickable(false);
                myViewHolder.et_selectExpiryDate.setClickable(false);

            }
            else if(document.getIsVerify() != null && document.getIsVerify().equalsIgnoreCase("R"))
            {
                myViewHolder.imageView_documentEdit.setVisibility(View.VISIBLE);
                myViewHolder.et_documentDetails.setEnabled(true);
                myViewHolder.et_documentDetails.setFocusable(true);
                myViewHolder.et_documentDetails.setSelected(true);
                myViewHolder.et_documentDetails.setFocusableInTouchMode(true);

                myViewHolder.imageViewApprovedRejected.setVisibility(View.VISIBLE);
                myViewHolder.imageViewApprovedRejected.setImageResource(R.drawable.ic_rejected);

                myViewHolder.et_selectIssueDate.setClickable(true);
                myViewHolder.et_selectExpiryDate.setClickable(true);
            }
            else
            {
                myViewHolder.imageView_documentEdit.setVisibility(View.VISIBLE);
                myViewHolder.et_documentDetails.setEnabled(true);
                myViewHolder.et_documentDetails.setFocusable(true);
                myViewHolder.et_documentDetails.setSelected(true);
                myViewHolder.et_documentDetails.setFocusableInTouchMode(true);

                myViewHolder.imageViewApprovedRejected.setVisibility(View.GONE);

                myViewHolder.et_selectIssueDate.setClickable(true);
                myViewHolder.et_selectExpiryDate.setClickable(true);
            }

            myViewHolder.txt_documentName.setText(""+document.getDocName());
            myViewHolder.txt_documentDetails.setText(""+document.getHintText());
            myViewHolder.et_documentDetails.setHint(""+document.getHintText());
            // A null number shows as an empty field. The TextWatcher then stores the shown text
            // back into the document.
            if (document.getDocNumber() != null){
                myViewHolder.et_documentDetails.setText(""+document.getDocNumber());
            } else {
                myViewHolder.et_documentDetails.setText("");
            }

            // Places the cursor after the last character of the text just set.
            myViewHolder.et_documentDetails.setSelection(myViewHolder.et_documentDetails.getText().length());

            // A null or empty date clears the field, so a recycled row does not show the previous
            // document's date. Non-empty values are reformatted for display by AppUtils.
            if (document.getIssueDate() != null && !document.getIssueDate().isEmpty()){
                myViewHolder.et_selectIssueDate.setText(""+ AppUtils.getFormatDocumentDate(document.getIssueDate()));
            } else {
                myViewHolder.et_selectIssueDate.setText("");
            }

            if (document.getExpiryDate() != null && !document.getExpiryDate().isEmpty()){
                myViewHolder.et_selectExpiryDate.setText(""+AppUtils.getFormatDocumentDate(document.getExpiryDate()));
            } else {
                myViewHolder.et_selectExpiryDate.setText("");
            }


            // A bitmap held on the document is shown first. Only when there is none is the image
            // loaded from the document's stored image reference.
            if (document.getImageBitmap() != null){
                myViewHolder.imageView_document.setImageBitmap(document.getImageBitmap());
            } else {
                AppUtils.loadDocumentImage(context,document.getImage(),myViewHolder.imageView_document);
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters. With attach set to false, the
        // RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uploaddocument_adapter,parent,false));
    }

    /**
     * An inner, non-static class, so its listeners can reach the adapter's context and both
     * listener interfaces.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final UploadDocument_Adapter adapter = UploadDocument_Adapter.this;

        public AppCompatEditText et_documentDetails;
        public AppCompatEditText et_selectIssueDate;
        public AppCompatEditText et_selectExpiryDate;
        public AppCompatImageView imageView_document;
        public AppCompatImageView imageView_documentEdit;
        public AppCompatImageView imageViewApprovedRejected;

        public AppCompatTextView txt_documentName;
        public AppCompatTextView txt_documentDetails;
        /**
         * Listeners are registered once per holder rather than on every bind. They find the
         * current document through the view tags set in onBindViewHolder.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {

                CardView cardView_Reports=(CardView) itemView.findViewById(R.id.cardView_Reports);


                et_documentDetails=(AppCompatEditText)itemView.findViewById(R.id.et_documentDetails);
                et_selectIssueDate=(AppCompatEditText) itemView.findViewById(R.id.et_selectIssueDate);
                et_selectExpiryDate=(AppCompatEditText) itemView.findViewById(R.id.et_selectExpiryDate);
                imageView_document=(AppCompatImageView)itemView.findViewById(R.id.imageView_document);
                imageView_documentEdit=(AppCompatImageView)itemView.findViewById(R.id.imageView_documentEdit);
                txt_documentName=(AppCompatTextView)itemView.findViewById(R.id.txt_documentName);
                txt_documentDetails=(AppCompatTextView)itemView.findViewById(R.id.txt_documentDetails);
                imageViewApprovedRejected = itemView.findViewById(R.id.imageViewApprovedRejected);

                // Tapping the badge shows a dialog with the title and the remark, for example
                // "Approved : text". A null status, or a status other than "Y" or "R", shows
                // nothing.
                imageViewApprovedRejected.setOnClickListener(view -> {
                    PucDocumentResult.Document document= (PucDocumentResult.Document)imageViewApprovedRejected.getTag();
                    if (document.getIsVerify() != null){

                        String remarks = null;
                        String titleText = null;
                        if (document.getIsVerify().equalsIgnoreCase("Y")){
                            remarks = document.getRemark();
                            titleText = AppConstants.APPROVED;
                        }  else if (document.getIsVerify().equalsIgnoreCase("R")){
                            remarks = document.getRemark();
                            titleText = AppConstants.REJECTED;
                        } else {
                            return;
                        }


                          AppUtils.alertDialog(context, titleText + " : " + remarks);

                    }

                });
                et_documentDetails.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }
                    @Override
                    public void afterTextChanged(Editable editable) {
                        try {

                            // Reads the document tagged by the latest bind. When the holder is
                            // first created the tag is still null, so no document is written.
                            PucDocumentResult.Document document = (PucDocumentResult.Document) et_documentDetails.getTag();

                            if (document != null){
                                // An empty field stores an empty string. Either way the document's
                                // number matches what is shown, and the adapter's list carries the
                                // typed values.
                                if (!editable.toString().isEmpty()){
                                    document.setDocNumber(editable.toString());
                                } else {
                                    document.setDocNumber("");
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

                imageView_documentEdit.setOnClickListener(view -> {
                  PucDocumentResult.Document document= (PucDocumentResult.Document)imageView_documentEdit.getTag();
                    // Hands the tapped row's document to the bitmap listener, which is expected to
                    // supply a new image for it.
                    adapterBitmapClickListener.onAdapterBitmapClick(document);
                });

                et_selectIssueDate.setOnClickListener(view -> {
                    PucDocumentResult.Document document= (PucDocumentResult.Document)et_selectIssueDate.getTag();
                    // "issue_date" marks the issue date and "expiry_date" the expiry date. The
                    // listener stores the picked date in the document.
                    adapterDateClickListener.onAdapterDateClick("issue_date",document);
                });

                et_selectExpiryDate.setOnClickListener(view -> {
                    PucDocumentResult.Document document= (PucDocumentResult.Document)et_selectExpiryDate.getTag();
                    // The same as the issue date handler, but with the "expiry_date" key.
                    adapterDateClickListener.onAdapterDateClick("expiry_date",document);
                });

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
