/*
 * Broadcast receiver whose onReceive ignores every intent it is given and does no work.
 */
package com.telbenex.launcher.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EmptyReceiverOne extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Do nothing.
    }
}
