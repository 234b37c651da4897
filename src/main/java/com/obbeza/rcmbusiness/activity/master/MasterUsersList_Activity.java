/*
 * Shows the list of master users that the web service returns for the stored user code, with a
 * pull-to-refresh gesture and a refresh button. onCreate wires the views and starts the first
 * load, and onRestart loads again each time the screen comes back.
 * executeToGetMasterUsersListRequest sends the encrypted request, fills usersList from the
 * response and calls showListView. showListView binds a new adapter or switches to the no-data
 * layout. Views, lists and loader methods are public so that ActivityClickListener and
 * ActivityResponseListener, which cast their target to this class, can drive the screen.
 */
package com.obbeza.rcmbusiness.activity.master;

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
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.MasterUserListings_Adapter;
import com.obbeza.rcmbusiness.pojo.MasterUsersListResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MasterUsersList_Activity extends BaseActivity {

    /**
     * Passed as the screen name to the Firebase event and to every exception mail here.
     */
    public String TAG = "MasterUsersList_Activity";
    public LinearLayout layout_listView, layout_noData;
    public SwipeRefreshLayout swipeView;
    public AppCompatButton btn_refresh;
    public RecyclerView listView;
    public MasterUserListings_Adapter adapter;
    /**
     * Starts empty so that showListView can call size() before any response arrives. It is
     * replaced by the server's list when that list is non-empty, and left cleared otherwise.
     */
    public ArrayList<MasterUsersListResult.UserList> usersList = new ArrayList<>();
    public CoordinatorLayout coordinatorLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list);

        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent(TAG);

            //Initializing the views
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            // Pull-to-refresh stops its spinner at once, then reloads. When offline it shows the
            // no-data layout as well as the alert.
            swipeView.setOnRefreshListener(() -> {
                try {
                    swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(MasterUsersList_Activity.this)) {
                        executeToGetMasterUsersListRequest();
                    } else {
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(MasterUsersList_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // The refresh button runs the same reload. When offline it only shows the alert and
            // leaves the current view in place.
            btn_refresh.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(MasterUsersList_Activity.this, v);
                    if (AppUtils.isNetworkAvailable(MasterUsersList_Activity.this)) {
                        executeToGetMasterUsersListRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });


            //Loading the users list
            if (AppUtils.isNetworkAvailable(MasterUsersList_Activity.this)) {
                // The first load runs here. onRestart repeats it, so the list is fetched again
                // whenever the screen returns while online.
                executeToGetMasterUsersListRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterUsersList_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
     * Create Request to Get the Master Users List
     * */
    public final HashMap<String, String> createMasterUsersListRequest() {
        JSONObject paramObj = new JSONObject();
        try {
            // The user code is read from the shared user-info preferences. If this throws, the
            // error is reported and the request is still built from whatever paramObj holds.
            paramObj.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(MasterUsersList_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // AppUtils.getEncryptRequest turns the JSON parameters into the string map that the
        // web-service method takes.
        return AppUtils.getEncryptRequest(paramObj);
    }

    /*
     * Execute to Get the Master Users List
     * */
    public final void executeToGetMasterUsersListRequest() {
        try {
            // The progress dialog is shown before the call and dismissed on each exit: in the
            // callback, on a parse error, and if building or sending the request throws.
            AppUtils.showProgressDialog(MasterUsersList_Activity.this);
            WebService.executeAPI(MasterUsersList_Activity.this,
                    WebService.getWebServiceMethod().executeToGetMasterUsersList(createMasterUsersListRequest()),
                    response -> {
                try {
                    AppUtils.dismissProgressDialog();
                    MasterUsersListResult listResult = new Gson().fromJson(response, MasterUsersListResult.class);
                    MasterUsersListResult.Data data = listResult.getData();
                    // Clearing first means an empty user list from the server leaves usersList
                    // empty, so showListView shows the no-data layout. A null Data throws and ends
                    // in the exception message.
                    if (usersList != null) {
                        usersList.clear();
                    }
                    if (data.getUserList() != null && data.getUserList().size() > 0) {
                        // The reference is replaced rather than copied into, so the adapter built
                        // next holds the server's list object.
                        usersList = data.getUserList();
                    }
                    showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(MasterUsersList_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(MasterUsersList_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(MasterUsersList_Activity.this);
            // Dismissing here also covers a request still in flight when the screen closes, whose
            // callback has not yet dismissed the dialog.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterUsersList_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // Only the toolbar home item is handled, finishing the screen with a fade. The super
            // result is returned for every item either way.
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(MasterUsersList_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterUsersList_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        // Runs when the stopped screen is shown again, so the list is fetched afresh each time the
        // user comes back to it.
        super.onRestart();
        try {
            if (AppUtils.isNetworkAvailable(MasterUsersList_Activity.this)) {
                executeToGetMasterUsersListRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterUsersList_Activity.this, e, TAG);
        }
    }

    /*
     * Show List item in list View of Success Data
     * */
    public final void showListView() {
        try {
            // A new adapter is made on each non-empty load rather than updating the old one. The
            // container and the list view are shown together and the no-data layout is hidden.
            if (usersList.size() > 0) {
                adapter = new MasterUserListings_Adapter(MasterUsersList_Activity.this, usersList);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterUsersList_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
     * Show No Data Available layout
     * */
    public final void showNoData() {
        try {
            // Hides both the container and the RecyclerView itself, the two views that
            // showListView turns on.
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterUsersList_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
