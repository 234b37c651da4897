/*
 * Shows the rows of a sales-register tax report in a RecyclerView, reading bills from the static
 * billList held by SalesRegTaxReport_Activity rather than from a list the adapter owns.
 * onCreateViewHolder inflates the row layout. The holder looks up five text views and hands row
 * clicks to a ReportClickDispatcher. onBindViewHolder fills those views from the bill at the row's
 * position, so the activity's list must be set before the RecyclerView counts or binds rows.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.ReportClickDispatcher;
import com.obbeza.rcmbusiness.activity.reports.SalesRegTaxReport_Activity;
import com.obbeza.rcmbusiness.pojo.SalesRegTaxReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class SalesRegTaxReport_Adapter extends RecyclerView.Adapter
{


	public Context context;

	public SalesRegTaxReport_Adapter(Context context)
	{
		this.context=context;
	}

	@Override
	public int getItemCount()
	{
		// The count comes from the shared static list, so that list must be non-null whenever the
		// RecyclerView asks for it.
		return SalesRegTaxReport_Activity.billList.size();
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		MyViewHolder myViewHolder = (MyViewHolder) holder;
		// An exception here is only printed, and the recycled row keeps whatever text it showed
		// last.
		try {
			SalesRegTaxReportResult.Bill bobj=SalesRegTaxReport_Activity.billList.get(position);
			// Concatenating with "" turns a null field into the text "null". Only the bill value
			// goes through AppUtils formatting.
			myViewHolder.txt_1.setText(""+bobj.getBillNo());
			myViewHolder.txt_2.setText(""+bobj.getBillDate());
			myViewHolder.txt_3.setText(""+bobj.getPName());
			myViewHolder.txt_4.setText(""+bobj.getTaxType());
			myViewHolder.txt_5.setText(""+AppUtils.getDisplayAmountFormat(bobj.getBillValue()));

		}catch (Exception e){e.printStackTrace();}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.salesregtaxreport_adapter, parent, false));
	}
	public class MyViewHolder extends RecyclerView.ViewHolder
	{
		public final SalesRegTaxReport_Adapter adapter = SalesRegTaxReport_Adapter.this;
		public AppCompatTextView txt_1,txt_2,txt_3,txt_4,txt_5;

		public MyViewHolder(View itemView) {
			super(itemView);
			try {

				txt_1=(AppCompatTextView)itemView.findViewById(R.id.txt_1);
				txt_2=(AppCompatTextView)itemView.findViewById(R.id.txt_2);
				txt_3=(AppCompatTextView)itemView.findViewById(R.id.txt_3);
				txt_4=(AppCompatTextView)itemView.findViewById(R.id.txt_4);
				txt_5=(AppCompatTextView)itemView.findViewById(R.id.txt_5);

				// The dispatcher gets this holder and the code 10, and it handles clicks on the
				// whole row.
				itemView.setOnClickListener(new ReportClickDispatcher(this, 10));


			}catch (Exception e){e.printStackTrace();}

		}

	}
}
