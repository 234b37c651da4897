/*
 * Shows the line items of one delivered order. onCreate reads the order number from the launching
 * intent and sets up the list. When the network is up, it posts the number as "Ordno" in an
 * encrypted request, and swipe-to-refresh repeats that request. The response callback parses the
 * body with Gson, replaces the static categoryList and calls showListView, which switches between
 * the list and the no-data layout. Inside their try blocks, failures end in a snackbar and an
 * exception mail instead of propagating.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.DeliveredOrderedDetail_Adapter;
import com.obbeza.rcmbusiness.pojo.DeliveredOrderDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.APIMethods;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;

import org.json.JSONObject;

public class DeliveredOrderDetail_Activity extends BaseActivity
{
	public String TAG="DeliveredOrderDetail_Activity";
	public LinearLayout layout_listView,layout_noData;

	/**
	 * Static, so the rows outlive this activity and are shared by every instance. The response
	 * callback replaces the reference, and showListView decides from its size alone.
	 */
	public static ArrayList<DeliveredOrderDetailResult.OrderList> categoryList = new ArrayList<DeliveredOrderDetailResult.OrderList>();
	ArrayList<DeliveredOrderDetailResult.OrderList> tempList = new ArrayList<DeliveredOrderDetailResult.OrderList>();
	ArrayList<DeliveredOrderDetailResult.OrderList> filterList = new ArrayList<DeliveredOrderDetailResult.OrderList>();
	public DeliveredOrderedDetail_Adapter adapter;
	public SwipeRefreshLayout swipeView;
	public RecyclerView listView;
	public String ordNo="";

	public DeliveredOrderDetail_Activity()
	{
		//Required empty public constructor
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_complete_list1);

		// getStringExtra gives null when the intent lacks "ordno". An org.json put with a null
		// value leaves the key out of the request.
		ordNo=getIntent().getStringExtra("ordno");
		try
		{
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			Toolbar toolbar = findViewById(R.id.toolbar);
			setSupportActionBar(toolbar);
			AppUtils.setActionbarTitle(getSupportActionBar(),this);
			AppUtils.sendFirebaseEvent(TAG);

			swipeView = (SwipeRefreshLayout)findViewById(R.id.swipe);
			listView = (RecyclerView)findViewById(R.id.listView);
			layout_noData=findViewById(R.id.layout_noData);
			layout_listView=findViewById(R.id.layout_listView);
			swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE,Color.WHITE, Color.WHITE);

			LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
			listView.setLayoutManager(mLayoutManager);
			listView.setItemAnimator(new DefaultItemAnimator());

			// The first load runs only when a network is available. Otherwise no request is made
			// and only the alert is shown.
			if(AppUtils.isNetworkAvailable(DeliveredOrderDetail_Activity.this))
			{
				executeToGetOnlineOrderSalesTransactionRequest();
			}else
			AppUtils.showAlertSnakeMessage(null,getResources().getString(R.string.txt_networkAlert));

			/**Swipe to refresh*/
			swipeView.setOnRefreshListener(() ->
			{
				if(AppUtils.isNetworkAvailable(DeliveredOrderDetail_Activity.this))
				{
					executeToGetOnlineOrderSalesTransactionRequest();
				}else
				{
					// Stop the indicator here, because without a request no response callback will
					// stop it.
					swipeView.setRefreshing(false);
					AppUtils.showAlertSnakeMessage(swipeView,getResources().getString(R.string.txt_networkAlert));
				}
			});
		}catch (Exception e)
		{
			AppUtils.sendExceptionMail(DeliveredOrderDetail_Activity.this, e, TAG);
			AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_exception));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try
		{
			AppUtils.hideKeyboardOnDestroy(DeliveredOrderDetail_Activity.this);
			// Dismisses a progress dialog still showing if the activity closes before the response
			// arrives.
			AppUtils.dismissProgressDialog();
			overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
		}
		catch (Exception e)
		{
			AppUtils.sendExceptionMail(DeliveredOrderDetail_Activity.this, e, TAG);
			AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_exception));
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		try
		{
			// Only the toolbar home button is handled. Every item, home included, still goes on to
			// the superclass.
			if(item.getItemId() == android.R.id.home)
			{
				AppUtils.hideKeyboardOnDestroy(DeliveredOrderDetail_Activity.this);
				finish();
				overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
		}
		catch (Exception e)
		{
			AppUtils.sendExceptionMail(DeliveredOrderDetail_Activity.this,e,TAG);
			AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_exception));
		}
		return super.onOptionsItemSelected(item);
	}

	public final void showListView()
	{
		try
		{
			// Each non-empty load builds a fresh adapter. An empty list hides both list views and
			// shows layout_noData instead.
			if (categoryList.size()>0)
			{
				adapter = new DeliveredOrderedDetail_Adapter(DeliveredOrderDetail_Activity.this);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();

				layout_listView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
				layout_noData.setVisibility(View.GONE);
			}
			else
			{
				try
				{
					layout_listView.setVisibility(View.GONE);
					listView.setVisibility(View.GONE);
					layout_noData.setVisibility(View.VISIBLE);
				}
				catch (Exception e)
				{
					AppUtils.sendExceptionMail(DeliveredOrderDetail_Activity.this,e,TAG);
					AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_exception));
				}
			}
		}
		catch (Exception e)
		{
			AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_exception));
		}
	}

	/*****************************************************************Get Online Order Sales List Request*********************************************************************************************************************************/
	public final void executeToGetOnlineOrderSalesTransactionRequest()
	{
		try
		{
			// The dialog opened here is dismissed in the response callback on both its paths, and
			// in the catch blocks of this method.
			AppUtils.showProgressDialog(DeliveredOrderDetail_Activity.this);
			APIMethods apiMethods = WebService.getWebServiceMethod();
			JSONObject requestObject=new JSONObject();
			try
			{
				requestObject.put("Ordno",ordNo);
			}
			catch (Exception e)
			{
				AppUtils.dismissProgressDialog();
				AppUtils.sendExceptionMail(DeliveredOrderDetail_Activity.this,e,TAG);
				AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_exception));
			}

			// The body is the encrypted form of the one-key object built above. The lambda runs
			// once the response comes back, and stops any swipe indicator before parsing, so a
			// parse failure cannot leave the indicator spinning.
			WebService.executeAPI(DeliveredOrderDetail_Activity.this,apiMethods.executeToGetDelivereddOrderReportDetail(AppUtils.getEncryptRequest(requestObject)),OnlineOrderSalesTransactionRequest->
			{
				//stop the refresh indicator if a swipe refresh is running
				if(swipeView.isRefreshing())
					swipeView.setRefreshing(false);
				try
				{
					AppUtils.dismissProgressDialog();
					// Gson sets fields that are absent from the body to null. A response without
					// data makes getData() return null, and the resulting NullPointerException
					// falls to the catch below.
					DeliveredOrderDetailResult.Data data = new Gson().fromJson(OnlineOrderSalesTransactionRequest, DeliveredOrderDetailResult.class).getData();
					// Clearing first means a response with no category list leaves categoryList
					// empty. showListView then shows the no-data layout, not the previous order's
					// rows.
					categoryList.clear();
					if (data.getCategoryList() != null)
						categoryList = data.getCategoryList();
					showListView();
				}
				catch (Exception e)
				{
					AppUtils.dismissProgressDialog();
					AppUtils.sendExceptionMail(DeliveredOrderDetail_Activity.this,e,TAG);
					AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_exception));
				}
			});
		}
		catch (Exception e)
		{
			AppUtils.dismissProgressDialog();
			AppUtils.sendExceptionMail(DeliveredOrderDetail_Activity.this,e,TAG);
			AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_exception));
		}
	}
}
