package com.obbeza.rcmbusiness.utills;

/**
 * The app's constants in one place: the server's status values (the "Status" of
 * CommonResponseResult is "True" or "False"), the codes some replies carry, and the app's own
 * action and key names.
 */
public class AppConstants {

    // Sent by AppUtils.showDialogSignOut, heard by every open BaseActivity
    public static final String BROADCAST_ACTION_LOGOUT = "com.obbeza.rcmbusiness.ACTION_LOGOUT";

    public static final String TRUE = "True";
    public static final String FALSE = "False";
    public static final String SUCCESS = TRUE;
    public static final String FAILURE = FALSE;
    public static final String RESPONSE_SUCCESS = TRUE;
    public static final String RESPONSE_FAILURE = FALSE;

    // Numeric codes of a reply: success, no rows, part of the rows
    public static final int SUCCESS_CODE = 200;
    public static final int success_code = SUCCESS_CODE;
    public static final int no_data_code = 204;
    public static final int partial_data_code = 206;

    public static final String RESPONSE_CODE_LOGIN_FAIL = "401";
    public static final String INVALID_TOKEN_CODE = RESPONSE_CODE_LOGIN_FAIL;
    public static final String API_EXCEPTION = "500";

    // Document verification titles (IsVerify "Y" / "R")
    public static final String APPROVED = "Approved";
    public static final String REJECTED = "Rejected";
}
