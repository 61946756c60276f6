/*
 * Keeps one process-wide copy of the wallet prompt configuration, held by a UserConfigModel under
 * the key "key_wallet_prompt_config", and keeps it in step with the server. Callers read the
 * cached value through getPromptConfig, or get a Single from fetchPromptConfig that falls back to
 * the model's loader in a refresh-dependent mode. observePromptConfig reloads the model in the
 * background, and pushTipsState reports to the server and then writes tips state 2 into the cache.
 * The volatile pushing flag and the two Disposable fields are shared state: a push cancels any
 * running refresh and blocks new ones until its result arrives.
 */
package com.dalveren.spx.wallet.manager;

import android.annotation.SuppressLint;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.diff.countrywallet.IWalletDiff;
import com.dalveren.spx.base.model.UserConfigModel;
import com.dalveren.spx.wallet.bean.WalletPromptConfigInfo;
import com.dalveren.spx.wallet.network.WalletApiClient;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class WalletPromptManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Before the real body runs, PatchProxy asks any loaded Robust patch to handle the call; when
     * isSupported is true the patch's result is returned instead, and most methods here repeat
     * this check.
     */
    public static WalletPromptManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8535, new Class[0], WalletPromptManager.class);
        if (proxyResult.isSupported) {
            return (WalletPromptManager) proxyResult.result;
        }
        return SingletonHolder.getInstance();
    }

    /**
     * INSTANCE is built when this holder class is first initialised, which happens on the first
     * getInstance call, not when the outer class loads.
     */
    public static class SingletonHolder {
        public static final WalletPromptManager INSTANCE = new WalletPromptManager();

        public static WalletPromptManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Set while a report to the server is in flight; volatile because it is cleared on the main
     * thread but may be read from whichever thread calls observePromptConfig.
     */
    public volatile boolean pushing = false;
    /**
     * The cache's remote source: the model calls fetchRemote when a load needs server data, and
     * this override turns the raw prompt response into a WalletPromptConfigInfo.
     */
    public final UserConfigModel<WalletPromptConfigInfo> promptConfigCache = new UserConfigModel<WalletPromptConfigInfo>("key_wallet_prompt_config") {
        @Override
        public Single<Result<WalletPromptConfigInfo>> fetchRemote() {
            // When the wallet diff does not support tips, a successful result with value 0 is
            // returned at once and no request is sent.
            if (!CDiffManager.getInstance().getDiff(IWalletDiff.class).supportTips()) {
                return Single.just(new Result<>(new WalletPromptConfigInfo(0)));
            }

            return WalletApiClient.getInstance().getService().showFirstPrompts().map(result -> {
                if(result.isSuccess()) {
                    int intValue = 0;
                    // A successful response with null data is still treated as success, with value
                    // 0.
                    if(result.data != null) {
                        intValue = result.data.getIntResult();
                    }

                    return new Result<>(new WalletPromptConfigInfo(intValue));
                } else {
                    // Failures keep their error details but are re-typed to the result type this
                    // Single emits.
                    return Result.convertToNewResult(result);
                }
            });
        }
    };
    /**
     * Each Disposable is kept so a newer request can cancel the older one before replacing it.
     */
    public Disposable refreshDisposable;
    public Disposable pushDisposable;

    @SuppressLint("CheckResult")
    public WalletPromptManager() {
        // Starts loading the cache as soon as the singleton exists; the outcome is ignored because
        // callers read it later through getPromptConfig.
        promptConfigCache.load(4).subscribe(DisposableUtils.ignoreResult());
    }

    @NonNull
    public WalletPromptConfigInfo getPromptConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8537, new Class[0], WalletPromptConfigInfo.class);
        if (proxyResult.isSupported) {
            return (WalletPromptConfigInfo) proxyResult.result;
        }
        WalletPromptConfigInfo objectResult = promptConfigCache.getData();
        // The fallback object is not stored in the cache, so changing it has no lasting effect
        // unless it is passed to saveData, as pushTipsState does.
        return objectResult != null ? objectResult : new WalletPromptConfigInfo(0);
    }

    @NonNull
    public Single<Result<WalletPromptConfigInfo>> fetchPromptConfig(boolean refresh) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8538, new Class[]{boolean.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Tries the load(1) result first and keeps it only when refresh is true and its data is
        // non-null; any other case throws so that onErrorResumeNext takes over.
        return promptConfigCache.load(1).map(memoryResult -> {
            PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), memoryResult}, null, changeQuickRedirect, true, 8546, new Class[]{boolean.class, Result.class}, Result.class);
            if (mapProxyResult.isSupported) {
                return (Result) mapProxyResult.result;
            }
            // With refresh false this always throws, so a non-refresh call always ends in load(6);
            // with refresh true and null data it ends in load(7).
            if (!refresh || memoryResult.data == null) {
                throw new Exception("Wallet prompt config is not right: " + memoryResult);
            }
            return memoryResult; // refresh true and memory data have new data, return directly
        }).onErrorResumeNext(e -> {
            PatchProxyResult errorProxyResult = PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), e}, this, changeQuickRedirect, false, 8545, new Class[]{boolean.class, Throwable.class}, SingleSource.class);
            if (errorProxyResult.isSupported) {
                return (SingleSource) errorProxyResult.result;
            }
            LegacyLogUtils.logWarn("get memory result error: " + e);
            // Errors raised by load(1) itself reach this handler too, and pick the same
            // refresh-based mode.
            return promptConfigCache.load(refresh ? 7 : 6);
        });
    }

    public void clearPromptConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        promptConfigCache.clearData();
    }

    public final void observePromptConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8539, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skipped during a push so a reload cannot race the cache write done in pushTipsState; the
        // old refresh is disposed first so at most one is active.
        if (!pushing) {
            DisposableUtils.dispose(refreshDisposable);
            refreshDisposable = promptConfigCache.load(4).subscribe(res -> {
                if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 8544, new Class[]{Result.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (res.isStrictSuccess()) {
                    onTipsStateUpdated();
                }
            });
        }
    }

    public void pushTipsState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flag is set and both subscriptions are disposed before the new request, so an
        // earlier push or refresh cannot deliver after this one starts.
        pushing = true;
        DisposableUtils.dispose(refreshDisposable);
        DisposableUtils.dispose(pushDisposable);
        pushDisposable = WalletApiClient.getInstance().getService().reportFirstPrompts()
                .doOnSuccess(res -> {
                    if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 8543, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // This block runs before observeOn, on the thread that emits the response; the
                    // cache is read, changed and saved under the manager's lock so two of these
                    // cannot interleave.
                    if (res.isSuccess()) {
                        synchronized(this) {
                            WalletPromptConfigInfo promptConfigInfo = getPromptConfig();
                            promptConfigInfo.setTipsPromptState(2);
                            promptConfigCache.saveData(promptConfigInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 8542, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Cleared before observePromptConfig is called below, since that method does
                    // nothing while pushing is true.
                    pushing = false;
                    if (res.isSuccess()) {
                        onTipsStateUpdated();
                    } else {
                        ApiErrorHelper.reportResult(res);
                        // On a server-side failure the cache is reloaded, so it reflects the
                        // server's state rather than the unreported local one.
                        observePromptConfig();
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 8541, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    pushing = false;
                    LegacyLogUtils.logError("setPushState failed, refresh once");
                    ApiErrorHelper.showThrowable(throwable);
                    // A transport error is shown to the user and then handled like a failed
                    // result: one reload of the cache.
                    observePromptConfig();
                });
    }

    @MainThread
    public final void onTipsStateUpdated() {
        // no-op
    }
}
