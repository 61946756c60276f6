/*
 * One schema change run against an open database, ranked by getOrder.
 */
package com.dalveren.sc.store.db.upgrade;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

public interface UpgradeStep {

    void migrate(@NonNull SupportSQLiteDatabase db);

    int getOrder();
}
