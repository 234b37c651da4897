/*
 * Loads every menu and every user once on start, then keeps the tick state of each menu on the
 * items of the static allMenusList. Picking a user resets those ticks to that user's current menus
 * and rebuilds the list. The adapter can then change ticks, and submit sends every ticked menu id
 * for the picked user. A user must be picked first: until then selectedUserId is empty and submit
 * only flags the field. Both requests are built as JSON, encrypted into a parameter map by
 * AppUtils.getEncryptRequest, and sent with the progress dialog showing.
 */
package com.obbeza.rcmbusiness.activity.master;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.ActivityCallbackListener;
import com.obbeza.rcmbusiness.adapter.MasterMenuAssign_Adapter;
import com.obbeza.rcmbusiness.databinding.MastermenuassignActivityBinding;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.MasterMenuResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Assigns menus to a user: GetAllAssignMenuAndUserList loads every menu and every user with the
 * menus already given (stored by ActivityCallbackListener id 13); picking a user ticks that user's
 * menus, and submit sends the ticked ones through AssignMenuAddToUser.
 */
public class MasterMenuAssign_Activity extends BaseActivity {

    public String TAG = "MasterMenuAssign_Activity";
    public MastermenuassignActivityBinding binding;
    /**
     * Static, so the list and the ticks stored on its items are shared by every instance of this
     * class. createAssignMenuAddToUserRequest reads the ticks back from here.
     */
    public static ArrayList<MasterMenuResult.AllAssignMenusList> allMenusList = new ArrayList<>();
    /**
     * Each entry carries a user id and that user's current menus; its order matches the items of
     * the pick dialog.
     */
    public ArrayList<MasterMenuResult.AllUsersList> allUsersList = new ArrayList<>();
    public MasterMenuAssign_Adapter adapter;
    /**
     * Empty until a user is picked in showUserDialog; submit checks this value, not the text
     * field.
     */
    public String selectedUserId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MastermenuassignActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent(TAG);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.listView.setLayoutManager(mLayoutManager);
            binding.listView.setItemAnimator(new DefaultItemAnimator());

            // Not focusable, so a tap opens the user picker instead of the keyboard, and the field
            // can only be filled from the dialog.
            binding.etSelectUser.setFocusable(false);
            binding.etSelectUser.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(MasterMenuAssign_Activity.this, v);
                    // The list stays empty until the load response arrives, or for good if that
                    // request fails, so a tap before then only shows the no-data message.
                    if (allUsersList.size() > 0) {
                        showUserDialog();
                    } else {
                        AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_no_data_found));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            binding.btnSubmit.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(MasterMenuAssign_Activity.this, v);
                    // The error sits on the picker field; picking a user clears it again in
                    // showUserDialog.
                    if (selectedUserId.isEmpty()) {
                        binding.etSelectUser.setError(getResources().getString(R.string.error_field_required));
                        binding.etSelectUser.requestFocus();
                    } else if (AppUtils.isNetworkAvailable(MasterMenuAssign_Activity.this)) {
                        executeToAssignMenuAddToUserRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(MasterMenuAssign_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // The no-data layout shows from the start and is swapped for the list only after a
            // user is picked.
            showNoData();
            //Loading the menus and users list
            if (AppUtils.isNetworkAvailable(MasterMenuAssign_Activity.this)) {
                executeToGetAllAssignMenuAndUserListRequest();
            } else {
                AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterMenuAssign_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
     * Create Request to Get all menus and users
     * */
    public final HashMap<String, String> createAllAssignMenuAndUserListRequest() {
        JSONObject paramObj = new JSONObject();
        try {
            // usercode is the logged-in PUC code saved at login; a missing value is sent as an
            // empty string.
            paramObj.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(MasterMenuAssign_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The map is returned even if the put above failed, in which case it is built from an
        // object without usercode.
        return AppUtils.getEncryptRequest(paramObj);
    }

    /*
     * Execute to Get all menus and users
     * */
    public final void executeToGetAllAssignMenuAndUserListRequest() {
        try {
            AppUtils.showProgressDialog(MasterMenuAssign_Activity.this);
            // The response goes to ActivityCallbackListener id 13, which is also left to dismiss
            // the progress dialog shown just above.
            WebService.executeAPI(MasterMenuAssign_Activity.this,
                    WebService.getWebServiceMethod().executeToGetAllAssignMenuAndUserList(createAllAssignMenuAndUserListRequest()),
                    new ActivityCallbackListener(this, 13));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(MasterMenuAssign_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
     * Pick the user whose menus are shown and assigned
     * */
    public final void showUserDialog() {
        try {
            // The dialog lists user ids, so item index which maps directly to
            // allUsersList.get(which).
            String[] userIds = new String[allUsersList.size()];
            for (int i = 0; i < allUsersList.size(); i++) {
                userIds[i] = allUsersList.get(i).getUserid();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(MasterMenuAssign_Activity.this);
            builder.setTitle(getResources().getString(R.string.txt_select_one));
            builder.setItems(userIds, (dialog, which) -> {
                try {
                    dialog.dismiss();
                    MasterMenuResult.AllUsersList user = allUsersList.get(which);
                    selectedUserId = user.getUserid();
                    binding.etSelectUser.setError(null);
                    binding.etSelectUser.setText(selectedUserId);
                    // tick the menus the user already has
                    for (MasterMenuResult.AllAssignMenusList menu : allMenusList) {
                        // Every menu is reset before being compared, so ticks left from a
                        // previously picked user never carry over. For example, with all menus {1,
                        // 3, 5, 7} and user menus {3, 7}, menus 3 and 7 end up ticked and 1 and 5
                        // unticked.
                        boolean isAssigned = false;
                        // A user with a null menu list gets every menu unticked.
                        if (user.getMenu() != null) {
                            for (MasterMenuResult.MenusList userMenu : user.getMenu()) {
                                if (userMenu.getMenuid() == menu.getMenuid()) {
                                    isAssigned = true;
                                }
                            }
                        }
                        menu.setIsCheck(isAssigned);
                    }
                    // The list is rebuilt only after all ticks are set, so the rows show the
                    // picked user's state.
                    showListView();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(MasterMenuAssign_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
            builder.create().show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterMenuAssign_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
     * Create Request to assign the ticked menus to the selected user
     * */
    public final HashMap<String, String> createAssignMenuAddToUserRequest() {
        JSONObject paramObj = new JSONObject();
        try {
            JSONArray menuArray = new JSONArray();
            for (MasterMenuResult.AllAssignMenusList menu : allMenusList) {
                // Only ticked menus are sent; nothing is sent for unticked ones.
                if (menu.getIsCheck()) {
                    JSONObject menuObj = new JSONObject();
                    menuObj.put("Menuid", menu.getMenuid());
                    menuArray.put(menuObj);
                }
            }
            paramObj.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            paramObj.put("userid", selectedUserId);
            // The array goes as its JSON text inside a string field, e.g.
            // "[{\"Menuid\":3},{\"Menuid\":7}]"; with nothing ticked it is "[]".
            paramObj.put("JsonText", "" + menuArray);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(MasterMenuAssign_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(paramObj);
    }

    /*
     * Execute to assign the ticked menus to the selected user
     * */
    public final void executeToAssignMenuAddToUserRequest() {
        try {
            AppUtils.showProgressDialog(MasterMenuAssign_Activity.this);
            // Called only from submit, after the user and network checks have passed.
            WebService.executeAPI(MasterMenuAssign_Activity.this,
                    WebService.getWebServiceMethod().executeToAssignMenuAddToUserList(createAssignMenuAddToUserRequest()),
                    response -> {
                try {
                    AppUtils.dismissProgressDialog();
                    // The server message may hold HTML markup; Html.fromHtml turns it into plain
                    // text for the dialog shown by alertDialogWithFinish.
                    CommonResponseResult result = new Gson().fromJson(response, CommonResponseResult.class);
                    AppUtils.alertDialogWithFinish(MasterMenuAssign_Activity.this, Html.fromHtml(result.getMessage()).toString());
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(MasterMenuAssign_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(MasterMenuAssign_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
     * Show the menus of the selected user
     * */
    public final void showListView() {
        try {
            // An empty menu list falls back to the no-data layout even after a user is picked.
            if (allMenusList.size() > 0) {
                // A new adapter is made on each call and is given only the activity.
                adapter = new MasterMenuAssign_Adapter(MasterMenuAssign_Activity.this);
                binding.listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                binding.layoutListView.setVisibility(View.VISIBLE);
                binding.layoutNoData.getRoot().setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterMenuAssign_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
     * Show No Data Available layout
     * */
    public final void showNoData() {
        try {
            // The list and no-data layouts are always switched together, so exactly one of them is
            // visible.
            binding.layoutListView.setVisibility(View.GONE);
            binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterMenuAssign_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(MasterMenuAssign_Activity.this);
            // Closes any progress dialog still showing, for example if the screen is left during a
            // request.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterMenuAssign_Activity.this, e, TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar's up arrow is handled; it hides the keyboard and ends the screen
            // with the same fade used in onDestroy.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(MasterMenuAssign_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterMenuAssign_Activity.this, e, TAG);
        }
        // The superclass result is returned for every item, including the up arrow already handled
        // above.
        return super.onOptionsItemSelected(item);
    }
}
