/*
 * Builds an activity result contract that opens the system document picker limited to PDF files.
 * It returns the chosen document's Uri, or null when the user cancels.
 */
package com.dalveren.spx.base.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PdfPickerHelper {
  public static ActivityResultContract<String[], Uri> createPdfPickContract() {
    return new ActivityResultContract<String[], Uri>() {
      @CallSuper
      @NonNull
      @Override
      public Intent createIntent(@NonNull Context context, @NonNull String[] input) {
        // CATEGORY_OPENABLE limits results to documents that can be opened as a stream, and the
        // read grant lets the app read the returned Uri.
        return new Intent(Intent.ACTION_OPEN_DOCUMENT)
            .setType("application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .addCategory(Intent.CATEGORY_OPENABLE);
      }

      @Nullable
      @Override
      public final Uri parseResult(int resultCode, @Nullable Intent intent) {
        if (intent == null || resultCode != Activity.RESULT_OK) return null;
        return intent.getData();
      }

      @Nullable
      @Override
      public final ActivityResultContract.SynchronousResult<Uri> getSynchronousResult(
          @NonNull Context context, @NonNull String[] input) {
        // Returning null means there is never an immediate result, so every launch shows the
        // picker.
        return null;
      }
    };
  }
}
