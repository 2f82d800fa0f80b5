/*
 * Checks that the theme path joins the root, "theme" and the theme name, leaves out the middle
 * argument, and is null without a name.
 */
package com.fenrimex.u2071u2c9.u2071u2c9.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ThemeDirectoryTest {

    @Test
    public void themePathNeedsAThemeName() {
        assertEquals("/data/themes/theme/robot",
                new ThemeDirectory("/data/themes", "robot_dir", "robot").getThemePath());
        assertNull(new ThemeDirectory("/data/themes", "robot_dir", null).getThemePath());
    }
}
