// Stand-in for Google Mobile Ads' AdListener: an empty callback for the app to override.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
