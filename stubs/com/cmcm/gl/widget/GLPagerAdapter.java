package com.cmcm.gl.widget;

import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewGroup;

/**
 * Stand-in for the GL view toolkit's pager adapter (see GLView): it builds and destroys the pages
 * of a GLViewPager, and tells the pager to rebuild when its data changes.
 */
public abstract class GLPagerAdapter {

    private GLViewPager pager;

    public abstract int getCount();

    public abstract Object instantiateItem(GLViewGroup container, int position);

    public abstract void destroyItem(GLViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(GLView view, Object object);

    void setPager(GLViewPager pager) {
        this.pager = pager;
    }

    public void notifyDataSetChanged() {
        if (pager != null) {
            pager.rebuild();
        }
    }
}
