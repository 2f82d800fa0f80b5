/*
 * Drives ThemeIntroActivity through its lifecycle and checks its paths at launch: a returning
 * launch goes straight to the details, an EU first launch puts the agreement over them, and Apply
 * either hands the theme to a launcher or explains that one is needed. The agreement counts as
 * shown when the content container's last child is a ProtocolView.
 */
package com.telbenex.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.TextView;

import bat.black.panther.theme.robot.R;

import com.telbenex.base.util.FeatureSwitch;
import com.telbenex.launcher.cmbase.utils.InitHelper;
import com.telbenex.launcher.cmbase.utils.PrivacyUtils;
import com.telbenex.launcher.theme.base.BaseThemeActivity;
import com.telbenex.launcher.theme.base.ThemeConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ThemeIntroActivityTest {

    private static ThemeIntroActivity start() {
        // setup runs create, start and resume, so the layout and any agreement are in place when
        // this returns.
        return Robolectric.buildActivity(ThemeIntroActivity.class).setup().get();
    }

    private static String text(ThemeIntroActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean agreementShown(ThemeIntroActivity activity) {
        ViewGroup container = activity.getContentContainer();
        return container.getChildAt(container.getChildCount() - 1) instanceof ProtocolView;
    }

    @Test
    public void returningLaunchShowsDetailsWithoutAgreement() {
        // InitHelper.init runs first, as on a returning launch; the texts then come from the
        // string resources.
        InitHelper.init();
        ThemeIntroActivity activity = start();
        assertEquals(activity.getString(R.string.app_name), text(activity, R.id.theme_name));
        assertEquals(activity.getString(R.string.app_version_name), text(activity, R.id.theme_version));
        assertEquals(activity.getString(R.string.theme_author), text(activity, R.id.theme_author));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.theme_previews)).getChildCount());
        assertFalse(agreementShown(activity));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void euAgreementBlocksBackUntilAgreed() {
        ThemeIntroActivity activity = start();
        assertTrue(agreementShown(activity));
        // While the agreement is up, Back is consumed and the activity keeps running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Agreeing records consent, turns the feature switch on and removes the agreement, after
        // which Back finishes as usual.
        activity.findViewById(R.id.agreement_agree).performClick();
        assertTrue(PrivacyUtils.hasAgreedProtocol(activity));
        assertTrue(FeatureSwitch.isEnabled(activity));
        assertFalse(agreementShown(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void euDisagreeLetsBackExitWithoutAgreement() {
        ThemeIntroActivity activity = start();
        // Disagreeing records nothing and leaves features off, but still lets Back finish.
        activity.findViewById(R.id.agreement_disagree).performClick();
        assertFalse(PrivacyUtils.hasAgreedProtocol(activity));
        assertFalse(FeatureSwitch.isEnabled(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyHandsThemeToLauncherAndFinishes() {
        ComponentName launcher = new ComponentName("com.telbenex.launcher", "com.telbenex.launcher.Launcher");
        ShadowPackageManager packages =
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // CATEGORY_DEFAULT is added because implicit intents passed to startActivity resolve only
        // to activities that declare it.
        IntentFilter filter = new IntentFilter(BaseThemeActivity.ACTION_APPLY_THEME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addActivityIfNotPresent(launcher);
        packages.addIntentFilterForActivity(launcher, filter);
        ThemeIntroActivity activity = start();
        // With a launcher registered, Apply sends the theme action with this package name and an
        // empty theme tag, then finishes.
        activity.findViewById(R.id.theme_apply).performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseThemeActivity.ACTION_APPLY_THEME, sent.getAction());
        assertEquals(activity.getPackageName(), sent.getStringExtra(ThemeConstants.PACKAGE_NAME_KEY));
        assertEquals("", sent.getStringExtra(ThemeConstants.THEME_TAG_KEY));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyWithoutLauncherShowsDialog() {
        ThemeIntroActivity activity = start();
        activity.findViewById(R.id.theme_apply).performClick();
        // With no activity for the action, Apply shows a dialog instead, starts nothing and stays
        // open.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.launcher_needed),
                shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
