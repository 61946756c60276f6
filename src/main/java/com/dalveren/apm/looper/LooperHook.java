/*
 * Attaches two main-thread probes through hidden Android APIs, after lifting hidden-API
 * restrictions with FreeReflection. hookHandlerCallback sets a Handler.Callback on
 * ActivityThread's mH that passes each message's what code to the MessageRecorder and returns
 * false, so the Handler still goes on to handleMessage as usual. installLooperObserver reads the
 * main Looper's current static observer and registers a LooperObserverProxy built around it.
 * Either method throws its declared reflection exceptions if a field or method is absent.
 */
package com.dalveren.apm.looper;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.dalveren.apm.base.freereflect.FreeReflection;
import com.dalveren.apm.looper.observer.v2.LooperObserverProxy;
import com.dalveren.apm.looper.recorders.MessageRecorder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressLint("PrivateApi")
public class LooperHook {
    public static void hookHandlerCallback(MessageRecorder messageRecorder) throws IllegalAccessException, ClassNotFoundException, NoSuchFieldException {
        FreeReflection.exemptAll("Landroid/app/ActivityThread");
        // Passing false loads ActivityThread without running its static initializers.
        Class<?> clazz = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
        Field currentActivityThreadField = clazz.getDeclaredField("sCurrentActivityThread");
        currentActivityThreadField.setAccessible(true);
        // sCurrentActivityThread is static, so the object passed to get is ignored.
        Object currentActivityThread = currentActivityThreadField.get(clazz);

        // 获取 mH
        Field mHField = clazz.getDeclaredField("mH");
        mHField.setAccessible(true);
        Handler mH = (Handler) mHField.get(currentActivityThread);

        // 替换 mCallback
        Class<?> hClass = Class.forName("android.os.Handler");
        Field mCallbackField = hClass.getDeclaredField("mCallback");
        mCallbackField.setAccessible(true);

        //反射赋值
        mCallbackField.set(mH, (Handler.Callback) msg -> {
            messageRecorder.setPendingWhat(msg.what);
            return false;
        });
    }

    public static void installLooperObserver()
            throws NoSuchFieldException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        FreeReflection.exemptAll("Landroid/os/Looper$Observer");
        FreeReflection.exemptAll("Landroid/os/Looper");
        Looper mainLooper = Looper.getMainLooper();

        Class<?> hiddenClass = mainLooper.getClass();

        Field field = hiddenClass.getDeclaredField("sObserver");
        field.setAccessible(true);

        // setObserver is looked up by the field's type, the hidden Looper.Observer interface.
        Method method = hiddenClass.getDeclaredMethod("setObserver", field.getType());
        method.setAccessible(true);

        // sObserver is static too; the existing observer, which may be null, is handed to the
        // proxy before the proxy is installed.
        Object observer = field.get(mainLooper.getClass());

        Object observerProxy = new LooperObserverProxy(observer);
        method.invoke(mainLooper, observerProxy);
    }
}
