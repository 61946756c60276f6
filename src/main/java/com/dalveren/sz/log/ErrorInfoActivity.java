/*
 * Activity that shows an error message and stack trace taken from its launch intent, plus a button
 * that closes it. launch stores both strings under the extra keys that onCreate reads back, so
 * those keys must stay identical in both places. Each lifecycle override places its super call
 * between matching begin and end calls on ActivityLifecycleManager.
 */
package com.dalveren.sz.log;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;

public class ErrorInfoActivity extends Activity {
    public static void launch(Context ctx, String message, String stackTrace) {
        Intent intent = new Intent();
        intent.setClass(ctx, ErrorInfoActivity.class);
        intent.putExtra("extra_msg", message);
        intent.putExtra("extra_stack_trace", stackTrace);
        // NEW_TASK is required when startActivity is called from a non-Activity context.
        // ErrorToast passes its stored context and PopupErrorNotifier passes an activity, so this
        // flag covers both callers.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // createBegin runs before super.onCreate and createEnd runs as the last statement, so the
        // pair spans layout inflation and view binding.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.szlog_activity_err_info);

        Intent intent = getIntent();

        String msg = intent.getStringExtra("extra_msg");
        String stackTrace = intent.getStringExtra("extra_stack_trace");
        // findViewById returns null when the inflated layout lacks the id, and setText would then
        // throw.
        TextView textView = findViewById(ViewIds.msg_id);
        textView.setText(msg);
        TextView textViewST = findViewById(ViewIds.stacktrace_id);
        textViewST.setText(stackTrace);

        View viewBtn = findViewById(ViewIds.close_id);
        viewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only closes this activity. The task it was launched into with NEW_TASK is
                // handled by the platform.
                finish();
            }
        });
        ActivityLifecycleManager.createEnd(this);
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
