/*
 * Draws a round record button and animates it between a large filled circle and a small rounded
 * square, with an outer ring that carries arcs for each recorded segment. Both animators drive the
 * same shape fields (cornerRadius, innerRoundRect, outerCircleRect and the ring's stroke width),
 * and onDraw paints from those fields. Taps go to the View click path; long presses play half of a
 * transition and set a flag. The next startRecording or stopRecording call then finishes that
 * transition instead of playing the full one. Progress comes from a MediaObject and maxVideoTime,
 * which must be set before refresh or drawing.
 */
package com.dalveren.spx.base.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalveren.app.util.log.LogHelper;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.bean.video.MediaObject;

import java.util.ArrayList;

public class RecordVideoButton extends View {

    private static final String TAG = "RecordVideoButton";

    /**
     * STATE_IDLE and STATE_STOP take the same branch in every animation choice below; they differ
     * only in the lastState check of invalidateIfChanged.
     */
    private static final int STATE_IDLE = 1;

    private static final int STATE_RECORDING = 2;

    private static final int STATE_STOP = 3;

    private static final long DURATION_NARROW_ANIMATION = 200;

    private static final long DURATION_SCALE_ANIMATION = 200;

    // Angle in degrees of the marker drawn at the end of a finished segment
    private static final float GAP_ANGLE = 2f;

    /**
     * Its stroke width is rewritten by setOutCircleRect on every shape change, so the width set in
     * initPaints is always replaced before drawing.
     */
    public Paint outerCirclePaint;

    public Paint trackPaint;

    /**
     * Drawn along the centre line of outerCircleRect, so with a 6dp ring and a 6dp stroke the arcs
     * cover the ring band.
     */
    public Paint progressPaint;

    /**
     * Paints the GAP_ANGLE marker that closes each finished segment.
     */
    public Paint segmentEndPaint;

    public Paint fillPaint;

    public ValueAnimator narrowAnimator;

    public ValueAnimator scaleAnimator;

    public int state = STATE_IDLE;

    /**
     * Copied from state at the end of each onDraw, so invalidateIfChanged can tell whether a state
     * change has been drawn yet.
     */
    public int lastState = STATE_IDLE;

    /**
     * Inset by half the ring stroke width, so the ring's outer edge stays at outerCircleRadius
     * whatever the stroke width.
     */
    public RectF outerCircleRect;

    /**
     * A square of half-size radius around the centre; drawn with cornerRadius equal to that
     * half-size, it is a circle.
     */
    public RectF innerRoundRect;

    public int centerX;

    public int centerY;

    public int outerCircleRadius;

    public int strokeWidth;

    public int innerSize;

    public int innerHalfSize;

    public int maxSize;

    /**
     * The value both animators write on each frame; it is the corner radius in onDraw, and the
     * narrow animator also uses it as the inner half-size.
     */
    public int cornerRadius;

    public int innerCornerRadius;

    public int outerStrokeWidth;

    public MediaObject mediaObject;

    public long maxVideoTime;

    public boolean isLongPressing;

    /**
     * Set when a long press ends; it makes the next performStartAnimation finish the half-played
     * long-press transition instead of starting a new one.
     */
    public boolean mPendingLongPressEnd;

    /**
     * Progress angle at the last full drawProgress; it stays stale while drawing skips progress.
     */
    public float sweptAngle;

    public VideoButtonListener listener;

    public RecordVideoButton(Context context) {
        this(context, null);
    }

    public RecordVideoButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordVideoButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public void setMaxVideoTime(long maxVideoTime) {
        this.maxVideoTime = maxVideoTime;
    }

    public void setMediaPart(MediaObject part) {
        this.mediaObject = part;
    }

    public void setVideoButtonListener(VideoButtonListener listener) {
        this.listener = listener;
    }

    /**
     * The animation is chosen from the state before it changes. From idle or stop this plays
     * narrow then scale, ending as a rounded square.
     */
    public void startRecording() {
        stopAnimations();
        performStartAnimation(true, false);
        state = STATE_RECORDING;
        invalidate();
    }

    /**
     * From the recording state this plays scale reversed then narrow reversed, ending as the large
     * circle; state is changed only after the animation has been chosen.
     */
    public void stopRecording() {
        stopAnimations();
        performStartAnimation(true, false);
        state = STATE_STOP;
        invalidate();
    }

    /**
     * Sets the idle shape without animation: a 36dp circle inside a 6dp ring. State becomes
     * STATE_STOP, which every branch treats like idle.
     */
    public void showIdle() {
        stopAnimations();
        setOutCircleRect(outerStrokeWidth);
        setInnerRoundRect(innerSize);
        cornerRadius = innerSize;
        state = STATE_STOP;
        invalidate();
    }

    /**
     * Snaps to the rounded square if recording, otherwise to the large circle, and clears both
     * long-press flags.
     */
    public void reset() {
        // Listeners are removed before cancel, so no end listener changes the shape set below.
        narrowAnimator.removeAllListeners();
        scaleAnimator.removeAllListeners();
        stopAnimations();
        if (state == STATE_RECORDING) {
            setRoundRect(innerCornerRadius, innerHalfSize);
        } else {
            setRoundRect(innerSize, innerSize);
        }
        isLongPressing = false;
        mPendingLongPressEnd = false;
        invalidate();
    }

    /**
     * Needs a non-null media object and a nonzero maxVideoTime, since invalidateIfChanged reads
     * both.
     */
    public void refresh() {
        invalidateIfChanged();
    }

    /**
     * Coordinates are local to the view; the box is grown by touchSlop on every side, and the
     * right and bottom edges are exclusive.
     */
    public boolean isTouchInside(float x, float y, float touchSlop) {
        if (x < -touchSlop
                || y < -touchSlop
                || x >= getRight() - getLeft() + touchSlop
                || y >= getBottom() - getTop() + touchSlop) {
            return false;
        }
        return true;
    }

    /**
     * Turns the small circle into a rounded square: corner radius goes from innerHalfSize to
     * innerCornerRadius while the half-size stays innerHalfSize. The start and end values are read
     * now, so the sizes must already be set.
     */
    public final void initScaleAnimator() {
        scaleAnimator = ValueAnimator.ofInt(innerHalfSize, innerCornerRadius);
        scaleAnimator.setDuration(DURATION_SCALE_ANIMATION);
        scaleAnimator.setInterpolator(new AccelerateInterpolator());
        scaleAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        cornerRadius = (int) animation.getAnimatedValue();
                        setInnerRoundRect(innerHalfSize);
                        final float fraction = animation.getAnimatedFraction();
                        LogHelper.logWarning(
                                TAG,
                                " ScaleAnimation onAnimationUpdate: "
                                        + cornerRadius
                                        + " Fraction "
                                        + fraction);
                        // Example with 45dp outer radius, 15dp half-size and 6dp ring: extraWidth
                        // is 30dp, so the ring stroke goes from 30dp at fraction 0 to 6dp at
                        // fraction 1, thinning as the square forms.
                        int extraWidth = outerCircleRadius - innerHalfSize;
                        float radius = (extraWidth) - fraction * (extraWidth - outerStrokeWidth);
                        setOutCircleRect(radius);
                        invalidate();
                    }
                });
    }

    /**
     * Shrinks the large circle to the small one: corner radius and half-size move together from
     * innerSize to innerHalfSize, so the shape stays a circle.
     */
    public final void initNarrowAnimator() {
        narrowAnimator = ValueAnimator.ofInt(innerSize, innerHalfSize);
        narrowAnimator.setDuration(DURATION_NARROW_ANIMATION);
        narrowAnimator.setInterpolator(new AccelerateInterpolator());
        narrowAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        cornerRadius = (int) animation.getAnimatedValue();
                        LogHelper.logWarning(
                                TAG,
                                "startRecordNarrowAnimation onAnimationUpdate: "
                                        + animation.getAnimatedFraction());
                        setInnerRoundRect(cornerRadius);
                        // The ring fills the space outside the circle. At 36dp the stroke is 45 -
                        // 36 = 9dp; at 15dp it is 30dp.
                        float radius = outerCircleRadius - cornerRadius;
                        setOutCircleRect(radius);
                        invalidate();
                    }
                });
    }

    /**
     * Used to snap to a final shape; the ring always returns to outerStrokeWidth.
     */
    public final void setRoundRect(int cornerRadius, int innerRadius) {
        this.cornerRadius = cornerRadius;
        setInnerRoundRect(innerRadius);
        setOutCircleRect(outerStrokeWidth);
    }

    private void setInnerRoundRect(int radius) {
        innerRoundRect.left = centerX - radius;
        innerRoundRect.right = centerX + radius;
        innerRoundRect.top = centerY - radius;
        innerRoundRect.bottom = centerY + radius;
    }

    /**
     * The rect is inset by half of extraWidth because a stroke is centred on its path; the band
     * then spans from outerCircleRadius - extraWidth to outerCircleRadius.
     */
    private void setOutCircleRect(float extraWidth) {
        outerCirclePaint.setStrokeWidth(extraWidth);
        outerCircleRect.left = centerX - outerCircleRadius + extraWidth / 2;
        outerCircleRect.right = centerX + outerCircleRadius - extraWidth / 2;
        outerCircleRect.top = centerY - outerCircleRadius + extraWidth / 2;
        outerCircleRect.bottom = centerY + outerCircleRadius - extraWidth / 2;
    }

    /**
     * Sizes are set before the animators are built, since ofInt captures its start and end values
     * when created. centerX and centerY are still 0 here; they are set in onSizeChanged.
     */
    public void initPaints() {
        outerCircleRadius = dpToPx(45);
        strokeWidth = dpToPx(6);
        innerSize = dpToPx(36);
        innerHalfSize = dpToPx(15);
        maxSize = dpToPx(90);
        innerCornerRadius = dpToPx(4);
        outerStrokeWidth = dpToPx(6);
        dpToPx(8);
        cornerRadius = innerSize;

        outerCirclePaint = new Paint();
        outerCirclePaint.setAntiAlias(true);
        outerCirclePaint.setColor(
                ContextCompat.getColor(getContext(), ColorRes2.media_record_white_60));
        outerCirclePaint.setStrokeWidth(strokeWidth * 2);
        outerCirclePaint.setStyle(Paint.Style.STROKE);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(ContextCompat.getColor(getContext(), ColorRes2.media_record_white_60));
        trackPaint.setStrokeWidth(strokeWidth * 2);
        trackPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(ContextCompat.getColor(getContext(), ColorRes2.media_record_orange));
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);

        segmentEndPaint = new Paint();
        segmentEndPaint.setAntiAlias(true);
        segmentEndPaint.setColor(
                ContextCompat.getColor(getContext(), ColorRes2.media_creation_white));
        segmentEndPaint.setStrokeWidth(strokeWidth);
        segmentEndPaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(ContextCompat.getColor(getContext(), ColorRes2.media_record_orange));
        fillPaint.setStyle(Paint.Style.FILL);

        outerCircleRect = new RectF();
        innerRoundRect = new RectF();
        // Long clicks must be enabled for View to call performLongClick.
        this.setLongClickable(true);
        initNarrowAnimator();
        initScaleAnimator();
    }

    /**
     * The default size of 90dp is twice outerCircleRadius, so the ring fits exactly when the
     * parent leaves the choice to the view.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureSize(widthMeasureSpec, maxSize), measureSize(heightMeasureSpec, maxSize));
    }

    /**
     * Recentres both rects on the new size and puts back the idle shape.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        setOutCircleRect(outerStrokeWidth);
        setInnerRoundRect(innerSize);
    }

    /**
     * Only watches for the end of a long press. Click and long-click detection is left to
     * super.onTouchEvent, whose result is returned.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int actionMask = event.getAction();
        switch (actionMask) {
            // A new touch stops any running transition, so the shape freezes where it is.
            case MotionEvent.ACTION_DOWN:
                cancelAllAnimations();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isLongPressing) {
                    endLongPress();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Sliding the finger out of the view ends a long press early, with no slop.
                if (isLongPressing && !isTouchInside(x, y, 0)) endLongPress();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Skips redraws until the state has changed since the last draw or progress has grown by at
     * least one degree. Example: with maxVideoTime 15000 and sweptAngle 120, a total of 5030 gives
     * 120.72, so no redraw; 5042 gives 121.008, which redraws.
     */
    public final void invalidateIfChanged() {
        final boolean stateChanged = lastState != state;
        float angle = mediaObject.getTotalDuration() * 360f / maxVideoTime - sweptAngle;
        final boolean sweepChanged = angle >= 1;
        if (stateChanged || sweepChanged) {
            invalidate();
        }
    }

    public final void cancelAllAnimations() {
        cancelNarrowAnimation();
        cancelScaleAnimation();
    }

    public final void stopAnimations() {
        cancelAllAnimations();
    }

    /**
     * doScaleTogether chains the scale animation when this one ends; resetRoundRect snaps to the
     * large circle at the end. That fits the reverse run, whose animated value ends at innerSize.
     */
    public final void startRecordNarrowAnimation(
            final boolean doScaleTogether, final boolean doReverse, final boolean resetRoundRect) {
        LogHelper.logVerbose(TAG, "startRecordNarrowAnimation: " + doReverse + " isRunning " + narrowAnimator.isRunning());
        // Listeners are removed before cancel because cancelling a running ValueAnimator calls
        // onAnimationEnd, which would run the old chain or reset.
        narrowAnimator.removeAllListeners();
        narrowAnimator.cancel();
        if (doScaleTogether) {
            narrowAnimator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            LogHelper.logVerbose(TAG,
                                    "startRecordNarrowAnimation onAnimationEnd: " + animation.getDuration());
                            // The chained scale keeps the same direction and always resets at its
                            // end.
                            startRecordScaleAnimation(false, doReverse, true);
                        }
                    });
        } else {
            narrowAnimator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (resetRoundRect) {
                                setRoundRect(innerSize, cornerRadius);
                            }
                            LogHelper.logVerbose(TAG,
                                    "startRecordNarrowAnimation onAnimationEnd not play together : " + animation.getDuration());
                        }
                    });
        }
        if (doReverse) {
            narrowAnimator.reverse();
        } else {
            narrowAnimator.start();
        }
    }

    public final void cancelNarrowAnimation() {
        if (narrowAnimator != null) {
            narrowAnimator.cancel();
        }
    }

    public final void cancelScaleAnimation() {
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
    }

    /**
     * doNarrowTogether chains the narrow animation when this one ends; resetRoundRect snaps to the
     * rounded square at the end.
     */
    public final void startRecordScaleAnimation(
            final boolean doNarrowTogether, final boolean doReverse, final boolean resetRoundRect) {
        LogHelper.logVerbose(TAG, "startRecordScaleAnimation: " + doReverse + " isRunning " + scaleAnimator.isRunning());
        scaleAnimator.removeAllListeners();
        scaleAnimator.cancel();
        // Scale animation frames assume the small half-size, so it is set before the first frame
        // in case narrowing was cut short.
        setInnerRoundRect(innerHalfSize);
        if (doNarrowTogether) {
            scaleAnimator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            LogHelper.logVerbose(TAG,
                                    "startRecordScaleAnimation onAnimationEnd: "
                                            + animation.getDuration());
                            // Used when stopping: reversed scale first, then reversed narrow back
                            // to the large circle.
                            startRecordNarrowAnimation(false, doReverse, true);
                        }
                    });
        } else {
            scaleAnimator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (resetRoundRect) {
                                setRoundRect(innerCornerRadius, innerHalfSize);
                            }
                            LogHelper.logVerbose(TAG,
                                    "startRecordScaleAnimation onAnimationEnd: not play together"
                                            + animation.getDuration());
                        }
                    });
        }
        if (doReverse) {
            scaleAnimator.reverse();
        } else {
            scaleAnimator.start();
        }
    }

    /**
     * Rounds to the nearest pixel. Example: 45dp at density 2.75 is 123.75 + 0.5 = 124.25, giving
     * 124px.
     */
    public int dpToPx(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Paint order matters: fill first, then ring, then progress arcs on top of the ring.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(innerRoundRect, cornerRadius, cornerRadius, fillPaint);
        canvas.drawArc(outerCircleRect, 0, 360, true, outerCirclePaint);
        drawProgress(canvas);
        lastState = state;
    }

    /**
     * A long press counts as running, so progress stays hidden from the long-press start until its
     * end animation finishes.
     */
    public final boolean isAnimationRunning() {
        boolean isScalingRunning = scaleAnimator != null && scaleAnimator.isRunning();
        boolean isNarrowingRunning = narrowAnimator != null && narrowAnimator.isRunning();
        if (!isScalingRunning && !isNarrowingRunning && !isLongPressing) return false;
        LogHelper.logWarning(TAG, "isRunningAnimator: true");
        return true;
    }

    /**
     * Segments are laid end to end clockwise from 12 o'clock. Each finished segment ends with a
     * white GAP_ANGLE marker inside its own sweep, so the total angle is not changed by markers.
     */
    public final void drawProgress(Canvas canvas) {
        if (isAnimationRunning()) return;
        if (mediaObject == null) return;
        ArrayList<MediaObject.MediaPart> parts = mediaObject.getMediaList();

        float start = -90; // should start from 12 o'clock
        int count;
        if (parts != null && parts.size() > 0) {
            count = parts.size();
            for (int i = 0; i <= count - 1; i++) {
                MediaObject.MediaPart part = parts.get(i);
                // Once the maximum time is recorded, the last segment is drawn to the end of the
                // circle, hiding any rounding gap.
                boolean isLastPart =
                        mediaObject.isRecordMaxTime() && (i == (count - 1));
                // Example: maxVideoTime 15000 and a 5000 duration give 120 degrees, drawn as 118
                // orange plus a 2 degree marker. At max time, a last part starting at 150 gets 270
                // - 150 = 120, ending at -90 + 360.
                float sweep =
                        isLastPart
                                ? 270 - start
                                : (part.getDuration() * 360L / maxVideoTime);
                // A segment still being recorded, or the closing segment at max time, gets no end
                // marker.
                float gapAngle =
                        (isLastPart || !part.isRecordEnd()) ? 0 : GAP_ANGLE;
                canvas.drawArc(
                        outerCircleRect, start, sweep - gapAngle, false, progressPaint);
                if (gapAngle > 0) {
                    canvas.drawArc(
                            outerCircleRect,
                            start + sweep - gapAngle,
                            gapAngle,
                            false,
                            segmentEndPaint);
                }
                start += sweep;
            }
        }

        // Stored here for invalidateIfChanged; skipped while animations or long presses cause an
        // early return.
        sweptAngle = mediaObject.getTotalDuration() * 360L / maxVideoTime;
    }

    @Override
    public boolean performClick() {
        LogHelper.logVerbose(TAG, "performClick: ");
        if (listener != null) {
            listener.onClick();
        }
        return super.performClick();
    }

    /**
     * Returning true tells View the long press was handled, so no click follows when the finger
     * lifts. From idle this only narrows; while recording it reverses the scale; neither run
     * resets the shape at its end.
     */
    @Override
    public boolean performLongClick() {
        LogHelper.logVerbose(TAG, "performLongClick: ");
        super.performLongClick();
        performStartAnimation(false, true);
        isLongPressing = true;
        return true;
    }

    /**
     * The pending flag is cleared before the end animation starts, so only the first start or stop
     * call after a long press takes this branch.
     */
    public final void performStartAnimation(boolean doNarrowTogether, boolean doReverse) {
        LogHelper.logVerbose(TAG, "performStartAnimation: ");
        if (mPendingLongPressEnd) {
            mPendingLongPressEnd = false;
            performLongPressEndAnimation();
        } else {
            startAnimationByState(doNarrowTogether, doReverse);
        }
    }

    /**
     * doReverse here means the call came from a long press. It turns off the final shape reset and
     * does not set the direction of the animators.
     */
    public final void startAnimationByState(boolean doNarrowTogether, boolean doReverse) {
        if (state == STATE_IDLE || state == STATE_STOP) {
            startRecordNarrowAnimation(doNarrowTogether, false, !doReverse);
        } else if (state == STATE_RECORDING) {
            startRecordScaleAnimation(doNarrowTogether, true, !doReverse);
        }
    }

    /**
     * Only records the end and tells the listener; the matching animation waits for the next start
     * or stop call.
     */
    public final void endLongPress() {
        LogHelper.logVerbose(TAG, "performLongClickEnd: ");
        isLongPressing = false;
        mPendingLongPressEnd = true;
        if (listener != null) {
            listener.onLongPressEnd();
        }
    }

    /**
     * Finishes the half transition from performLongClick: from idle the small circle scales into
     * the rounded square; while recording the narrow runs in reverse back to the large circle.
     */
    public final void performLongPressEndAnimation() {
        if (state == STATE_IDLE || state == STATE_STOP) {
            startRecordScaleAnimation(false, false, true);
        } else if (state == STATE_RECORDING) {
            startRecordNarrowAnimation(false, true, true);
        }
        LogHelper.logVerbose(TAG, "performLongPressEndAnimation: ");
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST caps defaultSize by it, and UNSPECIFIED or any
     * other mode uses defaultSize.
     */
    public int measureSize(int measureSpec, int defaultSize) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        int result;
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultSize, specSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = defaultSize;
        }
        return result;
    }

    /**
     * onClick runs before the View click handling. onLongPressEnd runs on lift, cancel or sliding
     * out during a long press.
     */
    public interface VideoButtonListener {
        void onClick();

        void onLongPressEnd();
    }
}
