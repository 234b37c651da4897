/*
 * Builds a home dashboard screen and exports product lists to a spreadsheet. onCreateView binds
 * the views and fills the header text from stored user info. It wires two buttons that each post
 * an encrypted status request and write the returned product list to an .xls file in Downloads,
 * then starts the dashboard request, whose response goes to ActivityCallbackDispatcher with this
 * fragment and code 13. When setImageSlider is called, it builds the banner header and then calls
 * setGridViewData, which installs the category grid and then calls showTextBannerSlider to open a
 * dialog of per-language text banners. The static lists are shared by this fragment, the nested
 * dialog, the tab fragments and the pager adapter, so they outlive any single instance.
 */
package com.obbeza.rcmbusiness.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.DisconProduct_Activity;
import com.obbeza.rcmbusiness.activity.ActivityCallbackDispatcher;
import com.obbeza.rcmbusiness.activity.NewProduct_Activity;
import com.obbeza.rcmbusiness.activity.reports.HomePurchaseSummary_Activity;
import com.obbeza.rcmbusiness.activity.reports.HomeSaleSummary_Activity;
import com.obbeza.rcmbusiness.activity.reports.MeetingReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDsiplayWallProductDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillRegBuyerTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.NotificationsActivity;
import com.obbeza.rcmbusiness.activity.utilities.WonderWorldRenovation_Activity;
import com.obbeza.rcmbusiness.adapter.HomeDashBoardTextMessageSliderViewPagerAdapter;
import com.obbeza.rcmbusiness.adapter.HomeGrid_Adapter;
import com.obbeza.rcmbusiness.adapter.HomeMessageDashBoardSliderViewPagerAdapter;
import com.obbeza.rcmbusiness.pageindicator.PageIndicatorView;
import com.obbeza.rcmbusiness.pageindicator.animation.type.AnimationType;
import com.obbeza.rcmbusiness.pojo.HomePageDashBoardResult;
import com.obbeza.rcmbusiness.pojo.HomePageDownloadResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.AutoScrollViewPager;
import com.obbeza.rcmbusiness.utills.CardFlipPageTransformer;
import com.obbeza.rcmbusiness.utills.CirclePageIndicator;
import com.obbeza.rcmbusiness.utills.CircularImageView;
import com.obbeza.rcmbusiness.webservice.WebService;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.json.JSONObject;

public class HomeDashboard_Fragment extends Fragment {

    public AppCompatImageView img_default;
    /**
     * Static list, so its contents outlive the fragment; setImageSlider adds a placeholder entry
     * when it is empty, and its size sets the page indicator count.
     */
    public static ArrayList<HomePageDashBoardResult.BannerImage> bannerImagesList = new ArrayList<>();
    /**
     * Static list of text banners, one entry per language; it sets the dialog's tab count,
     * ViewPagerAdapter.getCount and which messages each TabFragment shows.
     */
    public static ArrayList<HomePageDashBoardResult.TextBannerList> textBannerList = new ArrayList<>();
    public GridViewWithHeaderAndFooter gridView;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Static category list behind the grid; the item click handler reads the category id at the
     * clicked position to choose which activity to open.
     */
    public static ArrayList<HomePageDashBoardResult.HomeCategory> categoryList = new ArrayList<>();
    /**
     * Stays null until setGridViewData has found at least one category, which is why onResume
     * checks it before refreshing.
     */
    public HomeGrid_Adapter adapter;
    /**
     * Inflated by setImageSlider and added to the grid as a header by setGridViewData, so
     * setImageSlider must run first.
     */
    public View headerView;
    /**
     * Opened by createExcelSheet and then filled by createFirstSheet; it is only usable between
     * those two steps.
     */
    public WritableWorkbook workbook;
    /**
     * Static product list that the two download callbacks replace; createFirstSheet writes one
     * spreadsheet row per entry.
     */
    public static ArrayList<HomePageDownloadResult.ProductList> proList = new ArrayList<>();

    //drawerdetails views
    public CircularImageView imgView_drawerProfile;
    public AppCompatTextView txt_drawerFullName, txt_drawerUserCode, txt_drawerUserName, txt_drawerUserFyear, txt_displayWall;

    public AppCompatButton downdeactive, downnew;
    /**
     * Status code of the most recent download request, "N" from downnew or "D" from downdeactive,
     * set just before the request is built.
     */
    public String statusstr;

    //excel sheet

    public void createExcelSheet() {
        // The file name is fixed, and FileOutputStream truncates an existing file, so each export
        // overwrites the previous one in the public Downloads folder.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "/" + "RCMPUC" + ".xls");
        WorkbookSettings workbookSettings = new WorkbookSettings();
        Locale locale = new Locale("en", "EN");
        // try-with-resources closes the stream only after the workbook has been written and
        // closed; any failure, including a file that cannot be opened, ends in the exception
        // snackbar and no toast.
        try (OutputStream outputStream = new FileOutputStream(file)) {
            workbook = Workbook.createWorkbook(outputStream, workbookSettings);
            // Cells must be added before write(), and write() must come before close(), because
            // jxl writes the whole workbook to the stream in one pass.
            createFirstSheet();
            workbook.write();
            workbook.close();
            Toast.makeText(getActivity(), "Ecxel File has been downloded in Download folder", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Writes a header row at row 0 with four column titles, then one row per product in proList.
     * Exceptions are caught here, so createExcelSheet still writes whatever cells were added
     * before a failure.
     */
    public void createFirstSheet() {
        try {
            WritableSheet writableSheet = workbook.createSheet("sheet1", 0);
            Label Code = new Label(0, 0, "Code");
            writableSheet.addCell(Code);

            Label ProductName = new Label(1, 0, "ProductName");
            writableSheet.addCell(ProductName);

            Label Description = new Label(2, 0, "Description");
            writableSheet.addCell(Description);

            Label ActivationDate = new Label(3, 0, "Activation Date");
            writableSheet.addCell(ActivationDate);

            // i is incremented before use, so product k (0-based) lands on row k+1. For example,
            // with two products, rows 1 and 2 are written and row 0 keeps the titles; with an
            // empty list only the title row is written.
            int i = 0;
            while (proList.size() > i) {
                i++;
                Label ProCode = new Label(0, i, proList.get(i - 1).getCode());
                writableSheet.addCell(ProCode);
                Label ProName = new Label(1, i, proList.get(i - 1).getProname());
                writableSheet.addCell(ProName);
                Label desc = new Label(2, i, proList.get(i - 1).getDesc());
                writableSheet.addCell(desc);
                Label actdate = new Label(3, i, proList.get(i - 1).getActdate());
                writableSheet.addCell(actdate);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inflates the layout, binds the views, fills the header, wires both download buttons and
     * starts the dashboard request; the view is returned even if any step fails.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This is the XML layout
        View view = inflater.inflate(R.layout.home_fragment, container, false);

        // Any failure while binding or wiring switches to the no-data layout, sends an exception
        // mail and shows the exception dialog.
        try {
            coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
            gridView = view.findViewById(R.id.gridView);
            img_default = (AppCompatImageView) view.findViewById(R.id.img_default);

            //drawer
            imgView_drawerProfile = (CircularImageView) view.findViewById(R.id.imgView_drawerProfile);
            txt_drawerFullName = (AppCompatTextView) view.findViewById(R.id.txt_drawerFullName);
            txt_drawerUserCode = (AppCompatTextView) view.findViewById(R.id.txt_drawerUserCode);
            txt_drawerUserName = (AppCompatTextView) view.findViewById(R.id.txt_drawerUserName);
            txt_drawerUserFyear = (AppCompatTextView) view.findViewById(R.id.txt_drawerUserFyear);

            txt_displayWall = (AppCompatTextView) view.findViewById(R.id.txt_displayWall);

            //excel Button
            downnew = (AppCompatButton) view.findViewById(R.id.btn_downnew);
            downdeactive = (AppCompatButton) view.findViewById(R.id.btn_downdeactive);
            txt_displayWall = (AppCompatTextView) view.findViewById(R.id.txt_displayWall);


            // Must run after the drawer text views and txt_displayWall are bound, because it
            // writes into them.
            setDrawerDetails();

            // Flow: check the network, show progress, post the encrypted {"status":"N"} request,
            // then in the success callback dismiss progress, parse the response, refresh proList
            // and export it. Without a network no request is made and only the network snackbar is
            // shown.
            downnew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    statusstr = "N";
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        try {
                            AppUtils.showProgressDialog(getActivity());
                            WebService.executeAPI(getActivity(), WebService.getWebServiceMethod().executeToGetNewProduct(getJSONObject(statusstr)), new WebService.APIResponseListener() {
                                @Override
                                public void getSuccessAPIResponse(String response) {
                                    try {
                                        AppUtils.dismissProgressDialog();
                                        HomePageDownloadResult.Data data = new Gson().fromJson(response, HomePageDownloadResult.class).getData();
                                        // The old rows are cleared first, so if the response
                                        // carries no products the list stays empty and the
                                        // exported file holds only the title row.
                                        if (proList != null)
                                            proList.clear();
                                        if (data.getProductLists() != null && data.getProductLists().size() > 0) {
                                            // The parsed response's own list object becomes the
                                            // static proList rather than being copied into it.
                                            proList = data.getProductLists();

                                        }
                                        // The export runs even when nothing arrived, so it can
                                        // overwrite an earlier file with a title-only sheet.
                                        createExcelSheet();
                                    } catch (Exception e) {
                                        AppUtils.dismissProgressDialog();
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                    }
                                }
                            });
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));

                    }
                }
            });
            // Same flow as downnew, but it sends status "D"; the response fills the same static
            // proList and overwrites the same file.
            downdeactive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    statusstr = "D";
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        try {
                            AppUtils.showProgressDialog(getActivity());
                            WebService.executeAPI(getActivity(), WebService.getWebServiceMethod().executeToGetNewProduct(getJSONObject(statusstr)), new WebService.APIResponseListener() {
                                @Override
                                public void getSuccessAPIResponse(String response) {
                                    try {
                                        AppUtils.dismissProgressDialog();
                                        HomePageDownloadResult.Data data = new Gson().fromJson(response, HomePageDownloadResult.class).getData();
                                        if (proList != null)
                                            proList.clear();
                                        if (data.getProductLists() != null && data.getProductLists().size() > 0) {
                                            proList = data.getProductLists();

                                        }
                                        createExcelSheet();
                                    } catch (Exception e) {
                                        AppUtils.dismissProgressDialog();
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                    }
                                }
                            });
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));

                    }
                }
            });

            //execute api
            if (AppUtils.isNetworkAvailable(getActivity())) {
                try {
                    AppUtils.showProgressDialog(getActivity());
                    WebService.executeAPI(getActivity(), WebService.getWebServiceMethod().executeToGetHomePageDashBoardResult(AppUtils.getBlankJSONObjectRequest()), new ActivityCallbackDispatcher(this, 13));
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            } else {
                showNoDataLayout();
            }
        } catch (Exception e) {
            showNoDataLayout();
            AppUtils.sendExceptionMail(getActivity(), e, "HomeDashboard_Fragment");
            AppUtils.showExceptionDialog(getActivity());
        }


        return view;
    }


    /**
     * The adapter exists only after setGridViewData has run with categories, so the refresh is
     * skipped until then.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes nothing to outState and does not call super, so this fragment adds nothing to the
     * saved bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * Reads user values from AppController.getSpUserInfo(). Any missing key defaults to an empty
     * string, so every text still gets set without a null.
     */
    public void setDrawerDetails() {
        try {
            // The stored type picks the label; "A", "K", "B" and "P" each show a string resource,
            // and any other value, including a missing one, clears and hides the label.
            if (AppController.getSpUserInfo().getString("sp_user_puc_type", "").equals("A")) {
                txt_displayWall.setText(getResources().getString(R.string.txt_RCM_DISPLAY_WALL));
                txt_displayWall.setVisibility(View.VISIBLE);
            } else if (AppController.getSpUserInfo().getString("sp_user_puc_type", "").equals("K")) {
                txt_displayWall.setText(getResources().getString(R.string.txt_RCM_KEYSOUL));
                txt_displayWall.setVisibility(View.VISIBLE);
            } else if (AppController.getSpUserInfo().getString("sp_user_puc_type", "").equals("B")) {
                txt_displayWall.setText(getResources().getString(R.string.txt_RCM_BAZAR));
                txt_displayWall.setVisibility(View.VISIBLE);
            } else if (AppController.getSpUserInfo().getString("sp_user_puc_type", "").equals("P")) {
                txt_displayWall.setText(getResources().getString(R.string.txt_RCM_POS));
                txt_displayWall.setVisibility(View.VISIBLE);
            } else {
                txt_displayWall.setText("");
                txt_displayWall.setVisibility(View.GONE);
            }

            // The welcome string is joined directly to the stored name with no separator added
            // here.
            txt_drawerFullName.setText(getResources().getString(R.string.txt_Welcome) + AppController.getSpUserInfo().getString("sp_user_Puc_Name", ""));
            txt_drawerUserCode.setText("" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            txt_drawerUserName.setText("" + AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
            txt_drawerUserFyear.setText("" + AppController.getSpUserInfo().getString("User_Puc_Fyear", ""));
            // The profile image is requested only when a stored photo value exists, so an empty
            // value leaves the image view as it is.
            if (!AppController.getSpUserInfo().getString("User_Puc_ProfilePhoto", "").equals("")) {
                AppUtils.loadProfileImage(AppController.getSpUserInfo().getString("User_Puc_ProfilePhoto", ""), imgView_drawerProfile);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With at least one category, this hides the placeholder, shows the grid, creates a new
     * adapter, adds headerView and installs a click handler; otherwise it shows the no-data
     * layout. In both cases it then calls showTextBannerSlider.
     */
    public final void setGridViewData() {
        try {
            if (categoryList.size() > 0) {
                img_default.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);

                adapter = new HomeGrid_Adapter(requireActivity());
                // The header is added before setAdapter in this order; headerView must already
                // have been inflated by setImageSlider.
                gridView.addHeaderView(headerView);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        try {
                            // The size check guards the list lookup, and dispatch then goes by
                            // category id, not by position. For example, an entry with id 2 opens
                            // HomePurchaseSummary_Activity, while an id outside 1 to 11, or a
                            // position past the list, shows the exception snackbar instead.
                            if (categoryList.size() > 0 && categoryList.size() > position) {
                                if (categoryList.get(position).getCategoryId() == 1) {
                                    startActivity(new Intent(requireActivity(), HomeSaleSummary_Activity.class));
                                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                } else if (categoryList.get(position).getCategoryId() == 2) {

                                    startActivity(new Intent(requireActivity(), HomePurchaseSummary_Activity.class));
                                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                } else if (categoryList.get(position).getCategoryId() == 3) {

                                    startActivity(new Intent(requireActivity(), SaleBillDSTrans_Activity.class));
                                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                } else if (categoryList.get(position).getCategoryId() == 4) {

                                    startActivity(new Intent(requireActivity(), NotificationsActivity.class));
                                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                } else if (categoryList.get(position).getCategoryId() == 5) {

                                    startActivity(new Intent(requireActivity(), SaleBillDsiplayWallProductDSTrans_Activity.class));
                                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                } else if (categoryList.get(position).getCategoryId() == 6) {

                                    startActivity(new Intent(requireActivity(), SaleBillRegBuyerTrans_Activity.class));
                                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                } else if (categoryList.get(position).getCategoryId() == 7) {

                                    startActivity(new Intent(requireActivity(), PucOrderDepoViewPrintTrans_Activity.class));
                                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                } else if (categoryList.get(position).getCategoryId() == 8) {
                                    startActivity(new Intent(requireActivity(), WonderWorldRenovation_Activity.class));
                                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                } else if (categoryList.get(position).getCategoryId() == 9) {

                                    startActivity(new Intent(requireActivity(), MeetingReport_Activity.class));
                                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                } else if (categoryList.get(position).getCategoryId() == 10) {

                                    startActivity(new Intent(requireActivity(), NewProduct_Activity.class));
                                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                } else if (categoryList.get(position).getCategoryId() == 11) {

                                    startActivity(new Intent(requireActivity(), DisconProduct_Activity.class));
                                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                } else {
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                }
                            } else {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } else {
                showNoDataLayout();
            }
            // Runs whether or not the grid was filled, so the text banner dialog can appear over
            // the no-data layout.
            showTextBannerSlider();
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(requireActivity(), e, "HomeDashboard_Fragment");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
    /* ---------- HOME IMAGE MESSAGE SLIDER ---------- */

    public final void setImageSlider() {

        // Does nothing when the fragment has no activity. In that case headerView is not created
        // and setGridViewData is not reached, so the grid stays as it was.
        try {
            if (getActivity() != null) {
                headerView = LayoutInflater.from(getActivity()).inflate(R.layout.home_imageslider, null);
                AutoScrollViewPager mPager = headerView.findViewById(R.id.image_viewPager);
                LinearLayout layout_viewpager = headerView.findViewById(R.id.layout_viewpager);
                PageIndicatorView pageIndicatorView = headerView.findViewById(R.id.pageIndicatorView);
                // The pager is sized to the full display width with half that as its height,
                // giving a 2:1 banner; for example, a 1080 px wide display gives a 540 px tall
                // pager.
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                ViewGroup.LayoutParams params = mPager.getLayoutParams();
                params.width = display.getWidth();
                params.height = (display.getWidth()) / 2;
                mPager.setLayoutParams(params);

                // With no banners, a bundled drawable is encoded to Base64 and added as the only
                // entry, so the pager and indicator always have at least one page. Because the
                // list is static, later calls see it as non-empty.
                if (bannerImagesList.size() == 0) {
                    HomePageDashBoardResult.BannerImage bannerImage = new HomePageDashBoardResult().new BannerImage();
                    Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_banner);
                    bannerImage.setImage(AppUtils.getBase64StringFromBitmap(bitmap));
                    bannerImagesList.add(bannerImage);
                }
                layout_viewpager.setVisibility(View.VISIBLE);
                pageIndicatorView.setVisibility(View.VISIBLE);

                // Auto-scroll pages every 5000 ms, wraps from the last page back to the first, and
                // stops while the user touches the pager.
                mPager.startAutoScroll();
                mPager.setInterval(5000);
                mPager.setBorderAnimation(true);
                mPager.setCycle(true);
                mPager.setStopScrollWhenTouch(true);
                CardFlipPageTransformer cardFlipPageTransformer = new CardFlipPageTransformer();
                cardFlipPageTransformer.scalable = true;
                mPager.setPageTransformer(true, cardFlipPageTransformer);

                // The indicator count is taken after the placeholder step, so it is at least 1.
                // The radius is 3 dp converted to pixels; for example, density 2.0 gives 6 px.
                pageIndicatorView.setCount(bannerImagesList.size());
                pageIndicatorView.setSelection(1);
                pageIndicatorView.setAnimationType(AnimationType.THIN_WORM);
                float density = getResources().getDisplayMetrics().density;
                pageIndicatorView.setStrokeWidth(1);
                pageIndicatorView.setRadius(3 * density);
                pageIndicatorView.setViewPager(mPager);

                mPager.setAdapter(new HomeMessageDashBoardSliderViewPagerAdapter(getActivity()));

                // Called last so that headerView exists when setGridViewData adds it to the grid.
                setGridViewData();
            }

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(getActivity(), e, "HomeDashboard_Fragment");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }


    }

    /* ---------- NO DATA LAYOUT ---------- */

    public final void showNoDataLayout() {
        // Shows the placeholder image in place of the grid; an exception here is reported by mail
        // and shown as a snackbar.
        try {
            img_default.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(getActivity(), e, "HomeDashboard_Fragment");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /* ---------- TEXT MESSAGE BANNER SLIDER ---------- */

    public static class TextBannerSliderDialogFragment extends DialogFragment {

        /**
         * Set by showTextBannerSlider. The skip button dismisses the dialog it belongs to.
         */
        public static TextBannerSliderDialogFragment textBannerSliderDialogFragment;

        /**
         * Builds one tab per entry in textBannerList, labelled with its language, and a pager of
         * TabFragments from ViewPagerAdapter on the child fragment manager. The two are linked in
         * both directions, so swiping selects the tab and selecting a tab moves the pager.
         */
        @NonNull
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.hometextslider_tablayout, container, false);

            AppCompatButton btn_skip = v.findViewById(R.id.btn_skip);
            ViewPager viewPager = v.findViewById(R.id.viewPager);
            TabLayout tabLayout = v.findViewById(R.id.tablayout);
            // ViewPager treats values below 1 as 1, so neighbouring pages are still kept alive.
            viewPager.setOffscreenPageLimit(0);

            //tab header details
            tabLayout.removeAllTabs();
            int i = 0;
            while (i < textBannerList.size()) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText("" + textBannerList.get(i).getLanguage());
                tabLayout.addTab(tab);
                i++;
            }

            // More than two languages make the tabs scrollable; two or fewer use fixed tabs that
            // fill the width. For example, three languages give a scrollable strip.
            if (tabLayout.getTabCount() > 2)
            {
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            else
            {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            }

            //tab header setup adapter
            viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
            // Forwards page changes to the tab strip so the selected tab follows swipes.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

            // On selection the adapter is refreshed, and the tab position is checked against the
            // adapter count before the pager moves, so a tab without a page is ignored.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        if (viewPager.getAdapter() != null && tabLayout.getTabCount() > 0) {
                            viewPager.getAdapter().notifyDataSetChanged();
                            if (tab.getPosition() < viewPager.getAdapter().getCount()) {
                                viewPager.setCurrentItem(tab.getPosition());
                                if (tabLayout.getTabAt(tab.getPosition()) != null) {
                                    Objects.requireNonNull(tabLayout.getTabAt(tab.getPosition())).select();
                                }
                                viewPager.getAdapter().notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            // Dismisses the dialog that owns this button, not whatever the static field currently
            // holds.
            btn_skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        TextBannerSliderDialogFragment.this.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return v;
        }
    }

    /**
     * Shows the text messages of one language in its own pager with a circle indicator; the
     * language index comes from the "position" argument and defaults to 0 when no arguments are
     * set.
     */
    public static class TabFragment extends Fragment {

        public int position = 0;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.hometextslider_tabfragment, container, false);

            try {
                ViewPager viewPager = v.findViewById(R.id.viewPager);
                CirclePageIndicator pageIndicator = v.findViewById(R.id.pageIndicator);

                if (this.getArguments() != null)
                    position = this.getArguments().getInt("position");

                // Reads the static list at this index, so the entry must still exist when the page
                // is created; an out-of-range index is caught below, reported by mail and shown in
                // the exception dialog.
                viewPager.setAdapter(new HomeDashBoardTextMessageSliderViewPagerAdapter(requireActivity(), textBannerList.get(position).getTextBannerList()));

                // Density converts the 3 dp indicator radius to pixels, the same way as the banner
                // indicator.
                float density = getResources().getDisplayMetrics().density;

                pageIndicator.setFillColor(getResources().getColor(android.R.color.white));
                pageIndicator.setStrokeColor(getResources().getColor(R.color.color_ripple));
                pageIndicator.setPageColor(getResources().getColor(R.color.color_ripple));
                pageIndicator.setStrokeWidth(1);
                pageIndicator.setRadius(3 * density);
                pageIndicator.setViewPager(viewPager);


            } catch (Exception e) {
                AppUtils.sendExceptionMail(requireActivity(), e, "HomeDashboard_Fragment");
                AppUtils.showExceptionDialog(requireActivity());
            }


            return v;
        }
    }

    /**
     * Creates one TabFragment per text banner language. Each fragment gets its index through its
     * arguments bundle, so a recreated page can rebuild itself from the bundle alone.
     */
    public static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        // one text slider page per banner language
        @Override
        public Fragment getItem(int position) {
            TabFragment fragment = new TabFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Returning null means the adapter saves no page states; pages are rebuilt from their
         * "position" arguments instead.
         */
        @Override
        public android.os.Parcelable saveState() {
            return null;
        }

        @Override
        public int getCount() {
            // The count follows the static list directly, so it reflects the list's size each time
            // the pager asks.
            return textBannerList.size();
        }


    }

    /**
     * Only when text banners exist does this add a new dialog, tagged "dialog", through the
     * activity's fragment manager. commitAllowingStateLoss lets the commit go through even after
     * the activity has saved its state, although the dialog may then be lost on restore.
     */
    public final void showTextBannerSlider() {
        try {
            if (textBannerList != null && textBannerList.size() > 0) {

                FragmentManager ft = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = ft.beginTransaction();

                // Overwritten on each call, so it holds the most recently created dialog.
                TextBannerSliderDialogFragment.textBannerSliderDialogFragment = new TextBannerSliderDialogFragment();
                transaction.add(TextBannerSliderDialogFragment.textBannerSliderDialogFragment, "dialog");
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(requireActivity(), e, "HomeDashboard_Fragment");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    //encrypted status request
    public HashMap<String, String> getJSONObject(String stat) throws Exception {
        // Builds {"status": stat} and returns it in encrypted form from AppUtils.getEncryptRequest
        // as a string map. If the put fails, the error snackbar is shown, but an encrypted request
        // for the empty object is still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", stat);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

}
