/*
 * Stand-in for the Mobile Ads SDK's callback of a full-screen ad being shown, failing to show, and
 * dismissed.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
