/*
 * Exercises the 资料 tab (index 2, Fragment3) end to end: the asset category tree in
 * PropertyActivity and the warehouse, storage-type and location dialogs. Tests reach screens
 * through tab, which opens the main screen once per test and keeps it in main, then drive dialogs
 * with form, hubDialog, submitHub and pickFromMenu. ENTRIES, MODES and FIELDS are parallel arrays
 * indexed by mode 0..2 (warehouse, type, location), so a new mode needs an entry in all three.
 * Results are checked on screen and in the LitePal database, and the pickers of
 * AddPropertyActivity, AddPropertyCheckActivity and PandianInsertActivity are read to confirm they
 * offer what was saved.
 */
package com.mx.calmeria.view.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorbeto.utils.SPUtils;

import com.mx.calmeria.R;
import com.mx.calmeria.TestSupport;
import com.mx.calmeria.bean.db.HubBean;
import com.mx.calmeria.bean.db.HubLocation;
import com.mx.calmeria.bean.db.HubTypeBean;
import com.mx.calmeria.bean.db.PropertyBean;
import com.mx.calmeria.view.activity.AddPropertyActivity;
import com.mx.calmeria.view.activity.AddPropertyCheckActivity;
import com.mx.calmeria.view.activity.PandianInsertActivity;
import com.mx.calmeria.view.activity.PropertyActivity;
import com.mx.calmeria.view.nat_activity.Nat10_1Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Basic data from the 资料 tab: the asset category tree, warehouses, storage types and locations. */
@RunWith(RobolectricTestRunner.class)
public class BasicDataTest {
    /**
     * The views on Fragment3 that open each mode's dialog, in mode order.
     */
    private static final int[] ENTRIES = {R.id.fragment3_hub, R.id.fragment3_hub_type, R.id.fragment3_location};
    /**
     * The dialog title expected for each mode; hubDialog checks it after opening.
     */
    private static final String[] MODES = {"仓库新增", "仓库类别", "库位"};
    /**
     * The code and name EditText ids for each mode; the first id's parent row also tells which
     * mode's fields are visible.
     */
    private static final int[][] FIELDS = {{R.id.addhub_item1_edit, R.id.addhub_item2_edit},
            {R.id.addhub_item3_edit, R.id.addhub_item4_edit}, {R.id.addhub_item5_edit, R.id.addhub_item6_edit}};

    /**
     * Created by the first tab call and reused, so later tab calls in the same test switch tabs on
     * one screen.
     */
    private Nat10_1Activity main;

    @Test
    public void categoryTreeAddsDescendsEditsAndFeedsTheTemplatePicker() {
        click(tab(2).getView().findViewById(R.id.fragment3_property));
        PropertyActivity top = (PropertyActivity) TestSupport.openNext();
        assertEquals("资产分类", text(top.findViewById(R.id.tv_title)));
        // At the top level the edit entry is hidden and the add form has no parent-code row; one
        // level down that row appears filled with the parent's code.
        assertEquals(View.GONE, top.findViewById(R.id.ll_edit).getVisibility());
        assertEquals("添加子分类", text(top.findViewById(R.id.tv_classify)));
        View form = form(top, R.id.ll_classify);
        assertEquals(View.GONE, form.findViewById(R.id.ll_parent_code).getVisibility());
        submitCategory(top, form, "C1", "电脑", "5");
        // rows joins the name view and the coding view with a space; the coding view itself
        // carries the "编号:" prefix.
        assertEquals(Arrays.asList("电脑 编号: C1"), rows(top));

        // Tapping the first row opens a child PropertyActivity titled with that category's name.
        click(((RecyclerView) top.findViewById(R.id.recycler)).getChildAt(0));
        PropertyActivity child = (PropertyActivity) TestSupport.openNext();
        assertEquals("电脑", text(child.findViewById(R.id.tv_title)));
        form = form(child, R.id.ll_classify);
        assertEquals("C1", text(form.findViewById(R.id.et_parent_code)));
        submitCategory(child, form, "C11", "笔记本", "3");
        assertEquals(Arrays.asList("笔记本 编号: C11"), rows(child));
        // The top screen still lists only C1, so C11 appears only on its parent's screen.
        assertEquals(Arrays.asList("电脑 编号: C1"), rows(top));

        // The edit form is filled with the current category; submitting the same code C1 updates
        // that record instead of being refused as a duplicate, and finishes the child screen.
        form = form(child, R.id.ll_edit);
        assertEquals("电脑", text(form.findViewById(R.id.et_name)));
        submitCategory(child, form, "C1", "计算机", "6");
        assertTrue(child.isFinishing());
        PropertyBean edited = LitePal.where("coding = ?", "C1").find(PropertyBean.class).get(0);
        assertEquals("计算机", edited.getName());
        // The years value is stored as a String, hence "6" and not 6.
        assertEquals("6", edited.getFixed());

        AddPropertyActivity mold = TestSupport.open(AddPropertyActivity.class, new Intent());
        click(mold.findViewById(R.id.addproperty_edit4));
        // The template picker lists both levels, the renamed parent first; picking index 1 writes
        // 笔记本 into the field.
        assertEquals(Arrays.asList("计算机", "笔记本"), pickFromMenu(1));
        assertEquals("笔记本", text(mold.findViewById(R.id.addproperty_edit4)));
    }

    @Test
    public void categoryFieldsAreRequiredAndCodesUnique() {
        click(tab(2).getView().findViewById(R.id.fragment3_property));
        PropertyActivity top = (PropertyActivity) TestSupport.openNext();
        View form = form(top, R.id.ll_classify);
        String[] messages = {"类别编码不能为空!!!", "类别名称不能为空!!!", "类别年限不能为空!!!"};
        String[] values = {"C1", "电脑", "5"};
        // filled=0 leaves all three empty and expects the code message, filled=1 fills only the
        // code and expects the name message, filled=2 leaves only the years empty; so each field
        // is checked only after the ones before it pass.
        for (int filled = 0; filled < 3; filled++) {
            String[] v = {"", "", ""};
            System.arraycopy(values, 0, v, 0, filled);
            fillCategory(form, v[0], v[1], v[2]);
            assertEquals(messages[filled], ShadowToast.getTextOfLatestToast());
        }
        submitCategory(top, form, "C1", "电脑", "5");
        form = form(top, R.id.ll_classify);
        // A second add with the taken code C1 is refused and the list keeps its single row.
        fillCategory(form, "C1", "打印机", "3");
        assertEquals("该编号已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("电脑 编号: C1"), rows(top));
    }

    @Test
    public void warehousesTypesAndLocationsAreAddedAndOfferedByThePickers() {
        Fragment3 data = (Fragment3) tab(2);
        click(data.getView().findViewById(R.id.fragment3_hub_type));
        // With no warehouse saved, the type entry shows a toast instead of a parent menu.
        assertEquals("请先添加仓库", ShadowToast.getTextOfLatestToast());
        // Modes must run in this order, because each mode after 0 picks the name saved by the
        // previous mode as its parent.
        String[][] added = {{"H1", "总仓"}, {"T1", "货架区"}, {"L1", "A-01"}};
        for (int mode = 0; mode < 3; mode++) {
            Dialog dialog = hubDialog(data, mode, mode == 0 ? null : added[mode - 1][1]);
            submitHub(dialog, mode, added[mode][0], added[mode][1]);
            assertFalse(dialog.isShowing());
        }
        // The parent link holds the parent's code, not its name: type T1 points at H1 and location
        // L1 at T1.
        assertEquals("H1", LitePal.where("hubTypeId = ?", "T1").find(HubTypeBean.class).get(0).getHubTypeFid());
        assertEquals("T1", LitePal.where("hubLoctionId = ?", "L1").find(HubLocation.class).get(0).getHubLocationFid());

        // The home tab's hub button offers the one saved warehouse.
        click(tab(0).getView().findViewById(R.id.fragment1_hub));
        assertEquals(Arrays.asList("总仓"), pickFromMenu(0));

        AddPropertyCheckActivity check = TestSupport.open(AddPropertyCheckActivity.class, new Intent());
        int[] pickers = {R.id.addpropertycheck_hub, R.id.addpropertycheck_hubType, R.id.addpropertycheck_hubLocation};
        // Each picker offers exactly the one record of its level, and picking it fills the field.
        for (int i = 0; i < 3; i++) {
            click(check.findViewById(pickers[i]));
            assertEquals(Arrays.asList(added[i][1]), pickFromMenu(0));
            assertEquals(added[i][1], text(check.findViewById(pickers[i])));
        }

        PandianInsertActivity stocktaking = TestSupport.open(PandianInsertActivity.class, new Intent());
        int[] choices = {R.id.tv_storage, R.id.tv_type, R.id.tv_location};
        for (int i = 0; i < 3; i++) {
            click(stocktaking.findViewById(choices[i]));
            // These pickers are single-choice AlertDialogs: the item is selected first and only
            // the positive button applies it.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(1, dialog.getListView().getCount());
            dialog.getListView().performItemClick(null, 0, 0);
            click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            assertEquals(added[i][1], text(stocktaking.findViewById(choices[i])));
        }
    }

    @Test
    public void hubDialogsRequireCodeAndNameAndRefuseDuplicates() {
        // One record per level is seeded, so every mode has a parent to pick and a code that is
        // already taken.
        HubBean hub = new HubBean();
        hub.setHubId("H1");
        hub.setName("总仓");
        hub.save();
        HubTypeBean type = new HubTypeBean();
        type.setHubTypeId("T1");
        type.setName("货架区");
        type.setHubTypeFid("H1");
        type.save();
        HubLocation location = new HubLocation();
        location.setHubLoctionId("L1");
        location.setName("A-01");
        location.setHubLocationFid("T1");
        location.save();
        String[][] messages = {{"请先输入仓库编码", "请先输入仓库名称"}, {"请先输入类别编号", "请先输入类别名称"},
                {"请先输入库位编号", "请先输入库位名称"}};
        String[] codes = {"H1", "T1", "L1"};
        String[] parents = {null, "总仓", "货架区"};
        Fragment3 data = (Fragment3) tab(2);
        for (int mode = 0; mode < 3; mode++) {
            Dialog dialog = hubDialog(data, mode, parents[mode]);
            // Only the current mode's row of fields is visible; the other two are GONE.
            for (int i = 0; i < FIELDS.length; i++) {
                assertEquals(i == mode ? View.VISIBLE : View.GONE,
                        ((View) dialog.findViewById(FIELDS[i][0]).getParent()).getVisibility());
            }
            // An empty code gives the code prompt; a code with no name gives the name prompt and
            // leaves the dialog open; a taken code with a name gives "新增失败".
            submitHub(dialog, mode, "", "");
            assertEquals(messages[mode][0], ShadowToast.getTextOfLatestToast());
            submitHub(dialog, mode, codes[mode], "");
            assertEquals(messages[mode][1], ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            submitHub(dialog, mode, codes[mode], "重复");
            assertEquals("新增失败", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The first call sets the login flag and opens the main screen; every call clicks tab index
     * and returns the fragment now in content_frame.
     */
    private Fragment tab(int index) {
        if (main == null) {
            SPUtils.put(RuntimeEnvironment.getApplication(), "isLogin", true);
            main = TestSupport.open(Nat10_1Activity.class, new Intent());
        }
        ((ViewGroup) main.findViewById(R.id.main_tablayout)).getChildAt(index).performClick();
        TestSupport.settle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Opens showAddHub in one mode from the 资料 tab, picking the only parent when the mode needs one. */
    private static Dialog hubDialog(Fragment3 data, int mode, String parent) {
        // For modes 1 and 2 the click first shows a parent menu; picking its only entry then
        // brings up the add dialog, which must be the latest one.
        click(data.getView().findViewById(ENTRIES[mode]));
        if (parent != null) {
            assertEquals(Arrays.asList(parent), pickFromMenu(0));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(MODES[mode], text(dialog.findViewById(R.id.addhub_title)));
        return dialog;
    }

    private static void submitHub(Dialog dialog, int mode, String code, String name) {
        ((EditText) dialog.findViewById(FIELDS[mode][0])).setText(code);
        ((EditText) dialog.findViewById(FIELDS[mode][1])).setText(name);
        click(dialog.findViewById(R.id.tv_submit));
    }

    /**
     * The add and edit forms are a DialogFragment tagged "dialog"; this returns its content view.
     */
    private static View form(Activity screen, int entry) {
        click(screen.findViewById(entry));
        DialogFragment edit = (DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("dialog");
        return edit.getView();
    }

    private static void fillCategory(View form, String code, String name, String fixed) {
        ((EditText) form.findViewById(R.id.et_code)).setText(code);
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_fixed)).setText(fixed);
        click(form.findViewById(R.id.tv_submit));
    }

    /**
     * A successful submit dismisses the form, so no fragment tagged "dialog" may remain;
     * fillCategory alone is used where the submit must fail.
     */
    private static void submitCategory(Activity screen, View form, String code, String name, String fixed) {
        fillCategory(form, code, name, fixed);
        assertNull(((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /**
     * Only attached child views are read, which covers every row while the list holds as few items
     * as these tests save.
     */
    private static List<String> rows(Activity screen) {
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            rows.add(text(row.findViewById(R.id.property_item_name)) + " " + text(row.findViewById(R.id.property_item_coding)));
        }
        return rows;
    }

    /** Reads the names of the open showTypeMenu and picks one. */
    private static List<String> pickFromMenu(int pick) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The menu dialog's content holds the ListView as its first child.
        ListView menu = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menu.getCount(); i++) {
            // Each row view is built from the adapter with no recycled view, so names are read
            // even for rows not on screen.
            names.add(text(menu.getAdapter().getView(i, null, menu).findViewById(R.id.typemenu_item_title)));
        }
        // The click goes through the list's item listener at position pick, as a tap on that row
        // would.
        menu.performItemClick(null, pick, pick);
        TestSupport.settle();
        return names;
    }

    private static void click(View view) {
        view.performClick();
        TestSupport.settle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
