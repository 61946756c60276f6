/*
 * Builds the ActivityResultContract instances the thumbnail widget uses for capturing, picking and
 * permission requests. Two factories return the stock AndroidX contracts. The other three are
 * anonymous contracts: createIntent packs the input into an Intent, and parseResult turns the
 * returned Intent into a typed value. Each custom parseResult returns null when the result code is
 * not RESULT_OK or no Intent came back, so callers must treat null as cancelled or failed.
 */
package com.dalveren.android.picturepicker.widget.thumbnailview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.android.picturepicker.activity.PickAlbumImageActivity;
import com.dalveren.android.picturepicker.contract.CapturePictureFiles;
import com.dalveren.android.picturepicker.contract.CustomTakePictureConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class ImageResultContracts {

    /**
     * The stock TakePicture contract writes the photo to the Uri the caller passes in and reports
     * success as a Boolean, so the caller must create that Uri before launching.
     */
    public static ActivityResultContract<Uri, Boolean> takePictureContract() {
        return new ActivityResultContracts.TakePicture();
    }

    /**
     * The Integer input is the largest number of images the album screen may return; it travels
     * under the "max_count" extra.
     */
    public static ActivityResultContract<Integer, ArrayList<String>> pickAlbumContract() {
        return new ActivityResultContract<Integer, ArrayList<String>>() {
            @Override
            @NonNull
            public Intent createIntent(@NonNull Context context, Integer input) {
                Intent intent = new Intent(context, PickAlbumImageActivity.class);
                intent.putExtra("max_count", input);
                return intent;
            }

            @Override
            public ArrayList<String> parseResult(int resultCode, @Nullable Intent intent) {
                if (intent == null || resultCode != Activity.RESULT_OK) {
                    return null;
                }
                // getStringArrayListExtra yields null when the extra is absent, so an OK result
                // without "result_path_list" also reads as null.
                return intent.getStringArrayListExtra("result_path_list");
            }
        };
    }

    /**
     * The caller chooses the target activity, so any activity that reads "take_picture_config" and
     * answers with "capture_result_picture_files" can serve here.
     */
    public static ActivityResultContract<CustomTakePictureConfig, CapturePictureFiles> customTakePictureContract(@NonNull Class<?> activityClass) {
        return new ActivityResultContract<CustomTakePictureConfig, CapturePictureFiles>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, CustomTakePictureConfig input) {
                Intent intent = new Intent(context, activityClass);
                intent.putExtra("take_picture_config", input);
                return intent;
            }

            @Override
            public CapturePictureFiles parseResult(int resultCode, @Nullable Intent intent) {
                if (intent == null || resultCode != Activity.RESULT_OK) {
                    return null;
                }
                Serializable capturePictureFiles = intent.getSerializableExtra("capture_result_picture_files");
                // The instanceof check turns a missing extra, or one of another type, into null
                // instead of a ClassCastException.
                if (capturePictureFiles instanceof CapturePictureFiles) {
                    return (CapturePictureFiles) capturePictureFiles;
                }
                return null;
            }
        };
    }

    public static ActivityResultContract<String[], Map<String, Boolean>> requestPermissionsContract() {
        return new ActivityResultContracts.RequestMultiplePermissions();
    }

    public static ActivityResultContract<Void, Uri> pickImageContract() {
        return new ActivityResultContract<Void, Uri>() {
            @Override
            @NonNull
            public Intent createIntent(@NonNull Context context, Void input) {
                return new Intent(Intent.ACTION_PICK).setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            }

            @Override
            public Uri parseResult(int resultCode, @Nullable Intent intent) {
                if (intent == null || resultCode != Activity.RESULT_OK) {
                    return null;
                }
                return intent.getData();
            }
        };
    }

}
