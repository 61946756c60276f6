/*
 * Binds a HandoverPdaScanFragment's views from its inflated root view and later releases them. The
 * constructor looks up each required view by id, casts it to the field's type and writes it
 * straight into the fragment's fields. It also routes clicks on the scan label through a
 * debouncing listener to the fragment's onViewClicked. unbind reverses all of this once: it drops
 * the target, nulls each bound field and detaches the click listener.
 */
package com.dalveren.spx.pickup.ui.handover;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public class HandoverPdaScanFragment_ViewBinding implements Unbinder {

	public static ChangeQuickRedirect changeQuickRedirect;

	public HandoverPdaScanFragment target;

	public View viewTvScan;

	@UiThread
	public HandoverPdaScanFragment_ViewBinding(final HandoverPdaScanFragment target, View source) {
		this.target = target;

		target.mEtInput = Utils.findRequiredViewAsType(source, ViewIdResources.et_input, "field 'mEtInput'", EditText.class);
		target.mDividerView = Utils.findRequiredView(source, ViewIdResources.divider, "field 'mDividerView'");
		target.mScanCountContainer = Utils.findRequiredView(source, ViewIdResources.container_scan_count_info, "field 'mScanCountContainer'");
		target.mCountInfo = Utils.findRequiredViewAsType(source, ViewIdResources.tv_count_hint, "field 'mCountInfo'", TextView.class);
		View view;
		// The description string goes into the failure message if the id is absent. The same view
		// both fills mTvScan and receives the click handler, so it is kept in viewTvScan for
		// unbind to detach.
		view = Utils.findRequiredView(source, ViewIdResources.tv_scan, "field 'mTvScan' and method 'onViewClicked'");
		target.mTvScan = Utils.castView(view, ViewIdResources.tv_scan, "field 'mTvScan'", TextView.class);
		viewTvScan = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mRvSuccess = Utils.findRequiredViewAsType(source, ViewIdResources.recycler_view, "field 'mRvSuccess'", RecyclerView.class);
		target.mSubmit = Utils.findRequiredViewAsType(source, ViewIdResources.tv_submit, "field 'mSubmit'", PdaTextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// When the patch check reports support, a loaded patch runs in place of the body below,
		// and the original unbind is skipped.
		if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,25364,new Class[0],Void.TYPE).isSupported) {
			return;
		}
		HandoverPdaScanFragment target = this.target;
		// A second call throws here, because the first call nulls target on the next line.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEtInput = null;
		target.mDividerView = null;
		target.mScanCountContainer = null;
		target.mCountInfo = null;
		target.mTvScan = null;
		target.mRvSuccess = null;
		target.mSubmit = null;

		viewTvScan.setOnClickListener(null);
		viewTvScan = null;
	}
}
