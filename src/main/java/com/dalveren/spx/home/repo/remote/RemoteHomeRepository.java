/*
 * Supplies home items through the HomeDataSource contract, and its own body emits an empty list
 * whatever location, task count or user is passed in. Each method first asks PatchProxy to handle
 * the call; when PatchProxy reports it as supported, its result is returned in place of the local
 * body.
 */
package com.dalveren.spx.home.repo.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.user.UserInfo;
import com.dalveren.spx.home.repo.HomeDataSource;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

public class RemoteHomeRepository implements HomeDataSource {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds a new object on every call that PatchProxy does not handle, so nothing is cached and
     * callers share no state through it.
     */
    public static RemoteHomeRepository getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 19766, new Class[0], RemoteHomeRepository.class);
        if (!proxyResult.isSupported) {
            return new RemoteHomeRepository();
        } else {
            return (RemoteHomeRepository) proxyResult.result;
        }
    }

    @Override
    public Single<List<List<String>>> fetchHomeItems(@NonNull String workLocation, int offlineTaskCount, @Nullable UserInfo userInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{workLocation, offlineTaskCount, userInfo}, this, changeQuickRedirect, false, 19767, new Class[]{String.class, Integer.TYPE, UserInfo.class}, Single.class);
        if (!proxyResult.isSupported) {
            return Single.just(Collections.emptyList());
        } else {
            return (Single) proxyResult.result;
        }
    }
}
