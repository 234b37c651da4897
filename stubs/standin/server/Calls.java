package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The calls the stand-in server answers (see {@link StandInServer}), each from the store and the
 * request. A call it doesn't know gets Status False with a message.
 */
final class Calls {

    /** What a call answers: the envelope's Status, Message, Data and whether the header's user is signed in. */
    static final class Reply {
        boolean ok;
        boolean login;
        String message = "";
        JsonElement data;

        static Reply ok(JsonElement data, String message) {
            Reply reply = new Reply();
            reply.ok = true;
            reply.data = data;
            reply.message = message;
            return reply;
        }

        static Reply fail(String message) {
            Reply reply = new Reply();
            reply.message = message;
            return reply;
        }
    }

    interface Call {
        Reply answer(JsonObject request, JsonObject header);
    }

    final Store store;
    private final Map<String, Call> calls = new HashMap<>();

    Calls(Store store) {
        this.store = store;
        put("CheckAppVersionAndSignatureAdd", this::checkAppVersion);
        put("CheckLoginAuthenticate", this::checkLogin);
        put("GetUserLoginMenu", this::userLoginMenu);
        new HomeCalls(this);
        new ReportCalls(this);
        new UserCalls(this);
        new DepotCalls(this);
        new SaleCalls(this);
        new OnlineCalls(this);
    }

    void put(String name, Call call) {
        calls.put(name, call);
    }

    Reply answer(String name, JsonObject request, JsonObject header) {
        Call call = calls.get(name);
        boolean login = signedIn(header) != null;
        Reply reply = call == null ? Reply.fail("The server has no call " + name + ".") : call.answer(request, header);
        reply.login = login;
        return reply;
    }

    /** The user whose code, id and password the header carries, or null. */
    JsonObject signedIn(JsonObject header) {
        return user(text(header, "usercode"), text(header, "userid"), text(header, "password"));
    }

    /** The user whose code, id and password a sign-in request carries, or null. */
    private JsonObject credentials(JsonObject request) {
        return user(text(request, "Usercode"), text(request, "Userid"), text(request, "password"));
    }

    /** The active user row (Active not I or C) with this shop code, user id and password (several users may share a shop code), or null. */
    private JsonObject user(String code, String id, String password) {
        for (JsonElement row : store.table("Users")) {
            JsonObject user = row.getAsJsonObject();
            if (text(user, "Usercode").equalsIgnoreCase(code) && text(user, "Userid").equalsIgnoreCase(id)
                    && text(user, "password").equals(password) && !text(user, "Active").matches("[IC]")) {
                return user;
            }
        }
        return null;
    }

    /** The text of a row of the Messages table. */
    String message(String name) {
        return text(store.find("Messages", "Name", name), "Text");
    }

    /** Signed in: the user's details, as at sign-in; not signed in: an empty object, so the app opens the login. */
    private Reply checkAppVersion(JsonObject request, JsonObject header) {
        JsonObject user = signedIn(header);
        if (user == null && !text(header, "usercode").isEmpty()) {
            return Reply.fail(message("NotSignedIn"));
        }
        return Reply.ok(user == null ? new JsonObject() : userDetails(user, text(header, "Fyear")), "");
    }

    private Reply checkLogin(JsonObject request, JsonObject header) {
        JsonObject user = credentials(request);
        if (user == null) {
            return Reply.fail(message("WrongLogin"));
        }
        JsonArray years = new JsonArray();
        String current = "";
        for (JsonElement row : store.table("Fyears")) {
            JsonObject year = row.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("Value", text(year, "Year"));
            item.addProperty("Text", text(year, "Year"));
            item.addProperty("Status", text(year, "STATUS"));
            years.add(item);
            // "C" marks the current year, as the screens read User_Puc_FyearStatus
            if (text(year, "STATUS").equalsIgnoreCase("C")) {
                current = text(year, "Year");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("UserType", text(user, "UserType"));
        data.addProperty("LanguageAllow", text(user, "LanguageAllow"));
        data.add("FyearList", years);
        return Reply.ok(data, current);
    }

    private Reply userLoginMenu(JsonObject request, JsonObject header) {
        JsonObject user = credentials(request);
        if (user == null) {
            return Reply.fail(message("WrongLogin"));
        }
        if (store.find("Fyears", "Year", text(request, "Fyear")) == null) {
            return Reply.fail(message("WrongFyear"));
        }
        // a profile that must be edited first is told at sign-in (the app shows it before its edit screen)
        boolean mustEdit = text(user.getAsJsonObject("Details"), "PROFMUSTEDIT").equalsIgnoreCase("true");
        return Reply.ok(userDetails(user, text(request, "Fyear")), mustEdit ? text(store.find("UserMessages", "Name", "ProfileMustEdit"), "Text") : "");
    }

    /** The signed-in user's profile, the chosen year, the menu (all for the admin, else the UserMenus given), the session settings and the count of the shop's unread notifications. */
    private JsonObject userDetails(JsonObject user, String fyear) {
        JsonObject data = user.getAsJsonObject("Details").deepCopy();
        JsonArray profile = new JsonArray();
        profile.add(user.getAsJsonObject("Profile"));
        data.add("Profile", profile);
        JsonArray years = new JsonArray();
        JsonObject year = store.find("Fyears", "Year", fyear);
        if (year != null) {
            years.add(year);
        }
        data.add("Fyear", years);
        // the admin has every menu, another user those of UserMenus
        JsonArray menu = new JsonArray();
        for (JsonElement row : store.table("Menu")) {
            for (JsonElement given : store.table("UserMenus")) {
                if (text(given.getAsJsonObject(), "Usercode").equalsIgnoreCase(text(user, "Usercode")) && text(given.getAsJsonObject(), "Userid").equalsIgnoreCase(text(user, "Userid"))
                        && text(given.getAsJsonObject(), "Menuid").equals(text(row.getAsJsonObject(), "Menuid"))) {
                    menu.add(row);
                }
            }
            if (text(user, "Userid").equalsIgnoreCase("admin")) {
                menu.add(row);
            }
        }
        data.add("Menu", menu);
        data.addProperty("UserType", text(user, "UserType"));
        int unread = 0;
        for (JsonElement row : store.table("Notifications")) {
            JsonObject notification = row.getAsJsonObject();
            if (text(notification, "Puc_Code").equalsIgnoreCase(text(user, "Usercode")) && !text(notification, "Readed").equals("true")) {
                unread++;
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("UnReaded", unread);
        JsonArray counts = new JsonArray();
        counts.add(count);
        data.add("NotificationCountList", counts);
        return data;
    }

    static String text(JsonObject object, String field) {
        return object != null && object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }
}
