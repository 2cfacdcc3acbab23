package com.google.android.gms.ads;

/**
 * Plain stand-in for the Google Mobile Ads SDK's AdListener: each event does nothing unless
 * overridden.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }
}
