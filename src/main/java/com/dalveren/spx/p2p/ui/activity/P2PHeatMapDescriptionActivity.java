/*
 * Shows a static heat-map description page. start launches it with a plain Intent that carries no
 * extras, and onCreate only inflates a fixed layout. Every override first gives PatchProxy the
 * chance to replace it. It then wraps the superclass call between matching begin and end calls on
 * ActivityLifecycleManager, so each lifecycle phase is reported as a bracketed span.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ui.activity.BaseActivity;

/**
 * 热力图玩法说明页面
 */
public class P2PHeatMapDescriptionActivity extends BaseActivity {
	/**
	 * Patch hook shared by every method here. When a patch reports a method as supported, that
	 * method's body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	public static void start(Context context) {
		if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16030, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		// No extras are added, because the page needs no input to render.
		context.startActivity(new Intent(context, P2PHeatMapDescriptionActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16031, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		// createBegin runs before super.onCreate and createEnd runs after setContentView, so
		// inflating the layout falls inside the reported span.
		ActivityLifecycleManager.createBegin(this);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_heat_map_description);
		ActivityLifecycleManager.createEnd(this);
	}

	@Override
	public void onStart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16032, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Same begin, super, end order as onCreate. The end call must follow the superclass work.
		ActivityLifecycleManager.startBegin(this);
		super.onStart();
		ActivityLifecycleManager.startEnd(this);
	}

	@Override
	public void onRestart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16033, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Restart is bracketed the same way.
		ActivityLifecycleManager.restartBegin(this);
		super.onRestart();
		ActivityLifecycleManager.restartEnd(this);
	}

	@Override
	public void onResume() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16034, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Resume is bracketed the same way.
		ActivityLifecycleManager.resumeBegin(this);
		super.onResume();
		ActivityLifecycleManager.resumeEnd(this);
	}
}
