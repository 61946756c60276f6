/*
 * Keeps process-wide, lazily built ProofUpdateApi services for the proof module. getInstance
 * returns one ProofNetwork held by ProofNetworkHolder. api is built by LazyInstance from the
 * interface class alone, and apiWithFactory is built through NetClient's long-timeout service.
 * Both are reset whenever NetClient reports a client reset. Most methods first ask Robust's
 * PatchProxy whether a hot patch replaces them, and return the patched result when isSupported is
 * true.
 */
package com.dalveren.spx.proof.network;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.network.LazyInstance;
import com.dalveren.spx.base.network.NetClient;

/**
 * Network utility for Proof modules.
 */
public class ProofNetwork {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * getApi hands this one out; the first get creates it.
   */
  public final LazyInstance<ProofUpdateApi> api = new LazyInstance<>(ProofUpdateApi.class);

  /**
   * Creation is deferred to the first get, and the lambda runs then rather than at construction.
   */
  public final LazyInstance<ProofUpdateApi> apiWithFactory =
      new LazyInstance<>(
          ProofUpdateApi.class,
          aClass -> {
            PatchProxyResult result =
                PatchProxy.proxy(
                    new Object[] {aClass},
                    null,
                    ProofNetwork.changeQuickRedirect,
                    true,
                    9436,
                    new Class[] {Class.class},
                    ProofUpdateApi.class);
            // A patch may supply its own service instance instead of the long-timeout one.
            if (result.isSupported) return (ProofUpdateApi) result.result;

            return NetClient.getLongTimeoutService().create(aClass);
          });

  public static ProofNetwork getInstance() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], null, changeQuickRedirect, true, 9432, new Class[0], ProofNetwork.class);
    if (result.isSupported) return (ProofNetwork) result.result;

    // The holder idiom defers construction until first use, and JVM class initialization
    // guarantees that a single instance is built.
    return ProofNetwork.ProofNetworkHolder.getInstance();
  }

  public ProofNetwork() {
    // Registers a listener on the shared NetClient so that a client reset drops both cached
    // services held here.
    NetClient.getInstance().addOnClientResetListener(this::clearApis);
  }

  public void clearApis() {
    if (PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 9435, new Class[0], void.class)
        .isSupported) {
      return;
    }
    // Both holders are reset together so that neither keeps a service built against the old
    // client.
    api.reset();
    apiWithFactory.reset();
  }

  @NonNull
  public ProofUpdateApi getApi() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 9433, new Class[0], ProofUpdateApi.class);
    if (result.isSupported) return (ProofUpdateApi) result.result;

    return api.get();
  }

  public static class ProofNetworkHolder {
    public static final ProofNetwork instance = new ProofNetwork();

    public static ProofNetwork getInstance() {
      return instance;
    }
  }
}
