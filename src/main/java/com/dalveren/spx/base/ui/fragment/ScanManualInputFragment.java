/*
 * Presents a screen for typing a code by hand and reports the result to a host through
 * ScanManualInputCallback. newInstance stores the quick-pickup flag and a tracking page name as
 * arguments, and onCreate reads them back. onCreateView inflates the layout, binds its views and
 * wires the keyboard action, confirm, back, focus and text listeners. Non-empty text reaches
 * onConfirm from either the keyboard action or the confirm button, while back and cancel reach
 * onCancel. Every callback use is skipped while callback is null, so input made before setCallback
 * is dropped.
 */
package com.dalveren.spx.base.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class ScanManualInputFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(ViewIds.common_title)
    public ScCommonTitle mSubTitle;
    @BindView(ViewIds.et_input)
    public EditText mEdit;
    @BindView(ViewIds.tv_multiple_scan_info)
    public TextView mTvMultipleScanInfo;
    @BindView(ViewIds.iv_clear_input)
    public ImageView mClearInput;
    @BindView(ViewIds.text_inout_check_hint)
    public TextView mEditCheckHint;
    @BindView(ViewIds.layout_edit)
    public View mLayoutEdit;
    @BindView(ViewIds.tv_confirm)
    public TextView mTvConfirm;

    public Unbinder unbinder;
    public ScanManualInputCallback callback;
    public boolean multipleScan = false;
    /**
     * Stored by setMultipleScanInfo and applied to the view when onCreateView runs.
     */
    public CharSequence multipleScanInfo = null;
    public boolean quickPickup = false;
    public String reportPageName;
    /**
     * elapsedRealtime at the last onResume; onPause subtracts it to log how long the screen was
     * shown.
     */
    public long resumeTime;

    public static ScanManualInputFragment newInstance(boolean isQuickPickup, @Nullable String reportPageName) {
        // When PatchProxy reports the call as supported, its result is returned and this body is
        // skipped; the same check heads most methods below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isQuickPickup ? (byte) 1 : (byte) 0),
                reportPageName}, null, changeQuickRedirect, true, 13636, new Class[]{boolean.class, String.class},
                ScanManualInputFragment.class);
        if (result.isSupported) {
            return (ScanManualInputFragment) result.result;
        }
        ScanManualInputFragment fragment = new ScanManualInputFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones onCreate reads. A null reportPageName is stored as is and
        // turns reportInputEvent into a no-op.
        bundle.putBoolean("is_quick_pickup", isQuickPickup);
        bundle.putString("report_page_name", reportPageName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13637,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, quickPickup stays false and reportPageName stays null.
        if (args != null) {
            quickPickup = args.getBoolean("is_quick_pickup", false);
            reportPageName = args.getString("report_page_name", null);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 13638,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(LayoutIds.fragment_scan_manual_input, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Example: with the service-point function on and quickPickup false, the delivery hint is
        // shown; with quickPickup true, the generic manual-input hint is always shown.
        if (AccountManager.getInstance().isServicePointFunction() && !quickPickup) {
            mEdit.setHint(StringResourceIds.delivery_manual_input_hint);
        } else {
            mEdit.setHint(StringResourceIds.activity_manual_input);
        }
        mEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEdit.setOnEditorActionListener((v, actionId, event) -> {
            PatchProxyResult actionResult = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this,
                    changeQuickRedirect, false, 13654, new Class[]{TextView.class, int.class, KeyEvent.class},
                    boolean.class);
            if (actionResult.isSupported) {
                return (Boolean) actionResult.result;
            }
            // && binds tighter than ||, so a key event counts only when it is non-null, is Enter
            // and is ACTION_DOWN. Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_ACTION_DONE
                            || actionId == EditorInfo.IME_ACTION_NEXT
                            || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                LegacyLogUtils.logWarn(" setOnEditorActionListener confirmInput ");
                confirmInput();
                return true;
            }
            return false;
        });
        // Applies values passed to setMultipleScanInfo before the view existed; the call also
        // empties the field.
        showMultipleScanInfo(multipleScan, multipleScanInfo);
        // Posted so focus and the soft keyboard are requested after the view is attached. mEdit is
        // checked again because unbind may have nulled it before the runnable runs.
        mEdit.post(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13653, new Class[0],
                    void.class).isSupported) {
                return;
            }
            if (mEdit != null) {
                mEdit.requestFocus();
                ViewUtils.showSoftInput(mEdit);
            }
        });

        // Confirm shows as active only while the field holds text. This watcher runs alongside the
        // one the binding adds for afterTextInputOrgPasswordChanged.
        mEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (mTvConfirm != null) {
                    mTvConfirm.setActivated(!TextUtils.isEmpty(editable));
                }
            }
        });
        mEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, 13652, new Class[]{View.class, boolean.class},
                    void.class).isSupported) {
                return;
            }
            // Each time the field gains focus, one "<reportPageName>_input" event is reported.
            if (hasFocus) {
                reportInputEvent("input");
            }
        });

        mSubTitle.setOnBackClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13651,
                    new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            closeInput();
        });

        // The confirm button shares confirmInput with the keyboard action, so both paths apply the
        // same empty-text check.
        mTvConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                LegacyLogUtils.logWarn(" doClick confirmInput ");
                confirmInput();
            }
        });

        return view;
    }

    /**
     * Styles the field as invalid and shows errorTips; the next text change resets the background,
     * color and hint through afterTextInputOrgPasswordChanged. It must run while the views are
     * bound, since unbind nulls these fields.
     */
    public void showInputError(String errorTips) {
        if (PatchProxy.proxy(new Object[]{errorTips}, this, changeQuickRedirect, false, 13649,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        mLayoutEdit.setBackgroundResource(DrawableRes2.code_input_wrong);
        mEdit.setTextColor(ContextCompat.getColor(BaseApplication.getApp(), ColorRes2.colorAccent));
        mEditCheckHint.setText(errorTips);
    }

    public void closeInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13641, new Class[0],
                void.class).isSupported) {
            return;
        }
        // The soft keyboard is hidden only when an activity is attached and the input method is
        // active. onCancel is still called when nothing was hidden.
        Activity activity = getActivity();
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
            }
        }
        if (callback != null) {
            callback.onCancel();
        }
    }

    public void reportInputEvent(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 13646,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Example: page "scan" with event "input" logs "scan_input"; an empty or null page name or
        // event logs nothing.
        if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(reportPageName)) {
            TrackingUtils.logEvent(reportPageName + '_' + event);
        }
    }

    public void setCallback(ScanManualInputCallback callback) {
        this.callback = callback;
    }

    /**
     * Only stores the values; the view changes on the next onCreateView, or right away through
     * showMultipleScanInfo.
     */
    public void setMultipleScanInfo(boolean multipleScan, CharSequence multipleScanInfo) {
        this.multipleScan = multipleScan;
        this.multipleScanInfo = multipleScanInfo;
    }

    public void showMultipleScanInfo(boolean multipleScan, CharSequence multipleScanInfo) {
        if (PatchProxy.proxy(new Object[]{new Byte(multipleScan ? (byte) 1 : (byte) 0), multipleScanInfo}, this,
                changeQuickRedirect, false, 13650, new Class[]{boolean.class, CharSequence.class},
                void.class).isSupported) {
            return;
        }
        // Skipped when the views are not bound. When they are bound, the null text below fires the
        // text watchers, which hides the clear icon and deactivates confirm.
        if (mTvMultipleScanInfo != null) {
            mTvMultipleScanInfo.setVisibility(multipleScan ? View.VISIBLE : View.GONE);
            mTvMultipleScanInfo.setText(multipleScanInfo);
            // 清空输入框
            mEdit.setText(null);
        }
    }

    /**
     * Called by the binding's TextWatcher after every text change. The clear icon and the check
     * hint share one visibility, shown for any text and gone when empty. The error styling from
     * showInputError is reset each time.
     */
    @OnTextChanged
    public void afterTextInputOrgPasswordChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 13639,
                new Class[]{Editable.class}, void.class).isSupported) {
            return;
        }
        mClearInput.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
        mEditCheckHint.setVisibility(mClearInput.getVisibility());
        mEditCheckHint.setText(getString(StringResourceIds.manual_input_check_hint));
        mLayoutEdit.setBackgroundResource(DrawableRes2.shape_code_input_bg);
        mEdit.setTextColor(BaseApplication.getApp().getResources().getColor(ColorRes2.font_color));
    }

    @OnClick
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13640,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Both ids are wired to this method by the view binding through debounced click listeners.
        int id = view.getId();
        if (id == ViewIds.tv_cancel) {
            if (callback != null) {
                callback.onCancel();
            }
        } else if (id == ViewIds.iv_clear_input) {
            clearInput();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13647, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onDestroyView();
        // unbind nulls every bound view field, which is why the posted focus runnable, clearInput
        // and confirmInput check mEdit for null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13644, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onResume();
        if (callback != null) {
            callback.onFragmentResume();
        }
        // resumeTime is taken here and read in onPause; elapsedRealtime is not affected by
        // wall-clock changes. Example: resuming at 10,000 ms and pausing at 13,500 ms logs 3,500
        // ms for reportPageName.
        TrackingUtils.logEventEnd(reportPageName);
        resumeTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13645, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onPause();
        if (callback != null) {
            callback.onFragmentPause();
        }
        TrackingUtils.logDuration(reportPageName, SystemClock.elapsedRealtime() - resumeTime);
    }

    public void clearInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13643, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (mEdit != null) {
            // Null text empties the field and fires the text watchers like any other edit.
            mEdit.setText(null);
        }
    }

    public void confirmInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13642, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (mEdit != null) {
            // TextUtils.isEmpty rejects only zero length, so whitespace such as " " is still
            // passed to onConfirm; with no callback set, the text is dropped.
            String barCodeStr = mEdit.getText().toString();
            if (callback != null) {
                if (!TextUtils.isEmpty(barCodeStr)) {
                    callback.onConfirm(barCodeStr);
                }
            }
        }
    }

    public void clearCallback() {
        // After this, cancel, confirm, resume and pause no longer reach the host.
        this.callback = null;
    }

    /**
     * onFragmentResume and onFragmentPause follow this fragment's onResume and onPause; onConfirm
     * receives the raw, non-empty field text.
     */
    public interface ScanManualInputCallback {
        void onCancel();

        void onConfirm(String barCodeStr);

        void onFragmentResume();

        void onFragmentPause();
    }
}
