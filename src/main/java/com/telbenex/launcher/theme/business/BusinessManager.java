package com.telbenex.launcher.theme.business;

import android.content.Context;

import com.telbenex.base.util.FeatureSwitch;

/**
 * The app's side of the ad business. The ad SDK itself is not part of this app; whether the
 * business is on is the FeatureSwitch.
 */
public enum BusinessManager {
    INSTANCE;

    public interface Callback {
        void onCancel();

        void onDone();
    }

    private Context context;
    private Callback callback;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void enable() {
        FeatureSwitch.setEnabled(context, true);
        if (callback != null) {
            callback.onDone();
        }
    }

    public void cancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
