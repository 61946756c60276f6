/*
 * Asks the user whether to run a diagnosis. The left button opens the diagnosis page through the
 * diagnosis manager and closes the dialog, and the right button only closes it. The manager's
 * auto-start flag is set to true when the dialog is created and reset to false when it is
 * destroyed, so it is true for as long as this dialog exists. Each lifecycle override wraps the
 * platform call in begin and end calls to ActivityLifecycleManager.
 */
package com.dalveren.sc.netdiagnosis.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.netdiagnosis.DiagnosisLayouts;
import com.dalveren.sc.netdiagnosis.DiagnosisManager;
import com.dalveren.sc.netdiagnosis.ViewIds;

/**
 * <p>Desc: dialog that ask whether to do diagnosis</p>
 */
public class DiagnosisDialogActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because the platform rejects it
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(DiagnosisLayouts.diagnosis_activity_dialog);
        View leftView = findViewById(ViewIds.tv_left);
        View rightView = findViewById(ViewIds.tv_right);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiagnosisManager.getInstance().openDiagnosisPage();
                // Finishing here keeps the dialog from staying beneath the diagnosis page it just
                // opened.
                DiagnosisDialogActivity.this.finish();
            }
        });

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiagnosisDialogActivity.this.finish();
            }
        });
        DiagnosisManager.getInstance().setAutoStart(true);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DiagnosisManager.getInstance().setAutoStart(false);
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
