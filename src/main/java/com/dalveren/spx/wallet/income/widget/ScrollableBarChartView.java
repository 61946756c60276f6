/*
 * Draws a horizontally scrolling bar chart of monthly values. The outer HorizontalScrollView holds
 * one inner BarChartView, whose measured width grows with the number of entries so that the outer
 * view has something to scroll. setData hands the entries to the inner view and, after layout,
 * scrolls to the far end. setSelectedDate marks the matching bar and scrolls it toward the middle,
 * and taps on the inner view select a bar and notify the OnBarClickListener. Bar heights and the
 * scale labels from getScaleTextConfig share one axis maximum, derived from the largest value.
 */
package com.dalveren.spx.wallet.income.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.wallet.WalletColorRes;
import com.dalveren.spx.wallet.income.ChartViewScaleTextConfig;
import com.dalveren.spx.wallet.income.DateItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ScrollableBarChartView extends HorizontalScrollView {
    /**
     * When a PatchProxy call with this field reports isSupported, its result is used in place of
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public BarChartView barChart;

    /**
     * One bar: its signed value and the month it belongs to. The date is matched with equals in
     * selectDate and formatted for the bottom label.
     */
    public static class BarEntry {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DateItem date;
        public final double value;

        public BarEntry(double d, DateItem dateItem) {
            this.value = d;
            this.date = dateItem;
        }

        public static double getValue(BarEntry barEntry) {
            return barEntry.value;
        }

        public String getDateLabel() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8525,
                    new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.DAY_OF_MONTH, 1);
            // Calendar field constants: 2 is MONTH, which is 0-based and so needs the minus one,
            // and 1 is YEAR. The day was set to 1 first so that a shorter target month cannot roll
            // over. A date of 2024-03 formats as 03/2024.
            instance.set(2, this.date.getMonth() - 1);
            instance.set(1, this.date.getYear());
            return new SimpleDateFormat("MM/yyyy", Locale.getDefault()).format(instance.getTime());
        }

        public DateItem getDate() {
            return this.date;
        }

        public String getValueLabel() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8526,
                    new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            String formatNumberLocalized = FormatUtils.formatNumberLocalized("#,###.##", this.value, false);
            // Only values above zero get a leading plus; zero and negative values keep the
            // formatter's own output.
            return this.value > 0.0d ? "+" + formatNumberLocalized : formatNumberLocalized;
        }
    }

    public interface OnBarClickListener {
        void onBarClick(BarEntry barEntry);
    }

    /**
     * Draws the bars and handles taps. It measures itself from its entries and reads its parent's
     * scroll position, so it has to sit inside a ScrollableBarChartView.
     */
    public static class BarChartView extends View {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Paint barPaint;
        /**
         * Sizes are in pixels and are set once in init from dp values.
         */
        public float barSpacing;
        public float barWidth;
        public float bottomLabelHeight;
        public OnBarClickListener clickListener;
        public List<BarEntry> entries;
        public Paint labelPaint;
        public RectF rect;
        /**
         * Index into entries of the highlighted bar, or -1 while none is selected; selectDate,
         * taps, onDraw and getSelectedBarX all read it.
         */
        public int selectedPosition = -1;
        public float startPadding;
        public float topPadding;
        public Paint valuePaint;

        public BarChartView(Context context) {
            super(context);
            init();
        }

        /**
         * Multiplies by the screen density; 24dp is 48px at density 2.
         */
        public final float dpToPx(float f) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(f)}, this, changeQuickRedirect,
                    false, 8523, new Class[]{Float.TYPE}, Float.TYPE);
            if (proxy.isSupported) {
                return ((Float) proxy.result).floatValue();
            }
            return f * getResources().getDisplayMetrics().density;
        }

        public final String formatAmount(double d) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Double(d)}, this, changeQuickRedirect,
                    false, 8521, new Class[]{Double.TYPE}, String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            // Values under one million are shown in thousands with at most one decimal, so 2,500
            // gives 2.5K and 500 gives 0.5K. From one million on they are shown in millions, so
            // 1,200,000 gives 1.2M.
            if (d < 1000000.0d) {
                StringBuilder sb = new StringBuilder();
                sb.append(FormatUtils.formatNumberLocalized("0.#", d / 1000.0d, false));
                sb.append("K");
                return sb.toString();
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append(FormatUtils.formatNumberLocalized("0.#", d / 1000000.0d, false));
            sb2.append("M");
            return sb2.toString();
        }

        // Rounds the largest value up to the next thousand, or to the next hundred thousand from one million on.
        public final double getChartAxis() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8520,
                    new Class[0], Double.TYPE);
            if (proxy.isSupported) {
                return ((Double) proxy.result).doubleValue();
            }
            double maxValue = getMaxValue();
            // The result is always strictly above the maximum: 12,345 and 12,000 both give 13,000.
            // A maximum of 0, which an empty list or all non-positive values produce, gives 1,000.
            // From one million on, 1,234,567 gives 1,300,000.
            if (maxValue < 999000.0d) {
                return ((double) (((int) (maxValue / 1000.0d)) + 1)) * 1000.0d;
            }
            if (maxValue < 1000000.0d) {
                return 1000000.0d;
            }
            return ((double) (((int) (maxValue / 100000.0d)) + 1)) * 100000.0d;
        }

        public final double getMaxValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8519,
                    new Class[0], Double.TYPE);
            if (proxy.isSupported) {
                return ((Double) proxy.result).doubleValue();
            }
            // Starts from 0, so negative values never raise the maximum and an empty list yields
            // 0.
            double d = 0.0d;
            for (BarEntry barEntry : this.entries) {
                d = Math.max(d, barEntry.value);
            }
            return d;
        }

        public final float getScrollOffset() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8518,
                    new Class[0], Float.TYPE);
            if (proxy.isSupported) {
                return ((Float) proxy.result).floatValue();
            }
            // Casts getParent(), so the parent must be a ScrollableBarChartView. The result is the
            // start padding minus the parent's horizontal scroll, which onDraw clamps at 0.
            return ((float) (-((ScrollableBarChartView) getParent()).getScrollX())) + ((float) getPaddingStart());
        }

        public final void init() {
            if (!PatchProxy
                    .proxy(new Object[0], this, changeQuickRedirect, false, 8515, new Class[0], Void.TYPE).isSupported) {
                this.barPaint = new Paint();
                this.labelPaint = new Paint();
                this.valuePaint = new Paint();
                this.rect = new RectF();
                // In the horizontal layout each bar takes barWidth plus barSpacing, 56dp in all,
                // after a 24dp startPadding.
                this.barWidth = dpToPx(24.0f);
                this.barSpacing = dpToPx(32.0f);
                this.bottomLabelHeight = dpToPx(20.0f);
                this.topPadding = dpToPx(16.0f);
                this.startPadding = dpToPx(24.0f);
                setOnTouchListener((view, motionEvent) -> {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this,
                            changeQuickRedirect, false, 8524,
                            new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                    if (proxy.isSupported) {
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    // Only ACTION_DOWN (0) selects a bar; every other event is consumed without
                    // any effect.
                    if (motionEvent.getAction() != 0) {
                        return true;
                    }
                    // Maps the touch position to the index of the bar under it.
                    int x = (int) ((motionEvent.getX() - BarChartView.this.dpToPx(24.0f)) / (BarChartView.this.barWidth + BarChartView.this.barSpacing));
                    // A tap past the last bar selects the last bar. At density 1, x = 100 gives
                    // (100 - 24) / 56, about 1.36, which is bar 1. With an empty list the clamp
                    // yields -1, which the next check rejects. A tap just left of the first bar
                    // gives a small negative quotient that the int cast truncates to 0, so it
                    // selects bar 0.
                    if (x >= BarChartView.this.entries.size()) {
                        x = BarChartView.this.entries.size() - 1;
                    }
                    if (x < 0) {
                        return true;
                    }
                    // The selection is stored before the listener is notified; invalidate then
                    // redraws the highlight, and performClick lets the view's click handling see
                    // the tap.
                    BarChartView.this.selectedPosition = x;
                    if (BarChartView.this.clickListener != null) {
                        BarChartView.this.clickListener.onBarClick(BarChartView.this.entries.get(x));
                    }
                    BarChartView.this.invalidate();
                    performClick();
                    return true;
                });
            }
        }

        /**
         * Scale labels for the full axis and for half of it; an axis of 13,000 gives 13K and 6.5K.
         */
        public ChartViewScaleTextConfig buildScaleTextConfig() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8522,
                    new Class[0], ChartViewScaleTextConfig.class);
            if (proxy.isSupported) {
                return (ChartViewScaleTextConfig) proxy.result;
            }
            double chartAxis = getChartAxis();
            if (chartAxis < 0.0d) {
                return null;
            }
            return new ChartViewScaleTextConfig(formatAmount(chartAxis), formatAmount(chartAxis / 2.0d));
        }

        /**
         * Left edge of the selected bar in the chart's coordinates. At density 1, position 2 gives
         * 2 × 56 + 24 = 136px; with no selection the result is 0.
         */
        public int getSelectedBarX() {
            int i = this.selectedPosition;
            return i == -1 ? 0 : (int) (((float) i * (this.barWidth + this.barSpacing)) + this.startPadding);
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (!PatchProxy
                    .proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 8517, new Class[]{Canvas.class},
                            Void.TYPE).isSupported) {
                super.onDraw(canvas);
                // X cursor for the current bar: startPadding is added once before the first bar,
                // and barWidth + barSpacing is added after each bar.
                float max = Math.max(0.0f, getScrollOffset());
                for (int i = 0; this.entries != null && i < this.entries.size(); i++) {
                    if (i == 0) {
                        max += this.startPadding;
                    }
                    BarEntry barEntry = this.entries.get(i);
                    double d = barEntry.value;
                    // One color for values above zero, another for zero and negative values.
                    int color = getResources()
                            .getColor(d > 0.0d ? WalletColorRes.color_19BC5C : WalletColorRes.color_EE4D2D);
                    // Bar height is value / axis of the area between topPadding and the bottom
                    // label strip: with 200px of area, 6,500 against an axis of 13,000 gives
                    // 100px. Positive bars are at least 16dp tall, and zero or negative values get
                    // no bar height.
                    float height = (((float) getHeight()) - this.bottomLabelHeight) - this.topPadding;
                    float dpToPx = dpToPx(16.0f);
                    float max2 = d > 0.0d ? (float) Math.max((height * d) / getChartAxis(), (double) dpToPx) : 0.0f;
                    this.rect.left = max;
                    this.rect.top = (((float) getHeight()) - this.bottomLabelHeight) - max2;
                    this.rect.right = this.barWidth + max;
                    this.rect.bottom = ((float) getHeight()) - this.bottomLabelHeight;
                    // setColor also sets the alpha from the color on every pass, so only the bars
                    // other than selectedPosition end up dimmed to 76 of 255.
                    this.barPaint.setColor(color);
                    if (i != this.selectedPosition) {
                        this.barPaint.setAlpha(76);
                    }
                    // Corner radii are 1dp horizontally and 2dp vertically.
                    canvas.drawRoundRect(this.rect, dpToPx(1.0f), dpToPx(2.0f), this.barPaint);
                    this.labelPaint.setColor(getResources().getColor(WalletColorRes.color_97A0AD));
                    this.labelPaint.setTextSize(dpToPx(12.0f));
                    // The date label is centered under the bar, with its baseline 4dp above the
                    // bottom of the view.
                    float measureText = this.labelPaint.measureText(barEntry.getDateLabel());
                    float f = max + (this.barWidth / 2.0f);
                    canvas.drawText(barEntry.getDateLabel(), f - (measureText / 2.0f),
                            ((float) getHeight()) - dpToPx(4.0f), this.labelPaint);
                    // Value text is drawn for the selected bar and for every zero or negative bar,
                    // dimmed unless selected. It sits 6dp above the bar top, which for
                    // non-positive bars is the top edge of the label strip.
                    if (this.selectedPosition == i || d <= 0.0d) {
                        this.valuePaint.setColor(color);
                        if (this.selectedPosition != i) {
                            this.valuePaint.setAlpha(76);
                        }
                        this.valuePaint.setTextSize(dpToPx(12.0f));
                        this.valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
                        canvas.drawText(barEntry.getValueLabel(),
                                f - (this.valuePaint.measureText(barEntry.getValueLabel()) / 2.0f),
                                this.rect.top - dpToPx(6.0f), this.valuePaint);
                    }
                    max += this.barWidth + this.barSpacing;
                }
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (!PatchProxy
                    .proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 8516,
                            new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                // Width is n bars plus n − 1 gaps plus padding on both sides. Six bars give 6×24 +
                // 5×32 + 48 = 352dp. Height requests only 36dp, so the real height comes from the
                // parent's spec. Entries not set yet count as none.
                int count = this.entries == null ? 0 : this.entries.size();
                setMeasuredDimension(resolveSize((int) ((((float) count) * this.barWidth) + (((float) (count - 1)) * this.barSpacing) + (this.startPadding * 2.0f)), widthMeasureSpec), resolveSize((int) (this.bottomLabelHeight + this.topPadding), heightMeasureSpec));
            }
        }

        /**
         * Searches linearly with DateItem.equals, and the first match becomes the selection. A
         * date that is not in the list leaves the previous selection in place. Throws when
         * setItems has not yet provided a list.
         */
        public void selectDate(@NonNull DateItem dateItem) {
            if (!PatchProxy
                    .proxy(new Object[]{dateItem}, this, changeQuickRedirect, false, 8514,
                            new Class[]{DateItem.class}, Void.TYPE).isSupported) {
                if (this.entries != null) {
                    int i = 0;
                    while (true) {
                        if (i >= this.entries.size()) {
                            break;
                        } else if (this.entries.get(i).getDate() != null && this.entries.get(i).getDate().equals(dateItem)) {
                            this.selectedPosition = i;
                            break;
                        } else {
                            i++;
                        }
                    }
                    invalidate();
                    return;
                }
                throw new RuntimeException("data cannot be empty.");
            }
        }

        public void setItems(List<BarEntry> list) {
            if (!PatchProxy
                    .proxy(new Object[]{list}, this, changeQuickRedirect, false, 8513, new Class[]{List.class},
                            Void.TYPE).isSupported) {
                // The list is stored as given. requestLayout is needed because the measured width
                // depends on the entry count, and invalidate redraws the bars. selectedPosition is
                // left as it was.
                this.entries = list;
                requestLayout();
                invalidate();
            }
        }

        public void setOnBarClickListener(OnBarClickListener onBarClickListener) {
            this.clickListener = onBarClickListener;
        }
    }

    public ScrollableBarChartView(Context context) {
        super(context);
        initView();
    }

    /**
     * Creates the single child chart; a HorizontalScrollView accepts only one direct child.
     */
    public final void initView() {
        if (!PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 8527, new Class[0], Void.TYPE).isSupported) {
            this.barChart = new BarChartView(getContext());
            addView(this.barChart);
        }
    }

    public ChartViewScaleTextConfig getScaleTextConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8531,
                new Class[0], ChartViewScaleTextConfig.class);
        if (proxy.isSupported) {
            return (ChartViewScaleTextConfig) proxy.result;
        }
        // Delegates to the chart, so the labels follow its current entries.
        return this.barChart.buildScaleTextConfig();
    }

    public void setData(List<BarEntry> list) {
        if (!PatchProxy
                .proxy(new Object[]{list}, this, changeQuickRedirect, false, 8528, new Class[]{List.class},
                        Void.TYPE).isSupported) {
            this.barChart.setItems(list);
            // The scroll is posted so it runs after the layout requested by setItems has measured
            // the new width. Scrolling to the chart's full width lands at the far end, because
            // HorizontalScrollView limits the scroll to its range.
            post(() -> {
                if (!PatchProxy
                        .proxy(new Object[0], this, changeQuickRedirect, false, 8533, new Class[0],
                                Void.TYPE).isSupported) {
                    ScrollableBarChartView.this.smoothScrollTo(ScrollableBarChartView.this.barChart.getWidth(), 0);
                }
            });
        }
    }

    public void setOnBarClickListener(OnBarClickListener onBarClickListener) {
        if (!PatchProxy
                .proxy(new Object[]{onBarClickListener}, this, changeQuickRedirect, false, 8529,
                        new Class[]{OnBarClickListener.class}, Void.TYPE).isSupported) {
            this.barChart.setOnBarClickListener(onBarClickListener);
        }
    }

    public void setSelectedDate(@NonNull DateItem dateItem) {
        if (!PatchProxy
                .proxy(new Object[]{dateItem}, this, changeQuickRedirect, false, 8530, new Class[]{DateItem.class},
                        Void.TYPE).isSupported) {
            this.barChart.selectDate(dateItem);
            // The scroll target puts the selected bar's left edge at the middle of this view,
            // clamped at 0: a bar at X 800 in a view 400 wide gives 600. The target is computed
            // now from the current layout and applied in a posted call.
            final int max = Math.max(0, this.barChart.getSelectedBarX() - getWidth() / 2);
            post(() -> {
                if (!PatchProxy
                        .proxy(new Object[]{new Integer(max)}, this, changeQuickRedirect, false, 8532,
                                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    ScrollableBarChartView.this.smoothScrollTo(max, 0);
                }
            });
        }
    }

    public ScrollableBarChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }
}
