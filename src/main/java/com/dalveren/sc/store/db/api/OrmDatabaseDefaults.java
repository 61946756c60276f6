/*
 * Static helper for checking an IOrmDatabase; its signature can throw DatabaseUpgradeException.
 */
package com.dalveren.sc.store.db.api;

import com.dalveren.sc.store.db.assit.DatabaseUpgradeException;

public final class OrmDatabaseDefaults {

    public static void checkDatabase(IOrmDatabase ormDatabase) throws DatabaseUpgradeException {
    }
}
