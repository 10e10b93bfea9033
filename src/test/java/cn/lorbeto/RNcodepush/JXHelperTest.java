/*
 * Drives the JXHelper native module the way the React Native side calls it. Each test gets a fresh
 * RnMainActivity, built by openHost and torn down by closeHost. Most methods answer through a
 * Callback, so call collects the callback arguments and requires exactly one invocation. Some
 * methods also return the value directly, and the tests check that both paths agree. Started pages
 * are followed with TestSupport.openNext. The update test serves a body from a local HttpServer
 * and polls until an installer intent or a toast appears.
 */
package cn.lorbeto.RNcodepush;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lorbeto.activitys.JXGameWebView;
import cn.lorbeto.activitys.JXWebView;
import cn.lorbeto.activitys.RnMainActivity;
import cn.lorbeto.utils.SPUtils;

import com.dlvip289.dc.R;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.WritableMap;
import com.mx.calmeria.TestSupport;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** JXHelper as JavaScript calls it, through the JXPackage that RnMainActivity hosts. */
@RunWith(RobolectricTestRunner.class)
public class JXHelperTest {
    /**
     * Some tests destroy this host themselves, so closeHost checks isDestroyed before tearing it
     * down.
     */
    private ActivityController<RnMainActivity> host;
    /**
     * Fetched again for every test, so the module belongs to the current host.
     */
    private JXHelper helper;

    /** FileProvider keeps its roots statically across Robolectric tests, whose directories differ. */
    @Before
    public void openHost() throws Exception {
        // The cache is cleared before the activity is built, so any FileProvider lookup in this
        // test, such as the install URI below, starts from an empty cache.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // setup() takes the activity through create, start and resume before the module is looked
        // up.
        host = Robolectric.buildActivity(RnMainActivity.class).setup();
        helper = host.get().getNativeModule(JXHelper.class);
    }

    @After
    public void closeHost() {
        // Skips the teardown when a test has already destroyed the host, as
        // webPagesOpenFromTheCurrentActivity does.
        if (!host.get().isDestroyed()) {
            host.pause().stop().destroy();
        }
    }

    /** Calls a method with a callback and returns the arguments it was called back with. */
    private static Object[] call(Consumer<Callback> method) {
        // A list rather than a single slot lets the size check catch both a missing callback and a
        // repeated one; a method that calls back twice leaves two entries and fails.
        List<Object[]> got = new ArrayList<>();
        // The callback must run synchronously inside the method; an asynchronous call would leave
        // the list empty when it is checked.
        method.accept(args -> got.add(args));
        assertEquals(1, got.size());
        return got.get(0);
    }

    /**
     * Removes and returns a queued activity intent started through the application, or null when
     * none is queued.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void idIsRandomWithoutPhonePermissionAndFromTheDeviceWithIt() {
        Context app = RuntimeEnvironment.getApplication();
        // With the phone-state permission denied, the id must be a random UUID stored under
        // random_uuid in the Device preferences, and later calls return that stored value.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Object[] first = call(helper::getCFUUID);
        assertEquals("deviceId", first[0]);
        // Parsing throws unless the value is a well-formed UUID string, so this line is the format
        // check.
        UUID.fromString((String) first[1]);
        assertEquals(first[1], call(helper::getCFUUID)[1]);
        assertEquals(first[1], app.getSharedPreferences("Device", Context.MODE_PRIVATE).getString("random_uuid", null));

        // Once the permission is granted and a device id exists, the answer becomes the name-based
        // UUID of the device id's bytes, replacing the random one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        String device = UUID.nameUUIDFromBytes("356938035643809".getBytes()).toString();
        assertEquals(device, call(helper::getCFUUID)[1]);
        // Changing the device id afterwards leaves the answer unchanged, so the first
        // device-derived value is kept; the direct return value is checked here.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("000000000000000");
        assertEquals(device, helper.getCFUUID());
    }

    @Test
    public void codesAndAppInfo() {
        Context app = RuntimeEnvironment.getApplication();
        // Falls back to the CHANNEL_AFFCODE resource: a stored two-character offcode is ignored,
        // while a three-character one is returned.
        String channel = app.getString(R.string.CHANNEL_AFFCODE);
        assertEquals(channel, call(helper::getAffCode)[0]);
        SPUtils.put(app, "offcode", "ab");
        assertEquals(channel, helper.getAffCode());
        SPUtils.put(app, "offcode", "abc");
        assertEquals("abc", call(helper::getAffCode)[0]);

        assertEquals(app.getString(R.string.rnVersion), call(helper::getVersionCode)[0]);
        assertEquals(app.getString(R.string.app_name), call(helper::getAppName)[0]);
        assertEquals(true, call(helper::getCanShowIntelligenceBet)[0]);

        // All values come back as strings. deviceToken must match getCFUUID, affcode must be the
        // "abc" stored above, and isUpdated must follow the last resetLoadModleForJS flag.
        WritableMap info = (WritableMap) call(helper::getAppInfo)[0];
        assertEquals(app.getString(R.string.RnApp_name), info.getString("applicationId"));
        assertEquals(app.getString(R.string.app_name), info.getString("appName"));
        assertEquals("1.0.0", info.getString("versionName"));
        assertEquals(helper.getCFUUID(), info.getString("deviceToken"));
        assertEquals("abc", info.getString("affcode"));
        assertEquals("false", info.getString("issdk"));
        assertEquals("0", info.getString("qudaoType"));
        assertEquals("false", info.getString("isUpdated"));
        helper.resetLoadModleForJS(true);
        assertEquals("true", ((WritableMap) call(helper::getAppInfo)[0]).getString("isUpdated"));
        helper.resetLoadModleForJS(false);
        assertEquals("false", ((WritableMap) call(helper::getAppInfo)[0]).getString("isUpdated"));
    }

    @Test
    public void webPagesOpenFromTheCurrentActivity() {
        // Each open call starts an activity from the host; openNext builds it, and the shadow
        // WebView reports the URL it was asked to load.
        helper.openWebViewFromJs("http://127.0.0.1:8080/");
        JXWebView web = (JXWebView) TestSupport.openNext();
        assertEquals(JXWebView.class, web.getClass());
        assertEquals("http://127.0.0.1:8080/", shadowOf(web.getWebView()).getLastLoadedUrl());

        helper.openGamePageFromJs("http://127.0.0.1:8080/game", "重庆时时彩", "cqssc");
        JXGameWebView game = (JXGameWebView) TestSupport.openNext();
        assertEquals("http://127.0.0.1:8080/game", shadowOf(game.getWebView()).getLastLoadedUrl());
        // The title argument must be the text of the first view inside the content view's first
        // child.
        assertEquals("重庆时时彩", ((TextView) ((ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getText().toString());

        // With the host destroyed, both open methods must throw
        // JSApplicationIllegalArgumentException, and no intent may be queued afterwards.
        host.pause().stop().destroy();
        try {
            helper.openWebViewFromJs("http://127.0.0.1:8080/");
            fail("no activity");
        } catch (JSApplicationIllegalArgumentException expected) {
        }
        try {
            helper.openGamePageFromJs("http://127.0.0.1:8080/game", "x", "y");
            fail("no activity");
        } catch (JSApplicationIllegalArgumentException expected) {
        }
        assertNull(next());
    }

    @Test
    public void updateAppDownloadsAndStartsTheInstaller() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // download URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "apk".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            helper.updateApp("http://127.0.0.1:" + server.getAddress().getPort() + "/new.apk");
            Intent install = null;
            // Polls for up to 200 rounds of 50 ms plus settling. It stops as soon as an installer
            // intent is started or any toast appears; a toast means the download failed, and the
            // next assertion reports it.
            for (int i = 0; i < 200 && install == null && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(50);
                TestSupport.settle();
                install = next();
            }
            assertNull(ShadowToast.getTextOfLatestToast());
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(install.getData().getPath().endsWith("new.apk"));
            // The installer intent must carry the read-URI permission flag, so the receiving app
            // may open the file.
            assertNotEquals(0, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } finally {
            // Stopping with delay 0 frees the port even when an assertion failed.
            server.stop(0);
        }
    }
}
