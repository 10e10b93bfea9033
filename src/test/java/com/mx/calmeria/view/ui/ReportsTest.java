/*
 * Robolectric tests drive the reports tab through real activities: home() starts the main screen,
 * open() starts one report with an intent, and TestSupport.openNext() takes the activity a tap
 * started. Each tap is followed by settle() before anything is read. Data is set up by saving
 * ConsumeBean or CustomerBean rows before the screen under test is opened. The private helpers
 * work through ShadowDialog's latest dialog: dateDialog and confirm drive a DatePickerDialog, and
 * menu reads the rows of a type-menu list and picks one.
 */
package com.mx.calmeria.view.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;

import com.mx.calmeria.R;
import com.mx.calmeria.TestSupport;
import com.mx.calmeria.bean.db.ConsumeBean;
import com.mx.calmeria.bean.db.CustomerBean;
import com.mx.calmeria.view.activity.ConsumeStatisticsEmptyActivity;
import com.mx.calmeria.view.activity.ConsumeStatisticsInventory1Activity;
import com.mx.calmeria.view.activity.ConsumeStatisticsInventoryActivity;
import com.mx.calmeria.view.activity.PropertyClientActivity;
import com.mx.calmeria.view.nat_activity.Nat10_1Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mx.calmeria.view.activity.ConsumablesTest.home;
import static com.mx.calmeria.view.activity.ConsumablesTest.open;
import static com.mx.calmeria.TestSupport.settle;
import static com.mx.calmeria.TestSupport.tap;
import static com.mx.calmeria.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 报表 tab: every entry of both pages opens its report, and each report shows what it should. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * Zero-padded yyyy-MM-dd, the same form shown() produces; picked dates come back unpadded
     * (2024-2-29), so those are compared as literals.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");
    private View chartView;

    @Test
    public void everyEntryOfBothPagesOpensItsScreen() {
        Nat10_1Activity main = home();
        ((ViewGroup) main.findViewById(R.id.main_tablayout)).getChildAt(3).performClick();
        settle();
        Fragment4 reports = (Fragment4) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        View[] pages = new View[2];
        // Each child fragment's view goes to slot 0 if it is a Fragment4Tab1 and to slot 1
        // otherwise, so if there are several other children the last one wins.
        for (Fragment f : reports.getChildFragmentManager().getFragments()) {
            pages[f instanceof Fragment4Tab1 ? 0 : 1] = f.getView();
        }
        // Each row holds a page slot, a view id, the expected title, and the expected tv_describe
        // text or null when the screen class goes unchecked; both pages reuse ids such as
        // fragment4tab1_kucun, so the slot decides which view is clicked.
        Object[][] entries = {
                {0, R.id.fragment4tab1_kucun, "耗材库存统计", null},
                {0, R.id.fragment4tab1_qixian, "期限统计", "到期日期"},
                {0, R.id.fragment4tab1_baobiao, "采购分析", "采购日期"},
                {0, R.id.fragment4tab1_gongyingshang, "供应商统计", "供应日期"},
                {0, R.id.fragment4tab1_xbaobiao, "销售分析", "销售日期"},
                {0, R.id.fragment4tab1_kehu, "客户报表", null},
                {1, R.id.fragment4tab1_kucun, "耗材库存统计", null},
                {1, R.id.fragment4tab1_anquan, "耗材安全库存统计", null},
                {1, R.id.fragment4tab1_baobiao, "采购分析", "采购日期"},
                {1, R.id.fragment4tab1_gongyingshang, "供应商统计", "供应日期"},
                {1, R.id.fragment4tab1_xbaobiao, "销售分析", "销售日期"},
                {1, R.id.fragment4tab1_kehu, "客户统计", "购买日期"},
        };
        for (Object[] e : entries) {
            // findViewById runs on the page view rather than the activity, so a shared id resolves
            // inside that page only.
            pages[(int) e[0]].findViewById((int) e[1]).performClick();
            settle();
            Activity screen = TestSupport.openNext();
            assertEquals(e[2], text(screen, R.id.tv_title));
            if (e[3] != null) {
                assertTrue(screen instanceof ConsumeStatisticsEmptyActivity);
                assertEquals(e[3], text(screen, R.id.tv_describe));
            }
        }
    }

    @Test
    public void dateRangeStartsAMonthBackAndPickersWriteBack() {
        Activity report = open(ConsumeStatisticsEmptyActivity.class,
                new Intent().putExtra("title", "采购分析").putExtra("describe", "采购日期"));
        Calendar day = Calendar.getInstance();
        assertEquals(DAY.format(day.getTime()), text(report, R.id.tv_date_end));
        // Start is expected one calendar month before today; Calendar clamps the day, so from a
        // 31st it lands on the last day of a shorter month.
        day.add(Calendar.MONTH, -1);
        assertEquals(DAY.format(day.getTime()), text(report, R.id.tv_date_start));
        DatePickerDialog start = dateDialog(report, R.id.tv_date_start);
        assertEquals(DAY.format(day.getTime()), shown(start));
        // This passes whenever the picker's max date is no more than a minute before now.
        assertTrue(System.currentTimeMillis() - start.getDatePicker().getMaxDate() < 60_000);
        // DatePicker months are zero-based, so 1 is February; 2024 is a leap year, so the 29th
        // exists, and the field shows it unpadded as 2024-2-29.
        confirm(start, 2024, 1, 29);
        assertEquals("2024-2-29", text(report, R.id.tv_date_start));
        DatePickerDialog end = dateDialog(report, R.id.tv_date_end);
        assertTrue(System.currentTimeMillis() - end.getDatePicker().getMaxDate() < 60_000);
        confirm(end, 2024, 2, 1);
        assertEquals("2024-3-1", text(report, R.id.tv_date_end));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void stockChartHasOneLabelledBarPerConsumableScaledToTheMaximum() {
        assertEquals(0, drawChart().getRectPaintHistoryCount());
        consumables();
        ShadowCanvas chart = drawChart();
        assertEquals(3, chart.getRectPaintHistoryCount());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chart.getTextHistoryCount(); i++) {
            texts.add(chart.getDrawnTextEvent(i).text);
        }
        // Texts arrive in draw order, each bar's count before its name, in the order consumables()
        // saved them.
        assertEquals(Arrays.asList("20", "A4纸", "40", "墨盒", "10", "硒鼓"), texts);
        float base = chart.getDrawnRect(0).bottom;
        // The plot height is the bars' common bottom, less the top padding and one and a half
        // label text sizes taken from the first text's paint.
        float plot = base - chartView.getPaddingTop() - 1.5f * chart.getDrawnTextEvent(0).paint.getTextSize();
        for (int i = 0; i < 3; i++) {
            ShadowCanvas.RectPaintHistoryEvent bar = chart.getDrawnRect(i);
            assertEquals(base, bar.bottom, 0.01);
            // Each bar's height divided by the plot height must equal its count divided by 50,
            // giving 0.4, 0.8 and 0.2, within 0.01.
            assertEquals(new int[]{20, 40, 10}[i] / 50f, (bar.bottom - bar.top) / plot, 0.01);
        }
    }

    @Test
    public void safetyStockListsNameCountAndRange() {
        assertEquals(0, ((RecyclerView) open(ConsumeStatisticsInventory1Activity.class, new Intent())
                .findViewById(R.id.recycler)).getChildCount());
        consumables();
        // The screen is opened again after saving, and only this second instance is checked.
        RecyclerView rows = open(ConsumeStatisticsInventory1Activity.class, new Intent()).findViewById(R.id.recycler);
        assertEquals(3, rows.getChildCount());
        View row = rows.getChildAt(1);
        // Row 1 is the second saved consumable, 墨盒; its range comes from its minimum 10 and
        // maximum 60.
        assertEquals(Arrays.asList("墨盒", "库存: 40", "安全库存: 10 - 60"), Arrays.asList(text(row, R.id.consume_stat_item_name),
                text(row, R.id.consume_stat_item_count), text(row, R.id.consume_stat_item_range)));
    }

    @Test
    public void clientReportMenuPickersAndSupplier() {
        Activity report = open(PropertyClientActivity.class, new Intent());
        tap(report, R.id.propertyvalidity_client);
        assertEquals("请先添加客户", ShadowToast.getTextOfLatestToast());
        // Row 2 of the four period choices is picked, so the field then reads 本周.
        assertEquals(Arrays.asList("本年", "本月", "本周", "本日"), menu(report, R.id.propertyvalidity_date, 2));
        assertEquals("本周", text(report, R.id.propertyvalidity_date));
        DatePickerDialog start = dateDialog(report, R.id.tv_date_start);
        assertEquals(DAY.format(Calendar.getInstance().getTime()), shown(start));
        // Month 2 is March, so the fields read 2024-3-5 and 2024-3-9.
        confirm(start, 2024, 2, 5);
        assertEquals("2024-3-5", text(report, R.id.tv_date_start));
        confirm(dateDialog(report, R.id.tv_date_end), 2024, 2, 9);
        assertEquals("2024-3-9", text(report, R.id.tv_date_end));

        // One row is saved with setCustomer(false) and one with true; the client menu is expected
        // to list only the false one.
        new CustomerBean().setName("供应商甲").setCustomer(false).save();
        new CustomerBean().setName("客户乙").setCustomer(true).save();
        report = open(PropertyClientActivity.class, new Intent());
        assertEquals(Arrays.asList("供应商甲"), menu(report, R.id.propertyvalidity_client, 0));
        assertEquals("供应商甲", text(report, R.id.propertyvalidity_client));
    }

    /**
     * The chart and safety-stock assertions index into counts 20, 40 and 10 in this order.
     */
    private static void consumables() {
        new ConsumeBean().setName("A4纸").setCount(20).setMinCount(5).setMaxCount(50).save();
        new ConsumeBean().setName("墨盒").setCount(40).setMinCount(10).setMaxCount(60).save();
        new ConsumeBean().setName("硒鼓").setCount(10).setMinCount(2).setMaxCount(30).save();
    }

    /** Opens the stock chart screen and draws its chart into a bitmap; returns the drawing's record. */
    private ShadowCanvas drawChart() {
        View chart = chartView = open(ConsumeStatisticsInventoryActivity.class, new Intent()).findViewById(R.id.mcharView);
        // The bitmap takes the view's laid-out size; Bitmap.createBitmap throws if either the
        // width or the height is zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        // Under the chart test's LEGACY graphics mode, the returned ShadowCanvas keeps the rects
        // and texts drawn, which the history getters read.
        return shadowOf(canvas);
    }

    /** Taps a date field; returns the picker dialog it opens. */
    private static DatePickerDialog dateDialog(Activity a, int field) {
        tap(a, field);
        // The cast requires the tap to have opened a DatePickerDialog as the latest dialog;
        // anything else throws ClassCastException.
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    /** The date a picker dialog shows, as yyyy-MM-dd. */
    private static String shown(DatePickerDialog dialog) {
        DatePicker p = dialog.getDatePicker();
        // getMonth is zero-based, hence the +1, and %02d pads each field so the text matches DAY.
        return String.format("%d-%02d-%02d", p.getYear(), p.getMonth() + 1, p.getDayOfMonth());
    }

    private static void confirm(DatePickerDialog dialog, int year, int month, int day) {
        dialog.getDatePicker().updateDate(year, month, day);
        // updateDate sets the picker first so that the positive button reports the new date;
        // settle runs before the caller reads the field.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Taps a field that opens DialogUtils.showTypeMenu, reads its rows and picks one. */
    private static List<String> menu(Activity a, int field, int which) {
        tap(a, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built by the adapter with no view to reuse and read through its
            // typemenu_item_title.
            rows.add(text(list.getAdapter().getView(i, null, list), R.id.typemenu_item_title));
        }
        // The row is picked with a null view, using which as both position and id; the rows are
        // collected before this click.
        list.performItemClick(null, which, which);
        settle();
        return rows;
    }
}
