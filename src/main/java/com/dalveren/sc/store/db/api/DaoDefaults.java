/*
 * Static helper that returns every entry of a dao through its queryAll().
 */
package com.dalveren.sc.store.db.api;

import java.util.List;

public final class DaoDefaults {

    public static List selectAll(IDao dao) {
        return dao.queryAll();
    }

}
