package com.dalveren.update.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal progress bar with the percentage written at the head of the reached part:
 * reached bar | "42%" | unreached bar.
 */
public class NumberProgressBar extends View {

    public int maxProgress = 100;
    public int currentProgress = 0;
    public int reachedBarColor = Color.rgb(66, 145, 241);
    public int unreachedBarColor = Color.rgb(204, 204, 204);
    public int textColor = Color.rgb(66, 145, 241);
    public final float reachedBarHeight;
    public final float unreachedBarHeight;
    public final float textOffset;
    public final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        reachedBarHeight = dp(1.5f);
        unreachedBarHeight = dp(1.0f);
        textOffset = dp(3.0f);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        applyColors();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void applyColors() {
        reachedPaint.setColor(reachedBarColor);
        unreachedPaint.setColor(unreachedBarColor);
        textPaint.setColor(textColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textHeight = (int) (textPaint.descent() - textPaint.ascent());
        int wanted = getPaddingTop() + getPaddingBottom()
                + Math.max(textHeight, (int) Math.max(reachedBarHeight, unreachedBarHeight));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = (maxProgress <= 0 ? 0 : currentProgress * 100 / maxProgress) + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2.0f;
        float available = right - left;
        float reachedEnd = left + (maxProgress <= 0 ? 0 : available * currentProgress / maxProgress) - textOffset;
        float textStart = Math.max(left, reachedEnd + (currentProgress > 0 ? textOffset : 0));
        if (textStart + textWidth > right) {
            textStart = right - textWidth;
            reachedEnd = textStart - textOffset;
        }
        if (currentProgress > 0 && reachedEnd > left) {
            canvas.drawRect(left, centerY - reachedBarHeight / 2, reachedEnd, centerY + reachedBarHeight / 2, reachedPaint);
        }
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + textOffset;
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - unreachedBarHeight / 2, right, centerY + unreachedBarHeight / 2, unreachedPaint);
        }
    }

    public int getMax() {
        return maxProgress;
    }

    public void setMax(int max) {
        if (max > 0) {
            maxProgress = max;
            invalidate();
        }
    }

    public int getProgress() {
        return currentProgress;
    }

    public void setProgress(int progress) {
        if (progress <= maxProgress && progress >= 0) {
            currentProgress = progress;
            invalidate();
        }
    }

    public void setProgressTextColor(int color) {
        textColor = color;
        applyColors();
        invalidate();
    }

    public void setReachedBarColor(int color) {
        reachedBarColor = color;
        applyColors();
        invalidate();
    }

    public void setUnreachedBarColor(int color) {
        unreachedBarColor = color;
        applyColors();
        invalidate();
    }
}
