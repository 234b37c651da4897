/*
 * Builds the top level of a three-level navigation drawer and turns a chosen menu id into the next
 * screen. Each top-level ExpandList entry becomes a header row, drawn with a highlight on the
 * first row and a "+"/"-" sign when it has children. Each of its second-level entries becomes its
 * own nested SecondLevelExpandableListView, driven by an ExpandList_Child_Adapter. A click on a
 * third-level row is traced back through the expandList tree to a menu id string, which
 * moveToGroupChild matches; moveToGroup matches ids in the same way. For every id that reaches a
 * branch, both methods first close the drawer held in HomeDashBoard_Activity's static fields, then
 * start an Activity with a fade, or for id "57" send an encrypted web request built from the
 * stored user preferences. Unknown ids open Dummy_Activity, and null or empty ids show an error
 * dialog.
 */
package com.obbeza.rcmbusiness.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.Dummy_Activity;
import com.obbeza.rcmbusiness.activity.HomeDashBoard_Activity;
import com.obbeza.rcmbusiness.activity.master.MasterAllotmentLetter_Activity;
import com.obbeza.rcmbusiness.activity.master.MasterMenuAssign_Activity;
import com.obbeza.rcmbusiness.activity.master.MasterUserAdd_Activity;
import com.obbeza.rcmbusiness.activity.master.MasterUsersList_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookStatementReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerReportNew_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.BumperOfferSaleReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.CategoryPurchaseReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.DeliveredOrderReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerSalesReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GRNDeliveryViewReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTCompositReports_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTDocumentDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTExemptedOutPutDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTPurchaseReports_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTReports_Activity;
import com.obbeza.rcmbusiness.activity.reports.GroupSaleReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GstHsnSummaryReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.OnlineProductStock_Activity;
import com.obbeza.rcmbusiness.activity.reports.OrderCommisionReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ProductPriceListReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ProductTransactionReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseForm7TaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseRegTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseReturnTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.RegisteredDealerSaleReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ReportArticleStock_Activity;
import com.obbeza.rcmbusiness.activity.reports.ReportCommonInvoice_Activity;
import com.obbeza.rcmbusiness.activity.reports.ReportStockByDate_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesFOCOrderDetailReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesForm8TaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesRegTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnViewReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesViewReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintViewReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SummaryReports_Activity;
import com.obbeza.rcmbusiness.activity.reports.TaxSummaryReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.TopBottomProductSellReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.UnConfirmBalanceReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.Addbloc_Activity;
import com.obbeza.rcmbusiness.activity.transaction.BillRecieve_Activity;
import com.obbeza.rcmbusiness.activity.transaction.DeliveredFailReturnTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.GRNDeliveryTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.GRNReceiveTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderOutforDelivery_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderReturnTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PaymentEntryAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoCancelTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoEditTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoCancelTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoViewPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.Removebloc_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillCustomBillTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDsiplayWallProductDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillRegBuyerTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTransDeep_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTransList_Activity;
import com.obbeza.rcmbusiness.activity.transaction.StockBlockView_Activity;
import com.obbeza.rcmbusiness.activity.utilities.ChangePassword_Activity;
import com.obbeza.rcmbusiness.activity.utilities.MeetingHallFaqEdit_Activity;
import com.obbeza.rcmbusiness.activity.utilities.MeetingHallFaq_Activity;
import com.obbeza.rcmbusiness.activity.utilities.NotificationsActivity;
import com.obbeza.rcmbusiness.activity.utilities.ServiceComplaint_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UpdateProfile_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadDocument_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadMeeting_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadMeeting_Activity1;
import com.obbeza.rcmbusiness.pojo.ExpandList;
import com.obbeza.rcmbusiness.utills.AnimatedExpandableListView;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.MaterialRippleLayout;
import com.obbeza.rcmbusiness.utills.SecondLevelExpandableListView;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First level of the drawer menu. Each group is a top-level entry. Each child is shown as its own
 * SecondLevelExpandableListView, so second- and third-level entries expand inside it. Clicks on
 * second-level items without children go to moveToGroup, and clicks on third-level items go to
 * moveToGroupChild.
 * This class sets no click handling on top-level rows.
 */
@SuppressWarnings("unused")
public class ExpandList_Parent_Adapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter
{

	/**
	 * Used for inflating, resources and starting screens. The navigation methods cast it to
	 * Activity to call overridePendingTransition, so it has to be an Activity; any other Context
	 * makes that cast throw, and the catch in those methods only prints the error.
	 */
	public Context context;
	/**
	 * Looked up once in the constructor and reused for every header row that is inflated.
	 */
	public LayoutInflater inflater;
	/**
	 * The menu tree: each entry's getExpandList() holds its children, and the third level is
	 * reached by calling getExpandList() again on a second-level entry. The constructor stores the
	 * list it is given, not a copy of it.
	 */
	public ArrayList<ExpandList> expandList;
	/**
	 * Not read by this class except to hand it to each ExpandList_Child_Adapter created in
	 * getRealChildView.
	 */
	public String comesFrom;

	/**
	 * The inflater is fetched from the given context, so that context must be able to supply
	 * LAYOUT_INFLATER_SERVICE by the time the adapter is built.
	 */
	public ExpandList_Parent_Adapter(Context mContext, ArrayList<ExpandList> mExpandList,String comesFrom) 
	{
		context = mContext;
		this.expandList = mExpandList;
		// getSystemService returns Object, so the result is cast to LayoutInflater; it is stored
		// for getGroupView, which inflates expand_row_first with it.
		inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		this.comesFrom=comesFrom;

	}

	/**
	 * Returns the second-level entry at childPosition inside group groupPosition, or null when the
	 * whole list is null or empty, or when that group's child list is null or empty. The positions
	 * themselves are not range-checked, so they must be positions the list view got from
	 * getGroupCount and getRealChildrenCount.
	 */
	public ExpandList getChild(int groupPosition, int childPosition) 
	{
		// The checks run from the outside in, so each get call happens only after the list it
		// reads from is known to be non-null and non-empty.
		if(expandList!=null) 
		{
			if(expandList.size()>0)
			{
				if(expandList.get(groupPosition).getExpandList()!=null) 
				{
					if(expandList.get(groupPosition).getExpandList().size()>0) 
					{
						// groupPosition indexes the top-level list and childPosition indexes that
						// group's own children; for example (1, 0) returns the first child of the
						// second top-level entry.
						return expandList.get(groupPosition).getExpandList().get(childPosition);
					}
					else
					{
						return null;
					}
				}
				else 
				{
					return null;
				}
			}
			else 
			{
				return null;
			}
		}
		else 
		{
			return null;
		}
	}


	/**
	 * The id is only the child's position, so it is unique inside one group but repeats across
	 * groups. Together with hasStableIds returning true, the list view treats a position as a
	 * fixed identity.
	 */
	public long getChildId(int groupPosition, int childPosition) 
	{
		return childPosition;
	}

	/**
	 * Builds a fresh SecondLevelExpandableListView for the child every time it is asked. rowView
	 * is never reused, so a recycled view passed in is discarded. The nested list is returned even
	 * if building it fails part way.
	 */
	@SuppressLint("InflateParams")
	public View getRealChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View rowView, ViewGroup parent) 
	{
		// Created before the try block so that the method always has a view to return, even when
		// the lookup or adapter setup below throws.
		SecondLevelExpandableListView mSecondLevelExpListView = new SecondLevelExpandableListView(context);

		try
		{

			// May be null when the group has no children list or an empty one; see getChild.
			ExpandList mExpandList = getChild(groupPosition, childPosition);

			// With no child entry the nested list gets no adapter and shows nothing, but the click
			// listeners below are still attached and the empty view is still returned.
			if(mExpandList != null)
			{

				// The child adapter gets one second-level entry plus comesFrom; the nested list
				// below expands that entry to show its third-level children.
				ExpandList_Child_Adapter mChild_Adapter = new ExpandList_Child_Adapter(context,mExpandList,comesFrom);
				mSecondLevelExpListView.setAdapter(mChild_Adapter);

				// Removes the list view's default group arrow from the nested list; at the top
				// level the expand state is shown as text in getGroupView instead.
				mSecondLevelExpListView.setGroupIndicator(null);

			}
			// The group-click handler is given this adapter and both outer positions, so it can
			// find the second-level entry again when its header row is tapped.
			mSecondLevelExpListView.setOnGroupClickListener(new ExpandList_Parent_Adapter_OnGroupClickListener(this, groupPosition, childPosition));


			// Handles taps on third-level rows inside the nested list and maps them back to a menu
			// id.
			mSecondLevelExpListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
			{

				@Override
				public boolean onChildClick(ExpandableListView parent,View v, int groupPos, int childPos, long id) 
				{

					// The nested list's groupPos is not used. The lookup takes childPos directly
					// as an index into the children of the second-level entry at (groupPosition,
					// childPosition). Example: groupPosition 1, childPosition 0, childPos 2 reads
					// expandList[1].children[0].children[2].getMenuId() and passes that string to
					// moveToGroupChild. A null list anywhere on that path throws here, outside the
					// try block that surrounded the listener's setup.
					moveToGroupChild(expandList.get(groupPosition).
							getExpandList().get(childPosition).getExpandList().get(childPos).getMenuId());
					// Returning false tells the list view the click was not consumed, so its own
					// default click handling still runs after navigation has started.
					return false;
				}
			});

		}
		catch (Exception e)
		{
			// A failure while wiring the nested list is only printed; the caller still gets the
			// nested view, possibly without an adapter or listeners.
			e.printStackTrace();
		}

		return mSecondLevelExpListView;

	}

	/**
	 * Each second-level entry becomes one nested list row, so this is the size of the group's
	 * child list. Unlike getChild it does not check for null, so every group must carry a non-null
	 * child list, even if it is empty.
	 */
	public int getRealChildrenCount(int groupPosition) 
	{
		return expandList.get(groupPosition).getExpandList().size();
	}

	/**
	 * Same null and empty guards as getChild, one level up; a non-empty list with an out-of-range
	 * position still throws from ArrayList.get.
	 */
	public ExpandList getGroup(int groupPosition) 
	{
		if(expandList!=null)
		{
			if(expandList.size()>0) 
			{
				return expandList.get(groupPosition);
			}
			else 
			{
				return null;
			}
		}
		else 
		{
			return null;
		}
	}

	/**
	 * Reads expandList without a null check, so the adapter needs a non-null list, even though
	 * getGroup and getChild allow for a null one.
	 */
	public int getGroupCount() 
	{
		return expandList.size();
	}

	/**
	 * The group's position is used as its id; see hasStableIds.
	 */
	public long getGroupId(int groupPosition) 
	{
		return groupPosition;
	}

	/**
	 * Binds a top-level header row. It reuses rowView when the list view offers one and inflates
	 * expand_row_first otherwise. It sets title, icon, colours and the expand sign, and returns
	 * the row even if binding fails part way.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	@SuppressLint("InflateParams")
	public View getGroupView(final int groupPosition, boolean isExpanded, View  rowView, ViewGroup parent) 
	{
		// Starts as null so that a missing group leaves the title and icon as they were, while the
		// colours and sign are still set.
		ExpandList mExpandList=null;
		try 
		{
			mExpandList = getGroup(groupPosition);

			if (rowView == null) 
			{

				// Inflated with a null parent, which is why InflateParams is suppressed; the
				// layout's root layout parameters are therefore not applied from a parent here.
				rowView = inflater.inflate(R.layout.expand_row_first, null);

			}

			// The casts need layout_first to be a RelativeLayout and title and icon_right to be
			// AppCompatTextView in the layout; a mismatch throws ClassCastException, which the
			// catch below only prints.
			RelativeLayout layout_first = (RelativeLayout)rowView.findViewById(R.id.layout_first);
			TextView lblListHeader = (AppCompatTextView)rowView.findViewById(R.id.title);
			TextView lblListRight=(AppCompatTextView)rowView.findViewById(R.id.icon_right);

			AppCompatImageView imgViewIcon=(AppCompatImageView)rowView.findViewById(R.id.icon);

			// Ripple feedback is set up on every bind, for new and recycled rows alike, using
			// colorPrimaryLight at 0.2 alpha with hover enabled; create() applies the settings
			// built up on the builder.
			final MaterialRippleLayout.RippleBuilder mRippleBuilder = new MaterialRippleLayout.RippleBuilder(rowView);
			mRippleBuilder.rippleColor = context.getResources().getColor(R.color.colorPrimaryLight);
			mRippleBuilder.rippleAlpha = 0.2f;
			mRippleBuilder.rippleHover = true;
			mRippleBuilder.create();

			// Forced visible on each bind so that a recycled row always shows the icon slot before
			// loadNavigationImage fills it.
			imgViewIcon.setVisibility(View.VISIBLE);

			if (mExpandList!= null) 
			{
				// Setting group titles
				lblListHeader.setText(mExpandList.getName());
				// The entry's icon value is handed to AppUtils.loadNavigationImage together with
				// the target view, which loads it into imgViewIcon.
				AppUtils.loadNavigationImage(context, mExpandList.getIcon(), imgViewIcon);

			}

			// Only the first top-level row gets the inverted style: colorPrimary background with a
			// white title. Every other row gets a white background with a colorPrimary title and
			// sign. Because rows are recycled, both branches set the background and title colour
			// each time. Row 0 sets no colour on the right-hand sign, so it keeps whatever colour
			// the layout or the row's last bind gave it.
			if(groupPosition==0)
			{
				layout_first.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
				lblListHeader.setTextColor(context.getResources().getColor(android.R.color.white));
			}
			else 
			{
				layout_first.setBackgroundColor(context.getResources().getColor(android.R.color.white));
				lblListHeader.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				lblListRight.setTextColor(context.getResources().getColor(R.color.colorPrimary));
			}

			// The sign depends on the child count and the expand state. With 0 children it is
			// blank. With 3 children it shows "+" when collapsed and "-" when expanded. This reads
			// expandList directly rather than mExpandList, so a null child list throws here and is
			// caught below, skipping the sign.
			if(expandList.get(groupPosition).getExpandList().size()==0) 
			{
				lblListRight.setText("");
			}
			else 
			{
				if (isExpanded)
				{
					lblListRight.setText("-");
				} 
				else  
				{
					lblListRight.setText("+");
				}

			}

		}
		catch (Exception exception)
		{
			exception.printStackTrace();

		}

		// Returned even after a caught exception, so the row may be partly bound; if inflation
		// itself failed, rowView is still whatever the caller passed in, possibly null.
		return rowView;

	}

	/**
	 * Every child row is reported as selectable, so the list view delivers clicks on all
	 * nested-list rows.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) 
	{
		return true;
	}

	/**
	 * Ids are plain positions (getGroupId and getChildId), and this flag tells the list view to
	 * rely on them as stable across data changes.
	 */
	public boolean hasStableIds() 
	{
		return true;
	}

	/**
	 * Maps a menu id string to a screen by exact string comparison, so "14" matches but " 14" or
	 * "014" falls through to Dummy_Activity. Each matched id closes the drawer first, then starts
	 * its Activity and applies a fade transition. The exception is "57", which closes the drawer
	 * and sends a web request instead. Ids 14 to 98 map to the same targets as in
	 * moveToGroupChild; "1011" and "1012" appear only here, and "1014" appears in both.
	 */
	public void moveToGroup(String mGroupID)
	{
		try
		{

			// The null check runs before isEmpty so that isEmpty is never called on null; null and
			// "" both show the exception dialog and leave the drawer open.
			if(mGroupID==null)
			{
				AppUtils.showExceptionDialog(context);
			}
			else if(mGroupID.isEmpty())
			{
				AppUtils.showExceptionDialog(context);
			}
			else if(mGroupID.equals("14"))
			{
				// The drawer and its panel are static fields on HomeDashBoard_Activity, so that
				// screen must have set them before any menu click; if they are null, closeDrawer
				// throws, the catch prints it, and no screen is started.
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,MasterUserAdd_Activity.class);
				// overridePendingTransition has to follow startActivity directly so that the fade
				// applies to this launch; every branch below keeps that order.
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("15"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,MasterUsersList_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("1011"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				// "1011" opens UploadMeeting_Activity1, while "65" further down opens the separate
				// class UploadMeeting_Activity.
				Intent mIntent=new Intent(context,UploadMeeting_Activity1.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("16"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,MasterMenuAssign_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("17"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,UpdateProfile_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("18"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,ChangePassword_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("20"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				// Each branch builds a plain explicit Intent with no extras, so the opened screen
				// receives nothing from the menu entry beyond being started.
				Intent mIntent=new Intent(context,ReportStockByDate_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("22"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				// "22" and "69" both start PurchaseRegTaxReport_Activity.
				Intent mIntent=new Intent(context,PurchaseRegTaxReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("23"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SalesRegTaxReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("24"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,TaxSummaryReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("25"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PurchaseForm7TaxReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("26"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SalesForm8TaxReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("28"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SalesViewReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("29"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SalesReturnViewReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("31"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,ProductTransactionReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("32"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,UnConfirmBalanceReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("34"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,AccountsLedgerReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("36"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SaleBillDSTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("37"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,OnlineOrderSalesTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("38"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,MasterAllotmentLetter_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("40"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PucOrderDepoAddTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("41"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PucOrderDepoEditTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("42"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PucOrderDepoViewPrintTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("44"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PucReturnDepoAddTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("45"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PucReturnDepoViewPrintTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("46"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GSTReports_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("48"))
			{
				// paymententreeAdd
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				// "48" starts PaymentEntryAddTrans_Activity the same way as the other branches.
				Intent mIntent=new Intent(context,PaymentEntryAddTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("50"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SaleBillReturnTransList_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("51"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GSTCompositReports_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("52"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,ReportArticleStock_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("53"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SaleBillRegBuyerTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("55"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,OnlineOrderReturnTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("56"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PucOrderDepoCancelTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("57"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);

				// Instead of starting a screen, "57" sends the order-to-HO URL request; the drawer
				// is closed first, and what happens with the response is left to the listener
				// created in executeToGetOrderToHoURLRequest.
				executeToGetOrderToHoURLRequest();

			}
			else if(mGroupID.equals("58"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GSTDocumentDetails_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("59"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GSTPurchaseReports_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("60"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,RegisteredDealerSaleReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("61"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GSTExemptedOutPutDetails_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("62"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SaleBillReturnTransDeep_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("63"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,NotificationsActivity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("64"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,AccountsLedgerReportNew_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("65"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				// "65" starts UploadMeeting_Activity; compare "1011" near the top of this method.
				Intent mIntent=new Intent(context,UploadMeeting_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("66"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GRNDeliveryViewReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("67"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GRNDeliveryTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("68"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,AccountsCashBookSummaryReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("69"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				// Second id for PurchaseRegTaxReport_Activity; see "22" above.
				Intent mIntent=new Intent(context,PurchaseRegTaxReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("70"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PucReturnDepoCancelTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("71"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,CategoryPurchaseReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("72"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GRNReceiveTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("82"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,ProductPriceListReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("83"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SaleBillDsiplayWallProductDSTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("84"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,DirectSellerSalesReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("85"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SummaryReports_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("87"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SalesFOCOrderDetailReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("88"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GroupSaleReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("89"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,UploadDocument_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("90"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,ServiceComplaint_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("91"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,ServiceComplaintViewReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("92"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,BumperOfferSaleReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("94"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);

				Intent mIntent=new Intent(context,TopBottomProductSellReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("95"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SalesReturnTaxReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("96"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PurchaseReturnTaxReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("97"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,AccountsCashBookStatementReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupID.equals("98"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GstHsnSummaryReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}

			else if(mGroupID.equals("1012"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				// "1012" is handled only in this method; through moveToGroupChild the same id
				// reaches the final else and opens Dummy_Activity.
				Intent mIntent=new Intent(context,BillRecieve_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}

			else if(mGroupID.equals("1014")){

				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				// "1014" is one of the ids matched in both methods, and both open
				// MeetingHallFaq_Activity.
				Intent mIntent=new Intent(context,MeetingHallFaq_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

			}
			else
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				// Any other non-empty id, for example "99" or "1010" here, still closes the drawer
				// and opens Dummy_Activity with the same fade.
				Intent mIntent=new Intent(context,Dummy_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
		}
		catch (Exception e)
		{
			// Any exception, such as a failed Activity cast or unset drawer fields, is only
			// printed: the user gets no message, and the drawer may already be closed.
			e.printStackTrace();
		}
	}

	/**
	 * Matches ids for third-level rows, with the same exact string comparison, null and empty
	 * handling, close-then-start order and Dummy_Activity fallback as moveToGroup. Ids 14 to 98
	 * lead to the same targets as there, while "1001"–"1006", "1008"–"1010", "1013" and "1017"
	 * exist only in this method; "1014" is in both.
	 */
	public void moveToGroupChild(String mGroupChildID)
	{
		try
		{
			// null is tested before isEmpty for the same reason as in moveToGroup; both show the
			// exception dialog without closing the drawer.
			if(mGroupChildID==null)
			{
				AppUtils.showExceptionDialog(context);

			}
			else if(mGroupChildID.isEmpty())
			{
				AppUtils.showExceptionDialog(context);

			}
			else
			if(mGroupChildID.equals("14"))
			{
				// The branch order does not matter for matching, because each id string is
				// compared exactly and no id appears twice in this chain.
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,MasterUserAdd_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("15"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,MasterUsersList_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("16"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,MasterMenuAssign_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("17"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,UpdateProfile_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("18"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,ChangePassword_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("20"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,ReportStockByDate_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("22"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PurchaseRegTaxReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("23"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SalesRegTaxReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("24"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,TaxSummaryReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("25"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PurchaseForm7TaxReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("26"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SalesForm8TaxReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("28"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SalesViewReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("29"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SalesReturnViewReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("31"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,ProductTransactionReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("32"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,UnConfirmBalanceReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("34"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,AccountsLedgerReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("36"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SaleBillDSTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("37"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,OnlineOrderSalesTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("38"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,MasterAllotmentLetter_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("40"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PucOrderDepoAddTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("41"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PucOrderDepoEditTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("42"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PucOrderDepoViewPrintTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("44"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PucReturnDepoAddTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("45"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PucReturnDepoViewPrintTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("46"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GSTReports_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("48"))
			{
				// paymententreeAdd
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PaymentEntryAddTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("50"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SaleBillReturnTransList_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("51"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GSTCompositReports_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("52"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,ReportArticleStock_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("53"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SaleBillRegBuyerTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("1010")){

				// "1010" sits between "53" and "55" but, with exact comparisons, its place in the
				// chain has no effect; it is not matched by moveToGroup.
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SaleBillCustomBillTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("55"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,OnlineOrderReturnTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("56"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PucOrderDepoCancelTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("57"))
			{

				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);

				// Same as "57" in moveToGroup: the drawer closes and the web request is sent
				// instead of starting a screen.
				executeToGetOrderToHoURLRequest();

			}
			else if(mGroupChildID.equals("58"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GSTDocumentDetails_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("59"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GSTPurchaseReports_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("60"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,RegisteredDealerSaleReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("61"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GSTExemptedOutPutDetails_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("62"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SaleBillReturnTransDeep_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("63"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,NotificationsActivity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("64"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,AccountsLedgerReportNew_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("65"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,UploadMeeting_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("66"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GRNDeliveryViewReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}

			else if(mGroupChildID.equals("1013"))
			{
				// "1013" opens ReportCommonInvoice_Activity and is matched only in this method.
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,ReportCommonInvoice_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("67"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GRNDeliveryTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("68"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,AccountsCashBookSummaryReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("69"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				// As in moveToGroup, "69" and "22" both lead to PurchaseRegTaxReport_Activity.
				Intent mIntent=new Intent(context,PurchaseRegTaxReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("70"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PucReturnDepoCancelTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("71"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,CategoryPurchaseReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("72"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GRNReceiveTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("82"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,ProductPriceListReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("83"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SaleBillDsiplayWallProductDSTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("84"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,DirectSellerSalesReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("85")) {
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent = new Intent(context, SummaryReports_Activity.class);
				context.startActivity(mIntent);
				((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
			else if(mGroupChildID.equals("87"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SalesFOCOrderDetailReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("88"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GroupSaleReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("89"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,UploadDocument_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("90"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,ServiceComplaint_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("91"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,ServiceComplaintViewReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("92"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,BumperOfferSaleReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("94"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);

				Intent mIntent=new Intent(context,TopBottomProductSellReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("95"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,SalesReturnTaxReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("96"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,PurchaseReturnTaxReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("97"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,AccountsCashBookStatementReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("98"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,GstHsnSummaryReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}

			else if(mGroupChildID.equals("1009"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);

				// "1009" opens OnlineProductStock_Activity; it is one of the ids handled only for
				// third-level rows.
				Intent mIntent=new Intent(context,OnlineProductStock_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("1001"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);

				// "1001" and "1002" open Addbloc_Activity and Removebloc_Activity, and "1004"
				// opens StockBlockView_Activity; all three are matched only here.
				Intent mIntent=new Intent(context,Addbloc_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("1002"))
			{
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);

				Intent mIntent=new Intent(context,Removebloc_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

			}

			else if(mGroupChildID.equals("1003")){

				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);

				// "1003" opens OnlineOrderOutforDelivery_Activity and, like the other ids from
				// 1001 upward except "1014", has no branch in moveToGroup.
				Intent mIntent=new Intent(context,OnlineOrderOutforDelivery_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("1004")){

				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);

				Intent mIntent=new Intent(context,StockBlockView_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

			}
			else if(mGroupChildID.equals("1014")){

				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);

				// Matches the "1014" branch of moveToGroup, so the same id opens
				// MeetingHallFaq_Activity from either menu level.
				Intent mIntent=new Intent(context,MeetingHallFaq_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

			}
			else if(mGroupChildID.equals("1017")){

				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);

				// "1017" opens the edit screen MeetingHallFaqEdit_Activity, separate from the
				// "1014" screen.
				Intent mIntent=new Intent(context,MeetingHallFaqEdit_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}

			else if(mGroupChildID.equals("1005")){

				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);

				// "1005" opens DeliveredOrderReport_Activity, "1008" opens
				// OrderCommisionReport_Activity and "1006" opens
				// DeliveredFailReturnTrans_Activity; the ids are not in numeric order in the
				// chain, which does not affect matching.
				Intent mIntent=new Intent(context,DeliveredOrderReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

			}
			else if(mGroupChildID.equals("1008")){

				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);

				Intent mIntent=new Intent(context,OrderCommisionReport_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else if(mGroupChildID.equals("1006")){

				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);

				Intent mIntent=new Intent(context,DeliveredFailReturnTrans_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}
			else
			{
				// Unmatched ids, for example "1011" or "1012", which only moveToGroup knows, close
				// the drawer and open Dummy_Activity.
				HomeDashBoard_Activity.mDrawerLayout.closeDrawer(HomeDashBoard_Activity.mRelativeDrawer);
				Intent mIntent=new Intent(context,Dummy_Activity.class);
				context.startActivity(mIntent);
				((Activity) context) .overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}

		} 
		catch (Exception e)
		{
			// As in moveToGroup, failures are printed only, with no dialog or toast shown to the
			// user.
			e.printStackTrace();
		}

	}

	/**
	 * Shows the progress dialog, then sends the request built by createOrderToHoURLRequest through
	 * WebService.executeAPI with a callback. Nothing in this class dismisses the dialog after a
	 * successful send; only the catch blocks here and in createOrderToHoURLRequest do.
	 */
	public final void executeToGetOrderToHoURLRequest()
	{
		try
		{
			// The dialog is shown before the request map is built, so a failure while building it
			// also needs the dialog dismissed, which is why both catch blocks dismiss it.
			AppUtils.showProgressDialog(context);
			// Arguments are evaluated first, so createOrderToHoURLRequest runs before executeAPI.
			// The listener is given this adapter and the number 12, and it receives the web
			// service result.
			WebService.executeAPI(context, WebService.getWebServiceMethod().executeToGetURLForOrderToHO(createOrderToHoURLRequest()), new ActivityCallbackListener(this, 12));
		}
		catch (Exception e)
		{
			// If sending throws, the dialog is closed, the error is printed, and the user sees the
			// txt_exception string as a toast.
			AppUtils.dismissProgressDialog();
			e.printStackTrace();
			AppUtils.showToast(context,context.getString(R.string.txt_exception),false);

		}
	}

	/**
	 * Builds the encrypted request for the order-to-HO URL call. It puts the stored
	 * "sp_user_Puc_Code" preference under the "Puc_code" key of a JSON object and passes that
	 * object to AppUtils.getEncryptRequest, which turns it into the map that is sent.
	 */
	public final HashMap<String,String> createOrderToHoURLRequest()
	{
		JSONObject jsonObjectParent=new JSONObject();
		try 
		{
			// When the preference is missing, getString returns the "" default, so the request is
			// still built and carries an empty Puc_code.
			SharedPreferences sharedpreferences=AppController.getSpUserInfo();
			jsonObjectParent.
					put("Puc_code",sharedpreferences.getString("sp_user_Puc_Code",""));

		} 
		catch (Exception e) 
		{
			// The caller has already shown the progress dialog, so this catch closes it and shows
			// the toast; the method still goes on to return a map built from whatever the JSON
			// object holds, and the caller then sends it.
			AppUtils.dismissProgressDialog();
			e.printStackTrace();
			AppUtils.showToast(context, context.getString(R.string.txt_exception),false);

		}

		// Runs on both the normal and the exception path, so the method returns an encrypted
		// request even when filling the JSON object failed.
		return AppUtils.getEncryptRequest(jsonObjectParent);

	}


}
