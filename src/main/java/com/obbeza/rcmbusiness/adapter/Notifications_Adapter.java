/*
 * Shows a list of notifications in a RecyclerView and lets the user expand a row, mark it read,
 * delete it or enlarge its picture. Each row shows a title, an HTML message, a relative time, an
 * optional image loaded by Picasso, and a background chosen by read state. Tapping an unread row
 * sends an encrypted mark-as-read request through WebService, then toggles expansion; selectedItem
 * tracks the one expanded row so that rebinding restores it. Tapping the image opens
 * ImageZoomDialog, a full-screen DialogFragment whose one-page ViewPager is filled by
 * ImageZoomAdapter; the static frag field links the dialog to its close button.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.ReportListCallbacks;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.NotificationsResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.LoadButtonClickListener;
import com.obbeza.rcmbusiness.utills.ExpandableLayout;
import com.obbeza.rcmbusiness.utills.TouchImageView;
import com.obbeza.rcmbusiness.webservice.WebService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class Notifications_Adapter extends RecyclerView.Adapter {

    public Context context;
    public AdapterClickListener adapterClickListener;
    public RecyclerView recyclerView;
    public ArrayList<NotificationsResult.Notifications> notificationsList;
    /**
     * Adapter position of the expanded row, or -1 when no row is expanded; bind compares each row
     * against it, and showHideExpandLayout is the only place that changes it.
     */
    public int selectedItem = -1;
    public FragmentTransaction ft;
    /**
     * Static so that the zoom dialog's close button can reach it. It only ever holds the dialog
     * shown most recently, because each image tap, and each restore of the dialog, replaces it.
     */
    public static ImageZoomDialog frag;


    /**
     * The list is kept as given, not copied, so getItemCount and every click read the caller's
     * current contents.
     */
    public Notifications_Adapter(ArrayList<NotificationsResult.Notifications> orderList, RecyclerView mRecyclerView, Context context, AdapterClickListener adapterClickListener) {
        super();
        this.context = context;
        this.adapterClickListener = adapterClickListener;
        this.recyclerView = mRecyclerView;
        this.notificationsList = orderList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount() {
        return notificationsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder; bind reads the
        // holder's own position rather than the position argument.
        final MyViewHolder mHolder = (MyViewHolder) holder;
        try {
            mHolder.bind();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notifications_adapter, parent, false));
    }

    //============================ MyViewHolder ==================================

    public class MyViewHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {
        public final Notifications_Adapter adapter = Notifications_Adapter.this;

        public AppCompatTextView txt_title, txt_message, txt_time;
        public AppCompatImageView imageView_notify, imageView_delete;
        public ExpandableLayout expandableLayout;
        public LinearLayout expand_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            expandableLayout = itemView.findViewById(R.id.expandable_layout);
            // The overshoot interpolator makes the row spring slightly past its full height when
            // it opens; the listener drives the scroll in onExpansionUpdate.
            expandableLayout.setInterpolator(new OvershootInterpolator());
            expandableLayout.setOnExpansionUpdateListener(this);
            expand_layout = itemView.findViewById(R.id.expand_layout);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_message = itemView.findViewById(R.id.txt_message);
            txt_time = itemView.findViewById(R.id.txt_time);
            imageView_notify = itemView.findViewById(R.id.imageView_notify);
            imageView_delete = itemView.findViewById(R.id.imageView_delete);

            imageView_notify.setOnClickListener(v -> {
                try {
                    // Uses the same test as bind, treating null, empty and the literal text "null"
                    // as no image, so the dialog opens only for rows whose picture is visible.
                    if ((notificationsList.get(getPosition()).getImage() != null) && !notificationsList.get(
                            getPosition()).getImage().isEmpty() && !notificationsList.get(getPosition()).getImage().equalsIgnoreCase("null")) {
                        AppUtils.hideKeyboardOnClick(context, v);
                        // Requires the adapter's context to be a FragmentActivity; any other
                        // context throws here and the exception is only printed.
                        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                        ft = fm.beginTransaction();
                        // Each tap replaces the static dialog reference, so the close button acts
                        // on the newest dialog.
                        frag = new ImageZoomDialog(notificationsList.get(getPosition()).getImage());
                        frag.show(ft, "dialog");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            //============================================================onClickListener========================================================

            imageView_delete.setOnClickListener(new LoadButtonClickListener(this, 6));

            expand_layout.setOnClickListener(v -> {
                try {
                    if (notificationsList != null && notificationsList.size() > 0) {
                        // Only unread rows send the request; read rows just toggle.
                        if (!notificationsList.get(getPosition()).getIsReaded()) {
                            try {
                                Call<CommonResponseResult> responseCall = WebService.getWebServiceMethod().executeToDoUnreadToReadNotification(
                                        createUnreadToReadNotificationRequest());

                                // The request runs asynchronously and its result goes to
                                // ReportListCallbacks with this holder and code 14; the expansion
                                // toggle below does not wait for it.
                                WebService.executeAPI(context, responseCall, new ReportListCallbacks(this, 14));
                            } catch (Exception e) {
                                // Clears any progress dialog if building or starting the call
                                // throws.
                                AppUtils.dismissProgressDialog();
                                e.printStackTrace();
                            }
                        }
                    }
                    // Runs for read and unread rows alike, after the request has been started.
                    showHideExpandLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }

        /**
         * Returns the adapter owning this holder, for click listeners defined outside it.
         */
        public Notifications_Adapter getNotificationsAdapter() {
            return Notifications_Adapter.this;
        }

        public void bind() {
            try {
                // A row is bound expanded only when its position equals selectedItem, so a
                // recycled holder never keeps another row's expansion.
                boolean isExpanded = (getPosition() == selectedItem);
                NotificationsResult.Notifications notifications = notificationsList.get(getPosition());

                // Concatenating with an empty string shows a null title or time as the text "null"
                // instead of throwing.
                txt_title.setText("" + notifications.getTitle());
                // The message is parsed as HTML, so tags in it are rendered rather than shown.
                txt_message.setText(Html.fromHtml(notifications.getMessage()));
                txt_time.setText("" + notifications.getTimeAgo());

                if (notifications.getImage() != null && !notifications.getImage().isEmpty() && !notifications.getImage().equalsIgnoreCase("null")) {
                    imageView_notify.setVisibility(View.VISIBLE);
                    // Picasso loads the image asynchronously; a null callback means load failures
                    // are not reported here.
                    Picasso.get().load(notifications.getImage()).into(imageView_notify, null);
                } else {
                    imageView_notify.setVisibility(View.GONE);
                }
                // Both branches set a background because holders are recycled and would otherwise
                // keep the previous row's drawable.
                if (notifications.getIsReaded()) {
                    expand_layout.setBackground(context.getResources().getDrawable(R.drawable.notification_read_item_background));
                } else {
                    expand_layout.setBackground(context.getResources().getDrawable(R.drawable.notification_unread_item_background));
                }

                expand_layout.setSelected(isExpanded);
                // Passing false applies the state without animation, so scrolling does not replay
                // the expand animation.
                expandableLayout.setExpanded(isExpanded, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds the body for the mark-as-read call from the stored user code, defaulting to an
         * empty string, and this row's notification id.
         */
        public final HashMap<String, String> createUnreadToReadNotificationRequest() {
            JSONObject mJsonObject = new JSONObject();
            try {
                mJsonObject.put("Puc_code", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
                mJsonObject.put("id", notificationsList.get(getPosition()).getId());
            } catch (Exception e) {
                AppUtils.dismissProgressDialog();
                e.printStackTrace();
            }
            // The JSON is encrypted by AppUtils; if a put fails, whatever was already added is
            // still encrypted and returned.
            return AppUtils.getEncryptRequest(mJsonObject);
        }

        /**
         * Example: with row 2 expanded, tapping row 5 collapses row 2 if it is on screen, expands
         * row 5 and sets selectedItem to 5; tapping row 5 again finds itself as the previous
         * holder, collapses and sets selectedItem to -1.
         */
        public final void showHideExpandLayout() {
            try {
                // Null when the previously expanded row is not on screen; in that case bind
                // collapses it later because selectedItem no longer matches.
                MyViewHolder previousHolder = (MyViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);

                if (previousHolder != null) {
                    previousHolder.expand_layout.setSelected(false);
                    previousHolder.expandableLayout.setExpanded(false, true);
                }
                int position = getPosition();
                if (position == selectedItem) {
                    selectedItem = -1;
                } else {
                    expand_layout.setSelected(true);
                    expandableLayout.setExpanded(true, true);
                    selectedItem = position;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Keeps a row that starts to expand scrolled into view.
        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            if (state == ExpandableLayout.State.EXPANDING) {
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }

    }

    //============================ ImageZoomAdapter ==================================

    public static class ImageZoomAdapter extends PagerAdapter {

        public Context context;
        public String image;

        public ImageZoomAdapter(Context context, String image) {
            super();
            this.context = context;
            this.image = image;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getCount() {
            // A single page, since the dialog only ever holds one image.
            return 1;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean isViewFromObject(View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == (object);
        }

        /**
         * {@inheritDoc}
         */
        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without attaching, then added to the container below, as the PagerAdapter
            // contract requires.
            View itemView = mLayoutInflater.inflate(R.layout.imagezoomviewpagerlayout, container, false);
            TouchImageView imageView = itemView.findViewById(R.id.imgDisplay);

            try {
                Picasso.get().load(image).into(imageView, null);
                container.addView(itemView);
            } catch (Exception e) {
                e.printStackTrace();
                // If loading or adding fails, the user sees the app's exception dialog and the
                // view is still returned.
                AppUtils.showExceptionDialog(context);
            }
            return itemView;
        }


        /**
         * {@inheritDoc}
         */
        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((LinearLayout) object);
        }

    }

    //============================ ImageZoomDialog ==================================

    public static class ImageZoomDialog extends DialogFragment {

        public String image;

        // Used when the fragment is restored after the activity is recreated; the image comes
        // back from the arguments in onCreate.
        public ImageZoomDialog() {
            super();
        }

        /**
         * The image is also stored in the arguments so it survives recreation, when the
         * no-argument constructor is used.
         */
        public ImageZoomDialog(String image) {
            super();
            this.image = image;
            Bundle args = new Bundle();
            args.putString("image", image);
            setArguments(args);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                // Restores the image from the arguments, which covers both freshly created and
                // restored dialogs.
                image = getArguments().getString("image");
            }
            // A dialog restored after a recreate takes the old one's place, so the close button
            // dismisses the dialog that shows.
            frag = this;
            // The style is set in onCreate, before the dialog is built, so it takes effect.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.ImageZoomDialog);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.imagezoomviewpager, container, false);
            //========================Initialization===========================
            ViewPager viewPager = view.findViewById(R.id.viewPager);

            //============================ImageData================================
            ImageZoomAdapter pagerAdapter = new ImageZoomAdapter(getContext(), image);
            viewPager.setAdapter(pagerAdapter);

            AppCompatImageButton img_previous = view.findViewById(R.id.left_nav);
            AppCompatImageButton img_next = view.findViewById(R.id.right_nav);

            img_previous.setOnClickListener(v -> {
                int tab = viewPager.getCurrentItem();
                // Stops at the first page so the index never goes below zero.
                if (tab > 0) {
                    tab--;
                    viewPager.setCurrentItem(tab);
                }
            });

            img_next.setOnClickListener(v -> {
                int tab = viewPager.getCurrentItem();
                // ViewPager clamps the index to the last page, so with one page this stays on page
                // 0.
                tab++;
                viewPager.setCurrentItem(tab);
            });

            AppCompatImageView btnClose = view.findViewById(R.id.btnClose);

            btnClose.setOnClickListener((view1) -> {
                try {
                    // Dismisses the dialog through the static reference, which onCreate points at
                    // this instance.
                    if (frag != null) {
                        frag.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            return view;
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog mDialog = getDialog();
            if (mDialog != null) {
                // The dialog window exists by onStart; setting MATCH_PARENT here makes the dialog
                // fill the screen.
                mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }


    }

}
