/*
 * Declares the home page contract that several feature providers extend. It has load and refresh
 * hooks, a non-null home activity class, and a Single that emits a pending count wrapped in
 * Result.
 */
package com.dalveren.spx.base.provider;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;

import io.reactivex.Single;

/*
 * 首页功能Provider服务
 */
public interface IHomePageProvider extends IProvider {

    void loadHomePage();

    void refreshHomePage();

    @NonNull
    Class<? extends ExpressBaseActivity> getHomeActivityClass();

    Single<Result<Integer>> fetchPendingCount();
}
