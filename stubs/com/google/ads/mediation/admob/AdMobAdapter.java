// Stand-in for Google Mobile Ads' AdMobAdapter: only its class literal is used.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
