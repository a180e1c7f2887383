package com.brinovia.simplepulltorefresh.refreshicon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * The icon that shows a given drawable in a square of the given size, inset by the stroke width.
 * The progress is the part of it shown, from the bottom up; spinning is the default icon's.
 */
public class DrawableRefreshIcon extends DefaultRefreshIcon {

    private final Drawable drawable;

    public DrawableRefreshIcon(Context context, Drawable drawable, int strokeWidth, int size) {
        super(context, 0, strokeWidth, size);
        this.drawable = drawable;
        drawable.setBounds(strokeWidth, strokeWidth, size - strokeWidth, size - strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.clipRect(0, size * (1 - progress), size, size);
        drawable.draw(canvas);
    }
}
