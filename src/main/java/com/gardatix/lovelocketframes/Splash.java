/*
 * Full-screen start screen that collects user consent through Google's User Messaging Platform. It
 * then opens SelectLanguage when "LangPrefs" has no "isSelected" flag yet, and Home otherwise.
 * Every consent outcome, success or error, ends in initializeMobileAdsSdk. Its AtomicBoolean lets
 * only the first call go on to nextScreen, which starts the next activity and finishes this one.
 */
package com.gardatix.lovelocketframes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class Splash extends Activity {
    FrameLayout adContainerView;
    private ConsentInformation consentInformation;
    /**
     * Starts false. getAndSet hands back the old value, so only the first caller sees false and
     * proceeds.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private AdView adaptiveAdView;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, which is why this comes ahead
        // of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        ProgressBar progressBar = findViewById(R.id.progressBar2);
        progressBar.getIndeterminateDrawable()
                .setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        adContainerView = findViewById(R.id.llBanner);
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Consent info is refreshed first, and the form is shown only when the UMP SDK reports
        // that it is required. If the refresh fails, the error callback below logs a warning and
        // goes on to the next screen as well.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        this,
                        loadAndShowError -> {
                            // A form error is only logged, and the flow carries on to the next
                            // screen.
                            if (loadAndShowError != null) {
                                Log.w("abc", String.format("%s: %s", loadAndShowError.getErrorCode(), loadAndShowError.getMessage()));
                            }
                            // Both branches make the same call, so whether ads may be requested
                            // does not change what happens next.
                            if (consentInformation.canRequestAds()) {
                                initializeMobileAdsSdk();
                            } else {
                                initializeMobileAdsSdk();
                            }
                        }
                ),
                requestConsentError -> {
                    Log.w("abc", String.format("%s: %s", requestConsentError.getErrorCode(), requestConsentError.getMessage()));
                    initializeMobileAdsSdk();
                });
    }

    private void initializeMobileAdsSdk() {


        // Returns without doing anything if the flag was already set, so the next screen is never
        // started twice.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        nextScreen();

    }

    private void nextScreen() {
        SharedPreferences langPrefs = getSharedPreferences("LangPrefs", MODE_PRIVATE);
        // The flag defaults to false, so a first launch goes to the language list. SelectLanguage
        // sets the flag to true when a language is chosen.
        if(!langPrefs.getBoolean("isSelected",false)){
            startActivity(new Intent(this, SelectLanguage.class));
        }
        else{
            startActivity(new Intent(this, Home.class));
        }

        // Finishing the splash screen keeps it out of the back stack, so pressing back from the
        // next screen does not return here.
        finish();
    }
}
