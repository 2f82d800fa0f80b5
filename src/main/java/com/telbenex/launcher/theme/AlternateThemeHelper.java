package com.telbenex.launcher.theme;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * For themes without previews: the one preview is the activity's thumbnail.
 */
class AlternateThemeHelper extends DefaultThemeHelper {

    AlternateThemeHelper(ThemeIntroActivity activity) {
        super(activity);
    }

    @Override
    public List<Drawable> getPreviewDrawables() {
        List<Drawable> previews = new ArrayList<Drawable>();
        previews.add(activity.getThumbnail());
        return previews;
    }
}
