/*
 * Reads and writes strings in one private SharedPreferences file that every SPUtils shares.
 */
package com.ixnonex.bawangdalu;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in SharedPreferences: the current game's name and its logo_url.
 */
public class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        // MODE_PRIVATE keeps the file to this app.
        sp = context.getSharedPreferences("bawangdalu", Context.MODE_PRIVATE);
    }

    // Android keeps one SharedPreferences a name, so a new SPUtils each call shares the values.
    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    // A key never stored gives "".
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply changes memory now and writes the file in the background, so a read right after
        // sees the new value.
        sp.edit().putString(key, value).apply();
    }
}
