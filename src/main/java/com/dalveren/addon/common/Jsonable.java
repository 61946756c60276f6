/*
 * Base class giving subclasses Gson serialization through the shared GsonUtil.GSON instance, plus
 * static parsing helpers. toJsonObject throws if the object does not serialize to a JSON object.
 */
package com.dalveren.addon.common;

import com.google.gson.JsonObject;

@SuppressWarnings("unused")
public abstract class Jsonable {

  public static <T> T fromJson(String json, Class<T> classOfT) {
    return GsonUtil.GSON.fromJson(json, classOfT);
  }

  public static <T> T fromJson(JsonObject object, Class<T> classOfT) {
    return GsonUtil.GSON.fromJson(object, classOfT);
  }

  public String toJson() {
    return GsonUtil.GSON.toJson(this);
  }

  public JsonObject toJsonObject() {
    return GsonUtil.GSON.toJsonTree(this).getAsJsonObject();
  }

}
