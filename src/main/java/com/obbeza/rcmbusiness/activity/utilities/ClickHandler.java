/*
 * Handles a view click by running one of several behaviours chosen by the integer classId given at
 * construction. Each branch casts the stored target to the type that branch expects and then reads
 * and changes that object's fields and methods directly. Most branches act on an activity: they
 * reset a selection before a picker, validate input before a network request, open a date or row
 * dialog, or start another screen with intent extras. Other branches toggle password masking on a
 * TextInputLayout or act for a RecyclerView view holder through its adapter. Each cast sits
 * outside its branch's try block, so a classId paired with the wrong target type throws
 * ClassCastException out of onClick.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.LoginRoyaltyTechnicalVerifier_Activity;
import com.obbeza.rcmbusiness.activity.ResponseCallbacks;
import com.obbeza.rcmbusiness.activity.master.MasterUserEdit_Activity;
import com.obbeza.rcmbusiness.activity.reports.BumperOfferSaleReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillPrint_Activity;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTExemptedOutPutDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.TopBottomProductSellReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.DeliveredFailReturnTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesBillTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.StockBlockView_Activity;
import com.obbeza.rcmbusiness.adapter.DeliveredFailView_Adapter;
import com.obbeza.rcmbusiness.adapter.MasterUserListings_Adapter;
import com.obbeza.rcmbusiness.adapter.OnlineOrderSalesTransaction_Adapter;
import com.obbeza.rcmbusiness.adapter.UploadDocument_Adapter;
import com.obbeza.rcmbusiness.pojo.PucDocumentResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

public final class ClickHandler implements View.OnClickListener{
	/**
	 * Values 0 to 12 each have their own case; any other value takes the default upload-document
	 * branch.
	 */
	public final int classId;
	/**
	 * Its runtime type must match the branch that classId selects: an activity, a TextInputLayout
	 * or an adapter view holder.
	 */
	public final Object target;

	public ClickHandler(Object target, int classId){
		super();
		this.classId = classId;
		this.target=target;
	}

	@Override
	public final void onClick(View view){
		switch(classId)
		{
			// Clears the district text, code and list before the state picker opens, so no
			// district from the previous state stays selected. The picker only opens when states
			// are already loaded; with an empty state list an error snackbar appears instead.
			case 0:
				{
					UpdateProfile_Activity activity=(UpdateProfile_Activity)target;
					try {
						activity.et_userDistrict.setText("");
						activity.selectedDistrictCode = "";
						activity.districtList.clear();
						if (activity.stateList.size() > 0) {
							activity.showStateDialog();
						} else {
							AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}break;
			case 1:
				{
					// The layout itself is the target, and nothing happens when it holds no
					// EditText.
					TextInputLayout inputLayout=(TextInputLayout)target;
					EditText editText=inputLayout.getEditText();
					if(editText!=null){
						// Restore the cursor position after toggling the transformation.
						final int cursorEnd=editText.getSelectionEnd();
						// Masked text becomes plain by removing the transformation, and plain text
						// becomes masked again, so each click flips the state.
						if(editText.getTransformationMethod() instanceof PasswordTransformationMethod){
							editText.setTransformationMethod(null);
						}else{
							editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
						}
						// getSelectionEnd returns -1 when the text has no selection, and in that
						// case setSelection is skipped rather than given a negative index.
						if(cursorEnd>=0){
							editText.setSelection(cursorEnd);
						}
						inputLayout.refreshDrawableState();
					}
				}break;
			case 2:
				{
					LoginRoyaltyTechnicalVerifier_Activity activity=(LoginRoyaltyTechnicalVerifier_Activity)target;
					try{
						// The check reads the resolved royalty name label, not the ID field, but
						// the error is shown on the ID field. An ID whose name was never filled in
						// therefore counts as missing.
						if(activity.txt_royaltyName.getText().toString().trim().isEmpty()){
							activity.et_royaltyId.setError(activity.getResources().getString(R.string.error_field_required));
							activity.et_royaltyId.requestFocus();
						}else{
							if(AppUtils.isNetworkAvailable(activity)){
								AppUtils.hideKeyboardOnClick(activity,view);
								try{
									AppUtils.showProgressDialog(activity);
									// The reply goes to ResponseCallbacks with id 1, and the
									// progress dialog opened above is not dismissed on this path.
									// If building or sending the request throws, the dialog is
									// dismissed, the exception is mailed and a generic error
									// snackbar is shown.
									WebService.executeAPI(activity,WebService.getWebServiceMethod().executeToSendDistributorOTP(activity.createToSendRoyaltyDistributorOTPRequest()),new ResponseCallbacks(activity,1));
								}catch(Exception e){
									AppUtils.dismissProgressDialog();
									AppUtils.sendExceptionMail(activity,e,"LoginRoyaltyTechnicalVerifier_Activity");
									AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,activity.getResources().getString(R.string.txt_exception));
								}
							}else{
								AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,activity.getResources().getString(R.string.txt_networkAlert));
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}break;
			case 3:
				{
					BumperOfferSaleReport_Activity activity=(BumperOfferSaleReport_Activity)target;
					try{
						AppUtils.hideKeyboardOnClick(activity,view);
						// Marks the coming date pick as the start date before showDialog(999)
						// invokes the activity's own dialog callbacks.
						activity.isStartDate=true;
						activity.showDialog(999);
					}catch(Exception e){
						e.printStackTrace();
					}
				}break;
			case 4:
				{
					Activity activity=(DirectSellerBillReport_Activity)target;
					try{
						// The lists are static fields of the report activity. The print screen
						// opens only when both the sale list and the sale detail list are
						// non-empty; otherwise the click does nothing.
						if(DirectSellerBillReport_Activity.saleList!=null&&DirectSellerBillReport_Activity.saleList.size()>0){
							if(DirectSellerBillReport_Activity.saleDetailList!=null&&DirectSellerBillReport_Activity.saleDetailList.size()>0){
								Intent intent=new Intent(activity,DirectSellerBillPrint_Activity.class);
								Bundle bundle=new Bundle();
								bundle.putParcelableArrayList("SaleList",DirectSellerBillReport_Activity.saleList);
								bundle.putParcelableArrayList("SaleDetailList",DirectSellerBillReport_Activity.saleDetailList);
								bundle.putInt("position",0);
								// SaleOfferList is added only when offers exist, so the receiving
								// screen has to cope with that extra being absent.
								if(DirectSellerBillReport_Activity.salesReportOfferList!=null&&DirectSellerBillReport_Activity.salesReportOfferList.size()>0){
									bundle.putParcelableArrayList("SaleOfferList",DirectSellerBillReport_Activity.salesReportOfferList);
								}
								intent.putExtras(bundle);
								activity.startActivity(intent);
								activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
								// Finishing removes the report screen from the back stack, so
								// pressing back on the print screen does not return to it.
								activity.finish();
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}break;
			case 5:
				{
					GSTExemptedOutPutDetails_Activity activity=(GSTExemptedOutPutDetails_Activity)target;
					try{
						AppUtils.hideKeyboardOnClick(activity,view);
						// Unlike case 3, this flag is set to false before the dialog opens, so the
						// activity handles the pick as something other than the start date.
						activity.isStartDate=false;
						activity.showDialog(999);
					}catch(Exception e){
						e.printStackTrace();
					}
				}break;
			case 6:
				{
					TopBottomProductSellReport_Activity activity=(TopBottomProductSellReport_Activity)target;
					try{
						AppUtils.hideKeyboardOnClick(activity,view);
						// rows_arr is static on the activity. An empty array shows an error
						// snackbar instead of the row dialog.
						if(TopBottomProductSellReport_Activity.rows_arr.length!=0){
							activity.showSelectRowsDialog();
						}else{
							AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,activity.getResources().getString(R.string.txt_exception));
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}break;
			case 7:
				{
					OnlineOrderSalesTransDetail_Activity activity=(OnlineOrderSalesTransDetail_Activity)target;
					try{
						Intent intent=new Intent(activity,OnlineOrderSalesBillTrans_Activity.class);
						// Only the activity's position index travels in the intent, not the order
						// data itself.
						intent.putExtra("position",activity.position);
						activity.startActivity(intent);
						activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
					}catch(Exception e){
						e.printStackTrace();
					}
				}break;
			case 8:
				{
					Activity activity=(PucOrderDepoAddTrans_Activity)target;
					try{
						AppUtils.hideKeyboardOnClick(activity,view);
						// The target is held as a plain Activity, so this calls the framework
						// showDialog, which reaches the activity's own dialog callbacks.
						activity.showDialog(999);
					}catch(Exception e){
						e.printStackTrace();
					}
				}break;
			case 9:
				{
					StockBlockView_Activity activity=(StockBlockView_Activity)target;
					try{
						AppUtils.hideKeyboardOnClick(activity,view);
						if(AppUtils.isNetworkAvailable(activity)){
							activity.executeToGetStockBlockView();
						}else{
							// Offline, the no-data view is shown together with the network alert.
							activity.showNoData();
							AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,activity.getResources().getString(R.string.txt_networkAlert));
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}break;
			case 10:
				{
					DeliveredFailView_Adapter.MyViewHolder holder=(DeliveredFailView_Adapter.MyViewHolder)target;
					try{
						// The screen is started from the adapter's context, and the transition
						// needs that context cast to Activity. A non-activity context throws at
						// the cast, and the catch below handles it.
						Intent intent=new Intent(holder.adapter.context,DeliveredFailReturnTransDetail_Activity.class);
						// getAdapterPosition can be -1 when the holder is not bound to a row, and
						// that value is passed on unchanged.
						intent.putExtra("position",holder.getAdapterPosition());
						holder.adapter.context.startActivity(intent);
						((Activity)holder.adapter.context).overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
					}catch(Exception e){
						e.printStackTrace();
					}
				}break;
			case 11:
				{
					MasterUserListings_Adapter.MyViewHolder holder=(MasterUserListings_Adapter.MyViewHolder)target;
					try{
						Intent intent=new Intent(holder.adapter.context,MasterUserEdit_Activity.class);
						intent.putExtra("position",holder.getPosition());
						holder.adapter.context.startActivity(intent);
						((Activity)holder.adapter.context).overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
					}catch(Exception e){
						e.printStackTrace();
					}
				}break;
			case 12:
				{
					OnlineOrderSalesTransaction_Adapter.MyViewHolder holder=(OnlineOrderSalesTransaction_Adapter.MyViewHolder)target;
					try{
						// Confirming and carrying out the cancel is left to the adapter, keyed by
						// the row's adapter position.
						holder.adapter.showCancelDialog(holder.getAdapterPosition());
					}catch(Exception e){
						e.printStackTrace();
					}
				}break;
			default:
				{
					// Reached for any classId other than 0 to 12, so the target must then be an
					// UploadDocument_Adapter holder.
					UploadDocument_Adapter.MyViewHolder holder=(UploadDocument_Adapter.MyViewHolder)target;
					try{
						AppUtils.hideKeyboardOnClick(holder.adapter.context,view);
						// The document comes from the clicked view's tag, not from the holder, so
						// the view has to be tagged when it is bound. An untagged view does
						// nothing.
						PucDocumentResult.Document _document=(PucDocumentResult.Document)view.getTag();
						if(_document!=null){
							// The issue-date picker opens only when the verify flag is N or R and
							// the issue-date flag is Y, both compared case-insensitively. For
							// example, flags "r" and "Y" open it, while a verify flag of "Y" or a
							// null flag leaves the click with no effect.
							if(_document.getIsVerify()!=null&&(_document.getIsVerify().equalsIgnoreCase("N")||_document.getIsVerify().equalsIgnoreCase("R"))){
								if(_document.getIsIssueDateReq()!=null&&_document.getIsIssueDateReq().equalsIgnoreCase("Y")){
									holder.adapter.adapterDateClickListener.onAdapterDateClick("issue_date",_document);
								}
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}break;
		}
	}
}
