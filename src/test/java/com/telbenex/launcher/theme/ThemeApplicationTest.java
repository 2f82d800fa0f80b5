/*
 * Checks ThemeApplication's start-up: outside the EU it turns features on and lets events through
 * to the stats log, and in the EU without agreement it keeps features off and drops events. It
 * also checks that finishAllActivities reaches only activities still alive.
 */
package com.telbenex.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cm.base.infoc.InfocManager;
import com.telbenex.base.util.FeatureSwitch;
import com.telbenex.launcher.cmbase.utils.PrivacyUtils;
import com.telbenex.launcher.theme.base.stats.StatsReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ThemeApplicationTest {

    @Test
    public void startOutsideEuEnablesFeaturesAndReports() {
        ThemeApplication app = (ThemeApplication) RuntimeEnvironment.getApplication();
        assertTrue(FeatureSwitch.isEnabled(app));
        // The default Robolectric configuration counts as outside the EU, so the tag suffix is
        // empty.
        assertEquals("", PrivacyUtils.getTagSuffix());
        StatsReporter.report(false, "beautify_theme_open", "inlet", "1", "context", "2");
        // The logged line holds the table, the channel from resources and the pairs that
        // StatsReporter joined with & between them.
        assertEquals("table=beautify_theme_open channel=200001 data=inlet=1&context=2",
                ShadowLog.getLogsForTag(InfocManager.TAG).get(0).msg);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void startInEuWithoutAgreementDropsEvents() {
        assertFalse(FeatureSwitch.isEnabled(RuntimeEnvironment.getApplication()));
        assertEquals("_eu", PrivacyUtils.getTagSuffix());
        StatsReporter.report(false, "beautify_theme_open", "inlet", "1");
        // Nothing is logged, because reporting stays off until the user agrees.
        assertTrue(ShadowLog.getLogsForTag(InfocManager.TAG).isEmpty());
    }

    @Test
    public void finishAllActivitiesFinishesTrackedOnes() {
        ActivityController<Activity> gone = Robolectric.buildActivity(Activity.class).setup();
        Activity open = Robolectric.buildActivity(Activity.class).setup().get();
        // The destroyed activity is no longer tracked, so finishAllActivities leaves it alone.
        gone.pause().stop().destroy();
        ((ThemeApplication) RuntimeEnvironment.getApplication()).finishAllActivities();
        assertTrue(open.isFinishing());
        assertFalse(gone.get().isFinishing());
    }
}
