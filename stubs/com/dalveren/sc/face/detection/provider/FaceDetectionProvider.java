/*
 * Stand-in for the face blur's IPC server: the content provider under the authority
 * "com.dalveren.sc.face.detection.provider" that the app's IPCClient calls (the light IPC library's server side,
 * which is not in this build). Each call carries the method name, the interface's name and the parameters packed by
 * BundleParams ("param_type_<i>", "param_<i>"); the provider unpacks them and runs the method on the library's own
 * implementation, FaceBlurPathProvider (which blurs the faces that the face detection finds and answers through the
 * caller's IPCCallback). It runs in the app's process, so the callback's binder is the caller's own stub.
 */
package com.dalveren.sc.face.detection.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.BundleCompat;

import com.dalveren.sc.face.detection.library.FaceBlurPathProvider;
import com.dalveren.sc.face.detection.library.IFaceDetectionIpcProvider;
import com.dalveren.sc.lightlyipc_api.IPCCallback;
import com.dalveren.sc.lightlyipc_api.util.BundleKeys;

import java.lang.reflect.Method;

public class FaceDetectionProvider extends ContentProvider {

    private IFaceDetectionIpcProvider provider;

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Runs the interface's method of that name and parameter count; answers null when there is none. */
    @Nullable
    @Override
    public synchronized Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        if (provider == null) {
            provider = new FaceBlurPathProvider();
            provider.init(getContext());
        }
        int count = 0;
        while (extras != null && extras.containsKey(BundleKeys.paramTypeKeyPrefix + count)) {
            count++;
        }
        for (Method candidate : IFaceDetectionIpcProvider.class.getMethods()) {
            if (!candidate.getName().equals(method) || candidate.getParameterTypes().length != count) {
                continue;
            }
            Object[] args = new Object[count];
            for (int i = 0; i < count; i++) {
                String key = BundleKeys.paramKeyPrefix + i;
                if (IPCCallback.class.isAssignableFrom(candidate.getParameterTypes()[i])) {
                    IBinder binder = BundleCompat.getBinder(extras, key);
                    args[i] = binder == null ? null : binder.queryLocalInterface("com.dalveren.sc.lightlyipc_api.IPCCallback");
                } else {
                    args[i] = extras.get(key);
                }
            }
            try {
                candidate.invoke(provider, args); // the interface's methods answer through their callback
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(method + " failed", e);
            }
            return new Bundle();
        }
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }
}
