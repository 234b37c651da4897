/*
 * Applies a pick from a single-choice list dialog: the chosen label goes into an activity's text
 * field and the matching id from the activity's backing list goes into a selection string. classId
 * 0 handles the profile district list, and any other value handles the purchase-report category
 * list. The index which selects from both items and the backing list, so the two must share order
 * and length. A category pick also starts the report request when the network is available.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.content.DialogInterface;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.reports.CategoryPurchaseReport_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.Objects;

public final class ItemSelectListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final Object target;
    public final String[] items;

    /**
     * The target is typed as BaseActivity here, but onClick casts it to the concrete activity that
     * classId names.
     */
    public ItemSelectListener(BaseActivity target, String[] items, int classId) {
        this.classId = classId;
        this.target = target;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (classId) {
            case 0: {
                UpdateProfile_Activity activity = (UpdateProfile_Activity) target;
                try {
                    activity.et_userDistrict.setText(items[which]);
                    // Concatenating with "" turns the district code into a String whatever type
                    // the getter returns. A backing list shorter than items throws, and the catch
                    // below handles it.
                    activity.selectedDistrictCode = "" + activity.districtList.get(which).getDistrictCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                CategoryPurchaseReport_Activity activity = (CategoryPurchaseReport_Activity) target;
                try {
                    activity.et_selectCategory.setText(items[which]);
                    activity.selectedCategory = "" + activity.categoryList.get(which).getCategoryId();
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // Both values were set just above, so this check fails only when the
                        // picked label or the category id is an empty string.
                        if (Objects.requireNonNull(activity.et_selectCategory.getText()).toString().length() > 0 && activity.selectedCategory.length() > 0) {
                            activity.executeToGetCategoryPurchaseReportRequest();
                        } else {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_error_category));
                        }
                    } else {
                        // Offline, the no-data view is shown along with the alert, and the
                        // category label and id stay set.
                        activity.showNoData();
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
