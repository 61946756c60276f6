package com.dalveren.navigator;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.dalveren.navigator.animation.NavigationAnimator;
import com.dalveren.navigator.animation.factory.NavigationAnimationFactory;
import com.dalveren.navigator.interceptor.NavInterceptor;
import com.dalveren.navigator.interfaces.HomeActivity;
import com.dalveren.navigator.options.JumpOption;
import com.dalveren.navigator.options.PopOption;
import com.dalveren.navigator.options.PushOption;
import com.dalveren.navigator.routing.RouterRegistry;

/**
 * 导航主接口类
 * <p>
 * 开始导航的起始点，由使用者决定传给该类所需的 Activity。可以使用这个 Navigator 类去接入页面服务。
 */
public abstract class Navigator {

    /**
     * 初始化一个 Navigator 的新实例
     *
     * @param routerRegistry 路由注册表
     * @param homeActivity   首页类编译时 class 实体，用于非该首页的其他 Activity 跳转到首页使用
     * @return 值为{@link NavigatorImpl}对象，为切面导航提供核心逻辑处理
     */
    public static Navigator initNew(RouterRegistry routerRegistry, Class<? extends HomeActivity> homeActivity) {
        // Animation type ids used by PushOption and PopOption resolve to these entries: 0 system,
        // 1 bottom-up, 2 none, 3 dialog, 5 fade, 6 transparent with no animation. Types 3 and 6
        // are built as transparent, so a push using them reaches doNavigate with the transparent
        // flag set.
        NavigationAnimator animator = new NavigationAnimator.Builder()
                .animation(0, NavigationAnimationFactory.system())
                .animation(1, NavigationAnimationFactory.bottomUp())
                .animation(2, NavigationAnimationFactory.noAnimation())
                .animation(3, NavigationAnimationFactory.dialog())
                .animation(5, NavigationAnimationFactory.fade())
                .animation(6, NavigationAnimationFactory.noAnimationTransparent())
                .build();
        // homeActivity may be null. The navigator is still built, but every jump then only shows
        // the "Feature not available" toast.
        return new NavigatorImpl(routerRegistry, animator, homeActivity);
    }

    /**
     * 初始化一个 Navigator 的新实例
     * <p>
     * 对于{@link #initNew(RouterRegistry, Class)}本方法允许您根据传入的动画，实现一个自定义的{@link NavigationAnimator}。
     *
     * @param routerRegistry 路由注册表
     * @param animator       动画类
     * @param homeActivity   首页类编译时 class 实体，用于非该首页的其他 Activity 跳转到首页使用
     * @return 值为{@link NavigatorImpl}对象，为切面导航提供核心逻辑处理
     */
    public static Navigator initNew(RouterRegistry routerRegistry, NavigationAnimator animator, Class<? extends HomeActivity> homeActivity) {
        // The animator is called on every push and pop without a null check, so it must not be
        // null. routerRegistry may be null, in which case only paths that name an Activity class
        // can be pushed; route paths show the toast instead.
        return new NavigatorImpl(routerRegistry, animator, homeActivity);
    }

    /**
     * 添加导航拦截器
     *
     * @param interceptor 自定义导航拦截器
     */
    public abstract void addInterceptor(NavInterceptor interceptor);

    /**
     * 使用APPRL进行向下压入操作
     * <p>
     * 该操作是基于某个 Activity 向下压入另一个 Activity 操作，两个 Activity 都存在于控制栈上。适用于从当前界面向下传递数据获取响应结果的操作方式。
     * 更多操作方式见{@link #pop(Activity)}
     *
     * @param from    当前页面的Activity
     * @param appRL   需要push的appRL
     */
    public abstract void push(Activity from, NavigationPath appRL);

    /**
     * 使用APPRL 和 params 进行向下压入操作
     * <p>
     * 该操作是基于某个 Activity 向下压入另一个 Activity 操作，两个 Activity 都存在于控制栈上。适用于从当前界面向下传递数据获取响应结果的操作方式。
     * 更多操作方式见{@link #pop(Activity)}
     *
     * @param from    当前页面的Activity
     * @param appRL   需要push的appRL
     * @param params  需要传给下个页面的参数
     */
    public abstract void push(Activity from, NavigationPath appRL, JsonObject params);

    /**
     * 使用APPRL 和 params 进行向下压入操作，并指定跳转数量和协同跳转属性
     * <p>
     * 该操作是基于某个 Activity 向下压入另一个 Activity 操作，两个 Activity 都存在于控制栈上。适用于从当前界面向下传递数据获取响应结果的操作方式。
     * 更多操作方式见{@link #pop(Activity)}
     *
     * @param from        当前页面的Activity
     * @param appRL       需要push的appRL
     * @param params      需要传给下个页面的参数
     * @param pushOption  压入操作需要的额外的属性配置
     */
    public abstract void push(Activity from, NavigationPath appRL, JsonObject params, PushOption pushOption);

    /**
     * 使用路由信息进行向上弹出操作
     * <p>
     * 该操作表示将当前界面移除，并返回上一个界面。适用于需要传递返回值给上一个页面的操作方式。
     *
     * @param from 当前页面的Activity
     */
    public abstract void pop(Activity from);

    /**
     * 根据路由信息和参数进行向上弹出操作
     * <p>
     * 该操作表示将当前界面移除，并返回上一个界面。适用于需要传递返回值给上一个页面的操作方式。
     *
     * @param from   当前页面的Activity
     * @param params 需要返回给上个页面的参数
     */
    public abstract void pop(Activity from, JsonObject params);

    /**
     * 使用路由信息和参数进行向上弹出操作，并指定弹出数量和协同跳转属性
     * <p>
     * 该操作表示将当前界面移除，并返回上一个界面。适用于需要传递返回值给上一个页面的操作方式。
     *
     * @param from        当前页面的Activity
     * @param params      需要返回给上个页面的参数
     * @param popOption   弹出操作需要的额外的属性配置
     */
    public abstract void pop(Activity from, JsonObject params, PopOption popOption);

    /**
     * 使用路由信息进行跳转操作
     * <p>
     * 该操作会回到首页 Activity（清除其上的页面），再由首页重定向到目标界面。
     *
     * @param from     当前页面的Activity
     * @param appRL    需要jump的appRL
     */
    public abstract void jump(Activity from, NavigationPath appRL);

    /**
     * 使用路由信息和参数进行跳转操作
     * <p>
     * 该操作会回到首页 Activity（清除其上的页面），再由首页重定向到目标界面。
     *
     * @param from        当前页面的Activity
     * @param appRL       需要jump的appRL
     * @param params      需要传给下个页面的参数
     */
    public abstract void jump(Activity from, NavigationPath appRL, JsonObject params);

    /**
     * 使用路由信息和参数进行跳转操作，并指定跳转属性
     * <p>
     * 该操作会回到首页 Activity（清除其上的页面），再由首页重定向到目标界面。
     *
     * @param from       当前页面的Activity
     * @param appRL      需要jump的appRL
     * @param params     需要传给下个页面的参数
     * @param jumpOption 跳转操作需要的额外的属性配置
     */
    public abstract void jump(Activity from, NavigationPath appRL, JsonObject params, JumpOption jumpOption);

    /**
     * 在响应 Activity 返回的结果的时候，使用当前类进行代理响应，以达到通用处理方式的目的
     * <p>
     * 该方法应在Activity的{@link Activity#onActivityResult(int, int, Intent)}方法中调用
     *
     * @param activity    Activity实例
     * @param requestCode 发起向下请求的请求码
     * @param resultCode  结果请求状态码
     * @param data        从子Activity返回的Intent数据，通过这个方式该类实例方可获取这个intent数据
     */
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
