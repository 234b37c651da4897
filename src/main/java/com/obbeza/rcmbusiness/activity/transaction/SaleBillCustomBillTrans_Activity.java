/*
 * Runs a sale-bill screen in a fixed order: the user enters a buyer's mobile number, the screen
 * looks up that buyer, and the buyer's details then drive a stock request that fills a product
 * drop-down. A product can be chosen from the drop-down, from a camera scan returned through
 * onActivityResult, or from an ePOS2 hardware scanner whose callback is posted to the UI thread. A
 * scan is matched to a stock entry when the item name contains the scanned text. Added products
 * collect in the static orderItemList, and the totals are rebuilt after every add. Saving posts
 * every line with its tax amounts and opens a bill report when the server returns sale rows.
 * clearAll empties the shared lists and hides the later sections whenever the buyer changes.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.epson.epos2.ConnectionListener;
import com.epson.epos2.barcodescanner.BarcodeScanner;
import com.epson.epos2.barcodescanner.ScanListener;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.FormCheckClickDispatcher;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillReport_Activity;
import com.obbeza.rcmbusiness.adapter.CustomBillTransOrdered_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerResponse;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.DistributorStockResult;
import com.obbeza.rcmbusiness.utills.AppConstants;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utillsbarcode.BarcodeCaptureActivity;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Most view fields are public, and several are static, so they can be read outside the activity.
 * The static ones outlive this instance, which is why onDestroy handles them separately.
 */
public class SaleBillCustomBillTrans_Activity extends BaseActivity {

	/**
	 * Request code for the camera scanner. onActivityResult handles results carrying this code
	 * itself and passes every other code to the superclass.
	 */
	private static final int RC_BARCODE_CAPTURE = 9001;

	public AppCompatEditText et_regBuyerMobNo, et_distriName, et_GstNo, et_quantity, et_rate;
	public AppCompatTextView et_billDate, txt_mrp, txt_rate, txt_bv, txt_QtyBalance;
	/**
	 * The totals views are static like the lists they summarise. onDestroy nulls them only when
	 * they still belong to this instance.
	 */
	public static AppCompatTextView txt_totalItem, txt_totalQty, txt_totalBVAmount, txt_totalBillAmount;
	public static RecyclerView listView;
	public AppCompatAutoCompleteTextView acedt_productName;
	public AppCompatButton btn_submit, btn_addProduct, btn_save;
	public CustomBillTransOrdered_Adapter adapterOrder;
	/**
	 * registeredBuyerMobileNo holds the number typed for the last lookup that succeeded, and the
	 * focus listener compares against it. GstType stays null until a lookup succeeds. BillDate
	 * keeps the server's order for the save request.
	 */
	public String registeredBuyerMobileNo = "", registeredBuyerDistNo = "", registeredBuyerGSTNo = "",
			GstType, BillDate = "", PANNO = "";
	public static LinearLayout layout_billInfo, layout_productInfo, layout_quantityMrpInfo, layout_saveBtn;
	public CoordinatorLayout coordinatorLayout;
	/**
	 * The autocomplete adapter is built on a copy of this list, so filtering leaves it whole;
	 * see AppCompatAutoCompleteTextViewAdapter.
	 */
	public static CopyOnWriteArrayList<DistributorStockResult.Stock> stockList = new CopyOnWriteArrayList<>();
	/**
	 * Ordered lines shared across instances. The list is emptied in onCreate and in clearAll, and
	 * addItemInOrderedList merges lines that have the same item name.
	 */
	public static CopyOnWriteArrayList<DistributorStockOrderedItem> orderItemList = new CopyOnWriteArrayList<>();

	/**
	 * mIsConnect is set true once connect returns, and set false on a disconnect event or a failed
	 * disconnect. onDestroy disconnects only while it is true.
	 */
	public BarcodeScanner mBarcodeScanner = null;
	public boolean mIsConnect = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custombilltransactions_activity);
		try {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			Toolbar toolbar = findViewById(R.id.toolbar);
			setSupportActionBar(toolbar);
			AppUtils.setActionbarTitle(getSupportActionBar(), SaleBillCustomBillTrans_Activity.this);
			AppUtils.sendFirebaseEvent("SaleBillCustomBillTrans_Activity");

			// The list is static and can still hold lines from an earlier instance, so it is
			// emptied before this screen is built.
			if (orderItemList != null)
				orderItemList.clear();

			coordinatorLayout = findViewById(R.id.coordinatorLayout);
			et_regBuyerMobNo = findViewById(R.id.et_regBuyerMobNo);
			et_regBuyerMobNo.setInputType(InputType.TYPE_CLASS_NUMBER);

			et_distriName = findViewById(R.id.et_distriName);
			et_GstNo = findViewById(R.id.et_GstNo);
			et_quantity = findViewById(R.id.et_quantity);
			et_quantity.setInputType(InputType.TYPE_CLASS_NUMBER);
			et_rate = findViewById(R.id.et_rate);
			et_billDate = findViewById(R.id.et_billDate);
			acedt_productName = findViewById(R.id.acedt_productName);
			btn_submit = findViewById(R.id.btn_submit);
			btn_addProduct = findViewById(R.id.btn_addProduct);
			layout_billInfo = findViewById(R.id.layout_billInfo);
			layout_productInfo = findViewById(R.id.layout_productInfo);
			layout_quantityMrpInfo = findViewById(R.id.layout_quantityMrpInfo);
			listView = findViewById(R.id.listView);
			layout_saveBtn = findViewById(R.id.layout_saveBtn);
			btn_save = findViewById(R.id.btn_save);
			txt_mrp = findViewById(R.id.txt_mrp);
			txt_rate = findViewById(R.id.txt_rate);
			txt_bv = findViewById(R.id.txt_bv);
			txt_QtyBalance = findViewById(R.id.txt_QtyBalance);
			txt_totalItem = findViewById(R.id.txt_totalItem);
			txt_totalQty = findViewById(R.id.txt_totalQty);
			txt_totalBVAmount = findViewById(R.id.txt_totalBVAmount);
			txt_totalBillAmount = findViewById(R.id.txt_totalBillAmount);

			LinearLayoutManager layoutManagerHor = new LinearLayoutManager(SaleBillCustomBillTrans_Activity.this, RecyclerView.VERTICAL, false);
			listView.setLayoutManager(layoutManagerHor);
			listView.setItemAnimator(new DefaultItemAnimator());

			// Emptying the mobile field resets the whole form and forgets the last looked-up
			// number. With that number forgotten, the next number entered counts as changed.
			et_regBuyerMobNo.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					try {
						if (s.toString().equals("")) {
							clearAll();
							registeredBuyerMobileNo = "";
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			// The lookup runs only when focus leaves the field and the text differs from the last
			// looked-up number. Leaving an unchanged number therefore sends no request.
			et_regBuyerMobNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (!hasFocus) {
						try {
							if (!registeredBuyerMobileNo.equals(et_regBuyerMobNo.getText().toString())) {
								if (et_regBuyerMobNo.getText().toString().trim().isEmpty()) {
									et_regBuyerMobNo.setError(getResources().getString(R.string.error_field_required));
									et_regBuyerMobNo.requestFocus();
								} else if (!AppUtils.isNetworkAvailable(SaleBillCustomBillTrans_Activity.this)) {
									AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
								} else {
									// The old stock and order lines are cleared before the new
									// request, so nothing from the previous buyer survives a new
									// lookup.
									clearAll();
									executeToGetRegisteredBuyerDetailRequest();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});

			btn_submit.setOnClickListener(new FormCheckClickDispatcher(this, 8));

			// When the product text is emptied, the quantity and price row is hidden and blanked,
			// so an old product's prices never stay on screen.
			acedt_productName.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					try {
						if (s.toString().equals("")) {
							layout_quantityMrpInfo.setVisibility(View.GONE);
							et_quantity.setText("");
							txt_rate.setText("");
							txt_mrp.setText("");
							txt_bv.setText("");
							txt_QtyBalance.setText("");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			// Index 2 of getCompoundDrawables is the right-hand drawable. A release inside its
			// width starts the camera scan and consumes the touch. With no right drawable the
			// lookup throws, the exception is caught, and the touch passes on as unconsumed.
			acedt_productName.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					try {
						if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
							// Touch on the right-hand drawable opens the camera barcode scanner
							if (motionEvent.getRawX() >= (acedt_productName.getRight() - acedt_productName.getCompoundDrawables()[2].getBounds().width())) {
								try {
									Intent intent = new Intent(SaleBillCustomBillTrans_Activity.this, BarcodeCaptureActivity.class);
									intent.putExtra("AutoFocus", true);
									intent.putExtra("UseFlash", true);
									startActivityForResult(intent, RC_BARCODE_CAPTURE);
									overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
								} catch (Exception e) {
									AppUtils.sendExceptionMail(SaleBillCustomBillTrans_Activity.this, e, "SaleBillCustomBillTrans_Activity");
								}
								return true;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return false;
				}
			});

			// Runs when the user picks a suggestion. It fills the price row from the chosen stock
			// entry and defaults the quantity to 1, with the cursor after the digit.
			acedt_productName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					try {
						AppUtils.hideKeyboardOnClick(SaleBillCustomBillTrans_Activity.this, view);
						// The position refers to the adapter's current filtered list, so the entry
						// comes from that list and not from stockList.
						DistributorStockResult.Stock stock = (DistributorStockResult.Stock) parent.getItemAtPosition(position);
						layout_quantityMrpInfo.setVisibility(View.VISIBLE);
						btn_save.setVisibility(View.VISIBLE);
						et_rate.setText(String.valueOf(stock.getItemRate()));
						et_quantity.setText("1");
						et_quantity.setSelection(et_quantity.getText().length());
						et_quantity.requestFocus();
						// The button tag records how the product was chosen. false means manual
						// and true means scanned. addItemInOrderedList copies it into each line's
						// barcode flag.
						btn_addProduct.setTag(false);
						txt_mrp.setText(stock.getMrp() + "");
						txt_rate.setText(stock.getItemRate() + "");
						txt_bv.setText(stock.getItemBv() + "");
						// The balance shown is the stock balance minus the quantity already
						// ordered. For example, 10 in stock with 4 already ordered shows 6.
						txt_QtyBalance.setText(getRemainingBalance(stock) + "");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			// The add button checks only that both fields are non-empty. Whether the name matches
			// a stock entry and whether the quantity is numeric are handled in
			// addItemInOrderedList.
			btn_addProduct.setOnClickListener(v -> {
				if (acedt_productName.getText().toString().trim().isEmpty()) {
					AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_productName));
					acedt_productName.requestFocus();
					return;
				}

				if (et_quantity.getText().toString().trim().isEmpty()) {
					AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_quantity));
					et_quantity.requestFocus();
					return;
				}

				addItemInOrderedList();
			});

			// The save button is given the same dispatcher and argument as the submit button.
			btn_save.setOnClickListener(new FormCheckClickDispatcher(this, 8));

			//Barcode
			connectProcess();

		} catch (Exception e) {
			AppUtils.sendExceptionMail(SaleBillCustomBillTrans_Activity.this, e, "SaleBillCustomBillTrans_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}

	/**
	 * Receives hardware scans. The text is handled on the UI thread because it changes views. Each
	 * stock entry whose trimmed name contains the trimmed scan is a match, and the last match in
	 * list order wins. An empty scan matches every name, so it selects the last entry.
	 */
	public ScanListener mScanEvent = new ScanListener() {
		@Override
		public void onScanData(final BarcodeScanner scanner, final String data) {
			runOnUiThread(new Runnable() {
				@Override
				public synchronized void run() {
					try {
						DistributorStockResult.Stock stock = null;
						boolean isRecordFound = false;
						String scanData = data;
						for (DistributorStockResult.Stock stockLst : stockList) {
							if (stockLst.getItemName().trim().contains(scanData.trim())) {
								isRecordFound = true;
								stock = stockLst;
							}
						}

						// On a match the field is emptied and then appended to, which leaves the
						// cursor at the end of the name. The tag set to true marks the next added
						// line as scanned.
						if (isRecordFound && stock != null) {
							acedt_productName.setText("");
							acedt_productName.append(stock.getItemName());
							layout_quantityMrpInfo.setVisibility(View.VISIBLE);
							et_quantity.setText("1");
							et_quantity.setSelection(et_quantity.getText().length());
							et_quantity.requestFocus();
							btn_addProduct.setTag(true);
							txt_mrp.setText(stock.getMrp() + "");
							txt_rate.setText(stock.getItemRate() + "");
							txt_bv.setText(stock.getItemBv() + "");
							txt_QtyBalance.setText(getRemainingBalance(stock) + "");
						} else {
							// With no match the raw scan text is shown. Adding it later creates no
							// line, because addItemInOrderedList needs an exact stock name.
							acedt_productName.setText("");
							acedt_productName.append(scanData);
							btn_addProduct.setTag(false);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	};

	/**
	 * Only the disconnect event is handled, and it clears the connected flag. Any other event
	 * leaves mIsConnect unchanged.
	 */
	public ConnectionListener mConnectionChangedEvent = new ConnectionListener() {

		@Override
		public void onConnection(Object deviceObj, final int eventType) {
			// the scanner has been disconnected
			if (eventType == ConnectionListener.EVENT_DISCONNECT) {
				mIsConnect = false;
			}
		}

	};

	/**
	 * Releases any earlier scanner, creates a new one, registers both listeners, and then
	 * connects. If creation throws, ret stays false and no connect is tried. If connect throws,
	 * the new object is released and mIsConnect stays false.
	 */
	public final void connectProcess() {
		try {
			boolean ret = false;
			try {
				if (mBarcodeScanner != null) {
					finalizeObject();
				}

				mBarcodeScanner = new BarcodeScanner(this);// Create an instance of BarcodeScanner.
				mBarcodeScanner.setScanEventListener(mScanEvent); // Register a receive event on the Barcode Scanner Class.
				mBarcodeScanner.setConnectionEventListener(mConnectionChangedEvent); // Register a connect event on the Barcode Scanner Class.
				ret = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!ret) {
				return;
			}

			try {
				if (mBarcodeScanner != null) {
					// The connection target passed here is the current text of the product field.
					mBarcodeScanner.connect(acedt_productName.getText().toString(), BarcodeScanner.PARAM_DEFAULT); // Start connect
					mIsConnect = true;
				}
			} catch (Exception e) {
				finalizeObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unregisters both listeners and drops the reference, but does not disconnect. For that reason
	 * onDestroy disconnects before calling this.
	 */
	public final void finalizeObject() { // Release the Barcode Scanner Object
		try {
			if (mBarcodeScanner == null) {
				return;
			}

			mBarcodeScanner.setScanEventListener(null); // Unregister Receive Event
			mBarcodeScanner.setConnectionEventListener(null); //Unregister Connect Event
			mBarcodeScanner = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Drop-down adapter with a case-insensitive substring filter on item name. ArrayAdapter works
	 * on the list passed in, not a copy. clear() and add() in publishResults therefore rewrite
	 * that list, which is a copy of the static stockList, so stockList keeps the full stock.
	 * tempItems is the unfiltered copy that the filter always searches.
	 */
	public class AppCompatAutoCompleteTextViewAdapter extends ArrayAdapter<DistributorStockResult.Stock> {
		public Context context;
		/**
		 * items is the adapter's working list, which the filter rewrites and getView reads.
		 * tempItems is the snapshot the filter searches. suggestions is the result list, reused on
		 * every filter pass.
		 */
		public CopyOnWriteArrayList<DistributorStockResult.Stock> suggestions, tempItems, items;

		public AppCompatAutoCompleteTextViewAdapter(Context context, int resource, int textViewResourceId, CopyOnWriteArrayList<DistributorStockResult.Stock> items) {
			super(context, resource, textViewResourceId, items);
			this.context = context;
			this.items = items;
			// The snapshot is taken once, here, so later changes to the working list never narrow
			// what the filter can find.
			tempItems = new CopyOnWriteArrayList<>(items);
			suggestions = new CopyOnWriteArrayList<>();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			try {
				if (v == null) {
					LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					v = vi.inflate(R.layout.autocompletetextview_adapter, parent, false);
				}

				// getView reads the working list directly, so each row shows an entry from the
				// current filtered results.
				DistributorStockResult.Stock stock = items.get(position);
				if (stock != null) {
					AppCompatTextView tv = v.findViewById(R.id.text1);
					if (tv != null) {
						tv.setText(stock.getItemName());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return v;
		}

		@Override
		public Filter getFilter() {
			return nameFilter;
		}

		/**
		 * Android runs performFiltering on a worker thread and publishResults on the UI thread.
		 * The copy-on-write lists let either thread iterate while the other writes.
		 */
		public Filter nameFilter = new Filter() {
			@Override
			public CharSequence convertResultToString(Object resultValue) {
				return ((DistributorStockResult.Stock) resultValue).getItemName();
			}

			@Override
			public FilterResults performFiltering(CharSequence constraint) {
				// A null constraint returns empty results with count 0, and publishResults then
				// leaves the working list as it was.
				if (constraint != null) {
					try {
						suggestions.clear();
						for (DistributorStockResult.Stock stock : tempItems) {
							// Matching is a case-insensitive substring test on trimmed text. For
							// example, typing " so " keeps an item named "Soap Bar", because "soap
							// bar" contains "so".
							if (stock.getItemName().trim().toLowerCase().contains(constraint.toString().trim().toLowerCase())) {
								suggestions.add(stock);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					FilterResults filterResults = new FilterResults();
					filterResults.values = suggestions;
					filterResults.count = suggestions.size();
					return filterResults;
				} else {
					return new FilterResults();
				}
			}

			@Override
			public void publishResults(CharSequence constraint, FilterResults results) {
				try {
					CopyOnWriteArrayList<DistributorStockResult.Stock> filterList = (CopyOnWriteArrayList<DistributorStockResult.Stock>) results.values;
					// Zero results skip the clear, so the working list keeps its previous
					// contents.
					if (results.count > 0) {
						clear();
						for (DistributorStockResult.Stock stock : filterList) {
							add(stock);
							notifyDataSetChanged();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}

	/**
	 * Shows the progress dialog and sends the lookup. The response is handled in
	 * taskGetRegisteredBuyerDetail. If building the call throws, the dialog is dismissed here.
	 */
	public final void executeToGetRegisteredBuyerDetailRequest() {
		try {
			AppUtils.showProgressDialog(SaleBillCustomBillTrans_Activity.this);
			Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetRegisteredBuyerDetailResult(createRegisteredBuyerDetailRequest());
			WebService.executeAPI(SaleBillCustomBillTrans_Activity.this, call, taskGetRegisteredBuyerDetail);
		} catch (Exception e) {
			AppUtils.dismissProgressDialog();
			AppUtils.sendExceptionMail(SaleBillCustomBillTrans_Activity.this, e, "SaleBillCustomBillTrans_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}

	/**
	 * Only the first entry of DirectSellerDetails is used. A non-empty list counts as success,
	 * whatever the status fields say.
	 */
	private WebService.APIResponseListener taskGetRegisteredBuyerDetail = taskResult -> {
		try {
			if (taskResult != null) {
				DirectSellerResponse directSellerResponse = new Gson().fromJson(taskResult.toString(), DirectSellerResponse.class);
				if (directSellerResponse != null) {
					if (directSellerResponse.getData() != null && directSellerResponse.getData().DirectSellerDetails != null
							&& directSellerResponse.getData().DirectSellerDetails.size() > 0) {
						// The number is taken from the field before the server's number is written
						// into it. If the server returns the number in a different form, the two
						// differ, and the next focus loss repeats the lookup.
						registeredBuyerMobileNo = et_regBuyerMobNo.getText().toString();
						registeredBuyerDistNo = directSellerResponse.getData().DirectSellerDetails.get(0).getDistriNo();
						et_regBuyerMobNo.setText(directSellerResponse.getData().DirectSellerDetails.get(0).getMobileNo());
						et_distriName.setText(directSellerResponse.getData().DirectSellerDetails.get(0).getBuyerName());
						registeredBuyerGSTNo = directSellerResponse.getData().DirectSellerDetails.get(0).getGstNo();
						GstType = directSellerResponse.getData().DirectSellerDetails.get(0).getGstType();
						et_GstNo.setText(registeredBuyerGSTNo);
						PANNO = directSellerResponse.getData().DirectSellerDetails.get(0).getPanid();
						BillDate = directSellerResponse.getData().DirectSellerDetails.get(0).getBilldt();
						// BillDate is expected to be three parts separated by '-', and the display
						// reverses them, so A-B-C is shown as C-B-A. Fewer than three parts
						// throws, and the catch below shows the generic error.
						String[] date = BillDate.split("-");
						et_billDate.setText(date[2] + "-" + date[1] + "-" + date[0]);
						layout_billInfo.setVisibility(View.VISIBLE);

						// The stock request is sent only after the buyer fields are set, because
						// it reads the mobile field, GstType and the GST number.
						if (AppUtils.isNetworkAvailable(SaleBillCustomBillTrans_Activity.this))
							executeToGetDistributorStockRequest();
						else
							AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));

						return;
					}

					// With no details, a non-empty message is shown only when IsSuccess is true. A
					// message containing "session", in any case, opens the session-out dialog, and
					// every other case shows the generic error. A null statusMessage throws and
					// also ends in the generic error.
					if (directSellerResponse.IsSuccess && !directSellerResponse.statusMessage.trim().isEmpty()) {
						if (directSellerResponse.statusMessage.trim().toLowerCase().contains("session")) {
							AppUtils.showSessionOutDialog(SaleBillCustomBillTrans_Activity.this);
						} else {
							AppUtils.showAlertSnakeMessage(coordinatorLayout, directSellerResponse.statusMessage.trim());
						}
					} else {
						AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
					}
				} else {
					AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
				}
			} else {
				AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
			}
		} catch (Exception e) {
			AppUtils.dismissProgressDialog();
			AppUtils.sendExceptionMail(SaleBillCustomBillTrans_Activity.this, e, "SaleBillCustomBillTrans_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	};

	/**
	 * Sends the stock request built from the buyer details. The response is handled in
	 * taskGetDistributorStock.
	 */
	private void executeToGetDistributorStockRequest() {
		try {
			Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetDistributorStockResult(createToGetDistributorStockRequest());
			WebService.executeAPI(SaleBillCustomBillTrans_Activity.this, call, taskGetDistributorStock);
		} catch (Exception e) {
			AppUtils.dismissProgressDialog();
			AppUtils.sendExceptionMail(SaleBillCustomBillTrans_Activity.this, e, "SaleBillCustomBillTrans_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}

	/**
	 * Fills the product drop-down from a successful stock response. An empty stock list, a failure
	 * message or an unparsable response each gets its own alert.
	 */
	private WebService.APIResponseListener taskGetDistributorStock = taskResult -> {
		try {
			if (taskResult != null) {
				DistributorStockResult distributorStockResult = new Gson().fromJson(taskResult.toString(), DistributorStockResult.class);
				if (distributorStockResult != null) {
					// Status is compared to AppConstants.TRUE ignoring case. A null status throws
					// and ends in the catch.
					if (distributorStockResult.getStatus().equalsIgnoreCase(AppConstants.TRUE) && distributorStockResult.getData() != null) {
												// This local variable hides the static field. The
												// assignment below names the static field through
												// the class to replace it.
												CopyOnWriteArrayList<DistributorStockResult.Stock> stockList = distributorStockResult.getData().getStock();
						if (stockList != null && stockList.size() > 0) {
							layout_productInfo.setVisibility(View.VISIBLE);
							// Replaces the static list. The adapter below gets a copy of it, so
							// later filtering leaves it whole.
							SaleBillCustomBillTrans_Activity.stockList = stockList;

							AppCompatAutoCompleteTextViewAdapter adapterAppCompatAutoCompleteTextView = new AppCompatAutoCompleteTextViewAdapter(this, R.layout.autocompletetextview_adapter, R.id.text1, new CopyOnWriteArrayList<>(stockList));
							acedt_productName.setAdapter(adapterAppCompatAutoCompleteTextView);
							// With a threshold of 1, suggestions start after the first typed
							// character.
							acedt_productName.setThreshold(1);
						} else {
							AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_errorNoDistributorStock));
						}

					} else if (!distributorStockResult.getStatus().equalsIgnoreCase(AppConstants.TRUE) && distributorStockResult.getMessage() != null && !distributorStockResult.getMessage().trim().isEmpty()) {
						// A failure message containing "session", in any case, opens the
						// session-out dialog. Any other non-blank message is shown as it is.
						if (distributorStockResult.getMessage().trim().toLowerCase().contains("session"))
							AppUtils.showSessionOutDialog(this);
						else
							AppUtils.showAlertSnakeMessage(coordinatorLayout, distributorStockResult.getMessage().trim());

					} else {
						AppUtils.alertDialog(this, getResources().getString(R.string.txt_errorNoDistributorStock));
					}
				} else {
					AppUtils.alertDialog(this, getResources().getString(R.string.txt_errorNoDistributorStock));
				}
			} else {
				AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
			}
		} catch (Exception e) {
			AppUtils.dismissProgressDialog();
			AppUtils.sendExceptionMail(SaleBillCustomBillTrans_Activity.this, e, "SaleBillCustomBillTrans_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	};

	/**
	 * Builds the lookup body with the mobile number as typed. AppUtils.getEncryptRequest then
	 * turns the JSON into the map the call takes.
	 */
	public final HashMap<String, String> createRegisteredBuyerDetailRequest() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("MobileNo", "" + et_regBuyerMobNo.getText().toString());
		} catch (Exception e) {
			AppUtils.dismissProgressDialog();
			AppUtils.sendExceptionMail(SaleBillCustomBillTrans_Activity.this, e, "SaleBillCustomBillTrans_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
		return AppUtils.getEncryptRequest(jsonObject);
	}

	/**
	 * Sends the mobile number, the tax type and a Y/N Registered flag. A null GstType is
	 * concatenated as the text "null". A null GST number throws after Tax_Type is put, so
	 * Registered is left out.
	 */
	public final HashMap<String, String> createToGetDistributorStockRequest() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("MobileNo", "" + et_regBuyerMobNo.getText().toString());
			jsonObject.put("Tax_Type", "" + GstType);
			if (!registeredBuyerGSTNo.equals("") && !registeredBuyerGSTNo.isEmpty()) {
				// Registered is Y only when the GST number fits this pattern. The pattern is a
				// two-digit prefix from 01 to 37, then five letters, four digits, one letter, one
				// character from 1-9 or a letter, a Z, and one letter or digit. The trailing +
				// lets that 13-character tail repeat.
				if (registeredBuyerGSTNo.matches("^([0][1-9]|[1-2][0-9]|[3][0-7])([a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}[1-9a-zA-Z]{1}[zZ]{1}[0-9a-zA-Z]{1})+$")) {
					jsonObject.put("Registered", "Y");
				} else {
					jsonObject.put("Registered", "N");
				}
			} else {
				jsonObject.put("Registered", "N");
			}
		} catch (Exception e) {
			AppUtils.dismissProgressDialog();
			AppUtils.sendExceptionMail(SaleBillCustomBillTrans_Activity.this, e, "SaleBillCustomBillTrans_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
		return AppUtils.getEncryptRequest(jsonObject);
	}

	@SuppressLint("SetTextI18n")
	public final void clearAll() {
		try {
			// This empties the current static stock list only. The drop-down adapter holds its own
			// copy, which this call leaves unchanged.
			stockList.clear();
			orderItemList.clear();
			listView.setVisibility(View.GONE);
			layout_billInfo.setVisibility(View.GONE);
			layout_productInfo.setVisibility(View.GONE);
			layout_quantityMrpInfo.setVisibility(View.GONE);

			et_distriName.setText("");
			et_GstNo.setText("");
			et_billDate.setText("");
			acedt_productName.setText("");
			et_quantity.setText("");
			txt_rate.setText("");
			txt_bv.setText("");
			txt_QtyBalance.setText("");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("SetTextI18n")
	public final void addItemInOrderedList() {
		try {
			boolean isItem = false;
			// Lines are matched by exact item name, so scanning or picking the same product twice
			// adds to one line.
			for (DistributorStockOrderedItem items : orderItemList) {
				if (items.getItemName().equals(acedt_productName.getText().toString())) {
					isItem = true;
				}
			}

			if (isItem) {
				for (DistributorStockOrderedItem items : orderItemList) {
					if (items.getItemName().equals(acedt_productName.getText().toString())) {
						// The entered quantity is added to the existing one, so a line holding 2
						// becomes 5 when 3 is added. A non-numeric quantity throws, the exception
						// is caught, and nothing changes, the inputs included.
						items.setItemQty(items.getItemQty() + Integer.parseInt(et_quantity.getText().toString()));

						// The barcode flag reflects only the most recent add for this line and
						// overwrites the earlier value.
						if (btn_addProduct.getTag() != null && btn_addProduct.getTag().equals(true))
							items.setIsFromBarcode(true);
						else
							items.setIsFromBarcode(false);
					}
				}
			} else {
				// A new line is made for each stock entry whose name equals the field text
				// exactly. Text that matches no entry adds nothing, but the inputs are still
				// cleared below.
				for (DistributorStockResult.Stock stock : stockList) {
					if (stock.getItemName().equals(acedt_productName.getText().toString())) {
						DistributorStockOrderedItem item = new DistributorStockOrderedItem();
						item.setItemName(stock.getItemName());
						item.setItemCode(stock.getItemCode());
						item.setItemQty(Integer.parseInt(et_quantity.getText().toString()));
						item.setBalance(stock.getBalance());
						item.setItemRate(stock.getItemRate());
						item.setItemBv(stock.getItemBv());
						item.setItemTaxRate(stock.getItemTaxRate());
						item.setNetAmount(stock.getNetAmount());
						item.setOtherRate(stock.getOtherRate());
						item.setOtherTAx(stock.getOtherTAx());
						item.setArticleId(stock.getArticleId());
						item.setCGSTAmt(stock.getCGSTAmt());
						item.setCGST(stock.getCGST());
						item.setSGSTAmt(stock.getSGSTAmt());
						item.setSGST(stock.getSGST());
						item.setHsnCode(stock.getHsnCode());
						item.setIGSTAmt(stock.getIGSTAmt());
						item.setIgst(stock.getIgst());

						if (btn_addProduct.getTag() != null && btn_addProduct.getTag().equals(true))
							item.setIsFromBarcode(true);
						else
							item.setIsFromBarcode(false);

						orderItemList.add(item);
					}
				}
			}

			// The inputs are cleared and the product field is refocused for the next item. The
			// list and totals are then rebuilt from orderItemList.
			acedt_productName.setText("");
			acedt_productName.requestFocus();
			et_quantity.setText("");
			setOrderedItemListAdapter();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A new adapter is set on every call. The totals are formatted through AppUtils.getAmountRound
	 * and then getDisplayAmountFormat. An empty order hides the list and the save row.
	 */
	public void setOrderedItemListAdapter() {
		try {
			if (orderItemList.size() > 0) {
				listView.setVisibility(View.VISIBLE);
				layout_saveBtn.setVisibility(View.VISIBLE);
				adapterOrder = new CustomBillTransOrdered_Adapter(SaleBillCustomBillTrans_Activity.this);
				listView.setAdapter(adapterOrder);
				adapterOrder.notifyDataSetChanged();
				txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + orderItemList.size());
				txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + getTotalQuantity());
				txt_totalBVAmount.setText(getResources().getString(R.string.txt_BVAmount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalBVAmount()))));
				txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalAmount()))));
			} else {
				listView.setVisibility(View.GONE);
				layout_saveBtn.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The balance is the stock balance minus the quantity of the line whose name, code and article
	 * id all match. If several lines match, the last one's quantity is used. For example, a
	 * balance of 10 with a matching line of 4 gives 6.
	 */
	public final double getRemainingBalance(DistributorStockResult.Stock stock) {
		double usedStockQty = 0;
		try {
			for (DistributorStockOrderedItem items : orderItemList) {
				if (items.getItemName().equals(stock.getItemName())
						&& items.getItemCode() == stock.getItemCode()
						&& items.getArticleId() == stock.getArticleId()) {
					usedStockQty = items.getItemQty();
				}
			}
			return stock.getBalance() - usedStockQty;

		} catch (Exception e) {
			e.printStackTrace();
			// If anything in the loop throws, the full stock balance is returned unchanged.
			return stock.getBalance();
		}
	}

	/**
	 * This is static because it reads only the static order list. Two lines of 2 and 1 give 3.
	 */
	private static double getTotalQuantity() {
		double totalQty = 0;
		try {
			for (DistributorStockOrderedItem items : orderItemList) {
				totalQty = totalQty + items.getItemQty();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return totalQty;
	}

	/**
	 * Sums quantity times BV over all lines and returns the total as text. For example, 2 × 5 plus
	 * 1 × 3 gives "13.0".
	 */
	public final String getTotalBVAmount() {
		double totalBVAmount = 0;
		try {
			for (DistributorStockOrderedItem items : orderItemList) {
				totalBVAmount = totalBVAmount + (items.getItemQty() * items.getItemBv());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "" + totalBVAmount;
	}

	/**
	 * Sums quantity times item rate, not net amount. For example, 2 × 50 plus 1 × 30 gives
	 * "130.0". The save request sends this as Total_Amount.
	 */
	public final String getTotalAmount() {
		double totalAmount = 0;
		try {
			for (DistributorStockOrderedItem items : orderItemList) {
				totalAmount = totalAmount + (items.getItemQty() * items.getItemRate());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "" + totalAmount;
	}

	/**
	 * The dialog cannot be cancelled, so only the save or cancel button closes it.
	 */
	public void showBillSaveConfirmDialog() {
		try {
			Dialog alertDialog = AppUtils.createDialog(SaleBillCustomBillTrans_Activity.this, false);
			alertDialog.setCancelable(false);

			AppCompatTextView txt_DialogTitle = alertDialog.findViewById(R.id.txt_DialogTitle);
			txt_DialogTitle.setText(getResources().getString(R.string.txt_sureSave));

			AppCompatTextView txt_submit = alertDialog.findViewById(R.id.txt_submit);
			txt_submit.setText(getResources().getString(R.string.btn_save));
			txt_submit.setOnClickListener(v -> {
				try {
					// The request is sent before the dialog is dismissed. If sending throws, the
					// error is handled in executeSaveBillTransaction and the dialog still closes.
					executeSaveBillTransaction();
					alertDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			});

			AppCompatTextView txt_cancel = alertDialog.findViewById(R.id.txt_cancel);
			txt_cancel.setOnClickListener(v -> {
				alertDialog.dismiss();
			});

			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.showExceptionDialog(SaleBillCustomBillTrans_Activity.this);
			AppUtils.sendExceptionMail(SaleBillCustomBillTrans_Activity.this, e, "SaleBillCustomBillTrans_Activity");
		}
	}

	private void executeSaveBillTransaction() {
		try {
			AppUtils.showProgressDialog(SaleBillCustomBillTrans_Activity.this);
			Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToSellerTransactionBillSaveResult(createToSaveRegisteredBuyerTransactionRequest());
			WebService.executeAPI(SaleBillCustomBillTrans_Activity.this, call, taskSaleBillAppBillGenerate);
		} catch (Exception e) {
			AppUtils.dismissProgressDialog();
			AppUtils.sendExceptionMail(SaleBillCustomBillTrans_Activity.this, e, "SaleBillCustomBillTrans_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}

	/**
	 * Builds the save body from the bill header, then adds every order line as one JSON object.
	 * The whole line array is sent as JSON text under JsonBill.
	 */
	public final HashMap<String, String> createToSaveRegisteredBuyerTransactionRequest() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("DeductfromLedger", "False");
			jsonObject.put("DeductfromProduct", "False");
			jsonObject.put("Distri_No", "" + registeredBuyerDistNo);
			jsonObject.put("Dist_name", "" + et_distriName.getText().toString());
			jsonObject.put("Date", "" + BillDate);
			jsonObject.put("PanNo", "" + PANNO);
			jsonObject.put("Total_Amount", "" + getTotalAmount());
			jsonObject.put("Total_Bv", "" + getTotalBVAmount());
			jsonObject.put("cLedBal", "0.0");
			jsonObject.put("Bill_By", "and");
			jsonObject.put("GST_No", "" + et_GstNo.getText().toString());
			jsonObject.put("RegMobile", "" + et_regBuyerMobNo.getText().toString());
			// GSTEnable is Y when the GST field is blank or still equals the looked-up number, and
			// N when the user changed it to something else.
			if (et_GstNo.getText().toString().trim().isEmpty() || et_GstNo.getText().toString().trim().equals(registeredBuyerGSTNo))
				jsonObject.put("GSTEnable", "Y");
			else
				jsonObject.put("GSTEnable", "N");

			// Bill_Barcode is Y when at least one line came from a scan.
			int barcodeCount = 0;
			try {
				for (DistributorStockOrderedItem items : orderItemList) {
					if (items.getIsFromBarcode())
						barcodeCount++;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (barcodeCount > 0)
				jsonObject.put("Bill_Barcode", "Y");
			else
				jsonObject.put("Bill_Barcode", "N");

			// Concatenating an empty JSONArray with "" sends the literal text "[]" rather than a
			// nested array.
			jsonObject.put("BalanceSumDT", "" + new JSONArray());

			JSONArray jsonArray = new JSONArray();
			for (DistributorStockOrderedItem item : orderItemList) {
				try {
					JSONObject jsonObject1 = new JSONObject();

					// Per line, the amount is quantity times net amount, and tax is quantity times
					// each per-unit tax amount. For example, quantity 3, net 100, CGST 9, SGST 9
					// and other tax 2 give 300 + 27 + 27 + 6 = 360. Under IGST with 18 per unit,
					// the total is 300 + 54 = 354.
					double Total_Bv = item.getItemQty() * item.getItemBv();
					double itemAmt = item.getItemQty() * item.getNetAmount();
					double cgstAmt = 0, sgstAmt = 0, igstAmt = 0;

					// A null GstType throws here. The inner catch then drops just this line from
					// the array, and the other lines are still sent.
					if (GstType.equalsIgnoreCase("IGST"))
						igstAmt = item.getItemQty() * (item.getIGSTAmt());
					else {
						cgstAmt = item.getItemQty() * (item.getCGSTAmt());
						sgstAmt = item.getItemQty() * (item.getSGSTAmt());
					}

					// itemTaxAmt is never set above zero here, so Tax_Amt is always "0.0" and adds
					// nothing to the line total.
					double itemTaxAmt = 0;
					// Additional tax applies only to CGST/SGST bills
					double additionalRateTax = GstType.equalsIgnoreCase("IGST") ? 0 : item.getItemQty() * item.getOtherTAx();
					double totalAmount = itemAmt + cgstAmt + sgstAmt + igstAmt + additionalRateTax + itemTaxAmt;
					jsonObject1.put("Qty", item.getItemQty() + "");
					jsonObject1.put("Item_Name", item.getItemName() + "");
					jsonObject1.put("Item_Code", item.getItemCode() + "");
					jsonObject1.put("Item_Rate", item.getItemRate() + "");
					jsonObject1.put("Rate", item.getNetAmount() + "");
					jsonObject1.put("Bv", item.getItemBv() + "");//Bv
					jsonObject1.put("Item_Amt", itemAmt + "");
					jsonObject1.put("Total_Bv", Total_Bv + "");
					jsonObject1.put("Item_Tax_Rate", item.getItemTaxRate() + "");
					jsonObject1.put("Tax_Amt", "" + itemTaxAmt);
					jsonObject1.put("Article_Id", item.getArticleId() + "");
					jsonObject1.put("Hsn_Code", item.getHsnCode() + "");

					// Under IGST only the IGST rate and amount carry values. The CGST, SGST and
					// additional-tax fields are sent as 0.0, and the branch below does the
					// reverse.
					if (GstType.equalsIgnoreCase("IGST")) {
						jsonObject1.put("Adl_rate", "" + 0.0);
						jsonObject1.put("Adl_Tax", "" + 0.0);
						jsonObject1.put("CGST", "" + 0.0);
						jsonObject1.put("SGST", "" + 0.0);
						jsonObject1.put("IGST", "" + item.getIgst());
						jsonObject1.put("SGST_Amount", "" + 0.0);
						jsonObject1.put("CGST_Amount", "" + 0.0);
						jsonObject1.put("IGST_Amount", "" + igstAmt);
					} else {
						jsonObject1.put("Adl_rate", item.getOtherRate() + "");
						jsonObject1.put("Adl_Tax", "" + additionalRateTax);
						jsonObject1.put("CGST", item.getCGST() + "");
						jsonObject1.put("SGST", item.getSGST() + "");
						jsonObject1.put("IGST", "" + 0.0);
						jsonObject1.put("SGST_Amount", sgstAmt + "");
						jsonObject1.put("CGST_Amount", cgstAmt + "");
						jsonObject1.put("IGST_Amount", "" + 0.0);
					}

					jsonObject1.put("Total_Amt", totalAmount + "");

					// These fields are sent with the same fixed values on every line.
					jsonObject1.put("Esn_no", "");
					jsonObject1.put("Comm_Rate", "0");
					jsonObject1.put("Discount", "0");
					jsonObject1.put("Unit_Pric", "0");
					jsonObject1.put("Serv_Amt", "0");
					jsonObject1.put("RuimNo", "");
					jsonObject1.put("Tag", "N");

					if (item.getIsFromBarcode())
						jsonObject1.put("Barcode", "Y");
					else
						jsonObject1.put("Barcode", "N");

					jsonArray.put(jsonObject1);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			jsonObject.put("JsonBill", "" + jsonArray);
		} catch (Exception e) {
			AppUtils.dismissProgressDialog();
			AppUtils.sendExceptionMail(SaleBillCustomBillTrans_Activity.this, e, "SaleBillCustomBillTrans_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
		return AppUtils.getEncryptRequest(jsonObject);
	}

	private WebService.APIResponseListener taskSaleBillAppBillGenerate = taskResult -> {
		try {
			if (taskResult != null) {
				// The response is parsed with Gson into DirectSellerBillSaveResult before its
				// SaleList is checked.
				DirectSellerBillSaveResult saveResult = new Gson().fromJson(taskResult.toString(), DirectSellerBillSaveResult.class);
				if (saveResult != null) {
					// Success means a non-empty SaleList. Otherwise the server message is shown,
					// or the generic error when the message is blank. A null Message throws
					// and also ends in the generic error.
					if (saveResult.getData() != null && saveResult.getData().getSale() != null && saveResult.getData().getSale().size() > 0) {
						showBillGenerateSuccess(getResources().getString(R.string.txt_BillGenerated), saveResult.getData().getSale(), saveResult.getData().getSaleDetail());
					} else if (!saveResult.getMessage().trim().isEmpty()) {
						AppUtils.showAlertSnakeMessage(coordinatorLayout, saveResult.getMessage().trim());
					} else {
						AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
					}
				} else {
					AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
				}
			} else {
				AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
			}
		} catch (Exception e) {
			AppUtils.dismissProgressDialog();
			AppUtils.sendExceptionMail(SaleBillCustomBillTrans_Activity.this, e, "SaleBillCustomBillTrans_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	};

	/**
	 * Shows a dialog whose OK button opens the bill report, passing both lists as parcelable array
	 * extras, and then closes this screen.
	 */
	public final void showBillGenerateSuccess(String title, ArrayList<DirectSellerBillSaveResult.Sale> saleList,
										 ArrayList<DirectSellerBillSaveResult.SaleDetail> saleDetailList) {
		try {
			Dialog dialog = AppUtils.createDialog(SaleBillCustomBillTrans_Activity.this, true);

			AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
			txt_DialogTitle.setText(title);

			AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);
			txt_submit.setText(getResources().getString(R.string.txt_ok));
			txt_submit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {

						Intent i = new Intent(SaleBillCustomBillTrans_Activity.this, DirectSellerBillReport_Activity.class);
						Bundle bundle = new Bundle();
						bundle.putParcelableArrayList("SaleList", saleList);
						bundle.putParcelableArrayList("SaleDetailList", saleDetailList);
						i.putExtras(bundle);
						startActivity(i);
						overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
						dialog.dismiss();
						// finish only schedules the close, so clearAll still runs afterwards and
						// empties the static lists before the next instance starts.
						finish();
						clearAll();

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.showExceptionDialog(SaleBillCustomBillTrans_Activity.this);
		}
	}

	/**
	 * Handles the camera scan result with the same name-contains matching as the hardware scanner,
	 * except that it also shows the save button. A missing Barcode extra throws on displayValue,
	 * and the exception is caught without any message.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			if (requestCode == RC_BARCODE_CAPTURE) {
				if (resultCode == CommonStatusCodes.SUCCESS) {
					if (data != null) {
						Barcode barcode = data.getParcelableExtra("Barcode");
						DistributorStockResult.Stock stock = null;
						boolean isRecordFound = false;
						String scanData = barcode.displayValue;
						for (DistributorStockResult.Stock stockLst : stockList) {
							if (stockLst.getItemName().trim().contains(scanData.trim())) {
								isRecordFound = true;
								stock = stockLst;
							}
						}

						if (isRecordFound && stock != null) {
							acedt_productName.setText("");
							acedt_productName.append(stock.getItemName());
							layout_quantityMrpInfo.setVisibility(View.VISIBLE);
							btn_save.setVisibility(View.VISIBLE);
							et_quantity.setText("1");
							et_quantity.setSelection(et_quantity.getText().length());
							et_quantity.requestFocus();
							btn_addProduct.setTag(true);
							txt_mrp.setText(stock.getMrp() + "");
							txt_rate.setText(stock.getItemRate() + "");
							txt_bv.setText(stock.getItemBv() + "");
							txt_QtyBalance.setText(getRemainingBalance(stock) + "");
						} else {
							acedt_productName.setText("");
							acedt_productName.append(scanData);
							btn_addProduct.setTag(false);
						}
					} else
						AppUtils.showAlertSnakeMessage(coordinatorLayout, getString(R.string.txt_error_nobarcode));
				} else
					AppUtils.showAlertSnakeMessage(coordinatorLayout, getString(R.string.txt_error_nobarcode));

			} else {
				super.onActivityResult(requestCode, resultCode, data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The home button closes the screen. The superclass result is returned for every item, home
	 * included.
	 */
	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {

		try {
			int id = item.getItemId();
			if (id == android.R.id.home) {
				AppUtils.hideKeyboardOnDestroy(SaleBillCustomBillTrans_Activity.this);
				SaleBillCustomBillTrans_Activity.this.finish();
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		} catch (Exception e) {
			AppUtils.sendExceptionMail(SaleBillCustomBillTrans_Activity.this, e, "SaleBillCustomBillTrans_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Disconnects the scanner only while it is marked connected, then releases it. If disconnect
	 * throws, the flag is cleared and the release still runs.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			AppUtils.hideKeyboardOnDestroy(SaleBillCustomBillTrans_Activity.this);
			AppUtils.dismissProgressDialog();
			try {
				if (mBarcodeScanner != null && mIsConnect) {
					mBarcodeScanner.disconnect(); // Disconnect
				}
			} catch (Exception e) {
				mIsConnect = false;
				e.printStackTrace();
			}

			try {
				finalizeObject(); // Release BarcodeScanner object
			} catch (Exception e) {
				e.printStackTrace();
			}
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			// The static views are wiped only when they are still this instance's views. If
			// another instance has already replaced them, its lists and views are left alone.
			if (listView == findViewById(R.id.listView)) {
				clearAll();
				txt_totalItem = txt_totalQty = txt_totalBVAmount = txt_totalBillAmount = null;
				listView = null;
				layout_billInfo = layout_productInfo = layout_quantityMrpInfo = layout_saveBtn = null;
			}
		} catch (Exception e) {
			AppUtils.sendExceptionMail(SaleBillCustomBillTrans_Activity.this, e, "SaleBillCustomBillTrans_Activity");
			AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
		}
	}

}
