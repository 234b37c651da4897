package com.obbeza.rcmbusiness.utills;

/**
 * The app's constants in one place: the server's status values (the "Status" of
 * CommonResponseResult is "True" or "False"), the codes some replies carry, the logout broadcast's
 * action and the document verification titles.
 */
public class AppConstants {

    // Sent by AppUtils.showDialogSignOut, heard by every open BaseActivity
    public static final String BROADCAST_ACTION_LOGOUT = "com.obbeza.rcmbusiness.ACTION_LOGOUT";

    public static final String TRUE = "True";
    public static final String FALSE = "False";
    public static final String SUCCESS = TRUE;
    public static final String FAILURE = FALSE;

    // Numeric codes of a reply: success, no rows, part of the rows
    public static final int success_code = 200;
    public static final int no_data_code = 204;
    public static final int partial_data_code = 206;

    public static final String INVALID_TOKEN_CODE = "401";
    public static final String API_EXCEPTION = "500";

    // Document verification titles (IsVerify "Y" / "R")
    public static final String APPROVED = "Approved";
    public static final String REJECTED = "Rejected";
}
