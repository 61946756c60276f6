/*
 * Installs TranslatingLayoutFactory on the application's LayoutInflater so inflated text views
 * receive translated text. setFactory2 tries the support-library API first; when that throws, it
 * reports a code and falls back to forceSetFactory2, which writes the private mFactory2 field by
 * reflection and wraps the factories already present so they still run first. Both paths report
 * their elapsed time to MonitorReporter.
 */
package com.dalveren.sca.tsp.dynamic;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.core.view.LayoutInflaterCompat;

import com.dalveren.sca.tsp.DynamicTranslator;
import com.dalveren.sca.tsp.monitor.MonitorReporter;
import com.dalveren.sca.tsp.utils.Logger2;

import java.lang.reflect.Field;

public class FactoryHook {
    public static Field factoryField;

    /**
     * 通过反射强制设置Factory2
     *
     * @param inflater inflater
     */
    public static void forceSetFactory2(LayoutInflater inflater) {
        long start = System.currentTimeMillis();
        try {
            // The reflected field is looked up once and kept in factoryField for later calls.
            if (factoryField == null) {
                factoryField = LayoutInflater.class.getDeclaredField("mFactory2");
                factoryField.setAccessible(true);
            }
            // The current Factory and Factory2 are read before the write, so the new factory
            // delegates to them instead of dropping them.
            factoryField.set(inflater, new TranslatingLayoutFactory(inflater.getFactory(),
                    inflater.getFactory2()));
            Logger2.info("forceSetFactory2 hook success");
            MonitorReporter.reportDefault("/custom/api/dynamic_translation/force_set_factory2", System.currentTimeMillis() - start);
        } catch (Exception e) {
            DynamicTranslator.getInstance().reportException(new Exception("forceSetFactory2 hook failed", e));
            MonitorReporter.report("/custom/api/dynamic_translation/force_set_factory2", -100, System.currentTimeMillis() - start);
        }
    }

    /**
     * Set Factory2
     *
     * @param context context
     */
    public static void setFactory2(Context context) {
        long start = System.currentTimeMillis();
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            LayoutInflaterCompat.setFactory2(inflater, new TranslatingLayoutFactory());
            Logger2.info("setFactory2 success and no hook is required");
            MonitorReporter.reportDefault("/custom/api/dynamic_translation/set_factory2", System.currentTimeMillis() - start);
        } catch (Exception e) {
            int result;
            // Code -101 marks a failure while a Factory is already set, which LayoutInflater
            // refuses to replace; -100 marks any other failure.
            if (inflater.getFactory() != null) {
                result = -101;
            } else {
                result = -100;
            }
            MonitorReporter.report("/custom/api/dynamic_translation/set_factory2", result, System.currentTimeMillis() - start);
            Logger2.warn("Use forceSetFactory2 because there is an exception: " + e.getMessage());
            // 强制设置Factory2
            forceSetFactory2(inflater);
        }
    }
}
