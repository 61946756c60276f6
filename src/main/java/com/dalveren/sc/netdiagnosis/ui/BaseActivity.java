/*
 * Gives each activity that extends it a white status bar in the light status bar style, applied
 * right after the platform onCreate.
 */
package com.dalveren.sc.netdiagnosis.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalveren.sc.netdiagnosis.utils.WindowUtils;

public class BaseActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setStatusBarColor(this, android.graphics.Color.WHITE);
        WindowUtils.setLightStatusBar(this, true);
    }
}
