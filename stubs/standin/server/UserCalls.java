// Part of the server stand-in (see StandInServer): the account, profile, master and utility calls.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.server.Values.SHOWN;
import static standin.server.Values.STAMP;
import static standin.server.Values.copy;
import static standin.server.Values.date;
import static standin.server.Values.masked;
import static standin.server.Values.next;
import static standin.server.Values.objects;
import static standin.server.Values.one;
import static standin.server.Values.text;

/**
 * The account, profile, master and utility calls of the stand-in server (see {@link StandInServer}).
 * Users are the rows of store.json's Users table (a shop's users share its Usercode; the one whose
 * Userid is "admin" manages the others; a user's own name, mobile and status are UserName,
 * Mobile_no and Active, falling back to the shop's profile). A profile change is made to every
 * user row of the shop, so GetUserLoginMenu shows it at the next sign-in. The tables of users.json:
 * UserMessages (the texts of the replies), UserMenus (menus given to a user), Otps and Outbox (the
 * OTPs and passwords sent and the text messages that carried them), States and Districts,
 * MeetingHallFaq, DocumentTypes and ShopDocuments, MeetTypes, MeetingUploads, Meetings,
 * RenovationApplications, RateReviews, ProductNotices, SentEmails, DeclarationAnswers (the
 * declarations answered at sign-in) and Users (shops besides store.json's, whose sign-in asks
 * more). It also reads and writes the
 * tables of the other calls: Menu (store.json), Notifications, Sales (home.json), DirectSellers,
 * SaleDetails, Products and ServiceWorkOrders (reports.json), PucOrders, RatingOptions and
 * DepotRatings (depot.json).
 */
final class UserCalls {

    private static final String[] SHOP_KEYS = {"usercode", "Usercode", "Puc_Code", "Puc_code", "puc_code"};
    /** The columns of a product notice in the order the product lists show them: image, name, description, then pairs. */
    private static final String[] NOTICE_KEYS = {"Img", "Product Name", "Description", "Code", "Activation Date", "MRP", "Pack Size"};

    /** A call that needs the signed-in user. */
    private interface UserCall {
        Calls.Reply answer(JsonObject user, JsonObject request, JsonObject header);
    }

    private final Calls calls;
    private final Store store;

    UserCalls(Calls calls) {
        this.calls = calls;
        this.store = calls.store;
        put("GetUserList", this::userList);
        put("UserAdd", this::userAdd);
        put("UserEdit", this::userEdit);
        put("GetAllAssignMenuAndUserList", this::menusAndUsers);
        put("AssignMenuAddToUser", this::assignMenus);
        calls.put("ForgotOTPSend", this::forgotOtpSend);
        calls.put("ForgotResetPassword", this::forgotReset);
        calls.put("ChangePassword", this::changePassword);
        calls.put("PucEmailIdUpdate", this::emailUpdate);
        put("PucEwaybillDeclarationUpdate", this::declaration);
        calls.put("GetStateList", this::states);
        calls.put("GetDistrictList", this::districts);
        put("UpdateProfile", this::updateProfile);
        put("GetDirectSellerName", this::directSellerName);
        put("GetDsName", this::dsName);
        put("OtpToVerify", this::directSellerOtp);
        put("UpdateRoyaltyInfo", (user, request, header) -> verifyAchiever(user, request, "Royalty_Code", "Roy_Varify",
                "Royalty_code", "Royalty_Nm", "Roy_Mobile_Varify", "RoyaltyVerified"));
        put("UpdateTechnicalInfo", (user, request, header) -> verifyAchiever(user, request, "Tech_Code", "Tech_Varify",
                "Tech_code", "Technical_Nm", "TEch_Mobile_VArify", "TechnicalVerified"));
        put("UpdatePucAreaInfo", this::shopArea);
        put("SaveMobileNumber", this::saveMobile);
        put("GetNotificationList", (user, request, header) -> Calls.Reply.ok(notifications(text(user, "Usercode")), ""));
        put("NotificationStatusChange", this::deleteNotification);
        put("PucNotificationRead", this::readNotification);
        put("MeetingHallFAQAnswerList", (user, request, header) -> Calls.Reply.ok("FaqAnserList", faq(text(user, "Usercode")), ""));
        put("MeetingHallFAQAnswerAdd", this::saveFaq);
        put("MeetingHallFAQAnswerEdit", this::saveFaq);
        put("PucDocumentTempView", (user, request, header) -> documents(text(user, "Usercode"), null));
        put("PucDocumentTempAdd", this::saveDocuments);
        put("GetMeetingList", (user, request, header) -> Calls.Reply.ok("MeetingList", copy(store.table("Meetings")), ""));
        put("GetMeetTypeList", (user, request, header) -> Calls.Reply.ok("MeetTypeList", copy(store.table("MeetTypes")), ""));
        put("UploadMeetingPhoto", (user, request, header) -> uploadMeeting(user, request, false));
        put("UploadMeetingPhotoPOS", (user, request, header) -> uploadMeeting(user, request, true));
        put("SalesServiceView", this::serviceBill);
        put("SalesServiceAdd", this::serviceComplaint);
        put("PucRenovatApplExist", this::renovationExists);
        put("PucRenovatApplAdd", this::renovation);
        put("GetRateReviewList", this::reviews);
        put("DepotStarRatingAdd", this::depotRating);
        put("ProductNotifyList", this::productNotices);
        calls.put("SendEmail", this::sendEmail);
    }

    /** Registers a call that answers Status False when the header's user isn't signed in or the request names another shop. */
    private void put(String name, UserCall call) {
        calls.put(name, (request, header) -> {
            JsonObject user = calls.signedIn(header);
            if (user == null) {
                return Calls.Reply.fail(calls.message("NotSignedIn"));
            }
            for (String key : SHOP_KEYS) {
                if (!text(request, key).trim().isEmpty() && !text(request, key).trim().equalsIgnoreCase(text(user, "Usercode"))) {
                    return Calls.Reply.fail(say("OtherShop"));
                }
            }
            return call.answer(user, request, header);
        });
    }

    // ------------------------------------------------------------------ users and menus

    private Calls.Reply userList(JsonObject user, JsonObject request, JsonObject header) {
        JsonArray list = new JsonArray();
        int serial = 0;
        for (JsonObject row : shopUsers(text(user, "Usercode"))) {
            JsonObject item = new JsonObject();
            item.addProperty("user_code", ++serial);
            item.addProperty("user_id", text(row, "Userid"));
            item.addProperty("UserName", userName(row));
            item.addProperty("Active", status(row));
            item.addProperty("userGroup", isAdmin(row) ? "Admin" : "User");
            item.addProperty("Mobile_no", mobile(row));
            list.add(item);
        }
        return Calls.Reply.ok("UserList", list, "");
    }

    /** A new user of the shop, with the shop's profile, a first password sent to the user's mobile, and no menus yet. */
    private Calls.Reply userAdd(JsonObject admin, JsonObject request, JsonObject header) {
        if (!isAdmin(admin)) {
            return Calls.Reply.fail(say("NotAdmin"));
        }
        String id = text(request, "userid").trim();
        String name = text(request, "username").trim();
        String mobile = text(request, "mobileno").trim();
        if (id.isEmpty() || name.isEmpty()) {
            return Calls.Reply.fail(say("UserIdNeeded"));
        }
        if (!validMobile(mobile)) {
            return Calls.Reply.fail(say("WrongMobile"));
        }
        if (account(text(admin, "Usercode"), id) != null) {
            return Calls.Reply.fail(say("UserExists", id));
        }
        String password = newPassword();
        JsonObject row = new JsonObject();
        row.addProperty("Usercode", text(admin, "Usercode"));
        row.addProperty("Userid", id);
        row.addProperty("password", password);
        row.addProperty("UserType", text(admin, "UserType"));
        row.addProperty("LanguageAllow", text(admin, "LanguageAllow"));
        row.add("Profile", admin.getAsJsonObject("Profile").deepCopy());
        row.add("Details", admin.getAsJsonObject("Details").deepCopy());
        row.addProperty("UserName", name);
        row.addProperty("Mobile_no", mobile);
        row.addProperty("Active", "A");
        store.add("Users", row);
        calls.sms(mobile, "User id " + id + " of shop " + text(admin, "Usercode") + ", password " + password);
        return Calls.Reply.ok(new JsonObject(), say("UserAdded", id, password, masked(mobile)));
    }

    private Calls.Reply userEdit(JsonObject admin, JsonObject request, JsonObject header) {
        if (!isAdmin(admin)) {
            return Calls.Reply.fail(say("NotAdmin"));
        }
        JsonObject row = account(text(admin, "Usercode"), text(request, "userid").trim());
        if (row == null) {
            return Calls.Reply.fail(say("UserNotFound", text(request, "userid")));
        }
        String mobile = text(request, "mobileno").trim();
        String status = text(request, "status").trim().toUpperCase();
        if (!validMobile(mobile)) {
            return Calls.Reply.fail(say("WrongMobile"));
        }
        if (!status.matches("[AIC]")) {
            return Calls.Reply.fail(say("WrongStatus"));
        }
        row.addProperty("Mobile_no", mobile);
        row.addProperty("Active", status);
        return Calls.Reply.ok(new JsonObject(), say("UserEdited", text(row, "Userid")));
    }

    /** Every menu, and every user of the shop but the admin with the menus given to them. */
    private Calls.Reply menusAndUsers(JsonObject user, JsonObject request, JsonObject header) {
        JsonArray menus = new JsonArray();
        for (JsonElement element : store.table("Menu")) {
            menus.add(menuItem(element.getAsJsonObject()));
        }
        JsonArray users = new JsonArray();
        for (JsonObject row : shopUsers(text(user, "Usercode"))) {
            if (isAdmin(row)) {
                continue;
            }
            JsonArray given = new JsonArray();
            for (JsonObject assigned : userMenus(row)) {
                JsonObject menu = store.find("Menu", "Menuid", text(assigned, "Menuid"));
                if (menu != null) {
                    given.add(menuItem(menu));
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("userid", text(row, "Userid"));
            item.add("MenusList", given);
            users.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("AllAssignMenusList", menus);
        data.add("AllUsersList", users);
        return Calls.Reply.ok(data, "");
    }

    /** Replaces the menus given to a user by those of JsonText ([{Menuid}]). */
    private Calls.Reply assignMenus(JsonObject admin, JsonObject request, JsonObject header) {
        if (!isAdmin(admin)) {
            return Calls.Reply.fail(say("NotAdmin"));
        }
        JsonObject row = account(text(admin, "Usercode"), text(request, "userid").trim());
        if (row == null) {
            return Calls.Reply.fail(say("UserNotFound", text(request, "userid")));
        }
        List<JsonObject> menus = objects(request, "JsonText");
        for (JsonObject menu : menus) {
            if (store.find("Menu", "Menuid", text(menu, "Menuid")) == null) {
                return Calls.Reply.fail(say("WrongMenu", text(menu, "Menuid")));
            }
        }
        for (JsonObject old : userMenus(row)) {
            store.table("UserMenus").remove(old);
        }
        for (JsonObject menu : menus) {
            JsonObject given = new JsonObject();
            given.addProperty("Usercode", text(row, "Usercode"));
            given.addProperty("Userid", text(row, "Userid"));
            given.add("Menuid", number(text(menu, "Menuid")));
            store.add("UserMenus", given);
        }
        return Calls.Reply.ok(new JsonObject(), say("MenusAssigned", menus.size(), text(row, "Userid")));
    }

    // ------------------------------------------------------------------ passwords

    /**
     * Sends an OTP to the mobile of the user of Usercode and Userid, and keeps it for
     * ForgotResetPassword to check; the reply does not carry it.
     */
    private Calls.Reply forgotOtpSend(JsonObject request, JsonObject header) {
        JsonObject user = account(text(request, "Usercode").trim(), text(request, "Userid").trim());
        if (user == null) {
            return Calls.Reply.fail(say("NoSuchLogin"));
        }
        String otp = calls.newOtp("ForgotPassword", otpKey(user));
        calls.sms(mobile(user), "OTP to reset your password: " + otp);
        return Calls.Reply.ok(new JsonObject(), say("OtpSent", masked(mobile(user))));
    }

    /** Checks the OTP last sent to the user and gives the user a new password, sent to the user's mobile. */
    private Calls.Reply forgotReset(JsonObject request, JsonObject header) {
        JsonObject user = account(text(request, "Usercode").trim(), text(request, "Userid").trim());
        if (user == null) {
            return Calls.Reply.fail(say("NoSuchLogin"));
        }
        JsonObject otp = calls.lastOtp("ForgotPassword", otpKey(user));
        if (otp == null) {
            return Calls.Reply.fail(say("OtpFirst"));
        }
        if (!text(otp, "OTP").equals(text(request, "OTP").trim())) {
            return Calls.Reply.fail(say("WrongOtp"));
        }
        otp.addProperty("Used", true);
        String password = newPassword();
        user.addProperty("password", password);
        calls.sms(mobile(user), "Your new password: " + password);
        return Calls.Reply.ok(new JsonObject(), say("PasswordReset", password, masked(mobile(user))));
    }

    /**
     * Sets the signed-in user's password. The old password is the request's oldpassword when it
     * has one, else the header's password.
     */
    private Calls.Reply changePassword(JsonObject request, JsonObject header) {
        JsonObject user = account(text(header, "usercode"), text(header, "userid"));
        if (user == null) {
            return Calls.Reply.fail(calls.message("NotSignedIn"));
        }
        if (!text(request, "usercode").equalsIgnoreCase(text(user, "Usercode")) || !text(request, "userid").equalsIgnoreCase(text(user, "Userid"))) {
            return Calls.Reply.fail(say("OtherShop"));
        }
        String old = request.has("oldpassword") ? text(request, "oldpassword") : text(header, "password");
        if (!old.equals(text(user, "password"))) {
            return Calls.Reply.fail(say("OldPasswordWrong"));
        }
        if (text(request, "password").isEmpty()) {
            return Calls.Reply.fail(say("PasswordNeeded"));
        }
        user.addProperty("password", text(request, "password"));
        return Calls.Reply.ok(new JsonObject(), say("PasswordChanged"));
    }

    // ------------------------------------------------------------------ profile

    /** The email id asked for at sign-in (the request carries the sign-in's Usercode, Userid and password). */
    private Calls.Reply emailUpdate(JsonObject request, JsonObject header) {
        JsonObject user = account(text(request, "Usercode").trim(), text(request, "Userid").trim());
        if (user == null || !text(user, "password").equals(text(request, "password"))) {
            return Calls.Reply.fail(calls.message("WrongLogin"));
        }
        String email = text(request, "emailid").trim();
        if (!validEmail(email)) {
            return Calls.Reply.fail(say("WrongEmail"));
        }
        for (JsonObject row : shopUsers(text(user, "Usercode"))) {
            row.getAsJsonObject("Profile").addProperty("Emailid", email);
            row.getAsJsonObject("Details").addProperty("Emailid", email);
            row.getAsJsonObject("Details").addProperty("NeedEmailId", "false");
        }
        JsonObject data = new JsonObject();
        data.addProperty("Emailid", email);
        return Calls.Reply.ok(data, say("EmailUpdated"));
    }

    /** The user's answer (status Y or N) to the declaration (id its MsgId) asked at sign-in, which then is not asked again. */
    private Calls.Reply declaration(JsonObject user, JsonObject request, JsonObject header) {
        String id = text(request, "id").trim();
        String status = text(request, "status").trim().toUpperCase();
        if (objects(user.getAsJsonObject("Details"), "DeclarationMessage").stream().noneMatch(message -> text(message, "MsgId").equals(id))
                || !status.matches("[YN]")) {
            return Calls.Reply.fail(say("WrongDeclaration"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("Usercode", text(user, "Usercode"));
        row.addProperty("Userid", text(user, "Userid"));
        row.addProperty("MsgId", id);
        row.addProperty("Status", status);
        row.addProperty("Answered_On", LocalDateTime.now().format(STAMP));
        store.add("DeclarationAnswers", row);
        return Calls.Reply.ok(new JsonObject(), say("DeclarationSaved"));
    }

    private Calls.Reply states(JsonObject request, JsonObject header) {
        return Calls.Reply.ok("StateList", copy(store.table("States")), "");
    }

    private Calls.Reply districts(JsonObject request, JsonObject header) {
        JsonArray list = new JsonArray();
        for (JsonObject district : store.rows("Districts")) {
            if (text(district, "state_code").equals(text(request, "state_code").trim())) {
                JsonObject item = new JsonObject();
                item.add("dist_code", district.get("dist_code"));
                item.addProperty("district_name", text(district, "district_name"));
                list.add(item);
            }
        }
        return Calls.Reply.ok("DistrictList", list, "");
    }

    /**
     * Changes the shop's profile: phone, pin code, email, direct seller (when another is given) and e-invoice choice always,
     * the PAN and the photo where the profile lets them change, and the address, city, state and
     * district where it is Updatable. Empty values and unpicked state or district leave the old
     * ones. Answers the profile as GetUserLoginMenu now gives it.
     */
    private Calls.Reply updateProfile(JsonObject user, JsonObject request, JsonObject header) {
        JsonObject profile = user.getAsJsonObject("Profile");
        String email = text(request, "emailid").trim();
        if (!email.isEmpty() && !validEmail(email)) {
            return Calls.Reply.fail(say("WrongEmail"));
        }
        String distno = text(request, "distno").trim();
        // the screen sends the shop's distributor number back unchanged when it was not edited
        JsonObject seller = distno.equals(text(profile, "Distri_no")) ? null : calls.seller(distno);
        if (!distno.isEmpty() && !distno.equals(text(profile, "Distri_no")) && seller == null) {
            return Calls.Reply.fail(say("NoDirectSeller", distno));
        }
        boolean address = text(profile, "Updatable").equalsIgnoreCase("Y");
        String stateCode = text(request, "state_code").trim();
        JsonObject state = store.find("States", "state_code", stateCode);
        if (address && !stateCode.isEmpty() && state == null) {
            return Calls.Reply.fail(say("WrongState", stateCode));
        }
        String districtCode = text(request, "district").trim();
        JsonObject district = store.find("Districts", "dist_code", districtCode);
        String districtState = stateCode.isEmpty() ? text(profile, "state_Code") : stateCode;
        if (address && !districtCode.isEmpty() && (district == null || !text(district, "state_code").equals(districtState))) {
            return Calls.Reply.fail(say("WrongDistrict", districtCode));
        }
        boolean pan = text(profile, "Is_Pan_Updatable").equalsIgnoreCase("Y");
        boolean photo = text(profile, "Is_Photo_Updatable").equalsIgnoreCase("Y");
        for (JsonObject row : shopUsers(text(user, "Usercode"))) {
            JsonObject shop = row.getAsJsonObject("Profile");
            set(shop, "Phone", text(request, "phone"));
            if (!text(request, "pincode").trim().isEmpty()) {
                shop.add("Pincode", number(text(request, "pincode")));
            }
            set(shop, "Emailid", email);
            set(row.getAsJsonObject("Details"), "Emailid", email);
            if (seller != null) {
                shop.add("Distri_no", number(distno));
                shop.addProperty("Distri_Name", text(seller, "P_name"));
            }
            set(shop, "EInvoice_Applicable", text(request, "ewaybill_app"));
            if (pan) {
                set(shop, "PanNo", text(request, "pan_no").toUpperCase());
            }
            if (photo) {
                set(shop, "Photo", text(request, "photo"));
            }
            if (address) {
                set(shop, "Address_Puc", text(request, "address"));
                set(shop, "City", text(request, "city"));
                if (state != null) {
                    shop.add("state_Code", state.get("state_code"));
                    shop.addProperty("State_name", text(state, "state_name"));
                }
                if (district != null) {
                    shop.add("District_Code", district.get("dist_code"));
                    shop.addProperty("District_Name", text(district, "district_name"));
                }
            }
            row.getAsJsonObject("Details").addProperty("PROFMUSTEDIT", "False");
        }
        return Calls.Reply.ok(loginData(user, header), say("ProfileUpdated"));
    }

    private Calls.Reply directSellerName(JsonObject user, JsonObject request, JsonObject header) {
        JsonObject seller = calls.seller(text(request, "distno").trim());
        JsonObject data = new JsonObject();
        if (seller == null) {
            return Calls.Reply.ok(data, say("NoDirectSeller", text(request, "distno")));
        }
        data.addProperty("DistName", text(seller, "P_name"));
        data.addProperty("Distno", text(seller, "P_Code"));
        return Calls.Reply.ok(data, "");
    }

    /** The direct seller of distri_no, or Distno 0 when there is none (as the screens read it). */
    private Calls.Reply dsName(JsonObject user, JsonObject request, JsonObject header) {
        JsonObject seller = calls.seller(text(request, "distri_no").trim());
        JsonObject data = new JsonObject();
        data.add("Distno", seller == null ? new JsonPrimitive(0) : seller.get("P_Code"));
        data.addProperty("DistName", text(seller, "P_name"));
        data.addProperty("Mobile", text(seller, "Mobile"));
        return Calls.Reply.ok(data, seller == null ? say("NoDirectSeller", text(request, "distri_no")) : "");
    }

    /** Sends an OTP to the direct seller's mobile and keeps it; verifying the seller as an achiever needs it. */
    private Calls.Reply directSellerOtp(JsonObject user, JsonObject request, JsonObject header) {
        JsonObject seller = calls.seller(text(request, "distri_no").trim());
        if (seller == null) {
            return Calls.Reply.fail(say("NoDirectSeller", text(request, "distri_no")));
        }
        String otp = calls.newOtp("DirectSeller", text(seller, "P_Code"));
        calls.sms(text(seller, "Mobile"), "OTP to confirm you for shop " + text(user, "Usercode") + ": " + otp);
        JsonObject data = new JsonObject();
        data.addProperty("OTP", otp);
        return Calls.Reply.ok(data, say("DirectSellerOtp", masked(text(seller, "Mobile"))));
    }

    /** Makes the direct seller the shop's royalty or technical achiever, once an OTP was sent to the seller. */
    private Calls.Reply verifyAchiever(JsonObject user, JsonObject request, String codeKey, String verifyKey,
                                       String codeField, String nameField, String verifyField, String message) {
        String no = text(request, codeKey).trim();
        JsonObject seller = calls.seller(no);
        if (seller == null) {
            return Calls.Reply.fail(say("NoDirectSeller", no));
        }
        JsonObject otp = calls.lastOtp("DirectSeller", text(seller, "P_Code"));
        if (otp == null) {
            return Calls.Reply.fail(say("OtpFirst"));
        }
        otp.addProperty("Used", true);
        String verified = text(request, verifyKey).isEmpty() ? "Y" : text(request, verifyKey);
        for (JsonObject row : shopUsers(text(user, "Usercode"))) {
            JsonObject shop = row.getAsJsonObject("Profile");
            shop.add(codeField, seller.get("P_Code"));
            shop.addProperty(nameField, text(seller, "P_name"));
            shop.addProperty(verifyField, verified);
        }
        return Calls.Reply.ok(new JsonObject(), say(message));
    }

    private Calls.Reply shopArea(JsonObject user, JsonObject request, JsonObject header) {
        double total = decimal(text(request, "Total_Area"));
        double built = decimal(text(request, "Const_Area"));
        if (!(total > 0) || !(built >= 0) || built > total) {
            return Calls.Reply.fail(say("WrongArea"));
        }
        for (JsonObject row : shopUsers(text(user, "Usercode"))) {
            row.getAsJsonObject("Profile").addProperty("Total_Area", text(request, "Total_Area").trim());
            row.getAsJsonObject("Profile").addProperty("Const_area", text(request, "Const_Area").trim());
        }
        return Calls.Reply.ok(new JsonObject(), say("AreaSaved"));
    }

    /** A direct seller's new mobile number (the billing screens ask for it). */
    private Calls.Reply saveMobile(JsonObject user, JsonObject request, JsonObject header) {
        JsonObject seller = calls.seller(text(request, "distri_no").trim());
        if (seller == null) {
            return Calls.Reply.fail(say("NoDirectSeller", text(request, "distri_no")));
        }
        if (!validMobile(text(request, "MobileNo").trim())) {
            return Calls.Reply.fail(say("WrongMobile"));
        }
        seller.addProperty("Mobile", text(request, "MobileNo").trim());
        return Calls.Reply.ok(new JsonObject(), say("MobileSaved"));
    }

    // ------------------------------------------------------------------ notifications

    /** The shop's notifications, newest first, and the count of the unread ones. */
    private JsonObject notifications(String code) {
        List<JsonObject> mine = new ArrayList<>();
        int unread = 0;
        for (JsonObject row : store.rows("Notifications")) {
            if (text(row, "Puc_Code").equalsIgnoreCase(code)) {
                mine.add(row);
                unread += text(row, "Readed").equals("true") ? 0 : 1;
            }
        }
        mine.sort(Comparator.comparingDouble((JsonObject row) -> decimal(text(row, "id"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : mine) {
            JsonObject item = row.deepCopy();
            item.remove("Puc_Code");
            list.add(item);
        }
        JsonObject count = new JsonObject();
        count.addProperty("UnReaded", unread);
        JsonObject data = new JsonObject();
        data.add("NotificationList", list);
        data.add("NotificationCountList", one(count));
        return data;
    }

    private JsonObject notification(String code, String id) {
        for (JsonObject row : store.rows("Notifications")) {
            if (text(row, "Puc_Code").equalsIgnoreCase(code) && text(row, "id").equals(id.trim())) {
                return row;
            }
        }
        return null;
    }

    private Calls.Reply deleteNotification(JsonObject user, JsonObject request, JsonObject header) {
        JsonObject row = notification(text(user, "Usercode"), text(request, "ID"));
        if (row == null) {
            return Calls.Reply.fail(say("NoNotification", text(request, "ID")));
        }
        store.table("Notifications").remove(row);
        return Calls.Reply.ok(notifications(text(user, "Usercode")), say("NotificationDeleted"));
    }

    private Calls.Reply readNotification(JsonObject user, JsonObject request, JsonObject header) {
        JsonObject row = notification(text(user, "Usercode"), text(request, "id"));
        if (row == null) {
            return Calls.Reply.fail(say("NoNotification", text(request, "id")));
        }
        row.addProperty("Readed", true);
        return Calls.Reply.ok(notifications(text(user, "Usercode")), "");
    }

    // ------------------------------------------------------------------ meeting hall, documents, meetings

    private JsonArray faq(String code) {
        List<JsonObject> mine = shopRows("MeetingHallFaq", code);
        mine.sort(Comparator.comparingDouble(row -> decimal(text(row, "QNo"))));
        JsonArray list = new JsonArray();
        for (JsonObject row : mine) {
            JsonObject item = row.deepCopy();
            item.remove("Puc_Code");
            list.add(item);
        }
        return list;
    }

    /** Replaces the shop's meeting hall answers by those of JsonUploadDocument ([{QNo, Answer, Type}]); the sign-in stops asking for them. */
    private Calls.Reply saveFaq(JsonObject user, JsonObject request, JsonObject header) {
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject answer : objects(request, "JsonUploadDocument")) {
            if (!text(answer, "QNo").isEmpty()) {
                answers.add(answer);
            }
        }
        if (answers.isEmpty()) {
            return Calls.Reply.fail(say("NoAnswers"));
        }
        String code = text(user, "Usercode");
        for (JsonObject old : shopRows("MeetingHallFaq", code)) {
            store.table("MeetingHallFaq").remove(old);
        }
        for (JsonObject answer : answers) {
            JsonObject row = new JsonObject();
            row.add("Puc_Code", number(code));
            row.addProperty("QNo", text(answer, "QNo"));
            row.addProperty("Answer", text(answer, "Answer"));
            row.addProperty("Type", text(answer, "Type"));
            row.addProperty("Photo", "");
            store.add("MeetingHallFaq", row);
        }
        for (JsonObject row : shopUsers(code)) {
            row.getAsJsonObject("Details").addProperty("MeetingHallFaqShow", "False");
        }
        return Calls.Reply.ok("FaqAnserList", faq(code), say("FaqSaved"));
    }

    /** Every document type with the shop's upload of it (is_Varify N not uploaded, P waiting, Y verified, R rejected). */
    private Calls.Reply documents(String code, String message) {
        JsonArray list = new JsonArray();
        int verified = 0;
        for (JsonElement element : store.table("DocumentTypes")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            JsonObject upload = shopDocument(code, text(item, "Doc_Code"));
            item.addProperty("Doc_Number", text(upload, "Doc_Number"));
            item.addProperty("image_path", text(upload, "image_path"));
            item.addProperty("is_Varify", upload == null ? "N" : text(upload, "is_Varify"));
            item.addProperty("Remark", text(upload, "Remark"));
            item.addProperty("Docu_Issue_Date", shownDate(text(upload, "Docu_Issue_Date")));
            item.addProperty("Docu_Expiry_Date", shownDate(text(upload, "Docu_Expiry_Date")));
            verified += text(item, "is_Varify").equals("Y") ? 1 : 0;
            list.add(item);
        }
        return Calls.Reply.ok("DocumentList", list, message != null ? message : say("DocumentsStatus", verified, list.size()));
    }

    /** Keeps each document of JsonUploadDocument as waiting for verification; a verified one stays as it is. */
    private Calls.Reply saveDocuments(JsonObject user, JsonObject request, JsonObject header) {
        String code = text(user, "Usercode");
        List<JsonObject> uploads = objects(request, "JsonUploadDocument");
        if (uploads.isEmpty()) {
            return Calls.Reply.fail(say("NoDocuments"));
        }
        for (JsonObject upload : uploads) {
            if (store.find("DocumentTypes", "Doc_Code", text(upload, "Doc_Code")) == null) {
                return Calls.Reply.fail(say("WrongDocument", text(upload, "Doc_Code")));
            }
        }
        int saved = 0;
        for (JsonObject upload : uploads) {
            JsonObject row = shopDocument(code, text(upload, "Doc_Code"));
            if (row != null && text(row, "is_Varify").equals("Y")) {
                continue;
            }
            if (row == null) {
                row = new JsonObject();
                row.add("Puc_Code", number(code));
                row.add("Doc_Code", number(text(upload, "Doc_Code")));
                store.add("ShopDocuments", row);
            }
            row.addProperty("Doc_Number", text(upload, "Doc_Number").trim());
            row.addProperty("image_path", "documents/" + code + "/" + text(upload, "Doc_Code") + ".jpg");
            row.addProperty("Image", text(upload, "imageBase64"));
            row.addProperty("is_Varify", "P");
            row.addProperty("Remark", "");
            row.addProperty("Docu_Issue_Date", text(upload, "Docu_Issue_Date"));
            row.addProperty("Docu_Expiry_Date", text(upload, "Docu_Expiry_Date"));
            saved++;
        }
        return documents(code, say("DocumentsSaved", saved));
    }

    private JsonObject shopDocument(String code, String docCode) {
        for (JsonObject row : shopRows("ShopDocuments", code)) {
            if (text(row, "Doc_Code").equals(docCode)) {
                return row;
            }
        }
        return null;
    }

    /** A meeting held by the shop under a leader (a direct seller); the POS form also has its type, its date and up to four photos. */
    private Calls.Reply uploadMeeting(JsonObject user, JsonObject request, boolean pos) {
        JsonObject leader = calls.seller(text(request, "Leader_Code").trim());
        if (leader == null) {
            return Calls.Reply.fail(say("NoDirectSeller", text(request, "Leader_Code")));
        }
        if (!(decimal(text(request, "PersonCount")) >= 1)) {
            return Calls.Reply.fail(say("WrongPersonCount"));
        }
        JsonObject type = store.find("MeetTypes", "Meet_Tp_Id", text(request, "MeetTypeId").trim());
        LocalDate eventDate = date(text(request, "EventDate"));
        if (pos && type == null) {
            return Calls.Reply.fail(say("WrongMeetType"));
        }
        if (pos && eventDate == null) {
            return Calls.Reply.fail(say("WrongEventDate"));
        }
        JsonArray photos = new JsonArray();
        for (JsonObject photo : objects(request, "JsonUploadDocument")) {
            if (!text(photo, "imageBase64").trim().isEmpty()) {
                photos.add(text(photo, "imageBase64"));
            }
        }
        if (!text(request, "photo").trim().isEmpty()) {
            photos.add(text(request, "photo"));
        }
        long no = next(store.rows("MeetingUploads"), "Upload_No");
        JsonObject row = new JsonObject();
        row.add("Puc_Code", number(text(user, "Usercode")));
        row.addProperty("Upload_No", no);
        row.addProperty("Userid", text(user, "Userid"));
        row.addProperty("Upload_Time", LocalDateTime.now().format(STAMP));
        row.add("Leader_Code", leader.get("P_Code"));
        row.addProperty("Leader_Name", text(leader, "P_name"));
        row.add("PersonCount", number(text(request, "PersonCount")));
        row.addProperty("Remark", text(request, "Remark"));
        row.addProperty("latitude", text(request, "latitude"));
        row.addProperty("longitude", text(request, "longitude"));
        if (pos) {
            row.add("MeetTypeId", type.get("Meet_Tp_Id"));
            row.addProperty("Meet_Tp_Name", text(type, "Meet_Tp_Name"));
            row.addProperty("EventDate", eventDate.format(SHOWN));
        }
        row.add("Photos", photos);
        store.add("MeetingUploads", row);
        return Calls.Reply.ok(new JsonObject(), say("MeetingUploaded", no));
    }

    // ------------------------------------------------------------------ service complaints

    /** The shop's sale Bill_no of the header's year, on Bill_Date when one is given, or null. */
    private JsonObject bill(JsonObject user, JsonObject header, String billNo, String billDate) {
        LocalDate day = date(billDate);
        for (JsonObject sale : store.rows("Sales")) {
            if (text(sale, "Puc_Code").equalsIgnoreCase(text(user, "Usercode")) && text(sale, "Fyear").equalsIgnoreCase(text(header, "Fyear"))
                    && decimal(text(sale, "Bill_No")) == decimal(billNo) && (day == null || day.equals(date(text(sale, "Bill_Date"))))) {
                return sale;
            }
        }
        return null;
    }

    /** A bill's direct seller and its products, for a service complaint. */
    private Calls.Reply serviceBill(JsonObject user, JsonObject request, JsonObject header) {
        JsonObject sale = bill(user, header, text(request, "Bill_no"), text(request, "Bill_Date"));
        if (sale == null) {
            return Calls.Reply.fail(say("BillNotFound", text(request, "Bill_no")));
        }
        JsonObject seller = calls.seller(text(sale, "P_Code"));
        JsonObject party = new JsonObject();
        party.add("Puc_Code", sale.get("Puc_Code"));
        party.add("P_code", sale.get("P_Code"));
        party.addProperty("Fyear", text(sale, "Fyear"));
        party.addProperty("distname", text(sale, "P_name").isEmpty() ? text(seller, "P_name") : text(sale, "P_name"));
        party.addProperty("mobile1", text(seller, "Mobile"));
        party.addProperty("email", text(seller, "Email"));
        JsonArray items = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject line : calls.saleLines(sale)) {
            if (!seen.contains(text(line, "item_code"))) {
                seen.add(text(line, "item_code"));
                JsonObject item = new JsonObject();
                item.add("item_code", line.get("item_code"));
                item.addProperty("Item_Name", text(store.find("Products", "Item_Code", text(line, "item_code")), "Item_Name"));
                items.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("Date", LocalDate.now().format(SHOWN));
        data.add("ServiceBillList", one(party));
        data.add("ServiceBillDetailList", items);
        return Calls.Reply.ok(data, "");
    }

    /** A work order for a product of a bill; GetSalesServiceWorkList lists it. */
    private Calls.Reply serviceComplaint(JsonObject user, JsonObject request, JsonObject header) {
        JsonObject sale = bill(user, header, text(request, "Bill_no"), text(request, "Bill_Date"));
        if (sale == null) {
            return Calls.Reply.fail(say("BillNotFound", text(request, "Bill_no")));
        }
        String item = text(request, "Item_Code").trim();
        boolean inBill = false;
        for (JsonObject line : calls.saleLines(sale)) {
            inBill |= decimal(text(line, "item_code")) == decimal(item);
        }
        if (!inBill) {
            return Calls.Reply.fail(say("ItemNotInBill", item, text(sale, "Bill_No")));
        }
        LocalDate complained = date(text(request, "Complaint_date"));
        long no = next(store.rows("ServiceWorkOrders"), "W_Order_no");
        JsonObject row = new JsonObject();
        row.addProperty("W_Order_no", no);
        row.add("Puc_Code", sale.get("Puc_Code"));
        row.add("Distri_no", sale.get("P_Code"));
        row.add("Bill_no", sale.get("Bill_No"));
        row.add("Item_code", number(item));
        row.addProperty("W_order_date", LocalDate.now().format(SHOWN));
        row.addProperty("Bill_Date", text(sale, "Bill_Date"));
        row.addProperty("Cust_Name", text(request, "Cust_Name"));
        row.addProperty("Cust_Mobile_No", text(request, "Cust_Mobile_No").trim());
        row.addProperty("Cust_Email_id", text(request, "Cust_Email_id").trim());
        row.addProperty("Prod_Sr_No", text(request, "Prod_Sr_No").trim());
        row.addProperty("Complaint_No", text(request, "Complaint_No").trim());
        row.addProperty("Complaint_date", (complained == null ? LocalDate.now() : complained).format(SHOWN));
        row.addProperty("Rec_Person_name", text(request, "Rec_Person_name"));
        row.addProperty("Remarks", text(request, "Remarks"));
        row.addProperty("Stat", "Open");
        store.add("ServiceWorkOrders", row);
        JsonObject shown = row.deepCopy();
        shown.addProperty("Item_Name", text(store.find("Products", "Item_Code", item), "Item_Name"));
        shown.addProperty("distname", text(sale, "P_name"));
        return Calls.Reply.ok("ServiceWorkOrder", one(shown), say("ComplaintSaved", no));
    }

    // ------------------------------------------------------------------ renovation, ratings, products, mail

    private Calls.Reply renovationExists(JsonObject user, JsonObject request, JsonObject header) {
        JsonObject data = new JsonObject();
        data.addProperty("renovation", !shopRows("RenovationApplications", text(user, "Usercode")).isEmpty());
        return Calls.Reply.ok(data, "");
    }

    /** The shop's renovation application; when it has one, the photos and documents are added to it. */
    private Calls.Reply renovation(JsonObject user, JsonObject request, JsonObject header) {
        JsonArray photos = new JsonArray();
        for (JsonObject photo : objects(request, "ShopImageJsonText")) {
            if (!text(photo, "imageBase64").trim().isEmpty()) {
                photos.add(text(photo, "imageBase64"));
            }
        }
        JsonArray documents = new JsonArray();
        for (JsonObject document : objects(request, "DocumentJsonText")) {
            if (!text(document, "Doc_Image").trim().isEmpty()) {
                documents.add(document);
            }
        }
        JsonObject state = store.find("States", "state_code", text(request, "State_code").trim());
        JsonObject district = store.find("Districts", "dist_code", text(request, "District_code").trim());
        if (text(request, "Address_1").trim().isEmpty() || text(request, "City").trim().isEmpty() || state == null
                || !validMobile(text(request, "Mobile").trim()) || photos.size() == 0) {
            return Calls.Reply.fail(say("RenovationIncomplete"));
        }
        if (district == null || !text(district, "state_code").equals(text(state, "state_code"))) {
            return Calls.Reply.fail(say("WrongDistrict", text(request, "District_code")));
        }
        for (String key : new String[]{"Royalty_code", "Tech_code"}) {
            if (!text(request, key).trim().isEmpty() && calls.seller(text(request, key).trim()) == null) {
                return Calls.Reply.fail(say("NoDirectSeller", text(request, key)));
            }
        }
        List<JsonObject> existing = shopRows("RenovationApplications", text(user, "Usercode"));
        if (!existing.isEmpty()) {
            JsonObject application = existing.get(0);
            application.getAsJsonArray("ShopImages").addAll(photos);
            application.getAsJsonArray("Documents").addAll(documents);
            return Calls.Reply.ok(new JsonObject(), say("RenovationPhotos", text(application, "Appl_No")));
        }
        long no = next(store.rows("RenovationApplications"), "Appl_No");
        JsonObject application = new JsonObject();
        application.add("Puc_Code", number(text(user, "Usercode")));
        application.addProperty("Appl_No", no);
        application.addProperty("Appl_Date", LocalDate.now().format(SHOWN));
        for (String key : new String[]{"Address_1", "Address_2", "Address_3", "City", "Mobile", "emailid", "Pan_no",
                "Shop_Size", "Royalty_code", "Tech_code", "Createdby"}) {
            application.addProperty(key, text(request, key).trim());
        }
        application.add("State_code", state.get("state_code"));
        application.add("District_code", district.get("dist_code"));
        application.add("ShopImages", photos);
        application.add("Documents", documents);
        store.add("RenovationApplications", application);
        return Calls.Reply.ok(new JsonObject(), say("RenovationSaved", no));
    }

    /** The reviews of the shop's products, newest first. */
    private Calls.Reply reviews(JsonObject user, JsonObject request, JsonObject header) {
        List<JsonObject> mine = shopRows("RateReviews", text(user, "Usercode"));
        mine.sort(Comparator.comparingDouble((JsonObject row) -> decimal(text(row, "id"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : mine) {
            JsonObject item = row.deepCopy();
            item.remove("Puc_Code");
            list.add(item);
        }
        return Calls.Reply.ok("product_details", list, "");
    }

    /**
     * The shop's rating of the depot that delivered one of its orders (PucOrders): one DepotRatings row
     * for each option of JsonText ([{Opt_id, Rate}]) with the average, after which the order counts
     * as rated.
     */
    private Calls.Reply depotRating(JsonObject user, JsonObject request, JsonObject header) {
        JsonObject order = null;
        for (JsonObject row : shopRows("PucOrders", text(user, "Usercode"))) {
            if (decimal(text(row, "Order_No")) == decimal(text(request, "OrdeR_no"))) {
                order = row;
            }
        }
        if (order == null) {
            return Calls.Reply.fail(say("NoOrder", text(request, "OrdeR_no")));
        }
        if (decimal(text(order, "Depo_code")) != decimal(text(request, "Depo_code"))) {
            return Calls.Reply.fail(say("WrongDepot", text(order, "Order_No"), text(request, "Depo_code")));
        }
        if (!text(store.find("OrderStatuses", "Stat_Code", text(order, "Stat_Code")), "Stat_Name").equalsIgnoreCase("Delivered")) {
            return Calls.Reply.fail(say("NotDelivered", text(order, "Order_No")));
        }
        if (text(order, "Rated").equalsIgnoreCase("Y")) {
            return Calls.Reply.fail(say("AlreadyRated", text(order, "Order_No")));
        }
        double average = decimal(text(request, "Avg_Rate"));
        List<JsonObject> rates = objects(request, "JsonText");
        if (!(average >= 1 && average <= 5) || rates.isEmpty()) {
            return Calls.Reply.fail(say("WrongRating"));
        }
        for (JsonObject rated : rates) {
            double rate = decimal(text(rated, "Rate"));
            if (store.find("RatingOptions", "Option_Id", text(rated, "Opt_id")) == null || !(rate >= 1 && rate <= 5)) {
                return Calls.Reply.fail(say("WrongRating"));
            }
        }
        for (JsonObject rated : rates) {
            JsonObject row = new JsonObject();
            row.add("Puc_Code", order.get("Puc_Code"));
            row.addProperty("Fyear", text(order, "Fyear"));
            row.add("Order_No", order.get("Order_No"));
            row.add("Depo_code", order.get("Depo_code"));
            row.add("Opt_id", number(text(rated, "Opt_id")));
            row.add("Rate", number(text(rated, "Rate")));
            row.addProperty("Avg_Rate", average);
            row.addProperty("Remark", text(request, "Remark"));
            row.addProperty("Createdby", text(user, "Userid"));
            row.addProperty("Rating_Date", LocalDate.now().format(SHOWN));
            store.add("DepotRatings", row);
        }
        order.addProperty("Rated", "Y");
        return Calls.Reply.ok(new JsonObject(), say("RatingSaved"));
    }

    /** New (status N) or discontinued (status D) products as a table: Params names the columns, ListDT holds the rows. */
    private Calls.Reply productNotices(JsonObject user, JsonObject request, JsonObject header) {
        String status = text(request, "status").trim();
        if (!status.equalsIgnoreCase("N") && !status.equalsIgnoreCase("D")) {
            return Calls.Reply.fail(say("WrongProductStatus"));
        }
        JsonArray params = new JsonArray();
        for (String key : NOTICE_KEYS) {
            JsonObject param = new JsonObject();
            param.addProperty("Key", key);
            params.add(param);
        }
        JsonArray list = new JsonArray();
        for (JsonObject notice : store.rows("ProductNotices")) {
            if (text(notice, "Status").equalsIgnoreCase(status)) {
                JsonObject row = new JsonObject();
                for (String key : NOTICE_KEYS) {
                    row.add(key, notice.get(key));
                }
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("Params", params);
        data.add("ListDT", list);
        return Calls.Reply.ok(data, "");
    }

    /** The app's exception report, kept with the user the header names. */
    private Calls.Reply sendEmail(JsonObject request, JsonObject header) {
        if (text(request, "Subject").trim().isEmpty() || text(request, "Body").trim().isEmpty()) {
            return Calls.Reply.fail(say("MailEmpty"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("Subject", text(request, "Subject"));
        row.addProperty("Body", text(request, "Body"));
        row.addProperty("Usercode", text(header, "usercode"));
        row.addProperty("Userid", text(header, "userid"));
        row.addProperty("Sent_On", LocalDateTime.now().format(STAMP));
        store.add("SentEmails", row);
        return Calls.Reply.ok(new JsonObject(), say("MailSent"));
    }

    // ------------------------------------------------------------------ shared helpers

    /** The profile, menu and settings GetUserLoginMenu gives the user in the header's year. */
    private JsonElement loginData(JsonObject user, JsonObject header) {
        JsonObject request = new JsonObject();
        request.addProperty("Usercode", text(user, "Usercode"));
        request.addProperty("Userid", text(user, "Userid"));
        request.addProperty("password", text(user, "password"));
        request.addProperty("Fyear", text(header, "Fyear"));
        Calls.Reply reply = calls.answer("GetUserLoginMenu", request, header);
        return reply.ok && reply.data != null ? reply.data : new JsonObject();
    }

    /** The user rows of a shop. */
    private List<JsonObject> shopUsers(String code) {
        return store.rows("Users", row -> text(row, "Usercode").equalsIgnoreCase(code));
    }

    /** The user of a shop with this user id, or null. */
    private JsonObject account(String code, String id) {
        for (JsonObject user : shopUsers(code)) {
            if (text(user, "Userid").equalsIgnoreCase(id)) {
                return user;
            }
        }
        return null;
    }

    private static boolean isAdmin(JsonObject user) {
        return text(user, "Userid").equalsIgnoreCase("admin");
    }

    private static String userName(JsonObject user) {
        return user.has("UserName") ? text(user, "UserName") : text(user.getAsJsonObject("Profile"), "APPL_NAME");
    }

    private static String mobile(JsonObject user) {
        return user.has("Mobile_no") ? text(user, "Mobile_no") : text(user.getAsJsonObject("Profile"), "Mobile");
    }

    private static String status(JsonObject user) {
        return user.has("Active") ? text(user, "Active") : "A";
    }

    /** The menus given to a user. */
    private List<JsonObject> userMenus(JsonObject user) {
        return store.rows("UserMenus", row -> text(row, "Usercode").equalsIgnoreCase(text(user, "Usercode"))
                && text(row, "Userid").equalsIgnoreCase(text(user, "Userid")));
    }

    private static JsonObject menuItem(JsonObject menu) {
        JsonObject item = new JsonObject();
        item.add("Menuid", menu.get("Menuid"));
        item.addProperty("Name", text(menu, "Name"));
        return item;
    }

    /** The rows of a table whose Puc_Code is the shop. */
    private List<JsonObject> shopRows(String table, String code) {
        return store.rows(table, row -> text(row, "Puc_Code").equalsIgnoreCase(code));
    }

    private static String otpKey(JsonObject user) {
        return text(user, "Usercode") + "/" + text(user, "Userid");
    }

    /** A password of upper and lower case letters, digits and a sign, as the app's rule asks. */
    private String newPassword() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ";
        return "" + letters.charAt(calls.random.nextInt(letters.length())) + letters.toLowerCase().charAt(calls.random.nextInt(letters.length()))
                + (1000 + calls.random.nextInt(9000)) + "@#$%&".charAt(calls.random.nextInt(5));
    }

    /** The text of a row of the UserMessages table, with the values given. */
    private String say(String name, Object... values) {
        String message = text(store.find("UserMessages", "Name", name), "Text");
        return values.length == 0 ? message : String.format(message, values);
    }

    /** Sets a field when the value is not empty. */
    private static void set(JsonObject row, String field, String value) {
        if (!value.trim().isEmpty()) {
            row.addProperty(field, value.trim());
        }
    }

    /** A whole number as a number, anything else as text. */
    private static JsonPrimitive number(String value) {
        String trimmed = value.trim();
        return trimmed.matches("-?\\d{1,18}") ? new JsonPrimitive(Long.parseLong(trimmed)) : new JsonPrimitive(trimmed);
    }

    private static double decimal(String value) {
        try {
            return value.trim().isEmpty() ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static boolean validMobile(String mobile) {
        return mobile.matches("[6-9][0-9]{9}");
    }

    private static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** A stored date as the screens show it; the app's "no date" (01/01/1900) is shown empty. */
    private static String shownDate(String text) {
        LocalDate day = date(text);
        return day == null || day.getYear() <= 1900 ? "" : day.format(SHOWN);
    }
}
