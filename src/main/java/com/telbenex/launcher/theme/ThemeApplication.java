/*
 * Application entry point that starts the statistics and support libraries in a fixed order at
 * startup. It turns the feature switch on only outside the EU or after consent. It also keeps a
 * list of live activities so they can all be finished at once, filling and emptying that list
 * through the lifecycle callbacks it registers on itself.
 */
package com.telbenex.launcher.theme;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cm.base.infoc.InfocManager;
import com.cm.base.infoc.config.InfocConfig;
import com.cm.base.infoc.config.ReportState;
import com.cm.host.DefaultHost;
import com.cm.kinfoc.host.KInfocHostConfig;
import com.telbenex.base.util.FeatureSwitch;
import com.telbenex.base.volley.VolleyManager;
import com.telbenex.launcher.cmbase.utils.AppInfoUtils;
import com.telbenex.launcher.cmbase.utils.InitHelper;
import com.telbenex.launcher.cmbase.utils.PrivacyUtils;
import com.telbenex.launcher.theme.base.ActivityFinisher;
import com.telbenex.launcher.theme.base.ThemeContext;
import com.telbenex.launcher.theme.base.stats.StatsReporter;

import java.util.LinkedList;
import java.util.List;

public class ThemeApplication extends Application implements
        Application.ActivityLifecycleCallbacks, ActivityFinisher {

    /**
     * Ordered oldest first; adding on create and removing on destroy keep it to activities not yet
     * destroyed.
     */
    private List<Activity> activities = new LinkedList<Activity>();

    /**
     * The report state is chosen from StatsReporter.isReportEnabled and set before
     * InfocManager.init, which receives the channel id and the app info config; ThemeSdkManager
     * starts last.
     */
    private void initSdks() {
        KInfocHostConfig.setHost(new DefaultHost());
        StatsReporter.getInstance().init();

        InfocManager.setDebug(false);
        InfocManager.setServerUrl("http://report.example");

        boolean isEnable = StatsReporter.isReportEnabled();
        ReportState state;
        if (isEnable) {
            state = ReportState.OPEN;
        } else {
            state = ReportState.CLOSED;
        }

        InfocManager.setReportState(getApplicationContext(), state);

        // INFOC INITIALIZE
        InfocConfig config = new InfocConfig(
                getApplicationContext());
        config.setAppInfo(AppInfoUtils.getAppInfo(getApplicationContext()));
        InfocManager.init(this, "beautify_public",
                StatsReporter.getChannelId(getApplicationContext()), 74, config);

        ThemeSdkManager.getInstance().init(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
            Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    private static ThemeApplication instance;

    /**
     * Callbacks are registered before the SDKs start, so activity tracking covers everything
     * created afterwards. For EU users who have not agreed, the feature switch is not turned on
     * here.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        ThemeContext.init(this);

        registerActivityLifecycleCallbacks(this);
        initOptionalServices();
        initSdks();

        InitHelper.init();

        if (!PrivacyUtils.isEuropeanUnion(this)
                || PrivacyUtils.hasAgreedProtocol(this)) {
            FeatureSwitch.setEnabled(this, true);
        }

        PrivacyUtils.init(this);
        VolleyManager.init(this);
    }

    @Override
    public void finishAllActivities() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void initOptionalServices() {
        if (PrivacyUtils.isEuropeanUnion(this)) {
            PrivacyUtils.hasAgreedProtocol(this);
        }
    }
}
