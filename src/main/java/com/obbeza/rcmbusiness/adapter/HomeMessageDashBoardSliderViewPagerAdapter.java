/*
 * Shows the home dashboard's banner images in a ViewPager and opens a full-screen zoom view when
 * one is tapped. The outer adapter and the nested ImageZoomAdapter both read the static
 * bannerImagesList of HomeDashboard_Fragment and load each entry's image with
 * AppUtils.loadBase64Image, so both pagers show the same pages in the same order. A tap creates an
 * ImageZoomDialog carrying the tapped position in its arguments and shows it through the hosting
 * activity's fragment manager. The dialog builds its own pager over ImageZoomAdapter, jumps to
 * that position, offers previous, next and close buttons, and stretches to fill the window when it
 * starts.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.fragments.HomeDashboard_Fragment;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.TouchImageView;

public class HomeMessageDashBoardSliderViewPagerAdapter extends PagerAdapter {

    /**
     * The transaction used to show the latest dialog; each tap begins a new one.
     */
    public FragmentTransaction ft;
    /**
     * Each tap replaces it with the newest dialog.
     */
    public static ImageZoomDialog frag;
    public Context context;

    public HomeMessageDashBoardSliderViewPagerAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        // The page count follows the fragment's static list, so the list must be filled before the
        // pager is set up, and the pager must be notified after the list changes.
        return HomeDashboard_Fragment.bannerImagesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.homeimagesliderviewpager_adapter, container, false);
        AppCompatImageView img_view = view.findViewById(R.id.img_view);
        try {
            // The banner's image value is handed to AppUtils.loadBase64Image, which places the
            // result in img_view.
            AppUtils.loadBase64Image(HomeDashboard_Fragment.bannerImagesList.get(position).getImage(), img_view);
            container.addView(view);
            // Opens the zoomable full-screen image dialog
            view.setOnClickListener(v -> {
                // The lambda captures this page's final position, so each page opens the dialog at
                // its own banner; for example, tapping the third banner passes 2.
                frag = new ImageZoomDialog();
                Bundle args = new Bundle();
                args.putInt("position", position);
                frag.setArguments(args);
                // The context given to the constructor has to be a FragmentActivity, because the
                // dialog is shown through that activity's support fragment manager.
                ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                // show adds the dialog under the tag "edit" and commits the transaction.
                frag.show(ft, "edit");
            });
        } catch (Exception e) {
            // If the image fails to load, the page is not attached and an error dialog is shown,
            // though the view is still returned as the page key.
            e.printStackTrace();
            AppUtils.showExceptionDialog(context);

        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout) object);
    }

    /**
     * Full-screen dialog hosting a second pager over the same banner list, plus navigation and
     * close controls.
     */
    public static class ImageZoomDialog extends DialogFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The style is set in onCreate because DialogFragment applies it when it builds its
            // dialog, which happens after onCreate.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.ImageZoomDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.imagezoomviewpager, container, false);
            ViewPager viewPager = v.findViewById(R.id.viewPager);
            // The pager opens at the page of the banner that was tapped.
            ImageZoomAdapter imageZoomAdapter = new ImageZoomAdapter(getContext());
            viewPager.setAdapter(imageZoomAdapter);
            if (getArguments() != null) {
                // The jump skips the smooth scroll animation; without arguments the pager stays on
                // its first page.
                viewPager.setCurrentItem(getArguments().getInt("position", 0), false);
            }
            ImageButton left_nav = v.findViewById(R.id.left_nav);
            ImageButton right_nav = v.findViewById(R.id.right_nav);
            // ViewPager clamps the requested index to its page range, so previous on the first
            // page or next on the last leaves the page unchanged.
            left_nav.setOnClickListener(view -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
            right_nav.setOnClickListener(view -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));
            final AppCompatImageView Close = v.findViewById(R.id.btnClose);

            Close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Dismisses this dialog instance.
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            return v;
        }

        @Override
        public void onStart() {
            super.onStart();
            //noinspection ConstantConditions
            Dialog dialog = getDialog();
            // getDialog returns null when the fragment is not shown as a dialog, so the window is
            // resized only when a dialog exists.
            if (dialog != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Setting both dimensions to MATCH_PARENT in onStart, once the dialog window
                // exists, makes the dialog fill the screen instead of wrapping its content.
                dialog.getWindow().setLayout(width, height);
            }
        }
    }

    /**
     * Page adapter for the zoom dialog; each page loads the banner's image into a TouchImageView,
     * using the same list and order as the outer pager.
     */
    public static class ImageZoomAdapter extends PagerAdapter {

        public Context context;

        public ImageZoomAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Same source list as the outer adapter, so the tapped position indexes the same
            // banner here.
            return HomeDashboard_Fragment.bannerImagesList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.imagezoomviewpagerlayout, container, false);
            TouchImageView img_zoom_view = view.findViewById(R.id.imgDisplay);
            try {
                AppUtils.loadBase64Image(HomeDashboard_Fragment.bannerImagesList.get(position).getImage(), img_zoom_view);
                container.addView(view);
            } catch (Exception e) {
                // As in the outer adapter, a failure leaves the page unattached and shows an error
                // dialog.
                e.printStackTrace();
                AppUtils.showExceptionDialog(context);
            }
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((LinearLayout) object);
        }
    }
}
