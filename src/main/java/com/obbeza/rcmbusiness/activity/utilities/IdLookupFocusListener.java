/*
 * Runs a distributor lookup when an ID field loses focus, on one of two screens picked by classId.
 * On focus loss, blank input gets a required-field error and focus goes back to the field. With no
 * network, the user sees a snackbar instead. Otherwise the screen is asked to fetch the
 * distributor. Gaining focus does nothing, and any exception is printed and swallowed.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.view.View;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

/**
 * One focus listener serving two screens. classId selects the handler, and activity holds the
 * screen instance passed to the constructor.
 */
public final class IdLookupFocusListener implements View.OnFocusChangeListener {
    /**
     * Set once at construction. 0 selects the renovation branch, and every other value selects the
     * sale-bill branch.
     */
    public final int classId;
    /**
     * Held as Object and cast on each focus change. The constructor accepts any BaseActivity, so
     * the caller must pair it with a matching classId.
     */
    public final Object activity;

    public IdLookupFocusListener(BaseActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.classId) {
            // Id 0 requires activity to be a WonderWorldRenovation_Activity. The body matches the
            // technical achiever focus handler in that class.
            case 0:
                final WonderWorldRenovation_Activity wonderWorldRenovation_Activity = (WonderWorldRenovation_Activity) this.activity;
                // Only focus loss does work. Gaining focus returns at once.
                if (!hasFocus) {
                    try {
                        // This check is untrimmed, so text of only spaces passes it and then fails
                        // the trimmed check below. For example, "  " clears the name label and
                        // then shows the required-field error.
                        if (!wonderWorldRenovation_Activity.et_technicalAchiverId.getText().toString().isEmpty()) {
                            // The old name is cleared and hidden before validation, so a stale
                            // name never stays beside a changed ID.
                            wonderWorldRenovation_Activity.txt_technicalAchiverName.setText("");
                            wonderWorldRenovation_Activity.txt_technicalAchiverName.setVisibility(View.GONE);
                            if (wonderWorldRenovation_Activity.et_technicalAchiverId.getText().toString().trim().isEmpty()) {
                                wonderWorldRenovation_Activity.et_technicalAchiverId.setError(wonderWorldRenovation_Activity.getResources().getString(R.string.error_field_required));
                                wonderWorldRenovation_Activity.et_technicalAchiverId.requestFocus();
                                return;
                            } else if (!AppUtils.isNetworkAvailable(wonderWorldRenovation_Activity)) {
                                // No lookup is sent while offline, and the name label stays
                                // hidden.
                                AppUtils.showAlertSnakeMessage(wonderWorldRenovation_Activity.coordinatorLayout, wonderWorldRenovation_Activity.getResources().getString(R.string.txt_networkAlert));
                                return;
                            } else {
                                AppUtils.hideKeyboardOnClick(wonderWorldRenovation_Activity, view);
                                // The trimmed ID is sent with the "Technical" tag, so "  123 " is
                                // looked up as "123".
                                wonderWorldRenovation_Activity.executeToGetDistributorRequest(wonderWorldRenovation_Activity.et_technicalAchiverId.getText().toString().trim(), "Technical");
                                return;
                            }
                        } else {
                            // An empty field only hides the name label. No error is shown and the
                            // field keeps no focus.
                            wonderWorldRenovation_Activity.txt_technicalAchiverName.setText("");
                            wonderWorldRenovation_Activity.txt_technicalAchiverName.setVisibility(View.GONE);
                            return;
                        }
                    } catch (Exception e) {
                        // Failures in validation or in starting the lookup are printed only, and
                        // the user gets no message.
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            // Any id other than 0 casts activity to SaleBillDisplayWallDSTrans_Activity. Passing
            // another screen type here throws ClassCastException.
            default:
                SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = (SaleBillDisplayWallDSTrans_Activity) this.activity;
                if (!hasFocus) {
                    try {
                        // The lookup is skipped when the field still holds the stored distributor
                        // number. The comparison is untrimmed, so a trailing space counts as a
                        // change.
                        if (!("" + SaleBillDisplayWallDSTrans_Activity.distributorDetail.getDistno()).equals(saleBillDisplayWallDSTrans_Activity.et_distriNo.getText().toString())) {
                            // Unlike the comparison above, this blank check is trimmed, so input
                            // of only spaces gets the required-field error.
                            if (saleBillDisplayWallDSTrans_Activity.et_distriNo.getText().toString().trim().isEmpty()) {
                                saleBillDisplayWallDSTrans_Activity.et_distriNo.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.error_field_required));
                                saleBillDisplayWallDSTrans_Activity.et_distriNo.requestFocus();
                                return;
                            } else if (!AppUtils.isNetworkAvailable(saleBillDisplayWallDSTrans_Activity)) {
                                // Offline, clearAll is not called, so the screen keeps its earlier
                                // distributor data.
                                AppUtils.showAlertSnakeMessage(saleBillDisplayWallDSTrans_Activity.coordinatorLayout, saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                                return;
                            } else {
                                // clearAll runs before the lookup starts.
                                saleBillDisplayWallDSTrans_Activity.clearAll();
                                saleBillDisplayWallDSTrans_Activity.executeToGetDistributorRequest();
                                return;
                            }
                        } else {
                            // An unchanged number ends here with no lookup and nothing cleared.
                            return;
                        }
                    } catch (Exception e) {
                        // As in the other branch, failures are printed and the user sees nothing.
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
