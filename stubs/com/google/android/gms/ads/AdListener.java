// Stand-in for Google Mobile Ads: told when an interstitial has loaded.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}
