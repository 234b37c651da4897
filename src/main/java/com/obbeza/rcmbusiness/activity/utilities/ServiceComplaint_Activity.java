/*
 * Lets a user raise a service complaint against a sales bill in two steps. The bill number and a
 * picked bill date go to the bill-details service; a found bill fills the header views and a
 * product list, hides the bill entry layout and shows the complaint form. A row click in that list
 * calls onAdapterClick, which stores the chosen product. The save button then sends the form with
 * that product and the fetched bill header, so a save can only follow a successful lookup and a
 * selection. A successful save shows a dialog whose OK opens ServiceComplaintReport_Activity with
 * the returned work orders and closes this screen. The year, month and day fields hold the date
 * that both this screen's picker and DatePickerRowClickListener open on, and selectedDate carries
 * the picked date into both requests.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintReport_Activity;
import com.obbeza.rcmbusiness.adapter.ServiceComplaint_Adapter;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.ServiceComplaintResult;
import com.obbeza.rcmbusiness.pojo.ServiceComplaintSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public class ServiceComplaint_Activity extends BaseActivity implements AdapterClickListener {
    public CoordinatorLayout coordinatorLayout;
    public AppCompatButton btn_submit,btn_save;
    /**
     * Label passed with every exception report and the Firebase event sent from this screen.
     */
    public String TAG = "ServiceComplaint_Activity";
    public AppCompatEditText et_billNo,et_billDate,et_complaintNo,et_mobileNo,et_emailId;
    public AppCompatEditText et_ProductSerialNo,et_remark,et_ReceiverName;
    /**
     * Picked bill date as day/month/year with a one-based month and no zero padding. It stays
     * empty until a date is picked and is sent that way in both requests.
     */
    public String selectedDate="";
    public LinearLayout layout_billNo,layout_billInfo;
    public FrameLayout layout_ComplaintForm;
    public AppCompatTextView txt_partyName,txt_billNo,txt_billDate,txt_fYear,txt_posCode;
    public AppCompatTextView txt_complaintDate;
    public RecyclerView listView;
    public Calendar calendar;
    public ServiceComplaint_Adapter adapter;
    /**
     * Header of the fetched bill, set only by a successful bill lookup; the save request reads its
     * party code and name.
     */
    public ServiceComplaintResult.ServiceBillList serviceBillList;
    /**
     * Products of the fetched bill; the adapter shows this list, and onAdapterClick indexes into
     * it by row position.
     */
    public ArrayList<ServiceComplaintResult.ServiceBillDetailList> serviceBillDetailList = new ArrayList<>();
    /**
     * Product chosen in the list; while it is null, the save is refused with a message.
     */
    public ServiceComplaintResult.ServiceBillDetailList selectedServiceBillDetail = null;
    /**
     * Holds this activity so the adapter built in showListView can call back onAdapterClick.
     */
    public AdapterClickListener adapterClickListener;
    /**
     * Signature taken for the complaint. It stays null while none is asked for, which lets the
     * save go ahead; an empty value blocks it.
     */
    public String prepareSignature = null;
    /**
     * Date the bill-date pickers open on, with a zero-based month. It is seeded with today in
     * onCreate and replaced by each pick.
     */
    public int year;
    public int month;
    public int day;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.servicecomplaint_activity);
        try {
            // Lets the layout shrink above the soft keyboard instead of being covered by it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            AppUtils.setActionbarTitle(actionBar,this);
            AppUtils.sendFirebaseEvent(TAG);
            // Get Current Date
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            adapterClickListener = this;
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            et_billNo = findViewById(R.id.et_billNo);
            et_billDate = findViewById(R.id.et_billDate);
            btn_submit = findViewById(R.id.btn_submit);
            btn_save = findViewById(R.id.btn_save);
            layout_billNo = findViewById(R.id.layout_billno);
            layout_billInfo = findViewById(R.id.layout_billInfo);
            layout_ComplaintForm = findViewById(R.id.layout_ComplaintForm);
            txt_partyName = findViewById(R.id.txt_partyName);
            txt_billNo = findViewById(R.id.txt_billNo);
            txt_billDate = findViewById(R.id.txt_billDate);
            txt_fYear = findViewById(R.id.txt_fYear);
            txt_posCode = findViewById(R.id.txt_posCode);
            txt_complaintDate = findViewById(R.id.txt_complaintDate);
            et_complaintNo = findViewById(R.id.et_complaintNo);
            et_mobileNo= findViewById(R.id.et_mobileNo);
            et_emailId = findViewById(R.id.et_emailId);
            et_ReceiverName = findViewById(R.id.et_ReceiverName);
            et_ProductSerialNo = findViewById(R.id.et_ProductSerialNo);
            et_remark = findViewById(R.id.et_remark);
            listView = findViewById(R.id.listView);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            // Show Date Picker Dialog
            et_billDate.setOnClickListener(v -> {
                try{
                    AppUtils.hideKeyboardOnClick(ServiceComplaint_Activity.this,v);
                    try{
                            // Open Date Picker Dialog
                            DatePickerDialog datePickerDialog = new DatePickerDialog(ServiceComplaint_Activity.this,(view, selectyear, monthOfYear, dayOfMonth) -> {
                                try{
                                // Set to Selected Date
                                year = selectyear;
                                month = monthOfYear;
                                day = dayOfMonth;
                                // setSelectedDate expects a one-based month, hence month + 1,
                                // while the field keeps the zero-based value the picker reopens
                                // on.
                                setSelectedDate(year,month+1,day);
                                }catch (Exception e){
                                // Inside the lambda, this is still the activity, since lambdas do
                                // not rebind this.
                                AppUtils.sendExceptionMail(this,e,TAG);
                                AppUtils.showExceptionDialog(this);
                            }
                    }, year, month, day);
                            // Limit selection to the maximum allowed date
                            datePickerDialog.getDatePicker().setMaxDate(getMaxCurrentDate());
                            // Show Dialog
                             datePickerDialog.show();

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            });
            //  Listener For Submit Button
            btn_submit.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(ServiceComplaint_Activity.this)) {
                    try {
                        // Every check adds one entry, and the request is sent only when none is
                        // false. All failing fields therefore get their error markers in one pass
                        // instead of stopping at the first.
                        ArrayList<Boolean> errorList = new ArrayList<>();

                        // The bill number is required. The bill date is not checked here, so an
                        // unpicked date is sent as an empty selectedDate.
                        if (Objects.requireNonNull(et_billNo.getText()).toString().isEmpty()) {
                            errorList.add(false);
                            et_billNo.setError(getResources().getString(R.string.error_field_required));
                        } else {
                            errorList.add(true);
                        }

                        // The mobile number is optional: an empty or blank value passes, but a
                        // trimmed value of 1 to 9 characters fails, so "98765" is rejected. There
                        // is no upper limit.
                        if (et_mobileNo.getText().toString().trim().length() > 0 && et_mobileNo.getText().toString().trim().length() < 10) {
                            errorList.add(false);
                            et_mobileNo.setError(getResources().getString(R.string.err_mob_not_valid));
                        } else {
                            errorList.add(true);
                        }

                        // The email is optional too and is validated only when the trimmed text is
                        // non-empty.
                        if (!et_emailId.getText().toString().trim().isEmpty() && !AppUtils.isValidEmail(et_emailId.getText().toString().trim())) {
                            errorList.add(false);
                            et_emailId.setError(getResources().getString(R.string.err_invalid_email));
                        } else {
                            errorList.add(true);
                        }
                        if (!errorList.contains(false)) {
                            /** Fetch Bill Details by Bill No. **/
                            AppUtils.showProgressDialog(ServiceComplaint_Activity.this);
                            AppUtils.hideKeyboardOnDestroy(ServiceComplaint_Activity.this);
                            WebService.executeAPI(ServiceComplaint_Activity.this, WebService.getWebServiceMethod().executeToGetBillDetailsRequest(createBillDetailsRequest()),
                                    new WebService.APIResponseListener() {
                                        @Override
                                        public void getSuccessAPIResponse(String response) {
                                            // The response is parsed with Gson into
                                            // ServiceComplaintResult, and only its data part is
                                            // read.
                                            ServiceComplaintResult.Data result = new Gson().fromJson(response, ServiceComplaintResult.class).getData();
                                            // Only the first entry of getServiceBillList is used.
                                            // Both it and getServiceBillDetailList must be
                                            // non-empty, or the bill counts as not found.
                                            if (result.getServiceBillList()!=null && result.getServiceBillList().size()>0 && result.getServiceBillDetailList()!=null && result.getServiceBillDetailList().size()>0){
                                                serviceBillList = result.getServiceBillList().get(0);
                                                // Check product wise Bill Details
                                                serviceBillDetailList.addAll(result.getServiceBillDetailList());
                                                showListView();
                                            }else {
                                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_bill_notfound));
                                            }
                                            // The progress dialog closes whether or not the bill
                                            // was found.
                                            AppUtils.dismissProgressDialog();
                                        }
                                    });
                        }
                    } catch (Exception e) {
                        AppUtils.sendExceptionMail(this, e, TAG);
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.msg_network_error));
                }
            });

            btn_save.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(ServiceComplaint_Activity.this)) {
                    try {
                        ArrayList<Boolean> errorList = new ArrayList<>();

                        if (prepareSignature!=null && prepareSignature.isEmpty()) {
                            errorList.add(false);
                            AppUtils.showToast(getApplicationContext(),ServiceComplaint_Activity.this.getResources().getString(R.string.txt_PleaseAddSignature));
                        } else {
                            errorList.add(true);
                        }

                        // A product must be chosen in the list first, which in turn needs a
                        // successful bill lookup.
                        if (selectedServiceBillDetail == null) {
                            errorList.add(false);
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_noneSelectProduct));
                        } else {
                            errorList.add(true);
                        }

                        if (!errorList.contains(false)) {
                            AppUtils.showProgressDialog(ServiceComplaint_Activity.this);
                            AppUtils.hideKeyboardOnDestroy(ServiceComplaint_Activity.this);
                            // The save request also reads serviceBillList. That field is set
                            // whenever a selection exists, because the list is shown only after a
                            // lookup succeeds.
                            WebService.executeAPI(ServiceComplaint_Activity.this, WebService.getWebServiceMethod().executeToSaveServiceComplaintRequest(createToSaveServiceComplaintRequest()),
                                    new WebService.APIResponseListener() {
                                        @Override
                                        public void getSuccessAPIResponse(String response) {
                                            ServiceComplaintSaveResult result = new Gson().fromJson(response, ServiceComplaintSaveResult.class);
                                            if (result != null) {
                                                // Saving counts as successful only with status "True"
                                                // and a non-empty message. That message becomes the
                                                // title of the success dialog.
                                                if (result.getStatus().equalsIgnoreCase("True") && result.getMessage()!=null && result.getMessage()!=null && !result.getMessage().isEmpty()) {
                                                    // The work orders returned in data go on to the
                                                    // success dialog and from there to the report
                                                    // screen.
                                                    showServiceComplaintSuccess(result.getMessage(),result.getData().getServiceWorkOrder());
                                                } else {
                                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                                }
                                            } else {
                                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                            }
                                            // The progress dialog is dismissed after either
                                            // outcome, including a null parse result.
                                            AppUtils.dismissProgressDialog();
                                        }
                                    });
                        }
                    } catch (Exception e) {
                        AppUtils.sendExceptionMail(this, e, TAG);
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.msg_network_error));
                }
            });
        }catch (Exception e){
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
    /** Return Max Current Date **/
    public final long getMaxCurrentDate(){
        // Returned as 0 when a step before the parse below throws, for example when the stored
        // fiscal year end date is missing and cannot be parsed.
        long maxDate = 0;
       try{
           Calendar calendar = Calendar.getInstance();
           int mYear = calendar.get(Calendar.YEAR);
           int mMonth = calendar.get(Calendar.MONTH);
           int mDay = calendar.get(Calendar.DAY_OF_MONTH);
           // The month is made one-based and padded to two digits, so index 2 becomes "03"; the
           // day is left unpadded.
           String cmonth = (mMonth+1)+"";
           if(cmonth.length()<2){
               cmonth = "0"+cmonth;
           }
           String currentDate = "";
           String fYearEndDate="";
           // Status "C" caps the date at today; any other status caps it at the stored fiscal year
           // end date.
           if(AppController.getSpUserInfo().getString("User_Puc_FyearStatus","").equalsIgnoreCase("C")) {
               currentDate = mDay + "-" + cmonth + "-" + mYear;
           }else{
               SimpleDateFormat endDate1 = new SimpleDateFormat("dd-MM-yyyy");
               SimpleDateFormat endDate2 = new SimpleDateFormat("dd/MM/yyyy");
               // The stored end date is read as dd/MM/yyyy and rewritten as dd-MM-yyyy, so both
               // paths reach the same parser below.
               Date endate = endDate2.parse(AppController.getSpUserInfo().getString("User_Puc_FyearEDate",""));
               fYearEndDate= endDate1.format(Objects.requireNonNull(endate));
               currentDate=fYearEndDate;
           }

           @SuppressLint("SimpleDateFormat") SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
           // Parsing a date with no time part gives the start of that day in the default time
           // zone; the dd pattern also accepts the unpadded day built above.
           Date dateObj = curFormater.parse(currentDate);
           Objects.requireNonNull(dateObj);
           // maxDate is assigned here, so an exception in the lines after it still returns this
           // value.
           maxDate = dateObj.getTime();

           SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
           SimpleDateFormat endDate2 = new SimpleDateFormat("dd/MM/yyyy");
           Date endate = endDate2.parse(AppController.getSpUserInfo().getString("User_Puc_FyearSDate",""));
           fYearEndDate= sdf.format(Objects.requireNonNull(endate));

       }catch (Exception e){
           e.printStackTrace();
       }
        return maxDate;
    }
    /** Store Selected Date In String (selectedDate):**/
    public final void setSelectedDate(int syear,int smonth,int sday) {
        try{
            // For example, day 5 of the fourth month gives "5/4/" followed by the year for the
            // request, while the field shows the same date in dashed form through
            // AppUtils.getFormatDate.
            selectedDate = sday+"/"+smonth+"/"+syear;
            et_billDate.setText(AppUtils.getFormatDate(sday+"-"+smonth+"-"+syear));
            et_billDate.setError(null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /** Prepare Request To Get Product Details by Bill No. **/
    public final HashMap<String, String> createBillDetailsRequest() {
        // The request body holds the bill number and the picked date; the JSON object then goes to
        // AppUtils.getEncryptRequest to become the map the service call takes.
        JSONObject loginObj = new JSONObject();
        try{
            loginObj.put("Bill_no", Objects.requireNonNull(et_billNo.getText()).toString());
            loginObj.put("Bill_Date", selectedDate);
        } catch (Exception e) {
            // The caller shows the progress dialog before calling this method, so a failure
            // dismisses it here.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(loginObj);
    }
    public final void showListView() {
        try {
            // Runs only when there is at least one product. The header views need serviceBillList,
            // which the caller sets together with the list.
            if (serviceBillDetailList.size() > 0) {
                txt_partyName.setText("("+serviceBillList.getPCode()+") "+serviceBillList.getDistname());
                txt_billNo.setText(""+Objects.requireNonNull(et_billNo.getText()));
                txt_billDate.setText(""+Objects.requireNonNull(et_billDate.getText()));
                txt_fYear.setText(""+serviceBillList.getFyear());
                txt_posCode.setText(""+serviceBillList.getPucCode());

                // Mobile and email prefill the form only when the bill has a real value, skipping
                // null, empty and the literal text "null".
                if(serviceBillList.getMobile()!=null && !serviceBillList.getMobile().isEmpty() && !serviceBillList.getMobile().equalsIgnoreCase("null"))
                    et_mobileNo.setText(""+serviceBillList.getMobile());

                if(serviceBillList.getEmail()!=null && !serviceBillList.getEmail().isEmpty() && !serviceBillList.getEmail().equalsIgnoreCase("null"))
                    et_emailId.setText(""+serviceBillList.getEmail());

                // A new adapter is made on each call and given this activity's listener, so a row
                // click reaches onAdapterClick.
                adapter = new ServiceComplaint_Adapter(this,serviceBillDetailList,adapterClickListener);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Hiding the bill-number layout and showing the bill info, complaint form and list
                // switches the screen to its second step.
                layout_billNo.setVisibility(View.GONE);
                layout_billInfo.setVisibility(View.VISIBLE);
                layout_ComplaintForm.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
    @Override
    public void onAdapterClick(int position) {
        try {
            // An out-of-range position is caught and leaves the previous selection in place.
            selectedServiceBillDetail = serviceBillDetailList.get(position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        try{
            int id = item.getItemId();
            /*noinspection SimplifiableIfStatement*/
            if (id == android.R.id.home) {
                // The toolbar home button closes the screen with the same fade used elsewhere;
                // super still runs for every item.
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }catch (Exception e){
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes any progress dialog still open from a pending request as the screen goes
            // away.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
    /** Prepare Request To Save Service Complaint. **/
    public final HashMap<String, String> createToSaveServiceComplaintRequest() {
        // Needs serviceBillList and selectedServiceBillDetail to be set. The save button checks
        // the selection, and a selection implies a finished lookup.
        JSONObject loginObj = new JSONObject();
        try {
            loginObj.put("Bill_no", Objects.requireNonNull(et_billNo.getText()).toString());
            loginObj.put("Bill_Date", selectedDate);
            // Appending an empty string turns the party code into text, so a null code is sent as
            // "null".
            loginObj.put("Distri_no", serviceBillList.getPCode()+"");
            loginObj.put("Cust_Name", serviceBillList.getDistname()+"");
            loginObj.put("Cust_Mobile_No", Objects.requireNonNull(et_mobileNo.getText()).toString());
            loginObj.put("Cust_Email_id", Objects.requireNonNull(et_emailId.getText()).toString());
            loginObj.put("Prod_Sr_No", Objects.requireNonNull(et_ProductSerialNo.getText()).toString());
            loginObj.put("Complaint_No", Objects.requireNonNull(et_complaintNo.getText()).toString());
            // The complaint date is read from its text view as displayed.
            loginObj.put("Complaint_date",  txt_complaintDate.getText().toString());
            loginObj.put("Rec_Person_name", Objects.requireNonNull(et_ReceiverName.getText()).toString());
            loginObj.put("Remarks", Objects.requireNonNull(et_remark.getText()).toString());
            // Only the selected product's item code is sent, so each save covers one product.
            loginObj.put("Item_Code", selectedServiceBillDetail.getItemCode());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(loginObj);
    }

    public void showSaveConfirmDialog(){
        try{
            final Dialog dialog = AppUtils.createDialog(this, false);
            // Not cancelable, so only its two buttons close it.
            dialog.setCancelable(false);
            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            // set the custom dialog labels
            txt_DialogTitle.setText(getResources().getString(R.string.txt_sureSave));
            TextView txt_yes = dialog.findViewById(R.id.txt_submit);
            txt_yes.setText(getResources().getString(R.string.txt_yes));
            txt_yes.setOnClickListener(v -> {
                try{
                    dialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
            AppCompatTextView txt_no = dialog.findViewById(R.id.txt_cancel);
            txt_no.setText(getResources().getString(R.string.txt_no));
            txt_no.setOnClickListener(v -> {
                try{
                    dialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
            AppUtils.showExceptionDialog(this);
            AppUtils.sendExceptionMail(this, e, TAG);
        }
    }
    public final void showServiceComplaintSuccess(String msg,ArrayList<ServiceComplaintSaveResult.ServiceWorkOrder> workOrders) {
        try {
            final Dialog dialog = AppUtils.createDialog(this, true);
            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(msg);
            TextView btn_yes = dialog.findViewById(R.id.txt_submit);
            btn_yes.setText(getResources().getString(R.string.txt_ok));
            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        Intent intent = new Intent(ServiceComplaint_Activity.this,ServiceComplaintReport_Activity.class);
                        Bundle bundle = new Bundle();
                        // Work orders travel as a parcelable list under the key
                        // "serviceWorkOrderList".
                        bundle.putParcelableArrayList("serviceWorkOrderList", workOrders);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        dialog.dismiss();
                        // Finishing after starting the report means going back from the report
                        // does not return to this filled-in form.
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }});
            dialog.show();

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showExceptionDialog(this);
        }
    }

}
