/*
 * Builds a one-line label of the app's package and version, for example "pkg 1.2(12)".
 */
package com.telbenex.launcher.cmbase.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoUtils {

    /**
     * The package's name and version, as "name versionName(versionCode)".
     */
    public static String getAppInfo(Context context) {
        String packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageName + " " + info.versionName + "(" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find the app's own package, only the name is returned.
            return packageName;
        }
    }
}
