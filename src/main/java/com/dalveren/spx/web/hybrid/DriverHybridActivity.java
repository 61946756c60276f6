/*
 * Adds chained popping to the hybrid activity. popWithResult either finishes this screen and hands
 * the data and a count reduced by one back to its caller, or, once the count is zero or less,
 * stores the data and takes a normal back press. When a child started with request code 2954
 * finishes with RESULT_OK, onActivityResult passes the child's data and count into popWithResult.
 * So a count of 2 finishes two stacked screens and then backs out of the third. Each lifecycle
 * override wraps its super call in ActivityLifecycleManager begin and end reports.
 */
package com.dalveren.spx.web.hybrid;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;

@Route(path = "/web/DriverHybridActivity")
public class DriverHybridActivity extends HybridActivity {
    /**
     * Set just before onBackPressed when the pop count is used up; nothing in this class reads it.
     */
    public String pendingPopData;

    public void popWithResult(String data, int returnCount) {
        if (returnCount > 0) {
            Intent result = new Intent();
            result.putExtra("pop_web_view_data_key", data);
            result.putExtra("pop_web_view_count_key", returnCount - 1);
            setResult(RESULT_OK, result);
            finish();
            Logger.i("DriverHybridActivity", "Finish activity " + this + ", remain pop count: " + (returnCount - 1));
        } else {
            pendingPopData = data;
            onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != RESULT_OK)return;
        if (requestCode == 2954) {//返回他前一个界面页面
            //返回我们的HybridActivity
            Logger.i("DriverHybridActivity", "Return from previous web view activity");
            if (data != null) {
                String newWebViewData = data.getStringExtra("pop_web_view_data_key");
                // A missing count defaults to 0, so this screen backs out instead of finishing
                // with a result.
                int newWebViewCount = data.getIntExtra("pop_web_view_count_key", 0);
                popWithResult(newWebViewData, newWebViewCount);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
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
}
