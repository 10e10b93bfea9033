/*
 * Follows a first run. The launcher intent must resolve to Nat10_1Activity, which starts
 * PhoneLoginActivity, opened here through TestSupport.openNext. After the phone and password are
 * entered and the button clicked, the login must finish itself. The main activity, still alive
 * underneath, must then show one tab per tabs_arry entry with Fragment1 in the content frame.
 */
package com.mx.calmeria;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mx.calmeria.view.activity.PhoneLoginActivity;
import com.mx.calmeria.view.nat_activity.Nat10_1Activity;
import com.mx.calmeria.view.ui.Fragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A new user starts the app from its launcher, is sent to the login, logs in and sees the main
 * screen with its five tabs and the home menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherLoginThenMainScreen() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // Checks the manifest before relying on it: the launcher entry must be Nat10_1Activity.
        assertEquals(Nat10_1Activity.class.getName(), info.activityInfo.name);
        Nat10_1Activity main = TestSupport.open(Nat10_1Activity.class, launch.setClassName(
                info.activityInfo.packageName, info.activityInfo.name));

        Activity login = TestSupport.openNext();
        assertTrue(login instanceof PhoneLoginActivity);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13123456789");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.bt_phone_login).performClick();
        // A successful login is judged by the login activity finishing; the main screen is not
        // rebuilt, so its tabs come from its own earlier setup.
        assertTrue(login.isFinishing());

        ViewGroup tabs = main.findViewById(R.id.main_tablayout);
        // Each tab's second child holds its title, which must match tabs_arry in order.
        assertEquals(5, tabs.getChildCount());
        String[] titles = main.getResources().getStringArray(R.array.tabs_arry);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(home instanceof Fragment1);
        // isShown needs the view and all its ancestors visible, so this checks the home menu is
        // actually on screen.
        assertTrue(home.getView().findViewById(R.id.fragment1_menu1).isShown());
    }
}
