package com.telbenex.launcher.theme.business;

import android.content.Context;

import com.telbenex.base.util.FeatureSwitch;

/**
 * The app's side of the ad business. The ad SDK itself is not part of this app.
 */
public enum BusinessManager {
    INSTANCE;

    public interface Callback {
        void onCancel();

        void onDone();
    }

    private Context context;
    private Callback callback;
    private boolean enabled;

    public void init(Context context) {
        this.context = context.getApplicationContext();
        enabled = FeatureSwitch.isEnabled(this.context);
    }

    public void enable() {
        FeatureSwitch.setEnabled(context, true);
        enabled = true;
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

    public boolean isEnabled() {
        return enabled;
    }
}
