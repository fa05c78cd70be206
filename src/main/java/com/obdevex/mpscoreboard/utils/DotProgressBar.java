/*
 * Draws three dots in equal horizontal slots and enlarges and brightens one of them at a time. A
 * self-reposting Runnable moves the active index every 250 ms and invalidates, and onDraw reads
 * that index. The attach, visibility and detach callbacks start and stop this loop, and
 * setDotColor changes the colour between frames.
 */
package com.obdevex.mpscoreboard.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * Loading indicator of three dots that light up one after another while the view is shown.
 * The dot colour is set from code with setDotColor (white over video and dark headers).
 */
public class DotProgressBar extends View {
    private static final int DOT_COUNT = 3;
    /**
     * Delay between highlight steps; one full cycle over the three dots takes 750 ms.
     */
    private static final long STEP_MS = 250L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @ColorInt
    private int dotColor = Color.GRAY;
    /**
     * Always in 0..DOT_COUNT-1 because step advances it modulo DOT_COUNT; it is not reset when the
     * loop restarts, so the animation resumes where it stopped.
     */
    private int activeDot = 0;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Wraps 0→1→2→0; the runnable then reposts itself, so it keeps running until
            // removeCallbacks cancels it.
            activeDot = (activeDot + 1) % DOT_COUNT;
            invalidate();
            postDelayed(this, STEP_MS);
        }
    };

    public DotProgressBar(Context context) {
        super(context);
    }

    public DotProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DotProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @ColorInt
    public int getDotColor() {
        return dotColor;
    }

    public void setDotColor(@ColorInt int dotColor) {
        this.dotColor = dotColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The preferred size is 48×16 dp, e.g. 96×32 px at density 2. resolveSize keeps that size
        // under an unspecified spec, takes the smaller value under an at-most limit, and uses the
        // given size under an exact spec.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = (float) getWidth() / DOT_COUNT;
        // For a 96×32 px view, slot = 32 and radius = min(32, 32)/4 = 8, so the centres are at x =
        // 16, 48 and 80 with y = 16, and the active dot gets radius 10.4. Dividing by 4 leaves
        // room for the 1.3× growth inside each slot.
        float radius = Math.min(slot, getHeight()) / 4f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < DOT_COUNT; i++) {
            // The colour is set before the alpha because setColor also replaces the alpha; the
            // reverse order would lose the dimming. Inactive dots draw at 90/255 opacity.
            paint.setColor(dotColor);
            paint.setAlpha(i == activeDot ? 255 : 90);
            canvas.drawCircle(slot * i + slot / 2f, cy, i == activeDot ? radius * 1.3f : radius, paint);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Removing first keeps at most one pending step, so repeated callbacks cannot stack loops
        // and speed up the animation; when the view is no longer shown, the loop simply stays
        // stopped.
        removeCallbacks(step);
        if (isShown()) {
            postDelayed(step, STEP_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(step);
        if (isShown()) {
            postDelayed(step, STEP_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending step so the runnable no longer reposts itself once the view has left
        // the window.
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
