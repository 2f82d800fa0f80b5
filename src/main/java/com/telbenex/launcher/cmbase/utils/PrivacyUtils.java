/*
 * Reads the device's region and stores the user's agreement answer. The region answer is cached by
 * init() for the tag suffix.
 */
package com.telbenex.launcher.cmbase.utils;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The user's place (in the EU or not) and answer to the privacy agreement.
 */
public class PrivacyUtils {

    /**
     * Package-private so that InitHelper keeps its launch count in the same preferences file.
     */
    static final String PREFS_NAME = "isFirstLauncher";
    private static final String KEY_AGREED = "isAgreeEuropeUnionProtocol";

    private static final Set<String> EU_COUNTRIES = new HashSet<String>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"));

    /**
     * Filled only by init(); until then it is false and getTagSuffix returns "".
     */
    private static boolean inEuropeanUnion;

    public static boolean isEuropeanUnion(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // Checks the first locale's country code, upper-cased with Locale.ROOT, against the 27
        // codes above. A locale with no country gives "" and so false.
        return EU_COUNTRIES.contains(locale.getCountry().toUpperCase(Locale.ROOT));
    }

    public static boolean hasAgreedProtocol(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_AGREED, false);
    }

    public static void setAgreedProtocol(Context context, boolean agreed) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_AGREED, agreed).apply();
    }

    public static void init(Context context) {
        inEuropeanUnion = isEuropeanUnion(context);
    }

    public static String getTagSuffix() {
        // Uses the value cached at init; a locale change after that is not picked up.
        return inEuropeanUnion ? "_eu" : "";
    }
}
