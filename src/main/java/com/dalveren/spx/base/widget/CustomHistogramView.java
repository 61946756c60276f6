/*
 * Draws a bar chart of numeric values inside the padded content area, with an optional text label
 * under each bar and a bubble over the tapped bar. Callers feed data through setValues or
 * setTwoDimenValues; both refresh the shared column count, column width and scale maximum, then
 * invalidate. onLayout must run before anything is drawn, because it fills contentRect and derives
 * baseY, columnHeight and columnWidth, and onDraw returns early while contentRect is empty. Taps
 * go from onTouchEvent through the GestureDetector to setSelectedIndex, which redraws and notifies
 * the listener only when the index changes.
 */
package com.dalveren.spx.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.StyleableRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A Canvas-drawn bar chart with no child views; every piece of drawing state is held in the fields
 * below and read by onDraw.
 */
public class CustomHistogramView extends View {
    /**
     * 正柱
     */
    public static final int POSITIVE = 0x01;
    /**
     * 负柱
     */
    public static final int NEGATIVE = 0x02;
    /**
     * Log tag used by onDraw when it skips drawing.
     */
    public static final String TAG = "HistogramView";

    /**
     * Reusable value buffer with room for seven entries; only the first size entries are valid,
     * and setValues swaps in a larger array when the input is longer.
     */
    public double[] values = new double[7];
    /**
     * Per-bar segment values for stacked bars, or null; row i holds the segments of bar i, stacked
     * in the order of columnDrawables.
     */
    public double[][] twoDimenValues = null;
    public String[] labels = null;
    /**
     * Bubble text and text color for each bar index; an empty list means no bar shows a bubble.
     */
    public List<Pair<String, Integer>> bubblePairList = null;
    /**
     * Count of valid entries in values; zero makes onDraw skip drawing.
     */
    public int size = 0;

    //最大柱数模式：-1 为按数据个数自动，0 为固定
    private static final int MAX_COLUMN_MODE_AUTO = -1;
    /**
     * In fixed mode maxColumn stays as given; in auto mode refreshColumns resets it to size each
     * time the data changes.
     */
    private static final int MAX_COLUMN_MODE_FIXED = 0;
    /**
     * Holds MAX_COLUMN_MODE_AUTO or MAX_COLUMN_MODE_FIXED; setMaxColumn picks it by the sign of
     * its argument.
     */
    public int maxColumnMode;
    // 最多显示多少个柱
    public int maxColumn;

    //最大绝对值，绝对值超过该值的按该值绘制
    private static final int MAX_ABS_VALUE_MODE_AUTO = 0;
    /**
     * In auto mode updateMaxAbsValue rescans the data on every setValues; in fixed mode the
     * caller's value is kept.
     */
    private static final int MAX_ABS_VALUE_MODE_FIXED = 1;
    public int maxAbsValueMode;
    /**
     * Value that maps to a full columnHeight bar; larger magnitudes are capped at full height, and
     * zero draws every bar as a zero column.
     */
    public double maxAbsValue;

    //绘制柱的方式：含 0x01 时正柱从基线向上画，含 0x02 时负柱从基线向下画
    public int displayMode;
    /**
     * Bit values matching NEGATIVE, and POSITIVE | NEGATIVE; any other value places the baseline
     * at the bottom, as for positive-only bars.
     */
    public static final int DISPLAY_MODE_FORWARD_NEGATIVE = 0x02;
    public static final int DISPLAY_MODE_FORWARD_ALL = 0x03;
    // 绘制目标
    public final Rect contentRect = new Rect();
    /**
     * Y of the baseline that bars grow away from; set by updateBaseAndHeight.
     */
    public int baseY;
    /**
     * Pixel height of a bar whose magnitude reaches maxAbsValue.
     */
    public int columnHeight;

    /**
     * Paint for the baseline; its color comes from a divider color resource in the constructor.
     */
    public TextPaint backgroundPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paint for bubble text; its text size feeds the cached StaticLayout, so a size change must
     * drop that layout.
     */
    public TextPaint bubblePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    // 条状柱宽度
    public float columnWidth;
    // 间隔宽度
    public int columnSpaceWidth;
    // 标签距离柱的padding
    public int labelPadding;

    /**
     * Drawable for single-value bars and the first stacked segment; onDraw draws nothing while it
     * is null.
     */
    public Drawable columnDrawable;
    /**
     * Resource id the current columnDrawable was loaded from, or 0 when it was set directly.
     */
    public int columnDrawableRes;
    public Drawable columnDrawable2;
    public Drawable columnDrawable3;
    /**
     * Segment drawables in stack order, rebuilt by setColumnDrawable from columnDrawable,
     * columnDrawable2 and columnDrawable3; null entries are skipped when drawing.
     */
    public Drawable[] columnDrawables;
    /**
     * Alpha for bars that are not selected; the selected bar always draws at 255.
     */
    public int columnNormalAlpha = 255;
    /**
     * Height of the stub drawn for a zero value; 0 or less draws nothing for zeros.
     */
    public int zeroColumnHeight;
    /**
     * Thickness of the baseline, set to 1dp in the constructor.
     */
    public int highlightHeight;

    public int labelTextColor;
    public int labelTextColorSelected;

    /**
     * Index of the selected bar, or -1 for none; taps may set an index past the drawn bars, in
     * which case no bubble is drawn.
     */
    public int selectedIndex = -1;

    public GestureDetector gestureDetector;

    public OnSelectedChangedListener onSelectedChangedListener;

    public Drawable bubbleDrawable;
    public int bubbleWidth;
    public int bubblePaddingLeft;
    public int bubblePaddingTop;
    public int bubblePaddingRight;
    public int bubblePaddingBottom;
    /**
     * Bubble text layout cached together with cachedLabel; setters that change text size or bubble
     * width null it to force a rebuild.
     */
    public StaticLayout cachedLayout;
    public String cachedLabel;

    public CustomHistogramView(Context context) {
        this(context, null);
    }

    public CustomHistogramView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads every styleable attribute first, recycles the TypedArray, then applies the values
     * through the setters so their clamping and mode selection also apply to XML values.
     */
    public CustomHistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.CustomHistogramView);

        // A default of -1 goes through setMaxColumn as auto mode, one column per value.
        int maxColumn = ta.getInt(StyleableRes.CustomHistogramView_maxColumn, -1);
        // A default of -1 goes through setMaxAbsValue as auto scaling from the data.
        double maxAbsValue = ta.getFloat(StyleableRes.CustomHistogramView_maxAbsValue, -1);

        // Default 1 is positive-only, which the setter handles through its default branch with the
        // baseline at the bottom.
        int displayMode = ta.getInt(StyleableRes.CustomHistogramView_displayMode, 1);

        int columnSpaceWidth = ta.getDimensionPixelSize(StyleableRes.CustomHistogramView_columnSpaceWidth, ViewUtils.dp2px(context, 3f));

        Drawable columnDrawable = ta.getDrawable(StyleableRes.CustomHistogramView_columnDrawable);
        // The extra drawables are stored before setColumnDrawable runs below, so the
        // columnDrawables array it builds already contains them.
        columnDrawable2 = ta.getDrawable(StyleableRes.CustomHistogramView_columnDrawable2);
        columnDrawable3 = ta.getDrawable(StyleableRes.CustomHistogramView_columnDrawable3);

        int columnNormalAlpha = ta.getInt(StyleableRes.CustomHistogramView_columnNormalAlpha, 255);

        zeroColumnHeight = ta.getDimensionPixelSize(StyleableRes.CustomHistogramView_zeroColumnHeight, 0);

        labelPadding = ta.getDimensionPixelSize(StyleableRes.CustomHistogramView_labelPadding, 0);

        labelTextColor = ta.getColor(StyleableRes.CustomHistogramView_labelTextColor, Color.GRAY);
        labelTextColorSelected = ta.getColor(StyleableRes.CustomHistogramView_labelTextColorSelected, Color.BLACK);
        int labelTextSize = ta.getDimensionPixelSize(StyleableRes.CustomHistogramView_labelTextSize, ViewUtils.sp2px(context, 11));

        bubbleDrawable = ta.getDrawable(StyleableRes.CustomHistogramView_bubbleDrawable);
        bubbleWidth = ta.getDimensionPixelSize(StyleableRes.CustomHistogramView_bubbleWidth, ViewUtils.dp2px(context, 80) );
        bubblePaddingLeft = ta.getDimensionPixelSize(StyleableRes.CustomHistogramView_bubblePaddingLeft, 0);
        bubblePaddingTop = ta.getDimensionPixelSize(StyleableRes.CustomHistogramView_bubblePaddingTop, 0);
        bubblePaddingRight = ta.getDimensionPixelSize(StyleableRes.CustomHistogramView_bubblePaddingRight, 0);
        bubblePaddingBottom = ta.getDimensionPixelSize(StyleableRes.CustomHistogramView_bubblePaddingBottom, 0);
        int bubbleTextSize = ta.getDimensionPixelSize(StyleableRes.CustomHistogramView_bubbleTextSize, ViewUtils.sp2px(context, 12));

        // Recycled here, after the last attribute read and before any setter runs.
        ta.recycle();

        // With no data yet, auto mode sets maxColumn to size, which is still 0.
        setMaxColumn(maxColumn);

        setMaxAbsValue(maxAbsValue);

        setDisplayMode(displayMode);

        setColumnSpaceWidth(columnSpaceWidth);

        setColumnDrawable(columnDrawable);

        setColumnNormalAlpha(columnNormalAlpha);

        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(labelTextSize);

        // Maps a tap to a bar index; the column pitch is columnWidth plus columnSpaceWidth, and
        // adding half a gap moves each boundary to the middle of the gap.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int targetX = (int) e.getX();
                int targetY = (int) e.getY();
                // Taps outside contentRect, or before layout has given a column width, leave the
                // selection unchanged.
                if (contentRect.contains(targetX, targetY) && columnWidth > 0) {
                    // In RTL the first bar sits at the right edge, so the offset is measured from
                    // contentRect.right.
                    int offsetX = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? contentRect.right - targetX : targetX - contentRect.left;
                    // Example: columnWidth 30 and gap 10 give a pitch of 40; offsetX 85 gives (85
                    // + 5) / 40 = 2.25, truncated to index 2, and offsetX 34 gives 39 / 40, which
                    // is index 0.
                    setSelectedIndex((int) ((offsetX + columnSpaceWidth / 2f) / (columnWidth + columnSpaceWidth)));
                }
                // Called for every tap, inside the content area or not, so click listeners and
                // accessibility still see the click.
                performClick();
                return true;
            }
        });

        bubblePaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setTextSize(bubbleTextSize);

        // Color of the baseline drawn across the full view width.
        backgroundPaint.setColor(ContextCompat.getColor(context, ColorRes2.divider_color));
        highlightHeight = ViewUtils.dp2px(context, 1);

        // Sample data so the layout editor preview shows bars, a label and a bubble.
        if (isInEditMode()) {
            setValues(0, 1, -1, 2, -3, 5);
            setBubbleLabels(Collections.singletonList("bubble preview"), Color.RED);
            setSelectedIndex(0);
        }
    }

    /**
     * Skips reloading when the same nonzero resource is already in use; id 0 clears the drawable.
     */
    private void setColumnDrawableRes(@DrawableRes int columnDrawableRes) {
        if (columnDrawableRes != 0 && columnDrawableRes == this.columnDrawableRes) {
            return;
        }
        setColumnDrawable(columnDrawableRes != 0 ? getContext().getDrawable(columnDrawableRes) : null);
        // Stored after setColumnDrawable, because that call resets columnDrawableRes to 0.
        this.columnDrawableRes = columnDrawableRes;
    }

    //更新baseY和柱高
    public final void updateBaseAndHeight() {
        // Before the first layout contentRect is empty; onLayout calls this again once it is
        // filled.
        if (contentRect.isEmpty()) {
            return;
        }
        // Example with a 200px tall content area: both directions put the baseline at the vertical
        // center with 100px bars, negative-only puts it at the top with 200px bars, and anything
        // else puts it at the bottom.
        switch (displayMode) {
            case DISPLAY_MODE_FORWARD_NEGATIVE:
                baseY = contentRect.top;
                columnHeight = contentRect.height();
                break;
            case DISPLAY_MODE_FORWARD_ALL:
                baseY = contentRect.centerY();
                columnHeight = contentRect.height() / 2;
                break;
            default:
                baseY = contentRect.bottom;
                columnHeight = contentRect.height();
                break;
        }
    }

    //更新柱子宽度
    public final void updateColumnWidth() {
        // Without a width there is nothing to split; onLayout calls this again later.
        if (contentRect.isEmpty()) {
            return;
        }
        // Zero or one column takes the full width with no gaps.
        if (maxColumn <= 1) {
            columnWidth = contentRect.width();
        } else {
            // Example: width 300, seven columns and a 10px gap give (300 - 6 * 10) / 7 ≈ 34.29px
            // per bar, kept as a float so rounding error does not build up across bars.
            columnWidth = (float) (contentRect.width() - (maxColumn - 1) * columnSpaceWidth) * 1.0f / maxColumn;
        }
    }

    /**
     * Scans only the first size entries, so stale values past size in the reused buffer do not
     * affect the scale; with no data the result is 0.
     */
    public final void updateMaxAbsValue() {
        maxAbsValue = 0;
        for (int i = 0; i < size; i++) {
            if (Math.abs(values[i]) > maxAbsValue) {
                maxAbsValue = Math.abs(values[i]);
            }
        }
    }

    /**
     * Called after the data changes so that auto-mode column count, width and scale follow the new
     * size and values; fixed modes are left as they are.
     */
    public final void refreshColumns() {
        if (maxColumnMode == MAX_COLUMN_MODE_AUTO) {
            maxColumn = size;
            updateColumnWidth();
        }
        if (maxAbsValueMode == MAX_ABS_VALUE_MODE_AUTO) {
            updateMaxAbsValue();
        }
    }

    public Drawable getColumnDrawable() {
        return columnDrawable;
    }

    public int getColumnSpaceWidth() {
        return columnSpaceWidth;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public double getMaxAbsValue() {
        return maxAbsValue;
    }

    public int getMaxColumn() {
        return maxColumn;
    }

    public OnSelectedChangedListener getOnSelectedChangedListener() {
        return onSelectedChangedListener;
    }

    /**
     * Places the bubble above the selected bar: its bottom sits on the baseline, and for a
     * positive value it is lifted by the bar's drawn height.
     */
    public final void drawBubble(Canvas canvas, String label, int left) {
        StaticLayout bubbleLayout = buildLayout(label);
        int bubbleHeight = bubbleLayout.getHeight() + bubblePaddingTop + bubblePaddingBottom;
        // Example: columnHeight 100, value 3, maxAbsValue 5 lifts the bubble by 60px, so its
        // bottom meets the bar top; zero or negative values leave it on the baseline.
        int top = baseY - bubbleHeight;
        if (values[selectedIndex] > 0 && maxAbsValue > 0) {
            if (Math.abs(values[selectedIndex]) >= maxAbsValue) {
                top -= columnHeight;
            } else {
                top -= (int) (columnHeight * Math.abs(values[selectedIndex]) / maxAbsValue);
            }
        }

        bubbleDrawable.setBounds(left, top, left + bubbleWidth, top + bubbleHeight);
        bubbleDrawable.draw(canvas);
        // save and restore keep the translate for the text from affecting anything drawn after the
        // bubble.
        canvas.save();
        canvas.translate(left + bubblePaddingLeft + bubbleLayout.getWidth() / 2f, top + bubblePaddingTop);
        bubbleLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Draws a segment at the chosen alpha, then sets alpha back to 255, because the same drawable
     * instance is reused for every bar.
     */
    public final void drawColumnDrawable(Canvas canvas, Drawable drawable, boolean selected, int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        drawable.setAlpha(selected ? 255 : columnNormalAlpha);
        drawable.draw(canvas);
        drawable.setAlpha(255);
    }

    /**
     * Same alpha handling as drawColumnDrawable, applied to columnDrawable for single-value bars.
     */
    public final void drawColumn(Canvas canvas, boolean selected, int left, int top, int right, int bottom) {
        columnDrawable.setBounds(left, top, right, bottom);
        columnDrawable.setAlpha(selected ? 255 : columnNormalAlpha);
        columnDrawable.draw(canvas);
        columnDrawable.setAlpha(255);
    }

    /**
     * Draws one centered line per newline-separated part; top is moved down by the font spacing
     * before each line, so the first baseline is one line below the given top.
     */
    public final void drawLabel(Canvas canvas, String label, boolean selected, int left, int right, int top) {
        if (TextUtils.isEmpty(label)) {
            return;
        }
        labelPaint.setColor(selected ? labelTextColorSelected : labelTextColor);
        String[] labelArr = label.split("\n");
        for (String lb : labelArr) {
            top += labelPaint.getFontSpacing();
            canvas.drawText(lb, (left + right) / 2f, top, labelPaint);
        }
    }

    /**
     * Rebuilds the layout only when the label text differs from the cached one, so redraws of the
     * same selection reuse it; the wrap width is the bubble width minus its horizontal padding.
     */
    public final StaticLayout buildLayout(String label) {
        if (cachedLayout == null || !Objects.equals(cachedLabel, label)) {
            cachedLabel = label;
            int width = bubbleWidth - bubblePaddingLeft - bubblePaddingRight;
            cachedLayout = new StaticLayout(label, bubblePaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
        }
        return cachedLayout;
    }

    /**
     * Returns null when no list is set or the index is past its end, which tells onDraw to skip
     * the bubble.
     */
    public final Pair<String, Integer> getBubblePair(int index) {
        if (bubblePairList == null || index >= bubblePairList.size()) {
            return null;
        }
        return bubblePairList.get(index);
    }

    /**
     * Returns null past the end of the labels array; drawLabel then draws nothing for that bar.
     */
    public final String getLabel(int index) {
        if (labels == null || index >= labels.length) {
            return null;
        }
        return labels[index];
    }

    // 可添加多个气泡的 setter 方法
    public void setBubbleLabels(List<String> bubbleLabels, @ColorInt int bubbleLabelColor) {
        // Every bubble gets the same text color; null or empty input leaves an empty list, so no
        // bubble is drawn.
        if(bubbleLabels != null && !bubbleLabels.isEmpty()){
            bubblePairList = new ArrayList<>();
            for (String label : bubbleLabels) {
                bubblePairList.add(Pair.create(label, bubbleLabelColor));
            }
        }else{
            bubblePairList = Collections.emptyList();
        }

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing needs data, at least one column, a laid-out area and a bar drawable; if any is
        // missing only the log line below runs.
        if (size <= 0 || maxColumn <= 0 || contentRect.isEmpty() || columnDrawable == null) {
            Log.d(TAG, "onDraw, return for mSize=" + size + ", mMaxColumn=" + maxColumn + ", mContentRect=" + contentRect);
            return;
        }


        // Left edge of the first bar; in RTL the first bar sits at the right edge and the rest
        // step leftward.
        float startLeft = contentRect.left;
        int xStep = +1;
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            xStep = -1;
            startLeft = contentRect.right - columnWidth;
        }


        // displayMode is read as bit flags, so a bar of a sign whose flag is clear is not drawn.
        boolean isPosEnable = (displayMode & POSITIVE) != 0;
        boolean isNegEnable = (displayMode & NEGATIVE) != 0;

        // Bars beyond maxColumn are not drawn even when more values exist.
        int showSize = Math.min(size, maxColumn);


        // 绘制基线
        canvas.drawRect(0, baseY, getWidth(), baseY + highlightHeight, backgroundPaint);

        // Stacked drawing needs a segment row for every shown bar and a drawable array; otherwise
        // the single-value branch is used.
        boolean doubleDrawables = twoDimenValues != null && twoDimenValues.length >= showSize && columnDrawables != null;


        // Kept as a float and rounded per bar, so fractional column widths do not drift across the
        // row.
        float left = startLeft;
        for (int index = 0; index < showSize; index++) {
            int drawLeft = Math.round(left);
            int drawRight = Math.round(drawLeft + columnWidth);
            boolean selected = index == selectedIndex;

            // Labels start below the content area, not below the bar, so all labels share one row.
            int drawTop = contentRect.bottom + labelPadding;
            drawLabel(canvas, getLabel(index), selected, drawLeft, drawRight, drawTop);

            // Each stacked segment starts where the previous one ended: y moves up for positive
            // values and down for negative ones.
            if (doubleDrawables) {
                //数据列数少于颜色数时不画多出的2，3号颜色的柱子
                int drawColumnNum = Math.min(columnDrawables.length, twoDimenValues[0].length);

                // Example: row {2, 3} sums to 5; with maxAbsValue 5 and columnHeight 100 the
                // segments are 40px and 60px, stacked upward from baseY.
                int y = baseY;
                for (int i = 0; i < drawColumnNum; i++) {
                    Drawable target = columnDrawables[i];
                    if (target == null) {
                        continue;
                    }
                    double value = twoDimenValues[index][i];

                    int targetHeight;
                    int targetTop;
                    int targetBottom;

                    // With no scale or a zero segment, a stub of zeroColumnHeight is drawn above
                    // the baseline when positive bars are enabled, or below it otherwise, and the
                    // following segments stack on top of it.
                    if (maxAbsValue == 0 || value == 0) {
                        if (zeroColumnHeight <= 0) {
                            continue;
                        }
                        targetHeight = zeroColumnHeight;
                        targetTop = isPosEnable ? y - targetHeight : y;
                        targetBottom = isPosEnable ? y : y + zeroColumnHeight;
                        drawColumnDrawable(canvas, target, selected, drawLeft, targetTop, drawRight, targetBottom);
                        y += isPosEnable ? -targetHeight : targetHeight;
                    } else if (isPosEnable && value > 0) {
                        // Magnitudes at or above maxAbsValue are capped at the full column height.
                        if (Math.abs(value) >= maxAbsValue) {
                            targetHeight = columnHeight;
                        } else {
                            targetHeight = (int) (columnHeight * Math.abs(value) / maxAbsValue);
                        }
                        targetTop = y - targetHeight;
                        targetBottom = y;
                        drawColumnDrawable(canvas, target, selected, drawLeft, targetTop, drawRight, targetBottom);

                        y -= targetHeight;
                    } else if (isNegEnable && value < 0) {
                        if (Math.abs(value) >= maxAbsValue) {
                            targetHeight = columnHeight;
                        } else {
                            targetHeight = (int) (columnHeight * Math.abs(value) / maxAbsValue);
                        }
                        targetTop = y;
                        targetBottom = y + targetHeight;
                        drawColumnDrawable(canvas, target, selected, drawLeft, targetTop, drawRight, targetBottom);

                        y += targetHeight;
                    }
                }
            } else if (columnDrawables != null) {
                // Single-value path: each bar starts at baseY; a zero value or an all-zero scale
                // draws only the optional stub.
                if (maxAbsValue == 0 || values[index] == 0) {
                    if (zeroColumnHeight > 0) {
                        int targetHeight = zeroColumnHeight;
                        int targetTop = isPosEnable ? baseY - targetHeight : baseY;
                        int targetBottom = isPosEnable ? baseY : baseY + zeroColumnHeight;
                        drawColumn(canvas, selected, drawLeft, targetTop, drawRight, targetBottom);
                    }
                } else if (isPosEnable && values[index] > 0) {
                    int targetHeight;
                    if (Math.abs(values[index]) >= maxAbsValue) {
                        targetHeight = columnHeight;
                    } else {
                        // Integer truncation: value 3 with maxAbsValue 7 and columnHeight 100
                        // gives 42px.
                        targetHeight = (int) (columnHeight * Math.abs(values[index]) / maxAbsValue);
                    }
                    int targetTop = baseY - targetHeight;
                    int targetBottom = baseY;
                    drawColumn(canvas, selected, drawLeft, targetTop, drawRight, targetBottom);
                } else if (isNegEnable && values[index] < 0) {
                    int targetHeight;
                    if (Math.abs(values[index]) >= maxAbsValue) {
                        targetHeight = columnHeight;
                    } else {
                        targetHeight = (int) (columnHeight * Math.abs(values[index]) / maxAbsValue);
                    }
                    int targetTop = baseY;
                    int targetBottom = baseY + targetHeight;
                    drawColumn(canvas, selected, drawLeft, targetTop, drawRight, targetBottom);
                }
            }
            // xStep is -1 in RTL, so bars advance leftward by one pitch.
            left += xStep * (columnWidth + columnSpaceWidth);
        }

        // The bubble is drawn after every bar so it lies on top of them, and only for a selection
        // among the drawn bars.
        if (bubbleDrawable != null && selectedIndex >= 0 && selectedIndex < showSize) {
            Pair<String, Integer> bubblePair = getBubblePair(selectedIndex);
            if (bubblePair != null) {
                bubblePaint.setColor(bubblePair.second);
                // Centers the bubble on the selected bar: startLeft 0, columnWidth 30, bubbleWidth
                // 80, gap 10 and index 2 give -25 + 80 = 55.
                int bubbleLeft = (int) (startLeft + (columnWidth - bubbleWidth) / 2f + selectedIndex * xStep * (columnWidth + columnSpaceWidth));
                drawBubble(canvas, bubblePair.first, bubbleLeft);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Coordinates are view-local, so the right and bottom edges are the view size minus
        // padding.
        contentRect.set(getPaddingLeft(), getPaddingTop(), right - left - getPaddingRight(), bottom - top - getPaddingBottom());
        // Width and baseline are recomputed on every layout pass, because both depend on
        // contentRect.
        updateColumnWidth();
        updateBaseAndHeight();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view so the detector can recognize the tap.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public void setBubbleDrawable(Drawable bubbleDrawable) {
        if (this.bubbleDrawable != bubbleDrawable) {
            this.bubbleDrawable = bubbleDrawable;
            invalidate();
        }
    }

    public void setBubblePairList(List<Pair<String, Integer>> bubblePairList) {
        this.bubblePairList = bubblePairList;
        invalidate();
    }

    /**
     * Drops the cached layout, because its text was measured with the old size.
     */
    public void setBubbleTextSize(@Dimension int size) {
        if (bubblePaint.getTextSize() != size) {
            bubblePaint.setTextSize(size);
            cachedLayout = null;
            invalidate();
        }
    }

    /**
     * Negative widths and unchanged widths are ignored; a new width changes the wrap width, so the
     * cached layout is dropped.
     */
    public void setBubbleWidth(@Dimension int width) {
        if (width < 0 || bubbleWidth == width) {
            return;
        }
        bubbleWidth = width;
        cachedLayout = null;
        invalidate();
    }

    /**
     * A ColorDrawable is mutated in place so other users of the same drawable are not recolored;
     * any other drawable is replaced by a new ColorDrawable.
     */
    public void setColumnColor(@ColorInt int columnColor) {
        if (columnDrawable instanceof ColorDrawable) {
            ((ColorDrawable) columnDrawable.mutate()).setColor(columnColor);
            columnDrawableRes = 0;
            invalidate();
            return;
        }
        setColumnDrawable(new ColorDrawable(columnColor));
    }

    /**
     * The same instance is ignored, so columnDrawables keeps its current content; otherwise the
     * stacked-drawable array is rebuilt with columnDrawable2 and columnDrawable3 as they are at
     * this moment.
     */
    public void setColumnDrawable(Drawable columnDrawable) {
        if (this.columnDrawable == columnDrawable) {
            return;
        }
        this.columnDrawable = columnDrawable;
        this.columnDrawableRes = 0;
        this.columnDrawables = new Drawable[]{columnDrawable, columnDrawable2, columnDrawable3};
        invalidate();
    }

    /**
     * 取值为0~255，0是完全透明
     */
    public void setColumnNormalAlpha(@IntRange(from = 0, to = 0xFF) int alpha) {
        // Values outside 0 to 255 are ignored and the previous alpha is kept.
        if (alpha < 0 || alpha > 255 || columnNormalAlpha == alpha) {
            return;
        }
        columnNormalAlpha = alpha;
        invalidate();
    }

    public void setColumnSpaceWidth(@Dimension int columnSpaceWidth) {
        // Negative gaps are clamped to 0 before the comparison, so the column width never grows
        // from a negative gap.
        if (columnSpaceWidth < 0) {
            columnSpaceWidth = 0;
        }
        if (this.columnSpaceWidth == columnSpaceWidth) {
            return;
        }
        this.columnSpaceWidth = columnSpaceWidth;
        updateColumnWidth();
        invalidate();
    }

    /**
     * Changing the mode moves the baseline and bar height, so both are recomputed before the
     * redraw.
     */
    public void setDisplayMode(int displayMode) {
        if (this.displayMode == displayMode) {
            return;
        }
        this.displayMode = displayMode;
        updateBaseAndHeight();
        invalidate();

    }

    public void setLabelTextColor(int labelTextColor) {
        if (this.labelTextColor != labelTextColor) {
            this.labelTextColor = labelTextColor;
            invalidate();
        }
    }

    public void setLabelTextColorSelected(int labelTextColorSelected) {
        if (this.labelTextColorSelected != labelTextColorSelected) {
            this.labelTextColorSelected = labelTextColorSelected;
            invalidate();
        }
    }

    public void setLabelTextSize(@Dimension int size) {
        if (labelPaint.getTextSize() != size) {
            labelPaint.setTextSize(size);
            invalidate();
        }
    }

    public void setLabels(List<String> labels) {
        // An empty list becomes an empty array, so no labels are drawn.
        setLabels(labels == null ? null : labels.toArray(new String[0]));
    }

    public void setMaxAbsValue(double maxAbsValue) {
        // Zero or negative switches to auto scaling and rescans the current values right away.
        if (maxAbsValue <= 0) {
            maxAbsValueMode = MAX_ABS_VALUE_MODE_AUTO;
            updateMaxAbsValue();
        } else {
            maxAbsValueMode = MAX_ABS_VALUE_MODE_FIXED;
            this.maxAbsValue = maxAbsValue;
        }

        invalidate();
    }

    public void setMaxColumn(int maxColumn) {
        // Negative switches to auto mode with one column per value; refreshColumns keeps it in
        // step with later data.
        if (maxColumn < 0) {
            maxColumnMode = MAX_COLUMN_MODE_AUTO;
            this.maxColumn = size;
        } else {
            this.maxColumnMode = MAX_COLUMN_MODE_FIXED;
            this.maxColumn = maxColumn;
        }
        updateColumnWidth();
        invalidate();
    }

    public void setOnSelectedChangedListener(OnSelectedChangedListener onSelectedChangedListener) {
        this.onSelectedChangedListener = onSelectedChangedListener;
    }

    /**
     * Any int is accepted; the listener is called only when the index actually changes, after the
     * redraw is requested.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (this.selectedIndex != selectedIndex) {
            this.selectedIndex = selectedIndex;
            invalidate();
            if (onSelectedChangedListener != null) {
                onSelectedChangedListener.onSelected(selectedIndex);
            }
        }
    }

    @MainThread
    public void setTwoDimenValues(@Nullable double[][] twoDimenValues) {
        // Empty input clears the data and drops the segment rows, so drawing falls back to the
        // single-value path.
        if (twoDimenValues == null || twoDimenValues.length == 0) {
            setValues();
            this.twoDimenValues = null;
            return;
        }

        //计算一维
        double[] oneDimenValues = new double[twoDimenValues.length];
        // Each bar's total is the sum of its row, so in auto mode maxAbsValue scales the whole
        // stack to the column height.
        Arrays.fill(oneDimenValues, 0D);

        //逐个相加记录到一维
        for (int i = 0; i < twoDimenValues.length; i++) {
            // Every row is summed over the column count of the first row.
            for (int j = 0; j < twoDimenValues[0].length; j++) {
                oneDimenValues[i] += twoDimenValues[i][j];
            }
        }

        // setValues runs before the rows are stored, so the scale and column count are already
        // updated when the stacked data is next drawn.
        setValues(oneDimenValues);
        this.twoDimenValues = twoDimenValues;
    }

    @MainThread
    public void setValues(double... values) {
        // Clearing only zeroes the buffer and resets size; maxColumn and the scale are not
        // refreshed here.
        if (values == null || values.length == 0) {
            Arrays.fill(this.values, 0);
            size = 0;
            invalidate();
            return;
        }


        // Reuses the buffer when it is large enough; entries past the new size keep old values but
        // are never read, because every loop stops at size.
        if (this.values.length >= values.length) {
            System.arraycopy(values, 0, this.values, 0, values.length);
        } else {
            this.values = Arrays.copyOf(values, values.length);
        }

        this.size = values.length;
        // Recomputes auto column count, width and scale from the new data before the redraw.
        refreshColumns();
        invalidate();
    }

    public void setLabels(@Nullable String[] labels) {

        // Compared by reference, so passing the same array object again does not trigger a redraw.
        if (this.labels != labels) {
            this.labels = labels;
            invalidate();
        }
    }

    /**
     * Receives the new selection index from setSelectedIndex on each change, on the thread that
     * made the change.
     */
    public interface OnSelectedChangedListener {
        void onSelected(int index);
    }
}
