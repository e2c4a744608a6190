// Stand-in for Google Mobile Ads' LoadAdError: what a listener is told when no ad loads.
package com.google.android.gms.ads;

public class LoadAdError {
}
