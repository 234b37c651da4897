/*
 * Shows service work orders as rows with print and share buttons, one per ServiceWorkOrder.
 * MyViewHolder finds its sixteen text views and two buttons once and wires both buttons to the
 * ServiceAdapterClickListener passed to the constructor. onBindViewHolder only copies the work
 * order's fields into the text views. A button press reports the holder's current adapter position
 * plus a flag, true for print and false for share, so the listener must look the work order up in
 * the same list it passed in.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.interfaces.ServiceAdapterClickListener;
import com.obbeza.rcmbusiness.pojo.ServiceComplaintSaveResult;

import java.util.ArrayList;

public class ServiceComplaintReport_Adapter extends RecyclerView.Adapter
{
    public ArrayList<ServiceComplaintSaveResult.ServiceWorkOrder> serviceWorkOrderList;
    /**
     * This may be null, and both button handlers check it before calling, so with a null listener
     * the buttons do nothing.
     */
    public ServiceAdapterClickListener adapterClickListener;

    public ServiceComplaintReport_Adapter(Context context, ArrayList<ServiceComplaintSaveResult.ServiceWorkOrder> serviceWorkOrderList, ServiceAdapterClickListener listener)
    {
        this.serviceWorkOrderList = serviceWorkOrderList;
        this.adapterClickListener=listener;
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so positions reported by the buttons index into the
        // caller's own list.
        return serviceWorkOrderList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only returns MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            ServiceComplaintSaveResult.ServiceWorkOrder workOrder = serviceWorkOrderList.get(position);
            // The item code goes in brackets before the name, so code 55 and name Mixer give "(55)
            // Mixer".
            myViewHolder.txt_productName.setText("("+workOrder.getItemCode()+") "+workOrder.getItemName());
            // Each value is turned into text by concatenation, so a null field appears as the word
            // "null".
            myViewHolder.txt_WOrderNo.setText(""+workOrder.getWorkOrderNo());
            myViewHolder.txt_WOrderDate.setText(""+workOrder.getWorkOrderDate());
            myViewHolder.txt_InvoiceNo.setText(""+workOrder.getBillNo());
            myViewHolder.txt_InvoiceDate.setText(""+workOrder.getBillDate());
            myViewHolder.txt_CompNo.setText(""+workOrder.getComplaintNo());
            myViewHolder.txt_CompDate.setText(""+workOrder.getComplaintDate());
            myViewHolder.txt_productSNo.setText(""+workOrder.getProdSrNo());
            myViewHolder.txt_DSNo.setText(""+workOrder.getDistriNo());
            myViewHolder.txt_DSName.setText(""+workOrder.getDistName());
            myViewHolder.txt_CustomerName.setText(""+workOrder.getCustName());
            myViewHolder.txt_mobileNo.setText(""+workOrder.getCustMobileNo());
            myViewHolder.txt_email.setText(""+workOrder.getCustEmailId());
            myViewHolder.txt_ReceiverName.setText(""+workOrder.getRecPersonName());
            myViewHolder.txt_Remark.setText(""+workOrder.getRemarks());
            myViewHolder.txt_Status.setText(""+workOrder.getStatus());
        }catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.servicecomplaintviewreport_adapter, viewGroup, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * This is the same object as ServiceComplaintReport_Adapter.this, held as a named field on
         * each holder.
         */
        public final ServiceComplaintReport_Adapter adapter = ServiceComplaintReport_Adapter.this;
        public AppCompatTextView txt_productName, txt_WOrderNo, txt_WOrderDate, txt_InvoiceNo, txt_InvoiceDate,
                                  txt_CompNo,txt_CompDate,txt_productSNo,txt_DSNo,txt_DSName,txt_CustomerName,
                                  txt_mobileNo,txt_email,txt_ReceiverName,txt_Remark,txt_Status;

        public AppCompatButton btn_print,btn_share;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            try {
                txt_productName=itemView.findViewById(R.id.txt_productName);
                txt_WOrderNo=itemView.findViewById(R.id.txt_WOrderNo);
                txt_WOrderDate=itemView.findViewById(R.id.txt_WOrderDate);
                txt_InvoiceNo=itemView.findViewById(R.id.txt_InvoiceNo);
                txt_InvoiceDate=itemView.findViewById(R.id.txt_InvoiceDate);
                txt_CompNo=itemView.findViewById(R.id.txt_CompNo);
                txt_CompDate=itemView.findViewById(R.id.txt_CompDate);
                txt_productSNo=itemView.findViewById(R.id.txt_productSNo);
                txt_DSNo=itemView.findViewById(R.id.txt_DSNo);
                txt_DSName=itemView.findViewById(R.id.txt_DSName);
                txt_CustomerName=itemView.findViewById(R.id.txt_CustomerName);
                txt_mobileNo=itemView.findViewById(R.id.txt_mobileNo);
                txt_email=itemView.findViewById(R.id.txt_email);
                txt_ReceiverName=itemView.findViewById(R.id.txt_ReceiverName);
                txt_Remark=itemView.findViewById(R.id.txt_Remark);
                txt_Status=itemView.findViewById(R.id.txt_Status);

                btn_print=itemView.findViewById(R.id.btn_print);
                btn_share=itemView.findViewById(R.id.btn_share);

                // The position is read at click time, so it follows moves and removals, and it can
                // be RecyclerView.NO_POSITION (-1) if the row has left the adapter.
                btn_print.setOnClickListener(v -> {
                    if (adapterClickListener != null)
                        adapterClickListener.onAdapterClick(getAdapterPosition(), true);
                });

                // The share button uses the same callback as print, told apart only by the false
                // flag.
                btn_share.setOnClickListener(v -> {
                    if (adapterClickListener != null)
                        adapterClickListener.onAdapterClick(getAdapterPosition(), false);
                });

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
