/*
 * Base for the screen tests: it runs them under Robolectric, starts ApiServer once per test class,
 * and gives each test the app's preferences and two helpers. waitUntil and clickOffline act only
 * on the main looper and the shared ConnectivityManager shadow, so they work with whatever
 * activity a test built.
 */
package com.rentavik.videoplayertv;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ApiServer;

/** What the screen tests share: the category API stand-in and the app's preferences. */
@RunWith(RobolectricTestRunner.class)
abstract class Screens {
    /**
     * This is the same preferences file the app reads, so values written before an activity starts
     * are what that activity sees.
     */
    final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("com.rstream.piano", 0);

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    /** Runs the main looper, its clock and the stand-in's answers until the condition holds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 300 rounds, about 30 seconds of clock time. If the condition never holds it
        // simply returns, and the caller's assertion reports the failure.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Clicks while offline, then comes back online: returns the no-connection dialog shown. */
    static AlertDialog clickOffline(Runnable click) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes the device offline for this click only. The saved info
        // is put back afterwards, so later steps are online again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click.run();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
