/*
 * Hosts a WebView that loads the URL passed in the Intent; LspAccountActivity uses it to open the
 * PIN reset page. createIntent stores the URL and an exit type as extras. onCreate reads them into
 * the url and intentType fields before it sets up the WebView and loads the page, an order that
 * loadPage depends on. The close icon and the back key both go through handleExit, which uses
 * intentType to choose between starting the account page and finishing. Each method first defers
 * to PatchProxy and runs its own body only when PatchProxy does not support the call.
 */
package com.dalveren.spx.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.home.ColorRes2;
import com.dalveren.spx.home.databinding.ActivityLspAccountLoginWebBinding;
import com.dalveren.spx.home.HomeStringIds;

@Route(path = "/lsp/LockerAccountLoginWebActivity")
public class LspAccountLoginWebActivity extends BaseViewBindingActivity<ActivityLspAccountLoginWebBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the URL_KEY extra in readIntentExtras and loaded by loadPage.
     */
    public String url;
    /**
     * Filled from NEWINTENT_TYPE_KEY and set to 0 when that extra is absent; only the value 1
     * changes what handleExit does.
     */
    public int intentType;

    public LspAccountLoginWebActivity() {
    }

    /**
     * These extra keys must match the ones readIntentExtras reads. A key changed on only one side
     * leaves url null and intentType 0.
     */
    public static Intent createIntent(Context context, String url, int intentType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, intentType}, (Object) null, changeQuickRedirect, true, 19823, new Class[]{Context.class, String.class, Integer.TYPE}, Intent.class);
        if (!proxyResult.isSupported) {
            Intent intent = new Intent(context, LspAccountLoginWebActivity.class);
            intent.putExtra("URL_KEY", url);
            intent.putExtra("NEWINTENT_TYPE_KEY", intentType);
            return intent;
        } else {
            return (Intent) proxyResult.result;
        }
    }

    public static void start(Context context, String url, int intentType) {
        if (!PatchProxy.proxy(new Object[]{context, url, intentType}, (Object) null, changeQuickRedirect, true, 19821, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            context.startActivity(createIntent(context, url, intentType));
        }
    }

    public final void setupWebView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19826, new Class[0], Void.TYPE).isSupported) {
            // JavaScript and DOM storage are enabled for the page, while password saving and every
            // file-URL access setting are turned off. The app cache is placed in the application's
            // cache directory.
            WebSettings webSettings = this.getBinding().webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSavePassword(false);
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCachePath(this.getApplicationContext().getCacheDir().getAbsolutePath());
            webSettings.setAppCacheEnabled(true);
            // Keep every navigation inside this WebView
            this.getBinding().webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Returning true tells the WebView that the host has handled the request; the
                    // explicit loadUrl is what then navigates, in this same view.
                    view.loadUrl(request.getUrl().toString());
                    return true;
                }
            });
            // The close icon uses the same exit rule as the back key in onKeyDown.
            this.getBinding().ivWebClose.setOnClickListener((v) -> {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19830, new Class[]{View.class}, Void.TYPE).isSupported) {
                    this.handleExit(this.intentType);
                }
            });
        }
    }

    public final void loadPage() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19828, new Class[0], Void.TYPE).isSupported) {
            // Depends on readIntentExtras having filled url first, which the call order in
            // onCreate ensures.
            this.getBinding().webView.loadUrl(this.url);
        }
    }

    public final void handleExit(int intentType) {
        if (!PatchProxy.proxy(new Object[]{intentType}, this, changeQuickRedirect, false, 19829, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Type 1 goes back to the account page instead of just closing
            if (intentType == 1) {
                // This branch starts the account page and does not call finish() itself.
                LspAccountActivity.start(this);
            } else {
                // Any other type, including the default 0, only closes this page.
                this.finish();
            }

        }
    }

    public final void readIntentExtras() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19825, new Class[0], Void.TYPE).isSupported) {
            Intent intent = this.getIntent();
            // A missing Intent, or an Intent with an empty URL, shows an internal-error toast and
            // asks the activity to finish.
            if (intent == null) {
                ToastUtils.showShortToast(HomeStringIds.internal_error);
                this.finish();
            } else {
                this.url = intent.getStringExtra("URL_KEY");
                if (TextUtils.isEmpty(this.url)) {
                    ToastUtils.showShortToast(HomeStringIds.internal_error);
                    this.finish();
                }

                this.intentType = intent.getIntExtra("NEWINTENT_TYPE_KEY", 0);
                IDeliveryProvider deliveryProvider = Router2.getService(IDeliveryProvider.class);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle markers surround the whole setup, from super.onCreate through the first
        // loadUrl call.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19824, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            ActivityLifecycleManager.createBegin(this);
            super.onCreate(savedInstanceState);
            this.setStatusBarColor(ColorRes2.text_locker_web_title_bg);
            this.readIntentExtras();
            this.setupWebView();
            this.loadPage();
            ActivityLifecycleManager.createEnd(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 19827, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (!proxyResult.isSupported) {
            // Returning true consumes the back key, so the default back handling never runs and
            // the exit always follows handleExit; other keys fall through to super.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this.handleExit(this.intentType);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return (Boolean) proxyResult.result;
        }
    }

    @Override
    public void onRestart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19832, new Class[0], Void.TYPE).isSupported) {
            // Each lifecycle override puts its super call between a matching begin and end marker
            // from ActivityLifecycleManager.
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();
            ActivityLifecycleManager.restartEnd(this);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19833, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();
            ActivityLifecycleManager.resumeEnd(this);
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19831, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.startBegin(this);
            super.onStart();
            ActivityLifecycleManager.startEnd(this);
        }
    }
}
