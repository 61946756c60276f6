/*
 * Custom RelativeLayout that inflates one picker cell and draws a single
 * ShowImagesLayout.ImageInfo in it. The cell holds an image, a clear/replace button, a description
 * label and an uploading label. A caller first passes a LayoutConfig to applyConfig, which sizes
 * the image and stores the backgrounds that setImage and setToDefault later reuse; until then
 * those stored drawables are null. setImage shows a PDF icon with the file name for PDF paths and
 * loads other paths through Glide, while setToDefault cancels any Glide request and shows a given
 * drawable. showMode decides whether the clear button can appear, and taps on it go to the
 * registered OnClearClickListener.
 */
package com.dalveren.android.picturepicker.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalveren.android.picturepicker.Drawables;
import com.dalveren.android.picturepicker.LayoutIds;
import com.dalveren.android.picturepicker.ResourceIds;
import com.dalveren.android.picturepicker.utils.ActivityUtils;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;

public class SingleImageLayout extends RelativeLayout {

    /**
     * Zero lets setImage show the clear or replace button; any other value hides it, so set it
     * before setImage runs.
     */
    public int showMode;

    /**
     * Sizes, paddings and backgrounds handed to applyConfig; width and height can be changed so
     * that holders built later get a new size.
     */
    public static class LayoutConfig {
        public Drawable placeholderBackground;
        public Drawable imageBackground;
        /**
         * Not read by this layout; ImageViewHolder passes it to setToDefault as the drawable for
         * empty cells.
         */
        public Drawable emptyBackground;
        public int width;
        public int height;
        /**
         * Top and bottom padding go to the clear button, not to the image.
         */
        public int paddingTop;
        public int paddingBottom;

        public LayoutConfig(final Drawable placeholderBackground, final Drawable imageBackground,
                                     final Drawable emptyBackground, final int width, final int height,
                                     final int paddingTop, final int paddingBottom) {
            this.placeholderBackground = placeholderBackground;
            this.imageBackground = imageBackground;
            this.emptyBackground = emptyBackground;
            this.width = width;
            this.height = height;
            this.paddingTop = paddingTop;
            this.paddingBottom = paddingBottom;
        }

        public int getPaddingBottom() {
            return paddingBottom;
        }

        public int getPaddingTop() {
            return paddingTop;
        }

        public Drawable getImageBackground() {
            return imageBackground;
        }

        public Drawable getPlaceholderBackground() {
            return placeholderBackground;
        }

        public Drawable getEmptyBackground() {
            return emptyBackground;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(final int height) {
            this.height = height;
        }

        public void setWidth(final int width) {
            this.width = width;
        }
    }

    public BGAImageView imageView;
    public ImageView clearView;
    public TextView descriptionView;
    public TextView uploadingView;
    public OnClearClickListener clearListener;
    /**
     * Background set on the image by setToDefault; applyConfig copies it from the config's
     * placeholder background.
     */
    public Drawable toDefaultBackground;
    /**
     * Background set on the image at the start of every setImage call.
     */
    public Drawable imageBackground;

    public SingleImageLayout(final Context context) {
        this(context, null);
    }

    public SingleImageLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleImageLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this as the root attaches the children here, so the lookups below find
        // them; iv_image must be a BGAImageView for the cast to succeed.
        inflate(context, LayoutIds.picture_picker_layout_image_picker, this);
        imageView = (BGAImageView) findViewById(ResourceIds.iv_image);
        clearView = findViewById(ResourceIds.iv_clear);
        descriptionView = findViewById(ResourceIds.tv_description);
        uploadingView = findViewById(ResourceIds.tv_uploading);

        // The listener is read at click time, so it can be set or replaced after construction.
        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clearListener != null) {
                    clearListener.onClearClick();
                }
            }
        });
    }

    /**
     * Changes the image view's existing layout params, so it works only after inflation; a config
     * with width 200 and height 200 makes the image 200 by 200 pixels, whatever the XML size.
     */
    public void applyConfig(LayoutConfig config) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = config.getWidth();
        params.height = config.getHeight();
        imageView.setLayoutParams(params);
        clearView.setPadding(0, config.getPaddingTop(), 0, config.getPaddingBottom());
        imageBackground = config.getImageBackground();
        toDefaultBackground = config.getPlaceholderBackground();
    }

    /**
     * For URLs the name is the text after the last slash, so a/b/doc.pdf gives doc.pdf, and a
     * string with no slash is returned whole because lastIndexOf gives -1. Other paths are parsed
     * as a Uri and named through getFileInfo, giving an empty string when that returns null. A
     * null or empty path is returned unchanged.
     */
    public final String getDisplayName(ShowImagesLayout.ImageInfo item) {
        String path = item.getUri();
        if (!TextUtils.isEmpty(path)) {
            if (item.isUrl()) {
                return path.substring(path.lastIndexOf("/") + 1);
            } else {
                Pair<String, ?> pair = ImageCompressUtils.getFileInfo(getContext(), Uri.parse(path));
                return pair == null ? "" : pair.first;
            }
        }
        return path;
    }

    /**
     * Every overlay is reset on each call because recycled cells would otherwise keep state from
     * their previous item.
     */
    public void setImage(@NonNull ShowImagesLayout.ImageInfo item) {
        descriptionView.setVisibility(GONE);
        uploadingView.setVisibility(item.isChecked() ? VISIBLE : GONE);
        // show mode 0 lets the user clear or replace the image
        if (showMode == 0) {
            // isReplace picks the re-upload icon over the delete icon, and isUnRemove hides the
            // button entirely.
            clearView.setImageResource(item.isReplace() ? Drawables.ic_reupload_circle : Drawables.ic_grey_delete_unit);
            clearView.setVisibility(item.isUnRemove() ? GONE : VISIBLE);
        } else {
            clearView.setVisibility(GONE);
        }
        setIvImageBackground(imageBackground);
        String path = item.getUri();
        if (ImageCompressUtils.isPdf(getContext(), path)) {
            // Clearing the view first keeps an earlier Glide load for a recycled cell from
            // overwriting the PDF icon.
            Glide.with(ActivityUtils.getActivity(imageView)).clear(imageView);
            imageView.setImageResource(Drawables.ic_pdf);
            String description = getDisplayName(item);
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(description);
        } else {
            // CENTER_CROP is set again here because setToDefault switches the same view to
            // CENTER_INSIDE.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(ActivityUtils.getActivity(imageView))
                    .load(path)
                    .apply(new RequestOptions().placeholder(Drawables.placeholder_shopee)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate())
                    .into(imageView);
        }
    }

    public void setOnClearClickListener(OnClearClickListener listener) {
        this.clearListener = listener;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    /**
     * Empty state: hides every overlay, cancels Glide so a late load cannot replace the drawable,
     * and shows the drawable uncropped on the default background.
     */
    public void setToDefault(Drawable drawable) {
        clearView.setVisibility(GONE);
        Glide.with(ActivityUtils.getActivity(imageView)).clear(imageView);
        imageView.setImageDrawable(drawable);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        descriptionView.setVisibility(GONE);
        uploadingView.setVisibility(GONE);
        setIvImageBackground(toDefaultBackground);
    }

    public void setIvImageBackground(Drawable drawable) {
        imageView.setBackground(drawable);
    }

    public interface OnClearClickListener {
        void onClearClick();
    }
}
