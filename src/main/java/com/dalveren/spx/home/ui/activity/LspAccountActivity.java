/*
 * Shows the LSP driver account: it fetches the account from the driver service, then shows either
 * a barcode of the account key or a PIN panel chosen by the account status. loadAccountInfo runs
 * on creation and again on each new Intent. It shows the spinner, hides both content panels and
 * leaves the reply handler to reveal one of them. The PIN button copies the key and opens
 * LspAccountLoginWebActivity with type 1, whose close path starts this activity again. Every
 * method first offers the call to PatchProxy and skips its own body when PatchProxy reports it as
 * supported.
 */
package com.dalveren.spx.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.BarcodeUtils;
import com.dalveren.spx.base.bean.lsp.LspAccountBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.home.DimenRes;
import com.dalveren.spx.home.databinding.ActivityLspAccountBinding;
import com.dalveren.spx.home.HomeStringIds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/lsp/LockerAccountActivity")
public class LspAccountActivity extends BaseViewBindingActivity<ActivityLspAccountBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LspAccountActivity() {
    }

    /**
     * Uses a plain Intent with no extras; nothing in this activity reads extras.
     */
    public static void start(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 19808, new Class[]{Context.class}, Void.TYPE).isSupported) {
            context.startActivity(new Intent(context, LspAccountActivity.class));
        }
    }

    /**
     * Resets the view before each fetch so a reload never shows a stale panel. If the status
     * matches none of the handled values, both panels stay hidden once the spinner goes.
     */
    public final void loadAccountInfo() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19810, new Class[0], Void.TYPE).isSupported) {
            this.getBinding().loadingProgress.setVisibility(View.VISIBLE);
            this.getBinding().qrcodeLayout.setVisibility(View.GONE);
            this.getBinding().invalidPinLayout.setVisibility(View.GONE);
            // Read once on the main thread and captured by the reply lambda as the barcode size in
            // pixels.
            int finalSize = this.getResources().getDimensionPixelSize(DimenRes.personal_barcode_width);
            // The request runs on the io scheduler and the reply is observed on the main thread,
            // so every view change below happens on the UI thread.
            this.addDisposables(ServiceProvider.getInstance().getDriverService().getLspDriverAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn((throwable) -> {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{throwable}, (Object) null, changeQuickRedirect, true, 19817, new Class[]{Throwable.class}, Result.class);
                if (!proxyResult.isSupported) {
                    // A failed call is logged and turned into a Result carrying the ApiErrorHelper
                    // message. The subscriber then handles it on the same path as a server reply
                    // instead of receiving an error signal.
                    LegacyLogUtils.logFatal("create barcode fail:" + throwable);
                    return new Result<LspAccountBean>(null, 989900003, ApiErrorHelper.getErrorMessage(throwable));
                }
                return (Result<LspAccountBean>) proxyResult.result;
            }).doFinally(() -> {
                // Sits after the error fallback, so the spinner is hidden after a reply, after a
                // converted failure, and on disposal.
                if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 19816, new Class[0], Void.TYPE).isSupported) {
                    this.getBinding().loadingProgress.setVisibility(View.GONE);
                }
            }).subscribe((result) -> {
                if (!PatchProxy.proxy(new Object[]{finalSize, result}, this, changeQuickRedirect, false, 19814, new Class[]{Integer.TYPE, Result.class}, Void.TYPE).isSupported) {
                    LegacyLogUtils.logFatal("getLspAccountInfo success");
                    // Only a strict success renders the account; any other Result goes to
                    // ApiErrorHelper.reportResult and the panels stay as the reset left them.
                    if (result.isStrictSuccess()) {
                        // The key is written to the labels of both panels, so whichever panel is
                        // shown carries it.
                        String lockerNumber = result.data.getAccountKey();
                        this.getBinding().lockerNumberText.setText(lockerNumber);
                        this.getBinding().invalidPinText.setText(lockerNumber);
                        String pinResetUrl = result.data.getPinResetUrl();
                        // The button gets a listener only when both the key and the reset URL are
                        // non-empty; otherwise no listener is set here.
                        if (!TextUtils.isEmpty(lockerNumber) && !TextUtils.isEmpty(pinResetUrl)) {
                            this.getBinding().setPinButton.setOnClickListener((view) -> {
                                if (!PatchProxy.proxy(new Object[]{lockerNumber, result, view}, this, changeQuickRedirect, false, 19815, new Class[]{String.class, Result.class, View.class}, Void.TYPE).isSupported) {
                                    Context context = view.getContext();
                                    // The key goes to the clipboard before the reset URL opens.
                                    // Type 1 makes the web page's close icon and back key start
                                    // this activity again.
                                    CommonUtils.copyTextToClipboard(context, lockerNumber, (String) null);
                                    LspAccountLoginWebActivity.start(this, result.data.getPinResetUrl(), 1);
                                }
                            });
                        }

                        Bitmap barcodeBitmap;
                        // Status 2 renders the key as a barcode and shows the barcode panel.
                        // Statuses 3, 4 and 1 show the PIN panel with their own title, and 1 also
                        // shows a toast.
                        if (result.data.getAccountStatus() == 2) {
                            barcodeBitmap = BarcodeUtils.createBarcodeBitmap(result.data.getAccountKey(), finalSize, 3);
                            // A zero-width bitmap is not applied, but the barcode panel is still
                            // made visible below.
                            if (barcodeBitmap.getWidth() != 0) {
                                this.getBinding().barcodeImage.setImageBitmap(barcodeBitmap);
                            }

                            this.getBinding().qrcodeLayout.setVisibility(View.VISIBLE);
                            this.getBinding().invalidPinLayout.setVisibility(View.GONE);
                        } else if (result.data.getAccountStatus() == 3) {
                            this.showPinResetState();
                            this.getBinding().invalidPinTitle.setText(this.getString(HomeStringIds.title_lsp_reset_pin));
                        } else if (result.data.getAccountStatus() == 4) {
                            this.showPinResetState();
                            this.getBinding().invalidPinTitle.setText(this.getString(HomeStringIds.title_lsp_pin_expired));
                        } else if (result.data.getAccountStatus() == 1) {
                            this.showPinResetState();
                            this.getBinding().invalidPinTitle.setText(this.getString(HomeStringIds.title_lsp_pin_expired));
                            ToastUtils.showShortToast(this.getString(HomeStringIds.hint_no_more_lsp_driver));
                        }
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }
            }));
        }
    }

    /**
     * Shared by statuses 1, 3 and 4; each caller sets the PIN panel title after this swap.
     */
    public final void showPinResetState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19811, new Class[0], Void.TYPE).isSupported) {
            this.getBinding().qrcodeLayout.setVisibility(View.GONE);
            this.getBinding().invalidPinLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin and end markers surround super.onCreate and the start of the first load. Only
        // the subscription setup falls inside that span, not the network reply.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19809, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            ActivityLifecycleManager.createBegin(this);
            super.onCreate(savedInstanceState);
            this.loadAccountInfo();
            ActivityLifecycleManager.createEnd(this);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19812, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 19813, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            // Re-fetches so that an instance already running picks up the current account status
            // when a new Intent reaches it.
            super.onNewIntent(intent);
            this.loadAccountInfo();
        }
    }

    @Override
    public void onRestart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19819, new Class[0], Void.TYPE).isSupported) {
            // Each lifecycle override puts its super call between a matching begin and end marker
            // from ActivityLifecycleManager.
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();
            ActivityLifecycleManager.restartEnd(this);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19820, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();
            ActivityLifecycleManager.resumeEnd(this);
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19818, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.startBegin(this);
            super.onStart();
            ActivityLifecycleManager.startEnd(this);
        }
    }
}
