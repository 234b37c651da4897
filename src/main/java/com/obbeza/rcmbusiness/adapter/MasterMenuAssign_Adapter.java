/*
 * Shows one checkbox row per entry of the static list MasterMenuAssign_Activity.allMenusList.
 * onBindViewHolder takes the entry at the position and hands it to the holder's getData. getData
 * sets the label and checked state, stores the entry as the checkbox tag, and attaches a
 * MeetingReportClickListener built with the holder and the code 14. The count and every bind read
 * the shared static list, so it must be filled before binding.
 */
package com.obbeza.rcmbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.activity.master.MasterMenuAssign_Activity;
import com.obbeza.rcmbusiness.activity.reports.MeetingReportClickListener;
import com.obbeza.rcmbusiness.databinding.MastermenuassignAdapterBinding;
import com.obbeza.rcmbusiness.pojo.MasterMenuResult;

public class MasterMenuAssign_Adapter extends RecyclerView.Adapter {

    public MasterMenuAssign_Adapter(Context context) {

    }

    @Override
    public int getItemCount() {
        return MasterMenuAssign_Activity.allMenusList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // If the position is outside the list, or binding fails, the exception is printed and
            // the holder keeps its previous content.
            MasterMenuResult.AllAssignMenusList model = MasterMenuAssign_Activity.allMenusList.get(position);
            myViewHolder.getData(model);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MastermenuassignAdapterBinding listItemBinding;
        listItemBinding = MastermenuassignAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(listItemBinding);

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final MasterMenuAssign_Adapter adapter = MasterMenuAssign_Adapter.this;
        public MastermenuassignAdapterBinding binding;


        public MyViewHolder(@NonNull MastermenuassignAdapterBinding listItemBinding) {
            super(listItemBinding.getRoot());
            this.binding = listItemBinding;
        }

        @SuppressLint("NewApi")
        public void getData(MasterMenuResult.AllAssignMenusList item) {
            try {


                binding.txt1.setText(item.getName());
                binding.cbMenu.setChecked(item.getIsCheck());
                // Storing the entry itself as the tag lets code that handles the click read this
                // row's model straight from the checkbox.
                binding.cbMenu.setTag(item);

                // The listener is set again on every bind. This replaces the one left from the row
                // a recycled holder showed before.
                binding.cbMenu.setOnClickListener(new MeetingReportClickListener(this, 14));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
