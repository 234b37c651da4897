/*
 * Copies one login or profile reply into the user preferences through a single editor that commits
 * once at the end, so the stored values change together. Each section is written only when the
 * reply holds it: the first profile row, the user type, one financial year, the first notification
 * count and the first skip-days entry. A missing section leaves whatever an earlier save stored.
 * Strings pass through value(), which turns null into an empty string. An exception thrown before
 * commit stops the save with nothing written, and it is reported through
 * AppUtils.sendExceptionMail.
 */
package com.obbeza.rcmbusiness.utills;

import android.content.Context;
import android.content.SharedPreferences;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.pojo.PucDetailResult;

/**
 * Saves the signed-in shop's profile, its financial year and its counters from a login (or profile
 * update) reply into the user preferences, under the keys the screens read.
 */
public class SaveLoginDetails {

    public static void save(Context mContext, PucDetailResult.Data data) {
        try {
            // The editor belongs to the user-info preferences; the year chosen at login is read
            // from the separate financial-year store below.
            SharedPreferences.Editor editor = AppController.getSpUserInfo().edit();
            // Only the first profile row is used; a null or empty list skips all the profile keys,
            // and their old values stay.
            if (data.getProfile() != null && data.getProfile().size() > 0) {
                PucDetailResult.Profile profile = data.getProfile().get(0);
                editor.putString("sp_user_Puc_Code", value(profile.getPucCode()))
                        .putString("sp_user_Puc_Name", value(profile.getPucNAME()))
                        .putString("sp_user_Puc_FName", value(profile.getFatherName()))
                        .putString("sp_user_Puc_Address", value(profile.getAddressPuc()))
                        .putString("sp_user_Puc_Address2", value(profile.getAddressPuc2()))
                        .putString("sp_user_Puc_Address3", value(profile.getAddressPuc3()))
                        .putString("sp_user_Puc_Appl_No", value(profile.getApplNo()))
                        .putString("sp_user_Puc_Appl_Name", value(profile.getAPPLNAME()))
                        .putString("User_Puc_DistNo", value(profile.getDistno()))
                        .putString("User_Puc_DistName", value(profile.getDistname()))
                        .putString("User_Puc_City", value(profile.getCity()))
                        .putString("User_Puc_District", value(profile.getDistrictName()))
                        .putString("User_Puc_District_Code", value(profile.getDistrictCode()))
                        .putString("User_Puc_State_Name", value(profile.getStateName()))
                        .putString("User_Puc_State_Code", value(profile.getStateCode()))
                        .putString("User_Puc_PinCode", value(profile.getPincode()))
                        .putString("User_Puc_Mobile", value(profile.getMobile()))
                        .putString("User_Puc_Phone", value(profile.getPhone()))
                        .putString("User_Puc_Email", value(profile.getEmailid()))
                        .putString("User_Puc_TINNo", value(profile.getTinNo()))
                        .putString("User_Puc_GSTNo", value(profile.getGstNo()))
                        .putString("User_Puc_PANNo", value(profile.getPanNo()))
                        .putString("User_Puc_FoodLicenceNo", value(profile.getFoodLicenceNo()))
                        .putString("User_Puc_ProfilePhoto", value(profile.getPhoto()))
                        .putString("User_Puc_BankNo", value(profile.getAPPLAcctNo()))
                        .putString("User_Puc_BankName", value(profile.getBankName()))
                        .putString("User_Puc_TotalArea", value(profile.getTotalArea()))
                        .putString("User_Puc_ConstructedArea", value(profile.getConstructedArea()))
                        .putString("User_Puc_RoyaltyCode", value(profile.getRoyaltyCode()))
                        .putString("User_Puc_RoyaltyName", value(profile.getRoyaltyName()))
                        .putString("User_Puc_IsRoyaltyMobileVarify", value(profile.getIsRoyaltyMobileVarify()))
                        .putString("User_Puc_TechnicalCode", value(profile.getTechnicalCode()))
                        .putString("User_Puc_TechnicalName", value(profile.getTechnicalName()))
                        .putString("User_Puc_IsTechnicalMobileVarify", value(profile.getIsTechnicalMobileVarify()))
                        .putString("User_Puc_Composit_Scm", value(profile.getCompositScheme()))
                        .putString("User_Puc_Is_PAN_Updatable", value(profile.getIsPANUpdatable()))
                        .putString("User_Puc_Is_Photo_Updatable", value(profile.getIsPhotoUpdatable()))
                        .putString("User_Puc_Updatable", value(profile.getUpdatable()))
                        .putString("EInvoice_Op_Show", value(profile.getEInvoice_Op_Show()))
                        .putString("EInvoice_Applicable", value(profile.getEInvoice_Applicable()));
            }
            // A null or empty user type leaves the stored type unchanged rather than clearing it.
            if (data.getUserType() != null && !data.getUserType().isEmpty()) {
                editor.putString("sp_user_puc_type", value(data.getUserType()));
            }
            if (data.getFyear() != null && data.getFyear().size() > 0) {
                // The year chosen at login, else the first one the server sent
                PucDetailResult.Fyear fyear = data.getFyear().get(0);
                String chosenYear = AppController.getSpFyear().getString("sp_fyear", "");
                // The match ignores case: a stored "2026-2027" picks that entry even when it is
                // third in the list, and when nothing matches, the first entry stays.
                for (PucDetailResult.Fyear mFyear : data.getFyear()) {
                    if (chosenYear.equalsIgnoreCase(mFyear.getYear())) {
                        fyear = mFyear;
                        break;
                    }
                }
                // Start date, end date and status come from the same entry as the year, so the
                // four keys always describe one financial year.
                editor.putString("User_Puc_Fyear", value(fyear.getYear()))
                        .putString("User_Puc_FyearSDate", value(fyear.getStrDate()))
                        .putString("User_Puc_FyearEDate", value(fyear.getEndDate()))
                        .putString("User_Puc_FyearStatus", value(fyear.getStatus()));
            }
            if (data.getNotificationCountList() != null && data.getNotificationCountList().size() > 0) {
                // This is the only key written with putInt, so readers must use getInt for it.
                editor.putInt("User_Puc_NotificationCount", data.getNotificationCountList().get(0).getUnReaded());
            }
            if (data.getSkipDays() != null && data.getSkipDays().size() > 0) {
                editor.putString("User_Puc_DaysRemain", value(data.getSkipDays().get(0).getDaysRemain()));
            }
            // commit() writes before it returns, so a screen opened right after save reads the new
            // values.
            editor.commit();
        } catch (Exception e) {
            // The exception is reported with the caller's context, and the editor's changes are
            // dropped without being committed.
            AppUtils.sendExceptionMail(mContext, e, "SaveLoginDetails");
        }
    }

    /**
     * Turns null into an empty string. Any other value becomes its text with every "null" and
     * "Null" substring removed and the outer spaces trimmed, so 560001 becomes "560001" and " abc
     * " becomes "abc".
     */
    private static String value(Object value) {
        return value == null ? "" : ("" + value).replace("null", "").replace("Null", "").trim();
    }
}
