/*
 * STAND-IN for the Google Mobile Ads SDK, which no registry here serves: only what the game calls.
 * There is no ad server: a load always succeeds, and a shown interstitial is used up until the next load.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
