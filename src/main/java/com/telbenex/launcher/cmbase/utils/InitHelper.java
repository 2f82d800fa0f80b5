package com.telbenex.launcher.cmbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telbenex.launcher.theme.base.ThemeContext;

/**
 * Counts the starts of the app, so that the first one can be told apart.
 */
public class InitHelper {

    private static final String KEY_LAUNCH_COUNT = "launchCount";

    private static SharedPreferences getPrefs() {
        return ThemeContext.getContext().getSharedPreferences(PrivacyUtils.PREFS_NAME,
                Context.MODE_PRIVATE);
    }

    public static void init() {
        getPrefs().edit().putInt(KEY_LAUNCH_COUNT, getLaunchCount() + 1).apply();
    }

    public static int getLaunchCount() {
        return getPrefs().getInt(KEY_LAUNCH_COUNT, 0);
    }
}
