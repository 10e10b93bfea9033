/*
 * Checks the four home layouts on the main screen's first tab: buttons in the default layout, pie
 * pieces chosen by touch in fragment10_1, child views in fragment10_2 and wheel views in
 * fragment10_3. ASSETS and CONSUMES list, in tap order, the simple class names of the screens each
 * entry must start, with the "in" and "title" extras appended the way started formats them. expect
 * taps entry i and compares the started screen with entry i. The hub button test runs over all
 * four variants, first with no warehouse and then with one named and one unnamed warehouse.
 */
package com.mx.calmeria.view.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mx.calmeria.R;
import com.mx.calmeria.TestSupport;
import com.mx.calmeria.bean.db.HubBean;
import com.mx.calmeria.view.nat_activity.Nat10_1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.IntConsumer;

import cn.lorbeto.utils.SPUtils;

import static com.mx.calmeria.view.activity.PropertyTemplateTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's four variants: every entry opens its screen; the hub button lists named warehouses. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    /**
     * Order matters: tapping entry i must open ASSETS[i].
     */
    private static final String[] ASSETS = {"PropertyListActivity", "PropertyMoldActivity",
            "PropertyPutawayActivity", "PropertyOutawayActivity", "PropertyAllotActivity", "PropertyCheckListActivity"};
    /**
     * Entries such as "ConsumeIoActivity in=true" come from started, which appends the boolean
     * "in" extra and then the "title" extra.
     */
    private static final String[] CONSUMES = {"ConsumeManagerActivity", "ConsumeIoActivity in=true",
            "ConsumeIoActivity in=false", "DiaoboActivity 耗材调拨", "DiaoboActivity 耗材盘点"};

    /**
     * The no-started-activity check makes sure opening the home itself launches nothing and leaves
     * no intent queued ahead of the first tap.
     */
    private static View home(Integer layoutRes) {
        SPUtils.put(getApplication(), "isLogin", true);
        Intent intent = new Intent(getApplication(), Nat10_1Activity.class);
        if (layoutRes != null) {
            intent.putExtra("layoutRes", layoutRes);
        }
        Nat10_1Activity main = TestSupport.open(Nat10_1Activity.class, intent);
        assertNull(started());
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    private static View page(View home, int position) {
        // The pager's children are read by position: 0 holds the asset entries and 1 the
        // consumable entries.
        return ((ViewGroup) home.findViewById(R.id.viewPager)).getChildAt(position);
    }

    private static String started() {
        Intent next = shadowOf(getApplication()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        // The regex drops everything up to the last dot, leaving the simple class name.
        String name = next.getComponent().getClassName().replaceAll(".*\\.", "");
        if (next.hasExtra("in")) {
            name += " in=" + next.getBooleanExtra("in", false);
        }
        return next.hasExtra("title") ? name + " " + next.getStringExtra("title") : name;
    }

    private static void expect(String[] screens, IntConsumer tap) {
        for (int i = 0; i < screens.length; i++) {
            tap.accept(i);
            TestSupport.settle();
            // started takes one intent off the queue per tap, so each tap is matched with the
            // start it caused.
            assertEquals(screens[i], started());
        }
    }

    /**
     * Only an ACTION_UP at (x, y) is sent, so the test relies on the pieces reacting to the lift
     * alone.
     */
    private static void touch(View view, double x, double y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (float) x, (float) y, 0));
    }

    @Test
    public void fragment1ButtonsOpenTheirScreens() {
        View root = home(null);
        int[] ids = {R.id.fragment1_menu1, R.id.fragment1_menu2, R.id.fragment1_menu3, R.id.fragment1_menu4,
                R.id.fragment1_menu5, R.id.fragment1_menu6, R.id.tv_consume_manager, R.id.tv_consume_in,
                R.id.tv_consume_out, R.id.tv_diaobo, R.id.tv_pandian};
        expect(ASSETS, i -> root.findViewById(ids[i]).performClick());
        // The consumable entries start at index 6 of ids, after the six asset buttons.
        expect(CONSUMES, i -> root.findViewById(ids[6 + i]).performClick());
    }

    @Test
    public void gossipPiecesOpenTheirScreensCentreAndOutsideNothing() {
        View root = home(R.layout.fragment10_1);
        String[][] screens = {ASSETS, CONSUMES};
        for (int p = 0; p < 2; p++) {
            View g = page(root, p);
            // r is 90% of the smaller half-size of the page, and taps land at 0.7 r, well inside
            // the pieces.
            double cx = g.getWidth() / 2.0, cy = g.getHeight() / 2.0, r = Math.min(cx, cy) * 0.9;
            int n = screens[p].length;
            expect(screens[p], i -> {
                // The angle of the middle of piece i, starting at -90° (straight up) and turning
                // clockwise because screen y grows downward; with n=6, i=0 gives -60° and i=5
                // gives 240°.
                double a = Math.toRadians(-90 + (i + 0.5) * 360.0 / n);
                touch(g, cx + 0.7 * r * Math.cos(a), cy + 0.7 * r * Math.sin(a));
            });
            // Taps at the exact centre and at the corner (1, 1) must start nothing.
            touch(g, cx, cy);
            touch(g, 1, 1);
            TestSupport.settle();
            assertNull(started());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void voronoiAndWheelItemsOpenTheirScreens() {
        View voronoi = home(R.layout.fragment10_2);
        expect(ASSETS, i -> ((ViewGroup) page(voronoi, 0)).getChildAt(i).performClick());
        expect(CONSUMES, i -> ((ViewGroup) page(voronoi, 1)).getChildAt(i).performClick());
        View wheel = home(R.layout.fragment10_3);
        ViewGroup assets = page(wheel, 0).findViewById(R.id.wheelview1);
        ViewGroup consumes = page(wheel, 1).findViewById(R.id.wheelview2);
        View first = assets.getChildAt(0);
        Bitmap painted = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
        first.draw(new Canvas(painted));
        // The first wheel item paints red at its horizontal centre, one eighth of its height from
        // the top.
        assertEquals(Color.RED, painted.getPixel(first.getWidth() / 2, first.getHeight() / 8));
        expect(ASSETS, i -> assets.getChildAt(i).performClick());
        expect(CONSUMES, i -> consumes.getChildAt(i).performClick());
    }

    @Test
    public void hubButtonListsNamedWarehousesOrAsksForOne() {
        Integer[] variants = {null, R.layout.fragment10_1, R.layout.fragment10_2, R.layout.fragment10_3};
        for (Integer variant : variants) {
            home(variant).findViewById(R.id.fragment1_hub).performClick();
            TestSupport.settle();
            assertEquals("请先添加仓库", ShadowToast.getTextOfLatestToast());
            // With no warehouse, only the toast appears and no dialog opens.
            assertNull(ShadowDialog.getLatestDialog());
        }
        // The second warehouse has a null name (id "Hnull") and must be left out of the menu.
        for (String name : new String[]{"一号仓", null}) {
            HubBean hub = new HubBean();
            hub.setHubId("H" + name);
            hub.setName(name);
            hub.save();
        }
        for (Integer variant : variants) {
            home(variant).findViewById(R.id.fragment1_hub).performClick();
            TestSupport.settle();
            assertEquals("[一号仓]", menu().toString());
            // Clearing recorded dialogs keeps the next variant's menu read from its own dialog.
            ShadowDialog.reset();
        }
    }
}
