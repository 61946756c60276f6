/*
 * Supplies the LiteOrm-specific close and delete steps for a BaseThirdPartyDBHolder whose mDB is a
 * LiteOrm instance; concrete subclasses provide anything else the base requires.
 */
package com.dalveren.spx.base.impl;

import com.litesuits.orm.LiteOrm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.store.db.base.BaseThirdPartyDBHolder;

public abstract class LiteOrmDbHolder extends BaseThirdPartyDBHolder<LiteOrm> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void closeDBInternal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11548, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // With a null mDB, closing does nothing.
        if (mDB != null) {
            mDB.close();
        }
    }

    @Override
    public void deleteDBInternal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11549, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Deletion runs only when a writable database exists and is open; a closed or absent
        // database is left alone and no error is raised.
        if (mDB != null && mDB.getWritableDatabase() != null && mDB.getWritableDatabase().isOpen()) {
            mDB.deleteDatabase();
        }
    }
}
