/*
 * Replaces the Resources objects held by a Context with TranslatedResources wrappers by
 * reflection. hookContext wraps the mResources fields of the context and then of its mBase object;
 * hookResources swaps each non-null field for a wrapper and registers that wrapper with the
 * platform ResourcesManager through addResourceReference. Failures go to
 * DynamicTranslator.reportException, and hookContext also reports its time and outcome to
 * MonitorReporter.
 */
package com.dalveren.sca.tsp.dynamic;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.dalveren.sca.tsp.DynamicTranslator;
import com.dalveren.sca.tsp.monitor.MonitorReporter;
import com.dalveren.sca.tsp.utils.Logger2;
import com.dalveren.sca.tsp.utils.Reflection2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

public final class ResourcesHook {
    /**
     * Live collection from ResourcesManager.mResourceReferences, looked up on the first successful
     * call and reused afterwards.
     */
    public static Collection<WeakReference<Resources>> resourceReferences;

    /**
     * Adds a weak reference to the given resources object to the references held by
     * ResourcesManager. Only done on Android 7.0 and later.
     */
    @SuppressWarnings("unchecked")
    public static void addResourceReference(Resources newResources) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        try {
            if (resourceReferences == null) {
                final Class<?> resourcesManagerClass = Class.forName("android.app.ResourcesManager");
                final Method mGetInstance = Reflection2.getMethod(resourcesManagerClass, "getInstance");
                final Object resourcesManager = mGetInstance.invoke(null);
                final Field mResourceReferences = Reflection2.getClassField(resourcesManagerClass, "mResourceReferences");
                // The collection is cached only when every reflective step succeeds; if one
                // throws, the next call repeats the lookup.
                resourceReferences = (Collection<WeakReference<Resources>>) mResourceReferences.get(resourcesManager);
            }
            // The weak reference keeps this collection from holding the wrapper alive on its own.
            resourceReferences.add(new WeakReference<>(newResources));
        } catch (Exception e) {
            DynamicTranslator.getInstance().reportException(new Exception("Failed to add new resource to ResourcesManager", e));
        }
    }

    public static void hookResources(Object base) {
        // 通过反射获取所有Resources变量
        List<Field> mResourcesList = Reflection2.getFields(base, "mResources");
        for (Field mResources : mResourcesList) {
            // Each field has its own try, so one failed swap is reported and the loop moves on to
            // the next field.
            try {
                // 获取原来的mResources
                Resources original = (Resources) mResources.get(base);
                // A null field is skipped, and the fields after it are still hooked.
                if (original != null) {
                    // 使用自定义的Resources重新赋值
                    TranslatedResources newInstance = TranslatedResources.wrap(original);
                    mResources.set(base, newInstance);

                    // Registration comes after the assignment, so the wrapper stays in place even
                    // when registration fails and is reported.
                    addResourceReference(newInstance);
                    Logger2.info("Hook success " + mResources);
                } else {
                    Logger2.info(mResources + " is empty and no hook is required");
                    continue;
                }
            } catch (Exception e) {
                DynamicTranslator.getInstance().reportException(new Exception("Failed to hook mResource", e));
            }
        }
    }

    public static void hookContext(Context context) {
        long start = System.currentTimeMillis();
        try {
            // Hook 传入的 context
            hookResources(context);
            // mBase is looked up only after the context itself is hooked; if that lookup throws,
            // the context stays hooked but the step is reported with code -100.
            final Field fBase = Reflection2.getField(context, "mBase");
            Object base = fBase.get(context);
            if (base != null) {
                // Hook mBase
                hookResources(base);
            }
            MonitorReporter.reportDefault("/custom/api/dynamic_translation/set_resource", System.currentTimeMillis() - start);
        } catch (Exception e) {
            DynamicTranslator.getInstance().reportException(new Exception("Failed to setResources", e));
            MonitorReporter.report("/custom/api/dynamic_translation/set_resource", -100, System.currentTimeMillis() - start);
        }
    }
}
