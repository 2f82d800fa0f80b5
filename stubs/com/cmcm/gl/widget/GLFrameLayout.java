package com.cmcm.gl.widget;

import android.content.Context;

import com.cmcm.gl.view.GLViewGroup;

/**
 * Stand-in for the GL view toolkit's frame layout (see GLView): its children lie over each other.
 */
public class GLFrameLayout extends GLViewGroup {

    public static class LayoutParams extends GLViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public GLFrameLayout(Context context) {
        super(context);
    }
}
