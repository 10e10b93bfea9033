/*
 * Brings tests to a quiet state. settle alternates draining LitePal's background executor with
 * running the main looper until nothing new arrives. open, openNext, tap and scan all end with
 * settle, so data loaded and activities started by a step are in place before assertions.
 * ButterKnife's debouncer is static, which is why clicks are re-enabled first in both settle and
 * open. scan wraps tap with the scanner's result handshake, and text reads a TextView's string
 * from an activity or a view tree.
 */
package com.mx.calmeria;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.litepal.crud.async.AsyncExecutor;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps for the tests: let background database work and the main looper settle, and open
 * the activity that the app started last.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Runs the main looper until it has stayed idle for a few rounds of background work, and lets
     * ButterKnife take clicks again.
     */
    public static void settle() {
        enableClicks();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Stops after three rounds in a row in which the looper had nothing queued, or at a cap of
        // 400 rounds. For example, busy, idle, idle, idle ends after four rounds.
        for (int quiet = 0, round = 0; quiet < 3 && round < 400; round++) {
            // Database work runs first, so callbacks it posts to the main looper count as busy in
            // this same round.
            drainDatabaseWork();
            boolean busy = !main.isIdle();
            main.idle();
            try {
                // The pause gives other background threads time to post work before the next
                // check.
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // A busy round resets the count, so work that keeps arriving keeps the loop going
            // until the cap.
            quiet = busy ? 0 : quiet + 1;
        }
    }

    /** Waits until LitePal's single background worker has run every job queued so far. */
    private static void drainDatabaseWork() {
        CountDownLatch done = new CountDownLatch(1);
        // Because the worker is single, this marker job runs only after everything queued earlier,
        // and its countDown marks that point.
        new AsyncExecutor<Object>(() -> {
            done.countDown();
            return null;
        }, (callback, result) -> {
        });
        try {
            // The 20-second bound turns a stuck job into an assertion failure instead of a hung
            // test.
            if (!done.await(20, TimeUnit.SECONDS)) {
                throw new AssertionError("database work did not finish");
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates, starts and resumes the activity of an intent, then lets it load its data. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        enableClicks();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * ButterKnife's click debouncer is static and re-enabled by a post to the main looper; a click an
     * earlier test left unsettled would otherwise block every later ButterKnife click.
     */
    private static void enableClicks() {
        try {
            // Reads the private static field by reflection; if it is absent, the lookup throws and
            // the helper fails with IllegalStateException.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the activity that was started last (from any context), or fails when none was. */
    public static Activity openNext() {
        // Taking the intent removes it from the queue, so each started activity is opened at most
        // once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity was started");
        }
        try {
            // The component's class is loaded and built with the same intent, so its extras reach
            // the new activity as they were sent.
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view of the activity and lets what it starts settle. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Taps a scan button with the camera allowed, then hands the scanner's answer for a code holding
     * code back to the screen, paused and resumed around it as Android does.
     */
    public static void scan(ActivityController<? extends Activity> screen, int scanId, String code) {
        // With the camera granted, the tap must start CaptureActivity directly; otherwise the
        // assertion below fails.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(screen.get(), scanId);
        Intent scanner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // The screen is paused before the result arrives and resumed after it, as Android does.
        // The result carries result_type 1 and the code under result_string.
        screen.pause();
        shadowOf(screen.get()).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", code));
        screen.resume();
        settle();
    }

    public static String text(Activity activity, int id) {
        // Searching from the decor view finds any view in the window by id, including views that
        // belong to fragments.
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
