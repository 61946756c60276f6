/*
 * Exposes the proof module through the IProofProvider interface, registered with ARouter under a
 * path so other modules can look it up. Every operation forwards to a singleton: scheduling and
 * network-change handling go to ProofScheduler, and the enable switch goes to ReturnSyncManager.
 * Each method first lets a Robust patch redirect take over, returning early when it does, and the
 * provider keeps no state of its own.
 */
package com.dalveren.spx.proof;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.provider.IProofProvider;
import com.dalveren.spx.offline.scheduler.UploadScheduler;
import com.dalveren.spx.proof.legacy.ReturnSyncManager;

@Route(path = "/proof/provider/proof")
public class ProofProviderImpl implements IProofProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Context ctx) {

    }

    @NonNull
    @Override
    public UploadScheduler getProofScheduler(@NonNull Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9170, new Class[]{Context.class}, UploadScheduler.class);
        if (proxy.isSupported) {
            return (UploadScheduler) proxy.result;
        }
        // Every caller gets the same ProofScheduler instance; the passed context is not used to
        // build or select it.
        return ProofScheduler.getInstance();
    }

    @Override
    public void refreshProof() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // refreshProof maps to reset, while resetProof (sent on each network change) re-checks
        // the network through onNetworkChanged.
        ProofScheduler.getInstance().reset();
    }

    @Override
    public void resetProof() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9172, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProofScheduler.getInstance().onNetworkChanged();
    }

    @Override
    public void setProofEnabled(boolean enabled) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, because PatchProxy takes its
        // arguments as an Object array while the declared parameter type stays Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9173, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This call only toggles ReturnSyncManager sync; ProofScheduler is not touched here.
        ReturnSyncManager.getInstance().setSyncEnabled(enabled);
    }
}
