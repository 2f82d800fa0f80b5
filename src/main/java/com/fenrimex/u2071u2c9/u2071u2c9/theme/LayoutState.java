/*
 * Keeps one process-wide record of layout size, scale, offsets and touch or drag position in
 * static LayoutSnapshot objects, read and written through static accessors. A drag runs as
 * beginDrag, then any number of onTouchMove calls, then updatePosition. Each of these converts the
 * touch point into left and top using the shared grid cell size. When LauncherSettings enables
 * drag-to-edit, moving far enough from the drag start turns editing on, and updatePosition turns
 * it back off if that move started it.
 */
package com.fenrimex.u2071u2c9.u2071u2c9.theme;

import com.app.launcher.core.config.LauncherSettings;

public class LayoutState {

    private static LayoutSnapshot current;
    private static LayoutSnapshot backup;

    /**
     * Pixel distance on either axis from the beginDrag point that a move must exceed to start
     * editing. For example, a start at (100,100) and a move to (140,110) give dx 40 > 32.
     */
    public static int dragTolerance = 32;

    public LayoutState() {
    }

    static {
        current = new LayoutSnapshot();
        backup = new LayoutSnapshot();
    }

    public static int getPageIndex() {
        return current.pageIndex;
    }

    public static float getOffsetY() {
        return current.offsetY;
    }

    public static float getHeight() {
        return current.height;
    }

    public static float getTouchY() {
        return current.touchY;
    }

    public static void setBottomMargin(float bottomMargin) {
        current.bottomMargin = bottomMargin;
    }

    public static void setSize(float width, float height) {
        current.width = width;
        current.height = height;
    }

    public static void setEditing(boolean editing) {
        current.editing = editing;
    }

    /**
     * Returns the live array, so writes by the caller change the stored point.
     */
    public static float[] getTouchPoint() {
        return current.touchState.touchPoint;
    }

    public static float getScale() {
        return current.scale;
    }

    public static float getTop() {
        return current.top;
    }

    public static float getLeft() {
        return current.left;
    }

    public static boolean isDragging() {
        return current.dragging;
    }

    public static void clearTouchMoved() {
        current.touchState.moved = false;
    }

    public static void setOffset(float offsetX, float offsetY) {
        current.offsetX = offsetX;
        current.offsetY = offsetY;
    }

    public static float getOffsetX() {
        return current.offsetX;
    }

    public static boolean isEditing() {
        return current.editing;
    }

    /**
     * Clears dragging and recomputes left and top as onTouchMove does. pendingUpdate is set only
     * when onTouchMove turned editing on, so editing turned on directly through setEditing is left
     * as is.
     */
    public static void updatePosition(float touchX, float touchY) {
        current.dragging = false;

        current.touchX = touchX;
        current.touchY = touchY;

        // gridCellWidth is an int, so the halving truncates: 75 gives 37. Both cell sizes are
        // static and start at 0, which leaves left equal to touchX until they are assigned.
        current.left = touchX - LayoutSnapshot.gridCellWidth / 2;
        // Y is negated after adding bottomMargin: touchY 100, bottomMargin 20 and cell height 80
        // give -120 + 40 = -80.
        current.top = -(touchY + current.bottomMargin) + LayoutSnapshot.gridCellHeight / 2;

        if (LauncherSettings.isDragToEditEnabled()
                && current.pendingUpdate) {
            setEditing(false);
            current.pendingUpdate = false;
        }
    }

    public static boolean isLocked() {
        return current.locked;
    }

    public static void onTouchMove(float touchX, float touchY) {
        current.touchX = touchX;
        current.touchY = touchY;

        current.left = touchX - LayoutSnapshot.gridCellWidth / 2;
        current.top = -(current.bottomMargin + touchY) + LayoutSnapshot.gridCellHeight / 2;

        // Distance is measured against prevTouchX and prevTouchY, which only beginDrag sets, so it
        // is the total drift from the drag start, not the step since the last move. The !isEditing
        // check keeps an edit that is already running from being marked pending.
        if (LauncherSettings.isDragToEditEnabled()
                && !isEditing()
                && ((Math.abs(current.prevTouchX - touchX) > dragTolerance) ||
                (Math.abs(current.prevTouchY - touchY) > dragTolerance))) {
            current.pendingUpdate = true;
            setEditing(true);
        }
    }

    public static void setLocked(boolean locked) {
        current.locked = locked;
    }

    public static void setScale(float scale) {
        current.scale = scale;
    }

    public static void setTouchPoint(float x, float y) {
        current.touchState.moved = true;
        current.touchState.touchPoint[0] = x;
        current.touchState.touchPoint[1] = y;
    }

    public static void setPageIndex(int index) {
        current.pageIndex = index;
    }

    /**
     * Must come before onTouchMove, because it records the start point that the tolerance check
     * compares against.
     */
    public static void beginDrag(int startX, int startY) {

        current.dragging = true;

        current.touchX = startX;
        current.touchY = startY;

        current.left = startX - LayoutSnapshot.gridCellWidth / 2;
        current.top = -(startY + current.bottomMargin) + LayoutSnapshot.gridCellHeight / 2;

        current.prevTouchX = startX;
        current.prevTouchY = startY;
    }

    public static boolean isTouchMoved() {
        return current.touchState.moved;
    }

    public static float getWidth() {
        return current.width;
    }

    public static float getTouchX() {
        return current.touchX;
    }

    /**
     * moved is raised by setTouchPoint and lowered by clearTouchMoved.
     */
    public static class TouchState {

        public boolean moved = false;
        public float[] touchPoint = new float[2];
    }

    public static class LayoutSnapshot {

        public static final int MODE_ZERO = 0;
        public static final int MODE_ONE = 1;
        public static final int MODE_TWO = 2;
        public static final int MODE_THREE = 3;

        public TouchState touchState;
        public float scale;
        public float offsetX;
        public float offsetY;
        public float touchX;
        public float touchY;
        public boolean locked;
        public float width;
        public float height;
        public float left;
        public float top;
        public float bottomMargin;

        public int pageIndex;
        public boolean dragging;
        private float prevTouchX;
        private float prevTouchY;
        /**
         * Static, so every snapshot shares these values instead of storing its own.
         */
        public static int gridCellWidth;
        public static int gridCellHeight;
        public boolean editing;
        public boolean pendingUpdate;

        public LayoutSnapshot() {
            this.touchState = new TouchState();
            this.pageIndex = 0;
            this.dragging = false;
            this.pendingUpdate = false;
        }
    }
}
