/*
 * Lists meetings from the static MeetingReport_Activity.cashBookSummaryList, showing the id, date,
 * time, topic, and the YouTube and Zoom links as text. On each bind, the two link views get click
 * listeners that open their link through an ACTION_VIEW intent started from the stored context.
 * The count and every bind read the shared static list directly, so it must be filled before the
 * adapter is attached.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.MeetingReport_Activity;
import com.obbeza.rcmbusiness.pojo.MeetingModel;

public class MeetingReport_Adapter extends RecyclerView.Adapter {
    public Context context;

    public MeetingReport_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return MeetingReport_Activity.cashBookSummaryList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            MeetingModel.MeetingList model = MeetingReport_Activity.cashBookSummaryList.get(position);

            myViewHolder.txt_1.setText(""+model.getMeetid());
            myViewHolder.txt_2.setText(""+model.getMeetdate());
            myViewHolder.txt_3.setText(""+model.getMeettime());
            myViewHolder.txt_4.setText(""+model.getTopic());
            // Links are shown exactly as received. A null link shows the text "null", but its
            // click does nothing because of the null check below.
            myViewHolder.txt_5.setText(""+model.getYoutubelink());
            myViewHolder.txt_6.setText(""+model.getZoomlink());

            // Fresh listeners are set on every bind, and each one captures this row's model. That
            // way, a recycled holder opens the links of the row it now shows, not the previous
            // one.
            myViewHolder.txt_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String url=model.getYoutubelink();
                    // Only a null link is skipped. An empty or any other string is still parsed
                    // and passed to the intent.
                    if (url == null) return;
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // This call runs later, when the user clicks, so it is outside the bind
                    // method's try block.
                    context.startActivity(i);

                }
            });
            myViewHolder.txt_6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String url=model.getZoomlink();
                    if (url == null) return;
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(i);

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.meeting_adapter, parent, false);
        return new MyViewHolder(v);
    }


   public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txt_1,txt_2,txt_3,txt_4,txt_5,txt_6;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                // The field names are numbered, while the view ids name what each field shows:
                // meeting id, date, time, topic, and the YouTube and Zoom links.
                txt_1=itemView.findViewById(R.id.txt_meetid);
                txt_2=itemView.findViewById(R.id.txt_date);
                txt_3=itemView.findViewById(R.id.txt_time);
                txt_4=itemView.findViewById(R.id.txt_topic);
                txt_5=itemView.findViewById(R.id.txt_youtube);
                txt_6=itemView.findViewById(R.id.txt_zoom);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
