package com.obbeza.rcmbusiness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Drives the app as a user does: starts the stand-in server and points the app at it, launches
 * screens, follows the screens they start, types, taps and reads what a screen shows.
 */
public final class AppDriver {

    public final StandInServer server;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private Activity current;
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();
    /** What the app handed to other apps (a browser, ...), in order. */
    public final List<Intent> handedOut = new ArrayList<>();

    static {
        // Retrofit picks its Android platform, which answers on the main looper as on a device,
        // by the VM's name; Robolectric runs on a plain JVM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @SuppressWarnings("unchecked")
    public AppDriver() throws Exception {
        // A device creates the content providers the manifest declares when the app starts;
        // Robolectric leaves that to the test.
        android.content.pm.PackageInfo app = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
        for (android.content.pm.ProviderInfo provider : app.providers) {
            Robolectric.buildContentProvider((Class<? extends android.content.ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        // FileProvider keeps the folders it serves in a static cache, which a fresh process starts
        // without; each test's app has folders of its own.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        server = StandInServer.start(0);
        AppController.getSpInstallInfo().edit().putString("sp_base_url", server.baseUrl()).commit();
    }

    public void close() {
        for (ActivityController<? extends Activity> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        server.stop();
    }

    /** Launches a screen as the system does, then waits for what it starts. */
    public <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        current = controller.get();
        settle();
        return controller.get();
    }

    /**
     * Delivers a push message to the app's messaging service as a device does: the service is
     * created and handed a RemoteMessage whose data entry "data" holds the JSON payload, on a
     * worker thread. The device reports the screen shown as its running task, which Robolectric
     * leaves empty.
     */
    public void deliver(String title, String message, String image) throws Exception {
        if (current != null) {
            android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
            task.topActivity = current.getComponentName();
            shadowOf((android.app.ActivityManager) current.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                    .setTasks(java.util.Collections.singletonList(task));
        }
        String payload = new org.json.JSONObject().put("title", title).put("message", message).put("image", image).toString();
        com.google.firebase.messaging.RemoteMessage remote = new com.google.firebase.messaging.RemoteMessage(
                java.util.Collections.singletonMap("data", payload), null);
        com.obbeza.rcmbusiness.fcm.FCMMessagingService service =
                Robolectric.buildService(com.obbeza.rcmbusiness.fcm.FCMMessagingService.class).create().get();
        Thread worker = new Thread(() -> service.onMessageReceived(remote), "Firebase-Messaging-Intent-Handle");
        worker.start();
        worker.join();
        settle();
    }

    /** The screen the user sees now. */
    public Activity current() {
        return current;
    }

    /**
     * Lets the main looper and the server calls run until nothing is pending, opening each screen
     * that was started on the way and keeping what went to other apps.
     */
    public void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            allowRequestedPermissions();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                openStarted(next);
                quiet = 0;
                continue;
            }
            if (next != null) {
                handedOut.add(next);
            }
            quiet = callsInFlight() ? 0 : quiet + 1;
            sleep(60);
        }
    }

    /** OkHttp names the thread that runs a call after the call's URL while the call runs. */
    private static boolean callsInFlight() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** Waits until the condition holds, letting server calls finish. */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
        }
    }

    /** Answers a screen's permission request as a user who taps Allow. */
    private void allowRequestedPermissions() {
        ShadowActivity.PermissionsRequest request = current == null ? null : shadowOf(current).getLastRequestedPermission();
        if (request == null || answered.contains(request)) {
            return;
        }
        answered.add(request);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @SuppressWarnings("unchecked")
    private void openStarted(Intent intent) {
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            opened.add(controller);
            current = controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in as the stand-in's shop user through the login screen and picks the open year. */
    public void signIn() {
        launch(com.obbeza.rcmbusiness.activity.Splash_Activity.class);
        type(R.id.et_userCode, "1001");
        type(R.id.et_userName, "admin");
        type(R.id.et_password, "shop@123");
        tap(R.id.btn_loginNow);
        choose("2026-2027");
    }

    /**
     * Opens a drawer entry of the home screen as a user does: opens the drawer, taps the top-level
     * group that holds the entry so it expands, then taps the entry; an entry a level deeper is
     * reached by tapping its second-level group first.
     */
    public void openMenu(String menuId) {
        List<com.obbeza.rcmbusiness.pojo.ExpandList> groups = AppController.navigationDrawerList;
        for (int group = 0; group < groups.size(); group++) {
            List<com.obbeza.rcmbusiness.pojo.ExpandList> entries = children(groups.get(group));
            for (int entry = 0; entry < entries.size(); entry++) {
                List<com.obbeza.rcmbusiness.pojo.ExpandList> leaves = children(entries.get(entry));
                for (int leaf = -1; leaf < leaves.size(); leaf++) {
                    if (menuId.equals((leaf < 0 ? entries.get(entry) : leaves.get(leaf)).getMenuId())) {
                        openMenu(group, entry, leaf);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no drawer entry " + menuId);
    }

    private void openMenu(int group, int entry, int leaf) {
        android.widget.ExpandableListView drawer = openDrawer();
        if (!drawer.isGroupExpanded(group)) {
            tapEntry(drawer, android.widget.ExpandableListView.getPackedPositionForGroup(group));
        }
        long row = android.widget.ExpandableListView.getPackedPositionForChild(group, entry);
        android.widget.ExpandableListView second = (android.widget.ExpandableListView) entry(drawer, row);
        tapEntry(second, android.widget.ExpandableListView.getPackedPositionForGroup(0));
        if (leaf >= 0) {
            // the second-level group has expanded: the drawer lays the grown entry out again
            entry(drawer, row);
            tapEntry(second, android.widget.ExpandableListView.getPackedPositionForChild(0, leaf));
        }
        settle();
    }

    /** Opens the home screen's drawer and taps the top-level entry with the given name. */
    public void openDrawerEntry(String name) {
        android.widget.ExpandableListView drawer = openDrawer();
        int group = 0;
        while (!name.equals(AppController.navigationDrawerList.get(group).getName())) {
            group++;
        }
        tapEntry(drawer, android.widget.ExpandableListView.getPackedPositionForGroup(group));
        settle();
    }

    /** Opens the home screen's drawer (without its slide, which Robolectric does not run) and returns its list. */
    private android.widget.ExpandableListView openDrawer() {
        com.obbeza.rcmbusiness.activity.HomeDashBoard_Activity home = (com.obbeza.rcmbusiness.activity.HomeDashBoard_Activity) current;
        ((androidx.drawerlayout.widget.DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(home.findViewById(R.id.relativeDrawer), false);
        settle();
        shown(home.mDrawerList);
        return home.mDrawerList;
    }

    /** Taps an entry of an expandable list where it shows. */
    private static void tapEntry(android.widget.ExpandableListView list, long position) {
        View view = entry(list, position);
        shown(view);
        int flat = list.getFlatListPosition(position);
        list.performItemClick(view, flat, list.getItemIdAtPosition(flat));
    }

    /** The on-screen view of an entry of an expandable list, scrolled into view as the user scrolls it. */
    private static View entry(android.widget.ExpandableListView list, long position) {
        int flat = list.getFlatListPosition(position);
        list.setSelection(flat);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    private static List<com.obbeza.rcmbusiness.pojo.ExpandList> children(com.obbeza.rcmbusiness.pojo.ExpandList entry) {
        return entry.getExpandList() == null ? new ArrayList<>() : entry.getExpandList();
    }

    /** Types into a field of the screen (or of the dialog on top); a user can only type into a field that shows. */
    public void type(int id, String text) {
        EditText field = find(id);
        shown(field);
        field.setText(text);
    }

    /** Taps a view of the screen (or of the dialog on top); a user can only tap what shows. */
    public void tap(int id) {
        View view = find(id);
        shown(view);
        view.performClick();
        settle();
    }

    private <T extends View> T find(int id) {
        T view = current.findViewById(id);
        return view == null && dialog() != null ? dialog().findViewById(id) : view;
    }

    /** Fails unless the user sees the view. */
    public static void shown(View view) {
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + (view.getId() == View.NO_ID ? view : view.getResources().getResourceEntryName(view.getId())));
        }
    }

    /** Taps a view the test found itself (a row, a dialog's button); it must show. */
    public static void click(View view) {
        shown(view);
        view.performClick();
    }

    /** The dialog on top, if one is showing. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Picks an entry of the list dialog on top: the one with the given text, or the first when the
     * text is empty. Returns false when no list dialog shows.
     */
    public boolean choose(String text) {
        Dialog dialog = dialog();
        if (!(dialog instanceof androidx.appcompat.app.AlertDialog)) {
            return false;
        }
        android.widget.ListView list = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (text.isEmpty() || text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                settle();
                return true;
            }
        }
        return false;
    }

    /** Every text the screen (or the dialog on top) shows, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText() != null && text.getText().length() > 0) {
                texts.add(text.getText().toString());
            } else if (text.getHint() != null && text.getHint().length() > 0) {
                texts.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** What the screen shows: its title, then its visible texts, then the dialog on top. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(current.getClass().getSimpleName());
        if (current.getTitle() != null) {
            out.append(" — ").append(current.getTitle());
        }
        out.append('\n');
        for (String text : texts(current.getWindow().getDecorView())) {
            out.append("  ").append(text).append('\n');
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("  -- dialog --\n");
            for (String text : texts(dialog.getWindow().getDecorView())) {
                out.append("  ").append(text).append('\n');
            }
        }
        return out.toString();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Picks a date (month 1-12) in the DatePickerDialog that a tap on the field opens, as a user
     * sets it and taps OK; the picker keeps to the limits the screen set on it.
     */
    public void pickDate(int fieldId, int year, int month, int day) {
        tap(fieldId);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) dialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Row i of a list (a RecyclerView) as the user sees it after scrolling to it; tap it with performClick. */
    public View row(int listId, int position) {
        androidx.recyclerview.widget.RecyclerView list = current.findViewById(listId);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What each row of a list shows, row by row. */
    public List<List<String>> rows(int listId) {
        androidx.recyclerview.widget.RecyclerView list = current.findViewById(listId);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            rows.add(texts(row(listId, i)));
        }
        return rows;
    }

    /**
     * Taps the entry of a list (a ListView) in the dialog on top that shows the given text, or the
     * first when the text is empty, as in a screen's own search-and-pick dialog. Returns false when
     * none matches.
     */
    public boolean chooseIn(int listId, String text) {
        android.widget.ListView list = dialog().findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.isEmpty() || texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                settle();
                return true;
            }
        }
        return false;
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the AlertDialog or DatePickerDialog on top. */
    public void button(int which) {
        Dialog dialog = dialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        settle();
    }

    /** Taps the confirming button (txt_submit) of the app's own dialog on top (AppUtils.createDialog and the like). */
    public void confirm() {
        dialog().findViewById(R.id.txt_submit).performClick();
        settle();
    }

    /** The message (txt_DialogTitle) of the app's own dialog on top. */
    public String message() {
        return ((TextView) dialog().findViewById(R.id.txt_DialogTitle)).getText().toString();
    }

    /**
     * Taps an AutoCompleteTextView, types the first letters of a name and picks the suggestion that
     * reads the name, as a user taps it in the drop-down.
     */
    public void pickSuggestion(int fieldId, String name) {
        android.widget.AutoCompleteTextView field = current.findViewById(fieldId);
        shown(field);
        field.requestFocus();
        field.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        field.setText(name.substring(0, Math.min(4, name.length())));
        settle();
        field.showDropDown();
        settle();
        android.widget.ListAdapter suggestions = field.getAdapter();
        for (int i = 0; i < suggestions.getCount(); i++) {
            if (name.equals(String.valueOf(((android.widget.Filterable) suggestions).getFilter().convertResultToString(suggestions.getItem(i))))) {
                field.setListSelection(i);
                settle();
                field.performCompletion();
                settle();
                return;
            }
        }
        throw new AssertionError("no suggestion " + name);
    }

    /** The rows of a table of the stand-in server's store whose field holds the value. */
    public List<com.google.gson.JsonObject> stored(String table, String field, String value) {
        List<com.google.gson.JsonObject> rows = new ArrayList<>();
        for (com.google.gson.JsonElement element : server.store().table(table)) {
            com.google.gson.JsonObject row = element.getAsJsonObject();
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The names of the drawer's top-level entries. */
    public static List<String> drawerNames() {
        List<String> names = new ArrayList<>();
        for (com.obbeza.rcmbusiness.pojo.ExpandList group : AppController.navigationDrawerList) {
            names.add(group.getName());
        }
        return names;
    }

    /** The first page's text of the newest PDF in the app's storage whose name ends so; the file is removed after reading. */
    public String pdf(String nameEnd) throws Exception {
        java.io.File newest = null;
        for (java.io.File file : com.obbeza.rcmbusiness.utills.AppUtils.getFileStorageDir(current).listFiles()) {
            if (file.getName().endsWith(nameEnd) && (newest == null || file.lastModified() >= newest.lastModified())) {
                newest = file;
            }
        }
        if (newest == null) {
            throw new AssertionError("no PDF " + nameEnd);
        }
        com.itextpdf.text.pdf.PdfReader reader = new com.itextpdf.text.pdf.PdfReader(newest.getAbsolutePath());
        String text = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(reader, 1);
        reader.close();
        newest.delete();
        return text;
    }
}
