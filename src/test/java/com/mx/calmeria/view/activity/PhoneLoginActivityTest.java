/*
 * Drives the phone login screen under Robolectric. open() builds a fresh activity each time,
 * login() types a phone and password, clicks the login button and settles pending work, and text()
 * reads a field back. Preferences stored through SPUtils persist between the activities a test
 * opens, so each new form shows what the previous login left behind. The save-password checkbox,
 * as it stands when login is clicked, decides whether the next form is pre-filled.
 */
package com.mx.calmeria.view.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.lorbeto.utils.SPUtils;

import com.mx.calmeria.R;
import com.mx.calmeria.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Login with the first-run account, its refusals, and 记住密码. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    /**
     * Every call creates a new activity, so later calls in the same test see the preferences
     * written by earlier logins.
     */
    private static PhoneLoginActivity open() {
        return TestSupport.open(PhoneLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
    }

    private static void login(PhoneLoginActivity login, String phone, String pwd) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        login.findViewById(R.id.bt_phone_login).performClick();
        // Settling lets the toast and the finish() triggered by the click become visible to the
        // assertions that follow.
        TestSupport.settle();
    }

    private static String text(PhoneLoginActivity login, int id) {
        return ((EditText) login.findViewById(id)).getText().toString();
    }

    @Test
    public void rightPairLogsInAndRememberFillsTheNextForm() {
        PhoneLoginActivity login = open();
        assertEquals("", text(login, R.id.et_phone));
        assertEquals("", text(login, R.id.et_pwd));
        // Back on the login screen must not close it; the next assertion checks the activity is
        // still running.
        login.onBackPressed();
        assertFalse(login.isFinishing());

        ((CheckBox) login.findViewById(R.id.cb_save_pwd)).setChecked(true);
        // The checkbox is ticked before this login, so the pair is remembered and the next form
        // opens with both fields filled.
        login(login, "13123456789", "123456");
        assertEquals("登录成功!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals(true, SPUtils.get(login, "isLogin", false));

        PhoneLoginActivity next = open();
        assertEquals("13123456789", text(next, R.id.et_phone));
        assertEquals("123456", text(next, R.id.et_pwd));
        ((CheckBox) next.findViewById(R.id.cb_save_pwd)).setChecked(false);
        // Logging in with the checkbox cleared forgets the pair, so a third fresh form opens with
        // an empty phone field.
        login(next, "13123456789", "123456");
        assertTrue(next.isFinishing());
        assertEquals("", text(open(), R.id.et_phone));
    }

    @Test
    public void emptyOrWrongPairIsRefused() {
        PhoneLoginActivity login = open();
        // The pairs are an empty phone, an empty password, a wrong password and an unknown phone;
        // all four must give the same refusal toast.
        String[][] pairs = {{"", "123456"}, {"13123456789", ""}, {"13123456789", "654321"}, {"13100000000", "123456"}};
        for (String[] pair : pairs) {
            // Clearing toasts first means a click that shows no toast fails the check instead of
            // passing on the previous attempt's identical text.
            ShadowToast.reset();
            login(login, pair[0], pair[1]);
            // The pair is the assertion message, so a failure names the pair that was let through.
            assertEquals(pair[0] + "/" + pair[1], "账号或密码错误!!!", ShadowToast.getTextOfLatestToast());
            assertFalse(login.isFinishing());
        }
        // After only refused attempts, isLogin still holds its default of false.
        assertEquals(false, SPUtils.get(login, "isLogin", false));
    }
}
