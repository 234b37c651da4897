package com.obbeza.rcmbusiness;

import android.widget.RadioGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SalesReportJobsTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private void open(String id) {
        app.signIn();
        app.openMenu(id);
    }

    private void radio(int group, int index) {
        ((RadioGroup) app.current().findViewById(group)).getChildAt(index).performClick();
        app.settle();
    }

    private void show(String what) {
        System.out.println("#### " + what + "\n" + app.screen());
        try { System.out.println("ROWS " + app.rows(R.id.listView)); } catch (Throwable t) { System.out.println("no rows: " + t); }
    }

    @Test public void x20() { open("20"); app.pickDate(R.id.et_selectDate, 2026, 11, 30); show("20"); }
    @Test public void x28() { open("28"); app.type(R.id.et_report, "2"); app.tap(R.id.btn_view); show("28 bill");
        app.row(R.id.listView, 0).performClick(); app.settle(); show("28 detail"); }
    @Test public void x28d() { open("28"); radio(R.id.radioGroup, 1); app.pickDate(R.id.et_selectStartDate, 2026, 4, 1); app.pickDate(R.id.et_selectEndDate, 2026, 11, 30); show("28 dates"); }
    @Test public void x29() { open("29"); app.type(R.id.et_report, "1"); app.tap(R.id.btn_view); show("29 gr");
        app.row(R.id.listView, 0).performClick(); app.settle(); show("29 detail"); }
    @Test public void x31() { open("31"); radio(R.id.radioGroup, 0); app.pickDate(R.id.et_selectStartDate, 2026, 4, 1); app.pickDate(R.id.et_selectEndDate, 2026, 11, 30); show("31"); }
    @Test public void x82() { open("82"); show("82"); }
    @Test public void x84() { open("84"); show("84"); }
    @Test public void x85() { open("85"); radio(R.id.rg_gstReport, 0); app.pickDate(R.id.et_selectStartDate, 2026, 4, 1); app.pickDate(R.id.et_selectEndDate, 2026, 11, 30); show("85"); }
    @Test public void x87() { open("87"); app.type(R.id.et_distriNo, "11002"); app.tap(R.id.btn_submit); show("87"); }
    @Test public void x88() { open("88"); app.tap(R.id.et_selectStartMonth); show("88 dlg"); app.choose("April"); app.tap(R.id.et_selectEndMonth); show("88 dlg2"); app.choose("December"); show("88"); }
    @Test public void x71() { open("71"); app.tap(R.id.et_selectCategory); show("71 dlg"); app.choose("Food"); show("71"); }
    @Test public void x91() { open("91"); app.type(R.id.et_report, "1"); app.tap(R.id.btn_view); show("91"); }
    @Test public void x92() { open("92"); app.pickDate(R.id.et_selectStartDate, 2026, 4, 1); app.pickDate(R.id.et_selectEndDate, 2026, 11, 30); show("92"); }
    @Test public void x94() { open("94"); app.pickDate(R.id.et_selectStartDate, 2026, 4, 1); app.pickDate(R.id.et_selectEndDate, 2026, 11, 30); app.tap(R.id.btn_submit); show("94"); }
    @Test public void x66() { open("66"); app.type(R.id.et_report, "2"); app.tap(R.id.btn_view); show("66");
        app.row(R.id.listView, 0).performClick(); app.settle(); show("66 detail"); }
    @Test public void x1009() { open("1009"); app.type(R.id.et_min, "50"); app.type(R.id.et_max, "150"); app.tap(R.id.llcontinue); show("1009"); }
    @Test public void x1005() { open("1005"); app.pickDate(R.id.et_selectStartDate, 2026, 4, 1); app.pickDate(R.id.et_selectEndDate, 2026, 11, 30); show("1005");
        app.row(R.id.listView, 0).findViewById(R.id.txt_view).performClick(); app.settle(); show("1005 detail"); }
    @Test public void x1008() { open("1008"); app.tap(R.id.et_selectStartMonth); app.choose("November"); app.tap(R.id.et_selectcommtype); app.chooseIn(R.id.listView_search, "HLD"); show("1008"); }
    @Test public void x1013() { open("1013"); app.tap(R.id.et_selectmonth); show("1013 dlg"); app.choose("November"); app.tap(R.id.et_selectcommtype); app.chooseIn(R.id.listView_search, "HLD"); app.tap(R.id.txt_submit); show("1013"); }

    @Test public void xhome() {
        app.signIn();
        android.widget.GridView grid = app.current().findViewById(R.id.gridView);
        System.out.println("GRID " + grid + " count " + (grid == null ? -1 : grid.getAdapter().getCount()) + " " + grid.getClass());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            System.out.println("TILE " + i + " " + AppDriver.texts(grid.getAdapter().getView(i, null, grid)));
        }
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (AppDriver.texts(grid.getAdapter().getView(i, null, grid)).contains("Sale Summary")) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, grid.getAdapter().getItemId(i)); app.settle(); break;
            }
        }
        show("sale summary");
        app.current().finish(); app.launch(com.obbeza.rcmbusiness.activity.Splash_Activity.class);
        grid = app.current().findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (AppDriver.texts(grid.getAdapter().getView(i, null, grid)).contains("Purchase Summary")) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, grid.getAdapter().getItemId(i)); app.settle(); break;
            }
        }
        show("purchase summary");
    }
}
