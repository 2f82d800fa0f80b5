/*
 * Stores one on/off flag for the optional business features in private SharedPreferences. When
 * nothing has been written it reads as off.
 */
package com.telbenex.base.util;

import android.content.Context;

/**
 * The switch of the optional business (ad) features, kept in SharedPreferences.
 */
public class FeatureSwitch {

    private static final String PREFS_NAME = "feature_switch";
    private static final String KEY_ENABLED = "enabled";

    public static void setEnabled(Context context, boolean enabled) {
        // apply() writes to disk in the background, but later reads in the same process already
        // see the new value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_ENABLED, enabled).apply();
    }

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_ENABLED, false);
    }
}
