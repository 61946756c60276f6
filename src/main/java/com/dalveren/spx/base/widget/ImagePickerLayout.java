/*
 * Shows one image slot with a clear button, backed by a default drawable when empty. Each loading
 * method puts the slot in the filled state by showing the clear icon, disabling the inner image,
 * loading through Glide and making the whole layout non-clickable. resetImage returns it to the
 * empty state. A tap on the clear icon only notifies the optional OnClearClickListener, and the
 * listener decides what to remove. Most public methods first ask PatchProxy and return early when
 * it reports the call as supported.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.FileUtils;

import java.io.File;
import java.util.UUID;

public class ImagePickerLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Comes from the item_default_bg attribute, with ic_camera_alt used when the attribute is
     * absent, and resetImage shows it again later.
     */
    public Drawable defaultDrawable;
    public ImageView imageView;
    public ImageView clearImageView;

    /**
     * When this is null, taps on the clear icon do nothing.
     */
    public OnClearClickListener clearListener;

    /**
     * Called when the clear icon is tapped; the slot does not reset itself.
     */
    public interface OnClearClickListener {
        void onClear();
    }

    public ImagePickerLayout(Context context) {
        this(context, null);
    }

    public ImagePickerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, passing null attrs and a defStyleAttr of 0.
     */
    public ImagePickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Parse the attributes, falling back to the camera icon as default background.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImagePickerLayout,
                defStyleAttr, 0);
        defaultDrawable = attributes.getDrawable(R.styleable.ImagePickerLayout_item_default_bg);
        if (defaultDrawable == null) {
            defaultDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_camera_alt, null);
        }
        // The TypedArray is recycled once the drawable has been read, before inflation.
        attributes.recycle();
        // Inflating with this as the root attaches the layout, so the lookups that follow find
        // iv_image and iv_clear inside this view.
        inflate(context, R.layout.layout_image_picker, this);
        imageView = findViewById(R.id.iv_image);
        imageView.setImageDrawable(defaultDrawable);
        clearImageView = findViewById(R.id.iv_clear);
        // Inside the lambda, this is still the ImagePickerLayout, so the current clearListener is
        // read at tap time and a listener set after construction still takes effect.
        clearImageView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 9618,
                    new Class[] { View.class }, void.class).isSupported)
                return;
            OnClearClickListener listener = this.clearListener;
            if (listener != null) {
                listener.onClear();
            }
        });
    }

    /**
     * When isUri is true, path is relative and gets EnvManager.getImageHost() prepended.
     * Otherwise it is treated as a local file path.
     */
    public void loadImage(String path, boolean isUri) {
        if (PatchProxy.proxy(new Object[] { path, new Byte(isUri ? (byte) 1 : 0) }, this, changeQuickRedirect,
                false, 9613, new Class[] { String.class, boolean.class }, void.class).isSupported)
            return;
        // Plain concatenation with no separator added: with host H and path "a/b.jpg" the request
        // goes to H + "a/b.jpg".
        if (isUri) {
            setImageUri(EnvManager.getImageHost() + path);
        } else {
            setImageFile(new File(path));
        }
    }

    /**
     * Loads the image, then undoes the setClickable(false) that the load applies, so the slot
     * stays tappable while it shows the image.
     */
    public void loadImageAndEnable(String path, boolean isUri) {
        if (PatchProxy.proxy(new Object[] { path, new Byte(isUri ? (byte) 1 : 0) }, this, changeQuickRedirect,
                false, 9614, new Class[] { String.class, boolean.class }, void.class).isSupported)
            return;
        loadImage(path, isUri);
        this.setClickable(true);
    }

    /**
     * Restores the empty state: clear icon hidden, image enabled, default drawable shown, layout
     * clickable again.
     */
    public void resetImage() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 9617, new Class[] {},
                void.class).isSupported)
            return;
        clearImageView.setVisibility(GONE);
        imageView.setEnabled(true);
        imageView.setImageDrawable(defaultDrawable);
        this.setClickable(true);
    }

    public void setImageFile(File file) {
        if (PatchProxy.proxy(new Object[] { file }, this, changeQuickRedirect, false, 9610,
                new Class[] { File.class }, void.class).isSupported)
            return;
        // Filled state: the clear icon appears and the inner image is disabled.
        clearImageView.setVisibility(VISIBLE);
        imageView.setEnabled(false);
        // The same file path can hold different photos over time. A new random UUID string is
        // passed into these options on every call.
        RequestOptions requestOptions = RequestOptions.skipMemoryCacheOf(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(UUID.randomUUID().toString()));
        // Memory caching is skipped, disk caching is off and the signature is fresh, so Glide
        // reuses no earlier result and decodes the file again.
        Glide.with(getContext())
                .load(file)
                .apply(requestOptions)
                .into(imageView);
        // While the slot is non-clickable, touches do not fire its click listener; resetImage or
        // loadImageAndEnable make it clickable again.
        this.setClickable(false);
    }

    public void setImagePath(String path) {
        if (PatchProxy.proxy(new Object[] { path }, this, changeQuickRedirect, false, 9612,
                new Class[] { String.class }, void.class).isSupported)
            return;
        setImageFile(new File(path));
    }

    /**
     * Unlike setImageFile, no options are applied, so Glide's default caching holds; the uri is
     * used as given, with no host prepended.
     */
    public void setImageUri(String uri) {
        if (PatchProxy.proxy(new Object[] { uri }, this, changeQuickRedirect, false, 9615,
                new Class[] { String.class }, void.class).isSupported)
            return;
        clearImageView.setVisibility(VISIBLE);
        imageView.setEnabled(false);
        Glide.with(getContext())
                .load(uri)
                .into(imageView);
        this.setClickable(false);
    }

    /**
     * Changes only the clear icon's image, not its visibility.
     */
    public void setIvClearImageResource(int resId) {
        if (PatchProxy.proxy(new Object[] { resId }, this, changeQuickRedirect, false, 9611,
                new Class[] { int.class }, void.class).isSupported)
            return;
        this.clearImageView.setImageResource(resId);
    }

    public void setOnClearClickListener(OnClearClickListener clearListener) {
        this.clearListener = clearListener;
    }

    /**
     * Shows an image with the clear icon hidden, so it cannot be removed through this slot.
     */
    public void setUnRemovableImageUri(String uri) {
        if (PatchProxy.proxy(new Object[] { uri }, this, changeQuickRedirect, false, 9616,
                new Class[] { String.class }, void.class).isSupported)
            return;
        clearImageView.setVisibility(GONE);
        imageView.setEnabled(false);
        // Local paths load from a file with caching off; any other value gets the image host
        // prepended, for example "x.jpg" becomes host + "x.jpg", and is center-cropped.
        if (FileUtils.isLocalPath(uri)) {
            RequestOptions requestOptions = RequestOptions.skipMemoryCacheOf(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(getContext())
                    .load(new File(uri))
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            uri = EnvManager.getImageHost() + uri;
            Glide.with(getContext())
                    .load(uri)
                    .apply(new RequestOptions().centerCrop())
                    .into(imageView);
        }
        this.setClickable(false);
    }
}
