/*
 * Build constants: a zero-padded version code string and a debug switch.
 */
package com.telbenex.base.theme;

public class VersionInfo {
    public static final String VERSION_CODE = "0024025";
    public static final boolean IS_DEBUG = false;
}
