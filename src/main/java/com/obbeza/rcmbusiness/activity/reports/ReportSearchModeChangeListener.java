/*
 * Resets a report screen's search inputs when the user switches search mode on a radio group. The
 * constructor stores an activity and an id, and onCheckedChanged uses the id to cast that activity
 * to either the GRN delivery or the service complaint report screen. It then matches the checked
 * button against the group's children by position. Each mode clears both date fields, the stored
 * date strings and the search text. It then shows either the text entry or the date-range layout
 * and empties the screen's result list when an adapter exists.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.text.InputType;
import android.view.View;
import android.widget.RadioGroup;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;

import java.util.Objects;

/**
 * One checked-change listener type shared by two report screens. classId decides which screen
 * target is, and the cast fails with ClassCastException if the two do not match.
 */
public final class ReportSearchModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    // Selects which activity's search-type handling runs: 0 for GRN delivery, otherwise service complaint
    public final int classId;
    /**
     * The activity passed to the constructor, held as Object so each case casts it to its own
     * screen type.
     */
    public final Object target;

    /**
     * Any BaseActivity is accepted, so a mismatch with classId only shows up at the first checked
     * change, not when the listener is built.
     */
    public ReportSearchModeChangeListener(BaseActivity baseActivity, int classId) {
        this.classId = classId;
        this.target = baseActivity;
    }

    /**
     * checkedId is not used. The checked button is read back from the group and compared with the
     * ids of children at fixed positions.
     */
    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Only 0 is a case label, so any other classId, negatives included, takes the service
        // complaint branch.
        switch (this.classId) {
            case 0:
                // Case 0 performs the same three-mode reset as the listener set in onCreate of the
                // GRN delivery screen: GRN number, bill number, or date range.
                GRNDeliveryViewReport_Activity grnDeliveryViewReport_Activity = (GRNDeliveryViewReport_Activity) this.target;
                // A null target throws here, before any field is touched.
                Objects.requireNonNull(grnDeliveryViewReport_Activity);
                try {
                    // If the group has fewer children than a branch asks for, getChildAt returns
                    // null and the getId call throws NullPointerException, which the catch logs. A
                    // group with nothing checked returns -1 here, so no branch matches and nothing
                    // is reset.
                    if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(0).getId()) {
                        grnDeliveryViewReport_Activity.et_selectStartDate.setText("");
                        grnDeliveryViewReport_Activity.et_selectEndDate.setText("");
                        grnDeliveryViewReport_Activity.selectedStartDate = "";
                        grnDeliveryViewReport_Activity.selectedEndDate = "";
                        grnDeliveryViewReport_Activity.et_report.setText("");
                        grnDeliveryViewReport_Activity.et_report.setHint(grnDeliveryViewReport_Activity.getResources().getString(R.string.txt_enter_grn_no));
                        grnDeliveryViewReport_Activity.layout_et.setVisibility(View.VISIBLE);
                        grnDeliveryViewReport_Activity.layout_byDate.setVisibility(View.GONE);
                        // Child 0 searches by GRN number: the text entry gets a numeric keyboard
                        // and the date layout is hidden.
                        grnDeliveryViewReport_Activity.et_report.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // The shared static list is cleared only once an adapter exists to be told
                        // about it.
                        if (grnDeliveryViewReport_Activity.adapter != null) {
                            GRNDeliveryViewReport_Activity.grnViewReportList.clear();
                            grnDeliveryViewReport_Activity.adapter.notifyDataSetChanged();
                        }
                    } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(1).getId()) {
                        grnDeliveryViewReport_Activity.et_selectStartDate.setText("");
                        grnDeliveryViewReport_Activity.et_selectEndDate.setText("");
                        grnDeliveryViewReport_Activity.selectedStartDate = "";
                        grnDeliveryViewReport_Activity.selectedEndDate = "";
                        grnDeliveryViewReport_Activity.et_report.setText("");
                        grnDeliveryViewReport_Activity.et_report.setHint(grnDeliveryViewReport_Activity.getResources().getString(R.string.txt_enter_bill_no));
                        grnDeliveryViewReport_Activity.layout_et.setVisibility(View.VISIBLE);
                        grnDeliveryViewReport_Activity.layout_byDate.setVisibility(View.GONE);
                        grnDeliveryViewReport_Activity.et_report.setInputType(InputType.TYPE_CLASS_NUMBER);
                        if (grnDeliveryViewReport_Activity.adapter != null) {
                            GRNDeliveryViewReport_Activity.grnViewReportList.clear();
                            grnDeliveryViewReport_Activity.adapter.notifyDataSetChanged();
                        }
                    } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(2).getId()) {
                        grnDeliveryViewReport_Activity.et_selectStartDate.setText("");
                        grnDeliveryViewReport_Activity.et_selectEndDate.setText("");
                        grnDeliveryViewReport_Activity.selectedStartDate = "";
                        grnDeliveryViewReport_Activity.selectedEndDate = "";
                        grnDeliveryViewReport_Activity.et_report.setText("");
                        // The hint is emptied because the text entry is hidden in this mode.
                        grnDeliveryViewReport_Activity.et_report.setHint("");
                        grnDeliveryViewReport_Activity.layout_et.setVisibility(View.GONE);
                        grnDeliveryViewReport_Activity.layout_byDate.setVisibility(View.VISIBLE);
                        if (grnDeliveryViewReport_Activity.adapter != null) {
                            GRNDeliveryViewReport_Activity.grnViewReportList.clear();
                            grnDeliveryViewReport_Activity.adapter.notifyDataSetChanged();
                        }
                    }
                    // These returns keep case 0 from falling through into the service complaint
                    // branch.
                    return;
                } catch (Exception e) {
                    // Only logs; fields already reset before the failure stay reset.
                    e.printStackTrace();
                    return;
                }
            default:
                // Any classId other than 0 lands here, so target must be a
                // ServiceComplaintViewReport_Activity.
                ServiceComplaintViewReport_Activity serviceComplaintViewReport_Activity = (ServiceComplaintViewReport_Activity) this.target;
                Objects.requireNonNull(serviceComplaintViewReport_Activity);
                try {
                    // This screen has two modes by child position: 0 is work order number, 1 is
                    // date range.
                    if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(0).getId()) {
                        serviceComplaintViewReport_Activity.et_selectStartDate.setText("");
                        serviceComplaintViewReport_Activity.et_selectEndDate.setText("");
                        serviceComplaintViewReport_Activity.selectedStartDate = "";
                        serviceComplaintViewReport_Activity.selectedEndDate = "";
                        serviceComplaintViewReport_Activity.et_report.setText("");
                        serviceComplaintViewReport_Activity.et_report.setHint(serviceComplaintViewReport_Activity.getResources().getString(R.string.txt_hint_workorderno));
                        serviceComplaintViewReport_Activity.layout_et.setVisibility(View.VISIBLE);
                        serviceComplaintViewReport_Activity.layout_byDate.setVisibility(View.GONE);
                        // Work order numbers are entered with a numeric keyboard.
                        serviceComplaintViewReport_Activity.et_report.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // The complaint list is cleared only when an adapter exists to be
                        // notified.
                        if (serviceComplaintViewReport_Activity.adapter != null) {
                            // serviceWorkOrderList is reached through the instance, unlike the
                            // static grnViewReportList in the GRN branch.
                            serviceComplaintViewReport_Activity.serviceWorkOrderList.clear();
                            serviceComplaintViewReport_Activity.adapter.notifyDataSetChanged();
                        }
                    } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(1).getId()) {
                        serviceComplaintViewReport_Activity.et_selectStartDate.setText("");
                        serviceComplaintViewReport_Activity.et_selectEndDate.setText("");
                        serviceComplaintViewReport_Activity.selectedStartDate = "";
                        serviceComplaintViewReport_Activity.selectedEndDate = "";
                        serviceComplaintViewReport_Activity.et_report.setText("");
                        serviceComplaintViewReport_Activity.et_report.setHint("");
                        // The date-range mode hides the text entry and clears its hint. The date
                        // fields were emptied just above.
                        serviceComplaintViewReport_Activity.layout_et.setVisibility(View.GONE);
                        serviceComplaintViewReport_Activity.layout_byDate.setVisibility(View.VISIBLE);
                        if (serviceComplaintViewReport_Activity.adapter != null) {
                            serviceComplaintViewReport_Activity.serviceWorkOrderList.clear();
                            serviceComplaintViewReport_Activity.adapter.notifyDataSetChanged();
                        }
                    }
                    // Ends the default branch after at most one mode has been applied.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
