/*
 * Holds the database class and its migration list, built through the nested Builder. Either set
 * the whole list or add migrations one at a time, then call build(). Both values may be null, and
 * the config keeps the builder's list reference rather than a copy.
 */
package com.dalveren.sc.store.db.api;

import java.util.ArrayList;
import java.util.List;

public class DatabaseConfig {

    public final Class<? extends StoreDatabase> mDatabaseClass;
    public final List<SupportMigration> mSupportMigrationList;

    public DatabaseConfig(Class<? extends StoreDatabase> databaseClass,
                          List<SupportMigration> supportMigrationList) {
        mDatabaseClass = databaseClass;
        // The list is stored as passed, so later changes to it show up in this config.
        mSupportMigrationList = supportMigrationList;
    }

    public Class<? extends StoreDatabase> getDatabaseClass() {
        return mDatabaseClass;
    }

    public List<SupportMigration> getSupportMigrationList() {
        return mSupportMigrationList;
    }

    public static class Builder {
        public Class<? extends StoreDatabase> mDatabaseClass;
        public List<SupportMigration> mSupportMigrationList;

        public Builder setDatabaseClass(
                Class<? extends StoreDatabase> databaseClass) {
            mDatabaseClass = databaseClass;
            return this;
        }

        public Builder setSupportMigrationList(
                List<SupportMigration> supportMigrationList) {
            mSupportMigrationList = supportMigrationList;
            return this;
        }

        public Builder addSupportMigrationList(SupportMigration migration) {
            // The list is created on the first add, so adding after setSupportMigrationList
            // appends to the caller's own list.
            if (mSupportMigrationList == null) {
                mSupportMigrationList = new ArrayList<>();
            }
            mSupportMigrationList.add(migration);
            return this;
        }

        /**
         * Adding to the builder after build() also changes the built config, since both share one
         * list.
         */
        public DatabaseConfig build() {
            return new DatabaseConfig(mDatabaseClass, mSupportMigrationList);
        }
    }
}
