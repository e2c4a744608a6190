/*
 * Stores string values under their keys in the private "SaveData" preferences file.
 */
package com.gardatix.lovelocketframes.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps key/value pairs in the app's preferences.
 */
public class SaveData {

    private SharedPreferences preferences;

    public SaveData(Context context) {
        preferences = context.getSharedPreferences("SaveData", Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        // apply writes asynchronously, so the value reads back at once but may not be on disk yet;
        // a repeated key overwrites the old value.
        preferences.edit().putString(key, value).apply();
    }
}
