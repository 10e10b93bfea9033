// Stand-in for LitePal's async executors (SaveExecutor, FindExecutor, ...): one generic class.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Runs a database job on a background thread as soon as it is made; listen(callback) has the
 * result delivered to the callback on the main thread, whether the job is done yet or not.
 */
public final class AsyncExecutor<C> {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "litepal-async");
        t.setDaemon(true);
        return t;
    });

    private C callback;
    private Consumer<C> outcome;

    public <R> AsyncExecutor(Callable<R> job, BiConsumer<C, R> deliver) {
        // The job starts here, on one shared worker thread, even if listen is never called; in
        // LitePal the job starts only when listen is called.
        WORKER.execute(() -> {
            Consumer<C> o;
            try {
                R result = job.call();
                o = cb -> deliver.accept(cb, result);
            } catch (Exception e) {
                Log.e("LitePal", "async job failed", e);
                o = cb -> {
                    throw new RuntimeException(e);
                };
            }
            finished(o);
        });
    }

    public synchronized void listen(C callback) {
        this.callback = callback;
        if (outcome != null) post();
    }

    private synchronized void finished(Consumer<C> o) {
        outcome = o;
        if (callback != null) post();
    }

    private void post() {
        C cb = callback;
        Consumer<C> o = outcome;
        new Handler(Looper.getMainLooper()).post(() -> o.accept(cb));
    }
}
