package com.gardatix.lovelocketframes;

import android.content.Context;

/**
 * Reads strings in the language saved by SelectLanguage.
 */
public class LangHelper {

    private Context context;

    public LangHelper(Context context) {
        this.context = context;
    }

    public String getLangText(int resId) {
        return LocaleHelper.onAttach(context).getString(resId);
    }
}
