/*
 * Shows a modal dialog telling the driver a face check is required, with buttons to scan, cancel,
 * skip, or ask whether the attempt count has been refreshed. newInstance passes a Bundle holding
 * the serialized check info and a scene number. onViewCreated binds the views, and initData uses
 * that data to choose the title, the message and which buttons are visible. Taps go to the
 * callbacks given to setListener, while the refresh button sends a network request whose result
 * can clear the scheduler's stored check info and close the dialog. A static flag, raised on show
 * and cleared in onDestroyView, keeps a second instance from opening while one is up. Most methods
 * first offer the call to PatchProxy and skip their own body when it reports a supported result.
 */
package com.dalveren.spx.driver.facialverification.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.network.bean.FVRefreshedCheckResp;
import com.dalveren.spx.base.network.bean.FacialVerificationCheckInfo;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.driver.DrawableRes2;
import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ResourceIds;
import com.dalveren.spx.driver.StringResourceIds;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.driver.facialverification.listener.FacialVerificationCallbacks;
import com.dalveren.spx.driver.facialverification.schedule.FacialLoginVerificationScheduler;
import com.dalveren.spx.driver.network.DriverNetworkApi;
import com.dalveren.update.listener.ErrorListener;
import com.dalveren.update.listener.ErrorListenerHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class FacialVerificationDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Static redirect handle passed to each PatchProxy.proxy call in this class, together with a
     * per-method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView skipView;
    public TextView cancelView;
    public TextView scanView;
    public TextView checkView;
    public TextView messageView;
    public TextView titleView;
    /**
     * Shared by every instance. It is set by show() (and when the view is created) and cleared in
     * onDestroyView, and show() refuses to open a second dialog while it is true.
     */
    public static boolean showing = false;
    /**
     * Read from the arguments in initData and nulled in onDestroyView; while it is non-null, the
     * back key sends the user to the home screen instead of closing the dialog.
     */
    public FacialVerificationCheckInfo checkInfo;
    /**
     * Set through setListener and nulled in onDestroyView; while it is null, taps on cancel, scan
     * and skip do nothing, not even dismiss.
     */
    public FacialVerificationCallbacks listener;
    /**
     * The pending attempts-refresh request; each refresh tap disposes the previous one before
     * replacing it, and onDestroyView disposes it so its callbacks do not reach a torn-down view.
     */
    public Disposable disposable;

    /**
     * Null args leave the fragment without arguments, so initData only logs and the layout keeps
     * its inflated defaults.
     */
    public static FacialVerificationDialogFragment newInstance(Bundle args) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{args}, null, changeQuickRedirect, true, 592, new Class[]{Bundle.class}, FacialVerificationDialogFragment.class);
        if (proxyResult.isSupported) {
            return (FacialVerificationDialogFragment) proxyResult.result;
        }
        FacialVerificationDialogFragment facialVerificationDialog = new FacialVerificationDialogFragment();
        if (args != null) {
            facialVerificationDialog.setArguments(args);
        }
        return facialVerificationDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 591, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Gives the dialog no title bar and the UpdateDialog theme; setStyle has to run before the
        // dialog is created, which onCreate guarantees.
        setStyle(DialogFragment.STYLE_NO_TITLE, ResourceIds.UpdateDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 594, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Raised again here so the flag is true whenever the view exists, including when the view
        // is built without a call to show().
        showing = true;
        return inflater.inflate(DriverLayoutRes.dialog_facial_verification, container, false);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        if (getDialog() != null) {
            // Taps outside never close the dialog; only the back-key path below or a button
            // reaction can.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener((dialogInterface, keyCode, event) -> {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dialogInterface, new Integer(keyCode), event}, this, changeQuickRedirect, false, 606, new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                // When check info is present, back starts the home screen in a new task and
                // consumes the event, so the dialog stays up underneath. Without check info the
                // listener returns false and back falls through to the dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && checkInfo != null) {
                    // 拦截返回键, 回到桌面
                    Intent intent = new Intent(Intent.ACTION_MAIN)
                            .addCategory(Intent.CATEGORY_HOME)
                            .addCategory(Intent.CATEGORY_DEFAULT)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;
                }
                return false;
            });
        }
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics metrics = requireContext().getResources().getDisplayMetrics();
            // Height is 80% of the screen, and width is the screen width minus 64dp; on a
            // 1080x2400 screen at density 3 that gives 1920px high and 1080 − 192 = 888px wide.
            params.height = (int) (0.8f * metrics.heightPixels);
            params.width = (int) (metrics.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, metrics));
            window.setAttributes(params);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 595, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, because initData writes to them and attaches their click
        // listeners.
        bindViews(view);
        initData();
    }

    public final void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 596, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        skipView = view.findViewById(ViewIds.iv_skip);
        cancelView = view.findViewById(ViewIds.tv_cancel);
        scanView = view.findViewById(ViewIds.tv_scan);
        checkView = view.findViewById(ViewIds.tv_check);
        messageView = view.findViewById(ViewIds.tv_message);
        titleView = view.findViewById(ViewIds.tv_title);
    }

    @SuppressLint("AutoDispose")
    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 597, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Without arguments nothing is set up, including the click listeners.
        if (getArguments() == null) {
            Logger2.error("FacialVerificationDialogFragment", "initData args is null");
            return;
        }

        // Both keys must match what the caller put in the Bundle; a missing scene reads as 0,
        // which matches neither scene branch in the refresh handler.
        checkInfo = (FacialVerificationCheckInfo) getArguments().getSerializable("key_facial_verify_check_info");
        int checkScene = getArguments().getInt("key_facial_check_scene");
        Logger2.info("FacialVerificationDialogFragment", "initData checkScene: " + checkScene + ",check info:" + checkInfo);
        // Returning here also skips wiring the click listeners, so cancel, scan and skip do
        // nothing.
        if (checkInfo == null) {
            return;
        }

        // status不为2和4时才显示取消和去扫脸按钮
        if (shouldShowActions(checkInfo.getCheckStatus())) {
            cancelView.setVisibility(View.VISIBLE);
            scanView.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.GONE);
            scanView.setVisibility(View.GONE);
        }
        // Example: status 2 gives the notice title and the refresh message, status 4 gives the
        // notice title and the register message, and any other status gives the verification title
        // and the verify-face message.
        titleView.setText(getTitleText(checkInfo.getCheckStatus()));
        messageView.setText(getActionText(checkInfo.getCheckStatus()));
        skipView.setVisibility(checkInfo.isCanSkip() ? View.VISIBLE : View.GONE);

        // The refresh button appears only for status 2, and only when the check info asks for it,
        // so it is never visible alongside cancel and scan.
        if (checkInfo.isShowCheckButton() && checkInfo.getCheckStatus() == 2) {
            checkView.setVisibility(View.VISIBLE);
            checkView.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{new Integer(checkScene), v}, this, changeQuickRedirect, false, 603, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Dropping the earlier subscription means only the latest tap's response acts on
                // the dialog.
                if (disposable != null) {
                    disposable.dispose();
                }
                // Results are delivered on the main thread because the handlers show toasts and
                // dismiss the dialog.
                disposable = DriverNetworkApi.getInstance().getFacialVerificationService().checkAttempts(new Object())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            if (PatchProxy.proxy(new Object[]{new Integer(checkScene), result}, this, changeQuickRedirect, false, 605, new Class[]{Integer.TYPE, Result.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A response that is not a strict success, or that still reports
                            // status 2, counts as not refreshed and leaves the dialog open.
                            if (!result.isStrictSuccess() || result.data.getCheckStatus() == 2) {
                                ToastUtils.showIconToast(DrawableRes2.ic_notice,
                                        getString(StringResourceIds.driver_facial_verification_attempts_not_refreshed));
                                return;
                            }

                            // 次数已刷新, 清除对应场景的校验信息并关闭弹窗
                            if (checkScene == 1) {
                                FacialLoginVerificationScheduler.getInstance().clearLoginCheckInfo();
                            } else if (checkScene == 2) {
                                FacialLoginVerificationScheduler.getInstance().clearRandomCheckInfo();
                            }

                            ToastUtils.showIconToast(DrawableRes2.ic_status_done,
                                    getString(StringResourceIds.driver_facial_verification_attempts_refreshed));
                            dismiss();
                        }, (e) -> {
                            // A failed request also shows the not-refreshed toast and keeps the
                            // dialog open.
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 604, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            ToastUtils.showIconToast(DrawableRes2.ic_notice,
                                    getString(StringResourceIds.driver_facial_verification_attempts_not_refreshed));
                        });
            });
        } else {
            checkView.setVisibility(View.GONE);
        }

        // All three share onClick, which tells them apart by view id.
        cancelView.setOnClickListener(this);
        scanView.setOnClickListener(this);
        skipView.setOnClickListener(this);
    }

    /**
     * Example: status 2 or 4 returns false and hides cancel and scan; status 1 or 3 returns true
     * and shows them.
     */
    public final boolean shouldShowActions(int status) {
        return status != 4
                && status != 2;
    }

    @NonNull
    public final String getTitleText(int status) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 598, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (status == 2 || status == 4) {
            return getString(StringResourceIds.driver_title_notice);
        }
        return getString(StringResourceIds.driver_facial_verification);
    }

    @NonNull
    public final String getActionText(int status) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 599, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (status == 2) {
            return getString(StringResourceIds.driver_plz_fresh_facial_verification);
        } else if (status == 4) {
            return getString(StringResourceIds.driver_plz_register);
        }
        return getString(StringResourceIds.driver_plz_verify_face);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 600, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // 弹窗已在显示时不重复弹出
        if (showing) {
            Logger2.info("FacialVerificationDialogFragment", "already show facial check dialog!!");
            return;
        }

        // A destroyed FragmentManager cannot take a new fragment transaction, so the call is
        // dropped without raising the flag.
        if (manager.isDestroyed()) {
            return;
        }
        // The flag goes up before super.show because that call only schedules the fragment;
        // otherwise a second show() in between would pass the check.
        showing = true;
        try {
            super.show(manager, tag);
        } catch (Exception exception) {
            // If showing fails, the flag is lowered so a later show() can try again, and the
            // exception goes to the shared error listener when one is registered.
            showing = false;
            ErrorListener errorListener = ErrorListenerHolder.getErrorListener();
            if (errorListener != null) {
                errorListener.onError(exception);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 601, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing the flag here lets the next show() through once this view is gone. Dropping the
        // listener and check info means nothing later acts on this instance's state.
        showing = false;
        listener = null;
        checkInfo = null;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Returns this so it can be chained after newInstance; it must be called before a button is
     * tapped, since onClick ignores taps while the listener is null.
     */
    public FacialVerificationDialogFragment setListener(FacialVerificationCallbacks listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 602, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }

        // Cancel calls onComplete, scan calls onError and skip calls onStart, each before the
        // dialog is dismissed.
        if (v.getId() == ViewIds.tv_cancel) {
            listener.onComplete();
        } else if (v.getId() == ViewIds.tv_scan) {
            listener.onError();
        } else if (v.getId() == ViewIds.iv_skip) {
            listener.onStart();
        }

        // Any click that gets past the null-listener check closes the dialog, whichever of the
        // three views it came from.
        dismiss();
    }
}
