package com.obbeza.rcmbusiness.activity.utilities;

import android.content.DialogInterface;

/**
 * The type Meet select click listener.
 *
 * <p>This class is an implementation of the {@link DialogInterface.OnClickListener} interface that
 * handles the click events of the items in a meeting selection dialog. When an item in the dialog is
 * clicked, the {@link #onClick(DialogInterface, int)} method is called with the DialogInterface
 * object representing the dialog and the index of the clicked item.
 */
public final class MeetSelectClickListener implements DialogInterface.OnClickListener {

    private final UploadMeeting_Activity1 activity;

    public MeetSelectClickListener(UploadMeeting_Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
            // The dialog index is used directly on depotsList, so the list order must match the
            // items shown. An out-of-range index is caught and only logged.
            activity.selectmeeting.setText(activity.depotsList.get(which).getMeetName());
            // The meet id is stored as a string through concatenation.
            activity.selectedDepoCode = "" + activity.depotsList.get(which).getMeetId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
