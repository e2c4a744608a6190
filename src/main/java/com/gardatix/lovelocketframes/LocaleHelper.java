package com.gardatix.lovelocketframes;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language saved by SelectLanguage (LangPrefs "code") to a context.
 */
public class LocaleHelper {

    /**
     * Returns a context whose resources use the saved language, or the device's language when
     * none is saved.
     */
    public static Context onAttach(Context context) {
        SharedPreferences langPrefs = context.getSharedPreferences("LangPrefs", Context.MODE_PRIVATE);
        String code = langPrefs.getString("code", Locale.getDefault().getLanguage());
        return setLocale(context, code);
    }

    /**
     * Switches the given context to the language code (e.g. "fr") now, and returns a context
     * configured for it.
     */
    public static Context setLocale(Context context, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context.createConfigurationContext(config);
    }
}
