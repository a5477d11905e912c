/*
 * Helpers shared by the screen tests. signIn seeds the stored user id that the screens' requests
 * depend on, and await and awaitLog pump the main looper while the worker-thread replies arrive.
 */
package com.example.administrator.wisdom.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/**
 * The screens fetch on worker threads and answer on the main looper: these wait for that.
 */
final class Replies {

    static void signIn(String userId) {
        // commit writes synchronously, so a screen built right afterwards sees the id.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE)
                .edit().putString("user_id", userId).commit();
    }

    /** Runs the main looper until done holds, for 5 seconds at the most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up silently after 100 rounds of 50 ms; the caller's assertions then fail instead.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the screen has logged its reply under tag, then lets its handler run. */
    static void awaitLog(String tag) throws InterruptedException {
        await(() -> !ShadowLog.getLogsForTag(tag).isEmpty());
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
