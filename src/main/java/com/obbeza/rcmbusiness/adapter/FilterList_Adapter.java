/*
 * Lists the names of FilterList items in an adapter view, reusing each row's text view through a
 * ViewHolder stored as the row's tag. When isFilter is true, the first filterChar.length()
 * characters of every name are colored blue; otherwise names are shown as plain text.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.FilterList;

import java.util.ArrayList;

public class FilterList_Adapter extends BaseAdapter {

    public ArrayList<FilterList> adapterFilterList=new ArrayList<>();
    public LayoutInflater inflater;
    public boolean isFilter=false;
    public String filterChar="";

    public FilterList_Adapter(Context context, ArrayList<FilterList> adapterFilterList,String filterChar,Boolean isFilter) {
        this.filterChar = filterChar;
        // The Boolean parameter is unboxed here, so passing null throws a NullPointerException.
        this.isFilter = isFilter;
         // The caller's list is kept by reference, so changes made to it outside show up here once
         // notifyDataSetChanged is called.
         this.adapterFilterList=adapterFilterList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return adapterFilterList.size();
    }

    @Override
    public Object getItem(int position) {
        return adapterFilterList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder holder = null;
            // A holder is built only for a freshly inflated row; recycled rows get theirs back
            // from the tag instead of looking the view up again.
            if (convertView == null) {
                convertView = this.inflater.inflate(
                        R.layout.dialog_filterlist_adapter, null);
                holder = new ViewHolder();

                holder.txt_name = (AppCompatTextView) convertView
                        .findViewById(R.id.txt_name);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (isFilter) {
                // Highlight the typed prefix
                SpannableString hintName = new SpannableString("" + adapterFilterList.get(position).getName());
                // The span colors positions 0 up to filterChar.length() without checking that they
                // match, so with the filter "ap" the name "Apple" gets "Ap" colored. If the filter
                // is longer than the name, setSpan throws, the catch logs it, and the row keeps
                // whatever text it had. A null name is shown as "null".
                hintName.setSpan(new ForegroundColorSpan(Color.BLUE), 0, filterChar.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.txt_name.setText(hintName);
            } else {
                holder.txt_name.setText("" + adapterFilterList.get(position).getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }


    /**
     * Holds the row's only bound view.
     */
    public class ViewHolder {
        public AppCompatTextView txt_name;
    }
}
