/*
 * Holds two global on/off switches as static booleans in nested classes, both starting false.
 */
package com.fenrimex.u2071u2c9.u2071u2c9.theme;

public class FlagHolder {

    public static class ScreenFlags {
        public static boolean enabled = false;
    }


    public static class LayoutFlags {
        public static boolean enabled = false;
    }
}
