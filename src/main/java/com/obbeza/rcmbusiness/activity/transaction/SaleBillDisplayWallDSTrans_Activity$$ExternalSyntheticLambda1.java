package com.obbeza.rcmbusiness.activity.transaction;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.master.ActivityResponseListener;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

public final class SaleBillDisplayWallDSTrans_Activity$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;
    public final AppCompatEditText f$1;
    public final Object f$2;
    public final AlertDialog f$3;

    public SaleBillDisplayWallDSTrans_Activity$$ExternalSyntheticLambda1(BaseActivity baseActivity, AppCompatEditText appCompatEditText, Object obj, AlertDialog alertDialog, int i) {
        this.$r8$classId = i;
        this.f$0 = baseActivity;
        this.f$1 = appCompatEditText;
        this.f$2 = obj;
        this.f$3 = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = (SaleBillDisplayWallDSTrans_Activity) this.f$0;
                AppCompatEditText appCompatEditText = this.f$1;
                AppCompatEditText appCompatEditText2 = (AppCompatEditText) this.f$2;
                AppCompatDialog appCompatDialog = this.f$3;
                LinearLayout linearLayout = SaleBillDisplayWallDSTrans_Activity.layout_billInfo;
                saleBillDisplayWallDSTrans_Activity.getClass();
                try {
                    if (appCompatEditText.getText().toString().isEmpty()) {
                        appCompatEditText.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.error_field_required));
                        appCompatEditText.requestFocus();
                    } else if (appCompatEditText2.getText().toString().isEmpty()) {
                        appCompatEditText2.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.error_field_required));
                        appCompatEditText2.requestFocus();
                    } else if (appCompatEditText.getText().toString().length() == 10) {
                        AppUtils.hideKeyboardOnClick(saleBillDisplayWallDSTrans_Activity, view);
                        appCompatDialog.dismiss();
                        String mobileNo = appCompatEditText.getText().toString();
                        String secondInput = appCompatEditText2.getText().toString();
                        try {
                            AppUtils.showProgressDialog(saleBillDisplayWallDSTrans_Activity);
                            WebService.executeAPI(saleBillDisplayWallDSTrans_Activity, WebService.getWebServiceMethod().executeToSaveMobNoRequest(saleBillDisplayWallDSTrans_Activity.createToSaveMobileNoRequest(mobileNo, secondInput)), new ActivityResponseListener(saleBillDisplayWallDSTrans_Activity, 7));
                            return;
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(saleBillDisplayWallDSTrans_Activity, e, SaleBillDisplayWallDSTrans_Activity.class.getSimpleName());
                            AppUtils.showAlertSnakeMessage(saleBillDisplayWallDSTrans_Activity.coordinatorLayout, saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.txt_exception));
                            return;
                        }
                    } else {
                        appCompatEditText.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.txt_error_mobile));
                        appCompatEditText.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                return;
            default:
                SaleBillDsiplayWallProductDSTrans_Activity saleBillDsiplayWallProductDSTrans_Activity = (SaleBillDsiplayWallProductDSTrans_Activity) this.f$0;
                AppCompatEditText appCompatEditText3 = this.f$1;
                String str = (String) this.f$2;
                AppCompatDialog appCompatDialog2 = this.f$3;
                LinearLayout linearLayout2 = SaleBillDsiplayWallProductDSTrans_Activity.layout_billInfo;
                saleBillDsiplayWallProductDSTrans_Activity.getClass();
                try {
                    if (appCompatEditText3.getText().toString().isEmpty()) {
                        appCompatEditText3.setError(saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.error_field_required));
                        appCompatEditText3.requestFocus();
                    } else if (appCompatEditText3.getText().toString().equals(str)) {
                        AppUtils.hideKeyboardOnClick(saleBillDsiplayWallProductDSTrans_Activity, view);
                        appCompatDialog2.dismiss();
                        SaleBillDsiplayWallProductDSTrans_Activity.layout_billInfo.setVisibility(0);
                        saleBillDsiplayWallProductDSTrans_Activity.executeToGetDistributorStockRequest();
                    } else {
                        appCompatEditText3.setError(saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.error_correctOTP));
                        appCompatEditText3.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
