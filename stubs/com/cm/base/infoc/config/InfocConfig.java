package com.cm.base.infoc.config;

import android.content.Context;

/**
 * Stand-in for the stats SDK's configuration: it keeps the app's info.
 */
public class InfocConfig {

    private final Context context;
    private String appInfo;

    public InfocConfig(Context context) {
        this.context = context;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public String getAppInfo() {
        return appInfo;
    }
}
