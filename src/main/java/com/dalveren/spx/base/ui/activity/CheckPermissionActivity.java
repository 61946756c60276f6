package com.dalveren.spx.base.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalveren.spx.base.R;

import java.util.ArrayList;
import java.util.List;

import com.dalveren.spx.base.service.ServiceUtil;

public class CheckPermissionActivity extends BaseActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback {


    // 依赖的权限
    public String[] require_permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public boolean isRequesting = false;

    @Override
    public void onStart() {
        super.onStart();
        Log.i("test", "onStart...");
        checkPermissions(require_permissions);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("test", "onResume...");
    }

    public final void checkPermissions(String... requestPermissions) {
        Log.i("test", "start check..");
        List<String> needRequestPermissionList = getMissingPermissions(requestPermissions);
        if (needRequestPermissionList == null || needRequestPermissionList.size() <= 0) {
            Log.i("test", "start upload..");
            ServiceUtil.startUploadLocation2(this);
        } else {
            Log.i("test", "need check...");
            ActivityCompat.requestPermissions(this, needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]), 0);
        }
    }


    public final List<String> getMissingPermissions(String[] requestPermissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : requestPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 0) {
            if (!allGranted(grantResults)) {
                Log.i("test", "show dialog...");
                showPermissionDialog();
            } else {
                Log.i("test", "start upload*****");
                ServiceUtil.startUploadLocation2(this);
            }
            isRequesting = false;
        }
    }


    public final boolean allGranted(@NonNull int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.remind);
        builder.setMessage(R.string.open_location_tips);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppDetailsSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }


    public final void openAppDetailsSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivityForResult(intent, 1);
    }
}
