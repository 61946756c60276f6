/*
 * Implements push, pop and jump over Android activities, turning each request into an Intent built
 * with NavigationIntent and started from the current activity. A push first asks each interceptor,
 * then resolves the target either as a direct activity class or as a route string looked up in the
 * RouterRegistry, where a hijacked route navigates on its own. Multi-step pops and pop-then-push
 * are spread across activities: the current one finishes with a custom result code, and the
 * parent's onActivityResult, which must forward here, continues with the decremented count. Jump
 * goes through the home activity, and animations are applied by the NavigationAnimator after each
 * start or finish.
 */
package com.dalveren.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.dalveren.navigator.animation.NavigationAnimator;
import com.dalveren.navigator.interceptor.NavInterceptor;
import com.dalveren.navigator.interfaces.HomeActivity;
import com.dalveren.navigator.interfaces.NavigationActivity;
import com.dalveren.navigator.options.JumpOption;
import com.dalveren.navigator.options.PopOption;
import com.dalveren.navigator.options.PushOption;
import com.dalveren.navigator.routing.AppRL;
import com.dalveren.navigator.routing.Route;
import com.dalveren.navigator.routing.RouterRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航核心实现类
 * <p>
 * 导航核心功能实现类，继承自{@link Navigator}。
 */
public class NavigatorImpl extends Navigator {

    public static final int START_ACTIVITY = 1021;
    /**
     * 向上弹出后进行二次弹出的常量
     */
    public static final int RESULT_POP_THEN_POP = -98;
    /**
     * 向上弹出后进行二次插入的常量
     */
    public static final int RESULT_POP_THEN_PUSH = -99;

    /**
     * App 里切面导航系统的路由注册表
     */
    public RouterRegistry mRouterRegistry;
    /**
     * 切面导航动画类，用于处理切面导航的动画效果。
     */
    public final NavigationAnimator mAnimator;
    /**
     * 全局 Navigator 所持有的首页类
     * <p>
     * 使用这个首页类，可以做到把任意页面插入到首页中并启动跳转逻辑。
     */
    public final Class<? extends HomeActivity> mHomeActivity;

    /**
     * 导航拦截器
     */
    public List<NavInterceptor> mNavInterceptors = new ArrayList<>();

    /**
     * No argument is checked: a null registry makes every route path end in the "not available"
     * toast, and a null home class makes every jump do the same.
     */
    public NavigatorImpl(RouterRegistry routerRegistry, NavigationAnimator animator, Class<? extends HomeActivity> homeActivity) {
        this.mRouterRegistry = routerRegistry;
        this.mHomeActivity = homeActivity;
        this.mAnimator = animator;
    }

    @Override
    public void addInterceptor(NavInterceptor interceptor) {
        // A null interceptor is dropped; the rest are consulted in the order they were added.
        if (interceptor != null) {
            mNavInterceptors.add(interceptor);
        }
    }

    @Override
    public void push(Activity from, NavigationPath appRL) {
        // Null params become an empty JsonObject in every push overload; the four-argument form
        // passes pushOption through unchanged, so it must be non-null because doPush reads its pop
        // count.
        doPush(from, appRL, new JsonObject(), PushOption.empty());
    }

    @Override
    public void push(Activity from, NavigationPath navigationPath, JsonObject params) {
        doPush(from, navigationPath, params == null ? new JsonObject() : params, PushOption.empty());
    }

    @Override
    public void push(Activity from, NavigationPath appRL, JsonObject params, PushOption pushOption) {
        doPush(from, appRL, params == null ? new JsonObject() : params, pushOption);
    }

    @Override
    public void pop(Activity from) {
        // The name sent back comes from nameFromActivity, so the parent sees the screen name of a
        // NavigationActivity or else the simple class name.
        doPop(from, new JsonObject(), PopOption.empty(), nameFromActivity(from));
    }

    @Override
    public void pop(Activity from, JsonObject params) {
        doPop(from, params == null ? new JsonObject() : params, PopOption.empty(), nameFromActivity(from));
    }

    @Override
    public void pop(Activity from, JsonObject params, PopOption popOption) {
        doPop(from, params == null ? new JsonObject() : params, popOption, nameFromActivity(from));
    }

    @Override
    public void jump(Activity from, NavigationPath appRL) {
        jump(from, appRL, new JsonObject());
    }

    @Override
    public void jump(Activity from, NavigationPath appRL, JsonObject params) {
        jump(from, appRL, params, JumpOption.empty());
    }

    @Override
    public void jump(Activity from, NavigationPath appRL, JsonObject params, JumpOption jumpOption) {
        if (params == null) {
            params = new JsonObject();
        }

        if (mHomeActivity == null) {
            notAvailable(from);
            return;
        }

        // When the caller already is the home activity it redirects in place; from any other page
        // the home class is started with FLAG_ACTIVITY_CLEAR_TOP, which finishes the pages above
        // an existing home instance, and the Intent carries the path, params and jump option with
        // fromJump set.
        if (mHomeActivity.isAssignableFrom(from.getClass())) {
            HomeActivity homeActivity = mHomeActivity.cast(from);
            homeActivity.doRedirect(appRL, params, jumpOption);
        } else {
            NavigationIntent in = new NavigationIntent.Builder(from, mHomeActivity)
                    .path(appRL)
                    .data(params)
                    .fromJump(true, jumpOption)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .build();
            from.startActivity(in.getIntent());
        }
    }

    @Override
    public void onActivityResult(Activity from, int requestCode, int resultCode, Intent data) {
        // RESULT_POP_THEN_POP and RESULT_POP_THEN_PUSH are negative custom result codes, distinct
        // from RESULT_OK and RESULT_CANCELED, so a finishing child can ask its parent to keep
        // popping or to push; requestCode is never examined, and a null Intent stops the chain
        // silently.
        if (resultCode == RESULT_POP_THEN_POP) {
            // 推迟执行二次pop
            if (data != null) {
                NavigationIntent navIn = new NavigationIntent(data);
                JsonObject params = navIn.getData();
                PopOption popOption = navIn.getPopOption();
                String fromName = navIn.getFromName();
                doPop(from, params, popOption, fromName);
            }
        } else if (resultCode == RESULT_POP_THEN_PUSH) {
            if (data != null) {
                NavigationIntent navIn = new NavigationIntent(data);
                JsonObject params = navIn.getData();
                NavigationPath appRL = navIn.getPath();
                PushOption pushOption = navIn.getPushOption();
                doPush(from, appRL, params, pushOption);
            }
        } else {
            // 处理舞台页回调操作
            if (from instanceof NavigationActivity) {
                NavigationActivity navigationActivity = (NavigationActivity) from;
                // Every other code, including RESULT_OK from the last pop of a chain, reaches only
                // a NavigationActivity parent; without data it gets an empty name and empty
                // params.
                if (data == null) {
                    navigationActivity.onNavigationResult(resultCode, "", new JsonObject());
                } else {
                    NavigationIntent navIn = new NavigationIntent(data);
                    JsonObject params = navIn.getData();
                    String fromName = navIn.getFromName();
                    navigationActivity.onNavigationResult(resultCode, fromName, params);
                }
            }
        }
    }

    /**
     * 执行Pop的核心逻辑
     *
     * @param from       当前页面的Activity
     * @param params     需要返回给上个页面的参数
     * @param popOption  pop操作需要的额外的属性配置
     * @param fromName   用于定义该操作的来源路由
     */
    private void doPop(Activity from, JsonObject params, PopOption popOption, String fromName) {
        // 如果存在弹出两次的需求，则延后第二次栈弹出操作，进行二次处理
        if (popOption.getPopCount() > 1) {
            // The caller's PopOption is decremented in place before being serialized. Trace a pop
            // with count 3 on page A: A finishes with RESULT_POP_THEN_POP and count 2, parent B's
            // onActivityResult calls doPop and sends count 1 up, and C then finishes with
            // RESULT_OK, so three pages close and D receives the params under A's name.
            popOption.setPopCount(popOption.getPopCount() - 1);
            doPopThenPop(from, params, popOption, fromName);
            return;
        }
        NavigationIntent nIntent = new NavigationIntent.Builder().data(params)
                .fromName(fromName)
                .build();
        // Only this final hop is animated; intermediate hops pass the original fromName along so
        // the result still names the page that started the pop.
        from.setResult(Activity.RESULT_OK, nIntent.getIntent());
        from.finish();
        mAnimator.animatePop(from, popOption.getAnimationType());
    }

    /**
     * 执行 Pop 操作后再执行一次 Pop 操作
     *
     * @param from       当前页面的Activity
     * @param params     需要返回给上个页面的参数
     * @param popOption  需要进行二次弹出的popOption
     * @param fromName   用于定义该操作的来源路由
     */
    private void doPopThenPop(Activity from, JsonObject params, PopOption popOption, String fromName) {
        NavigationIntent navIntent = new NavigationIntent.Builder()
                .data(params)
                .popOption(popOption)
                .fromName(fromName)
                .build();
        from.setResult(RESULT_POP_THEN_POP, navIntent.getIntent());
        from.finish();
        // Passed-through pages close with overridePendingTransition(0, 0) so no transition shows
        // between hops.
        from.overridePendingTransition(0, 0);
    }

    /**
     * 执行 Push 操作
     *
     * @param from           当前页面的Activity
     * @param navigationPath 需要插入的路由
     * @param params         需要传给下个页面的参数
     * @param pushOption     push操作需要的额外的属性配置
     */
    private void doPush(Activity from, NavigationPath navigationPath, JsonObject params, PushOption pushOption) {
        // 首先确保可以执行Push操作
        boolean flag = true;
        // The first interceptor returning false ends the loop and cancels the push; with no
        // interceptors the push proceeds. Because a pop-then-push calls doPush again in the
        // parent, interceptors run once per hop.
        for (NavInterceptor interceptor : mNavInterceptors) {
            if (flag) {
                flag = interceptor.allowToNavigate(from, navigationPath, params, pushOption);
            } else {
                break;
            }
        }
        if (!flag) {
            return;
        }

        // 执行Push操作前可能需要先执行几次弹出操作，所以先判断是否有弹出操作
        if (pushOption.getPopCount() <= 0) {
            // 没有进行弹出操作其直接执行压入操作即可
            doNavigate(from, navigationPath, params, false, mAnimator.isTransparent(pushOption.getAnimationType()));
            // Pop count zero or below: the current page stays beneath the new one.
            mAnimator.animatePush(from, pushOption.getAnimationType());
        } else {
            // 有弹出操作
            if (pushOption.getPopCount() == 1) {
                // 仅弹出一次即可执行插入操作
                doNavigate(from, navigationPath, params, true, mAnimator.isTransparent(pushOption.getAnimationType()));
                // Pop count 1 replaces the current page: doNavigate gets isFinish true and the
                // page is also finished here before the push animation.
                from.finish();
                mAnimator.animatePush(from, pushOption.getAnimationType());
            } else if (pushOption.getPopCount() > 1) {
                // Counts above 1 are decremented in place and carried up; e.g. count 2 finishes
                // this page with RESULT_POP_THEN_PUSH and count 1, then the parent's doPush takes
                // the count-1 branch, finishing itself and starting the target, so two pages are
                // replaced.
                pushOption.setPopCount(pushOption.getPopCount() - 1);
                doPopThenPush(from, navigationPath, params, pushOption);
            }
        }
    }

    /**
     * 执行Pop后压入Push
     *
     * @param from       当前页面的Activity
     * @param appRL      需要插入的路由
     * @param params     需要传给下个页面的参数
     * @param pushOption push操作需要的额外的属性配置
     */
    private void doPopThenPush(Activity from, NavigationPath appRL, JsonObject params, PushOption pushOption) {
        NavigationIntent navIntent = new NavigationIntent.Builder()
                .pushOption(pushOption)
                .path(appRL)
                .data(params)
                .build();
        // Path, params and option travel in the result Intent so the parent can rebuild the same
        // push in onActivityResult.
        from.setResult(RESULT_POP_THEN_PUSH, navIntent.getIntent());
        from.finish();
        from.overridePendingTransition(0, 0);
    }

    /**
     * 具体导航策略，这个是切面导航的核心
     *
     * @param from       导航起始的 Activity
     * @param path       路由路径
     * @param params     跳转参数
     * @param isFinish   跳转后是否应该关闭自己
     * @param isAnimated 目标页面是否为透明页面
     */
    private void doNavigate(Activity from, NavigationPath path, JsonObject params, boolean isFinish, boolean isAnimated) {
        // isAnimated carries the transparency flag of the push animation type. The Intent stays
        // null when neither an activity path nor a resolvable route applies, which ends in the
        // toast.
        Intent in = null;

        // A path naming an Activity class bypasses the registry and route parsing.
        if (path.isActivityPath()) {
            in = NavigationUtil.pushIntent(from, path.getActivityClass(), params);
        } else if (mRouterRegistry == null || !path.isRoute()) {
            // 无法解析路由时，下面会通知用户该功能不可用。
            in = null;
        } else {
            // Route strings are parsed with AppRL and looked up; the route's own query params are
            // combined with the caller's params through NavigationUtil.copyOver before use.
            AppRL appRL = new AppRL(path.getRoute());
            Route route = mRouterRegistry.findRoute(appRL);
            // A hijacked route navigates itself with the same finish and transparency flags, so
            // nothing is started and no toast is shown here.
            if (route != null && route.isHijacked()) {
                route.doHijackedNavigation(from,
                        appRL,
                        NavigationUtil.copyOver(appRL.getParams(), params),
                        isAnimated,
                        isFinish);
                // 被劫持的路由自行处理导航，直接返回
                return;
            } else if (route != null && !route.isHijacked()) {
                in = route.getLaunchIntent(from,
                        appRL,
                        NavigationUtil.copyOver(appRL.getParams(), params),
                        isAnimated);
            } else {
                in = null;
            }
        }

        // An unregistered route or a missing registry shows the toast instead of throwing.
        if (in == null) {
            notAvailable(from);
        } else {
            NavigationUtil.startActivity(from, in, isFinish);
        }
    }

    /**
     * 跳转功能暂未开放 Toast
     *
     * @param from 出现提示的起始 Activity
     */
    private void notAvailable(Context from) {
        Toast.makeText(from, "Feature not available", Toast.LENGTH_SHORT).show();
    }

    /**
     * 通过Activity 获取路由名称
     *
     * @param from 当前页面的Activity
     * @return NavigationActivity的ScreenName或 Activity 的 name
     */
    private String nameFromActivity(Activity from) {
        // This name is what the parent later receives as fromName in onNavigationResult.
        if (from instanceof NavigationActivity) {
            NavigationActivity activity = (NavigationActivity) from;
            return activity.getScreenName();
        }
        return from.getClass().getSimpleName();
    }

}
