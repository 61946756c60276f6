/*
 * Binds a HandoverPhoneScanFragment's views from its inflated root view and later releases them.
 * The constructor looks up each required view by id, casts it to the field's type and writes it
 * into the fragment's fields. The confirm label and the detail icon both send debounced clicks to
 * onDetailClicked, which tells them apart by id. unbind may run only once: it clears the target,
 * nulls each bound field and detaches both click listeners.
 */
package com.dalveren.spx.pickup.ui.handover;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.ViewIdResources;

public class HandoverPhoneScanFragment_ViewBinding implements Unbinder {

	public static ChangeQuickRedirect changeQuickRedirect;

	public HandoverPhoneScanFragment target;

	public View viewTvInnerConfirm;
	/**
	 * The detail icon has no field in the fragment, so this reference is the only one kept for
	 * detaching its listener.
	 */
	public View viewIvScanDetail;

	@UiThread
	public HandoverPhoneScanFragment_ViewBinding(final HandoverPhoneScanFragment target, View source) {
		this.target = target;

		target.mScanView = Utils.findRequiredViewAsType(source, ViewIdResources.zxingview, "field 'mScanView'", ZXingView.class);
		target.mTvScanHint = Utils.findRequiredViewAsType(source, ViewIdResources.tv_scan_hint, "field 'mTvScanHint'", TextView.class);
		target.mTvScanInfo = Utils.findRequiredViewAsType(source, ViewIdResources.tv_scan_info, "field 'mTvScanInfo'", TextView.class);
		target.mTvInputCode = Utils.findRequiredViewAsType(source, ViewIdResources.tv_input_code, "field 'mTvInputCode'", TextView.class);
		target.mCheckBox = Utils.findRequiredViewAsType(source, ViewIdResources.check_box, "field 'mCheckBox'", CheckBox.class);
		target.mTvFlashTip = Utils.findRequiredViewAsType(source, ViewIdResources.tv_flash_tip, "field 'mTvFlashTip'", TextView.class);
		View view;
		// A missing id fails with this description. The same view fills mTvConfirm and carries the
		// click handler.
		view = Utils.findRequiredView(source, ViewIdResources.tv_inner_confirm, "field 'mTvConfirm' and method 'onDetailClicked'");
		target.mTvConfirm = Utils.castView(view, ViewIdResources.tv_inner_confirm, "field 'mTvConfirm'", TextView.class);
		viewTvInnerConfirm = view;
		// With a debouncing listener, a second tap that arrives before the previous click is
		// cleared is ignored, so a double tap opens only one screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onDetailClicked(v);
			}
		});
		target.mTvScanDetail = Utils.findRequiredViewAsType(source, ViewIdResources.tv_scan_detail, "field 'mTvScanDetail'", TextView.class);
		view = Utils.findRequiredView(source, ViewIdResources.iv_scan_detail, "method 'onDetailClicked'");
		viewIvScanDetail = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onDetailClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// When the patch check reports support, a loaded patch runs in place of this whole unbind.
		if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,25380,new Class[0],Void.TYPE).isSupported) {
			return;
		}
		HandoverPhoneScanFragment target = this.target;
		// A second unbind throws, because the first call nulls target on the next line.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mScanView = null;
		target.mTvScanHint = null;
		target.mTvScanInfo = null;
		target.mTvInputCode = null;
		target.mCheckBox = null;
		target.mTvFlashTip = null;
		target.mTvConfirm = null;
		target.mTvScanDetail = null;

		// Both listeners are detached so that neither view keeps a reference to the fragment
		// through its anonymous click handler.
		viewTvInnerConfirm.setOnClickListener(null);
		viewTvInnerConfirm = null;
		viewIvScanDetail.setOnClickListener(null);
		viewIvScanDetail = null;
	}
}
