/*
 * Wraps a result as an error code, a Jsonable payload and an error message, created mainly through
 * static factories. success uses code 0, and the error overloads default to code 1 and an empty
 * message. Factories without a payload share one empty Jsonable.
 */
package com.dalveren.addon.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DataResponse<T extends Jsonable> extends Jsonable {

  /**
   * The payload is typed as Jsonable rather than T, which lets the factories pass the shared empty
   * instance whatever T is.
   */
  public DataResponse(int error, @NonNull Jsonable data, @NonNull String errorMessage) {
    this.error = error;
    this.data = data;
    this.errorMessage = errorMessage;
  }

  public static <T extends Jsonable> DataResponse<T> error() {
    return new DataResponse<>(1, emptyJsonable, "");
  }

  public static <T extends Jsonable> DataResponse<T> error(@NonNull String errorMessage) {
    return new DataResponse<>(1, emptyJsonable, errorMessage);
  }

  public static <T extends Jsonable> DataResponse<T> error(int error, @NonNull String errorMessage) {
    return new DataResponse<>(error, emptyJsonable, errorMessage);
  }

  public static <T extends Jsonable> DataResponse<T> error(int error, @NonNull T data) {
    return new DataResponse<>(error, data, "");
  }

  public static <T extends Jsonable> DataResponse<T> error(int error, @NonNull T data, @NonNull String errorMessage) {
    return new DataResponse<>(error, data, errorMessage);
  }

  public static <T extends Jsonable> DataResponse<T> success() {
    return new DataResponse<>(0, emptyJsonable, "");
  }

  public static <T extends Jsonable> DataResponse<T>  success(@NonNull T data) {
    return new DataResponse<>(0, data, "");
  }

  /**
   * One shared fieldless instance fills data when a factory gets no payload, so data is never null
   * from the factories.
   */
  public final static Jsonable emptyJsonable = new Jsonable() {};

  @NonNull
  @SerializedName("data")
  public final Jsonable data;

  @SerializedName("error")
  public final int error;

  @NonNull
  @SerializedName("errorMessage")
  public final String errorMessage;

  @NonNull
  public Jsonable getData() {
    return data;
  }

  public int getError() {
    return error;
  }

  @NonNull
  public String getErrorMessage() {
    return errorMessage;
  }
}
