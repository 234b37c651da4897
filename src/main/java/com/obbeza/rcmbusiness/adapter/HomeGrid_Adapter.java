/*
 * Supplies the cells of the home dashboard category grid from the static categoryList of
 * HomeDashboard_Fragment. getView reuses a convertView when one is given, reading its looked-up
 * child views from a Holder stored as the view's tag, and otherwise inflates a new cell and
 * attaches a new Holder. It then sets the category name and icon and decides whether to show the
 * notification badge. The badge appears only on the category whose id is 4, and only when the
 * user-info preferences hold a positive notification count.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.fragments.HomeDashboard_Fragment;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.CircularImageView;
import com.obbeza.rcmbusiness.utills.NotificationBadge;

import java.util.Objects;

public class HomeGrid_Adapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;

    public HomeGrid_Adapter(Context context) {
        this.context = context;
        // The inflater is obtained once from the given context and reused for every newly inflated
        // cell.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return HomeDashboard_Fragment.categoryList.size();
    }

    @Override
    public Object getItem(int i) {
        return HomeDashboard_Fragment.categoryList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so an entry's id changes if the list order changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        try {
            // A null view means the grid has no cell to reuse; the tag set below is what the else
            // branch reads back, so a reused cell always carries its Holder.
            if (view == null) {
                view = inflater.inflate(R.layout.homecategorygrid_adapter,
                        viewGroup, false);
                holder = new Holder();
                holder.imageView_catImage = view.findViewById(R.id.imageView_catImage);
                holder.txt_catName = view.findViewById(R.id.txt_catName);
                holder.badge = view.findViewById(R.id.badge);

                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            // Every cell other than category 4 hides the badge explicitly, so a reused cell that
            // showed a badge for category 4 does not keep it.
            if (HomeDashboard_Fragment.categoryList.get(i).getCategoryId() == 4) {
                if (AppController.getSpUserInfo().getInt("User_Puc_NotificationCount", 0) > 0) {
                    holder.badge.setVisibility(View.VISIBLE);
                    NotificationBadge badge = holder.badge;
                    int count = AppController.getSpUserInfo().getInt("User_Puc_NotificationCount", 0);
                    Objects.requireNonNull(badge);
                    if (count == 0) {
                        badge.clear(true);
                    } else {
                        // The stored count is shown as its decimal text; for example, a count of 3
                        // displays "3".
                        badge.setText(String.valueOf(count), true);
                    }
                } else {
                    holder.badge.setVisibility(View.GONE);
                }
            } else {
                holder.badge.setVisibility(View.GONE);
            }
            holder.txt_catName.setText(HomeDashboard_Fragment.categoryList.get(i).getCategoryName());
            // Icon loading is left to AppUtils.loadNavigationImage, which gets the category's icon
            // value and the cell's circular image view.
            AppUtils.loadNavigationImage(context, HomeDashboard_Fragment.categoryList.get(i).getCategoryIcon(), holder.imageView_catImage);
        } catch (Exception e) {
            // A failure is only printed, and whatever view has been built so far is returned.
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Caches a cell's three child views so that getView does not look them up again when the cell
     * is reused.
     */
    public class Holder {
        public CircularImageView imageView_catImage;
        public AppCompatTextView txt_catName;
        public NotificationBadge badge;
    }
}
