/*
 * Draws a ring chart in which each stored value becomes a stroked arc. Each arc's sweep is its
 * share of the total, arcs run clockwise from the top, and optional even gaps sit between them.
 * The setters check their input, update the shared values, valueCount and total fields, and call
 * invalidate. onLayout works out the square arc bounds and the stroke width from padding and the
 * ring width settings, and onDraw reads that state on each frame. arcRect starts empty, so nothing
 * visible is drawn until onLayout has run. Most methods first ask PatchProxy and return early when
 * it reports the call as supported.
 */
package com.dalveren.spx.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.StyleableRes;

import java.util.Arrays;

public class CustomRingView extends View {
  /**
   * Passed to each PatchProxy.proxy call in this class, and those calls decide whether a method
   * body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final String TAG = "CustomRingView";

  /**
   * Arc colors are applied cyclically: value i uses colors[i % colors.length], so with five colors
   * a sixth value reuses the first one.
   */
  public int[] colors = new int[] {
          0xFF5C89FF,
          0xFFC95FF2,
          0xFFFF9F40,
          0xFFFF6383,
          0xFF26DAD0
  };

  /**
   * Only the first valueCount entries are live; the array can be longer because setValues reuses
   * it when it is big enough.
   */
  public double[] values = new double[5]; // 原始数值
  public double total; // values 之和
  public int valueCount; // values 的数量


  /**
   * In mode 1 the arcs shrink with progress but keep their full start positions, so the gaps grow;
   * in mode 2 the arcs and gaps both shrink, so the drawn part of the ring grows from the top as
   * progress rises.
   */
  public int drawMode = 0; // 0 为普通绘制，1、2 按 progress 绘制
  /**
   * Scales sweeps in modes 1 and 2 as drawAngle * progress / 100; setAppearProgress writes it
   * without clamping.
   */
  public int progress = 100; // 0-100

  public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public ValueAnimator animator;
  /**
   * Set in onLayout to the padded square, then inset by half the stroke width so the stroke stays
   * inside that square.
   */
  public final RectF arcRect = new RectF(); // 圆环的范围

  /**
   * When positive, onLayout uses this pixel width instead of ringWidthRatio; 0 means the ratio is
   * used.
   */
  public int ringWidth = 0; // 环的宽度
  /**
   * Share of the radius used as ring thickness when ringWidth is not positive; for example, 0.1 on
   * a 200 px diameter gives 100 * 0.1 = 10 px.
   */
  public float ringWidthRatio = 0.1F;
  /**
   * Share of the full 360° given to gaps when there are two or more values; 0.1 with 5 values
   * leaves 324° for arcs and 36 / 5 = 7.2° per gap.
   */
  public float ringSpaceRatio = 0.0F;

  public CustomRingView(Context context) {
    this(context, null);
  }

  public CustomRingView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CustomRingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Reads the three ring attributes into locals, with defaults 0 px, 0.1 and 0.0, so the
    // TypedArray can be recycled before the setters run.
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.CustomRingView);
    int ringWidth = a.getDimensionPixelSize(StyleableRes.CustomRingView_ringWidth, 0);
    float percent = a.getFloat(StyleableRes.CustomRingView_ringWidthRatio, 0.1F);
    float ringSpaceRatio = a.getFloat(StyleableRes.CustomRingView_ringSpaceRatio, 0.0F);
    a.recycle();
    // Goes through the setters so an out-of-range ratio from XML is logged and rejected, and the
    // field default stays.
    setRingWidth(ringWidth);
    setRingWidthRatio(percent);
    setRingSpaceRatio(ringSpaceRatio);
    // Only in the layout editor preview, sample values give a five-segment ring to look at.
    if (isInEditMode()) {
      double[] values = new double[] {9, 8, 7, 6, 5};
      setFiveValues(values[0], values[1], values[2], values[3], values[4]);
    }
  }

  /**
   * 设置色块颜色
   *
   * @param colorInts 颜色数组
   */
  public void setColorInts(final int[] colorInts) {
    // When PatchProxy reports the call as supported, the setter returns without changing anything;
    // the same guard opens the other methods.
    if (PatchProxy.proxy(new Object[]{colorInts}, this, changeQuickRedirect, false, 14422,
            new Class[]{int[].class}, void.class).isSupported) {
      return;
    }
    // Null or fewer than two colors is ignored and the current palette is kept; an accepted array
    // is stored by reference, not copied.
    if (colorInts == null || colorInts.length < 2) {
      return;
    }
    colors = colorInts;
    invalidate();
  }

  /**
   * 设置环的宽度
   *
   * @param width 环的宽度，单位 pixel
   */
  public void setRingWidth(final int width) {
    if (PatchProxy.proxy(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, 14419,
            new Class[]{int.class}, void.class).isSupported) {
      return;
    }
    ringWidth = width;
    invalidate();
  }

  /**
   * 设置圆环宽度占半径比例
   *
   * @param ratio 百分比 0-1
   */
  public void setRingWidthRatio(float ratio) {
    if (PatchProxy.proxy(new Object[]{new Float(ratio)}, this, changeQuickRedirect, false, 14420,
            new Class[]{float.class}, void.class).isSupported) {
      return;
    }
    // A ratio outside 0–1 is logged and dropped, and the previous ratio stays in place.
    if (ratio < 0 || ratio > 1) {
      Log.w(TAG, "wrong ratio, please check!");
      return;
    }
    ringWidthRatio = ratio;
    invalidate();
  }

  /**
   * 设置圆环空隙占圆环周长比例
   *
   * @param ratio 百分比 0-1
   */
  public void setRingSpaceRatio(float ratio) {
    if (PatchProxy.proxy(new Object[]{new Float(ratio)}, this, changeQuickRedirect, false, 14421,
            new Class[]{float.class}, void.class).isSupported) {
      return;
    }
    if (ratio < 0 || ratio > 1) {
      Log.w(TAG, "wrong ratio, please check!");
      return;
    }
    ringSpaceRatio = ratio;
    invalidate();
  }

  /**
   * 设置色块数值
   *
   * @param values 可变长度的同号实数数组
   */
  public void setValues(@Nullable double[] values) {
    if (PatchProxy.proxy(new Object[]{values}, this, changeQuickRedirect, false, 14424,
            new Class[]{double[].class}, void.class).isSupported) {
      return;
    }
    // Null or empty input clears the live values; with valueCount 0, onDraw then draws nothing.
    if (values == null || values.length == 0) {
      Arrays.fill(this.values, 0);
      valueCount = 0;
      total = 0;
      invalidate();
      return;
    }
    // min and max start at 0, so the range always includes 0. The check rejects positive and
    // negative values mixed (min * max < 0) and all zeros, which would make total 0. For example,
    // {3, -1} gives min -1 and max 3 and is rejected, while {0, 2} passes.
    double min = 0, max = 0;
    for (double value : values) {
      min = Math.min(min, value);
      max = Math.max(max, value);
    }
    if (min * max < 0 || (min == 0 && max == 0)) {
      Log.w(TAG, "wrong values, please check!");
      return;
    }

    if (this.values.length >= values.length) {
      // values 数组空间充足，避免重新申请数组
      System.arraycopy(values, 0, this.values, 0, values.length);
    } else {
      // Longer input replaces the array with a copy, so the caller's array is not kept.
      this.values = Arrays.copyOf(values, values.length);
    }
    // valueCount must be set before calculateTotal, because that method sums only the first
    // valueCount entries.
    valueCount = values.length;
    calculateTotal();
    invalidate();
  }

  /**
   * Sums values[0] up to values[valueCount - 1], so stale entries left past valueCount by earlier,
   * longer input do not count.
   */
  public final void calculateTotal() {
    total = 0;
    for (int i = 0; i < valueCount; ++i) {
      total += values[i];
    }
  }

  /**
   * 设置5个色块数值
   *
   * @param value1 值1
   * @param value2 值2
   * @param value3 值3
   * @param value4 值4
   * @param value5 值5
   */
  public void setFiveValues(double value1, double value2, double value3, double value4, double value5) {
    if (PatchProxy.proxy(new Object[]{new Double(value1), new Double(value2), new Double(value3),
            new Double(value4), new Double(value5)}, this, changeQuickRedirect, false, 14423,
            new Class[]{double.class, double.class, double.class, double.class, double.class},
            void.class).isSupported) {
      return;
    }
    // Same sign rule as setValues, but min and max come only from the five arguments. All-negative
    // input such as -1 to -5 passes; total is then negative and each values[i] / total share stays
    // positive.
    double min = Math.min(Math.min(Math.min(value1, value2), Math.min(value3, value4)), value5);
    double max = Math.max(Math.max(Math.max(value1, value2), Math.max(value3, value4)), value5);
    if (min * max < 0 || (min == 0 && max == 0)) {
      Log.w(TAG, "wrong values, please check!");
      return;
    }

    // An array of five or more slots is reused; entries past index 4 stay but are ignored, since
    // valueCount becomes 5.
    if (values.length < 5) {
      values = new double[5];
    }
    values[0] = value1;
    values[1] = value2;
    values[2] = value3;
    values[3] = value4;
    values[4] = value5;
    valueCount = 5;
    calculateTotal();
    invalidate();
  }

  /**
   * Stores the percent used by draw modes 1 and 2 and redraws.
   */
  private void setAppearProgress(int data) {
    if (PatchProxy.proxy(new Object[]{new Integer(data)}, this, changeQuickRedirect, false, 14427,
            new Class[]{int.class}, void.class).isSupported) {
      return;
    }
    progress = data;
    invalidate();
  }

  public void cancelAnimator() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14426, new Class[0],
            void.class).isSupported) {
      return;
    }
    if (animator != null && animator.isRunning()) {
      animator.cancel();
      animator = null;
    }
  }

  @Override
  public void onDetachedFromWindow() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14428, new Class[0],
            void.class).isSupported) {
      return;
    }
    super.onDetachedFromWindow();
    // Stops a running animator once the view leaves the window.
    cancelAnimator();
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 14430,
            new Class[]{Canvas.class}, void.class).isSupported) {
      return;
    }
    super.onDraw(canvas);
    // With no values there is nothing to draw, and total, which may be 0, is never used as a
    // divisor.
    if (valueCount <= 0) {
      return;
    }
    // A single value gets the full circle with no gap. With more values, the gap share is split
    // evenly: ringSpaceRatio 0.1 and 4 values give 324° of arcs and 9° per gap.
    final float totalAngle = valueCount > 1 ? (1 - ringSpaceRatio) * 360 : 360;
    final float spaceAngle = valueCount > 1 ? ringSpaceRatio * 360 / valueCount : 0;
    // On an Android canvas, -90° points to twelve o'clock and angles grow clockwise, so the
    // segments start at the top.
    float startAngle = -90;
    for (int i = 0; i < valueCount; ++i) {
      float drawAngle;
      float nextAngle;
      if (drawMode == 1) {
        // The next start uses the unscaled sweep. For values {1, 1} with no gap at progress 50,
        // each arc sweeps 180 * 50 / 100 = 90°; the first starts at -90 and the second at -90 +
        // 180 = 90.
        drawAngle =  (float)(values[i] / total * totalAngle);
        nextAngle = drawAngle + spaceAngle;
        drawAngle = drawAngle * progress / 100;
      } else if (drawMode == 2) {
        // The sweep and the gap both scale. For {1, 1} at progress 50, each arc sweeps 90°; the
        // second starts at -90 + 90 = 0, so together they cover half the ring from the top.
        drawAngle = (float)(values[i] / total * totalAngle);
        drawAngle = drawAngle * progress / 100;
        nextAngle = drawAngle + (spaceAngle * progress) / 100;
      } else {
        drawAngle = (float)(values[i] / total * totalAngle);
        nextAngle = drawAngle + spaceAngle;
      }
      paint.setColor(colors[i % colors.length]);
      // With useCenter false only the stroked arc is drawn, not a pie wedge.
      canvas.drawArc(arcRect, startAngle, drawAngle, false, paint);
      startAngle += nextAngle;
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left),
            new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 14429,
            new Class[]{boolean.class, int.class, int.class, int.class, int.class}, void.class).isSupported) {
      return;
    }
    super.onLayout(changed, left, top, right, bottom);
    final int width = right - left;
    // The diameter is the smaller of the padded width and the padded height, so the ring is a
    // circle that fits the content box.
    float diameter = Math.min(width - getPaddingLeft() - getPaddingRight(), bottom - top - getPaddingTop() - getPaddingBottom());
    // In RTL the square is anchored to the right padding edge, otherwise to the left; either way
    // it is aligned to the top padding.
    if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
      arcRect.set(width - getPaddingRight() - diameter, getPaddingTop(),
              width - getPaddingRight(), getPaddingTop() + diameter);
    } else {
      arcRect.set(getPaddingLeft(), getPaddingTop(),
              getPaddingLeft() + diameter, getPaddingTop() + diameter);
    }
    // radius ends up as the stroke width: the ring width, capped at half the diameter. A 200 px
    // diameter with ringWidth 0 and ratio 0.1 gives 10 px. Insetting by 5 px keeps the stroke,
    // which is centred on the arc path, inside the square.
    float radius = arcRect.width() / 2;
    float ringWidth = this.ringWidth > 0 ? this.ringWidth
            : arcRect.width() / 2 * ringWidthRatio;
    radius = Math.min(radius, ringWidth);
    arcRect.inset(radius / 2, radius / 2);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(radius);
  }
}
