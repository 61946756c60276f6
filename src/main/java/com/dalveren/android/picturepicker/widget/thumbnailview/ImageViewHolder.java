/*
 * ViewHolder around the SingleImageLayout found at sil_image in each adapter cell. Its constructor
 * applies the shared LayoutConfig once, and bind chooses between the empty state and a real image.
 */
package com.dalveren.android.picturepicker.widget.thumbnailview;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.android.picturepicker.ResourceIds;
import com.dalveren.android.picturepicker.widget.SingleImageLayout;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public SingleImageLayout imageLayout;
    public Drawable toDefaultBackground;

    public ImageViewHolder(@NonNull View itemView, SingleImageLayout.LayoutConfig layoutConfig) {
        super(itemView);
        imageLayout = itemView.findViewById(ResourceIds.sil_image);
        imageLayout.setIvImageBackground(layoutConfig.getPlaceholderBackground());
        // bind passes this empty background, not the placeholder, to setToDefault as the drawable
        // shown in empty cells.
        toDefaultBackground = layoutConfig.getEmptyBackground();
        imageLayout.applyConfig(layoutConfig);
    }

    public void bind(@Nullable ShowImagesLayout.ImageInfo item) {
        // A null item (the add cell) and an item with an empty uri are both drawn empty.
        if (item == null || TextUtils.isEmpty(item.getUri())) {
            imageLayout.setToDefault(toDefaultBackground);
        } else {
            imageLayout.setImage(item);
        }
    }

    public void setShowMode(int showMode) {
        imageLayout.setShowMode(showMode);
    }
}
