/*
 * Shows the bills in the static BillRecieve_Activity.onlineReturnViewList as rows and lets the
 * user mark one as received. Tapping a row's update area opens a Yes/No dialog. Yes sends that
 * row's bill number to the server, and the server's message is then shown through
 * AppUtils.alertDialogWithFinish. The adapter keeps no list of its own, so rows change only when
 * the activity changes that static list and notifies the adapter.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.BillRecieve_Activity;
import com.obbeza.rcmbusiness.pojo.BillReceiveViewResult;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.APIMethods;
import com.obbeza.rcmbusiness.webservice.WebService;

import org.json.JSONObject;

public class BillRecieve_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * ResponseDispatcher reads this field directly in its case 0, so it must stay reachable from
     * that class.
     */
    public Context context;

    public BillRecieve_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params come from it.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.billrecieve_adapter,
                parent, false);
        MyViewHolder viewHolder = new BillRecieve_Adapter.MyViewHolder(convertView);
        return viewHolder;

    }

    /**
     * Binds one entry of the bill receive list to its row.
     */

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (BillRecieve_Adapter.MyViewHolder) holder;
        try {
            // position indexes straight into the activity's static list, so that list must still
            // hold the entries the adapter was last told about. An index past its end throws and
            // is caught below, and the row keeps the texts and listener from its previous bind.
            final BillReceiveViewResult.OnlineReturnView onlineReturnView = BillRecieve_Activity.onlineReturnViewList.get(position);
            // Concatenating with an empty string turns any value into text, so a null field shows
            // as the word null instead of throwing.
            myViewHolder.txt_puccode.setText("" + onlineReturnView.getPuccode());
            myViewHolder.txt_billno.setText("" + onlineReturnView.getBillno());
            myViewHolder.txt_billdate.setText("" + onlineReturnView.getBilldate());
            myViewHolder.txt_deponame.setText("" + onlineReturnView.getDepoName());
            // The listener is set again on every bind, so a recycled row always confirms the bill
            // it currently shows.
            myViewHolder.llupdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    askConfirmCreate(context,onlineReturnView.getBillno());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // size() is called on the static list directly, so the activity must set it to a non-null
        // list before the RecyclerView asks for its count.
        return BillRecieve_Activity.onlineReturnViewList.size();
    }

    /**
     * The dialog from AppUtils.createDialog must contain txt_DialogTitle, txt_submit and
     * txt_cancel. setCancelable(false) makes back presses and outside taps do nothing, so only Yes
     * or No closes it.
     */
    private void askConfirmCreate(Context context, final String billno) {
        final Dialog dialog;
        try {
            dialog = AppUtils.createDialog(context, false);
            dialog.setCancelable(false);
            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText("Are you sure you want to submit?");
            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(context.getResources().getString(R.string.txt_yes));
            txt_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                        executeToBillUpdateRequest(billno);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
            AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setText(context.getResources().getString(R.string.txt_no));
            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the bill number as "SapinvId" to mark the bill as received.
     */
    public final void executeToBillUpdateRequest(String billNo) {
        try {
            // This progress dialog is closed only by the success callback below or by one of the
            // catch blocks.
            AppUtils.showProgressDialog(context);
            APIMethods webServiceMethod = WebService.getWebServiceMethod();
            JSONObject object = new JSONObject();
            try {
                object.put("SapinvId", "" + billNo);
            } catch (Exception e) {
                AppUtils.dismissProgressDialog();
            }
            // The JSON body with key SapinvId goes through AppUtils.getEncryptRequest before
            // executeToBillRecieveuUpdate builds the call.
            WebService.executeAPI(context, webServiceMethod.executeToBillRecieveuUpdate(AppUtils.getEncryptRequest(object)), new WebService.APIResponseListener() {
                @Override
                public void getSuccessAPIResponse(String response) {
                    try {
                        AppUtils.dismissProgressDialog();
                        // This does the same as ResponseDispatcher case 0. If parsing or the alert
                        // throws, only the progress dialog is closed and no message appears.
                        CommonResponseResult successResult = new Gson().fromJson(response, CommonResponseResult.class);
                        AppUtils.alertDialogWithFinish(context, successResult.getMessage());

                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                    }
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
        }
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter. Each view is looked
     * up once here rather than on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_deponame, txt_billdate, txt_billno, txt_puccode;
        public LinearLayout llupdate;

        public MyViewHolder(View itemView) {
            super(itemView);
            // If a view under one of these ids is of another type, the cast throws
            // ClassCastException. The exception is printed, and that field and the ones after it
            // stay null.
            try {
                txt_deponame = (AppCompatTextView) itemView.findViewById(R.id.txt_deponame);
                txt_billdate = (AppCompatTextView) itemView.findViewById(R.id.txt_billDate);
                txt_billno = (AppCompatTextView) itemView.findViewById(R.id.txt_billNo);
                txt_puccode = (AppCompatTextView) itemView.findViewById(R.id.txt_puccode);
                llupdate = (LinearLayout) itemView.findViewById(R.id.llupdatestock);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
