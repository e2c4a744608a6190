/*
 * Shows a grid of seventy tappable frame thumbnails, a translated prompt and an adaptive banner
 * ad, and opens SelectedImageActivity for whichever frame is tapped. onCreate inflates the layout,
 * builds and loads the banner, resets the shared static image, binds each frame view and registers
 * the activity itself as their single click listener. onResume creates the LangHelper on first use
 * and refreshes the prompt text. onClick records the tapped view's id and forwards it as the pos
 * extra, sending even-numbered frames through the application's goTo helper and the rest through a
 * plain startActivity. onDestroy releases the banner.
 */
package com.gardatix.lovelocketframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Acts as its own click listener, so one onClick handles every frame view and tells them apart
 * only by their view ids.
 */
public class FramesActivity extends Activity implements View.OnClickListener {

    /**
     * Public and static, so its value outlives this instance and can be read by other classes;
     * onCreate sets it to the first drawable each time the screen is created.
     */
    public static int image;
    /**
     * Holds the resource id of the most recently tapped view, written at the start of onClick; it
     * is an R.id value, not a 1-based frame number.
     */
    int IMG_ID;
    /**
     * One field per thumbnail in activity_frames; each must exist in that layout, because onCreate
     * calls setOnClickListener on every one of them directly after the lookup.
     */
    ImageView frame1, frame2, frame3, frame4, frame5, frame6, frame7, frame8, frame9, frame10,
            frame11, frame12, frame13, frame14, frame15, frame16, frame17, frame18, frame19, frame20,
            frame21, frame22, frame23, frame24, frame25, frame26, frame27, frame28, frame29, frame30,
            frame31, frame32, frame33, frame34, frame35, frame36, frame37, frame38, frame39, frame40,
            frame41, frame42, frame43, frame44, frame45, frame46, frame47, frame48, frame49, frame50,
            frame51, frame52, frame53, frame54, frame55, frame56, frame57, frame58, frame59, frame60,
            frame61, frame62, frame63, frame64, frame65, frame66, frame67, frame68, frame69, frame70;

    /**
     * Prompt label whose text is set in updateUi from LangHelper, not taken from the layout.
     */
    TextView msg;
    /**
     * Created lazily in onResume, so it is null until the first resume.
     */
    LangHelper langHelper;
    //Google admob
    private AdView adaptiveAdView;
    /**
     * Empty container from the layout that receives the AdView built in code.
     */
    FrameLayout adContainerView;

    /**
     * Sizes the code-built AdView to the screen width, attaches the failure listener, then loads;
     * the size and listener are set before loadAd so this very request uses them.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adaptiveAdView.setAdSize(adSize);

        adaptiveAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // On failure a second, separate AdView declared in the layout as adView is made
                // visible and asked to load, with a network extra limiting the ad content rating
                // to G.
                AdView mAdViewV = findViewById(R.id.adView);
                mAdViewV.setVisibility(View.VISIBLE);
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "G");
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                if (mAdViewV != null) {
                    mAdViewV.loadAd(adRequest);
                }
            }
        });
        // Start loading the ad in the background.
        adaptiveAdView.loadAd(adRequest);
    }

    /**
     * Converts the display width from pixels to density-independent pixels, the unit the adaptive
     * banner API takes. For example 1080 px at density 2.625 gives 411.43, which the int cast
     * truncates to 411.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs after onCreate and again on every return to the screen, so the prompt text is fetched
     * on each resume, not only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (langHelper != null) {
            updateUi();
        } else {
            // First resume only; later resumes reuse this same helper.
            langHelper = new LangHelper(getApplicationContext());
            updateUi();
        }
    }

    /**
     * Needs msg bound in onCreate and langHelper created in onResume; calling it before both are
     * set throws a NullPointerException.
     */
    public void updateUi() {
        msg.setText(langHelper.getLangText(R.string.choose_frame));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);

        //Appopen Ad
        // Clears the app-open pause flag each time this screen is created.
        Global.appOpenManager.pauseAppOpenAd = false;

        //Google Admob integrate
        adContainerView = findViewById(R.id.ad_view_container);
        msg = findViewById(R.id.tv_choose_photo);

        // The banner is built in code rather than inflated, so its ad unit id must be set here
        // before loadBanner calls loadAd.
        adaptiveAdView = new AdView(this);
        adaptiveAdView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainerView.addView(adaptiveAdView);
        loadBanner();

        // Overwrites any value left in the static field by an earlier instance or another screen.
        image = R.drawable.imagew_1;


        // Looks up ids frame1 through frame70 in activity_frames, one per field.
        frame1 = findViewById(R.id.frame1);
        frame2 = findViewById(R.id.frame2);
        frame3 = findViewById(R.id.frame3);
        frame4 = findViewById(R.id.frame4);
        frame5 = findViewById(R.id.frame5);
        frame6 = findViewById(R.id.frame6);
        frame7 = findViewById(R.id.frame7);
        frame8 = findViewById(R.id.frame8);
        frame9 = findViewById(R.id.frame9);
        frame10 = findViewById(R.id.frame10);
        frame11 = findViewById(R.id.frame11);
        frame12 = findViewById(R.id.frame12);
        frame13 = findViewById(R.id.frame13);
        frame14 = findViewById(R.id.frame14);
        frame15 = findViewById(R.id.frame15);
        frame16 = findViewById(R.id.frame16);
        frame17 = findViewById(R.id.frame17);
        frame18 = findViewById(R.id.frame18);
        frame19 = findViewById(R.id.frame19);
        frame20 = findViewById(R.id.frame20);
        frame21 = findViewById(R.id.frame21);
        frame22 = findViewById(R.id.frame22);
        frame23 = findViewById(R.id.frame23);
        frame24 = findViewById(R.id.frame24);
        frame25 = findViewById(R.id.frame25);
        frame26 = findViewById(R.id.frame26);
        frame27 = findViewById(R.id.frame27);
        frame28 = findViewById(R.id.frame28);
        frame29 = findViewById(R.id.frame29);
        frame30= findViewById(R.id.frame30);
        frame31= findViewById(R.id.frame31);
        frame32 = findViewById(R.id.frame32);
        frame33 = findViewById(R.id.frame33);
        frame34 = findViewById(R.id.frame34);
        frame35 = findViewById(R.id.frame35);
        frame36 = findViewById(R.id.frame36);
        frame37 = findViewById(R.id.frame37);
        frame38 = findViewById(R.id.frame38);
        frame39 = findViewById(R.id.frame39);
        frame40 = findViewById(R.id.frame40);
        frame41 = findViewById(R.id.frame41);
        frame42 = findViewById(R.id.frame42);
        frame43 = findViewById(R.id.frame43);
        frame44 = findViewById(R.id.frame44);
        frame45 = findViewById(R.id.frame45);
        frame46 = findViewById(R.id.frame46);
        frame47 = findViewById(R.id.frame47);
        frame48 = findViewById(R.id.frame48);
        frame49= findViewById(R.id.frame49);
        frame50= findViewById(R.id.frame50);
        frame51 = findViewById(R.id.frame51);
        frame52 = findViewById(R.id.frame52);
        frame53 = findViewById(R.id.frame53);
        frame54 = findViewById(R.id.frame54);
        frame55 = findViewById(R.id.frame55);
        frame56 = findViewById(R.id.frame56);
        frame57 = findViewById(R.id.frame57);
        frame58 = findViewById(R.id.frame58);
        frame59 = findViewById(R.id.frame59);
        frame60 = findViewById(R.id.frame60);
        frame61 = findViewById(R.id.frame61);
        frame62 = findViewById(R.id.frame62);
        frame63 = findViewById(R.id.frame63);
        frame64 = findViewById(R.id.frame64);
        frame65 = findViewById(R.id.frame65);
        frame66 = findViewById(R.id.frame66);
        frame67 = findViewById(R.id.frame67);
        frame68 = findViewById(R.id.frame68);
        frame69 = findViewById(R.id.frame69);
        frame70= findViewById(R.id.frame70);


        // Every frame shares this activity as listener, so adding a frame needs a field, a lookup
        // above, a registration here and, for the goTo route, a case in onClick.
        frame1.setOnClickListener(this);
        frame2.setOnClickListener(this);
        frame3.setOnClickListener(this);
        frame4.setOnClickListener(this);
        frame5.setOnClickListener(this);
        frame6.setOnClickListener(this);
        frame7.setOnClickListener(this);
        frame8.setOnClickListener(this);
        frame9.setOnClickListener(this);
        frame10.setOnClickListener(this);
        frame11.setOnClickListener(this);
        frame12.setOnClickListener(this);
        frame13.setOnClickListener(this);
        frame14.setOnClickListener(this);
        frame15.setOnClickListener(this);
        frame16.setOnClickListener(this);
        frame17.setOnClickListener(this);
        frame18.setOnClickListener(this);
        frame19.setOnClickListener(this);
        frame20.setOnClickListener(this);
        frame21.setOnClickListener(this);
        frame22.setOnClickListener(this);
        frame23.setOnClickListener(this);
        frame24.setOnClickListener(this);
        frame25.setOnClickListener(this);
        frame26.setOnClickListener(this);
        frame27.setOnClickListener(this);
        frame28.setOnClickListener(this);
        frame29.setOnClickListener(this);
        frame30.setOnClickListener(this);
        frame31.setOnClickListener(this);
        frame32.setOnClickListener(this);
        frame33.setOnClickListener(this);
        frame34.setOnClickListener(this);
        frame35.setOnClickListener(this);
        frame36.setOnClickListener(this);
        frame37.setOnClickListener(this);
        frame38.setOnClickListener(this);
        frame39.setOnClickListener(this);
        frame40.setOnClickListener(this);
        frame41.setOnClickListener(this);
        frame42.setOnClickListener(this);
        frame43.setOnClickListener(this);
        frame44.setOnClickListener(this);
        frame45.setOnClickListener(this);
        frame46.setOnClickListener(this);
        frame47.setOnClickListener(this);
        frame48.setOnClickListener(this);
        frame49.setOnClickListener(this);
        frame50.setOnClickListener(this);
        frame51.setOnClickListener(this);
        frame52.setOnClickListener(this);
        frame53.setOnClickListener(this);
        frame54.setOnClickListener(this);
        frame55.setOnClickListener(this);
        frame56.setOnClickListener(this);
        frame57.setOnClickListener(this);
        frame58.setOnClickListener(this);
        frame59.setOnClickListener(this);
        frame60.setOnClickListener(this);
        frame61.setOnClickListener(this);
        frame62.setOnClickListener(this);
        frame63.setOnClickListener(this);
        frame64.setOnClickListener(this);
        frame65.setOnClickListener(this);
        frame66.setOnClickListener(this);
        frame67.setOnClickListener(this);
        frame68.setOnClickListener(this);
        frame69.setOnClickListener(this);
        frame70.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // Releases the banner created in onCreate before handing teardown to the superclass.
        adaptiveAdView.destroy();
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Stored before branching so both routes send the same value; tapping frame2 puts
        // R.id.frame2 into the pos extra.
        IMG_ID = v.getId();
        switch (v.getId()) {
            // Even-numbered frames go through Global.goTo; all others open the screen directly
            case R.id.frame2:
            case R.id.frame4:
            case R.id.frame6:
            case R.id.frame8:
            case R.id.frame10:
            case R.id.frame12:
            case R.id.frame14:
            case R.id.frame16:
            case R.id.frame18:
            case R.id.frame20:
            case R.id.frame22:
            case R.id.frame24:
            case R.id.frame26:
            case R.id.frame28:
            case R.id.frame30:
            case R.id.frame32:
            case R.id.frame34:
            case R.id.frame36:
            case R.id.frame38:
            case R.id.frame40:
            case R.id.frame42:
            case R.id.frame44:
            case R.id.frame46:
            case R.id.frame48:
            case R.id.frame50:
            case R.id.frame52:
            case R.id.frame54:
            case R.id.frame56:
            case R.id.frame58:
            case R.id.frame60:
            case R.id.frame62:
            case R.id.frame64:
            case R.id.frame66:
            case R.id.frame68:
            case R.id.frame70:
                // The pos extra is attached inside the goTo call, so goTo receives an intent that
                // already carries it; what its two boolean flags do is decided by Global.
                Intent intent = new Intent(FramesActivity.this, SelectedImageActivity.class);
                ((Global) this.getApplication()).goTo(FramesActivity.this, intent.putExtra("pos", IMG_ID),true,false);
                break;
            default:
                // Any id not listed above starts the screen at once with the same pos extra.
                startActivity(new Intent(FramesActivity.this, SelectedImageActivity.class).putExtra("pos", IMG_ID));
                break;
        }
    }
}
