/*
 * Declares an ARouter service for a driver manager. The service is started with a context, bound
 * to an activity's lifecycle owner, checked with isActive and cleared.
 */
package com.dalveren.spx.base.provider;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

/*
 * DriverManager功能Provider服务
 */
public interface IDriverManagerProvider extends IProvider {

    void startDriverManager(Context context);

    void bindLifecycle(@NonNull Activity activity, @NonNull LifecycleOwner owner);

    boolean isActive();

    void clear();
}
