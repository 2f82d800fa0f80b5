/*
 * Fills the inflated detail layout with a theme's icon, texts and preview images, and tracks
 * whether the agreement is over it so callers can decide what Back does. setThemeInfo may be
 * called again because it clears the preview row before adding, so previews never pile up.
 * setProtocolShown and isBackAllowed share one flag, which starts false, so Back is allowed until
 * the agreement is marked shown.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bat.black.panther.theme.robot.R;

import java.util.List;

/**
 * The theme's icon, name, version and author, a row of previews and the Apply button.
 */
public class ThemeDetail extends LinearLayout {

    private boolean protocolShown;

    public ThemeDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.theme_detail, this, true);
    }

    public void setThemeInfo(int iconResId, String name, String version, String author,
            List<Drawable> previews, boolean previewEnabled) {
        ((ImageView) findViewById(R.id.theme_icon)).setImageResource(iconResId);
        ((TextView) findViewById(R.id.theme_name)).setText(name);
        ((TextView) findViewById(R.id.theme_version)).setText(version);
        ((TextView) findViewById(R.id.theme_author)).setText(author);
        // Each preview gets width 0 and weight 1, so the row splits its width equally, and three
        // previews take a third each; adjustViewBounds keeps each image's aspect ratio when its
        // height is set.
        LinearLayout row = (LinearLayout) findViewById(R.id.theme_previews);
        row.removeAllViews();
        for (Drawable preview : previews) {
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(preview);
            image.setAdjustViewBounds(true);
            row.addView(image, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        row.setVisibility(previewEnabled ? View.VISIBLE : View.GONE);
    }

    public void setProtocolShown(boolean shown) {
        protocolShown = shown;
    }

    /**
     * Back may leave the screen unless the agreement is up.
     */
    public boolean isBackAllowed() {
        return !protocolShown;
    }
}
