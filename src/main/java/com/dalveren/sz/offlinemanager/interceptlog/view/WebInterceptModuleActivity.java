/*
 * Offers a debug menu for the offline-package layer: four buttons either open the download screen
 * and the grouped intercept-log screen, or wipe local resources and update bookkeeping. Each
 * lifecycle override calls a Begin method on ActivityLifecycleManager before the framework call
 * and the matching End method after it, so in onCreate the bracketed span also covers layout
 * inflation and listener setup.
 */
package com.dalveren.sz.offlinemanager.interceptlog.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.offlinepackage.OfflineManager;
import com.dalveren.offlinepackage.core.PackagePaths;
import com.dalveren.offlinepackage.resource.ResourceCache;
import com.dalveren.offlinepackage.utils.file.FileUtils;
import com.dalveren.sz.offlinemanager.LayoutIds;
import com.dalveren.sz.offlinemanager.OfflineResourceIds;
import com.dalveren.sz.offlinemanager.interceptlog.db.WebInterceptLogManager;

public class WebInterceptModuleActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.sz_web_offline_main_activity);

        // Both navigation buttons start their target screens with no Intent extras.
        findViewById(OfflineResourceIds.btn_down).setOnClickListener(
                view -> startActivity(new Intent(this, WebInterceptDownActivity.class)));

        findViewById(OfflineResourceIds.btn_intercept_log).setOnClickListener(
                view -> startActivity(new Intent(this, WebInterceptGroupLogActivity.class)));

        // Called directly from the click listener, and nothing on this screen changes afterwards
        // to show the result.
        findViewById(OfflineResourceIds.btn_clear).setOnClickListener(
                view -> WebInterceptLogManager.getInstance().deleteLocalResources());

        // Clears the update records and check results held by ResourceCache, then deletes the
        // operation record file; that file's path is built at tap time from the root directory in
        // OfflineManager's current config.
        findViewById(OfflineResourceIds.btn_clear_record).setOnClickListener(view -> {
            //清除判断离线包相关更新产生的缓存
            ResourceCache.getInstance().clearRecords();
            ResourceCache.getInstance().clearCheckResults();
            //清除更新使用到的记录文件
            FileUtils.deleteFile(PackagePaths.getOptRecordPath(this, OfflineManager.getInstance().getConfig().getRootDir()));
        });
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }
}
