package com.pridator.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class SharedPrefsMgr {

    public static final String PREFS_NAME = "pridator_prefs";

    private final SharedPreferences mPrefs;

    private SharedPrefsMgr(Context context) {
        // Uses the application context, so a handle never keeps the passed context alive.
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A handle on the file of the given context's application; the platform keeps the file's
     * SharedPreferences, so handles are cheap.
     */
    public static SharedPrefsMgr getInstance(Context context) {
        return new SharedPrefsMgr(context);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk later.
        mPrefs.edit().putBoolean(key, value).apply();
    }
}
