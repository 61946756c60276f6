/*
 * Holds a fixed set of six driver API paths, filled once when the class loads. Lookups with
 * contains match on exact strings only.
 */
package com.dalveren.spx.base.constant;

import java.util.HashSet;
import java.util.Set;

public final class DriverApiPaths {
    public static final Set<String> whitelistPaths = new HashSet<>();

    static {
        whitelistPaths.add("/ux/api/driver/fm/pickup/unify");
        whitelistPaths.add("/ux/api/driver/fm/handover");
        whitelistPaths.add("/ux/api/driver/lh/load");
        whitelistPaths.add("/ux/api/driver/lh/unload");
        whitelistPaths.add("/ux/api/driver/lm/delivery/single");
        whitelistPaths.add("/ux/api/driver/lm/delivery/mass");
    }
}
