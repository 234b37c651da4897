/*
 * Loads the review and rating entries for the user code stored in the app's user preferences and
 * lists them in a vertical RecyclerView. onCreate wires the views and starts the first load, and
 * the swipe-to-refresh gesture and the refresh button run the same network check and request.
 * executeToGetRateReviewListRequest shows a progress dialog, sends an encrypted payload from
 * createRateReviewListRequest, and parses the reply with Gson into reviewRatingsList. showListView
 * then binds a new adapter or falls back to showNoData. The progress dialog is managed through
 * AppUtils, so each exit path, including onDestroy, dismisses it.
 */
package com.obbeza.rcmbusiness.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.adapter.ReviewRatingsList_Adapter;
import com.obbeza.rcmbusiness.pojo.ReviewRatingsResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The screen keeps one list field that each parsed reply replaces, and its size decides whether
 * the list layout or the no-data layout is visible.
 */
public class ReviewRatingsList_Activity extends BaseActivity {

    public static final int initFlag = 0;
    public String TAG = ReviewRatingsList_Activity.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public ReviewRatingsList_Adapter adapter;
    public LinearLayout layout_listView;
    public LinearLayout layout_noData;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;

    /**
     * Starts empty so the size checks in the reply handler and showListView work before any reply
     * arrives. After a non-empty reply it is reassigned to whatever list getReviewRatings
     * returned.
     */
    public ArrayList<ReviewRatingsResult.ReviewRatings> reviewRatingsList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list);
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(),   ReviewRatingsList_Activity.this);
            AppUtils.sendFirebaseEvent(TAG);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);


            // false keeps the normal top-to-bottom order.
            LinearLayoutManager layoutManager = new LinearLayoutManager(ReviewRatingsList_Activity.this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());


            // The swipe spinner is stopped at once, and the progress dialog shown by
            // executeToGetRateReviewListRequest takes its place while the request runs.
            swipeView.setOnRefreshListener(() -> {
                try {
                    swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(ReviewRatingsList_Activity.this)) {
                        executeToGetRateReviewListRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(ReviewRatingsList_Activity.this, e, TAG);
                }
            });
            // Does the same network check and request as the swipe handler, so either gesture
            // reloads the list. The clicked view v is passed so the keyboard can be hidden first.
            btn_refresh.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(ReviewRatingsList_Activity.this, v);
                    if (AppUtils.isNetworkAvailable(ReviewRatingsList_Activity.this)) {
                        executeToGetRateReviewListRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


            // This is the first load when the screen opens. When offline, showNoData runs so the
            // screen shows the no-data layout rather than the visibility set in the layout file.
            if (AppUtils.isNetworkAvailable(ReviewRatingsList_Activity.this)) {
                executeToGetRateReviewListRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                showNoData();
            }
        } catch (Exception e) {
            // A failure anywhere in the setup above is reported and shown as a snackbar instead of
            // ending the activity.
            AppUtils.sendExceptionMail(ReviewRatingsList_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    /**
     * Execute To Get Rate Review List API
     */
    public final void executeToGetRateReviewListRequest() {
        try {
            // The dialog is shown before the call. It is dismissed first thing in the reply
            // callback and in both catch blocks, so it does not stay up after a reply or a
            // failure.
            AppUtils.showProgressDialog(ReviewRatingsList_Activity.this);
            WebService.executeAPI(ReviewRatingsList_Activity.this, WebService.getWebServiceMethod().
                executeToGetRateReviewListList(createRateReviewListRequest()),
                response -> {
                    try {
                        AppUtils.dismissProgressDialog();
                        Gson gson = new Gson();
                        ReviewRatingsResult.Data ratingsData = gson.fromJson(response, ReviewRatingsResult.class).getData();

                        // The old entries are cleared on every reply, so a null list falls
                        // through to the no-data layout.
                        if (reviewRatingsList.size() > 0) {
                            reviewRatingsList.clear();
                        }
                        // Example: the list held 3 entries and the reply carries 5, so it is
                        // cleared to 0 and then pointed at the 5-entry list. A reply with 0
                        // entries or a null list leaves it at 0.
                        if (ratingsData.getReviewRatings() != null && ratingsData.getReviewRatings().size() > 0) {
                            reviewRatingsList = ratingsData.getReviewRatings();
                        }

                        // Called after every parsed reply, empty or not, so the views show the
                        // latest result.
                        showListView();

                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(ReviewRatingsList_Activity.this, e, TAG);
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(ReviewRatingsList_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * WebService Request For To Get Rate Review List
     */
    public final HashMap<String, String> createRateReviewListRequest() {
        // The payload carries only the user code read from the stored user preferences, with the
        // given default used when the key is absent.
        JSONObject listObj = new JSONObject();
        try {
            listObj.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
        } catch (Exception e) {
            // This method runs inside executeToGetRateReviewListRequest after the progress dialog
            // is up, so the dialog is dismissed here. The method still returns a request built
            // from whatever listObj holds.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(ReviewRatingsList_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The JSON object is handed to AppUtils.getEncryptRequest, and the resulting map is what
        // the web service method receives.
        return AppUtils.getEncryptRequest(listObj);
    }


    /**
     * To Show List View
     */
    public final void showListView() {
        try {
            if (reviewRatingsList.size() > 0) {
                // A new adapter is built around the current list on every call, so it wraps the
                // list object held at this moment, including one just taken from a reply.
                adapter = new ReviewRatingsList_Adapter(ReviewRatingsList_Activity.this,  reviewRatingsList);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // Both the wrapper layout and the RecyclerView are toggled, and showNoData sets
                // the opposite visibilities for the same three views.
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ReviewRatingsList_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    /**
     * To Show No Data View
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ReviewRatingsList_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(ReviewRatingsList_Activity.this);
            // The dialog may still be up if a request is in flight when the screen closes, so it
            // is dismissed here too.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ReviewRatingsList_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int itemId = item.getItemId();
            // Only the toolbar's home button is handled, with the same fade pair as onDestroy. The
            // method still returns the superclass result for every item.
            if (itemId == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(ReviewRatingsList_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ReviewRatingsList_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }
}
