/*
 * Pages through a list of text banners in a ViewPager, one page per banner. instantiateItem
 * inflates a page, shows or hides the title, fills the title from HTML, and renders the message
 * body as HTML with remotely loaded images. It then adds the page to the container and returns the
 * view itself as the page key, which isViewFromObject compares by identity and destroyItem
 * removes. The list is held by reference, so getCount follows its current size.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.HomePageDashBoardResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class HomeDashBoardTextMessageSliderViewPagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<HomePageDashBoardResult.TextBanner> textBannerList;

    public HomeDashBoardTextMessageSliderViewPagerAdapter(Context context, ArrayList<HomePageDashBoardResult.TextBanner> textBannerList) {
        this.context = context;
        this.textBannerList = textBannerList;
    }

    @Override
    public int getCount() {
        return textBannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.hometextsliderviewpager_adapter, container, false);
        HtmlTextView txt_message = view.findViewById(R.id.txt_message);
        AppCompatTextView txt_title = view.findViewById(R.id.txt_title);
        try {
            // An empty title hides the title view; a null title throws here and falls to the
            // catch, so that page is not added.
            if (textBannerList.get(position).getTitle().isEmpty()) {
                txt_title.setVisibility(View.GONE);
            } else {
                txt_title.setVisibility(View.VISIBLE);
            }
            // Titles containing this marker have the user's stored code appended before HTML
            // parsing; the code is read from the user-info preferences and defaults to empty.
            // Other titles are parsed as they are.
            if (textBannerList.get(position).getTitle().contains("RCMBHI")) {
                String title = textBannerList.get(position).getTitle();
                String pucCode = AppController.getSpUserInfo().getString("sp_user_Puc_Code", "");
                txt_title.setText(Html.fromHtml(title + pucCode));
            } else {
                txt_title.setText(Html.fromHtml("" + textBannerList.get(position).getTitle()));
            }
            // The image getter loads img sources found in the message over HTTP and draws them
            // inside txt_message.
            HtmlHttpImageGetter imageGetter = new HtmlHttpImageGetter(txt_message);
            // The first fromHtml decodes entities and drops tags. An escaped message like
            // "&lt;b&gt;Hi&lt;/b&gt;" therefore becomes "<b>Hi</b>", which setHtml then renders as
            // markup.
            txt_message.setHtml(Html.fromHtml(textBannerList.get(position).getMessageText()).toString(), imageGetter);
            // The page is attached only when every step above succeeds; on failure the view is
            // still returned as the key but left unattached, and an error dialog is shown.
            container.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showExceptionDialog(context);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem returned as this page's key.
        container.removeView((LinearLayout) object);
    }
}
