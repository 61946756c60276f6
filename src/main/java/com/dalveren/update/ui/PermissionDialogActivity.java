/*
 * Hosts a single confirmation dialog that asks the user to open a system settings screen for this
 * app. start packs the settings action and three texts into the intent, and onCreate reads them
 * back, registers a result launcher and builds the dialog. The dialog is only shown once the
 * window gains focus. Confirming launches the settings action with this package's URI, and the
 * activity finishes when that screen returns; cancelling finishes it at once. The activity marks
 * itself ignored with ActivityMonitor while alive and undoes that in onDestroy.
 */
package com.dalveren.update.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.update.ActivityMonitor;
import com.dalveren.update.utils.UpdateDialogs;

public class PermissionDialogActivity extends AppCompatActivity {

    public FluentDialog dialog;

    public static void start(Context context, String action, String message, String okTxt, String cancelTxt) {
        Intent intent = new Intent(context, PermissionDialogActivity.class);
        intent.putExtra("permission_action", action);
        intent.putExtra("message", message);
        intent.putExtra("okTxt", okTxt);
        intent.putExtra("cancelTxt", cancelTxt);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        ActivityMonitor.getInstance().ignoreActivity(this);

        Intent intent = getIntent();
        String action = intent.getStringExtra("permission_action");
        String message = intent.getStringExtra("message");
        String okTxt = intent.getStringExtra("okTxt");
        String cancelTxt = intent.getStringExtra("cancelTxt");

        // Registered in onCreate because a launcher must be registered before the activity reaches
        // STARTED; the result code is only logged, and any outcome closes the activity.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Log.i("update_sdk", "ask for" + action + " result is " + result.getResultCode());
                    finish();
                }
        );

        dialog = UpdateDialogs.createDialog(this, message, okTxt, cancelTxt,
                v1 -> {
                    try {

                        // Below API 26 the tap starts nothing and the activity stays open.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Intent settingsIntent = new Intent(action);
                            // The data URI has the form package:<this app's package name>, which
                            // points the settings screen at this app.
                            settingsIntent.setData(Uri.parse("package:" + this.getPackageName()));
                            launcher.launch(settingsIntent);
                        }
                    } catch (Throwable e) {
                        // A failed launch, such as no activity handling the action, is only
                        // printed and leaves the activity open.
                        e.printStackTrace();
                    }
                },
                v1 -> finish(),
                false
        );
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityMonitor.getInstance().unignoreActivity(this);
        if (dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // The dialog is shown here rather than in onCreate, and again whenever focus returns
            // while it is hidden; the finishing check keeps it from reappearing after finish() has
            // been called.
            if (!dialog.isShowing() && !isFinishing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
