/*
 * Connects ScanManualInputFragment's view fields and handlers to the inflated layout, and
 * disconnects them again. The constructor finds each required view by id and stores it in the
 * fragment's fields. It forwards text changes on the input to afterTextInputOrgPasswordChanged and
 * clicks on the clear and cancel views to onClick. It keeps the input view, its watcher and the
 * two clicked views so that unbind can detach exactly those listeners and null the fragment's
 * fields. Each binding can be unbound only once.
 */
package com.dalveren.spx.base.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class ScanManualInputFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ScanManualInputFragment target;

    /**
     * Kept so that unbind can remove the exact watcher and click listeners added here.
     */
    public View inputView;
    public TextWatcher inputTextWatcher;
    public View clearInputView;
    public View cancelView;

    @UiThread
    public ScanManualInputFragment_ViewBinding(final ScanManualInputFragment target, View source) {
        this.target = target;
        // A required lookup throws when the id is absent from source, so the layout must contain
        // every id bound here; the quoted text names the field or method in that failure.
        target.mSubTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mSubTitle'", ScCommonTitle.class);
        View view = Utils.findRequiredView(source, ViewIds.et_input, "field 'mEdit' and method 'afterTextInputOrgPasswordChanged'");
        target.mEdit = Utils.castView(view, ViewIds.et_input, "field 'mEdit'", EditText.class);
        inputView = view;
        // Only afterTextChanged does work, running after the edit is applied, which is when the
        // fragment restyles the field.
        inputTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextInputOrgPasswordChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(inputTextWatcher);
        target.mTvMultipleScanInfo = Utils.findRequiredViewAsType(source, ViewIds.tv_multiple_scan_info, "field 'mTvMultipleScanInfo'", TextView.class);
        view = Utils.findRequiredView(source, ViewIds.iv_clear_input, "field 'mClearInput' and method 'onClick'");
        target.mClearInput = Utils.castView(view, ViewIds.iv_clear_input, "field 'mClearInput'", ImageView.class);
        clearInputView = view;
        // The debouncing listener ignores a click that follows another too quickly, then passes
        // the clicked view to onClick so the fragment can tell clear from cancel by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEditCheckHint = Utils.findRequiredViewAsType(source, ViewIds.text_inout_check_hint, "field 'mEditCheckHint'", TextView.class);
        target.mLayoutEdit = Utils.findRequiredView(source, ViewIds.layout_edit, "field 'mLayoutEdit'");
        target.mTvConfirm = Utils.findRequiredViewAsType(source, ViewIds.tv_confirm, "field 'mTvConfirm'", TextView.class);
        // tv_cancel has no fragment field; it is looked up only to attach the click handler and is
        // kept in cancelView for unbind.
        view = Utils.findRequiredView(source, ViewIds.tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13655, new Class[0], void.class).isSupported) {
            return;
        }
        ScanManualInputFragment target = this.target;
        // target is nulled on the first unbind, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the fragment's view fields drops its references to views of the destroyed
            // layout; the fragment's null checks on mEdit depend on this.
            this.target = null;
            target.mSubTitle = null;
            target.mEdit = null;
            target.mTvMultipleScanInfo = null;
            target.mClearInput = null;
            target.mEditCheckHint = null;
            target.mLayoutEdit = null;
            target.mTvConfirm = null;

            ((TextView) inputView).removeTextChangedListener(inputTextWatcher);
            inputTextWatcher = null;
            inputView = null;
            // Listeners are detached from the stored views before those references are cleared,
            // because the references are needed to reach the views.
            clearInputView.setOnClickListener(null);
            clearInputView = null;
            cancelView.setOnClickListener(null);
            cancelView = null;
        }
    }
}
