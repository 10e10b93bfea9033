/*
 * Covers an asset check from creation to deletion. Helpers from PropertyTemplateTest drive clicks,
 * menu picks and toast checks. The add form is submitted again after each field is filled,
 * confirming that its checks run in a fixed order and that nothing is saved until every field is
 * set. rows() reads the list screen after resuming it, detail() opens the first row, and the list
 * controller is paused before each child screen and resumed on the next read, as a real list
 * screen would be. The hub records are seeded as a chain, so the storage-type and location menus
 * depend on the hub chosen.
 */
package com.mx.calmeria.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.mx.calmeria.R;
import com.mx.calmeria.TestSupport;
import com.mx.calmeria.bean.db.HubBean;
import com.mx.calmeria.bean.db.HubLocation;
import com.mx.calmeria.bean.db.HubTypeBean;
import com.mx.calmeria.bean.db.PropertyBean;
import com.mx.calmeria.bean.db.PropertyCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.IntFunction;

import static com.mx.calmeria.view.activity.PropertyTemplateTest.click;
import static com.mx.calmeria.view.activity.PropertyTemplateTest.clickSays;
import static com.mx.calmeria.view.activity.PropertyTemplateTest.menu;
import static com.mx.calmeria.view.activity.PropertyTemplateTest.pick;
import static com.mx.calmeria.view.activity.PropertyTemplateTest.text;
import static com.mx.calmeria.view.activity.PropertyTemplateTest.texts;
import static com.mx.calmeria.view.activity.PropertyTemplateTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;

/** Asset checks: create with every field in order, list, detail with 盘点结束 and 删除. */
@RunWith(RobolectricTestRunner.class)
public class PropertyCheckTest {

    /**
     * Applies shown to each id in turn and puts a space after every value. For example, ids whose
     * values print as "[a]" and "[b]" give "[a] [b] ", trailing space included.
     */
    private static String all(IntFunction<Object> shown, int... ids) {
        StringBuilder all = new StringBuilder();
        for (int id : ids) {
            all.append(shown.apply(id)).append(' ');
        }
        return all.toString();
    }

    /**
     * Resuming makes the list screen reload from the database. Each column is read as a list over
     * all rows, so an empty table gives "[] [] [] [] ".
     */
    private static String rows(ActivityController<PropertyCheckListActivity> lists) {
        lists.resume();
        TestSupport.settle();
        ListView list = lists.get().findViewById(R.id.propertycheck_listview);
        return all(id -> texts(list, id), R.id.propertycheck_item_name, R.id.propertycheck_item_user,
                R.id.propertycheck_item_check, R.id.propertycheck_item_uncheck);
    }

    /**
     * Clicks row 0, then pauses the list so that a later rows() call can resume it. The result is
     * the activity started by the click.
     */
    private static Activity detail(ActivityController<PropertyCheckListActivity> lists) {
        ((ListView) lists.get().findViewById(R.id.propertycheck_listview)).performItemClick(null, 0, 0);
        lists.pause();
        return TestSupport.openNext();
    }

    @Test
    public void createInOrderThenListCheckAndDelete() {
        // One category and two hubs. Each hub has one storage type whose fid is the hub id and one
        // location whose fid is the type id, giving chains H1→T1→L1 and H2→T2→L2.
        new PropertyBean().setCoding("C1").setName("电脑").save();
        for (int i = 1; i <= 2; i++) {
            HubBean hub = new HubBean();
            hub.setHubId("H" + i);
            hub.setName(i + "号仓");
            hub.save();
            HubTypeBean type = new HubTypeBean();
            type.setHubTypeId("T" + i);
            type.setHubTypeFid("H" + i);
            type.setName("货架" + i);
            type.save();
            HubLocation location = new HubLocation();
            location.setHubLoctionId("L" + i);
            location.setHubLocationFid("T" + i);
            location.setName("A-0" + i);
            location.save();
        }
        ActivityController<PropertyCheckListActivity> lists = Robolectric.buildActivity(PropertyCheckListActivity.class,
                new Intent(getApplication(), PropertyCheckListActivity.class)).setup();
        click(lists.get(), R.id.propertycheck_add);
        // The list is paused before the add screen is taken; rows() resumes it afterwards.
        lists.pause();
        Activity add = TestSupport.openNext();
        // With every field empty, submit complains about the name first. Each later clickSays
        // confirms that the next missing field now blocks the submit.
        clickSays(add, R.id.addpropertycheck_submit, "请输入盘点单名");
        type(add, R.id.addpropertycheck_name, "一季度盘点");
        clickSays(add, R.id.addpropertycheck_submit, "请选择盘点人");
        click(add, R.id.addpropertycheck_user);
        pick("张三");
        clickSays(add, R.id.addpropertycheck_submit, "请选择资产类型");
        click(add, R.id.addpropertycheck_type);
        pick("电脑");
        clickSays(add, R.id.addpropertycheck_submit, "请选择仓库");
        click(add, R.id.addpropertycheck_hub);
        pick("2号仓");
        clickSays(add, R.id.addpropertycheck_submit, "请选择存储类型");
        click(add, R.id.addpropertycheck_hubType);
        // Only the type whose fid matches the chosen hub is offered, so hub 2 yields the single
        // entry 货架2.
        assertEquals("[货架2]", menu().toString());
        pick("货架2");
        clickSays(add, R.id.addpropertycheck_submit, "请选择库位");
        click(add, R.id.addpropertycheck_hubLocation);
        // The location menu is narrowed in the same way, through the chosen type.
        assertEquals("[A-02]", menu().toString());
        pick("A-02");
        // Switching to hub 1 must clear the chosen type and location. Submit again asks for a
        // storage type, and both fields read back empty.
        click(add, R.id.addpropertycheck_hub);
        pick("1号仓");
        clickSays(add, R.id.addpropertycheck_submit, "请选择存储类型");
        assertEquals("", text(add, R.id.addpropertycheck_hubType) + text(add, R.id.addpropertycheck_hubLocation));
        click(add, R.id.addpropertycheck_hubType);
        pick("货架1");
        click(add, R.id.addpropertycheck_hubLocation);
        pick("A-01");
        // Nothing is stored before a submit that has every field filled.
        assertTrue(LitePal.where().find(PropertyCheck.class).isEmpty());
        click(add, R.id.addpropertycheck_submit);
        assertTrue(add.isFinishing());

        // The new check appears with counts of 0/0 and the not-checked status.
        assertEquals("[一季度盘点] [盘点人：张三] [已盘点：0/0] [未盘点] ", rows(lists));
        Activity detail = detail(lists);
        // The detail screen shows a date the test never entered, so only its presence is checked.
        assertFalse(text(detail, R.id.propertycheck_item_date).isEmpty());
        assertEquals("一季度盘点 张三 电脑 1号仓 货架1 A-01 ", all(id -> text(detail, id), R.id.propertycheck_item_name,
                R.id.propertycheck_item_user, R.id.propertycheck_item_type, R.id.propertycheck_item_hub,
                R.id.propertycheck_item_hutType, R.id.propertycheck_item_hubLocation));
        // Submit on the detail screen ends the check and closes the screen; the list then shows
        // the ended status.
        click(detail, R.id.propertycheck_item_submit);
        assertTrue(detail.isFinishing());
        assertEquals("[一季度盘点] [盘点人：张三] [已盘点：0/0] [盘点结束] ", rows(lists));

        Activity again = detail(lists);
        click(again, R.id.propertycheck_item_delete);
        assertTrue(again.isFinishing());
        // After delete, the list has no rows at all.
        assertEquals("[] [] [] [] ", rows(lists));

        // Reopening the detail screen with the deleted record's intent: neither delete nor submit
        // closes it, and the table stays empty.
        Activity gone = TestSupport.open(PropertyCheckActivity.class, again.getIntent());
        click(gone, R.id.propertycheck_item_delete);
        click(gone, R.id.propertycheck_item_submit);
        assertFalse(gone.isFinishing());
        assertTrue(LitePal.where().find(PropertyCheck.class).isEmpty());
    }
}
