/*
 * Checks the splash screen's timed hand-off to MainActivity and the network requests it sends at
 * start, whose failures show up as error toasts. The firstRun flag in the "prefs" file decides how
 * many requests are sent. awaitToasts steps the main looper while their replies arrive from other
 * threads.
 */
package com.tormero.aadharcardupdation.aadharcardcorrection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the splash's requests have delivered this many error toasts. */
    private void awaitToasts(int count) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about ten seconds, idling the looper so that posted
        // replies can show their toasts.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last half-second wait and idle let a late extra toast arrive, so the check below
        // catches too many toasts as well as too few.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, ShadowToast.shownToastCount());
    }

    @Test
    public void startsMainActivityAfterOneAndAHalfSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();

        // Only create has run. Nothing is started at 1499 ms and one more millisecond brings the
        // start, so the delay is exactly 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void hiddenAddressEndsBothFirstRunRequestsInErrorToastsAndKeepsFirstRun() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();

        awaitToasts(2);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Error"));
        // Both failures leave the shared app list empty and firstRun true, so the next start sends
        // both requests again.
        assertTrue(SplashActivity.interAdModelArrayList.isEmpty());
        assertTrue(prefs().getBoolean("firstRun", true));
    }

    @Test
    public void afterFirstRunOnlyTheAppsListIsRequested() throws Exception {
        // commit writes synchronously, so the splash reads false when it is built.
        prefs().edit().putBoolean("firstRun", false).commit();

        Robolectric.buildActivity(SplashActivity.class).setup();

        awaitToasts(1);
    }
}
