package com.dalveren.spx.home.repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.bean.user.UserInfo;

import java.util.List;

import io.reactivex.Single;

/**
 * A source of the keys of a menu page (the drawer's "new_personal" page and its footer): one inner
 * list per section, in display order.
 */
public interface HomeDataSource {

    Single<List<List<String>>> fetchHomeItems(@NonNull String mainPageKey, int functionType, @Nullable UserInfo userInfo);
}
