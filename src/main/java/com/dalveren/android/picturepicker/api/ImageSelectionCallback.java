/*
 * Callback for selection events: one item selected, items added and removed at an index, and the
 * selected count compared with the expected count.
 */
package com.dalveren.android.picturepicker.api;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;

import java.util.List;

public interface ImageSelectionCallback {

    public abstract void onItemSelected(ShowImagesLayout.ImageInfo selected);

    public abstract void onSelectionChanged(List<ShowImagesLayout.ImageInfo> addedItems, List<ShowImagesLayout.ImageInfo> removedItems, int index);

    public abstract void onSizeChanged(int selectedSize, int expectedSize);
}
