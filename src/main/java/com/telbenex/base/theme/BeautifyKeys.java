/*
 * Holds string constants for event reporting: numeric event codes, event names, and the keys of
 * fields attached to events. There are no methods; other code reads these fields directly. Each is
 * a static final String set from a literal, so Java inlines the value into the code that uses it,
 * and a changed value takes effect only where that code is recompiled.
 */
package com.telbenex.base.theme;

public class BeautifyKeys {
    //收集点event code
    public static final String EVENT_CODE_0 = "0";
    /**
     * Each code is the decimal string of its own suffix number, so compare it with equals, not as
     * an int.
     */
    public static final String EVENT_CODE_1 = "1";
    public static final String EVENT_CODE_2 = "2";
    public static final String EVENT_CODE_3 = "3";
    public static final String EVENT_CODE_4 = "4";
    public static final String EVENT_CODE_5 = "5";
    public static final String EVENT_CODE_6 = "6";
    public static final String EVENT_CODE_7 = "7";
    public static final String EVENT_CODE_8 = "8";
    public static final String EVENT_CODE_9 = "9";
    public static final String EVENT_CODE_10 = "10";
    public static final String EVENT_CODE_11 = "11";
    public static final String EVENT_CODE_12 = "12";
    public static final String EVENT_CODE_13 = "13";
    public static final String EVENT_CODE_14 = "14";
    public static final String EVENT_CODE_15 = "15";
    public static final String EVENT_CODE_16 = "16";
    public static final String EVENT_CODE_17 = "17";
    public static final String EVENT_CODE_18 = "18";
    /**
     * The codes jump here from 18 to 22; no constants exist for 19 to 21.
     */
    public static final String EVENT_CODE_22 = "22";
    public static final String EVENT_CODE_23 = "23";
    public static final String EVENT_CODE_24 = "24";
    public static final String EVENT_CODE_25 = "25";
    public static final String EVENT_CODE_26 = "26";
    public static final String EVENT_CODE_27 = "27";
    public static final String EVENT_CODE_28 = "28";
    public static final String EVENT_CODE_29 = "29";
    public static final String EVENT_CODE_30 = "30";
    public static final String EVENT_CODE_31 = "31";
    public static final String EVENT_CODE_32 = "32";

    /**
     * After 32, the next code is 40.
     */
    public static final String EVENT_CODE_40 = "40";


    //收集点
    public static final String BEAUTIFY_REFERRER = "beautify_referrer";
    /**
     * Like BEAUTIFY_REFERRER above, these names begin with beautify_, and all but the themeapk one
     * continue with theme_.
     */
    public static final String THEME_SOURCE = "beautify_theme_source";
    public static final String THEME_OPEN = "beautify_theme_open";
    public static final String THEME_DETAIL = "beautify_theme_detail";
    public static final String THEME_SET = "beautify_theme_set";
    public static final String THEME_SHOW_RESULT = "beautify_theme_showresult";
    public static final String THEME_RESULT = "beautify_theme_result";
    public static final String THEME_APK_RESULT_POPUPS = "beautify_themeapk_result_popups";
    public static final String THEME_RESULT_LINE = "beautify_theme_result_line";
    /**
     * These four values mix upper and lower case, unlike the rest; string keys match
     * case-sensitively, so the exact spelling must be kept.
     */
    public static final String THEME_AD_SHOW_KEY = "beautify_theme_adSDK_showAD";
    public static final String THEME_AD_CLICK_KEY = "beautify_theme_adSDK_clickAD";
    public static final String THEME_AD_LOAD_KEY = "beautify_theme_adSDK_LoadAD";
    public static final String THEME_AD_RETURN_KEY = "beautify_theme_adSDK_ReturnAD";


    //collect key
    public static final String INLET_KEY = "inlet";
    /**
     * Field keys are short lowercase words without the beautify_ prefix, except PRIVACY_KEY,
     * THEME_BACK_CLICK and BEAUTIFY_PRIVACY_REQUEST below.
     */
    public static final String CONTEXT_KEY = "context";
    public static final String CODE_KEY = "code";
    public static final String ACTION_KEY = "action";
    /**
     * Keys may be abbreviated, as clktime here, so use the constant rather than retyping the
     * string.
     */
    public static final String CLICK_TIME_KEY = "clktime";
    public static final String IN_TIME_KEY = "intime";
    public static final String CLASS_KEY = "class";
    public static final String PLACE_KEY = "place";
    public static final String URL_KEY = "url";
    public static final String THEME_ID_KEY = "themeid";
    public static final String SECOND_CLICK_KEY = "secondclick";
    public static final String FIRST_CLICK_KEY = "firstclick";
    public static final String SHOW_CASE_KEY = "showcase";
    public static final String SHOW_LINE_KEY = "showline";
    public static final String BIG_THEME = "bigtheme";
    public static final String CMLOCKER_INSTALLED_KEY = "cmlinstalled";
    public static final String CLICK_KEY = "click";
    public static final String SHOW_RESULT_KEY = "showresult";
    public static final String LOCKER_INSTALLED_KEY = "lockerinstalled";
    public static final String HD_INSTALLED_KEY = "hdinstalled";
    public static final String CM_INSTALLED_KEY = "cminstalled";
    /**
     * This key carries the beautify_ prefix used by the event names above.
     */
    public static final String PRIVACY_KEY = "beautify_privacy";
    public static final String STATUS_KEY = "status";
    public static final String RETENTION_SHOW_KEY = "retentionshow";
    public static final String RETENTION_CLICK_KEY = "retentionclick";
    public static final String THEME_BACK_CLICK = "beautify_theme_back_click";
    public static final String IS_SHOW_KEY = "isshow";
    public static final String IS_CLICK_KEY = "isclick";
    public static final String WINDOW_SHOW_KEY = "windowshow";
    public static final String BEAUTIFY_PRIVACY_REQUEST = "beautify_privacyrequest";
    public static final String RESULT_KEY = "result";
    public static final String LOAD_TIME_KEY = "loadtime";
    public static final String SOURCE_KEY = "source";
    public static final String VALUE_ALT_KEY = "value";
    /**
     * VALUE_ALT_KEY and VALUE_KEY hold the same string, so either yields the same key and the two
     * compare equal with equals.
     */
    public static final String VALUE_KEY = "value";


}
