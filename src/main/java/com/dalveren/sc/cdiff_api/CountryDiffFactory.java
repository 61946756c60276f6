/*
 * Chooses, per country, which candidate class implements a requested type, then creates and caches
 * instances of it. obtain reads the candidates from a caller-supplied map. It builds one instance
 * at once when no candidate is annotated at class level. Otherwise it returns a dynamic proxy that
 * resolves an implementation per invoked method through resolveProduct and forwards each call.
 */
package com.dalveren.sc.cdiff_api;

import android.util.Log;
import android.util.LruCache;

import androidx.annotation.Nullable;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.sc.cdiff_annotation.bean.ClassSet;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

public class CountryDiffFactory {

    /**
     * Holds at most 20 products and evicts the least recently used; with no sizeOf override, each
     * entry counts as one.
     */
    public final LruCache<String, Object> cache = new LruCache<>(20);

    /**
     * 获取
     *
     * @param clz         业务对外暴露出去的类
     * @param country     国家
     * @param classSetMap 数据结构
     */
    public <T> T obtain(Class<T> clz, int country, final HashMap<Class, ClassSet> classSetMap) {
        ClassSet classSet = classSetMap.get(clz);

        // Stays false, which selects the proxy, when the type has no map entry or any candidate is
        // annotated at class level.
        boolean shouldUseSingleton = false;

        if (classSet != null) {
            shouldUseSingleton = true;
            for (Class clsClass : classSet.getClasses()) {
                //如果业务类已经被标注 则需要做门槛检查
                if (clsClass.isAnnotationPresent(CountrySupport.class)) {
                    shouldUseSingleton = false;
                    break;
                }
            }
        }

        if (shouldUseSingleton) {
            return createProduct(clz, null, country, classSetMap);
        } else {
            // Proxy.newProxyInstance accepts only interfaces, so clz must be one on this path.
            return (T) Proxy.newProxyInstance(clz.getClassLoader(), new Class[]{clz}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    Object o = resolveProduct(CountryDiffFactory.this, clz, method, country, classSetMap);
                    return method.invoke(o, args);
                }
            });
        }
    }

    public final <T> T createProduct(Class<T> clz, @Nullable Method method, int country, HashMap<Class, ClassSet> hashMap) {
        // With method null the key ends in $$null, so the direct path shares one entry per type. A
        // proxied call keys on Method.toString, so each method signature gets its own instance.
        String key = clz.getCanonicalName() + "$$" + method;

        if (cache.get(key) != null) {
            return (T) cache.get(key);
        }

        ClassSet classSet = hashMap.get(clz);
        T product = null;
        if (classSet != null) {
            Class target = null;
            for (Class cls : classSet.getClasses()) {
                boolean match = false;
                CountrySupport ann = null;
                if (cls.isAnnotationPresent(CountrySupport.class)) {
                    ann = (CountrySupport) cls.getAnnotation(CountrySupport.class);
                } else {
                    //类上没有，找方法上的
                    if (method != null) {
                        try {
                            // getDeclaredMethod sees only methods declared on cls itself, so an
                            // annotated inherited method is not found and the class counts as
                            // unannotated.
                            Method target1 = cls.getDeclaredMethod(method.getName(), method.getParameterTypes());
                            if (target1.isAnnotationPresent(CountrySupport.class)) {
                                ann = target1.getAnnotation(CountrySupport.class);
                            }
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                    }

                }

                // An unannotated class, or one with an empty list, becomes the fallback, and any
                // later such class overwrites it. A class listing the country wins and ends the
                // loop. One listing only other countries changes nothing.
                if (ann == null || ann.supportCountries().length <= 0) {
                    //注解为空说明非国家差异类
                    target = cls;
                } else { //分国家类，检查国家是否吻合
                    for (int srcCountry : ann.supportCountries()) {
                        if (srcCountry == country) {
                            target = cls;
                            match = true;
                            break;
                        }
                    }
                }
                if (match) { //实现类探测成功，跳出循环
                    break;
                }
            }

            if (target != null) {
                try {
                    // Needs an accessible no-arg constructor; on failure the error is logged and
                    // null is returned without caching.
                    product = (T) target.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("CountryDiffFactory", "create product error");
                }
                // LruCache rejects null values
                if (product != null) {
                    cache.put(key, product);
                }
            }
        }
        return product;
    }

    public static Object resolveProduct(CountryDiffFactory factory, Class clz, Method method, int country, HashMap<Class, ClassSet> classSetMap) {
        return factory.createProduct(clz, method, country, classSetMap);
    }
}
