package com.cmcm.gl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Stand-in for the maker's GL view toolkit's view, a renderer that is not rebuilt here: nothing
 * is drawn. It keeps what it is given and takes input as the toolkit's host hands it on, through
 * dispatchTouchEvent and performClick; a tap (down and up with no move past the touch slop) on a
 * view with a click listener performs the click.
 */
public class GLView {

    public interface OnClickListener {
        void onClick(GLView view);
    }

    private final Context context;
    protected final int touchSlop;
    private int backgroundColor;
    private OnClickListener onClickListener;
    private float downX;
    private float downY;
    private boolean tapping;

    public GLView(Context context) {
        this.context = context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Context getContext() {
        return context;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    public boolean performClick() {
        if (onClickListener == null) {
            return false;
        }
        onClickListener.onClick(this);
        return true;
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        return onTouchEvent(event);
    }

    protected boolean onTouchEvent(MotionEvent event) {
        if (onClickListener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapping = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop
                        || Math.abs(event.getY() - downY) > touchSlop) {
                    tapping = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tapping) {
                    tapping = false;
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                tapping = false;
                break;
        }
        return true;
    }
}
