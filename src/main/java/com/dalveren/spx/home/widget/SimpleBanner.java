/*
 * A tappable banner showing a title, a subtitle and a right arrow, whose content, colour theme and
 * click action come from a BannerBuilder. Construction inflates the layout into this view, looks
 * up the four children, and applies the default theme. bind then sets the title and subtitle text,
 * reapplies the theme, and installs the click listener on the container. Title and subtitle each
 * prefer the builder's string and fall back to its string resource id. Most methods first offer
 * the call to PatchProxy.proxy, which may run a replacement and skip the body.
 */
package com.dalveren.spx.home.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.home.ColorRes2;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public class SimpleBanner extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView titleView;
    public TextView subtitleView;
    public ImageView arrowView;
    public ConstraintLayout container;

    public SimpleBanner(Context context) {
        this(context, null);
    }

    public SimpleBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.proxy(
                        new Object[] {context},
                        this,
                        changeQuickRedirect,
                        false,
                        21199,
                        new Class[] {Context.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }

        // With attachToRoot true, inflate returns this banner itself, so the lookups below search
        // its newly added children.
        View view =
                LayoutInflater.from(context).inflate(LayoutIds.simple_banner_layout, this, true);
        // If inflation yields nothing, the child fields stay null and no theme is applied.
        if (view == null) {
            Logger2.warn("SimpleBanner", "init view failed");
            return;
        }
        titleView = view.findViewById(HomeViewIds.title);
        subtitleView = view.findViewById(HomeViewIds.subtitle);
        arrowView = view.findViewById(HomeViewIds.arrow_right);
        container = view.findViewById(HomeViewIds.container);
        // The banner starts with the default look until bind supplies a theme.
        applyTheme(BannerBuilder.TYPE_DESUASION);
    }

    public void bind(BannerBuilder builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 21201, new Class[]{BannerBuilder.class}, Void.TYPE).isSupported) {
            return;
        }
        applyTitle(builder);
        applySubtitle(builder);
        applyTheme(BannerBuilder.getTheme(builder));
        // The listener goes on the container, so taps anywhere in the banner content reach it; a
        // null listener replaces any earlier one with none.
        container.setOnClickListener(BannerBuilder.getClickListener(builder));
    }

    public final void applyTheme(int theme) {
        if (PatchProxy.proxy(new Object[]{new Integer(theme)}, this, changeQuickRedirect, false, 21202, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only TYPE_BRAND selects the brand look; any other value, including unknown ones, gets
        // the default theme.
        if (theme == BannerBuilder.TYPE_BRAND) {
            applyBrandTheme();
        } else {
            applyDefaultTheme();
        }
    }

    public final void applyTitle(BannerBuilder builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 21204, new Class[]{BannerBuilder.class}, Void.TYPE).isSupported) {
            return;
        }
        // The literal title wins; when it is null or empty, titleRes is loaded instead, and
        // getString throws Resources.NotFoundException for an id that is unset, so the builder
        // needs one of the two.
        String title = TextUtils.isEmpty(BannerBuilder.getTitle(builder)) ? getResources().getString(BannerBuilder.getTitleRes(builder)) : BannerBuilder.getTitle(builder);
        titleView.setText(title);
    }

    public final void applySubtitle(BannerBuilder builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 21203, new Class[]{BannerBuilder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same rule as the title: the subtitle string if it is non-empty, otherwise the
        // subtitleRes resource.
        String subtitle = TextUtils.isEmpty(BannerBuilder.getSubtitle(builder)) ? getResources().getString(BannerBuilder.getSubtitleRes(builder)) : BannerBuilder.getSubtitle(builder);
        subtitleView.setText(subtitle);
    }

    public final void applyBrandTheme() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21205, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Title, subtitle and arrow all share the one brand colour.
        int themeColor = getResources().getColor(ColorRes2.orange_brand);
        titleView.setTextColor(themeColor);
        subtitleView.setTextColor(themeColor);
        tintArrow(themeColor);
        // The brand background is a fixed colour int rather than a resource, so it ignores
        // resource qualifiers such as night mode.
        int backgroundColor = -2576;
        setContainerBackground(backgroundColor);
    }

    public final void applyDefaultTheme() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21206, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The default look gives the title its own colour, while the subtitle and the arrow share
        // the gray.
        int titleColor = getResources().getColor(ColorRes2.locker_redelivery_message_color);
        titleView.setTextColor(titleColor);
        int subtitleColor = getResources().getColor(ColorRes2.text_gray_color);
        subtitleView.setTextColor(subtitleColor);
        tintArrow(subtitleColor);
        int backgroundColor = getResources().getColor(ColorRes2.merge_background_color);
        setContainerBackground(backgroundColor);
    }

    public final void tintArrow(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 21207, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // mutate gives this ImageView its own drawable state, so the tint does not spread to other
        // views that use the same drawable resource.
        Drawable arrowDrawable = arrowView.getDrawable().mutate();
        arrowDrawable.setTint(color);
        // Setting the mutated drawable back makes the view show and redraw the tinted copy.
        arrowView.setImageDrawable(arrowDrawable);
    }

    public final void setContainerBackground(int backgroundColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(backgroundColor)}, this, changeQuickRedirect, false, 21208, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        container.setBackgroundColor(backgroundColor);
    }

    /**
     * Static factory; the PatchProxy call passes null as the target because there is no instance.
     */
    public static BannerBuilder newBuilder() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21200, new Class[0], BannerBuilder.class);
        if (patchProxyResult.isSupported) {
            return (BannerBuilder) patchProxyResult.result;
        } else {
            return new BannerBuilder();
        }
    }

    /**
     * Mutable holder of banner settings; its setters return the same builder for chaining, and the
     * static getters let SimpleBanner read it.
     */
    public static class BannerBuilder {

        /**
         * These are private, yet SimpleBanner reads them, because a nested class's private members
         * are visible to its enclosing class.
         */
        private static final int TYPE_DESUASION = 0;
        private static final int TYPE_BRAND = 1;

        /**
         * Defaults to the non-brand value, so a builder without setTheme produces the default
         * look.
         */
        public int theme = TYPE_DESUASION;
        @StringRes
        public int titleRes;
        /**
         * Preferred over titleRes when it is non-empty.
         */
        public String title;
        @StringRes
        public int subtitleRes;
        /**
         * Preferred over subtitleRes when it is non-empty.
         */
        public String subtitle;
        /**
         * Set on the banner's container by bind; it may stay null.
         */
        public View.OnClickListener clickListener;

        public BannerBuilder setTitleRes(@StringRes int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public static int getTitleRes(BannerBuilder builder) {
            return builder.titleRes;
        }

        public BannerBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public static String getSubtitle(BannerBuilder builder) {
            return builder.subtitle;
        }

        public static String getTitle(BannerBuilder builder) {
            return builder.title;
        }

        public BannerBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public static int getSubtitleRes(BannerBuilder builder) {
            return builder.subtitleRes;
        }

        public static int getTheme(BannerBuilder builder) {
            return builder.theme;
        }

        public static android.view.View.OnClickListener getClickListener(BannerBuilder builder) {
            return builder.clickListener;
        }

        public BannerBuilder setClickListener(android.view.View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }
    }
}
