package com.google.android.gms.ads.reward;

/**
 * Plain stand-in for the Google Mobile Ads SDK's rewarded video ad, which the app only declares.
 */
public interface RewardedVideoAd {
}
