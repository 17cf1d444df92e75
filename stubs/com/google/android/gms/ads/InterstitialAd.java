// Stand-in for Google Mobile Ads' InterstitialAd, which no reachable registry serves. It fetches
// nothing: loadAd leaves the ad loaded, so isLoaded tells whether one was requested.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }
}
