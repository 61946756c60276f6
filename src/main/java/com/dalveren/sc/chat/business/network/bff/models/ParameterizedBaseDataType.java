/*
 * Builds a ParameterizedType at runtime, so a reflection-based parser such as Gson can be given
 * the full generic type when the payload class is only known as a Class value. The raw type is
 * fixed, and the single type argument is whatever class was passed in.
 */
package com.dalveren.sc.chat.business.network.bff.models;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

// Describes the type BaseDataResponse<dataType>.
public final class ParameterizedBaseDataType implements ParameterizedType {

  public final Class dataType;

  public ParameterizedBaseDataType(Class dataType) {
    this.dataType = dataType;
  }

  @Override
  public Type[] getActualTypeArguments() {
    return new Type[]{dataType};
  }

  @Override
  public Type getOwnerType() {
    // A null owner marks a top-level type, which BaseDataResponse is.
    return null;
  }

  @Override
  public Type getRawType() {
    return BaseDataResponse.class;
  }
}
