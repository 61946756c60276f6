package com.dalveren.spx.home.repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.bean.user.UserInfo;
import com.dalveren.spx.home.repo.local.PersonalMenuRepo;
import com.dalveren.spx.home.repo.remote.RemoteHomeRepository;

import java.util.List;

import io.reactivex.Single;

/**
 * The menu pages: the remote source's sections when it has any, else the ones the local menu
 * definitions give for this driver.
 */
public class HomeRepositoryImpl implements HomeDataSource {

    private static final HomeRepositoryImpl INSTANCE = new HomeRepositoryImpl();

    public static HomeRepositoryImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public Single<List<List<String>>> fetchHomeItems(@NonNull String mainPageKey, int functionType, @Nullable UserInfo userInfo) {
        return RemoteHomeRepository.getInstance().fetchHomeItems(mainPageKey, functionType, userInfo)
                .flatMap(remote -> remote.isEmpty()
                        ? PersonalMenuRepo.getInstance().fetchHomeItems(mainPageKey, functionType, userInfo)
                        : Single.just(remote));
    }
}
