/*
 * Renders the static ledgerList of AccountsLedgerReportNew_Activity as month rows, followed by one
 * footer row with debit and credit totals. getItemCount reports one more than the list size, and
 * getItemViewType marks that extra last position as type 2 and all the others as type 1.
 * onCreateViewHolder inflates the footer or the row layout by that type, and onBindViewHolder then
 * chooses its path by holder class. Totals are recomputed from the whole list on every footer
 * bind, so they follow the list whenever the adapter is notified.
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
import com.obbeza.rcmbusiness.activity.master.ActivityClickListener;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerReportNew_Activity;
import com.obbeza.rcmbusiness.pojo.NewLedgerAccountReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

public class NewLedgerAccountsReport_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public NewLedgerAccountsReport_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The extra last row is the totals footer
        boolean isFooterPositon=position==AccountsLedgerReportNew_Activity.ledgerList.size();
        // With 3 ledgers, positions 0 to 2 return 1 and position 3 returns 2; with an empty list,
        // position 0 is the footer.
        return isFooterPositon?2:1;

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof FooterViewHolder){
            FooterViewHolder footerViewHolder=(FooterViewHolder) holder;
            // Summed in full on each bind; for example, debits of 1200.5 and 300 give 1500.5.
            // Because debit is declared outside the try, a getter that throws part way leaves the
            // footer showing the sum of the entries read so far.
            double debit = 0;
            try {
                for (NewLedgerAccountReportResult.Ledger ledger : AccountsLedgerReportNew_Activity.ledgerList){
                    debit = debit + ledger.getDrAmount();
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
            footerViewHolder.txt_debit.setText(new StringBuilder("").append(AppUtils.getDisplayAmountFormat(debit)).toString());
            // Credits are summed in a separate pass, with the same partial-sum result on failure.
            double credit = 0;
            try {
                for (NewLedgerAccountReportResult.Ledger ledger : AccountsLedgerReportNew_Activity.ledgerList){
                    credit = credit + ledger.getCrAmount();
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
            footerViewHolder.txt_credit.setText(new StringBuilder("").append(AppUtils.getDisplayAmountFormat(credit)).toString());
        }else if(holder instanceof ListItemViewHolder) {
            ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
            try {
                // Each getter re-reads the list by position; string concatenation turns a null
                // month name into the text null.
                listItemViewHolder.txt_1.setText("" + AccountsLedgerReportNew_Activity.ledgerList.get(position).getMonthName());
                listItemViewHolder.txt_2.setText((AppUtils.getDisplayAmountFormat(AccountsLedgerReportNew_Activity.ledgerList.get(position).getDrAmount())));
                listItemViewHolder.txt_3.setText(AppUtils.getDisplayAmountFormat(AccountsLedgerReportNew_Activity.ledgerList.get(position).getCrAmount()));
                listItemViewHolder.txt_4.setText(AppUtils.getDisplayAmountFormat(AccountsLedgerReportNew_Activity.ledgerList.get(position).getBalance()));

                // The same concatenation applies to the type column, so a null type also shows as
                // null.
                listItemViewHolder.txt_5.setText("" + AccountsLedgerReportNew_Activity.ledgerList.get(position).getType());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row, so the footer appears with zero totals even when ledgerList is
        // empty.
        return AccountsLedgerReportNew_Activity.ledgerList.size()+1;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These types match getItemViewType: 2 is the footer layout and 1 is the month row layout;
        // getItemViewType produces no other type.
        if (viewType == 2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledgeraccountsreportnew_footer, parent, false);
            return new FooterViewHolder(view);
        }else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledgeraccountsreportnew_adapter, parent, false);
            return new ListItemViewHolder(view);
        }

        return null;
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder{
        /**
         * Exposes the enclosing adapter to any code that receives this holder.
         */
        public final NewLedgerAccountsReport_Adapter adapter = NewLedgerAccountsReport_Adapter.this;
        public AppCompatTextView  txt_1, txt_2,txt_3, txt_4, txt_5;
        /**
         * Views are found once per holder, and the click listener is attached here rather than in
         * binding, so it stays with the holder and not with a fixed position.
         */
        public ListItemViewHolder(View view) {

            super(view);

            try {
                txt_1=itemView.findViewById(R.id.txt_1);
                txt_2=itemView.findViewById(R.id.txt_2);
                txt_3=itemView.findViewById(R.id.txt_3);
                txt_4=itemView.findViewById(R.id.txt_4);
                txt_5=itemView.findViewById(R.id.txt_5);
                // Row taps go to ActivityClickListener, which receives this holder and the
                // value 7.
                itemView.setOnClickListener(new ActivityClickListener(this,7));
            }catch (Exception exception){
                exception.printStackTrace();
            }
        }



    }
    /**
     * Footer holder with only the two total fields; no click handling is attached.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView txt_debit, txt_credit;
        public FooterViewHolder(View view) {
            super(view);
            txt_debit = itemView.findViewById(R.id.txt_debit);
            txt_credit = itemView.findViewById(R.id.txt_credit);
        }

    }
}
