/*
 * RecyclerView adapter that shows a list of ShowImagesLayout.ImageInfo as picker cells, optionally
 * followed by one empty "add" cell. getItemCount and onBindViewHolder together decide the layout:
 * positions below items.size() bind a real item, and any higher position binds null and acts as
 * the add cell. Clicks are reported through one IndexChangeListener as a type code and a position:
 * 0 add, 1 remove, 2 preview, 3 replace. getItems exposes the list itself; addItem and removeItem
 * refresh the whole view, while appendItem leaves the notify call to the caller.
 */
package com.dalveren.android.picturepicker.widget.thumbnailview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.android.picturepicker.LayoutIds;
import com.dalveren.android.picturepicker.api.IndexChangeListener;
import com.dalveren.android.picturepicker.widget.SingleImageLayout;

import java.util.ArrayList;

public class ImageLayoutAdapter extends RecyclerView.Adapter<ImageViewHolder> {
    /**
     * Applied to each ImageViewHolder only when it is created, so setConfigWidth and
     * setConfigHeight affect only cells built afterwards.
     */
    public SingleImageLayout.LayoutConfig layoutConfig;
    public IndexChangeListener itemListener;
    /**
     * Pixel size given to each new cell's root in onCreateViewHolder; changing it does not resize
     * cells that already exist.
     */
    public int itemWidth;
    public int itemHeight;
    /**
     * In show mode 0 this caps the total number of cells, counting the add cell.
     */
    public int maxCount;

    public ArrayList<ShowImagesLayout.ImageInfo> items = new ArrayList<>();
    /**
     * When false, taps on real items do not report preview (code 2).
     */
    public boolean selectable = true;
    /**
     * Zero adds the add cell and turns on clear buttons; other values show only the items.
     */
    public int showMode;


    public ImageLayoutAdapter(boolean selectable, int itemWidth, int itemHeight, int maxCount,
                              SingleImageLayout.LayoutConfig layoutConfig) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.maxCount = maxCount;
        this.layoutConfig = layoutConfig;
        this.selectable = selectable;
    }

    public void setItemHeight(final int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setItemWidth(final int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setMaxCount(final int maxCount) {
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
        notifyDataSetChanged();
    }

    /**
     * In mode 0 with maxCount 9, four items give five cells with the add cell last; nine or more
     * items give exactly nine cells, with no add cell and no items past the ninth.
     */
    @Override
    public int getItemCount() {
        int count = items.size();
        // show mode 0 adds a trailing "add" cell until maxCount is reached
        if (showMode == 0) {
            if (count >= maxCount) {
                return maxCount;
            } else {
                count++;
            }
        }
        return count;
    }

    public void addItem(ShowImagesLayout.ImageInfo item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Adds without telling the RecyclerView; the caller must make the notify call.
     */
    public void appendItem(ShowImagesLayout.ImageInfo item) {
        items.add(item);
    }

    /**
     * Notifies the last cell, which in mode 0 below maxCount is the add cell: three items with
     * maxCount 9 notify position 3.
     */
    public void notifyLastItemChanged() {
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Out-of-range indexes are ignored. Only the uri is copied into the existing ImageInfo, so
     * flags such as isReplace are kept, and just that position rebinds.
     */
    public void replaceItem(int index, ShowImagesLayout.ImageInfo imageInfo) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        ShowImagesLayout.ImageInfo imageInfo1 = items.get(index);
        imageInfo1.setUri(imageInfo.getUri());
        items.set(index, imageInfo1);
        notifyItemChanged(index);
    }

    public void setOnItemClickListener(IndexChangeListener l) {
        this.itemListener = l;
    }

    public ArrayList<ShowImagesLayout.ImageInfo> getItems() {
        return items;
    }

    /**
     * Null entries are skipped, so the result can be shorter than items.
     */
    public ArrayList<String> getItemPaths() {
        ArrayList<String> strings = new ArrayList<>();
        for (ShowImagesLayout.ImageInfo item : items) {
            if (item == null) {
                continue;
            }
            strings.add(item.getUri());
        }
        return strings;
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageViewHolder holder, final int position) {
        // The mode is pushed on every bind because holders are reused across mode changes.
        holder.setShowMode(showMode);
        // A position past the items is the add cell; bind(null) draws the empty state.
        if (position >= items.size()) {
            holder.bind(null);
            // Listeners capture the position given to this bind, not the holder's current adapter
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (itemListener != null) {
                        // 0: add click
                        itemListener.onRangeChanged(0, position);
                    }
                }
            });
        } else {
            holder.bind(items.get(position));
            holder.imageLayout.setOnClearClickListener(new SingleImageLayout.OnClearClickListener() {
                @Override
                public void onClearClick() {
                    // The bounds check covers the list having shrunk since this cell was bound.
                    if (itemListener != null && position >= 0 && position < items.size()) {
                        // 3: replace click, 1: remove click
                        int nIndexChangeType = items.get(position).isReplace ? 3 : 1;
                        itemListener.onRangeChanged(nIndexChangeType, position);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (selectable && itemListener != null) {
                        // 2: preview click
                        itemListener.onRangeChanged(2, position);
                    }
                }
            });
        }
    }

    @Override
    @NonNull
    public ImageViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.picture_picker_item_image_layout, parent, false);
        // New LayoutParams use the current itemWidth and itemHeight and replace whatever size the
        // inflated root declared.
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, itemHeight);
        view.setLayoutParams(layoutParams);
        return new ImageViewHolder(view, layoutConfig);
    }

    /**
     * Shifts later items down and rebinds every cell, which refreshes the positions captured in
     * the listeners; an invalid position throws IndexOutOfBoundsException, unlike replaceItem.
     */
    public void removeItem(final int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * A null config is ignored.
     */
    public void setConfigHeight(int height) {
        if (layoutConfig != null) {
            layoutConfig.setHeight(height);
        }
    }

    public void setConfigWidth(int width) {
        if (layoutConfig != null) {
            layoutConfig.setWidth(width);
        }
    }
}
