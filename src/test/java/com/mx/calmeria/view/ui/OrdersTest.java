/*
 * Covers the 订单 tab (index 1, Fragment2): creating each of the four order kinds through
 * OrderInsertActivity, adding a missing partner through the empty-list prompt, the order of save
 * checks, and detail and long-press delete from an OrderFragment list. KINDS gives, per order type
 * 0..3, the kind label, the from title, the to title and the state shown in the list. Fragment2
 * holds one OrderFragment per "tab" argument 0 and 1, each with two sub-tabs; types 0 and 2 list
 * on page 0 and types 1 and 3 on page 1, with returns under tv_tab2. Pickers are AlertDialog
 * lists: an item is selected, then the positive button confirms it.
 */
package com.mx.calmeria.view.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorbeto.utils.SPUtils;

import com.mx.calmeria.R;
import com.mx.calmeria.TestSupport;
import com.mx.calmeria.bean.db.CustomerBean;
import com.mx.calmeria.bean.db.OrderBean;
import com.mx.calmeria.view.activity.CustomerEditActivity;
import com.mx.calmeria.view.activity.OrderDetailActivity;
import com.mx.calmeria.view.activity.OrderInsertActivity;
import com.mx.calmeria.view.nat_activity.Nat10_1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders from the 订单 tab: create each kind, parties through the empty-list prompt, detail, delete. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Columns are kind, from title, to title and list state; the return kinds swap the two sides
     * of their base kind.
     */
    private static final String[][] KINDS = {{"采购", "采购人", "供应商", "采购中"}, {"销售", "销售人", "客户", "销售中"},
            {"采购退货", "供应商", "采购人", "采购中"}, {"销售退货", "客户", "销售人", "销售中"}};

    @Test
    public void eachKindIsCreatedAndListedUnderItsTab() {
        // One customer and one supplier are saved so both partner lists have an entry for index 0.
        new CustomerBean().setCustomer(true).setName("客户甲").save();
        new CustomerBean().setCustomer(false).setName("供应商乙").save();
        Fragment2 orders = ordersTab();
        for (int type = 0; type < 4; type++) {
            OrderInsertActivity insert = newOrder(orders, type);
            assertEquals(KINDS[type][0] + "单创建", text(insert, R.id.tv_title));
            assertEquals(KINDS[type][1], text(insert, R.id.tv_from_title));
            assertEquals(KINDS[type][2], text(insert, R.id.tv_to_title));
            ((EditText) insert.findViewById(R.id.et_name)).setText("单" + type);
            pick(insert, R.id.tv_from_content, 0);
            pick(insert, R.id.tv_to_content, 0);
            click(insert.findViewById(R.id.bt_submit));
            assertTrue(insert.isFinishing());
        }
        for (int type = 0; type < 4; type++) {
            // type % 2 chooses the page (purchase kinds on 0, sales kinds on 1), and type < 2
            // chooses tv_tab1 for plain orders and tv_tab2 for returns.
            OrderFragment list = page(orders, type % 2);
            click(list.getView().findViewById(type < 2 ? R.id.tv_tab1 : R.id.tv_tab2));
            TextView on = list.getView().findViewById(type < 2 ? R.id.tv_tab1 : R.id.tv_tab2);
            TextView off = list.getView().findViewById(type < 2 ? R.id.tv_tab2 : R.id.tv_tab1);
            // The chosen sub-tab's text color must differ from the other's.
            assertTrue(on.getCurrentTextColor() != off.getCurrentTextColor());
            View row = onlyRow(list);
            assertEquals("单" + type, text(row, R.id.tv_name));
            // The order number is 14 digits after the "单号:" prefix.
            assertTrue(text(row, R.id.tv_number).matches("单号:\\d{14}"));
            // The staff column shows the staff side of the order, which is the from side for plain
            // orders and the to side for returns.
            String staffSide = type < 2 ? KINDS[type][1] : KINDS[type][2];
            assertEquals(staffSide, text(row, R.id.tv_staff_title));
            assertEquals("张三", text(row, R.id.tv_staff_content));
            assertEquals(KINDS[type][3], text(row, R.id.tv_state));
        }
    }

    @Test
    public void missingSupplierOrCustomerIsAddedThroughThePrompt() {
        Fragment2 orders = ordersTab();
        // Only types 0 and 1 run: with no partners saved their to-side list is empty, so tapping
        // it shows the prompt instead of a picker.
        for (int type = 0; type < 2; type++) {
            OrderInsertActivity insert = newOrder(orders, type);
            click(insert.findViewById(R.id.tv_to_content));
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertEquals("暂无数据是否前往添加?", text(prompt.findViewById(R.id.hit_dialog_title)));
            click(prompt.findViewById(R.id.hit_dialog_ok));
            Activity edit = TestSupport.openNext();
            assertTrue(edit instanceof CustomerEditActivity);
            click(edit.findViewById(R.id.bt_submit));
            assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
            ((EditText) edit.findViewById(R.id.et_name)).setText("伙伴" + type);
            click(edit.findViewById(R.id.bt_submit));
            assertTrue(edit.isFinishing());
            CustomerBean saved = LitePal.where("name = ?", "伙伴" + type).find(CustomerBean.class).get(0);
            // The partner's kind follows the order: type 1 (sales) saves a customer and type 0
            // (purchase) a supplier.
            assertEquals(type == 1, saved.isCustomer());
            pick(insert, R.id.tv_to_content, 0);
            assertEquals("伙伴" + type, text(insert, R.id.tv_to_content));
        }
    }

    @Test
    public void saveChecksNameThenFromThenTo() {
        // A sales order screen is opened directly; its side labels feed the messages below.
        Intent intent = new Intent().putExtra("type", 1).putExtra("title", "销售");
        OrderInsertActivity insert = TestSupport.open(OrderInsertActivity.class, intent);
        click(insert.findViewById(R.id.bt_submit));
        assertEquals("名称不能为空!!!", ShadowToast.getTextOfLatestToast());
        ((EditText) insert.findViewById(R.id.et_name)).setText("单");
        click(insert.findViewById(R.id.bt_submit));
        // Checks run name, then from, then to, and each message names the side that is still
        // empty.
        assertEquals("请选择销售人", ShadowToast.getTextOfLatestToast());
        pick(insert, R.id.tv_from_content, 1);
        click(insert.findViewById(R.id.bt_submit));
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        assertFalse(insert.isFinishing());
        // No failed save writes an order.
        assertTrue(LitePal.where("name = ?", "单").find(OrderBean.class).isEmpty());
    }

    @Test
    public void tapShowsDetailAndLongPressDeletes() {
        // A saved sales order, so it lists on page 1.
        OrderBean order = new OrderBean().setType(1).setTitle("销售").setOrderNum("20240101120000").setNumber("N1")
                .setName("单").setFromTitle("销售人").setFromContent("李四").setToTitle("客户").setToContent("客户甲")
                .setState("销售中");
        order.save();
        OrderFragment list = page(ordersTab(), 1);
        click(onlyRow(list));
        Activity detail = TestSupport.openNext();
        assertTrue(detail instanceof OrderDetailActivity);
        String[] shown = {"销售单详情", "20240101120000", "N1", "单", "销售人", "李四", "客户", "客户甲", "销售中"};
        int[] ids = {R.id.tv_title, R.id.tv_order_num, R.id.tv_number, R.id.tv_name, R.id.tv_from_title,
                R.id.tv_from_content, R.id.tv_to_title, R.id.tv_to_content, R.id.tv_state};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(detail, ids[i]));
        }
        // A long press shows the delete prompt and starts no screen.
        hold(onlyRow(list));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否删除该项?", text(ask.findViewById(R.id.hit_dialog_title)));
        click(ask.findViewById(R.id.hit_dialog_ok));
        // The row leaves both the adapter and the database; LitePal.find gives null for the
        // removed id.
        assertEquals(0, ((RecyclerView) list.getView().findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertNull(LitePal.find(OrderBean.class, order.getId()));
    }

    private static Fragment2 ordersTab() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "isLogin", true);
        // Each call opens a new main screen and switches it to tab 1.
        Nat10_1Activity main = TestSupport.open(Nat10_1Activity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.main_tablayout)).getChildAt(1).performClick();
        TestSupport.settle();
        return (Fragment2) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static OrderFragment page(Fragment2 orders, int mainTab) {
        // Finds the child OrderFragment whose "tab" argument equals mainTab, and fails the test
        // when none matches.
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.getArguments().getInt("tab") == mainTab) {
                return (OrderFragment) f;
            }
        }
        throw new AssertionError("no page " + mainTab);
    }

    private static OrderInsertActivity newOrder(Fragment2 orders, int type) {
        click(orders.getView().findViewById(R.id.tv_add));
        AlertDialog kinds = (AlertDialog) ShadowDialog.getLatestDialog();
        // The kinds dialog lists "<kind>单" at position type; selecting it and confirming opens the
        // insert screen.
        assertEquals(KINDS[type][0] + "单", kinds.getListView().getAdapter().getItem(type));
        kinds.getListView().performItemClick(null, type, type);
        click(kinds.getButton(AlertDialog.BUTTON_POSITIVE));
        return (OrderInsertActivity) TestSupport.openNext();
    }

    private static void pick(Activity screen, int field, int item) {
        click(screen.findViewById(field));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.performItemClick(null, item, item);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // After confirming, the field must show the text of the chosen item.
        assertEquals(items.getAdapter().getItem(item), text(screen, field));
    }

    private static View onlyRow(OrderFragment list) {
        RecyclerView recycler = list.getView().findViewById(R.id.recycler);
        // Exactly one order must be listed, so child 0 is that order's row.
        assertEquals(1, recycler.getAdapter().getItemCount());
        return recycler.getChildAt(0);
    }

    /** A finger pressed on the view past the long-press time, then lifted. */
    private static void hold(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Idling the main looper past the long-press timeout, with 200 ms to spare, lets the
        // long-press fire before the finger lifts.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200, TimeUnit.MILLISECONDS);
        // The UP keeps the same down time as the DOWN, so both belong to one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        TestSupport.settle();
    }

    private static void click(View view) {
        view.performClick();
        TestSupport.settle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }
}
