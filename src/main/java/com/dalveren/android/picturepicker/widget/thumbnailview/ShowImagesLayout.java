/*
 * A FrameLayout that hosts a RecyclerView grid of image thumbnails and keeps the list imageInfos
 * in step with the adapter that draws it. Construction reads styled attributes, builds the grid,
 * and gets a dialog controller from ThumbnailViewManager for the hosting ComponentActivity. The
 * adapter reports taps back through onRangeChanged, which opens the picker, deletes, previews or
 * replaces. The add, set, replace and remove methods change imageInfos and the adapter together
 * and then notify the ImageSelectionCallback. The compress methods walk imageInfos on a worker
 * thread to produce files.
 */
package com.dalveren.android.picturepicker.widget.thumbnailview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalveren.android.picturepicker.Dimens;
import com.dalveren.android.picturepicker.StyleableAttributes;
import com.dalveren.android.picturepicker.ThumbnailViewManager;
import com.dalveren.android.picturepicker.activity.PicturePreviewActivity;
import com.dalveren.android.picturepicker.api.IndexChangeListener;
import com.dalveren.android.picturepicker.api.ImageSelectionCallback;
import com.dalveren.android.picturepicker.api.PickerMarker;
import com.dalveren.android.picturepicker.utils.ActivityUtils;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.BottomDialog;
import com.dalveren.android.picturepicker.widget.SingleImageLayout;
import com.dalveren.sc.logger.api.Logger2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ShowImagesLayout extends FrameLayout implements IndexChangeListener {
    public static final String TAG = ShowImagesLayout.class.getSimpleName();

    /**
     * Serves both as the width read from attributes and as the upper bound onMeasure applies to
     * the computed square cell size.
     */
    public float itemWidth;
    public int spanCount;
    public int pickerType;
    public int captureType;
    /**
     * Defaults to 1 when the attribute is absent; onRangeChanged subtracts the current image count
     * from it to get the remaining capacity.
     */
    public int maxItemCount;
    public int showMode;
    public boolean transferFile = false;
    public String guideline;
    public ImageLayoutAdapter imageAdapter;
    public PickerLayoutController dialogHelper;

    /**
     * Static, so the activity class set here is shared by every instance in the process.
     */
    public static Class<?> customTakePictureClz;
    @Nullable
    public static Class<?> getCustomTakePictureClz() {
        return customTakePictureClz;
    }

    public static void setCustomTakePictureClz(Class<?> customTakePictureClz) {
        ShowImagesLayout.customTakePictureClz = customTakePictureClz;
    }

    public ShowImagesLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShowImagesLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowImagesLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public void setCompressCallback(PickerMarker markerCallBack) {
    }

    /**
     * Holds one thumbnail's source and upload state; needCompress and compressedPath are the
     * fields the compress methods read and write.
     */
    public static class ImageInfo {
        public String uri;              // 文件地址（可能是 uri，也可能是 http）
        public String compressedPath;   // 压缩地址
        public boolean isUrl;           // 是否为 http 图片
        public boolean needCompress;    // 是否需要压缩
        public boolean isUnRemove;      // 是否不可删除
        public boolean isReplace;
        public boolean isChecked;       // 是否处于选中状态
        /**
         * Per-image dialog attributes; onRangeChanged prefers these over the layout-wide ones when
         * the tapped index holds an image.
         */
        public BottomDialog.ActionItem dialogAttrInfo = new BottomDialog.ActionItem(); // 对话框属性
        public double lat;              // 纬度
        public double lng;              // 经度
        public long shootingTime;       // 拍摄时间
        public int sortIndex;// 预览图排序
        public String originalPath;     // the path the photo was taken at
        public int photoFrom;           // where the photo came from (camera, album ...)
        public boolean fromLocalRecord; // restored from the order's stored photos, not picked now
        /**
         * The one- and two-argument constructors treat the uri as a local source that still needs
         * compressing.
         */
        public ImageInfo(String uri) {
            this.uri = uri;
            this.isUrl = false;
            this.needCompress = true;
        }

        public ImageInfo(String uri, boolean isUnRemove) {
            this.uri = uri;
            this.isUrl = false;
            this.needCompress = true;
            this.isUnRemove = isUnRemove;
        }

        public ImageInfo(String uri, boolean isUrl, boolean needCompress) {
            this.uri = uri;
            this.isUrl = isUrl;
            this.needCompress = needCompress;
        }

        public BottomDialog.ActionItem getDialogAttrInfo() {
            return dialogAttrInfo;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public long getShootingTime() {
            return shootingTime;
        }

        public String getUri() {
            return uri;
        }

        public boolean isReplace() {
            return isReplace;
        }

        public boolean isUnRemove() {
            return isUnRemove;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public boolean isUrl() {
            return isUrl;
        }

        public void setCompressedPath(String compressedPath) {
            this.compressedPath = compressedPath;
        }

        public void setDialogAttrInfo2(BottomDialog.ActionItem dialogAttrInfo) {
            this.dialogAttrInfo = dialogAttrInfo;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setNeedCompress(boolean needCompress) {
            this.needCompress = needCompress;
        }

        public void setSortIndex(int sortIndex) {
            this.sortIndex = sortIndex;
        }

        public void setOriginalPath(String originalPath) {
            this.originalPath = originalPath;
        }

        public void setPhotoFrom(int photoFrom) {
            this.photoFrom = photoFrom;
        }

        public void setFromLocalRecord(boolean fromLocalRecord) {
            this.fromLocalRecord = fromLocalRecord;
        }

        public void setReplace(boolean replace) {
            isReplace = replace;
        }

        public void setShootingTime(long shootingTime) {
            this.shootingTime = shootingTime;
        }

        public void setUnRemove(boolean unRemove) {
            isUnRemove = unRemove;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (obj == null || ImageInfo.class != obj.getClass()) return false;
            ImageInfo imageInfo = (ImageInfo) obj;
            // Equality and hash depend on uri alone, so two entries for the same file with
            // different location or flags are equal; the contains() checks in the add and set
            // methods rely on this to detect duplicates.
            return uri.equals(imageInfo.uri);
        }

        @Override
        public int hashCode() {
            return Objects.hash(uri);
        }

        @Override
        public String toString() {
            return "ImageInfo{" +
                "uri='" + uri + '\'' +
                ", compressedPath='" + compressedPath + '\'' +
                ", isUrl=" + isUrl +
                ", needCompress=" + needCompress +
                ", isUnRemove=" + isUnRemove +
                ", isReplace=" + isReplace +
                ", lat=" + lat +
                ", lng=" + lng +
                ", shootingTime=" + shootingTime +
                '}';
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }

    /**
     * Mirrors the adapter's items. Every mutating method updates both, and getImageInfos hands out
     * this list itself.
     */
    public final List<ImageInfo> imageInfos = new ArrayList<>();

    // 整个布局的属性，主要是 dialog 的属性
    public BottomDialog.ActionItem dialogAttrInfo = new BottomDialog.ActionItem();

    public ImageSelectionCallback imageChangeListener;
    /**
     * onRangeChanged subtracts the current image count from this to get how many more images are
     * required.
     */
    public int requiredImgCount = 1;

    /**
     * Runs from the three-argument constructor, before any setter. Outside the layout editor the
     * view must sit in a ComponentActivity, because dialogHelper comes from ThumbnailViewManager
     * for that activity; otherwise it throws. In edit mode dialogHelper stays null.
     */
    public final void initView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        if (!isInEditMode()) {
            Activity activity = ActivityUtils.getActivity(this);
            if (activity instanceof ComponentActivity) {
                dialogHelper = ThumbnailViewManager.getInstance().getThumbnailView((ComponentActivity) activity);
            } else {
                throw new IllegalArgumentException("Request in ComponentActivity using this widget.");
            }
        }

        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());

        // Defaults when an attribute is absent: picker and capture types 0, one item, show mode 0,
        // four spans, and orientation 1, which is GridLayoutManager.VERTICAL.
        final TypedArray layoutTypedArray = context.obtainStyledAttributes(attributeSet, StyleableAttributes.ShowImagesLayout, defStyleAttr, defStyleRes);
        pickerType = layoutTypedArray.getInt(StyleableAttributes.ShowImagesLayout_picturePickerType, 0);
        captureType = layoutTypedArray.getInt(StyleableAttributes.ShowImagesLayout_captureType, 0);
        maxItemCount = layoutTypedArray.getInt(StyleableAttributes.ShowImagesLayout_picturePickerMaxItem, 1);
        showMode = layoutTypedArray.getInt(StyleableAttributes.ShowImagesLayout_picturePickerShowMode, 0);
        transferFile = layoutTypedArray.getBoolean(StyleableAttributes.ShowImagesLayout_picturePickerTransferFile, false);
        itemWidth = layoutTypedArray.getDimension(StyleableAttributes.ShowImagesLayout_picturePickerItemWidth,
                getResources().getDimension(Dimens.picture_picker_default_item_width));
        // This height only reaches the adapter constructor; onMeasure later overwrites both item
        // dimensions with one square size.
        float itemHeight = layoutTypedArray.getDimension(StyleableAttributes.ShowImagesLayout_picturePickerItemHeight,
                getResources().getDimension(Dimens.picture_picker_default_item_height));
        spanCount = layoutTypedArray.getInt(StyleableAttributes.ShowImagesLayout_picturePickerItemSpanCount, 4);
        int orientation = layoutTypedArray.getInt(StyleableAttributes.ShowImagesLayout_picturePickerItemOrientation, 1);
        int spacing = (int) layoutTypedArray.getDimension(StyleableAttributes.ShowImagesLayout_picturePickerItemSpace,
                getResources().getDimension(Dimens.picture_picker_default_item_margin));
        Drawable childBackGroundDrawable = layoutTypedArray.getDrawable(StyleableAttributes.ShowImagesLayout_picturePickerChildBackground);
        Drawable childAddDrawable = layoutTypedArray.getDrawable(StyleableAttributes.ShowImagesLayout_picturePickerChildAddDrawable);
        boolean showImageEvent = layoutTypedArray.getBoolean(StyleableAttributes.ShowImagesLayout_capability_level_picture_preview, true);
        // Each TypedArray is recycled right after its values are read, because it cannot be used
        // after recycle.
        layoutTypedArray.recycle();

        TypedArray contextStyleType = context.obtainStyledAttributes(attributeSet, StyleableAttributes.BGAImageView, defStyleAttr, defStyleRes);
        // Both dimensions read -1 when unset and are cast to int for the child LayoutConfig.
        float imageWidth = contextStyleType.getDimension(StyleableAttributes.BGAImageView_bga_iv_imageWidth, -1);
        float imageHeight = contextStyleType.getDimension(StyleableAttributes.BGAImageView_bga_iv_imageHeight, -1);
        Drawable removeBackground = contextStyleType.getDrawable(StyleableAttributes.BGAImageView_bga_iv_disable_bg);
        contextStyleType.recycle();

        TypedArray clearImageTypedArray = context.obtainStyledAttributes(attributeSet, StyleableAttributes.ClearImageView, defStyleAttr, defStyleRes);
        float paddingTop = clearImageTypedArray.getDimension(StyleableAttributes.ClearImageView_clear_iv_paddingTop, getResources().getDimension(Dimens.default_clear_image_padding));
        float paddingBottom = clearImageTypedArray.getDimension(StyleableAttributes.ClearImageView_clear_iv_paddingBottom, getResources().getDimension(Dimens.default_clear_image_padding));
        clearImageTypedArray.recycle();

        RecyclerView recyclerView = new RecyclerView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount, orientation, false);
        recyclerView.setLayoutManager(layoutManager);
        // includeEdge is true, so the outer edges of the grid get the same spacing as the gaps
        // between cells.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(spanCount, spacing, true);
        recyclerView.addItemDecoration(spaceItemDecoration);
        SingleImageLayout.LayoutConfig layoutConfig = new SingleImageLayout.LayoutConfig(
                childBackGroundDrawable,
                removeBackground,
                childAddDrawable,
                (int) imageWidth,
                (int) imageHeight,
                (int) paddingTop,
                (int) paddingBottom

        );
        imageAdapter = new ImageLayoutAdapter(showImageEvent, (int) itemWidth, (int) itemHeight, maxItemCount, layoutConfig);
        // The layout itself is the adapter's IndexChangeListener, so taps on cells arrive in
        // onRangeChanged.
        imageAdapter.setOnItemClickListener(this);
        imageAdapter.setShowMode(showMode);
        recyclerView.setAdapter(imageAdapter);
        addView(recyclerView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A finishing screen detaches its views after onDestroy, when Glide refuses the activity.
        Activity activity = ActivityUtils.getActivity(this);
        // Requests are paused only while the activity is finishing, so ordinary detaches on a live
        // screen leave image loading untouched.
        if (activity != null && activity.isFinishing() && !activity.isDestroyed()) {
            Glide.with(activity).pauseRequests();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width alone decides the cell size, and it is applied to both width and height, so cells
        // are square. It is pushed to the adapter before super.onMeasure so the RecyclerView
        // measures with it.
        int measureSize = MeasureSpec.getSize(widthMeasureSpec);
        int itemSize = calculateItemSize(measureSize, spanCount, (int) itemWidth);
        setImageItemWidth(itemSize);
        setImageItemHeight(itemSize);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Subtracts spanCount - 1 gaps of the padding dimension from the available width, splits the
     * rest evenly and caps it at maxWidth. With width 1000, a 20px gap and four spans, (1000 - 60)
     * / 4 = 235, which becomes 200 if maxWidth is 200. When the width leaves nothing, as with a
     * zero measure spec, it falls back to maxWidth, or 0 if that is negative.
     */
    public final int calculateItemSize(int measureSize, int spanCount, int maxWidth) {
        float horizontalPadding = measureSize - getResources().getDimension(Dimens.showImagePickerLayout_horizontal_padding) * (spanCount - 1);
        float itemSize = horizontalPadding / spanCount;
        if (maxWidth > 0 && itemSize > 0) {
            itemSize = Math.min(itemSize, maxWidth);
        }
        Logger2.debug(TAG, "updateShowImagesLayoutItemSize itemSize" + itemSize);
        return itemSize > 0 ? (int) itemSize : Math.max(maxWidth, 0);
    }

    public final void refreshAdapter() {
        this.imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRangeChanged(int position, int count) {
        // position carries the action code and count carries the item index. The layout-wide
        // dialog attributes are the fallback when the index has no image, such as an index past
        // the last image.
        BottomDialog.ActionItem itemAttrInfo = dialogAttrInfo;
        if (position == 0) { // 添加
            if (count < imageInfos.size()) {
                itemAttrInfo = imageInfos.get(count).getDialogAttrInfo();
            }
            // Passes the remaining capacity and the remaining required count. With maxItemCount 9,
            // requiredImgCount 4 and 3 images, it asks for up to 6 and at least 1.
            dialogHelper.initPick(this, captureType, pickerType, maxItemCount - imageInfos.size(), requiredImgCount - imageInfos.size(), itemAttrInfo, transferFile);
            dispatchAction(imageAdapter.getItemCount() - 1, position);
        } else if (position == 1) { // 删除
            // Removes the entry from imageInfos first and reports the action while the adapter
            // still holds the item. It then removes the item from the adapter and notifies with
            // change code 2.
            ImageInfo removeImageInfo = imageInfos.remove(count);
            dispatchAction(count, position);
            this.imageAdapter.removeItem(count);
            if (removeImageInfo != null) {
                dispatchImageChange(Collections.singletonList(removeImageInfo), 2);
            }
        } else if (position == 2) { // 预览
            PicturePreviewActivity.IntentBuilder builder = new PicturePreviewActivity.IntentBuilder(getContext());
            // The preview gets every path from the adapter and opens at the tapped index.
            ArrayList<String> photoPaths = this.imageAdapter.getItemPaths();
            builder.withPhotoPaths(photoPaths);
            builder.withPosition(count);
            Intent intent = builder.build();
            getContext().startActivity(intent);
            dispatchAction(count, position);
        } else if (position == 3) { // 替换
            if (count < imageInfos.size()) {
                ImageInfo imageInfo = imageInfos.get(count);
                itemAttrInfo = imageInfo.getDialogAttrInfo();
            }
            dialogHelper.initPickAtPosition(this, count, captureType, itemAttrInfo, transferFile);
            dispatchAction(count, position);
        }
    }

    public List<ImageInfo> clearImages(boolean notify) {
        List<ImageInfo> infos = new ArrayList<>();
        // Copies before clearing, so the returned list and the notification still carry the
        // removed entries. An empty layout returns an empty list and, with notify, still fires
        // code 2 with that empty list.
        if (!imageInfos.isEmpty()) {
            infos.addAll(imageInfos);
        }
        imageInfos.clear();
        if (null != imageAdapter) {
            // Clears the adapter's item list in place, then notifies, because clearing alone does
            // not redraw the grid.
            this.imageAdapter.getItems().clear();
            this.imageAdapter.notifyDataSetChanged();
        }
        if (notify) {
            dispatchImageChange(infos, 2);
        }
        return infos;
    }

    /**
     * 删除图片
     *
     * @param removeIndex 删除索引位置
     */
    public void removeImage(int removeIndex) {
        removeImage(removeIndex, true);
    }

    /**
     * 删除图片
     *
     * @param removeIndex 删除索引位置
     * @param dispatch    是否需要回调
     */
    public void removeImage(int removeIndex, boolean dispatch) {
        // Out-of-range indexes are ignored without any callback.
        if (removeIndex >= 0 && removeIndex < imageInfos.size()) {
            ImageInfo removedImageInfo = imageInfos.remove(removeIndex);
            imageAdapter.removeItem(removeIndex);
            if (dispatch) {
                dispatchImageChange(Collections.singletonList(removedImageInfo), 2);
            }
        }
    }

    /**
     * 替换图片
     *
     * @param position  需要替换的索引位置
     * @param imageInfo 替换的图片
     */
    public void replaceImageAt(int position, ImageInfo imageInfo) {
        if (imageInfo == null) {
            return;
        }
        // The list keeps its existing ImageInfo and takes only the new uri, so the old entry's
        // location, time and flags survive. The adapter instead receives the passed object itself.
        if (position >= 0 && position < imageInfos.size()) {
            ImageInfo currentImageInfo = imageInfos.get(position);
            currentImageInfo.setUri(imageInfo.getUri());
            imageInfos.set(position, currentImageInfo);
        }
        // This runs even when position is outside imageInfos, since only the list update above is
        // range-checked.
        this.imageAdapter.replaceItem(position, imageInfo);
    }

    public void updateImageAt(int position, ImageInfo imageInfo) {
        replaceImageAt(position, imageInfo);
        List<ImageInfo> list = Collections.singletonList(imageInfo);
        // Reports the replacement with change code 0, the same code setImageList uses.
        dispatchImageChange(list, 0);
    }


    /**
     * 重置显示模式
     */
    public void reset() {
        setShowMode(0);
        this.imageAdapter.notifyLastItemChanged();
    }

    /**
     * 直接添加一张图片
     *
     * @param imageInfo 需要添加的图片
     */
    public void addImage(ImageInfo imageInfo) {
        addImageInfo(imageInfo, true);
    }

    public void addImageInfo(ImageInfo imageInfo, boolean notify) {
        // Null entries and entries with an empty uri are dropped silently.
        if (imageInfo != null && !TextUtils.isEmpty(imageInfo.uri)) {
            // A duplicate by uri is reported through dispatchRemove only when notify is true, yet
            // it is still appended. The add notification with code 1 fires whatever notify is.
            if (imageInfos.contains(imageInfo) && notify) {
                // 通知重复的图片
                dispatchRemove(imageInfo);
            }
            imageInfos.add(imageInfo);
            imageAdapter.addItem(imageInfo);
            dispatchImageChange(Collections.singletonList(imageInfo), 1);
        }
    }

    public void addImages(List<ImageInfo> imageInfos) {
        addImageList(imageInfos, true);
    }

    /**
     * 直接添加多张图片
     *
     * @param images 需要添加的图片列表
     */
    public void addImageList(List<ImageInfo> images, boolean notify) {
        if (images == null || images.isEmpty()) {
            return;
        }
        for (ImageInfo imageInfo : images) {
            // This also checks items added earlier in the same loop, so repeats inside the batch
            // are reported, and here the report ignores notify. Entries are appended one by one
            // and the grid is redrawn once afterwards.
            if (imageInfos.contains(imageInfo)) {
                // 通知重复的图片
                dispatchRemove(imageInfo);
            }
            this.imageAdapter.appendItem(imageInfo);
            imageInfos.add(imageInfo);
        }
        refreshAdapter();
        if (notify) {
            // 需要添加图片
            dispatchImageChange(images, 1);
        }
    }

    public void setImages(List<ImageInfo> imageInfos) {
        setImageList(imageInfos, true);
    }

    /**
     * 直接设置多张图片
     *
     * @param images 需要添加的图片列表
     */
    public void setImageList(List<ImageInfo> images, boolean notify) {
        if (images == null) {
            return;
        }
        // Clears both lists before adding, so duplicate reports concern repeats within the new
        // list only. An empty list clears the grid, and with notify the callback gets code 0 with
        // the empty list.
        imageInfos.clear();
        this.imageAdapter.getItems().clear();
        if (!images.isEmpty()) {
            for (ImageInfo imageInfo : images) {
                if (imageInfos.contains(imageInfo) && notify) {
                    dispatchRemove(imageInfo);
                }
                this.imageAdapter.appendItem(imageInfo);
                imageInfos.add(imageInfo);
            }
            refreshAdapter();
        }
        if (notify) {
            dispatchImageChange(images, 0);
        }
    }

    public int getRequiredImgCount() {
        return requiredImgCount;
    }

    public void setDialogAttrInfo(BottomDialog.ActionItem imageInfo) {
        this.dialogAttrInfo = imageInfo;
    }

    public void dispatchRemove(ImageInfo imageInfo) {
        // Forwards the item to onItemSelected. Like the other dispatch methods, it does nothing
        // while no listener is set.
        if (imageChangeListener != null) {
            imageChangeListener.onItemSelected(imageInfo);
        }
    }

    public void dispatchImageChange(List<ImageInfo> changeList, int action) {
        if (imageChangeListener != null) {
            // The listener receives the live, already updated imageInfos, together with just the
            // changed entries and the action code.
            imageChangeListener.onSelectionChanged(imageInfos, changeList, action);
        }
    }

    public void dispatchAction(int count, int action) {
        if (imageChangeListener != null) {
            imageChangeListener.onSizeChanged(count, action);
        }
    }

    public void setImageChangeListener(ImageSelectionCallback imageChangeListener) {
        this.imageChangeListener = imageChangeListener;
    }

    /**
     * 获取压缩后的图片列表
     *
     * @return 文件列表
     */
    @WorkerThread
    @NonNull
    public List<File> getCompressedFiles() {
        // Uses a size limit of 960 and quality 90; getHandledImageInfo uses the same pair.
        return compressFiles(960, 90);
    }

    @WorkerThread
    @NonNull
    public List<File> compressFiles(@IntRange(from = 1) int sizeLimited, @IntRange(from = 1, to = 100) int compressQuality) {
        // Items that need compression are compressed again on each call, and nothing is written
        // back to them. A failed compression is logged and skipped, as is an item that needs none
        // and has no compressedPath. The result can therefore be shorter than imageInfos, and its
        // indexes need not line up with it.
        List<File> files = new ArrayList<>();
        for (ImageInfo imageInfo : imageInfos) {
            if (imageInfo.needCompress) {
                File file = null;
                try {
                    file = ImageCompressUtils.compressImage(getContext(), imageInfo.uri, sizeLimited, compressQuality);
                } catch (Exception e) {
                    Log.e(TAG, "Compress failed file: " + Log.getStackTraceString(e));
                }
                if (file != null) {
                    files.add(file);
                } else {
                    Log.w(TAG, "Compress failed file: " + imageInfo.uri);
                }
            } else {
                if (!TextUtils.isEmpty(imageInfo.compressedPath)) {
                    files.add(new File(imageInfo.compressedPath));
                }
            }
        }
        return files;
    }

    @NonNull
    public List<String> getFileUriStrings() {
        List<String> files = new ArrayList<>();
        if (!imageInfos.isEmpty()) {
            for (ImageInfo imageInfo : imageInfos) {
                files.add(imageInfo.uri);
            }
        }
        return files;
    }

    public String getGuideline() {
        return guideline;
    }

    @NonNull
    @WorkerThread
    public List<ImageInfo> getHandledImageInfo() {
        return compressImageInfos(960, 90);
    }

    @WorkerThread
    @NonNull
    public List<ImageInfo> compressImageInfos(@IntRange(from = 1) int sizeLimited, @IntRange(from = 1, to = 100) int compressQuality) {
        // Marks each success as compressed and stores its path, so a later call reuses
        // compressedPath instead of compressing again. Failures keep needCompress true and are
        // retried next time. Every item is returned in order, whatever happened to it.
        List<ImageInfo> files = new ArrayList<>();
        for (ImageInfo imageInfo : imageInfos) {
            if (imageInfo.needCompress) {
                File file = null;
                try {
                    file = ImageCompressUtils.compressImage(getContext(), imageInfo.uri, sizeLimited, compressQuality);
                } catch (Exception e) {
                    Log.e(TAG, "Compress failed file: " + Log.getStackTraceString(e));
                }
                if (file != null) {
                    imageInfo.setNeedCompress(false);
                    imageInfo.setCompressedPath(file.getPath());
                } else {
                    Log.w(TAG, "Compress failed file: " + imageInfo.uri);
                }
            }
            files.add(imageInfo);
        }
        return files;
    }

    @NonNull
    public List<ImageInfo> getImageInfos() {
        // Returns the internal list, so changes made through it bypass the adapter and the
        // listener.
        return imageInfos;
    }

    public void setCaptureType(int captureType) {
        // Any value other than 1 becomes 0.
        if (captureType == 1) {
            this.captureType = 1;
        } else {
            this.captureType = 0;
        }
    }

    public void setGuideline(@NonNull String guideline) {
        this.guideline = guideline;
    }

    public void setImageItemHeight(int itemHeight) {
        Logger2.info(TAG, "setImageItemHeight height=" + itemHeight);
        // Before the adapter exists, these size setters only log.
        if (null != imageAdapter) {
            imageAdapter.setItemHeight(itemHeight);
            imageAdapter.setConfigHeight(itemHeight);
        }
    }

    public void setImageItemWidth(int width) {
        Logger2.info(TAG, "setImageItemWidth width=" + width);
        if (null != imageAdapter) {
            imageAdapter.setItemWidth(width);
            imageAdapter.setConfigWidth(width);
        }
    }

    /**
     * 显示选择照片的对话框
     */
    public void showPickerDialog(int uriType) {
        // Depends on dialogHelper, which is only set outside the layout editor.
        dialogHelper.initCaptureMode(this, uriType, captureType, transferFile);
    }

    public void setRequiredImgCount(int requiredImgCount) {
        this.requiredImgCount = requiredImgCount;
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        if (null != imageAdapter) {
            // Pushes the new limit to the adapter as well, so the grid and onRangeChanged use the
            // same capacity.
            imageAdapter.setMaxCount(maxItemCount);
        }
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
        if (null != imageAdapter) {
            imageAdapter.setShowMode(showMode);
        }
    }

    public void setTransferFile(boolean transferFile) {
        this.transferFile = transferFile;
    }
}
