/*
 * Singleton exposing two IOrmDatabase<Object> views. localDatabase wraps the proof module's Room
 * holder from ProofRepository, and deliveryDatabase adapts the shared persistent database factory.
 * Both are built once, in the constructor, which runs on the first getInstance through the Holder
 * class. ProofRepository and DatabaseProvider must therefore be usable by then.
 */
package com.dalveren.spx.proof.repo;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.impl.RoomOrmDatabase;
import com.dalveren.spx.base.helper.DatabaseProvider;
import com.dalveren.spx.base.impl.OrmDatabaseAdapter;

@SuppressWarnings("unused")
public final class ProofDatabaseManager {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull public final IOrmDatabase<Object> localDatabase;
  @NonNull public final IOrmDatabase<Object> deliveryDatabase;

  public static ProofDatabaseManager getInstance() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0],
            null,
            changeQuickRedirect,
            true,
            9456,
            new Class[0],
            ProofDatabaseManager.class);
    if (result.isSupported) return (ProofDatabaseManager) result.result;

    return Holder.getInstance();
  }

  public ProofDatabaseManager() {
    // Built eagerly. If this throws during Holder initialization, the JVM marks the class as
    // failed and every later getInstance call fails too.
    localDatabase = new RoomOrmDatabase<>(ProofRepository.getInstance().getDatabaseHolder());
    deliveryDatabase = new OrmDatabaseAdapter<>(DatabaseProvider.getPersistentDatabaseFactory());
  }

  @NonNull
  public IOrmDatabase<Object> getLocalDatabase() {
    return localDatabase;
  }

  @NonNull
  public IOrmDatabase<Object> getDeliveryDatabase() {
    return deliveryDatabase;
  }

  public static class Holder {
    public static final ProofDatabaseManager instance = new ProofDatabaseManager();

    public static ProofDatabaseManager getInstance() {
      return instance;
    }
  }
}
