/*
 * Draws a clockwise arc from twelve o'clock whose sweep follows a clamped progress, and spins
 * itself by re-posting a rotation step on the main looper about every 16 ms once spin() is called.
 * Measurement always reports size by size, whatever the parent asks. Spin state lives only in
 * spinStart, where -1 means not started.
 */
package com.brinovia.simplepulltorefresh.refreshicon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

/**
 * The icon drawn by itself: an arc in the given colour and stroke width inside a square of the
 * given size. The progress is the part of the circle the arc covers; spinning turns the view at
 * the spin speed, in degrees a second.
 */
public class DefaultRefreshIcon extends View implements RefreshIcon {

    protected final int size;
    protected float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval;
    private int spinSpeed = 360;
    /**
     * -1 means not spinning; otherwise the uptime at which spinning began, the zero point for
     * every rotation angle.
     */
    private long spinStart = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // The angle comes from elapsed time. At 360 degrees a second, 1250 ms after the start
            // gives 1250 * 360 / 1000 = 450, and mod 360 that is 90 degrees.
            setRotation((SystemClock.uptimeMillis() - spinStart) * spinSpeed / 1000f % 360);
            handler.postDelayed(this, 16);
        }
    };

    public DefaultRefreshIcon(Context context, int color, int strokeWidth, int size) {
        super(context);
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Half the stroke is inset on each side so the stroke, centred on the oval's edge, stays
        // inside the bounds. For example, size 48 and stroke 4 give an oval from 2 to 46.
        float inset = strokeWidth / 2f;
        oval = new RectF(inset, inset, size - inset, size - inset);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // -90 starts at the top, and progress 0.25 sweeps 90 degrees clockwise; useCenter false
        // draws an open arc rather than a wedge.
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
    }

    @Override
    public View getIconView() {
        return this;
    }

    @Override
    public void setProgress(float progress) {
        // Clamped to 0..1 so the sweep never goes negative or past a full circle; 1.3 becomes 1.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    public void spin() {
        // The guard makes repeat calls do nothing, so only one chain of turn posts runs.
        if (spinStart < 0) {
            spinStart = SystemClock.uptimeMillis();
            turn.run();
        }
    }

    @Override
    public void setSpinSpeed(int spinSpeed) {
        this.spinSpeed = spinSpeed;
    }

    @Override
    public boolean isSpinning() {
        return spinStart >= 0;
    }
}
