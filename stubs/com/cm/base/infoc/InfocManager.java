package com.cm.base.infoc;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.cm.base.infoc.config.InfocConfig;
import com.cm.base.infoc.config.ReportState;

/**
 * Stand-in for the stats reporting SDK. It has no server: once init has run and while the state
 * is OPEN, each reported event is written to android.util.Log under the tag "infoc"; while CLOSED
 * it is dropped. The server URL is only kept.
 */
public class InfocManager {

    public static final String TAG = "infoc";

    private static boolean debug;
    private static String serverUrl;
    private static ReportState reportState = ReportState.CLOSED;
    private static boolean initialized;
    private static String product;
    private static String channelId;
    private static InfocConfig config;

    public static void setDebug(boolean debug) {
        InfocManager.debug = debug;
    }

    public static void setServerUrl(String serverUrl) {
        InfocManager.serverUrl = serverUrl;
    }

    public static void setReportState(Context context, ReportState state) {
        reportState = state;
    }

    public static void init(Application application, String product, String channelId,
            int productId, InfocConfig config) {
        InfocManager.product = product + ":" + productId;
        InfocManager.channelId = channelId;
        InfocManager.config = config;
        initialized = true;
    }

    public static void setChannelId(Context context, String channelId) {
        InfocManager.channelId = channelId;
    }

    public static void report(String table, String data, boolean realtime) {
        if (!initialized || reportState != ReportState.OPEN) {
            return;
        }
        Log.i(TAG, "table=" + table + " channel=" + channelId + " data=" + data
                + (debug ? " product=" + product + " app=" + config.getAppInfo() : ""));
    }
}
