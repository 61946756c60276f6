/*
 * Layout inflater factory that applies string resources again to text views as they are inflated.
 * onCreateView first lets any wrapped factory build the view; if none does and translation is
 * enabled, it builds TextView subclasses itself, caching each (Context, AttributeSet) constructor
 * in a shared map. For each TextView produced either way, applyTranslation sets text and hint
 * again from their resource ids.
 */
package com.dalveren.sca.tsp.dynamic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sca.tsp.DynamicTranslator;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class TranslatingLayoutFactory implements LayoutInflater.Factory2 {
    /**
     * Shared by all instances and keyed by full class name; only successful lookups are stored, so
     * a failing name is tried again on every inflation.
     */
    public static final HashMap<String, Constructor<? extends TextView>> factoryCache = new HashMap<>();
    // 视图构造函数的参数类型 (Context, AttributeSet)
    public final static Class<?>[] constructorSignature = new Class[]{Context.class, AttributeSet.class};
    // 类名不含包名时依次尝试的包前缀
    public final static String[] knownPrefixes = {
            "android.widget.",
            "android.view.",
            "android.webkit.",
            "android.app."
    };

    // 链中的其他工厂
    public final LayoutInflater.Factory factory;
    /**
     * Factories found on the inflater before this one; both are null when installed through the
     * public API.
     */
    public final LayoutInflater.Factory2 factory2;

    public TranslatingLayoutFactory() {
        this(null, null);
    }

    public TranslatingLayoutFactory(LayoutInflater.Factory factory, LayoutInflater.Factory2 factory2) {
        this.factory = factory;
        this.factory2 = factory2;
    }

    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // The three-argument call never creates a view; all the work is in the Factory2 variant.
        return null;
    }

    @Override
    public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        View view;

        // 首先尝试由任何工厂创建视图
        if (factory2 != null) {
            // Factory2 takes precedence; the plain Factory is used only when no Factory2 was
            // wrapped.
            view = factory2.onCreateView(parent, name, context, attrs);
        } else if (factory != null) {
            view = factory.onCreateView(name, context, attrs);
        } else {
            view = null;
        }
        if (view == null && DynamicTranslator.getInstance().isEnabled()) {
            // A null result here lets the inflater create the view by its usual path.
            view = createView(name, context, attrs);
        }

        // 如果已创建视图，根据属性重新设置文本
        if (DynamicTranslator.getInstance().isEnabled() && view != null) {
            applyTranslation(view, attrs);
        }

        return view;
    }

    /**
     * 尝试手动创建视图
     * @param name name
     * @param context 上下文
     * @param attrs 属性
     * @return 视图
     */
    public final View createView(String name, Context context, AttributeSet attrs) {
        View view;
        // Names without a dot get each prefix in turn: TextView becomes android.widget.TextView on
        // the first try, while LinearLayout fails all four and returns null.
        if (-1 == name.indexOf('.')) {
            // 类名不含包名，依次尝试已知的包前缀
            for (String knownPrefix : knownPrefixes) {
                view = createTextView(knownPrefix + name, context, attrs);
                if (view != null) {
                    return view;
                }
            }
            return null;
        } else {
            return createTextView(name, context, attrs);
        }
    }

    /**
     * 创建文本视图
     *
     * @param viewName 视图名称
     * @param context context
     * @param attrs 属性
     * @return 视图
     */
    public final View createTextView(String viewName, Context context, AttributeSet attrs) {
        Constructor<? extends TextView> constructor = getTextViewConstructor(context, viewName);
        if (constructor != null) {
            try {
                return constructor.newInstance(context, attrs);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * 返回给定视图类名的构造函数。
     * 结果存储在缓存中。
     *
     * @param context   上下文
     * @param viewName  视图名称
     * @return 构造函数
     */
    public final Constructor<? extends TextView> getTextViewConstructor(Context context, String viewName) {
        Constructor<? extends TextView> constructor = factoryCache.get(viewName);
        if (constructor == null) {
            try {
                // asSubclass throws for classes that do not extend TextView, so they are rejected
                // like missing classes and never cached.
                Class<? extends TextView> clazz = context.getClassLoader().loadClass(viewName).asSubclass(TextView.class);
                constructor = clazz.getConstructor(constructorSignature);
                factoryCache.put(viewName, constructor);
            } catch (Throwable e) {
                //ignored
            }
        }

        return constructor;
    }

    /**
     * 根据attr设置text
     *
     * @param view 视图
     * @param attrs 属性
     */
    public final void applyTranslation(View view, AttributeSet attrs) {
        if (!(view instanceof TextView)) {
            return;
        }

        TextView textView = (TextView) view;
        int resourceId;

        // A literal text value gives no resource id, so the default -1 leaves it alone; only
        // resource references with positive ids are set again, and setText resolves them through
        // the view's context, where a hooked TranslatedResources can return the translation.
        resourceId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);
        if (resourceId > 0) {
            textView.setText(resourceId);
        }
        resourceId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "hint", -1);
        if (resourceId > 0) {
            textView.setHint(resourceId);
        }
    }
}
