/*
 * Tests the asset template screens and the asset list screen. It also provides the static helpers
 * that the check and movement tests import: click, clickSays, type, text, texts, menu and pick.
 * Every click or edit is followed by TestSupport.settle(), so toasts, dialogs and list refreshes
 * are in place before anything is read. Menus are found by taking the list inside the most recent
 * dialog, so pick() always acts on the menu opened last. searchAndFilter() is shared by the
 * template screen and the list screen and expects the same two named rows on both.
 */
package com.mx.calmeria.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mx.calmeria.R;
import com.mx.calmeria.TestSupport;
import com.mx.calmeria.bean.db.CustomerBean;
import com.mx.calmeria.bean.db.PropertyBean;
import com.mx.calmeria.bean.db.PropertyMold;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;

/** Asset templates (PropertyMoldActivity, AddPropertyActivity) and the asset list (PropertyListActivity). */
@RunWith(RobolectricTestRunner.class)
public class PropertyTemplateTest {

    /**
     * Runs before each test. The two categories and one supplier seeded here are the entries the
     * category and supplier menus offer in every test of this class.
     */
    @Before
    public void categoriesAndSupplier() {
        new PropertyBean().setCoding("C1").setName("电脑").save();
        new PropertyBean().setCoding("C2").setName("家具").save();
        new CustomerBean().setName("供应商甲").save();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.settle();
    }

    /**
     * The latest toast is read without clearing toasts first, so a click that shows nothing passes
     * only if the previous toast had the same text.
     */
    static void clickSays(Activity activity, int id, String message) {
        click(activity, id);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        TestSupport.settle();
    }

    /**
     * Accepts an Activity or any View, such as an adapter row. Any other type fails the cast to
     * View, and a non-text view fails the TextView cast.
     */
    static String text(Object in, int id) {
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    static ListView menuList() {
        // Takes the first child of the latest dialog's content frame and treats it as the menu
        // list. Opening another dialog afterwards changes what this finds.
        return (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built anew with no view to reuse, so the text reflects the adapter's
            // current data even though the list is never laid out.
            texts.add(text(list.getAdapter().getView(i, null, list), id));
        }
        return texts;
    }

    /** The labels of the DialogUtils.showTypeMenu menu shown last. */
    public static List<String> menu() {
        return texts(menuList(), R.id.typemenu_item_title);
    }

    static void pick(String label) {
        // The label's position in the menu is both the position and the id used for the item
        // click. A missing label fails the test with the label as the message.
        int i = menu().indexOf(label);
        assertTrue(label, i >= 0);
        menuList().performItemClick(null, i, i);
        TestSupport.settle();
    }

    private static String names(Activity activity) {
        // Row titles are joined with ';', for example "笔记本;椅子", so the order of the rows is part
        // of every comparison.
        return String.join(";", texts(activity.findViewById(R.id.propertymold_listview), R.id.propertymold_item_title));
    }

    private static void searchAndFilter(ActivityController<? extends Activity> screen) {
        Activity activity = screen.get();
        // The search field filters by name as typed, and clearing it brings back both rows. The
        // type menu lists an all entry first, then the seeded categories in save order. A scanned
        // value then acts as a search.
        assertEquals("笔记本;椅子", names(activity));
        type(activity, R.id.propertymold_search, "椅");
        assertEquals("椅子", names(activity));
        type(activity, R.id.propertymold_search, "");
        assertEquals("笔记本;椅子", names(activity));
        click(activity, R.id.propertymold_type);
        assertEquals("[全部, 电脑, 家具]", menu().toString());
        pick("电脑");
        assertEquals("笔记本", names(activity));
        click(activity, R.id.propertymold_type);
        pick("全部");
        assertEquals("笔记本;椅子", names(activity));
        TestSupport.scan(screen, R.id.propertymold_scan, "椅子");
        assertEquals("椅子", names(activity));
    }

    @Test
    public void createTwoTemplatesThenListSearchAndFilter() {
        ActivityController<PropertyMoldActivity> molds = Robolectric.buildActivity(PropertyMoldActivity.class,
                new Intent(getApplication(), PropertyMoldActivity.class)).setup();
        PropertyMoldActivity mold = molds.get();
        // The second template has an empty price, which is stored as 0.
        for (String[] t : new String[][]{{"笔记本", "4999", "电脑"}, {"椅子", "", "家具"}}) {
            click(mold, R.id.propertymold_add);
            // The template screen is paused while the add screen is in front and resumed after it
            // closes, so the list reloads the newly saved template.
            molds.pause();
            Activity add = TestSupport.openNext();
            // edit4 and edit6 are filled through menus, not by typing, so they are left out of the
            // typed fields.
            int[] fields = {R.id.addproperty_edit1, R.id.addproperty_edit2, R.id.addproperty_edit3,
                    R.id.addproperty_edit5, R.id.addproperty_edit7};
            String[] values = {t[0], "台", t[1], "X1", "备注"};
            for (int i = 0; i < fields.length; i++) {
                type(add, fields[i], values[i]);
            }
            click(add, R.id.addproperty_edit4);
            pick(t[2]);
            click(add, R.id.addproperty_edit6);
            pick("供应商甲");
            click(add, R.id.addproperty_complite);
            assertTrue(add.isFinishing());
            molds.resume();
            TestSupport.settle();
        }
        ListView list = mold.findViewById(R.id.propertymold_listview);
        // Row 1 is the chair. On the template screen, its subtitle shows the category, an image is
        // set and the price view is hidden.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("模板名称: 家具", text(row, R.id.propertymold_item_subtitle));
        assertNotNull(((ImageView) row.findViewById(R.id.propertymold_item_img)).getDrawable());
        assertEquals(View.GONE, row.findViewById(R.id.propertymold_item_price).getVisibility());
        PropertyMold chair = LitePal.where("name = ?", "椅子").find(PropertyMold.class).get(0);
        assertEquals("0 家具 供应商甲 台 X1 备注", chair.getPrice() + " " + chair.getPropertyName() + " "
                + chair.getCustomerName() + " " + chair.getUnit() + " " + chair.getModel() + " " + chair.getRemark());
        // The typed text "4999" is stored as the integer 4999.
        assertEquals(4999, LitePal.where("name = ?", "笔记本").find(PropertyMold.class).get(0).getPrice());
        searchAndFilter(molds);
    }

    @Test
    public void missingNameCategoryOrSupplierSavesNothing() {
        AddPropertyActivity add = TestSupport.open(AddPropertyActivity.class,
                new Intent(getApplication(), AddPropertyActivity.class));
        // Fields are checked in the order name, category, supplier, then price. A price with a
        // fraction, such as "12.5", is refused even when everything else is set.
        clickSays(add, R.id.addproperty_complite, "请先输入名称");
        type(add, R.id.addproperty_edit1, "笔记本");
        clickSays(add, R.id.addproperty_complite, "请先选择类别");
        click(add, R.id.addproperty_edit4);
        pick("电脑");
        clickSays(add, R.id.addproperty_complite, "请先选择供应商");
        click(add, R.id.addproperty_edit6);
        pick("供应商甲");
        type(add, R.id.addproperty_edit3, "12.5");
        clickSays(add, R.id.addproperty_complite, "请输入正确的价格");
        assertFalse(add.isFinishing());
        // None of the refused submits stores a template.
        assertTrue(LitePal.where().find(PropertyMold.class).isEmpty());
    }

    @Test
    public void assetListShowsPriceAndLocationWithoutAddButton() {
        // The assets are saved directly with a price and a location, without going through the add
        // screen.
        for (String[] r : new String[][]{{"笔记本", "电脑", "A-01"}, {"椅子", "家具", "B-02"}}) {
            PropertyMold mold = new PropertyMold();
            mold.setName(r[0]);
            mold.setPropertyName(r[1]);
            mold.setHub(r[2]);
            mold.setPrice(120);
            mold.save();
        }
        ActivityController<PropertyListActivity> screen = Robolectric.buildActivity(PropertyListActivity.class,
                new Intent(getApplication(), PropertyListActivity.class)).setup();
        TestSupport.settle();
        PropertyListActivity list = screen.get();
        // The list screen hides the add button but uses the template screen's view ids, so
        // searchAndFilter runs on it unchanged.
        assertEquals(View.GONE, list.findViewById(R.id.propertymold_add).getVisibility());
        ListView rows = list.findViewById(R.id.propertymold_listview);
        // Unlike the template screen, each list row shows its price and location labels.
        assertEquals("[金额: 120, 金额: 120]", texts(rows, R.id.propertymold_item_price).toString());
        assertEquals("[库位: A-01, 库位: B-02]", texts(rows, R.id.propertymold_item_hub).toString());
        searchAndFilter(screen);
    }
}
