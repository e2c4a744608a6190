package com.gardatix.lovelocketframes;

import android.app.Application;

/**
 * Holder of the app-open ad state. App-open ads are stood in (no ad ever loads), so none is
 * shown; screens only set the pause flag.
 */
public class AppOpenManager {

    public boolean pauseAppOpenAd;

    public AppOpenManager(Application application) {
    }
}
