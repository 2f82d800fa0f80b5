package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.cmcm.gl.view.GLView;

/**
 * One page of the preview pager: it holds the page's bitmap.
 */
public class BitmapPageView extends GLView {

    private Bitmap bitmap;

    public BitmapPageView(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
