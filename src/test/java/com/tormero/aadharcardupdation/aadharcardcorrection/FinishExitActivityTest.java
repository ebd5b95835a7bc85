/*
 * Drives the exit screen under Robolectric, checking its app grid, its three buttons and what back
 * does. Each test builds a fresh screen through exitScreen, which first refills the static app
 * list the screen reads at setup. Clicks are checked through the intents they start, popped in
 * order from the activity's shadow. The interstitial marks itself loaded at once and posts its
 * close callback to the main looper, so tests step that looper to see the close, the ad reload and
 * the exit dialog that follows ten milliseconds later.
 */
package com.tormero.aadharcardupdation.aadharcardcorrection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FinishExitActivityTest {
    private static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=com.tormero.aadharcardupdation.aadharcardcorrection";

    /** The exit screen, with SplashActivity's list holding one app a name. */
    private FinishExitActivity exitScreen(String... appNames) {
        // The list is static and outlives each screen, so it is replaced, not appended to; with no
        // names the grid is empty.
        SplashActivity.interAdModelArrayList = new ArrayList<>();
        for (String name : appNames) {
            InterAdModel app = new InterAdModel();
            app.setAppName(name);
            // The package comes from the lowercased name, so "Second" gives com.example.second,
            // the id the grid's click test expects.
            app.setAppPackages("com.example." + name.toLowerCase());
            SplashActivity.interAdModelArrayList.add(app);
        }
        return Robolectric.buildActivity(FinishExitActivity.class).setup().get();
    }

    private static void assertStarted(FinishExitActivity exit, String className) {
        // Each getNextStartedActivity call removes the intent it returns, so two asserts in a row
        // check two successive starts.
        assertEquals(className, shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertChooserFor(FinishExitActivity exit, String uri) {
        Intent chooser = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The clicked target travels as the chooser's EXTRA_INTENT, and only its data string is
        // compared.
        assertEquals(uri, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void gridListsTheAppsThreeToARowAndOpensTheirStorePages() {
        FinishExitActivity exit = exitScreen("First", "Second");
        RecyclerView grid = exit.findViewById(R.id.rectrenapps);

        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());
        assertEquals("First", ((TextView) grid.getChildAt(0).findViewById(R.id.appname)).getText().toString());
        assertEquals("Second", ((TextView) grid.getChildAt(1).findViewById(R.id.appname)).getText().toString());
        // Equal tops put both cells in one row. With three spans the second cell starts a third of
        // the way across, e.g. 360 on a 1080-pixel grid, give or take one pixel of rounding.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertEquals(grid.getWidth() / 3, grid.getChildAt(1).getLeft(), 1);

        grid.getChildAt(1).findViewById(R.id.App).performClick();
        assertChooserFor(exit, "market://details?id=com.example.second");
    }

    @Test
    public void rateOpensTheStorePageNoReturnsHomeAndYesQuits() {
        FinishExitActivity exit = exitScreen();

        exit.findViewById(R.id.btnrate).performClick();
        assertChooserFor(exit, STORE_PAGE);

        exit.findViewById(R.id.btnno).performClick();
        assertStarted(exit, MainActivity.class.getName());
        assertTrue(exit.isFinishing());

        // The first screen is already finishing after no, so yes is checked on a fresh one.
        FinishExitActivity other = exitScreen();
        other.findViewById(R.id.btnyes).performClick();
        assertTrue(other.isFinishing());
    }

    /** Rate, continue and cancel on the exit dialog that is showing. */
    private static void assertDialogButtons(FinishExitActivity exit) {
        // Order matters: rate dismisses the dialog, continue starts the main screen without
        // finishing, and cancel finishes, so cancel comes last.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.dialogbtnok).performClick();
        assertChooserFor(exit, STORE_PAGE);
        assertFalse(dialog.isShowing());

        dialog.findViewById(R.id.dialogButtoncontinue).performClick();
        assertStarted(exit, MainActivity.class.getName());
        assertFalse(exit.isFinishing());

        dialog.findViewById(R.id.dialogbtncancel).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void backWithALoadedAdShowsItThenTheDialogOnceItCloses() {
        FinishExitActivity exit = exitScreen();
        // Setup has already loaded the ad, since loadAd marks it loaded before its callback runs.
        assertTrue(exit.mInterstitialAd.isLoaded());

        exit.onBackPressed();

        assertFalse(exit.mInterstitialAd.isLoaded());
        // idle runs only what is due now: the posted close callback, which reloads the ad, but not
        // the dialog delayed behind it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exit.mInterstitialAd.isLoaded());
        assertNull(ShadowDialog.getLatestDialog());
        // Ten more milliseconds bring the delayed dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertDialogButtons(exit);
    }

    @Test
    public void quitAfterABackAdShowsTheNextAdAndNoDialogOnTheFinishedScreen() {
        FinishExitActivity exit = exitScreen();
        exit.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is dismissed so that yes is tried on the bare screen with the reloaded ad.
        dialog.dismiss();

        exit.findViewById(R.id.btnyes).performClick();

        // Yes showed the reloaded ad, which uses it up.
        assertFalse(exit.mInterstitialAd.isLoaded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(exit.isFinishing());
        // After the ad closes, the screen finishes and the latest dialog is still the dismissed
        // one, so no new dialog was shown.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backWithNoLoadedAdShowsTheDialogAfterTenMilliseconds() {
        FinishExitActivity exit = exitScreen();
        // This is a fresh ad that was never loaded and has no listener, so back cannot show it.
        exit.mInterstitialAd = new InterstitialAd(exit);

        exit.onBackPressed();

        // Nine milliseconds is one short of the delay; the tenth shows the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertDialogButtons(exit);
    }
}
