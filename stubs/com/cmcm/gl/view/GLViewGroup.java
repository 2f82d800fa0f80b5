package com.cmcm.gl.view;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GL view toolkit's view group (see GLView): it keeps its children in order.
 * A touch goes to the children, the last added first; the one that takes the down event gets
 * the rest of the gesture.
 */
public class GLViewGroup extends GLView {

    public static class LayoutParams {
        public int width;
        public int height;

        public LayoutParams(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final List<GLView> children = new ArrayList<GLView>();
    private GLView touchTarget;

    public GLViewGroup(Context context) {
        super(context);
    }

    public void addView(GLView child, LayoutParams params) {
        children.add(child);
    }

    public void removeView(GLView child) {
        children.remove(child);
        if (touchTarget == child) {
            touchTarget = null;
        }
    }

    public int getChildCount() {
        return children.size();
    }

    public GLView getChildAt(int index) {
        return children.get(index);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchTarget = null;
            for (int i = children.size() - 1; i >= 0; i--) {
                if (children.get(i).dispatchTouchEvent(event)) {
                    touchTarget = children.get(i);
                    return true;
                }
            }
            return onTouchEvent(event);
        }
        GLView target = touchTarget;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchTarget = null;
        }
        return target != null ? target.dispatchTouchEvent(event) : onTouchEvent(event);
    }
}
