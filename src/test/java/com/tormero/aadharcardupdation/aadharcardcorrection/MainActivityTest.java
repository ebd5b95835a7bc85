/*
 * Checks the main screen's six buttons and its back key. Each button, in layout order, must start
 * WebViewActivity with its own heading and link extras and add one interstitial ask to UtilsAds's
 * log. Back must start the exit screen.
 */
package com.tormero.aadharcardupdation.aadharcardcorrection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsPageAndAsksForAnInterstitial() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.linearLayoutbtn1, R.id.linearLayoutbtn2, R.id.linearLayoutbtn3,
                R.id.linearLayoutbtn4, R.id.linearLayoutbtn5, R.id.linearLayoutbtn6};
        // Rows pair with buttons by index: heading first, then link.
        String[][] pages = {
                {"Download Aadhar", "https://eaadhaar.uidai.gov.in/#/popup"},
                {"Update Aadhaar Details", "https://ssup.uidai.gov.in/web/guest/update"},
                {"Check Aadhaar Status", "https://resident.uidai.gov.in/check-aadhaar-status"},
                {"Verify Aadhaar Number", "https://resident.uidai.gov.in/aadhaarverification"},
                {"Bank Linking Status", "https://resident.uidai.gov.in/bank-mapper"},
                {"Locate Enroll Center", "https://appointments.uidai.gov.in/easearch.aspx"}};

        // Before any click, exactly one entry is logged under the Ads tag, the tag AdView.loadAd
        // uses for a banner request.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][0], page.getStringExtra("heading"));
            assertEquals(pages[i][1], page.getStringExtra("link"));
            // asks counts from the start of the log, so the total after click i+1 is i+1: each
            // click asks once, e.g. the third click leaves three.
            assertEquals(i + 1, UtilsAdsTest.asks());
        }
    }

    @Test
    public void backOpensTheExitScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.onBackPressed();

        assertEquals(FinishExitActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
