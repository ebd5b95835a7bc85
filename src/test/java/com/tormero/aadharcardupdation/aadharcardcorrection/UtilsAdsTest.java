/*
 * Checks how often UtilsAds.showInterstitialIfNeed asks for an interstitial, counting the asks
 * from the lines it logs.
 */
package com.tormero.aadharcardupdation.aadharcardcorrection;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilsAdsTest {

    /** How many interstitials UtilsAds has asked for, from its log. */
    static long asks() {
        // Counts every matching line logged so far in the test, so the values are running totals,
        // not counts per call.
        return ShadowLog.getLogsForTag(UtilsAds.TAG).stream()
                .filter(log -> log.msg.startsWith("showInterstitialAds : ")).count();
    }

    @Test
    public void asksForAnAdOnTheFirstAndFifthCallsOnly() {
        // The counter is static, so it is reset here; the first and fifth calls ask, and calls two
        // to four do not.
        UtilsAds.ADS_COUNTER = 0;
        long[] asksAfterCall = {1, 1, 1, 1, 2};

        for (long expected : asksAfterCall) {
            UtilsAds.showInterstitialIfNeed(RuntimeEnvironment.getApplication());
            assertEquals(expected, asks());
        }
    }
}
