/*
 * Lets the user enter a bill number and, on submit, posts it as an encrypted request for the sales
 * return bill master list. The response goes to an ActivityCallbackDispatcher built with this
 * activity and the code 11. salesMastersList is emptied when the screen is created, before each
 * request, on back, on destroy, and when another screen returns OK for request code 101, which
 * also closes this one. Back and destroy also blank the bill number field through clearAll.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.ActivityCallbackDispatcher;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.SalesReturnTransList_Adapter;
import com.obbeza.rcmbusiness.pojo.SalesReturnBillDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class SaleBillReturnTransList_Activity extends BaseActivity
{
	public String TAG = "SaleBillReturnTransList_Activity";

	public CoordinatorLayout coordinatorLayout;

	public AppCompatEditText et_billNo;
	public AppCompatButton btn_submit;

	public RecyclerView listView;
	public SalesReturnTransList_Adapter adapter;

	/**
	 * Copy-on-write list, so a reader iterating it while it is cleared keeps its own snapshot
	 * instead of failing.
	 */
	public CopyOnWriteArrayList<SalesReturnBillDetailResult.SalesMaster> salesMastersList = new CopyOnWriteArrayList<>();
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.salesreturntranslist_activity);
		
		try {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
			setSupportActionBar(toolbar);
			AppUtils.setActionbarTitle(getSupportActionBar(), this);
			
			AppUtils.sendFirebaseEvent(TAG);

			if(salesMastersList != null)
				salesMastersList.clear();

			coordinatorLayout = findViewById(R.id.coordinatorLayout);
			et_billNo = findViewById(R.id.et_billNo);
			btn_submit = findViewById(R.id.btn_submit);

			listView = findViewById(R.id.listView);
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
			listView.setLayoutManager(linearLayoutManager);
			listView.setItemAnimator(new DefaultItemAnimator());

			btn_submit.setOnClickListener(view -> {
				if(et_billNo != null) {
					// A field holding only spaces counts as filled, since TextUtils.isEmpty only
					// checks for length zero.
					if (!TextUtils.isEmpty(Objects.requireNonNull(et_billNo.getText()).toString())) {
						AppUtils.hideKeyboardOnDestroy(SaleBillReturnTransList_Activity.this);
						AppUtils.showProgressDialog(SaleBillReturnTransList_Activity.this);

						// The list is emptied before each request so the new response does not mix
						// with rows from an earlier bill.
						if(salesMastersList == null)
							salesMastersList = new CopyOnWriteArrayList<>();
						else
							salesMastersList.clear();

						// The request map comes from the field's current text, so it must be built
						// after the empty check above.
						WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetSalesReturnBillMasterListResult(createSalesReturnBillDetailRequest()), new ActivityCallbackDispatcher(this, 11));

					} else
						et_billNo.setError(getString(R.string.txt_billNoAlert));
				}
			});
		}
		catch (Exception e)
		{
			AppUtils.sendExceptionMail(SaleBillReturnTransList_Activity.this, e, TAG);
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}

	/**
	 * Wraps the bill number in a JSON object and encrypts it into the form map that the web call
	 * sends; for example, "1234" becomes {"Bill_No":"1234"} before encryption.
	 */
	public final HashMap<String, String> createSalesReturnBillDetailRequest()
	{
		JSONObject jsonObject = new JSONObject();
		try{
			Editable text = et_billNo.getText();
			Objects.requireNonNull(text);
			// Concatenating with "" turns the Editable into a plain String value.
			jsonObject.put("Bill_No", "" + text);
		}
		catch (Exception e) {
			AppUtils.dismissProgressDialog();
			AppUtils.sendExceptionMail(SaleBillReturnTransList_Activity.this,e,TAG);
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
		return AppUtils.getEncryptRequest(jsonObject);
	}

	/**
	 * Resets the screen's data and input; failures are only printed, so callers on the exit paths
	 * carry on.
	 */
	public final void clearAll()
	{
		try
		{
			if(salesMastersList != null)
				salesMastersList.clear();

			et_billNo.setText("");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		
		// Only request code 101 with RESULT_OK closes this screen; any other code or result leaves
		// it open with its data.
		if(requestCode == 101) 
		{
			if(resultCode == RESULT_OK)
			{
				clearAll();
				SaleBillReturnTransList_Activity.this.finish();
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try
		{
			AppUtils.hideKeyboardOnDestroy(SaleBillReturnTransList_Activity.this);
			// Dismisses any progress dialog left open by a request still pending when the screen
			// closes.
			AppUtils.dismissProgressDialog();
			
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			
			clearAll();
		}
		catch (Exception e)
		{
			AppUtils.sendExceptionMail(SaleBillReturnTransList_Activity.this, e, TAG);
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		try 
		{
			switch (item.getItemId()) {
				// The up button clears state and finishes with a fade; the call still falls
				// through to the superclass afterwards.
				case android.R.id.home: {
					AppUtils.hideKeyboardOnDestroy(SaleBillReturnTransList_Activity.this);
					clearAll();
					finish();
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				break;
			}
		}
		catch (Exception e) 
		{
			AppUtils.sendExceptionMail(SaleBillReturnTransList_Activity.this,e,TAG);
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
		return super.onOptionsItemSelected(item);
	}
}
