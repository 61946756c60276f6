package com.dalveren.spx.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.widget.ImageViewCompat;

import com.dalveren.spx.base.StyleableRes;
import com.dalveren.spx.ui.UiIds;

/**
 * The page title bar: a back arrow at the start, the title, and one icon at the end with an
 * optional red dot. Style 0 shows the arrow without an action, style 1 (the default) makes it
 * finish the page, style 2 hides it and centres the title.
 */
public class ScCommonTitle extends FrameLayout {
    public final ImageView backImageView;
    public final TextView centerTextView;
    public final ImageView firstRightIcon;
    public final View firstRedDot;
    public final ImageView secondRightIcon;
    public int style = 1;

    public ScCommonTitle(@NonNull Context context) {
        this(context, null);
    }

    public ScCommonTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScCommonTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int height = dp(48);
        setMinimumHeight(height);

        backImageView = new ImageView(context);
        backImageView.setId(UiIds.iv_title_back);
        backImageView.setImageDrawable(new BackArrowDrawable(dp(2)));
        backImageView.setScaleType(ImageView.ScaleType.CENTER);
        backImageView.setContentDescription("back");
        addView(backImageView, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        centerTextView = new TextView(context);
        centerTextView.setId(UiIds.tv_center_title);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerTextView.setTextColor(Color.BLACK);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL);
        titleParams.setMarginStart(height);
        titleParams.setMarginEnd(height);
        addView(centerTextView, titleParams);

        firstRightIcon = new ImageView(context);
        firstRightIcon.setId(UiIds.iv_first_right_icon);
        firstRightIcon.setScaleType(ImageView.ScaleType.CENTER);
        firstRightIcon.setVisibility(GONE);
        addView(firstRightIcon, new LayoutParams(height, height, Gravity.END | Gravity.CENTER_VERTICAL));

        secondRightIcon = new ImageView(context);
        secondRightIcon.setId(UiIds.iv_second_right_icon);
        secondRightIcon.setScaleType(ImageView.ScaleType.CENTER);
        secondRightIcon.setVisibility(GONE);
        LayoutParams secondParams = new LayoutParams(height, height, Gravity.END | Gravity.CENTER_VERTICAL);
        secondParams.setMarginEnd(height);
        addView(secondRightIcon, secondParams);

        firstRedDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        firstRedDot.setBackground(dot);
        firstRedDot.setVisibility(GONE);
        LayoutParams dotParams = new LayoutParams(dp(8), dp(8), Gravity.END | Gravity.TOP);
        dotParams.topMargin = dp(10);
        dotParams.setMarginEnd(dp(10));
        addView(firstRedDot, dotParams);

        setStyle(style);
        if (attrs != null) {
            // The right icons and title a layout gives, under the base title's attributes (app:rightIcon, app:rightIconSecond).
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.CommonTitle);
            setRightIcons(a.getResourceId(StyleableRes.CommonTitle_rightIcon, 0),
                    a.getResourceId(StyleableRes.CommonTitle_rightIconSecond, 0), 0);
            // The title a layout gives (app:centerTitle), shown until the screen sets its own.
            centerTextView.setText(a.getText(StyleableRes.CommonTitle_centerTitle));
            a.recycle();
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    @Nullable
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** 0: arrow without action, 1: arrow finishes the page, 2: no arrow, centred title. Others are ignored. */
    public void setStyle(int style) {
        if (style < 0 || style > 2) {
            return;
        }
        this.style = style;
        switch (style) {
            case 0:
                backImageView.setVisibility(VISIBLE);
                backImageView.setOnClickListener(null);
                centerTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case 1:
                backImageView.setVisibility(VISIBLE);
                backImageView.setOnClickListener(v -> {
                    Activity activity = findActivity(v.getContext());
                    if (activity != null) {
                        activity.finish();
                    }
                });
                centerTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            default:
                backImageView.setVisibility(GONE);
                centerTextView.setGravity(Gravity.CENTER);
                break;
        }
    }

    public void setCenterTitle(@Nullable CharSequence title) {
        centerTextView.setText(title);
    }

    public void setCenterTitle(@StringRes int title) {
        centerTextView.setText(title);
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    /** Replaces the back action of the style. */
    public void setOnBackClickListener(@Nullable OnClickListener listener) {
        backImageView.setOnClickListener(listener);
    }

    public void setBackIconColor(@ColorInt int color) {
        ImageViewCompat.setImageTintList(backImageView, ColorStateList.valueOf(color));
    }

    public ImageView getFirstRightIcon() {
        return firstRightIcon;
    }

    /** Shows the first and second right icons (0 hides one); this title has no third icon, so that stays 0. */
    public void setRightIcons(@DrawableRes int firstIcon, @DrawableRes int secondIcon, @DrawableRes int thirdIcon) {
        if (firstIcon != 0) {
            firstRightIcon.setImageResource(firstIcon);
        }
        firstRightIcon.setVisibility(firstIcon != 0 ? VISIBLE : GONE);
        if (secondIcon != 0) {
            secondRightIcon.setImageResource(secondIcon);
        }
        secondRightIcon.setVisibility(secondIcon != 0 ? VISIBLE : GONE);
    }

    /** A click on the title opens its drop-down. */
    public void setDropDownListener(@Nullable OnClickListener listener) {
        centerTextView.setOnClickListener(listener);
    }

    public void setFirstRightIconListener(@Nullable OnClickListener listener) {
        firstRightIcon.setOnClickListener(listener);
    }

    public void setSecondRightIconListener(@Nullable OnClickListener listener) {
        secondRightIcon.setOnClickListener(listener);
    }

    public void setFirstRedDot(boolean visible) {
        firstRedDot.setVisibility(visible ? VISIBLE : GONE);
    }

    /** A left-pointing chevron drawn in the current tint (black by default). */
    private static final class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int size;

        BackArrowDrawable(float strokeWidth) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(Color.BLACK);
            size = Math.round(strokeWidth * 10);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            path.reset();
            path.moveTo(getBounds().left + w * 0.6f, getBounds().top + h * 0.2f);
            path.lineTo(getBounds().left + w * 0.3f, getBounds().top + h * 0.5f);
            path.lineTo(getBounds().left + w * 0.6f, getBounds().top + h * 0.8f);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setTintList(@Nullable ColorStateList tint) {
            paint.setColor(tint == null ? Color.BLACK : tint.getDefaultColor());
            invalidateSelf();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }
    }
}
