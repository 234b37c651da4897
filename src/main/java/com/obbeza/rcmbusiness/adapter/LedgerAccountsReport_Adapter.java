/*
 * Shows the ledger report held in the static list AccountsLedgerReport_Activity.ledgerList as one
 * row per entry, followed by one footer row with the debit and credit totals. getItemCount reports
 * the list size plus one. getItemViewType marks the position equal to the list size as type 2 and
 * every other position as type 1, and onCreateViewHolder inflates the footer or row layout to
 * match. Every bind and count reads the shared static list directly, so the list must be filled
 * before the adapter is attached, and the adapter must be notified after the list changes.
 */
package com.obbeza.rcmbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerReport_Activity;
import com.obbeza.rcmbusiness.pojo.LedgerAccountReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.List;

public class LedgerAccountsReport_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public LedgerAccountsReport_Adapter(Context context) {
        this.context = context;
    }

  @Override
    public int getItemViewType(int position) {
        // Type 2 is the footer and type 1 a ledger row, and onCreateViewHolder checks the same two
        // values. With 3 entries, positions 0 to 2 give 1 and position 3 gives 2.
        return isFooter(position) ? 2 : 1;
  }

    // The extra last row is the totals footer
    private boolean isFooter(int position) {
        return position == AccountsLedgerReport_Activity.ledgerList.size();
    }

    @SuppressLint("NewApi")
    @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The totals are recomputed over the whole list on every footer bind. They are turned
            // into text by plain string concatenation, without the amount formatting used for the
            // rows.
            footerViewHolder.txt_debit.setText(""+sum(AccountsLedgerReport_Activity.ledgerList,"drAmount"));
            footerViewHolder.txt_credit.setText(""+sum(AccountsLedgerReport_Activity.ledgerList,"crAmount"));
        } else if (holder instanceof ListItemViewHolder) {
            ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
            try{
                // A null month name, or the literal text "null", shows as blank. The else branch
                // also clears any text left in a recycled holder.
                if(AccountsLedgerReport_Activity.ledgerList.get(position).getMonthName()!=null&&!AccountsLedgerReport_Activity.ledgerList.get(position).getMonthName().equalsIgnoreCase("null")){
                    listItemViewHolder.txt_1.setText(""+AccountsLedgerReport_Activity.ledgerList.get(position).getMonthName());
                }else {
                    listItemViewHolder.txt_1.setText("");
                }

                // Debit, credit and balance are all passed through AppUtils.getDisplayAmountFormat
                // before display.
                listItemViewHolder.txt_2.setText(""+ AppUtils.getDisplayAmountFormat(AccountsLedgerReport_Activity.ledgerList.get(position).getDrAmount()));
                listItemViewHolder.txt_3.setText(""+AppUtils.getDisplayAmountFormat(AccountsLedgerReport_Activity.ledgerList.get(position).getCrAmount()));
                listItemViewHolder.txt_4.setText(""+AppUtils.getDisplayAmountFormat(AccountsLedgerReport_Activity.ledgerList.get(position).getBalance()));
                if(AccountsLedgerReport_Activity.ledgerList.get(position).getType()!=null&&!AccountsLedgerReport_Activity.ledgerList.get(position).getType().equalsIgnoreCase("null")){
                    listItemViewHolder.txt_5.setText(""+AccountsLedgerReport_Activity.ledgerList.get(position).getType());
                }else {
                    listItemViewHolder.txt_5.setText("");
                }

            }catch (Exception e){
                // Any exception while binding a row is printed. Fields that were already set keep
                // their new text, and the rest keep whatever the recycled holder showed.
                e.printStackTrace();
            }
        }
  }

  @Override
    public int getItemCount() {
        // The extra one makes room for the footer. An empty list still shows a footer, with both
        // totals at 0.0.
        return AccountsLedgerReport_Activity.ledgerList.size()+ 1;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledgeraccountsreport_footer, parent, false);
            return new FooterViewHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledgeraccountsreport_adapter, parent, false);
            return new ListItemViewHolder(v);
    }
    return null;
  }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds a reference to the enclosing adapter instance, reachable by any code that is given
         * this holder.
         */
        public final LedgerAccountsReport_Adapter adapter = LedgerAccountsReport_Adapter.this;

        public AppCompatTextView txt_1,txt_2,txt_3,txt_4,txt_5;
        public ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                txt_1 =itemView.findViewById(R.id.txt_1);
                txt_2 =itemView.findViewById(R.id.txt_2);
                txt_3 =itemView.findViewById(R.id.txt_3);
                txt_4 =itemView.findViewById(R.id.txt_4);
                txt_5 =itemView.findViewById(R.id.txt_5);

                // Clicks anywhere on the row go to a ValidatingClickDispatcher built with this
                // holder and the code 12.
                itemView.setOnClickListener(new ValidatingClickDispatcher(this, 12));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView txt_debit,txt_credit;
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_debit = itemView.findViewById(R.id.txt_debit);
            txt_credit = itemView.findViewById(R.id.txt_credit);
        }
    }
    /**
     * Adds up either the debit or the credit amount of every entry. The type is matched
     * case-insensitively against "drAmount" or "crAmount", and any other type returns 0.0. For
     * example, debits of 100.0 and 250.5 give 350.5. If an exception occurs, it is printed and the
     * partial sum reached so far is returned. A null type throws inside the try, so it also
     * returns 0.0.
     */
    public double sum(List<LedgerAccountReportResult.Ledger> mAdvaceList, String type) {
        double sum=0.0;
        try{

            if (type.equalsIgnoreCase("drAmount"))
            {
                for (LedgerAccountReportResult.Ledger adv:mAdvaceList)
                    sum+= adv.getDrAmount();
            }
            else if (type.equalsIgnoreCase("crAmount"))
            {
                for (LedgerAccountReportResult.Ledger adv:mAdvaceList)
                    sum+= adv.getCrAmount();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return sum;
    }
}
