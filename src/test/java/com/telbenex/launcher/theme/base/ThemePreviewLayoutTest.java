/*
 * Robolectric tests that drive ThemePreviewLayout only through its public calls and its first
 * child, a GLViewPager, using synthetic MotionEvents sent to the layout's dispatchTouchEvent. One
 * test checks which preview bitmaps are kept as pager pages after two setPreviews calls. The other
 * two check that a tap calls the listener once while a drag does not, and that each drag advances
 * one page and adds one log line under InfocManager.TAG.
 */
package com.telbenex.launcher.theme.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.cm.base.infoc.InfocManager;
import com.cmcm.gl.widget.GLViewPager;
import com.telbenex.launcher.theme.base.view.BitmapPageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ThemePreviewLayoutTest {
    private ThemePreviewLayout layout;
    private GLViewPager pager;

    @Before
    public void setUp() {
        layout = new ThemePreviewLayout(RuntimeEnvironment.getApplication());
        // Assumes the pager is the layout's first child; the cast fails otherwise.
        pager = (GLViewPager) layout.getChildAt(0);
    }

    private static List<Drawable> previews(int count) {
        List<Drawable> previews = new ArrayList<Drawable>();
        for (int i = 0; i < count; i++) {
            // Each preview wraps its own 1x1 bitmap, so a page's bitmap shows which preview it
            // displays.
            previews.add(new BitmapDrawable(null, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
        return previews;
    }

    private List<Bitmap> pageBitmaps() {
        List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Assumes every pager child is a BitmapPageView.
            bitmaps.add(((BitmapPageView) pager.getChildAt(i)).getBitmap());
        }
        return bitmaps;
    }

    private void touch(int action, float x) {
        // The y coordinate stays at 300, so only horizontal movement varies between events.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 300, 0));
    }

    private void drag() {
        // Moves left from x 400 to 100, 300 pixels in all; the tests expect this to advance one
        // page.
        touch(MotionEvent.ACTION_DOWN, 400);
        touch(MotionEvent.ACTION_MOVE, 300);
        touch(MotionEvent.ACTION_MOVE, 200);
        touch(MotionEvent.ACTION_UP, 100);
    }

    @Test
    public void setPreviewsAppendsPagesAroundInitPosition() {
        List<Drawable> first = previews(3);
        layout.setPreviews(1, first);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getChildCount());
        for (Drawable preview : first) {
            assertTrue(pageBitmaps().contains(((BitmapDrawable) preview).getBitmap()));
        }

        List<Drawable> more = previews(2);
        // If the new previews are appended, positions run 0 to 4; the asserted bitmaps sit at 2
        // (first.get(2)) and 4 (more.get(1)), so the three kept pages are expected to be 2, 3 and
        // 4.
        layout.setPreviews(4, more);
        assertEquals(4, pager.getCurrentItem());
        List<Bitmap> pages = pageBitmaps();
        assertEquals(3, pages.size());
        assertTrue(pages.contains(((BitmapDrawable) first.get(2)).getBitmap()));
        assertTrue(pages.contains(((BitmapDrawable) more.get(1)).getBitmap()));
    }

    @Test
    public void tapCallsListenerOnce() {
        layout.setPreviews(0, previews(2));
        // A tap before any listener is set must pass without error; it cannot reach the counter
        // created below.
        touch(MotionEvent.ACTION_DOWN, 200);
        touch(MotionEvent.ACTION_UP, 200);
        // A one-element array lets the anonymous listener increment a value, since Java only lets
        // it capture effectively final locals.
        final int[] actions = new int[1];
        layout.setListener(new ThemePreviewLayout.PreviewListener() {
            @Override
            public void onAction() {
                actions[0]++;
            }
        });
        touch(MotionEvent.ACTION_DOWN, 200);
        // The 2-pixel shift between down and up is still expected to count as a tap.
        touch(MotionEvent.ACTION_UP, 202);
        assertEquals(1, actions[0]);
        // A drag must not add a listener call.
        drag();
        assertEquals(1, actions[0]);
    }

    @Test
    public void eachDragReportsOneEvent() {
        layout.setPreviews(0, previews(3));
        drag();
        assertEquals(1, pager.getCurrentItem());
        // ShadowLog keeps every android.util.Log call made during the test, so the count is
        // cumulative across drags.
        assertEquals(1, ShadowLog.getLogsForTag(InfocManager.TAG).size());
        drag();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, ShadowLog.getLogsForTag(InfocManager.TAG).size());
        // Only the second drag's line is checked; it has no " product=" suffix, which the
        // InfocManager stub adds only when debug is set.
        assertEquals("table=beautify_theme_detail channel=200001 data=click=14&inlet=2&context=1",
                ShadowLog.getLogsForTag(InfocManager.TAG).get(1).msg);
    }
}
