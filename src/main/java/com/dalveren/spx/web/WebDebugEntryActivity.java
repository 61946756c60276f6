/*
 * Debug screen where a tester types a page address and opens it in HybridActivity. A click on the
 * button calls openInputPath, which trims the input and shows a prompt toast if it is empty.
 * Otherwise it starts HybridActivity with the address in the web_address extra, the same key
 * WebActivity reads; no web_business extra is sent.
 */
package com.dalveren.spx.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.web.databinding.WebJsActivityWebDebugEntryBinding;
import com.dalveren.spx.web.hybrid.HybridActivity;

/**
 * 调试入口：输入地址后打开内部 webview 页面
 */
@Route(path = "/web/WebDebugEntryActivity")
public class WebDebugEntryActivity extends BaseViewBindingActivity<WebJsActivityWebDebugEntryBinding> implements View.OnClickListener {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
		super.onCreate(savedInstanceState);
		// 打开之后输入地址，跳内部webview页面
		getBinding().rnTestButton.setOnClickListener(this);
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

	@Override
	public void onClick(View v) {
		// Clicks from any view other than cobtn_rn_test are ignored.
		if (v.getId() == R.id.cobtn_rn_test) {
			openInputPath();
		}
	}

	public final void openInputPath() {
		// Surrounding whitespace is trimmed, so input made only of spaces counts as empty and
		// shows the prompt toast.
		String path = getBinding().urlInput.getText().toString().trim();
		if (TextUtils.isEmpty(path)) {
			ToastUtils.showShortToast(getString(R.string.web_js_debug_please_input_path));
			return;
		}
		Intent intent = new Intent(WebDebugEntryActivity.this, HybridActivity.class);
		intent.putExtra("web_address", path);  // 跳到 web 页面
		startActivity(intent);
	}
}
