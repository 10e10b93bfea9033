/*
 * Drives the consumables screens as a logged-in user reaches them from the home tab of
 * Nat10_1Activity. Each home entry click starts an activity, which next builds after checking its
 * class. tap, save and choose fill forms and pickers, and each ends in settle. List contents are
 * read after a pause and resume of the list activity, where the rows are expected to refresh.
 * Scans go through CaptureActivity, pointed at a PNG written here through IMAGE_PROPERTY.
 * Warehouses, storage types and locations for the stocktaking pickers are inserted directly with
 * hub.
 */
package com.mx.calmeria.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;

import cn.lorbeto.utils.SPUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mx.calmeria.R;
import com.mx.calmeria.TestSupport;
import com.mx.calmeria.bean.db.ConsumeBean;
import com.mx.calmeria.bean.db.HubBean;
import com.mx.calmeria.bean.db.HubLocation;
import com.mx.calmeria.bean.db.HubTypeBean;
import com.mx.calmeria.bean.db.PandianBean;
import com.mx.calmeria.view.nat_activity.Nat10_1Activity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.PermissionActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.mx.calmeria.TestSupport.settle;
import static com.mx.calmeria.TestSupport.tap;
import static com.mx.calmeria.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Consumables from the home menu: list and detail, stock in/out with the scanner, stocktaking. */
@RunWith(RobolectricTestRunner.class)
public class ConsumablesTest {

    @After
    public void clearScanImage() {
        // System properties are process-wide, so a path left here would reach later tests in the
        // same JVM.
        System.clearProperty(CaptureActivity.IMAGE_PROPERTY);
    }

    @Test
    public void createListShowEditDelete() {
        home().findViewById(R.id.tv_consume_manager).performClick();
        ActivityController<ConsumeManagerActivity> manager = next(ConsumeManagerActivity.class);
        // The list must start empty before any consumable is created.
        assertEquals(Arrays.asList(), rows(manager));
        // Each array is name, count, max and min in save's order; every row is created from a
        // fresh detail screen opened by the insert button.
        for (String[] v : new String[][]{{"A4纸", "5", "10", "1"}, {"墨盒", "3", "8", "2"}}) {
            tap(manager.get(), R.id.bt_insert);
            ConsumeDetailActivity create = next(ConsumeDetailActivity.class).get();
            assertEquals("耗材创建", text(create, R.id.tv_title));
            // A new consumable has no delete button, and the title distinguishes creating from
            // showing.
            assertEquals(View.GONE, create.findViewById(R.id.bt_delete).getVisibility());
            save(create, v[0], v[1], v[2], v[3]);
            assertTrue(create.isFinishing());
        }
        // Each row reads as the name, a space and the count label, in creation order.
        assertEquals(Arrays.asList("A4纸 数量: 5", "墨盒 数量: 3"), rows(manager));

        RecyclerView list = manager.get().findViewById(R.id.recycler);
        // The second row's detail opens with its stored values filled in. Saving a new name and
        // count updates that row in place, so the list still has two rows.
        list.getChildAt(1).performClick();
        ConsumeDetailActivity shown = next(ConsumeDetailActivity.class).get();
        assertEquals("耗材详情", text(shown, R.id.tv_title));
        assertEquals(Arrays.asList("墨盒", "3", "8", "2"), Arrays.asList(text(shown, R.id.et_name),
                text(shown, R.id.et_count), text(shown, R.id.et_max_count), text(shown, R.id.et_min_count)));
        save(shown, "彩色墨盒", "7", "8", "2");
        assertEquals(Arrays.asList("A4纸 数量: 5", "彩色墨盒 数量: 7"), rows(manager));

        // The first row is deleted from its own detail screen, which finishes and leaves only the
        // edited row.
        list.getChildAt(0).performClick();
        ConsumeDetailActivity delete = next(ConsumeDetailActivity.class).get();
        tap(delete, R.id.bt_delete);
        assertTrue(delete.isFinishing());
        assertEquals(Arrays.asList("彩色墨盒 数量: 7"), rows(manager));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveChecksThenPickedImageIsStoredAndShown() throws Exception {
        ConsumeDetailActivity create = open(ConsumeDetailActivity.class, new Intent());
        // Each case is name, count, max, min and the expected toast. The first case has both an
        // empty name and a negative count, yet must report the name, so the name is checked first.
        // Count above max and min above max are refused too, and an empty count gets its own
        // message.
        String[][] cases = {{"", "-1", "10", "1", "姓名不能为空!!!"}, {"纸", "-1", "10", "1", "数值不能小于0!!!"},
                {"纸", "1", "10", "-1", "数值不能小于0!!!"}, {"纸", "11", "10", "1", "标准包装数量大于安全库存上限!!!"},
                {"纸", "5", "10", "11", "安全库存下限大于安全库存上限!!!"}, {"纸", "", "10", "1", "请输入正确的数值!!!"}};
        for (String[] c : cases) {
            save(create, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused saves may have created a row.
        assertTrue(LitePal.where().find(ConsumeBean.class).isEmpty());

        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File png = png(red);
        tap(create, R.id.iv_img);
        Intent chooser = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals("image/*", chooser.getType());
        shadowOf(create).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Count, max and min are all 10 and still accepted, so equal values pass the limit checks.
        save(create, "纸", "10", "10", "10");
        assertTrue(create.isFinishing());
        ConsumeBean saved = LitePal.where().find(ConsumeBean.class).get(0);
        assertEquals(png.getAbsolutePath(), saved.getImage());
        // Reopening the detail with the saved id must load the stored path and show the red image.
        assertTrue(showsRed(open(ConsumeDetailActivity.class, new Intent().putExtra("id", saved.getId()))));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stockInOutModesScanResultsAndRefusedCamera() throws Exception {
        Nat10_1Activity main = home();
        main.findViewById(R.id.tv_consume_out).performClick();
        ConsumeIoActivity out = next(ConsumeIoActivity.class).get();
        assertEquals("销售出库", text(out, R.id.tv_title));
        // The out screen shows only the out-number row, while the in screen shows only the two in
        // rows.
        assertRows(out, View.GONE, View.VISIBLE);
        main.findViewById(R.id.tv_consume_in).performClick();
        ConsumeIoActivity in = next(ConsumeIoActivity.class).get();
        assertEquals("采购入库", text(in, R.id.tv_title));
        assertRows(in, View.VISIBLE, View.GONE);
        // Submitting the in screen with nothing scanned is refused with a toast.
        tap(in, R.id.bt_submit);
        assertEquals("请扫描添加订单", ShadowToast.getTextOfLatestToast());

        // With the camera denied, tapping a scan row goes through PermissionActivity. A denial
        // must show a toast and never start CaptureActivity, which the loop checks over every
        // intent still queued.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        tap(out, R.id.ll_out_number);
        next(PermissionActivity.class).get().onRequestPermissionsResult(1,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // The looper is advanced by a second so delayed posts from the permission result run
        // before the toast is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("请先打开相机权限", ShadowToast.getTextOfLatestToast());
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(CaptureActivity.class.getName(), i.getComponent() == null ? "" : i.getComponent().getClassName());
        }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A QR code with no matching stored entry is drawn pixel by pixel into a 200 by 200
        // bitmap. Scanning it must decode but be refused with the not-found toast.
        BitMatrix code = new QRCodeWriter().encode("CG20240101001", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        assertEquals("该订单不存在", scan(in, R.id.ll_in_number, image));
        // An all-white image holds no code, so decoding itself fails and a different toast
        // appears.
        image.eraseColor(Color.WHITE);
        assertEquals("解析失败", scan(in, R.id.ll_in_hub, image));
    }

    @Test
    public void stocktakingMadeWithPickersIsListed() {
        // Two warehouses, each with one type and one location, give the pickers known contents.
        hub("一号仓", "货架", "A-01");
        hub("二号仓", "冷柜", "B-01");
        Nat10_1Activity main = home();
        main.findViewById(R.id.tv_diaobo).performClick();
        // The transfer entry and the stocktaking entry open the same DiaoboActivity class and are
        // told apart by title.
        assertEquals("耗材调拨", text(next(DiaoboActivity.class).get(), R.id.tv_title));
        main.findViewById(R.id.tv_pandian).performClick();
        ActivityController<DiaoboActivity> list = next(DiaoboActivity.class);
        assertEquals("耗材盘点", text(list.get(), R.id.tv_title));
        tap(list.get(), R.id.tv_add);
        PandianInsertActivity insert = next(PandianInsertActivity.class).get();
        ((EditText) insert.findViewById(R.id.et_name)).setText("月末盘点");
        // The staff picker offers six people. The row checked below takes its staff label and
        // surname from index 1.
        assertEquals(6, choose(insert, R.id.tv_staff, 1).size());
        // Choosing the first warehouse limits the type and location pickers to that warehouse's
        // own entries.
        assertEquals(Arrays.asList("一号仓", "二号仓"), choose(insert, R.id.tv_storage, 0));
        assertEquals(Arrays.asList("货架"), choose(insert, R.id.tv_type, 0));
        assertEquals(Arrays.asList("A-01"), choose(insert, R.id.tv_location, 0));
        tap(insert, R.id.bt_submit);
        assertTrue(insert.isFinishing());

        // Pause and resume make the list show the new stocktaking: surname, name, staff, 0/0
        // counted, the state label and today's date as yyyy-MM-dd.
        list.pause().resume();
        settle();
        RecyclerView rows = list.get().findViewById(R.id.recycler);
        assertEquals(1, rows.getChildCount());
        View row = rows.getChildAt(0);
        assertEquals(Arrays.asList("李", "月末盘点", "盘点人: 李四", "已盘点: 0/0", "暂无盘点",
                new SimpleDateFormat("yyyy-MM-dd").format(new Date())), Arrays.asList(text(row, R.id.tv_surname),
                text(row, R.id.tv_name), text(row, R.id.tv_staff), text(row, R.id.tv_count),
                text(row, R.id.tv_state), text(row, R.id.tv_date)));
    }

    @Test
    public void stocktakingRequiredFieldsAndEmptyPickers() {
        // Opened directly with no warehouses stored, so the pickers and the submit button must
        // refuse in turn.
        PandianInsertActivity insert = open(PandianInsertActivity.class, new Intent());
        // Type and location are refused until a warehouse is chosen, and the storage picker is
        // refused while none exist.
        assertToast(insert, R.id.tv_type, "请先选择盘点仓库!!!");
        assertToast(insert, R.id.tv_location, "请先选择盘点仓库!!!");
        assertToast(insert, R.id.tv_storage, "仓库列表为空!!!");
        // Submit checks the name, then the staff, then the warehouse; each refusal appears only
        // once the earlier fields are filled.
        assertToast(insert, R.id.bt_submit, "盘点单名称不能为空!!!");
        ((EditText) insert.findViewById(R.id.et_name)).setText("月末盘点");
        assertToast(insert, R.id.bt_submit, "请选择盘点人!!!");
        choose(insert, R.id.tv_staff, 0);
        assertToast(insert, R.id.bt_submit, "请选择仓库!!!");
        // The warehouse is added after the form opened and is still offered, so the storage list
        // is read when tapped. Without types, both the type and location pickers must report empty
        // lists.
        hub("空仓", null, null);
        choose(insert, R.id.tv_storage, 0);
        assertToast(insert, R.id.tv_location, "库位列表为空!!!");
        assertToast(insert, R.id.tv_type, "存储类型列表为空!!!");
        assertFalse(insert.isFinishing());
        assertTrue(LitePal.where().find(PandianBean.class).isEmpty());
    }

    /** The main screen of a logged-in user, on its home tab. */
    public static Nat10_1Activity home() {
        // Setting isLogin alone must land on the main screen rather than the login.
        SPUtils.put(RuntimeEnvironment.getApplication(), "isLogin", true);
        return open(Nat10_1Activity.class, new Intent());
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = TestSupport.open(type, intent);
        // One more settle after TestSupport.open gives slower background loading another chance to
        // finish.
        settle();
        return activity;
    }

    /** Opens the activity started last, which must be of that type. */
    private static <T extends Activity> ActivityController<T> next(Class<T> type) {
        // Settling first lets the preceding click deliver its intent; the class check makes a
        // wrong screen fail with its name.
        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        settle();
        return controller;
    }

    /** Returns to the list (pause, resume) and reads its rows. */
    private static List<String> rows(ActivityController<ConsumeManagerActivity> manager) {
        // Pausing and resuming the list before reading lets it show rows changed by the screens
        // opened from it.
        manager.pause().resume();
        settle();
        RecyclerView list = manager.get().findViewById(R.id.recycler);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i), R.id.consume_item_name) + " " + text(list.getChildAt(i), R.id.consume_item_count));
        }
        return rows;
    }

    /**
     * All four fields are set on every call, so no case inherits a previous case's input.
     */
    private static void save(Activity a, String name, String count, String max, String min) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_count)).setText(count);
        ((EditText) a.findViewById(R.id.et_max_count)).setText(max);
        ((EditText) a.findViewById(R.id.et_min_count)).setText(min);
        tap(a, R.id.bt_save);
    }

    private static File png(Bitmap image) throws Exception {
        // createTempFile gives each image a unique name, so repeated scans in one test do not
        // overwrite each other.
        File file = File.createTempFile("img", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Waits for Glide to put the picked (red) image into the screen's image view. */
    private static boolean showsRed(Activity a) {
        ImageView image = a.findViewById(R.id.iv_img);
        for (int i = 0; i < 200; i++) {
            if (image.getDrawable() instanceof BitmapDrawable) {
                Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
                // Requires exact red at the centre; up to 200 settle rounds give the image loader
                // time.
                if (b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == Color.RED) {
                    return true;
                }
            }
            TestSupport.settle();
        }
        return false;
    }

    /** Taps a row with the image in front of the scanner stand-in, hands its result back; the toast shown. */
    private static String scan(ConsumeIoActivity io, int row, Bitmap image) throws Exception {
        // The property is set to the new file's path before the tap, so the scan started by that
        // tap decodes this image.
        System.setProperty(CaptureActivity.IMAGE_PROPERTY, png(image).getPath());
        tap(io, row);
        ShadowActivity.IntentForResult started = shadowOf(io).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // Building CaptureActivity with create() alone must set its result, which is handed back
        // to the screen together with its result code.
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).create().get();
        shadowOf(io).receiveResult(started.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // The latest toast is the screen's reaction to that result, so a decode failure and an
        // unknown code are told apart by their text.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void assertRows(Activity io, int in, int out) {
        assertEquals(in, io.findViewById(R.id.ll_in_number).getVisibility());
        assertEquals(in, io.findViewById(R.id.ll_in_hub).getVisibility());
        assertEquals(out, io.findViewById(R.id.ll_out_number).getVisibility());
    }

    /** A warehouse (its id is its name), and when type is given one storage type under it holding one location. */
    private static void hub(String name, String type, String location) {
        // Links go by id: the type's fid is the warehouse name and the location's fid is the type
        // name, so names must be unique across calls.
        HubBean hub = new HubBean();
        hub.setHubId(name);
        hub.setName(name);
        hub.save();
        if (type != null) {
            HubTypeBean t = new HubTypeBean();
            t.setHubTypeId(type);
            t.setName(type);
            t.setHubTypeFid(name);
            t.save();
            HubLocation l = new HubLocation();
            l.setHubLocationFid(type);
            l.setName(location);
            l.save();
        }
    }

    /** Taps a picker, reads the offered items, picks one and confirms. */
    private static List<String> choose(Activity a, int picker, int which) {
        tap(a, picker);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) {
            names.add(String.valueOf(items.getItem(i)));
        }
        // The position is passed as both position and id to select the item. The positive button
        // confirms, and the picker's text must then be the chosen name.
        dialog.getListView().performItemClick(null, which, which);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(names.get(which), text(a, picker));
        return names;
    }

    private static void assertToast(Activity a, int id, String toast) {
        // Taps the view and requires the latest toast to be the given text.
        tap(a, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
