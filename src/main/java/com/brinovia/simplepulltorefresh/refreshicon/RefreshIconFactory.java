package com.brinovia.simplepulltorefresh.refreshicon;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class RefreshIconFactory {

    public static RefreshIcon createRefreshIcon(Context context, int color, int strokeWidth,
                                                int size, Drawable drawable) {

        // If a drawable has been set we will use a drawable icon else we create a drawing ourselves.
        if (drawable == null) {
            return new DefaultRefreshIcon(context, color, strokeWidth, size);

        } else {
            return new DrawableRefreshIcon(context, drawable, strokeWidth, size);
        }
    }
}
