/*
 * Shows one online order's header and item lines, and lets the user cancel the order or confirm
 * its delivery with an OTP. The header comes from the row at index position in
 * OnlineOrderSalesTrans_Activity's static stock list. The item lines are requested from the server
 * by order number and kept in a static list of this class. onCreate finds the views, reads
 * position from the intent, sends the detail request when the network is up, then fills the header
 * and wires the buttons. A delivered reply from the OTP check sets that shared row's status to 20
 * and closes the screen.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.ActivityCallbackListener;
import com.obbeza.rcmbusiness.adapter.OnlineOrderSalesTransDetail_Adapter;
import com.obbeza.rcmbusiness.adapter.ResponseDispatcher;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionDetailResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.MaterialRippleLayout;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/*
    OnlineOrderSalesTransDetail_Activity.java
    This class performs to display Online OrderSales Transaction details.
*/

public class OnlineOrderSalesTransDetail_Activity extends BaseActivity
{
    // Initialization Section Start

    public CoordinatorLayout coordinatorLayout;
    /**
     * Vertical list of the order's item lines. showListView and showNoData show or hide it
     * together with layout_listView.
     */
    public RecyclerView listView;
    /**
     * layout_noData replaces the list when there is no network at start or when the detail list is
     * empty. layout_10 is visible only while the order status is 10.
     */
    public LinearLayout layout_listView, layout_noData,layout_10;
    /**
     * A tap sends the detail request again. Unlike the first request in onCreate, it does no
     * network check of its own.
     */
    public AppCompatButton btn_refresh;

    /**
     * Header fields, filled once by setOnlineOrderSalesTransaction from the selected row rather
     * than from the detail response.
     */
    public AppCompatTextView txt_orderNo, txt_orderDate, txt_mobileNo,
            txt_email, txt_address, txt_bv,
            txt_amount,txt_shippingName;

    /**
     * btn_delivered opens the OTP dialog, btn_cancelRequest opens the cancel confirmation and
     * btn_billSave only shows a maintenance snackbar. All three are wired in
     * setOnlineOrderSalesTransaction, not in onCreate.
     */
    public AppCompatButton btn_billSave, btn_cancelRequest,btn_delivered;
    /**
     * Visible only for order status 20, which is the value the OTP success path writes back to the
     * shared row.
     */
    public MaterialRippleLayout layout_delivered;

    /**
     * A new adapter is created each time showListView finds at least one item line.
     */
    public OnlineOrderSalesTransDetail_Adapter adapter;
    /**
     * Index into OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList for the order
     * shown here. It stays 0 when the intent has no extras, and the header, the detail, cancel and
     * OTP requests all read their row through it.
     */
    public int position = 0;

    /**
     * Being static, this list is shared by every instance of this screen and outlives each one.
     * onCreate empties it for every new order, and showListView chooses between the list and the
     * no-data view by its size.
     */
    public static ArrayList<OnlineOrderSalesTransactionDetailResult.StockDetail> onlineOrderSalesTransDetailStockList = new ArrayList<>();

    // Initialization Section End

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // setContentView must run before any findViewById below, or every lookup returns null and
        // the first use of a view throws.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineordersalestransdetail_activity);
        // Any exception during setup is reported and shown as a snackbar. The screen stays open
        // with whatever was set up before the failure.
        try
        {
            /*
                Set the back button and title in the actionbar.
                Set the go back button to execute when pressed.
             */
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // The toolbar is taken from the activity layout and made the support action bar, so
            // the home arrow reaches onOptionsItemSelected.
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // Registering the toolbar first means getSupportActionBar passes the toolbar's action
            // bar to AppUtils.setActionbarTitle.
            AppUtils.setActionbarTitle(getSupportActionBar(), OnlineOrderSalesTransDetail_Activity.this);

            // Send Firebase Event
            AppUtils.sendFirebaseEvent("OnlineOrderSalesTransDetail_Activity");

            // ArrayList Initialization
            if (onlineOrderSalesTransDetailStockList != null)
            {
                // Cleared before the new request is sent, so the shared static list cannot show an
                // earlier order's lines while this order's reply is still pending.
                onlineOrderSalesTransDetailStockList.clear();
            }

            // views Initialization
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);

            txt_shippingName = findViewById(R.id.txt_shippingName);
            txt_orderNo = findViewById(R.id.txt_orderNo);
            txt_orderDate = findViewById(R.id.txt_orderDate);
            txt_mobileNo = findViewById(R.id.txt_mobileNo);
            txt_email = findViewById(R.id.txt_email);
            txt_bv = findViewById(R.id.txt_bv);
            txt_amount = findViewById(R.id.txt_amount);
            txt_address = findViewById(R.id.txt_address);

            btn_billSave = findViewById(R.id.btn_billSave);
            btn_cancelRequest = findViewById(R.id.btn_cancelRequest);
            btn_delivered = findViewById(R.id.btn_delivered);
            layout_delivered = findViewById(R.id.layout_delivered);
            layout_10 = findViewById(R.id.layout_10);
            // End

            // set recyclerview LayoutManager & ItemAnimator
            LinearLayoutManager mPendingTransactionLayoutManager = new LinearLayoutManager(OnlineOrderSalesTransDetail_Activity.this, LinearLayoutManager.VERTICAL, false);
            // Lays items out top to bottom in one column. The false argument keeps the order
            // unreversed.
            listView.setLayoutManager(mPendingTransactionLayoutManager);
            // Gives list item changes the default add, remove and move animations.
            listView.setItemAnimator(new DefaultItemAnimator());

            if (getIntent().getExtras() != null)
            {
                // Bundle.getInt returns 0 when the key is missing, so an intent with extras but no
                // position shows the first row of the shared list.
                position = getIntent().getExtras().getInt("position");
            }

            // Goes through the same method as the first load, so every tap shows the progress
            // dialog again. The static detail list is not cleared first.
            btn_refresh.setOnClickListener(view -> executeToGetOnlineOrderSalesTransDetailRequest());

            // Only the item-line request needs the network. The header below is built from data
            // already in memory, so it is filled in both branches.
            if (AppUtils.isNetworkAvailable(OnlineOrderSalesTransDetail_Activity.this))
            {
                // The header is not yet filled when this request is sent.
                // setOnlineOrderSalesTransaction runs right after, without waiting for the reply.
                executeToGetOnlineOrderSalesTransDetailRequest();
            } else
                {
                // The snackbar is anchored on coordinatorLayout, which is why that view is looked
                // up before any message can be shown.
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                // With no network, the list area is replaced by the no-data layout at once instead
                // of waiting for a reply.
                showNoData();
            }
            // Runs after the request is sent, not after it answers, because it only reads the
            // shared row selected by position.
            setOnlineOrderSalesTransaction();
        } catch (Exception e)
        {
            AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "OnlineOrderSalesTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    // This Method is used to execute when press with on go back.
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {
            // Only the toolbar's home arrow is handled here. Every item, including home, still
            // goes on to the superclass at the end.
            if (item.getItemId() == android.R.id.home)
            {
                // Hides the keyboard before finish so it is not left open when this screen closes.
                AppUtils.hideKeyboardOnDestroy(OnlineOrderSalesTransDetail_Activity.this);
                finish();
                // Must follow finish so the fade replaces the default closing animation.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e)
        {
            AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "OnlineOrderSalesTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The superclass result is returned for every item, including home after finish has been
        // called.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy()
    {
        // super.onDestroy runs first. The cleanup below still runs after it, inside its own try
        // block.
        super.onDestroy();
        try
        {
            AppUtils.hideKeyboardOnDestroy(OnlineOrderSalesTransDetail_Activity.this);
            // Closes any progress dialog still open from a pending request, so it does not outlive
            // this screen.
            AppUtils.dismissProgressDialog();
            // Applies the same fade as the home arrow when the screen is destroyed by other means,
            // such as the back key.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e)
        {
            AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "OnlineOrderSalesTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
       Below Method is used to create Online OrderSales Transaction Detail Request.
    */
    public final HashMap<String, String> createOnlineOrderSalesTransDetailRequest()
    {
        // Builds the encrypted body for the item-line request from the order number of the row at
        // position.
        JSONObject jsonObject = new JSONObject();
        try
        {
            // The order number is sent as a string under "Ordno". The cancel and OTP requests use
            // "Ord_no" and completion uses "ordno", so the key spelling differs per endpoint. If
            // the row cannot be read, null is returned and no request is sent.
            jsonObject.put("Ordno", OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(position).getOrderNo() + "");
        } catch (Exception e)
        {
            // The caller has already shown the progress dialog, so it is closed here before
            // returning.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "OnlineOrderSalesTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            // A null return makes executeToGetOnlineOrderSalesTransDetailRequest stop without
            // sending anything.
            return null;
        }
        // AppUtils.getEncryptRequest turns the JSON into the string map that the web service
        // methods take as their body.
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /*
       Below Method is used to execute Online OrderSales Transaction Detail Request.
    */
    public final void executeToGetOnlineOrderSalesTransDetailRequest()
    {
        try
        {
            // The dialog is shown before the body is built, so every exit after this point must
            // close it. The null case relies on the dismiss inside
            // createOnlineOrderSalesTransDetailRequest.
            AppUtils.showProgressDialog(OnlineOrderSalesTransDetail_Activity.this);
            HashMap<String, String> detailRequest = createOnlineOrderSalesTransDetailRequest();
            // Null here means the row at position could not be read, and the error has already
            // been reported and shown.
            if (detailRequest == null)
            {
                return;
            }
            // The reply goes to a ResponseDispatcher built with this activity and 6, not to an
            // inline callback as in the OTP check.
            WebService.executeAPI(OnlineOrderSalesTransDetail_Activity.this, WebService.getWebServiceMethod().executeToGetOnlineOrderSalesTransDetailResult(detailRequest), new ResponseDispatcher(this, 6));
        } catch (Exception e)
        {
            // Closes the dialog opened above when building or sending the call throws.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "OnlineOrderSalesTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
       Below Method is used to set Online OrderSales Transaction Detail.
    */
    public final void setOnlineOrderSalesTransaction()
    {
        try
        {
            // Reads the row again from the list screen's static list. An index out of range lands
            // in the catch and leaves every header field unset and every button unwired.
            OnlineOrderSalesTransactionResult.Stock onlineOrderSalesTransactionStock = OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(position);
            // Appending "" turns each value into text, so a null field shows as the word null
            // rather than throwing.
            txt_shippingName.setText(onlineOrderSalesTransactionStock.getShippingName() + "");
            txt_orderNo.setText(onlineOrderSalesTransactionStock.getOrderNo() + "");
            txt_orderDate.setText(onlineOrderSalesTransactionStock.getOrderDate() + "");
            // Only the part before the first '.' is shown, so a mobile stored as 12345.0 shows as
            // 12345. A value with no '.' is shown whole.
            int index = onlineOrderSalesTransactionStock.getShippingMobile1().indexOf(".");
            if (index != -1)
            {
                txt_mobileNo.setText(onlineOrderSalesTransactionStock.getShippingMobile1().substring(0, (index)) + "");
            } else
            {
                txt_mobileNo.setText(onlineOrderSalesTransactionStock.getShippingMobile1() + "");
            }
            // The email is shown as stored, with no trimming.
            txt_email.setText(onlineOrderSalesTransactionStock.getShippingEmailid() + "");
            // BV and net amount both use AppUtils.getDisplayAmountFormat, so both are shown in the
            // same number format.
            txt_bv.setText(AppUtils.getDisplayAmountFormat(onlineOrderSalesTransactionStock.getTotalBv()) + "");
            txt_amount.setText(AppUtils.getDisplayAmountFormat(onlineOrderSalesTransactionStock.getNetAmt()) + "");
            // The address is built by adding address, city, district, state and pincode in that
            // order, joining non-empty parts with ", " and skipping empty ones. For example,
            // address "Flat 4", city "Town", an empty district, state "State" and pincode "560001"
            // take the city branch and then the no-district branch with a state, giving "Flat 4,
            // Town, State, 560001".
            String shippingAddress = "";
            // Both branches of this test start from getShippingAddress and then run the same city,
            // district, state and pincode steps. Here the street address is not empty, so it
            // leads.
            if (!onlineOrderSalesTransactionStock.getShippingAddress().isEmpty())
            {
                shippingAddress = onlineOrderSalesTransactionStock.getShippingAddress();
                // City present: it is added after the street address, then district, state and
                // pincode are checked in turn.
                if (!onlineOrderSalesTransactionStock.getShippingCity().isEmpty())
                {
                    if (shippingAddress.isEmpty())
                    {
                        shippingAddress = onlineOrderSalesTransactionStock.getShippingCity();
                    } else
                    {
                        shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingCity();
                    }

                    // District present after the city: it is added next, followed by state and
                    // pincode.
                    if (!onlineOrderSalesTransactionStock.getShippingDistrict().isEmpty())
                    {
                        if (shippingAddress.isEmpty())
                        {
                            shippingAddress = onlineOrderSalesTransactionStock.getShippingDistrict();
                        } else
                        {
                            shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingDistrict();
                        }
                        // State present: it is added after the district, followed by the pincode
                        // when that is not empty.
                        if (!onlineOrderSalesTransactionStock.getShippingState().isEmpty())
                        {
                            if (shippingAddress.isEmpty())
                            {
                                shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                            } else
                            {
                                shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingState();
                            }
                            if (!onlineOrderSalesTransactionStock.getShippingPincode().isEmpty())
                            {
                                if (shippingAddress.isEmpty())
                                {
                                    shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                                } else
                                {
                                    shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingPincode();
                                }
                            }
                        } else
                        {
                            // No state: the pincode, if any, follows the district directly.
                            if (!onlineOrderSalesTransactionStock.getShippingPincode().isEmpty())
                            {
                                if (shippingAddress.isEmpty())
                                {
                                    shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                                } else
                                {
                                    shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingPincode();
                                }
                            }
                        }
                    } else
                    {
                        // No district: state and pincode decide what follows the city. With
                        // neither, the address ends at the city.
                        if (onlineOrderSalesTransactionStock.getShippingState().isEmpty())
                        {
                            if (!onlineOrderSalesTransactionStock.getShippingPincode().isEmpty())
                            {
                                if (shippingAddress.isEmpty())
                                {
                                    shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                                } else
                                {
                                    shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingPincode();
                                }
                            }
                        } else
                        {
                            if (shippingAddress.isEmpty())
                            {
                                shippingAddress = onlineOrderSalesTransactionStock.getShippingState();
                            } else
                            {
                                shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingState();
                            }
                            if (!onlineOrderSalesTransactionStock.getShippingPincode().isEmpty())
                            {
                                if (shippingAddress.isEmpty())
                                {
                                    shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                                } else
                                {
                                    shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingPincode();
                                }
                            }
                        }
                    }
                } else
                {
                    // No city: the district, if present, follows the street address directly.
                    if (!onlineOrderSalesTransactionStock.getShippingDistrict().isEmpty())
                    {
                        if (shippingAddress.isEmpty())
                        {
                            shippingAddress = onlineOrderSalesTransactionStock.getShippingDistrict();
                        } else
                        {
                            shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingDistrict();
                        }
                        if (!onlineOrderSalesTransactionStock.getShippingState().isEmpty())
                        {
                            if (shippingAddress.isEmpty())
                            {
                                shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                            } else
                            {
                                shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingState();
                            }
                            if (!onlineOrderSalesTransactionStock.getShippingPincode().isEmpty())
                            {
                                if (shippingAddress.isEmpty())
                                {
                                    shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                                } else
                                {
                                    shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingPincode();
                                }
                            }
                        } else
                        {
                            if (!onlineOrderSalesTransactionStock.getShippingPincode().isEmpty())
                            {
                                if (shippingAddress.isEmpty())
                                {
                                    shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                                } else
                                {
                                    shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingPincode();
                                }
                            }
                        }
                    } else
                    {
                        // Neither city nor district: only state and pincode can follow the street
                        // address.
                        if (onlineOrderSalesTransactionStock.getShippingState().isEmpty())
                        {
                            if (!onlineOrderSalesTransactionStock.getShippingPincode().isEmpty())
                            {
                                if (shippingAddress.isEmpty())
                                {
                                    shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                                } else
                                {
                                    shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingPincode();
                                }
                            }
                        } else
                        {
                            if (shippingAddress.isEmpty())
                            {
                                shippingAddress = onlineOrderSalesTransactionStock.getShippingState();
                            } else
                            {
                                shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingState();
                            }
                            if (!onlineOrderSalesTransactionStock.getShippingPincode().isEmpty())
                            {
                                if (shippingAddress.isEmpty())
                                {
                                    shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                                } else
                                {
                                    shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingPincode();
                                }
                            }
                        }
                    }
                }
            } else
            {
                // Empty street address: shippingAddress starts as that empty string, so the first
                // non-empty part is taken alone and later parts are joined after it. For example,
                // an empty city, district "North", an empty state and pincode "560001" give
                // "North, 560001".
                shippingAddress = onlineOrderSalesTransactionStock.getShippingAddress();
                if (!onlineOrderSalesTransactionStock.getShippingCity().isEmpty())
                {
                    if (shippingAddress.isEmpty())
                    {
                        shippingAddress = onlineOrderSalesTransactionStock.getShippingCity();
                    } else
                    {
                        shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingCity();
                    }

                    if (!onlineOrderSalesTransactionStock.getShippingDistrict().isEmpty())
                    {
                        if (shippingAddress.isEmpty())
                        {
                            shippingAddress = onlineOrderSalesTransactionStock.getShippingDistrict();
                        } else
                        {
                            shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingDistrict();
                        }
                        if (!onlineOrderSalesTransactionStock.getShippingState().isEmpty())
                        {
                            if (shippingAddress.isEmpty())
                            {
                                shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                            } else
                            {
                                shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingState();
                            }
                            if (!onlineOrderSalesTransactionStock.getShippingPincode().isEmpty())
                            {
                                if (shippingAddress.isEmpty())
                                {
                                    shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                                } else
                                {
                                    shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingPincode();
                                }
                            }
                        } else
                        {
                            if (!onlineOrderSalesTransactionStock.getShippingPincode().isEmpty())
                            {
                                if (shippingAddress.isEmpty())
                                {
                                    shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                                } else
                                {
                                    shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingPincode();
                                }
                            }
                        }
                    } else
                    {
                        if (onlineOrderSalesTransactionStock.getShippingState().isEmpty())
                        {
                            if (!onlineOrderSalesTransactionStock.getShippingPincode().isEmpty())
                            {
                                if (shippingAddress.isEmpty())
                                {
                                    shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                                } else
                                {
                                    shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingPincode();
                                }
                            }
                        } else
                        {
                            if (shippingAddress.isEmpty())
                            {
                                shippingAddress = onlineOrderSalesTransactionStock.getShippingState();
                            } else
                            {
                                shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingState();
                            }
                            if (!onlineOrderSalesTransactionStock.getShippingPincode().isEmpty())
                            {
                                if (shippingAddress.isEmpty())
                                {
                                    shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                                } else
                                {
                                    shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingPincode();
                                }
                            }
                        }
                    }
                } else
                {
                    if (!onlineOrderSalesTransactionStock.getShippingDistrict().isEmpty())
                    {
                        if (shippingAddress.isEmpty())
                        {
                            shippingAddress = onlineOrderSalesTransactionStock.getShippingDistrict();
                        } else
                        {
                            shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingDistrict();
                        }
                        if (!onlineOrderSalesTransactionStock.getShippingState().isEmpty())
                        {
                            if (shippingAddress.isEmpty())
                            {
                                shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                            } else
                            {
                                shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingState();
                            }
                            if (!onlineOrderSalesTransactionStock.getShippingPincode().isEmpty())
                            {
                                if (shippingAddress.isEmpty())
                                {
                                    shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                                } else
                                {
                                    shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingPincode();
                                }
                            }
                        } else
                        {
                            if (!onlineOrderSalesTransactionStock.getShippingPincode().isEmpty())
                            {
                                if (shippingAddress.isEmpty())
                                {
                                    shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                                } else
                                {
                                    shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingPincode();
                                }
                            }
                        }
                    } else
                    {
                        // With only state and pincode present, the state leads and the pincode
                        // follows after ", ".
                        if (onlineOrderSalesTransactionStock.getShippingState().isEmpty())
                        {
                            if (!onlineOrderSalesTransactionStock.getShippingPincode().isEmpty())
                            {
                                if (shippingAddress.isEmpty())
                                {
                                    shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                                } else
                                {
                                    shippingAddress = shippingAddress + ", " + onlineOrderSalesTransactionStock.getShippingPincode();
                                }
                            }
                        } else
                        {
                            if (shippingAddress.isEmpty())
                            {
                                shippingAddress = onlineOrderSalesTransactionStock.getShippingState();
                            } else
                            {
                                shippingAddress = shippingAddress  + ", "  + onlineOrderSalesTransactionStock.getShippingState();
                            }
                            if (!onlineOrderSalesTransactionStock.getShippingPincode().isEmpty())
                            {
                                if (shippingAddress.isEmpty())
                                {
                                    shippingAddress = onlineOrderSalesTransactionStock.getShippingPincode();
                                } else
                                {
                                    shippingAddress = shippingAddress  + ", "  + onlineOrderSalesTransactionStock.getShippingPincode();
                                }
                            }
                        }
                    }
                }
            }
            // Only a trailing ".0" is dropped before display, so "Plot 7. Near Park" keeps its
            // text after the ".".
            int addressDotIndex = shippingAddress.lastIndexOf(".");
            // With the pincode stored as 560001.0, the address "Flat 4, Town, 560001.0" has its
            // last '.' before "0", which matches 0+, so "Flat 4, Town, 560001" is shown.
            if (addressDotIndex != -1 && shippingAddress.substring(addressDotIndex + 1).matches("0+"))
            {
                txt_address.setText(shippingAddress.substring(0, (addressDotIndex)) + "");
            } else
            {
                // Any other address, including one with no '.', is shown unchanged.
                txt_address.setText(shippingAddress + "");
            }

            // Status 10 shows layout_10 and hides layout_delivered, status 20 does the opposite,
            // and any other status hides both. Each branch sets both views, so neither keeps its
            // layout default.
            if (onlineOrderSalesTransactionStock.getOrderstatusid() == 10) {
                layout_10.setVisibility(View.VISIBLE);
                layout_delivered.setVisibility(View.GONE);
            } else if (onlineOrderSalesTransactionStock.getOrderstatusid() == 20) {
                layout_delivered.setVisibility(View.VISIBLE);
                layout_10.setVisibility(View.GONE);
            } else {
                layout_delivered.setVisibility(View.GONE);
                layout_10.setVisibility(View.GONE);
            }

            // The order number is read again from the shared row when the button is clicked, and
            // is passed as text together with position.
            btn_delivered.setOnClickListener(view -> {
                    ShowOTPInputDialog(OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(position).getOrderNo()+"",position);
            });

            // Cancelling always goes through the confirmation dialog first. The request is sent
            // only from its proceed button.
            btn_cancelRequest.setOnClickListener(view -> {
                createAlertDialogForBlockConfirmation();
            });

            // This button leads only to a fixed maintenance message.
            btn_billSave.setOnClickListener(view -> {
                SeeImageForBlock();
            });
        } catch (Exception e)
        {
            AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "OnlineOrderSalesTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Asks the user to confirm before cancelling. The dialog is cancelable, so back closes it and,
     * like the no button, sends nothing.
     */
    private void createAlertDialogForBlockConfirmation()
    {
        try
        {
            // AppUtils.createDialog supplies the layout whose title, text, submit and cancel views
            // are looked up below. The submit and cancel views act as proceed and no.
            Dialog successDialog = AppUtils.createDialog(OnlineOrderSalesTransDetail_Activity.this, false);
            successDialog.setCancelable(true);
            AppCompatTextView txt_DialogTitle, txt_text, txt_agree, txt_disagree;
            txt_DialogTitle = successDialog.findViewById(R.id.txt_DialogTitle);
            txt_text = successDialog.findViewById(R.id.txt_text);
            txt_agree = successDialog.findViewById(R.id.txt_submit);
            txt_disagree = successDialog.findViewById(R.id.txt_cancel);

            txt_DialogTitle.setText(getResources().getString(R.string.txt_confirmation));
            // The message view is made visible explicitly because the dialog is built without it
            // being shown.
            txt_text.setVisibility(View.VISIBLE);
            txt_text.setText(getResources().getString(R.string.txt_confirmationAlert));

            txt_agree.setText(getResources().getString(R.string.txt_proceed));
            txt_disagree.setText(getResources().getString(R.string.txt_no));

            txt_agree.setOnClickListener(v -> {
                // The dialog is dismissed before the cancel request starts, so only that request's
                // progress dialog stays on screen.
                successDialog.dismiss();
                executeToCancelTransactionRequest();
            });
            txt_disagree.setOnClickListener(v -> successDialog.dismiss());
            successDialog.show();
        } catch (Exception e)
        {
            // Failures here show AppUtils.showExceptionDialog instead of a snackbar, then are
            // reported.
            AppUtils.showExceptionDialog(OnlineOrderSalesTransDetail_Activity.this);
            AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "OnlineOrderSalesTransDetail_Activity");
        }
    }

    private void SeeImageForBlock()
    {
        try
        {
            // Shows a fixed snackbar text and does nothing else, so no request is made.
            AppUtils.showAlertSnakeMessage(coordinatorLayout, "Application underMaintenance");
        } catch (Exception e)
        {
            AppUtils.showExceptionDialog(OnlineOrderSalesTransDetail_Activity.this);
            AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "BlocTransDetail_Activity");
        }
    }


    /**
     * Asks whether to deliver the order. setCancelable(false) means back cannot close it, only the
     * yes and no buttons can. Yes leads to the same OTP dialog as btn_delivered.
     */
    public void showCancelDialog(){
        try
        {
            Dialog successDialog = AppUtils.createDialog(OnlineOrderSalesTransDetail_Activity.this, false);
            successDialog.setCancelable(false);
            AppCompatTextView txt_DialogTitle = successDialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText("Do You Deliver this order");
            AppCompatTextView txt_OK = successDialog.findViewById(R.id.txt_submit);
            txt_OK.setText(getResources().getString(R.string.txt_yes));
            txt_OK.setOnClickListener(view -> {
                successDialog.dismiss();
                // Dismissed first so the OTP dialog does not stack on top of this one.
                ShowOTPInputDialog(OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(position).getOrderNo()+"",position);
            });
            AppCompatTextView txt_cancel = successDialog.findViewById(R.id.txt_cancel);
            txt_cancel.setText(getResources().getString(R.string.txt_no));
            txt_cancel.setOnClickListener(view -> successDialog.dismiss());
            successDialog.show();
        } catch (Exception e)
        {
            AppUtils.showExceptionDialog(OnlineOrderSalesTransDetail_Activity.this);
            AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "OnlineOrderSalesTransDetail_Activity");
        }
    }

    /**
     * Builds the encrypted body with the order number and shipping mobile of row pos. Unlike the
     * header, the mobile is sent as stored, including any '.' part. If reading the row throws, the
     * error is shown and the body is still built from whatever keys were added before the failure.
     */
    public final HashMap<String, String> createToSendOTPRequest(int pos)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("Ord_no", OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(pos).getOrderNo() + "");
            jsonObject.put("Ship_MobileNo", OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(pos).getShippingMobile1() + "");
        } catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "OnlineOrderSalesTransDetail_Activity");
            AppUtils.alertDialog(OnlineOrderSalesTransDetail_Activity.this, getResources().getString(R.string.txt_exception));
        }
        // The encrypted body is returned on both paths, the failing one included.
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Collects the OTP for order ordNo and sends it for verification. The buttons get null
     * listeners at build time and real ones after show(), because getButton returns them only once
     * the dialog is shown. A listener set this way does not close the dialog by itself, so an
     * empty OTP keeps it open.
     */
    public final void ShowOTPInputDialog(String ordNo ,int position){
        try
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(getResources().getString(R.string.txt_otp_verify));

            // A single-line numeric field built in code and set as the dialog's whole content
            // view.
            AppCompatEditText input = new AppCompatEditText(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // Margins are in pixels: 10 on the left and right, 5 on the top and bottom.
            lp.setMargins(10, 5, 10, 5);
            input.setLines(1);
            input.setMaxLines(1);
            // The number input type brings up a numeric keyboard for the OTP.
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setLayoutParams(lp);
            alertDialogBuilder.setView(input);

            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.txt_yes), null);
            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.txt_no), null);

            AlertDialog alertDialog = alertDialogBuilder.create();
            // Touching outside closes the dialog without sending anything, the same as the no
            // button.
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
            Button yesButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            yesButton.setOnClickListener(view -> {
                String otp = input.getText().toString();
                // An empty entry shows the OTP alert snackbar and leaves the dialog open for
                // another try. Any non-empty text moves on to the network check.
                if(otp.isEmpty() && otp.length() == 0 && otp.equals("")){
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_otpAlert));

                }else{
                    // The dialog closes after this check in both cases, so with no network the
                    // user must open it again to retry.
                    if (AppUtils.isNetworkAvailable(OnlineOrderSalesTransDetail_Activity.this))
                    {
                        // Passes the typed OTP unchanged, with no length check.
                        executeToCompleteTransactionRequest(ordNo, otp, position);
                    } else
                    {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                    alertDialog.dismiss();
                }
            });
            Button noButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            // Only closes the dialog, with no request sent.
            noButton.setOnClickListener(view -> {
                alertDialog.dismiss();
            });
        } catch (Exception e)
        {
            // A failure while building the dialog is only printed as a stack trace. Nothing is
            // shown to the user or reported.
            e.printStackTrace();
        }
    }

    /*
   Below Method is used to create Cancel OnlineOrderSalesTransaction Request.
*/
    public final HashMap<String, String> createCancelOnlineOrderSalesTransactionRequest(long orderNo)
    {
        // The order number arrives as a long and is sent as its decimal string under Ord_no, so
        // 1024 becomes "1024".
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("Ord_no", orderNo + "");
        } catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "OnlineOrderSalesTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The encrypted body is returned even when putting the key failed.
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /*
       Below Method is used to Execute To CancelTransaction Request.
    */
    private void executeToCancelTransactionRequest()
    {
        try
        {
            // Shows the progress dialog before the order number is read, so the catch must close
            // it if that read fails.
            AppUtils.showProgressDialog(OnlineOrderSalesTransDetail_Activity.this);
            // Reads the order number of the row at position, so a cancel always targets the order
            // shown in the header.
            long orderNo = OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(position).getOrderNo();
            // Unlike the detail request, the reply goes to an ActivityCallbackListener built with
            // this activity and 8, and the body is passed straight in without a null check.
            WebService.executeAPI(OnlineOrderSalesTransDetail_Activity.this, WebService.getWebServiceMethod().executeToGetCancelOnlineOrderSalesTransactionResult(createCancelOnlineOrderSalesTransactionRequest(orderNo)), new ActivityCallbackListener(this, 8));
        } catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "OnlineOrderSalesTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
       Below Method is used to create Complete Transaction Request.
    */
    private HashMap<String, String> createCompleteTransactionRequest(String orderNo,String otp)
    {
        // Body for OTP verification. The order number and the OTP are both sent as strings, under
        // ordno and otpnumber.
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("ordno", orderNo + "");
            jsonObject.put("otpnumber", otp + "");
        } catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "OnlineOrderSalesTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /*
       Below Method is used to Execute To executeToCompleteTransaction Request.
    */
    private void executeToCompleteTransactionRequest(String ordNo,String otp, int pos)
    {
        try
        {
            // Opened here and closed first thing in the callback, or in either catch.
            AppUtils.showProgressDialog(OnlineOrderSalesTransDetail_Activity.this);
            // The verification reply is handled inline here instead of through a dispatcher.
            WebService.executeAPI(OnlineOrderSalesTransDetail_Activity.this, WebService.getWebServiceMethod().executeToVerifyOtp(createCompleteTransactionRequest(ordNo,otp)), response -> {
                try
                {
                    // Closed before parsing, so the dialog goes away even if the reply cannot be
                    // read.
                    AppUtils.dismissProgressDialog();
                    // The raw reply is parsed with Gson into CommonResponseResult. A reply that
                    // cannot be parsed lands in the inner catch, which reports it.
                    CommonResponseResult result = new Gson().fromJson(response, CommonResponseResult.class);
                    // The server's message is shown for every parsed reply, success or not.
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, result.getMessage());
                    // Only the server's delivered reply updates the entry in the list screen's
                    // static list in place and closes the screen; any other reply leaves both.
                    if ("Thanks! Order Delivered Successfully.".equals(result.getMessage()))
                    {
                        // position here is the field, not the pos argument. Both callers pass the
                        // field, so they name the same row, and status 20 is what makes the header
                        // show layout_delivered.
                        OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(position).setOrderstatusid(20);
                        // Closing here leaves the updated shared row for the list screen to show.
                        finish();
                    }
                } catch (Exception e)
                {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "OnlineOrderSalesTransDetail_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e)
        {
            // Closes the dialog when building the body or sending the call throws.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "OnlineOrderSalesTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
       Below Method is used to show List View.
    */
    public final void showListView()
    {
        try
        {
            // Chooses between the list and the no-data view by the size of the static detail list.
            if (onlineOrderSalesTransDetailStockList.size() > 0)
            {
                // A new adapter is attached each time instead of updating the earlier one.
                adapter = new OnlineOrderSalesTransDetail_Adapter(OnlineOrderSalesTransDetail_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Both the container and the list itself are made visible, because showNoData
                // hides both.
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else
            {
                // An empty detail list shows the same view as having no network at start.
                showNoData();
            }
        } catch (Exception e)
        {
            AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "OnlineOrderSalesTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
       Below Method is used to show No Data View.
    */
    public final void showNoData()
    {
        try
        {
            // Hides the list container and the list itself, then shows the no-data layout, so the
            // two never appear together.
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e)
        {
            AppUtils.sendExceptionMail(OnlineOrderSalesTransDetail_Activity.this, e, "OnlineOrderSalesTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
