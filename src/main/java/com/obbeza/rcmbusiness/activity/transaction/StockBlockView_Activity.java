/*
 * Loads the stock block view list from the server with a blank JSON request and shows it as a
 * table-like list, or a no-data layout when nothing comes back. Each row in the response is
 * flattened into a map of string values keyed by field name, and the first row's keys become the
 * column list given to StockBlockView_Adapter. The load runs on creation when the network is
 * available, and again from the swipe gesture or the refresh button. keyList and keyDataList are
 * shared by the response callback and the adapter; each response clears both before refilling
 * them, so a reload replaces the data rather than appending.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.StockBlockView_Adapter;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class StockBlockView_Activity extends BaseActivity
{
	public String TAG = "StockBlockView_Activity";

	public CoordinatorLayout coordinatorLayout;
	public SwipeRefreshLayout swipeView;
	public RecyclerView listView;
	public LinearLayout layout_listView,layout_noData;
	public AppCompatButton btn_refresh;

	/**
	 * Column keys, taken only from the first row in the order JSONObject.keys() yields them;
	 * keyDataList holds one map per row.
	 */
	public ArrayList<String> keyList = new ArrayList<>();
	public ArrayList<HashMap<String, String>> keyDataList = new ArrayList<>();

	public StockBlockView_Adapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_complete_list);
		
		try {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
			setSupportActionBar(toolbar);
			AppUtils.setActionbarTitle(getSupportActionBar(), this);
			
			AppUtils.sendFirebaseEvent(TAG);
			
			coordinatorLayout = findViewById(R.id.coordinatorLayout);
			listView = findViewById(R.id.listView);
			layout_listView = findViewById(R.id.layout_listView);
			layout_noData = findViewById(R.id.layout_noData);
			btn_refresh = findViewById(R.id.btn_refresh);

			swipeView = findViewById(R.id.swipe);
			// Four white colors for the refresh spinner's animation.
			swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
			
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
			listView.setLayoutManager(linearLayoutManager);
			listView.setItemAnimator(new DefaultItemAnimator());

			swipeView.setOnRefreshListener(() -> {
				// The adapter may be missing even when rows exist, if a load failed before
				// showListView ran. Old rows are cleared and drawn away before the new
				// fetch.
				if (keyDataList.size() > 0) {
					keyDataList.clear();
					if (adapter != null)
						adapter.notifyDataSetChanged();
				}

				if (!AppUtils.isNetworkAvailable(StockBlockView_Activity.this)) {
					// The swipe gesture has already started the spinner, so it is stopped here;
					// the list stays cleared until a later load.
					swipeView.setRefreshing(false);
					AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
				} else {
					swipeView.setRefreshing(true);
					executeToGetStockBlockView();
				}
			});

			// Unlike the swipe, the button reloads without clearing the list or showing the
			// spinner first.
			btn_refresh.setOnClickListener(view -> {
				if (!AppUtils.isNetworkAvailable(StockBlockView_Activity.this))
					AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
				else
					executeToGetStockBlockView();
			});

			if (AppUtils.isNetworkAvailable(StockBlockView_Activity.this))
			{
				executeToGetStockBlockView();
			}
			else
			{
				AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
			}
		}
		catch(Exception e)
		{
			AppUtils.sendExceptionMail(StockBlockView_Activity.this,e,TAG);
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}

	/**
	 * Shows a progress dialog and posts a blank request. The callback dismisses the dialog, stops
	 * the spinner, clears both lists, parses the rows and then shows either the list or the
	 * no-data layout.
	 */
	public final void executeToGetStockBlockView()
	{
		try{
			AppUtils.showProgressDialog(StockBlockView_Activity.this);

			WebService.executeAPI(StockBlockView_Activity.this, WebService.getWebServiceMethod().executeToGetStockBlockView(AppUtils.getBlankJSONObjectRequest()), response -> {
				try
				{
					AppUtils.dismissProgressDialog();
					swipeView.setRefreshing(false);

					keyList.clear();
					keyDataList.clear();

					// An empty response leaves both lists empty, so showListView falls through to
					// the no-data layout.
					if(!TextUtils.isEmpty(response))
					{
						// Each row is an object; its keys become the column headers
						JSONArray jsonArray = new JSONObject(response).getJSONObject("Data").getJSONArray("StockBlockViewList");
						// Example: [{"A":1,"B":"x"},{"A":3}] gives keyList [A, B] and keyDataList
						// [{A=1, B=x}, {A=3}]; optString turns the number 1 into "1".
						for (int i = 0; i < jsonArray.length(); i++)
						{
							JSONObject row = jsonArray.getJSONObject(i);
							HashMap<String, String> rowData = new HashMap<>();
							Iterator<String> keys = row.keys();
							while (keys.hasNext())
							{
								String key = keys.next();
								// Keys that appear only in later rows are kept in those rows' maps
								// but get no column.
								if (i == 0)
									keyList.add(key);
								rowData.put(key, row.optString(key));
							}
							keyDataList.add(rowData);
						}
					}
					showListView();
				}
				catch(Exception e)
				{
					// Both lists were cleared, and may hold part of the rows when parsing fails,
					// so any existing adapter is told to redraw what remains.
					if (adapter != null)
						adapter.notifyDataSetChanged();
					AppUtils.sendExceptionMail(StockBlockView_Activity.this,e,TAG);
					AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
				}
			});
		}
		catch(Exception e)
		{
			// The request failed to start, so the response callback that would dismiss the dialog
			// may never run.
			AppUtils.dismissProgressDialog();
			AppUtils.sendExceptionMail(StockBlockView_Activity.this,e,TAG);
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}

	/**
	 * Builds a new adapter on the shared lists for each successful load and swaps the list layout
	 * in for the no-data layout.
	 */
	public final void showListView()
	{
		try
		{
			if(keyDataList.size() > 0)
			{
				adapter = new StockBlockView_Adapter(StockBlockView_Activity.this, keyList, keyDataList);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				
				layout_listView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
				layout_noData.setVisibility(View.GONE);
			}
			else
				showNoData();
		}
		catch (Exception e)
		{
			AppUtils.sendExceptionMail(StockBlockView_Activity.this, e, TAG);
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}
	
	/**
	 * Hides the list views and shows the no-data layout, which holds the refresh button.
	 */
	public final void showNoData()
	{
		try
		{
			layout_listView.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			layout_noData.setVisibility(View.VISIBLE);
		}
		catch (Exception e) 
		{
			AppUtils.sendExceptionMail(StockBlockView_Activity.this,e,TAG);
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		
		try 
		{
			AppUtils.hideKeyboardOnDestroy(StockBlockView_Activity.this);
			// Dismisses a progress dialog left open by a load still pending when the screen
			// closes.
			AppUtils.dismissProgressDialog();
			
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
		catch(Exception e)
		{
			AppUtils.sendExceptionMail(StockBlockView_Activity.this,e,TAG);
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		try 
		{
			switch (item.getItemId()) {
				// The up button hides the keyboard and finishes with a fade; the call still
				// reaches the superclass afterwards.
				case android.R.id.home: {
					AppUtils.hideKeyboardOnDestroy(StockBlockView_Activity.this);
					finish();
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				break;
			}
		}
		catch (Exception e) 
		{
			AppUtils.sendExceptionMail(StockBlockView_Activity.this, e, TAG);
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
		return super.onOptionsItemSelected(item);
	}
}
