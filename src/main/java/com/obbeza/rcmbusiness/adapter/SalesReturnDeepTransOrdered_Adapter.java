/*
 * Lists the items of a bill being returned, reading and changing
 * SaleBillReturnTransDeep_Activity.orderItemList, a static list shared with the activity. Each row
 * shows the ordered, earlier returned and now returned quantities, the BV and the rate. It also
 * shows row totals equal to the return quantity times BV and the return quantity times rate.
 * getTotalBv and getTotalAmount add up the same products over the whole list and return them as
 * unformatted strings. A delete area on each row removes that item from the shared list and
 * redraws. That area is hidden when the first entry of salesMastersList has a positive discount,
 * and this is checked once, when the holder is created.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTransDeep_Activity;
import com.obbeza.rcmbusiness.pojo.SalesReturnOrderedItem;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class SalesReturnDeepTransOrdered_Adapter extends RecyclerView.Adapter
{
	public Context context;
	public SalesReturnDeepTransOrdered_Adapter(Context context){
		this.context=context;
	}

	// Sum of return quantity times BV over all ordered items.
	public String getTotalBv(){
		// For example, items (return qty 2, BV 1.5) and (return qty 1, BV 3.0) give 3.0 + 3.0,
		// returned as "6.0". This is Double.toString output, not the AppUtils format used in the
		// rows.
		double total=0.0;
		// The catch sits outside the loop, so an exception on one item stops the sum and returns
		// the partial total gathered so far.
		try {
			for (SalesReturnOrderedItem item : SaleBillReturnTransDeep_Activity.orderItemList) {
				total += item.getRetQty() * item.getBV();
			}
		}catch (Exception e){e.printStackTrace();}
		return ""+total;
	}

	// Sum of return quantity times item rate over all ordered items.
	public String getTotalAmount(){
		// Same as getTotalBv, but uses the item rate: return qty 2 at rate 50.0 adds 100.0.
		double total=0.0;
		try {
			for (SalesReturnOrderedItem item : SaleBillReturnTransDeep_Activity.orderItemList) {
				total += item.getRetQty() * item.getItemRate();
			}
		}catch (Exception e){e.printStackTrace();}
		return ""+total;
	}

	@Override
	public int getItemCount(){
		// The count reads the shared static list, so items removed by the delete handler disappear
		// from the count at once.
		return SaleBillReturnTransDeep_Activity.orderItemList.size();
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
	
		MyViewHolder myViewHolder = (MyViewHolder) holder;
		try {
	    	// Looks up the theme's selectableItemBackground drawable on every bind and uses it as
	    	// the card's foreground for touch feedback. recycle() comes after getDrawable because
	    	// a recycled TypedArray can no longer be read.
	    	TypedArray styledAttributes = context.obtainStyledAttributes(new int[] { R.attr.selectableItemBackground });
	    	Drawable backgroundDrawable = styledAttributes.getDrawable(0);
	    	styledAttributes.recycle();
	    	myViewHolder.cardView_Reports.setForeground(backgroundDrawable);
	    	myViewHolder.cardView_Reports.setClickable(true);


	    	SalesReturnOrderedItem orderedItem=SaleBillReturnTransDeep_Activity.orderItemList.get(position);
			myViewHolder.txt_productName.setText(orderedItem.getItemName()+"");

			myViewHolder.txt_itemQty.setText(orderedItem.getQty()+"");
			myViewHolder.txt_previousReturn.setText(orderedItem.getPrevRetQty()+"");
			myViewHolder.txt_returnQty.setText(orderedItem.getRetQty()+"");

			myViewHolder.txt_articleId.setText(orderedItem.getArticleId()+"");

			myViewHolder.txt_itemBv.setText(""+ AppUtils.getDisplayAmountFormat(orderedItem.getBV()));
			myViewHolder.txt_itemRate.setText(""+AppUtils.getDisplayAmountFormat(orderedItem.getItemRate()));

			double totalBv;
			// If reading the fields throws, the BV total falls back to 0.0, so the rest of the row
			// still binds.
			try {
				totalBv = orderedItem.getRetQty()*orderedItem.getBV();
			}catch (Exception e){e.printStackTrace();
			totalBv = 0.0;}
			myViewHolder.txt_totalBv.setText(""+ AppUtils.getDisplayAmountFormat(totalBv));
			double totalAmt = 0.0;
			// totalAmt already starts at 0.0, so a failure here also shows zero instead of leaving
			// the row half-filled.
			try {
				totalAmt = orderedItem.getRetQty() * orderedItem.getItemRate();
			}catch (Exception e){e.printStackTrace();}
			myViewHolder.txt_totalAmt.setText("" + AppUtils.getDisplayAmountFormat(totalAmt));

		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.salesreturndeeptransordered_adapter, parent, false));
	}
	public class MyViewHolder extends RecyclerView.ViewHolder {
		public final SalesReturnDeepTransOrdered_Adapter adapter = SalesReturnDeepTransOrdered_Adapter.this;
		public androidx.cardview.widget.CardView cardView_Reports;
		public androidx.appcompat.widget.AppCompatTextView txt_productName,txt_itemQty,txt_previousReturn;
		public androidx.appcompat.widget.AppCompatTextView txt_returnQty,txt_articleId,txt_itemBv,txt_itemRate,txt_totalBv,txt_totalAmt;

		public LinearLayout layout_delete;

		public MyViewHolder(View itemView) {
			super(itemView);
			try {

				cardView_Reports=(androidx.cardview.widget.CardView) itemView.findViewById(R.id.cardView_Reports);

				layout_delete=(LinearLayout)itemView.findViewById(R.id.layout_delete);

				txt_productName=(androidx.appcompat.widget.AppCompatTextView)itemView.findViewById(R.id.txt_productName);
				txt_itemQty=(androidx.appcompat.widget.AppCompatTextView)itemView.findViewById(R.id.txt_itemQty);
				txt_previousReturn=(androidx.appcompat.widget.AppCompatTextView)itemView.findViewById(R.id.txt_previousReturn);
				txt_returnQty=(androidx.appcompat.widget.AppCompatTextView)itemView.findViewById(R.id.txt_returnQty);
				txt_articleId=(androidx.appcompat.widget.AppCompatTextView)itemView.findViewById(R.id.txt_articleId);
				txt_itemBv=(androidx.appcompat.widget.AppCompatTextView)itemView.findViewById(R.id.txt_itemBv);
				txt_itemRate=(androidx.appcompat.widget.AppCompatTextView)itemView.findViewById(R.id.txt_itemRate);
				txt_totalBv=(androidx.appcompat.widget.AppCompatTextView)itemView.findViewById(R.id.txt_totalBv);
				txt_totalAmt=(androidx.appcompat.widget.AppCompatTextView)itemView.findViewById(R.id.txt_totalAmt);


				// This runs in the constructor, not in bind, so a later change to the master
				// discount does not affect holders that already exist. Once hidden, a holder's
				// delete area is never made visible again.
				if (SaleBillReturnTransDeep_Activity.salesMastersList != null && SaleBillReturnTransDeep_Activity.salesMastersList.size() > 0) {
					if (SaleBillReturnTransDeep_Activity.salesMastersList.get(0).getDiscount() > 0 && SaleBillReturnTransDeep_Activity.salesMastersList.get(0).getDiscount() > 0) {
						layout_delete.setVisibility(View.GONE);
					}
				}

				layout_delete.setOnClickListener(v -> {
					// getAdapterPosition can return -1 while a holder is unbound or being removed.
					// The range check ignores such clicks and any stale index.
					int index = getAdapterPosition();
					if (index >= 0 && index < SaleBillReturnTransDeep_Activity.orderItemList.size()) {
						SaleBillReturnTransDeep_Activity.orderItemList.remove(index);
						// The whole list is redrawn, but totals from getTotalBv or getTotalAmount
						// reflect the removal only when they are called again.
						notifyDataSetChanged();
					}
				});

			}catch (Exception e){e.printStackTrace();}

		}

	}
}
