/*
 * Presents the items of a service bill as a single-choice radio list. The adapter keeps the chosen
 * row in lastSelectedPosition. Clicking a radio button stores that row, rebinds every row through
 * notifyDataSetChanged so only the chosen one stays checked, and then reports the position to the
 * AdapterClickListener.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.ServiceComplaintResult;

import java.util.ArrayList;

public class ServiceComplaint_Adapter extends RecyclerView.Adapter
{
    public ArrayList<ServiceComplaintResult.ServiceBillDetailList> serviceBillDetailList;
    public AdapterClickListener clickListener;
    /**
     * A value of -1 means no row is chosen, so every radio button starts unchecked.
     */
    public int lastSelectedPosition = -1;

    public ServiceComplaint_Adapter(Context context, ArrayList<ServiceComplaintResult.ServiceBillDetailList> serviceBillDetailList, AdapterClickListener listener)
    {
        this.clickListener = listener;
        this.serviceBillDetailList = serviceBillDetailList;
    }

    @Override
    public int getItemCount() {
        return serviceBillDetailList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            ServiceComplaintResult.ServiceBillDetailList billingDetail = serviceBillDetailList.get(position);
            myViewHolder.rb_item.setText("("+billingDetail.getItemCode()+") "+billingDetail.getItemName());
            // This is set on every bind, checked or not, because reused holders would otherwise
            // keep another row's checked state.
            myViewHolder.rb_item.setChecked(lastSelectedPosition == position);
        }catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.servicecomplaint_adapter, viewGroup, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public RadioButton rb_item;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            rb_item=itemView.findViewById(R.id.rb_item);
            rb_item.setOnClickListener(v -> {
                // For example, with row 2 chosen, tapping row 0 sets this to 0, and the full
                // rebind unchecks row 2.
                lastSelectedPosition = getAdapterPosition();
                notifyDataSetChanged();
                // The listener is called only when one was given, and only after the rebind has
                // been requested.
                if (clickListener != null)
                    clickListener.onAdapterClick(lastSelectedPosition);
            });
        }
    }
}
