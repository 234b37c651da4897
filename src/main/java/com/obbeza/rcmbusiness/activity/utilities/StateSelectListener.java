/*
 * Applies a state picked from the profile screen's state dialog, then requests that state's
 * districts when the network is available.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.content.DialogInterface;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.utills.AppUtils;

public final class StateSelectListener implements DialogInterface.OnClickListener {
    public final UpdateProfile_Activity activity;
    public final String[] items;

    public StateSelectListener(UpdateProfile_Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            activity.et_userState.setText(items[which]);
            // The index which selects from both items and stateList, so the two must share order
            // and length.
            activity.selectedStateCode = "" + activity.stateList.get(which).getStateCode();
            // The district is cleared before the new list is requested, so no district from the
            // old state stays selected. Offline, the district list remains empty and only an alert
            // appears.
            activity.et_userDistrict.setText("");
            activity.selectedDistrictCode = "";
            activity.districtList.clear();
            if (AppUtils.isNetworkAvailable(activity)) {
                activity.executeToGetDistrictListRequest();
            } else {
                AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
