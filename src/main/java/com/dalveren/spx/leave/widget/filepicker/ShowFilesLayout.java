/*
 * Extends the image thumbnail grid so that adding or replacing an item goes through the activity's
 * FilePickerManager, and previewing opens the files in FilePhotosPreViewActivity. The manager is
 * fetched once in the constructor, so the layout must sit inside a ComponentActivity; any other
 * host makes construction throw.
 */
package com.dalveren.spx.leave.widget.filepicker;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.android.picturepicker.utils.ActivityUtils;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.leave.bean.FileInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Used to display thumbnail for file result.
 */
public class ShowFilesLayout extends ShowImagesLayout {

    public FilePickerManager filePicker;

    public ShowFilesLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShowFilesLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowFilesLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Activity activity = ActivityUtils.getActivity(getContext());
        if (activity instanceof ComponentActivity) {
            filePicker = PickerRegistry.getInstance().get((ComponentActivity) activity);
        } else {
            throw new IllegalArgumentException("Request in ComponentActivity using this widget.");
        }
    }

    // action: 0 add, 1 delete, 2 preview, 3 replace
    @Override
    public void onRangeChanged(int action, int position) {
        // Adding at a position that already holds an item reuses that item's dialog settings. The
        // picker is asked only for the remaining room: with maxItemCount 9 and 4 items it asks for
        // 5. The action is reported at the adapter's last index.
        if (action == 0) {

            // 该位置已有item时,使用它的对话框属性
            if (position < imageInfos.size()) {
                dialogAttrInfo = imageInfos.get(position).getDialogAttrInfo();
            }

            filePicker.setUpAndShow(this, pickerType, maxItemCount - imageInfos.size(), dialogAttrInfo, transferFile);
            dispatchAction(imageAdapter.getItemCount() - 1, action);
        } else if (action == 1) {
            // The item leaves both imageInfos and the adapter. A non-null removed item is also
            // passed to dispatchImageChange as a one-item list with code 2.
            ShowImagesLayout.ImageInfo imageInfo = imageInfos.remove(position);
            dispatchAction(position, action);
            imageAdapter.removeItem(position);

            if (imageInfo != null) {
                dispatchImageChange(Collections.singletonList(imageInfo), 2);
            }
        } else if (action == 2) {
            // Each non-null adapter item becomes a FileInfoBean carrying its uri and url flag, and
            // the preview opens at the tapped position.
            ArrayList<FileInfoBean> infos = new ArrayList<>();
            ShowImagesLayout.ImageInfo imageInfo;
            for (Iterator<ImageInfo> iterator = imageAdapter.getItems().iterator(); iterator
                    .hasNext(); ) {
                imageInfo = iterator.next();
                if (imageInfo != null) {
                    infos.add(new FileInfoBean(imageInfo.getUri(), imageInfo.isUrl()));
                }
            }

            FilePhotosPreViewActivity.start(getContext(), infos, position);
            dispatchAction(position, action);
        } else if (action == 3) {
            // 该位置已有item时,使用它的对话框属性
            if (position < imageInfos.size()) {
                dialogAttrInfo = imageInfos.get(position).getDialogAttrInfo();
            }

            // Replacement keeps the same position and, as with adding, reuses the existing item's
            // dialog settings.
            filePicker.setUpReplace(position, dialogAttrInfo, transferFile);
            dispatchAction(position, action);
        }
    }

}
