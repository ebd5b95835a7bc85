package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdListener, which no registry here serves.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
