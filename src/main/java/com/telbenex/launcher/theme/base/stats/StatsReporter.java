package com.telbenex.launcher.theme.base.stats;

import android.content.Context;

import com.cm.base.infoc.InfocManager;
import com.telbenex.launcher.cmbase.utils.PrivacyUtils;
import com.telbenex.launcher.theme.base.ThemeContext;

/**
 * The app's side of the stats SDK: whether reporting is allowed, the channel and the events.
 */
public class StatsReporter {

    private static final StatsReporter instance = new StatsReporter();

    private Context context;

    public static StatsReporter getInstance() {
        return instance;
    }

    public void init() {
        context = ThemeContext.getContext();
    }

    /**
     * Reporting is allowed outside the EU, and inside it once the user has agreed.
     */
    public static boolean isReportEnabled() {
        Context context = instance.context;
        return !PrivacyUtils.isEuropeanUnion(context) || PrivacyUtils.hasAgreedProtocol(context);
    }

    public static String getChannelId(Context context) {
        int channelResId = context.getResources().getIdentifier("channel_id", "string",
                context.getPackageName());
        return context.getResources().getString(channelResId);
    }

    /**
     * Sends one event; keyValues are key and value pairs, joined as key=value&key=value.
     */
    public static void report(boolean realtime, String table, String... keyValues) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (data.length() > 0) {
                data.append('&');
            }
            data.append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        InfocManager.report(table, data.toString(), realtime);
    }
}
