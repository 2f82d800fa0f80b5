/*
 * A singleton made eagerly when the class loads. Its init hands the application to the business
 * manager singleton.
 */
package com.telbenex.launcher.theme;

import android.app.Application;

import com.telbenex.launcher.theme.business.BusinessManager;

public class ThemeSdkManager {

    private static final ThemeSdkManager instance = new ThemeSdkManager();

    public static ThemeSdkManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        BusinessManager.INSTANCE.init(application);
    }
}
