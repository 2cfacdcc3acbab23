package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): nothing to
 * initialize, no network, no device or advertising ids.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
