/*
 * Converts between method arguments and Android Bundle entries for IPC. packParams writes the
 * argument at index i under a type key holding its canonical class name and under a value key. It
 * picks the typed Bundle put method from the declared parameter class, and for ArrayList also from
 * its element type. Callbacks are stored as binders that forward results back to the caller's
 * callback. getParam reads one entry back and shapes it for a target class, filling in defaults
 * for missing primitives. Both sides build keys from the BundleKeys prefixes, so writer and reader
 * must agree on them.
 */
package com.dalveren.sc.lightlyipc_api.util;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.core.app.BundleCompat;

import com.dalveren.sc.lightlyipc_api.CustomException;
import com.dalveren.sc.lightlyipc_api.IPCCallback;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class BundleParams {

    /**
     * Returns the raw bundle value for key, or null when the bundle is null or lacks the key. For
     * a primitive target, a present value is returned as stored, without a check. Other targets go
     * through Class.cast, which passes null through and throws ClassCastException on a mismatch.
     */
    public static Object getParam(Class targetType, Bundle entries, String key) {
        Object value = entries != null ? entries.get(key) : null;
        if (targetType.isPrimitive()) {
            if (value == null) {
                // A missing boolean becomes false and each numeric or char primitive becomes 0, so
                // callers unboxing into a primitive do not hit a null.
                if (targetType == boolean.class) {
                    value = Boolean.FALSE;
                } else if (targetType == byte.class || targetType == char.class || targetType == short.class
                        || targetType == int.class || targetType == long.class || targetType == float.class
                        || targetType == double.class) {
                    value = 0;
                }
            }
        } else {
            value = targetType.cast(value);
        }
        return value;
    }

    /**
     * Puts the parameters into the bundle, each under its index together with its type name.
     */
    public static Bundle packParams(Type[] genericParameterTypes, Class<?>[] parameterTypes, Object[] parameters, Bundle result) {
        // A bundle supplied by the caller is filled in place, so entries for earlier indices stay
        // in it if a later parameter throws.
        if (result == null) {
            result = new Bundle();
        }

        int paramCount = parameters == null ? 0 : parameters.length;
        // With no arguments the bundle is returned untouched, with no type or value keys added.
        if (paramCount == 0) {
            return result;
        }

        // The declared classes drive every branch below, so each argument needs one;
        // genericParameterTypes is read at the same indices.
        if (parameterTypes == null || parameterTypes.length != paramCount) {
            throw new CustomException("the length of parameterTypes is not equal to  the length of parameters");
        }

        for (int i = 0; i < paramCount; i++) {
            Type genericParameterType = genericParameterTypes[i];
            Class<?> parameterType = parameterTypes[i];
            Object parameter = parameters[i];

            // Example: a second argument of type int[] writes param_type_1 = "int[]" and then its
            // values under param_1.
            result.putString(BundleKeys.paramTypeKeyPrefix + i, parameterType.getCanonicalName());

            // Arrays are tested first, by component type. String comes before CharSequence so that
            // a String[] is stored as a string array rather than by the broader branch.
            if (parameterType.isArray()) {
                // array
                Class<?> arrayComponentType = parameterType.getComponentType();
                if (arrayComponentType == int.class) {
                    result.putIntArray(BundleKeys.paramKeyPrefix + i, (int[]) parameter);
                } else if (arrayComponentType == long.class) {
                    result.putLongArray(BundleKeys.paramKeyPrefix + i, (long[]) parameter);
                } else if (arrayComponentType == short.class) {
                    result.putShortArray(BundleKeys.paramKeyPrefix + i, (short[]) parameter);
                } else if (arrayComponentType == boolean.class) {
                    result.putBooleanArray(BundleKeys.paramKeyPrefix + i, (boolean[]) parameter);
                } else if (arrayComponentType == float.class) {
                    result.putFloatArray(BundleKeys.paramKeyPrefix + i, (float[]) parameter);
                } else if (arrayComponentType == double.class) {
                    result.putDoubleArray(BundleKeys.paramKeyPrefix + i, (double[]) parameter);
                } else if (arrayComponentType == byte.class) {
                    result.putByteArray(BundleKeys.paramKeyPrefix + i, (byte[]) parameter);
                } else if (arrayComponentType == char.class) {
                    result.putCharArray(BundleKeys.paramKeyPrefix + i, (char[]) parameter);
                } else if (String.class.isAssignableFrom(arrayComponentType)) {
                    result.putStringArray(BundleKeys.paramKeyPrefix + i, (String[]) parameter);
                } else if (CharSequence.class.isAssignableFrom(arrayComponentType)) {
                    result.putCharSequenceArray(BundleKeys.paramKeyPrefix + i, (CharSequence[]) parameter);
                } else if (Parcelable.class.isAssignableFrom(arrayComponentType)) {
                    result.putParcelableArray(BundleKeys.paramKeyPrefix + i, (Parcelable[]) parameter);
                } else {
                    throw new CustomException("<" + parameterType + ">: can not support parameter type");
                }
            } else if (ArrayList.class.isAssignableFrom(parameterType)) {
                // The declared element type is used when it is a plain class, as in
                // ArrayList<String>; a wildcard or type variable leaves it null.
                Type listParameterType = null;
                if (genericParameterType instanceof ParameterizedType) {
                    listParameterType = ((ParameterizedType) genericParameterType).getActualTypeArguments()[0];
                }

                Class<?> listParameterClass = null;
                if (listParameterType instanceof Class) {
                    listParameterClass = (Class<?>) listParameterType;
                }

                // Without a declared class, the runtime class of the first non-null element stands
                // in for the element type.
                if (listParameterClass == null) {
                    // the element could be null
                    ArrayList list = (ArrayList) parameter;
                    if (parameter != null) {
                        for (Object element : list) {
                            if (element != null) {
                                listParameterClass = element.getClass();
                                break;
                            }
                        }
                    }
                }

                if (listParameterClass == null) {
                    // null, empty or all-null lists carry no element type
                    result.putSerializable(BundleKeys.paramKeyPrefix + i, (ArrayList) parameter);
                } else if (listParameterClass == Integer.class) {
                    result.putIntegerArrayList(BundleKeys.paramKeyPrefix + i, (ArrayList<Integer>) parameter);
                } else if (String.class.isAssignableFrom(listParameterClass)) {
                    result.putStringArrayList(BundleKeys.paramKeyPrefix + i, (ArrayList<String>) parameter);
                } else if (Serializable.class.isAssignableFrom(listParameterClass)) {
                    result.putSerializable(BundleKeys.paramKeyPrefix + i, (ArrayList) parameter);
                } else if (Parcelable.class.isAssignableFrom(listParameterClass)) {
                    result.putParcelableArrayList(BundleKeys.paramKeyPrefix + i, (ArrayList<Parcelable>) parameter);
                }
            } else if (parameterType.isPrimitive()) {
                // Casting the Object argument unboxes it, so a null or a differently boxed value
                // throws NullPointerException or ClassCastException.
                if (parameterType == int.class) {
                    result.putInt(BundleKeys.paramKeyPrefix + i, (int) parameter);
                } else if (parameterType == long.class) {
                    result.putLong(BundleKeys.paramKeyPrefix + i, (long) parameter);
                } else if (parameterType == short.class) {
                    result.putShort(BundleKeys.paramKeyPrefix + i, (short) parameter);
                } else if (parameterType == boolean.class) {
                    result.putBoolean(BundleKeys.paramKeyPrefix + i, (boolean) parameter);
                } else if (parameterType == float.class) {
                    result.putFloat(BundleKeys.paramKeyPrefix + i, (float) parameter);
                } else if (parameterType == double.class) {
                    result.putDouble(BundleKeys.paramKeyPrefix + i, (double) parameter);
                } else if (parameterType == byte.class) {
                    result.putByte(BundleKeys.paramKeyPrefix + i, (byte) parameter);
                } else if (parameterType == char.class) {
                    result.putChar(BundleKeys.paramKeyPrefix + i, (char) parameter);
                }
            } else if (String.class.isAssignableFrom(parameterType)) {
                result.putString(BundleKeys.paramKeyPrefix + i, (String) parameter);
            } else if (parameterType == CharSequence.class) {
                result.putCharSequence(BundleKeys.paramKeyPrefix + i, (CharSequence) parameter);
            } else if (Serializable.class.isAssignableFrom(parameterType)) {
                result.putSerializable(BundleKeys.paramKeyPrefix + i, (Serializable) parameter);
            } else if (Bundle.class.isAssignableFrom(parameterType)) {
                result.putBundle(BundleKeys.paramKeyPrefix + i, (Bundle) parameter);
            } else if (Parcelable.class.isAssignableFrom(parameterType)) {
                result.putParcelable(BundleKeys.paramKeyPrefix + i, (Parcelable) parameter);
            } else if (IPCCallback.class.isAssignableFrom(parameterType)) {
                // The callback is wrapped in a stub stored as a binder. When the receiving side
                // calls onResult on it, the stub passes the data on to the caller's callback.
                BundleCompat.putBinder(result, BundleKeys.paramKeyPrefix + i, new IPCCallback.IPCCallbackStub() {
                    @Override
                    public void onResult(Bundle data) throws RemoteException {
                        ((IPCCallback) parameter).onResult(data);
                    }
                });
            } else {
                throw new CustomException("<" + parameterType + ">: can not support parameter type");
            }
        }

        return result;
    }
}
