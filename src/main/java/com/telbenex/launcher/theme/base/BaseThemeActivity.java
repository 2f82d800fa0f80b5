/*
 * Shared base of a theme's screen. onCreate inflates the layout, finds the container and the theme
 * detail, wires the Apply button, and sets the protocol mode from the device's region. Only then
 * does it call the subclass hooks, so they can use those views. Apply sends an intent with the
 * app's package and the theme tag. If some activity can take it, every activity of the app is
 * finished; otherwise a dialog is shown.
 */
package com.telbenex.launcher.theme.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import bat.black.panther.theme.robot.R;

import com.telbenex.launcher.cmbase.utils.InitHelper;
import com.telbenex.launcher.cmbase.utils.PrivacyUtils;
import com.telbenex.launcher.theme.base.view.ThemeDetail;

import java.util.List;

/**
 * The theme's screen: the detail of the theme, and Apply, which hands the theme to the launcher.
 */
public abstract class BaseThemeActivity extends Activity {

    public static final String ACTION_APPLY_THEME = "com.telbenex.launcher.APPLY_THEME";

    /** Protocol states: the user has agreed to the privacy agreement, or not. */
    public static final int PROTOCOL_NOT_AGREED = 0;
    public static final int PROTOCOL_AGREED = 1;

    /** Protocol modes: in the EU the agreement blocks exit until it is answered. */
    public static final int PROTOCOL_MODE_DEFAULT = 0;
    public static final int PROTOCOL_MODE_BLOCKING = 1;

    /**
     * In milliseconds, compared against SystemClock.uptimeMillis differences.
     */
    private static final long EXIT_CONFIRM_INTERVAL = 2000;

    protected ThemeDetail themeDetail;

    public int protocolMode;

    private FrameLayout contentContainer;
    private long lastBackPressTime;

    protected abstract String getThemeKey();

    protected abstract String getAppPackage();

    protected abstract boolean isPreviewEnabled();

    protected abstract List<Drawable> getPreviewDrawables();

    protected abstract void onThemeStart();

    protected abstract Drawable getThumbnail();

    protected abstract void onPrimaryAction();

    protected abstract String getUniqueTag();

    protected abstract int getIconResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        contentContainer = (FrameLayout) findViewById(R.id.theme_container);
        themeDetail = (ThemeDetail) findViewById(R.id.theme_detail);
        themeDetail.findViewById(R.id.theme_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyTheme();
            }
        });
        // The mode is set before the hooks below run, so they can read it.
        protocolMode = PrivacyUtils.isEuropeanUnion(this) ? PROTOCOL_MODE_BLOCKING
                : PROTOCOL_MODE_DEFAULT;
        // Runs after the views and protocolMode are set; onPrimaryAction comes before
        // onThemeStart.
        onPrimaryAction();
        onThemeStart();
    }

    public boolean isFirstLaunch() {
        // InitHelper.init adds one per start, so the first start reads 1. If init has not run yet,
        // the count reads 0, which also counts as first.
        return InitHelper.getLaunchCount() <= 1;
    }

    public int getProtocolState() {
        return PrivacyUtils.hasAgreedProtocol(this) ? PROTOCOL_AGREED : PROTOCOL_NOT_AGREED;
    }

    public FrameLayout getContentContainer() {
        return contentContainer;
    }

    /**
     * Called on a back press: true when the one before it came less than two seconds ago.
     */
    public boolean isExitConfirmed() {
        long now = SystemClock.uptimeMillis();
        // Zero means no earlier press. For example, presses at 10000 and then 11500 ms give false,
        // then true, because 1500 is under 2000. Each call stores its own time.
        boolean confirmed = lastBackPressTime != 0
                && now - lastBackPressTime < EXIT_CONFIRM_INTERVAL;
        lastBackPressTime = now;
        return confirmed;
    }

    protected boolean useAlternateHelper() {
        return !isPreviewEnabled();
    }

    private void applyTheme() {
        Intent intent = new Intent(ACTION_APPLY_THEME);
        intent.putExtra(ThemeConstants.PACKAGE_NAME_KEY, getAppPackage());
        intent.putExtra(ThemeConstants.THEME_TAG_KEY, getUniqueTag());
        // Checks for a matching activity first, so the launcher-needed dialog is shown instead of
        // letting startActivity fail.
        if (intent.resolveActivity(getPackageManager()) != null) {
            // The application class must implement ActivityFinisher, or the cast after starting
            // the launcher throws.
            startActivity(intent);
            ((ActivityFinisher) getApplication()).finishAllActivities();
        } else {
            new AlertDialog.Builder(this)
                    .setIcon(getIconResId())
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.launcher_needed)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
