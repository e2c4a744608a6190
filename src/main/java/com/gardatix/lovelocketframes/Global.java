package com.gardatix.lovelocketframes;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * The application: holds the state shared between screens (chosen frame, text image bytes) and
 * the ad helpers.
 */
public class Global extends Application {

    /**
     * Index of the frame chosen in a frame grid; the editors read it.
     */
    public static int framePosition;
    public static AppOpenManager appOpenManager;

    private boolean text;
    private byte[] textId;
    private boolean fromCamera;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }

    /**
     * Opens the intent from the given activity. The interstitial slot finds no ad (ads are stood
     * in), so the screen opens straight away whatever showInterstitial says.
     */
    public void goTo(Activity activity, Intent intent, boolean showInterstitial, boolean finish) {
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    /**
     * True when the text screen was left without saving a text.
     */
    public void setText(boolean text) {
        this.text = text;
    }

    public boolean isText() {
        return text;
    }

    /**
     * PNG bytes of the last text saved on the text screen.
     */
    public void setTextId(byte[] textId) {
        this.textId = textId;
    }

    public byte[] getTextId() {
        return textId;
    }

    public boolean isFromCamera() {
        return fromCamera;
    }

    /**
     * Asks for a native ad and shows its headline in frameLayout; the frame stays empty when none
     * loads.
     */
    public void refreshAd(Activity activity, FrameLayout frameLayout) {
        AdLoader adLoader = new AdLoader.Builder(activity, getString(R.string.native_ad_id))
                .forNativeAd(nativeAd -> {
                    frameLayout.removeAllViews();
                    TextView headline = new TextView(activity);
                    headline.setText(nativeAd.getHeadline());
                    frameLayout.addView(headline);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        frameLayout.removeAllViews();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
