package com.dalveren.spx.ui.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * A vertical wheel picker: the item in the middle line is the selected one. Dragging or flinging
 * turns the wheel, which then settles on an item and tells the listener.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private int adjustScrollDuration = 250;
    @Nullable
    private WheelAdapter<?> adapter;
    @Nullable
    private OnItemSelectedListener listener;
    @Nullable
    private VelocityTracker velocityTracker;
    private int itemHeight;
    private boolean cyclic;
    /** Scroll offset in pixels; item i is centred when offset == i * itemHeight. */
    private float offset;
    private float lastY;
    private int currentPosition;

    public WheelView(@NonNull Context context) {
        this(context, null);
    }

    public WheelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        itemHeight = dp(40);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF333333);
        outPaint.setColor(0xFFAAAAAA);
        linePaint.setColor(0xFFE0E0E0);
        setTextSizeCenter(18f);
        setTextSizeOut(16f);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setWheelAdapter(@Nullable WheelAdapter<?> wheelAdapter) {
        adapter = wheelAdapter;
        int count = getCount();
        if (currentPosition >= count) {
            currentPosition = Math.max(0, count - 1);
        }
        scroller.forceFinished(true);
        offset = currentPosition * itemHeight;
        invalidate();
    }

    public void setInitPosition(int position) {
        int count = getCount();
        currentPosition = count == 0 ? 0 : Math.max(0, Math.min(count - 1, position));
        scroller.forceFinished(true);
        offset = currentPosition * itemHeight;
        invalidate();
    }

    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Nullable
    public Object getCurrentItem() {
        return adapter == null || getCount() == 0 ? null : adapter.getItem(currentPosition);
    }

    @NonNull
    public String getCurrentDisplayText() {
        return adapter == null || getCount() == 0 ? "" : adapter.getDisplayText(currentPosition);
    }

    /** How long the wheel takes to settle on the nearest item, in ms. */
    public void setAdjustScrollDuration(int duration) {
        adjustScrollDuration = duration;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemHeight(int height) {
        itemHeight = Math.max(1, height);
        offset = currentPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setTextSizeCenter(float sizeSp) {
        centerPaint.setTextSize(sp(sizeSp));
        invalidate();
    }

    public void setTextSizeOut(float sizeSp) {
        outPaint.setTextSize(sp(sizeSp));
        invalidate();
    }

    /** The colour of the items off the middle line, as a colour resource. */
    public void setTextColorOut(@ColorRes int colorRes) {
        outPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }
        int first = (int) Math.floor(offset / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        int last = first + VISIBLE_ITEMS + 2;
        for (int i = first; i <= last; i++) {
            int index = i;
            if (cyclic) {
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = center ? centerPaint : outPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = y - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(adapter.getDisplayText(index), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                clampOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                int target = Math.round((offset - velocity * 0.3f) / itemHeight);
                settle(target);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void clampOffset() {
        if (!cyclic) {
            offset = Math.max(0, Math.min((getCount() - 1) * itemHeight, offset));
        }
    }

    /** Turns the wheel to the item and reports it once it stops there. */
    private void settle(int target) {
        int count = getCount();
        if (!cyclic) {
            target = Math.max(0, Math.min(count - 1, target));
        }
        int start = Math.round(offset);
        scroller.startScroll(0, start, 0, target * itemHeight - start, adjustScrollDuration);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                onSettled();
            }
        }
    }

    private void onSettled() {
        int count = getCount();
        int index = Math.round(offset / itemHeight);
        int position = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        offset = (cyclic ? index : position) * itemHeight;
        if (position != currentPosition) {
            currentPosition = position;
            if (listener != null) {
                listener.onItemSelected(position);
            }
        }
        invalidate();
    }
}
