/*
 * Shows that the country qualifier, not the language, decides the EU check: German in Switzerland
 * is outside, English in Ireland inside. setQualifiers changes the configuration that the same
 * context then reads.
 */
package com.telbenex.launcher.cmbase.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PrivacyUtilsTest {

    @Test
    @Config(qualifiers = "de-rCH")
    public void countryNotLanguageDecidesEu() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(PrivacyUtils.isEuropeanUnion(context));
        RuntimeEnvironment.setQualifiers("en-rIE");
        assertTrue(PrivacyUtils.isEuropeanUnion(context));
    }
}
