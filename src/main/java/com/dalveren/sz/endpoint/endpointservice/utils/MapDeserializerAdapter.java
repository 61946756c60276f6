/*
 * A Gson deserializer that flattens one JSON object into a map holding only its booleans, numbers
 * and strings; nested objects, arrays and JSON nulls are skipped. Any error, such as input that is
 * not an object, is logged and the map built so far is returned, so the method returns rather than
 * throws.
 */
package com.dalveren.sz.endpoint.endpointservice.utils;

import androidx.annotation.RestrictTo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.LinkedTreeMap;
import com.dalveren.sz.mmsendpointcommon.util.MMSEndpointLog;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

/**
 * Reads the primitive members of a JSON object into a map, keeping integral numbers as
 * Integer or Long instead of Double.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MapDeserializerAdapter implements JsonDeserializer<Map<String, Object>> {
  @Override
  public Map<String, Object> deserialize(
      JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    // LinkedTreeMap keeps entries in the order the JSON object listed them.
    Map<String, Object> map = new LinkedTreeMap<>();
    try {
      JsonObject object = json.getAsJsonObject();
      Set<Map.Entry<String, JsonElement>> entrySet = object.entrySet();
      for (Map.Entry<String, JsonElement> entry : entrySet) {
        String fieldName = entry.getKey();
        JsonElement value = entry.getValue();
        if (!value.isJsonPrimitive()) {
          continue;
        }
        JsonPrimitive primitiveValue = value.getAsJsonPrimitive();
        if (primitiveValue.isBoolean()) {
          map.put(fieldName, primitiveValue.getAsBoolean());
        } else if (primitiveValue.isNumber()) {
          Number number = primitiveValue.getAsNumber();
          // The boxed-type branches keep a number's existing Java type; a Number of any class
          // other than these five is left out of the map.
          if (number instanceof Integer) {
            map.put(fieldName, number.intValue());
          } else if (number instanceof Long) {
            map.put(fieldName, number.longValue());
          } else if (number instanceof Double) {
            map.put(fieldName, number.doubleValue());
          } else if (number instanceof Float) {
            map.put(fieldName, number.floatValue());
          } else if (number instanceof LazilyParsedNumber) {
            try {
              // Integral text that fits a long, e.g. "42", becomes Long 42, so parsed integers end
              // up as Long rather than Integer; "4.5" or "1e3" fail parseLong and fall through to
              // double, giving 4.5 and 1000.0.
              long longNumber = Long.parseLong(number.toString());
              map.put(fieldName, longNumber);
            } catch (NumberFormatException e) {
              try {
                double doubleNumber = ((LazilyParsedNumber) number).doubleValue();
                map.put(fieldName, doubleNumber);
              } catch (Exception ignored) {
              }
            }
          }
        } else if (primitiveValue.isString()) {
          String stringValue = primitiveValue.getAsString();
          map.put(fieldName, stringValue);
        }
      }
    } catch (Throwable e) {
      MMSEndpointLog.logEndpointError(e, "deserialize");
    }
    return map;
  }
}
