/*
 * Shows one push-notification bean at a time as a full-screen page, choosing a fragment by the
 * bean's class and pn type and placing it in the container. The bean comes from the intent on
 * create and on each new intent. refreshBean asks P2POrderManager for the next pending bean and
 * either shows it or closes the screen. refreshBean sets the floating-window notify level to the
 * new bean's type, and finish resets it to idle and also reopens home when the page came from a
 * notification. A bean that matches no fragment closes the activity.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.p2p.bean.push.P2PAutoReleaseBean;
import com.dalveren.spx.p2p.bean.push.P2PBriefOrderBean;
import com.dalveren.spx.p2p.bean.push.P2PCommonPnBean;
import com.dalveren.spx.p2p.bean.push.P2PStatusUpdatedPnBean;
import com.dalveren.spx.p2p.manager.P2PFloatingWindowManager;
import com.dalveren.spx.p2p.manager.P2POrderManager;
import com.dalveren.spx.p2p.ui.fragment.pn.AutoAcceptPnFragment;
import com.dalveren.spx.p2p.ui.fragment.pn.AutoReleasedResponsePnFragment;
import com.dalveren.spx.p2p.ui.fragment.pn.AutoReleasingPnFragment;
import com.dalveren.spx.p2p.ui.fragment.pn.StatusUpdatePnFragment;

public class P2PCommonPnActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bean shown now; onNewIntent and refreshBean replace it, and refreshBean passes it to
     * getNextPn to find the one after it.
     */
    public P2PCommonPnBean pnBean;

    /**
     * Read from the intent; it decides whether finish navigates to the home screen.
     */
    public boolean fromNotification = false;

    public static void start(Context context, @NonNull P2PCommonPnBean bean, boolean fromNotification) {
        if (PatchProxy.proxy(new Object[]{context, bean, new Byte(fromNotification ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15987, new Class[]{Context.class, P2PCommonPnBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            Intent intent = new Intent(context, P2PCommonPnActivity.class);
            // The new-task flag is needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // These extra keys are read back in onCreate and onNewIntent.
            intent.putExtra("p2p_pn", bean);
            intent.putExtra("key_from_notification", fromNotification);
            context.startActivity(intent);
            return;
        }
    }

    @Override
    public void setupStatusBar() {
        // Written in inverted form: the body runs only when no patch supports this method.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15989, new Class[0], Void.TYPE).isSupported) {
            ViewUtils.setStatusBarMode(this, true);
        }
    }

    @Nullable
    public final Fragment createFragment(@NonNull P2PCommonPnBean bean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 15992, new Class[]{P2PCommonPnBean.class}, Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // For auto-release beans, a hash match followed by an equals check sets index to 0 for
        // releasing and 1 for released. For example, type p2p_pn_auto_released gives index 1 and
        // the released-response fragment. Any other type leaves index at -1 and falls through to
        // the checks below.
        if (bean instanceof P2PAutoReleaseBean) {
            P2PAutoReleaseBean releaseBean = (P2PAutoReleaseBean) bean;
            String pnType = bean.getPnType();
            byte index = -1;
            int hashCode = pnType.hashCode();
            if (hashCode != -1949564476) {
                if (hashCode == -1171267971 && pnType.equals("p2p_pn_auto_released")) {
                    index = 1;
                }
            } else if (pnType.equals("p2p_pn_auto_releasing")) {
                index = 0;
            }
            if (index == 0) {
                return AutoReleasingPnFragment.newInstance(releaseBean);
            }
            if (index == 1) {
                return AutoReleasedResponsePnFragment.newInstance(releaseBean);
            }
        }
        // Auto-accept needs both the brief-order class and this exact pn type.
        if ((bean instanceof P2PBriefOrderBean) && "p2p_pn_auto_accept".equals(bean.getPnType())) {
            return AutoAcceptPnFragment.newInstance((P2PBriefOrderBean) bean);
        }
        // Status-update beans get their fragment whatever their pn type.
        if (bean instanceof P2PStatusUpdatedPnBean) {
            return StatusUpdatePnFragment.newInstance((P2PStatusUpdatedPnBean) bean);
        }
        // Null tells showFragment to close the screen.
        return null;
    }

    public void refreshBean() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15993, new Class[0], Void.TYPE).isSupported) {
            // Asks for the pending bean that follows the current one; when there is none, the page
            // closes.
            P2PCommonPnBean nextPn = P2POrderManager.getInstance().getNextPn(this.pnBean);
            if (nextPn != null) {
                this.pnBean = nextPn;
                // The notify level is switched to the new type before its fragment appears.
                P2PFloatingWindowManager.getInstance().setNotifyLevelByPnType(nextPn.getPnType());
                showFragment(nextPn);
                return;
            }
            finish();
        }
    }

    public final void showFragment(@NonNull P2PCommonPnBean bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 15991, new Class[]{P2PCommonPnBean.class}, Void.TYPE).isSupported) {
            Fragment fragment = createFragment(bean);
            if (fragment != null) {
                // Replace keeps only one notification fragment in the container; commit schedules
                // the change rather than applying it at once.
                getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment_container, fragment).commit();
            } else {
                finish();
            }
        }
    }

    /**
     * Lets callers change, after launch, whether finish opens the home screen.
     */
    public void setFromNotification(boolean fromNotification) {
        this.fromNotification = fromNotification;
    }

    @Override
    public void finish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15994, new Class[0], Void.TYPE).isSupported) {
            // Reset to idle on every finish, including when no fragment matched a bean.
            P2PFloatingWindowManager.getInstance().setNotifyLevelByPnType("idle");
            if (this.fromNotification) {
                // Home is started from this activity before it finishes, so leaving a
                // notification-launched page lands on the first tab.
                P2PHomeActivity.startWithTab(this, 0);
            }
            super.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15988, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            ActivityLifecycleManager.createBegin(this);
            super.onCreate(savedInstanceState);
            // The layout is set before showFragment, which needs the fragment container to exist.
            setContentView(LayoutIds.activity_p2p_common_pn);
            this.pnBean = (P2PCommonPnBean) getIntent().getSerializableExtra("p2p_pn");
            // A missing bean closes the page at once, and createEnd still runs so the begin and
            // end calls stay paired.
            if (this.pnBean == null) {
                finish();
                ActivityLifecycleManager.createEnd(this);
                return;
            }
            this.fromNotification = getIntent().getBooleanExtra("key_from_notification", false);
            showFragment(this.pnBean);
            ActivityLifecycleManager.createEnd(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 15990, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            super.onNewIntent(intent);
            // A null intent or an intent without a bean keeps the current page unchanged.
            if (intent != null) {
                P2PCommonPnBean newOrder = (P2PCommonPnBean) intent.getSerializableExtra("p2p_pn");
                LegacyLogUtils.logFatal("onNewIntent newOrder=" + newOrder);
                if (newOrder != null) {
                    this.pnBean = newOrder;
                    // The flag is replaced together with the bean, so the latest intent decides
                    // whether finish opens home.
                    this.fromNotification = intent.getBooleanExtra("key_from_notification", false);
                    showFragment(this.pnBean);
                }
            }
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15995, new Class[0], Void.TYPE).isSupported) {
            // Begin and end markers bracket the superclass call, as in onCreate; onRestart and
            // onResume follow the same pattern.
            ActivityLifecycleManager.startBegin(this);
            super.onStart();
            ActivityLifecycleManager.startEnd(this);
        }
    }

    @Override
    public void onRestart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15996, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();
            ActivityLifecycleManager.restartEnd(this);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15997, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();
            ActivityLifecycleManager.resumeEnd(this);
        }
    }
}
