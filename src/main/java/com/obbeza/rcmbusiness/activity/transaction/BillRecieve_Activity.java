/*
 * Shows a list of bill-receive records fetched from a web service, switching between a list panel
 * and a no-data panel. On create, on restart, on swipe-to-refresh and on the refresh button, it
 * checks the network and either calls executeToBillRecieveRequest or shows a snackbar and the
 * no-data panel. The request clears and refills the static onlineReturnViewList, and showListView
 * then picks the panel from that list's size. Each method catches its own exceptions and reports
 * them through AppUtils.sendExceptionMail plus a snackbar.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.BillRecieve_Adapter;
import com.obbeza.rcmbusiness.pojo.BillReceiveViewResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;

import org.json.JSONObject;


public class BillRecieve_Activity extends BaseActivity {

	public RecyclerView listView;
	public LinearLayout layout_listView, layout_noData;
	public AppCompatButton btn_refresh;
	public SwipeRefreshLayout swipeView;
	/**
	 * Static, so the list outlives any one activity instance; the adapter is built from the
	 * activity alone, without being handed this list.
	 */
	public static ArrayList<BillReceiveViewResult.OnlineReturnView> onlineReturnViewList = new ArrayList<>();
	public BillRecieve_Adapter adapter;
	public CoordinatorLayout coordinatorLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_complete_list);
		try {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
			AppUtils.setActionbarTitle(getSupportActionBar(), this);
			AppUtils.sendFirebaseEvent("BillRecieve_Activity");
			// Cleared before any view is bound, so a new screen starts without rows left over from
			// an earlier instance.
			if (onlineReturnViewList != null) {
				onlineReturnViewList.clear();
			}
			coordinatorLayout = findViewById(R.id.coordinatorLayout);
			listView = findViewById(R.id.listView);
			layout_listView = findViewById(R.id.layout_listView);
			layout_noData = findViewById(R.id.layout_noData);
			btn_refresh = findViewById(R.id.btn_refresh);
			swipeView = findViewById(R.id.swipe);
			swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

			LinearLayoutManager mLayoutManager = new LinearLayoutManager(BillRecieve_Activity.this, LinearLayoutManager.VERTICAL, false);
			listView.setLayoutManager(mLayoutManager);
			listView.setItemAnimator(new DefaultItemAnimator());

			// Pull-to-refresh and the refresh button below run the same network check and request
			// as the first load.
			swipeView.setOnRefreshListener(() -> {
				if (AppUtils.isNetworkAvailable(BillRecieve_Activity.this)) {
					executeToBillRecieveRequest();
				} else {
					AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
					showNoData();
				}
				// Runs right after the request starts, not when the response arrives, so the swipe
				// spinner stops at once and the progress dialog is the only loading cue.
				swipeView.setRefreshing(false);
			});

			btn_refresh.setOnClickListener(view -> {
				if (AppUtils.isNetworkAvailable(BillRecieve_Activity.this)) {
					executeToBillRecieveRequest();
				} else {
					AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
					showNoData();
				}
			});

			// First load, done only after the views and listeners above are set up, since both
			// result paths touch those views.
			if (AppUtils.isNetworkAvailable(BillRecieve_Activity.this)) {
				executeToBillRecieveRequest();
			} else {
				AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
				showNoData();
			}
		} catch (Exception e) {
			AppUtils.sendExceptionMail(BillRecieve_Activity.this, e, "BillRecieve_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			AppUtils.hideKeyboardOnDestroy(BillRecieve_Activity.this);
			AppUtils.dismissProgressDialog();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		} catch (Exception e) {
			AppUtils.sendExceptionMail(BillRecieve_Activity.this, e, "BillRecieve_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {
			// Only the toolbar home item is handled here; every item, home included, still reaches
			// the superclass call below.
			if (item.getItemId() == android.R.id.home) {
				AppUtils.hideKeyboardOnDestroy(BillRecieve_Activity.this);
				finish();
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		} catch (Exception e) {
			AppUtils.sendExceptionMail(BillRecieve_Activity.this, e, "BillRecieve_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRestart() {
		// Reloads the list whenever the user comes back to this screen from another one; failures
		// here are only printed, unlike the other methods.
		super.onRestart();
		try {
			if (AppUtils.isNetworkAvailable(BillRecieve_Activity.this)) {
				executeToBillRecieveRequest();
			} else {
				AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
				showNoData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void executeToBillRecieveRequest() {
		try {
			AppUtils.showProgressDialog(BillRecieve_Activity.this);
			// The request body is an empty JSON object passed through AppUtils.getEncryptRequest;
			// the lambda handles the raw response string.
			WebService.executeAPI(BillRecieve_Activity.this, WebService.getWebServiceMethod().executeToBillRecieveResult(AppUtils.getEncryptRequest(new JSONObject())), response -> {
				try {
					// Dismissed before parsing; the catch below dismisses again, so the dialog
					// also closes when parsing fails.
					AppUtils.dismissProgressDialog();
					// If the parsed result has no data object, the next access throws and the
					// catch reports it instead of updating the list.
					BillReceiveViewResult.Data data = new Gson().fromJson(response, BillReceiveViewResult.class).getData();
					// Clearing before adding means repeated refreshes replace the rows rather than
					// append to them.
					if (onlineReturnViewList != null) {
						onlineReturnViewList.clear();
					}
					// A null return list leaves the list empty, which showListView turns into the
					// no-data panel.
					if (data.getOnlineReturnList() != null) {
						onlineReturnViewList.addAll(data.getOnlineReturnList());
					}
					showListView();
				} catch (Exception e) {
					AppUtils.dismissProgressDialog();
					AppUtils.sendExceptionMail(BillRecieve_Activity.this, e, "BillRecieve_Activity");
					AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
				}
			});
		} catch (Exception e) {
			AppUtils.dismissProgressDialog();
			AppUtils.sendExceptionMail(BillRecieve_Activity.this, e, "BillRecieve_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}

	public final void showListView() {
		try {
			// For example, three rows give a fresh adapter and a visible list, while zero rows
			// fall through to showNoData.
			if (onlineReturnViewList.size() > 0) {
				// A new adapter is created on every successful load rather than reusing the old
				// one.
				adapter = new BillRecieve_Adapter(BillRecieve_Activity.this);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				layout_listView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
				layout_noData.setVisibility(View.GONE);
			} else {
				showNoData();
			}
		} catch (Exception e) {
			AppUtils.sendExceptionMail(BillRecieve_Activity.this, e, "BillRecieve_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}

	/**
	 * Used both when offline and when the server returns no rows; it hides the list wrapper and
	 * the RecyclerView together and shows the no-data layout.
	 */
	public final void showNoData() {
		try {
			layout_listView.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			layout_noData.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			AppUtils.sendExceptionMail(BillRecieve_Activity.this, e, "BillRecieve_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}
}
