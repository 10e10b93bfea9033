/*
 * Checks the allot, putaway and outaway screens. Each submit is refused first with its own
 * message, then the pickers and scan buttons are exercised. scan() runs two passes against the
 * application's permission state. With the camera permission granted, the scanner activity starts.
 * With it denied, the permission prompt is answered with a denial, and afterwards only a toast
 * appears and no started intent names a component. Putaway and outaway use the same view ids, so
 * one flow covers both.
 */
package com.mx.calmeria.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.mx.calmeria.R;
import com.mx.calmeria.TestSupport;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.mx.calmeria.view.activity.PropertyTemplateTest.click;
import static com.mx.calmeria.view.activity.PropertyTemplateTest.clickSays;
import static com.mx.calmeria.view.activity.PropertyTemplateTest.pick;
import static com.mx.calmeria.view.activity.PropertyTemplateTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Asset allot, putaway and outaway: pickers, scan behind the camera permission, submit messages. */
@RunWith(RobolectricTestRunner.class)
public class PropertyMovementTest {

    /**
     * Starts the given activity with a plain intent, through the same TestSupport path the other
     * tests use.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return TestSupport.open(type, new Intent(getApplication(), type));
    }

    /** Scan with the camera allowed opens the scanner; refused in the permission prompt: 请先打开相机权限. */
    private static void scan(Activity activity, int scanId) {
        shadowOf(getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(activity, scanId);
        // With the permission granted, the click starts the scanner directly and no prompt comes
        // first.
        Intent next = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), next.getComponent().getClassName());

        shadowOf(getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(activity, scanId);
        // With the permission denied, the click opens an activity whose last permission request is
        // taken from its shadow.
        Activity prompt = TestSupport.openNext();
        ShadowActivity.PermissionsRequest asked = shadowOf(prompt).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The denial is delivered by hand using the request code and permission list taken from
        // the prompt's own request.
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The looper is advanced by 500 ms so that the denial toast, if it is posted with a delay,
        // has appeared before the check.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("请先打开相机权限", ShadowToast.getTextOfLatestToast());
        // Drains every intent started since the prompt. Intents without a component are allowed,
        // but none may open an explicit activity such as the scanner.
        for (Intent i; (i = shadowOf(getApplication()).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }
    }

    @Test
    public void allotPutawayOutawayPickersScanAndSubmitMessages() {
        ActivityController<PropertyAllotActivity> allotScreen = Robolectric.buildActivity(PropertyAllotActivity.class).setup();
        TestSupport.settle();
        PropertyAllotActivity allot = allotScreen.get();
        // Before anything is filled, the allot submit asks for a manager first.
        clickSays(allot, R.id.allot_submit, "请添加管理员");

        click(allot, R.id.allot_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so the label shows the month plus one, without
        // zero padding.
        date.updateDate(2024, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals("2024-3-5", text(allot, R.id.allot_date));

        click(allot, R.id.allot_manager);
        pick("李四");
        click(allot, R.id.allot_dispose);
        pick("王五");
        // The manager and dispose pickers each fill only their own field.
        assertEquals("李四/王五", text(allot, R.id.allot_manager) + "/" + text(allot, R.id.allot_dispose));
        // With both people chosen, submit moves on and asks for a location.
        clickSays(allot, R.id.allot_submit, "请添加库位");
        scan(allot, R.id.allot_scan);
        TestSupport.scan(allotScreen, R.id.allot_scan, "A-01");
        // After TestSupport.scan is given the value, the allot scan text field shows that value.
        assertEquals("A-01", text(allot, R.id.allot_scanTxt));

        PropertyPutawayActivity putaway = open(PropertyPutawayActivity.class);
        // The putaway submit is refused while no serial number has been added.
        clickSays(putaway, R.id.outaway_submit, "请添加要入库的序列号");
        scan(putaway, R.id.outaway_scan1);

        PropertyOutawayActivity outaway = open(PropertyOutawayActivity.class);
        // Outaway has its own refusal message for the same empty state.
        clickSays(outaway, R.id.outaway_submit, "请添加要出库的序列号");
        scan(outaway, R.id.outaway_scan1);
    }
}
