package com.dalveren.spx.base.utils;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.model.UpdateOrderModel;

import okhttp3.MultipartBody;

/** Photo files of an order update: building upload parts and removing the files afterwards. */
public final class PhotoUtils {

    private PhotoUtils() {
    }

    /** The form part for the file at path, or null when there is no such file. */
    @Nullable
    public static MultipartBody.Part createFilePart(int tryCount, @Nullable String path, @NonNull String partName,
                                                    @Nullable String fileName) {
        return ImageFileUtil.buildMultipartPart(tryCount, path, partName, fileName);
    }

    public static void deleteFile(@Nullable String path) {
        ImageFileUtil.deleteFileIfExists(path);
    }

    /** Where the compressed copy of extra photo index is written, or null when there is no such photo. */
    @Nullable
    public static String getExtraPhotoPath(@NonNull UpdateOrderModel model, int index) {
        return ImageFileUtil.getCompressedExtraPhotoPath(model, index);
    }

    /**
     * Compresses extra photo index and gives (compressed file path, JPEG quality used), or null when
     * the photo is missing or could not be compressed.
     */
    @Nullable
    public static Pair<String, String> getExtraPhotoInfo(@NonNull UpdateOrderModel model, int index) {
        Pair<String, Integer> compressed = ImageFileUtil.compressExtraPhoto(model, index);
        if (compressed == null) {
            return null;
        }
        return new Pair<>(compressed.first, String.valueOf(compressed.second));
    }
}
