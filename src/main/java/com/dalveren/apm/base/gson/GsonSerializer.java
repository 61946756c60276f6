/*
 * Serializes any object to JSON through the default or the pretty Gson instance held by
 * GsonProvider.
 */
package com.dalveren.apm.base.gson;

public final class GsonSerializer {

    public static final String toJson2(Object obj) {
        return GsonProvider.getDefaultGson().toJson(obj);
    }

    public static final String toJsonWithFormat(Object obj) {
        return GsonProvider.getPrettyGson().toJson(obj);
    }

}
