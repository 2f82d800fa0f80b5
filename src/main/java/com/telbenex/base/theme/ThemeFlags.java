/*
 * Compile-time boolean switches, four true and two false, plus the default theme name; callers get
 * these values inlined as constants.
 */
package com.telbenex.base.theme;

/**
 * Constant flags and the default theme name.
 */

public class ThemeFlags {
    public static final boolean FEATURE_ENABLED_1 = true;
    public static final boolean FEATURE_ENABLED_2 = true;
    public static final boolean FEATURE_ENABLED_3 = true;

    public static final boolean FEATURE_ENABLED_4 = true;
    public static final boolean FEATURE_DISABLED_1 = false;
    public static final boolean FEATURE_DISABLED_2 = false;

    public static final String DEFAULT_THEME_NAME = "themedefault";
}
