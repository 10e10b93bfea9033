/*
 * Logs in through stored preferences, opens the main activity and clicks its fifth tab, so the
 * content frame holds SettingFragment. Field values are read from the fragment's views. stored
 * reads back the single LitePal UserInfo row for PHONE to prove each edit was saved. Edits that
 * use dialogs go through the latest shown dialog. The avatar test passes a real PNG through the
 * album result and UCropActivity, then checks the saved file and the displayed image.
 */
package com.mx.calmeria.setting;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mx.calmeria.R;
import com.mx.calmeria.TestSupport;
import com.mx.calmeria.setting.entity.Gender;
import com.mx.calmeria.setting.entity.UserInfo;
import com.mx.calmeria.view.activity.PhoneLoginActivity;
import com.mx.calmeria.view.nat_activity.Nat10_1Activity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.lorbeto.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab (SettingFragment): shows the user, edits and saves each field, logs out. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    /**
     * A phone for which the default user is shown, as showsDefaultUser checks.
     */
    private static final String PHONE = "13123456789";
    private final Application app = RuntimeEnvironment.getApplication();
    private Nat10_1Activity main;
    private SettingFragment page;

    private void open(String phone) {
        // isLogin and phone are written before the activity opens, so it starts as a logged-in
        // user with that number instead of sending the test to the login.
        SPUtils.put(app, "isLogin", true);
        SPUtils.put(app, "phone", phone);
        main = TestSupport.open(Nat10_1Activity.class, new Intent(app, Nat10_1Activity.class));
        ((ViewGroup) main.findViewById(R.id.main_tablayout)).getChildAt(4).performClick();
        TestSupport.settle();
        page = (SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private String text(int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        page.getView().findViewById(id).performClick();
        TestSupport.settle();
    }

    private UserInfo stored() {
        // Exactly one row is required, so a save that inserted a second row instead of updating
        // would fail here.
        List<UserInfo> rows = LitePal.where("phone = ?", PHONE).find(UserInfo.class);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void showsDefaultUser() {
        open(PHONE);
        assertEquals("个人信息", text(R.id.mTextTitle));
        assertEquals("未知", text(R.id.mGender));
        assertEquals("北京 北京", text(R.id.mAddress));
        assertEquals("1990-01-01", text(R.id.mBirthDay));
        assertEquals(PHONE, text(R.id.mPhone));
    }

    @Test
    public void unknownPhoneShowsNothingUntilItsUserIsStored() {
        open("13900000001");
        // For an unknown phone the fields stay empty and the view model holds null rather than a
        // default user.
        assertEquals("", text(R.id.mPhone));
        assertEquals("", text(R.id.mGender));
        assertNull(page.getViewModel().getUserInfo().getValue());

        UserInfo other = new UserInfo();
        other.setPhone("13900000001");
        other.setAddress("广东 深圳");
        other.setGender(Gender.LADY);
        // save() returns true once the row is written; reopening the screen then shows that row's
        // gender, address and phone.
        assertTrue(other.save());
        open("13900000001");
        assertEquals("女", text(R.id.mGender));
        assertEquals("广东 深圳", text(R.id.mAddress));
        assertEquals("13900000001", text(R.id.mPhone));
    }

    @Test
    public void genderChoiceIsSavedAndShown() {
        open(PHONE);
        click(R.id.mBtnGender);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.getRecyclerView();
        // The gender dialog offers two items; index 1 must show as the LADY label and be stored as
        // Gender.LADY.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        TestSupport.settle();
        assertEquals("女", text(R.id.mGender));
        assertEquals(Gender.LADY, stored().getGender());
    }

    @Test
    public void cityPickSavesProvinceAndCity() {
        open(PHONE);
        click(R.id.mBtnAddress);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        // Five cities are offered, and the chosen item's text is kept unchanged both on screen and
        // in the address column.
        assertEquals(5, list.getCount());
        assertEquals("广东 广州", list.getItemAtPosition(2));
        shadowOf(list).performItemClick(2);
        TestSupport.settle();
        assertEquals("广东 广州", text(R.id.mAddress));
        assertEquals("广东 广州", stored().getAddress());
    }

    @Test
    public void birthdayPickSavesOneBasedMonth() {
        open(PHONE);
        click(R.id.mBtnBirthDay);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 2 is March: 1988, 2, 7 must be written
        // as 1988-03-07.
        dialog.updateDate(1988, 2, 7);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals("1988-03-07", text(R.id.mBirthDay));
        assertEquals("1988-03-07", stored().getBirthDay());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromAlbumIsCroppedAndSaved() throws Exception {
        // Both storage permissions are granted so the avatar click opens the album straight away.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(PHONE);
        File png = new File(app.getCacheDir(), "pick.png");
        // A solid red 40 by 20 image lets the crop result be checked by size and the display by
        // colour.
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The avatar must not look red before the flow, or the final check would prove nothing.
        assertFalse(showsRed(page.getView().findViewById(R.id.mAvatar)));
        click(R.id.mAvatar);
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The album answers with a file URI to the PNG; the fragment must respond by starting the
        // crop activity read next.
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        TestSupport.settle();

        Intent crop = shadowOf(main).getNextStartedActivity();
        // Creating UCropActivity with that intent must already set an OK result, which is then
        // delivered back to the main activity.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent result = shadowOf(cropper).getResultIntent();
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, result);
        TestSupport.settle();

        String avatar = stored().getAvatar();
        // The stored avatar must be the crop output path, and the cropped file keeps the source's
        // 40 by 20 size.
        assertEquals(UCrop.getOutput(result).getPath(), avatar);
        Bitmap cropped = BitmapFactory.decodeFile(avatar);
        assertEquals(40, cropped.getWidth());
        assertEquals(20, cropped.getHeight());
        ImageView view = page.getView().findViewById(R.id.mAvatar);
        // The image loads asynchronously, so settle is repeated up to 100 times until the view
        // shows red.
        for (int i = 0; i < 100 && !showsRed(view); i++) {
            TestSupport.settle();
        }
        assertTrue(showsRed(view));
    }

    /** Whether the image view shows a bitmap whose centre is red (the JPEG crop shifts it a little). */
    private static boolean showsRed(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int c = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // Uses tolerances rather than equality: a centre of (250, 10, 5) counts as red, while
        // (180, 0, 0) does not.
        return Color.red(c) > 200 && Color.green(c) < 40 && Color.blue(c) < 40;
    }

    @Test
    public void editIsRefusedAndLogoutOpensLogin() {
        open(PHONE);
        // This account's edit attempt is refused with a toast; nothing else is checked for it.
        click(R.id.mBtnEdit);
        assertEquals("测试账号没有该权限!", ShadowToast.getTextOfLatestToast());

        click(R.id.mBtnLogout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否注销当前用户", shadowOf(dialog).getMessage().toString());
        // Confirming the logout dialog must clear isLogin and start PhoneLoginActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertFalse((Boolean) SPUtils.get(app, "isLogin", false));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
