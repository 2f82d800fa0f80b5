package com.telbenex.launcher.theme.base;

import android.content.Context;

/**
 * Holds the application context for the classes that have none handed to them.
 */
public class ThemeContext {

    private static Context context;

    public static void init(Context context) {
        ThemeContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
