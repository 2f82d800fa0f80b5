/*
 * Drives the static LayoutState through a drag and checks when it enters and leaves editing. Its
 * state outlives each test, so setUp resets editing and the bottom margin, and tearDown clears the
 * drag-to-edit property.
 */
package com.fenrimex.u2071u2c9.u2071u2c9.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.launcher.core.config.LauncherSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LayoutStateTest {

    @Before
    public void setUp() {
        LayoutState.setEditing(false);
        LayoutState.setBottomMargin(20);
    }

    @After
    public void tearDown() {
        System.clearProperty(LauncherSettings.DRAG_TO_EDIT_PROPERTY);
    }

    @Test
    public void dragPastToleranceEntersEditingUntilPositionUpdates() {
        System.setProperty(LauncherSettings.DRAG_TO_EDIT_PROPERTY, "true");
        LayoutState.beginDrag(100, 200);
        assertTrue(LayoutState.isDragging());
        // A 10-pixel vertical move does not start editing; one pixel past dragTolerance does.
        LayoutState.onTouchMove(101, 210);
        assertFalse(LayoutState.isEditing());
        LayoutState.onTouchMove(100, 200 + LayoutState.dragTolerance + 1);
        assertTrue(LayoutState.isEditing());
        LayoutState.updatePosition(100, 240);
        assertFalse(LayoutState.isEditing());
        assertFalse(LayoutState.isDragging());
        // -260 matches minus the sum of the final y, 240, and the bottom margin of 20 set in
        // setUp.
        assertEquals(-260f, LayoutState.getTop(), 0f);
    }

    @Test
    public void dragNeverEditsWhenDragToEditIsOff() {
        LayoutState.beginDrag(100, 200);
        LayoutState.onTouchMove(400, 600);
        assertFalse(LayoutState.isEditing());
    }
}
