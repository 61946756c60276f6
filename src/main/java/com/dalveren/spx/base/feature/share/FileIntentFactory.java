/*
 * Builds, for a local file path, one ACTION_VIEW intent per installed app able to open it, each
 * pinned to that app's package. The MIME type comes from ImageFileUtil. The URI is a FileProvider
 * content URI on API 24 and later, and a plain file URI before that. This factory returns null for
 * SMS and dial intents.
 */
package com.dalveren.spx.base.feature.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileIntentFactory implements IntentFactory {
    @Nullable
    @Override
    public List<Intent> createFileIntents(@NonNull Context context, @Nullable String path) {
        // A null or empty path returns null rather than an empty list, and so does any exception
        // while building.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        List<Intent> intentList = new ArrayList<>();
        String mimeType = ImageFileUtil.getMimeType(path);
        try {
            File file = new File(path);
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= 24) {
                // The FileProvider authority used is the package name, so it must match the
                // authority the manifest declares. If it does not, getUriForFile throws and the
                // method returns null.
                fileUri = FileProvider.getUriForFile(context, context.getPackageName(), file);
            } else {
                fileUri = Uri.fromFile(file);
            }
            Intent viewIntent = createViewIntent();
            viewIntent.setDataAndType(fileUri, mimeType);
            // offer at most 7 target apps
            int max = 7;
            List<ResolveInfo> resolveInfoList = context.getPackageManager()
                    .queryIntentActivities(viewIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resolveInfoList) {
                Intent resIntent = createViewIntent();
                resIntent.setDataAndType(fileUri, mimeType);
                resIntent.setPackage(resolveInfo.activityInfo.packageName);
                intentList.add(resIntent);
                // max counts down after each add, so the list stops at 7. For example, 10 matching
                // apps yield intents for the first 7 that queryIntentActivities returns.
                if (--max <= 0) break;
            }
        } catch (Exception e) {
            LegacyLogUtils.logError("getFileIntentList error " + e);
            return null;
        }
        return intentList;
    }

    public final Intent createViewIntent() {
        Intent viewIntent = new Intent();
        viewIntent.setAction(Intent.ACTION_VIEW);
        // Read permission lets the target app open the content URI, and NEW_TASK allows starting
        // from a non-activity context.
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        viewIntent.addCategory(Intent.CATEGORY_DEFAULT);
        return viewIntent;
    }

    @Nullable
    @Override
    public Intent createSmsIntent(@NonNull Context context, @Nullable String phone, @Nullable String content) {
        return null;
    }

    @Nullable
    @Override
    public Intent createDialIntent(@NonNull Context context, @Nullable String phone) {
        return null;
    }
}
