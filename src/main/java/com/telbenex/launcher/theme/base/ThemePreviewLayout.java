/*
 * Shows a set of theme preview images as full-screen, swipeable pages on a black background, built
 * on the GL view pager. setPreviews turns each drawable into a bitmap and appends it to the list
 * that the inner adapter reads for its page count and page contents, then moves the pager to the
 * starting page. Every page uses this layout as its click listener, so a tap anywhere forwards to
 * the registered PreviewListener. The page-change listener sends one stats event at the start of
 * each drag.
 */
package com.telbenex.launcher.theme.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewGroup;
import com.cmcm.gl.widget.GLFrameLayout;
import com.cmcm.gl.widget.GLPagerAdapter;
import com.cmcm.gl.widget.GLViewPager;
import com.telbenex.base.theme.BeautifyKeys;
import com.telbenex.launcher.theme.base.view.BitmapPageView;
import com.telbenex.launcher.theme.base.stats.StatsReporter;

import java.util.ArrayList;
import java.util.List;

public class ThemePreviewLayout extends GLFrameLayout implements GLView.OnClickListener {

    public interface PreviewListener {
        void onAction();
    }
    private GLViewPager pager;
    private PreviewAdapter adapter;
    private List<Bitmap> bitmaps;
    private PreviewListener listener;
    /**
     * Set by the first DRAGGING state and cleared only on IDLE. So dragging, settling, then
     * dragging again without reaching idle still yields a single report.
     */
    private boolean trackedScroll = false;

    public ThemePreviewLayout(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        pager = new GLViewPager(getContext());
        pager.setOffscreenPageLimit(2);
        // -1 is MATCH_PARENT, so the pager fills this layout.
        addView(pager, new LayoutParams(-1, -1));
        bitmaps = new ArrayList<>();
        adapter = new PreviewAdapter();
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new GLViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Report only once per drag.
                if (state == ThemeConstants.ScrollStates.SCROLL_DRAGGING) {
                    if (!trackedScroll) {
                        StatsReporter.report(false, BeautifyKeys.THEME_DETAIL,
                                BeautifyKeys.CLICK_KEY, "14", BeautifyKeys.INLET_KEY, "2",
                                BeautifyKeys.CONTEXT_KEY, "1");
                        trackedScroll = true;
                    }
                } else if (state == ThemeConstants.ScrollStates.SCROLL_IDLE) {
                    trackedScroll = false;
                }
            }
        });
    }

    @Override
    public void onClick(GLView view) {
        // No-op until setListener has been called.
        if (listener != null) {
            listener.onAction();
        }
    }

    private class PreviewAdapter extends GLPagerAdapter {

        LayoutParams itemParams;

        PreviewAdapter() {
            itemParams = new LayoutParams(-1, -1);
        }

        @Override
        public int getCount() {
            if (bitmaps == null) {
                return 0;
            }
            return bitmaps.size();
        }

        @Override
        public Object instantiateItem(GLViewGroup container, int position) {
            return createPageView(container, position);
        }

        @Override
        public void destroyItem(GLViewGroup container, int position, Object object) {
            // The cast holds because instantiateItem returns the same GLView it added to the
            // container, which is also why isViewFromObject can compare by identity.
            container.removeView((GLView) object);
        }

        @Override
        public boolean isViewFromObject(GLView view, Object object) {
            return view == object;
        }

        public GLView createPageView(GLViewGroup group, int position) {
            BitmapPageView pageView = new BitmapPageView(getContext());
            pageView.setOnClickListener(ThemePreviewLayout.this);
            pageView.setBitmap(bitmaps.get(position));
            group.addView(pageView, itemParams);
            return pageView;
        }
    }

    /**
     * Appends to any previews already set rather than replacing them: 3 earlier bitmaps plus 2 new
     * ones gives 5 pages, and initPosition indexes that combined list. Every drawable must be a
     * BitmapDrawable or the cast throws.
     */
    public void setPreviews(int initPosition, List<Drawable> previews) {
        for (Drawable drawable : previews) {
            bitmaps.add(((BitmapDrawable) drawable).getBitmap());
        }
        // Notify before setCurrentItem so the pager knows the new page count when it jumps.
        adapter.notifyDataSetChanged();
        pager.setCurrentItem(initPosition);
    }

    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }
}
