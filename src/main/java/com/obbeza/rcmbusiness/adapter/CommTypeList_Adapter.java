/*
 * Backs a list of strings for an AdapterView, one text row per entry, reusing row views through a
 * ViewHolder kept in each view's tag. When isFilter is true, the first filterChar.length()
 * characters of every entry are drawn blue; this code does not check whether those characters
 * match anything.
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

import java.util.ArrayList;

public class CommTypeList_Adapter extends BaseAdapter{

    public LayoutInflater inflater;
    /**
     * Held by reference, so the count and row texts follow later changes to this list once the
     * view refreshes.
     */
    public ArrayList<String> adapterFilterList;
    public boolean isFilter;
    public String filterChar;

    public CommTypeList_Adapter(Context context, ArrayList<String> adapterFilterList, String filterChar, Boolean isFilter) {
        this.filterChar=filterChar;
        // A null isFilter throws NullPointerException here, when it is unboxed into the boolean
        // field.
        this.isFilter=isFilter;
        this.adapterFilterList=adapterFilterList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return adapterFilterList.size();
    }

    @Override
    public Object getItem(int i) {
        return adapterFilterList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    public class ViewHolder {
        public AppCompatTextView txt_name;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        try {
            // A new row is inflated and txt_name looked up once; a recycled view returns its
            // cached holder from the tag.
            if (view == null) {
                view = inflater.inflate(R.layout.dialog_filterlist_adapter, null);
                holder = new ViewHolder();
                holder.txt_name = view.findViewById(R.id.txt_name);
                view.setTag(holder);
            } else
                holder = (ViewHolder) view.getTag();


            if (isFilter) {
                // Highlight the typed prefix
                SpannableString Str1 =new SpannableString("" + adapterFilterList.get(i));
                // If filterChar is longer than the entry (for example "abc" against "ab"), setSpan
                // throws. The catch then skips setText, so a recycled row keeps its previous text.
                Str1.setSpan(new ForegroundColorSpan(Color.BLUE), 0 ,filterChar.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.txt_name.setText(Str1);
            }
            else {
                holder.txt_name.setText("" + adapterFilterList.get(i));
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }
}
