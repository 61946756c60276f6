/*
 * Supplies two LiteOrm database holders, one for fms_sls.db and one for fms_persistent.db. Each
 * builds its instance in createDBInternal at schema version 1, with debug mode tied to the local
 * override flag. A process-wide reentrant lock serializes database creation. init takes that lock
 * around opening the persistent database, and other creators bracket their work with beginCreate
 * and endCreate.
 */
package com.dalveren.spx.base.helper;

import androidx.annotation.NonNull;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.impl.LiteOrmDbHolder;
import com.dalveren.spx.base.utils.EnvManager;

public class DatabaseProvider {

  @NonNull
  public static LiteOrmDbHolder getSlsDatabaseFactory() {
    return slsDatabaseFactory;
  }

  @NonNull public static LiteOrmDbHolder slsDatabaseFactory =
      new LiteOrmDbHolder() {
        @NonNull
        @Override
        public LiteOrm createDBInternal() {
          DataBaseConfig config = new DataBaseConfig(BaseApplication.getApp(), "fms_sls.db");
          config.dbVersion = 1;
          // No upgrade listener is registered for this database.
          config.onUpdateListener = null;
          LiteOrm orm = LiteOrm.newSingleInstance(config);
          orm.setDebugged(EnvManager.isLocalOverride());
          return orm;
        }
      };

  @NonNull
  public static LiteOrmDbHolder getPersistentDatabaseFactory() {
    return persistentDatabaseFactory;
  }

  @NonNull public static LiteOrmDbHolder persistentDatabaseFactory =
      new LiteOrmDbHolder() {
        @NonNull
        @Override
        public LiteOrm createDBInternal() {
          DataBaseConfig config =
              new DataBaseConfig(BaseApplication.getApp(), "fms_persistent.db");
          config.dbVersion = 1;
          LiteOrm orm = LiteOrm.newSingleInstance(config);
          orm.setDebugged(EnvManager.isLocalOverride());
          return orm;
        }
      };

  /** Serializes the creation of the modules' databases: one creator at a time, re-entrant. */
  public static final java.util.concurrent.locks.ReentrantLock createLock =
      new java.util.concurrent.locks.ReentrantLock();

  /** Opens the persistent database under the create lock, before a module's stores read it. */
  public static void init() {
    beginCreate();
    // The finally block releases the lock even when opening throws, so a failed open cannot leave
    // later creators blocked.
    try {
      persistentDatabaseFactory.getDB();
    } finally {
      endCreate();
    }
  }

  public static void beginCreate() {
    // Because the lock is reentrant, the thread holding it may lock again. Each beginCreate needs
    // a matching endCreate on the same thread, and unlocking from a thread that does not hold the
    // lock throws IllegalMonitorStateException.
    createLock.lock();
  }

  public static void endCreate() {
    createLock.unlock();
  }
}
