package com.cmcm.gl.widget;

import android.content.Context;
import android.view.MotionEvent;

import com.cmcm.gl.view.GLViewGroup;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the GL view toolkit's pager (see GLView). It keeps the pages of the current item,
 * and of up to the offscreen limit on each side, built through the adapter, and destroys those
 * that fall outside. A horizontal drag past the touch slop reports state 1 and onPageScrolled; on
 * release it moves one page in the drag's direction where there is one, then reports 2 and 0.
 * As a pager does, it throws IllegalStateException when the adapter's count changed without
 * notifyDataSetChanged.
 */
public class GLViewPager extends GLViewGroup {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final Map<Integer, Object> items = new TreeMap<Integer, Object>();
    private GLPagerAdapter adapter;
    private OnPageChangeListener listener;
    private int offscreenPageLimit = 1;
    private int expectedCount;
    private int currentItem;
    private float downX;
    private float downY;
    private boolean dragging;

    public GLViewPager(Context context) {
        super(context);
    }

    public void setAdapter(GLPagerAdapter adapter) {
        if (this.adapter != null) {
            destroyItems(Integer.MAX_VALUE, Integer.MIN_VALUE);
            this.adapter.setPager(null);
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.setPager(this);
            expectedCount = adapter.getCount();
            populate();
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        if (changed && listener != null) {
            listener.onPageSelected(item);
        }
    }

    void rebuild() {
        destroyItems(Integer.MAX_VALUE, Integer.MIN_VALUE);
        expectedCount = adapter.getCount();
        populate();
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (count != expectedCount) {
            throw new IllegalStateException("The adapter's count changed without notifyDataSetChanged");
        }
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        int first = Math.max(0, currentItem - offscreenPageLimit);
        int last = Math.min(count - 1, currentItem + offscreenPageLimit);
        destroyItems(first, last);
        for (int position = first; position <= last; position++) {
            if (!items.containsKey(position)) {
                items.put(position, adapter.instantiateItem(this, position));
            }
        }
    }

    /** Destroys the items outside first..last. */
    private void destroyItems(int first, int last) {
        Iterator<Map.Entry<Integer, Object>> it = items.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Object> item = it.next();
            if (item.getKey() < first || item.getKey() > last) {
                adapter.destroyItem(this, item.getKey(), item.getValue());
                it.remove();
            }
        }
    }

    private void setScrollState(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                super.dispatchTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (!dragging) {
                    return super.dispatchTouchEvent(event);
                }
                if (listener != null) {
                    int width = getContext().getResources().getDisplayMetrics().widthPixels;
                    int offsetPixels = (int) -dx;
                    listener.onPageScrolled(currentItem, (float) offsetPixels / width,
                            offsetPixels);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    return super.dispatchTouchEvent(event);
                }
                dragging = false;
                setCurrentItem(event.getX() < downX ? currentItem + 1 : currentItem - 1);
                setScrollState(SCROLL_STATE_SETTLING);
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                dragging = false;
                return super.dispatchTouchEvent(event);
        }
    }
}
