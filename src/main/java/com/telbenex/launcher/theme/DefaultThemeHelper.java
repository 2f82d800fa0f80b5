package com.telbenex.launcher.theme;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Shows the activity's previews, and the agreement when the screen starts.
 */
class DefaultThemeHelper extends BaseThemeHelper {

    DefaultThemeHelper(ThemeIntroActivity activity) {
        super(activity);
    }

    @Override
    public List<Drawable> getPreviewDrawables() {
        return activity.getPreviewDrawables();
    }

    @Override
    public void onPreviewStart() {
        showProtocolDialog();
    }
}
