/*
 * Drives the main tab screen under Robolectric: each test opens it through openMain with the login
 * flag set and an optional layoutRes extra, then checks tab switching, which home fragment is
 * chosen, the exit prompt, and what the screen does with a String posted on the default EventBus.
 * The @Before step clears the EventBus default instance and the FileProvider root cache by
 * reflection, so each test's screen registers on a new bus and resolves content URIs afresh.
 * @After destroys every controller recorded in opened and stops the local HttpServer. The download
 * test serves a fixed body from a loopback server and polls until an activity start or a toast
 * appears.
 */
package com.mx.calmeria.view.nat_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorbeto.activitys.RnMainActivity;
import cn.lorbeto.utils.SPUtils;

import com.mx.calmeria.MainApplication;
import com.mx.calmeria.R;
import com.mx.calmeria.TestSupport;
import com.mx.calmeria.setting.SettingFragment;
import com.mx.calmeria.view.activity.PhoneLoginActivity;
import com.mx.calmeria.view.ui.Fragment1;
import com.mx.calmeria.view.ui.Fragment10_1;
import com.mx.calmeria.view.ui.Fragment10_2;
import com.mx.calmeria.view.ui.Fragment10_3;
import com.mx.calmeria.view.ui.Fragment2;
import com.mx.calmeria.view.ui.Fragment3;
import com.mx.calmeria.view.ui.Fragment4;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: tabs, home variants, exit, and the update/redirect handler on EventBus. */
@RunWith(RobolectricTestRunner.class)
public class Nat10_1ActivityTest {
    /**
     * The exact bytes the local server returns for its one known path; the install test reads them
     * back through the intent's content URI and compares them byte for byte.
     */
    private static final byte[] APK = "PK-fake-apk-body".getBytes();
    /**
     * Every controller made by openMain, so tearDown can shut down screens still alive and their
     * bus subscriptions do not reach later tests.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Stays null unless serve ran, which is why tearDown checks it before stopping.
     */
    private HttpServer server;

    /** EventBus and FileProvider keep statics across Robolectric tests: drop earlier tests' screens and roots. */
    @Before
    public void dropStaleStatics() throws Exception {
        // Setting this private static to null makes the next EventBus.getDefault() build a new
        // bus, so screens from earlier tests no longer receive posts.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // FileProvider keeps its parsed path roots in a static map; clearing it keeps roots cached
        // by an earlier test from being reused.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Only controllers not yet destroyed are driven through pause, stop and destroy.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * A null layoutRes leaves the extra out, so the screen uses its default home; the final
     * assertion checks that opening the screen started no other activity.
     */
    private Nat10_1Activity openMain(Integer layoutRes) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "isLogin", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Nat10_1Activity.class);
        if (layoutRes != null) {
            intent.putExtra("layoutRes", layoutRes);
        }
        ActivityController<Nat10_1Activity> c = Robolectric.buildActivity(Nat10_1Activity.class, intent).setup();
        opened.add(c);
        TestSupport.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return c.get();
    }

    private static Fragment content(Nat10_1Activity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Each tab is a ViewGroup whose child 0 is the icon ImageView and child 1 the title TextView;
     * this returns the title's current color.
     */
    private static int titleColor(ViewGroup tabs, int i) {
        return ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getCurrentTextColor();
    }

    @Test
    public void tabsSwitchTheContent() {
        Nat10_1Activity main = openMain(null);
        ViewGroup tabs = main.findViewById(R.id.main_tablayout);
        // icons follows tab order 0..4, while pages follows click order: tabs 1, 2, 3 and 4, then
        // back to tab 0, which is already shown at start.
        int[] icons = {R.mipmap.icon1, R.mipmap.icon2, R.mipmap.icon3, R.mipmap.icon4, R.mipmap.icon5};
        Class<?>[] pages = {Fragment2.class, Fragment3.class, Fragment4.class, SettingFragment.class, Fragment1.class};
        for (int i = 0; i < 5; i++) {
            ImageView icon = (ImageView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertTrue(content(main) instanceof Fragment1);
        for (int p = 0; p < pages.length; p++) {
            // For p=0 the click goes to tab 1 (Fragment2), for p=3 to tab 4 (SettingFragment), and
            // for p=4 back to tab 0, so the last step checks the return to Fragment1.
            int tab = (p + 1) % 5;
            tabs.getChildAt(tab).performClick();
            TestSupport.settle();
            assertTrue(pages[p].getSimpleName(), pages[p].isInstance(content(main)));
            assertTrue(content(main).getView().isShown());
            for (int i = 0; i < 5; i++) {
                assertEquals(i == tab, tabs.getChildAt(i).isSelected());
                // Tab (tab+1)%5 is never the selected one, so every title is compared with an
                // unselected color; for tab=2 only i=2 may differ, and i=3 compared with itself
                // must be equal.
                assertEquals(i == tab, titleColor(tabs, i) != titleColor(tabs, (tab + 1) % 5));
            }
        }
    }

    @Test
    public void layoutResPicksTheHomeFragment() {
        // fragment10_8 gives Fragment1, the same home as no extra, while each of the other three
        // layouts gives its own fragment class.
        int[] layouts = {R.layout.fragment10_8, R.layout.fragment10_1, R.layout.fragment10_2, R.layout.fragment10_3};
        Class<?>[] homes = {Fragment1.class, Fragment10_1.class, Fragment10_2.class, Fragment10_3.class};
        for (int i = 0; i < layouts.length; i++) {
            Fragment home = content(openMain(layouts[i]));
            assertEquals(homes[i], home.getClass());
            assertTrue(home.getView().isShown());
        }
    }

    @Test
    public void backAsksThenClosesEveryRegisteredActivity() {
        Nat10_1Activity main = openMain(null);
        // A second screen registered in MainApplication under "other"; confirming exit must finish
        // it as well as the main screen.
        Activity other = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        MainApplication.getInstance().addActivity("other", other);

        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认退出应用？", ((TextView) dialog.findViewById(R.id.hit_dialog_title)).getText().toString());
        // Cancel only dismisses the prompt; the second back press must then build a new dialog,
        // which is read again from ShadowDialog.
        dialog.findViewById(R.id.hit_dialog_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        TextView ok = dialog.findViewById(R.id.hit_dialog_ok);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }

    private String serve() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/dl/app-2.apk");
            // Only /dl/app-2.apk gets 200 with the APK length; every other path gets 404, and -1
            // tells HttpServer that no body follows.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? APK.length : -1);
            if (found) {
                exchange.getResponseBody().write(APK);
            }
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Polls up to 200 times at 50 ms, about 10 s in all; it returns the next started intent, or
     * null when only a toast appeared, and fails when neither shows up.
     */
    private static Intent awaitStartOrToast() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null || ShadowToast.getTextOfLatestToast() != null) {
                return next;
            }
            Thread.sleep(50);
            TestSupport.settle();
        }
        throw new AssertionError("neither an activity nor a toast");
    }

    @Test
    public void apkUrlIsDownloadedAndInstalled() throws Exception {
        String base = serve();
        Nat10_1Activity main = openMain(null);
        // The download happens off the test thread, which is why the result is polled instead of
        // read right after the post.
        EventBus.getDefault().post(base + "/dl/app-2.apk");
        Intent install = awaitStartOrToast();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Reading the content URI through the resolver proves the file was written and is served
        // by FileProvider, not only that an intent was built.
        try (InputStream in = main.getContentResolver().openInputStream(install.getData())) {
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
        }
        assertArrayEquals(APK, body.toByteArray());
        assertFalse(main.isFinishing());

        // The 404 path starts no install, so the poll ends on the failure toast and returns null.
        EventBus.getDefault().post(base + "/dl/missing.apk");
        assertNull(awaitStartOrToast());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherStringOpensRnMainAndFinishes() {
        Nat10_1Activity main = openMain(null);
        // A string that is not an apk URL starts RnMainActivity and finishes the main screen.
        EventBus.getDefault().post("lottery");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RnMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
