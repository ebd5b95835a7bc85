/*
 * Loads and shows a Google Mobile Ads interstitial, throttled by a static call counter:
 * showInterstitialIfNeed triggers a fresh load-and-show on its first call and every fourth call
 * after.
 */
package com.tormero.aadharcardupdation.aadharcardcorrection;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class UtilsAds {
    /**
     * Shared by all callers and incremented on each showInterstitialIfNeed call; it starts at 0,
     * so the first call shows an ad.
     */
    public static int ADS_COUNTER;
    static String TAG = "TAGGGGGG";
    static int interstitialAds;

    public static void showInterstitialAds(Context context) {
        Log.e(TAG, "showInterstitialAds : " + ADS_COUNTER);

        // Each call builds a new ad object, so no earlier load is reused.
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.INTRESTITIAL_AD_PUB_ID));
        Log.e(TAG, "showInterstitialAds >> " + interstitialAds + " >> " + interstitialAd.getAdUnitId());
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        interstitialAd.loadAd(adRequest);
        // The ad is shown only after it finishes loading; a failed load shows nothing.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

        });
    }

    public static void showInterstitialIfNeed(Context context) {
        Log.d(TAG, "showInterstitialIfNeed : " + ADS_COUNTER);
        // Checked before the increment: calls 1, 5 and 9 (counter 0, 4, 8) show an ad.
        if ((ADS_COUNTER % 4) == 0) {
            showInterstitialAds(context);
        }
        ADS_COUNTER++;
    }

}
