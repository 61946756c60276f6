package com.dalveren.spx.home.manager;

import android.util.SparseArray;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The freelancer job types (type and name) that the job detail shows, loaded from the server once asked for and kept
 * for the process.
 */
public final class ConfigHolder {

    private static final ConfigHolder INSTANCE = new ConfigHolder();

    private final SparseArray<String> jobTypeNames = new SparseArray<>();

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    /** The job type's name, or "" while the types are not loaded or the type is unknown. */
    public String getJobTypeName(int jobType) {
        synchronized (jobTypeNames) {
            return jobTypeNames.get(jobType, "");
        }
    }

    /** Loads the job types; a strict success replaces the names kept. Answers on the main thread. */
    public Single<Result<PagingResp<ConfigType>>> loadConfig() {
        return HomeNetworkManager.getInstance().getApi().getFreelancerJobTypes()
                .subscribeOn(Schedulers.io())
                .doOnSuccess(result -> {
                    if (result.isStrictSuccess() && result.data.getList() != null) {
                        synchronized (jobTypeNames) {
                            jobTypeNames.clear();
                            for (ConfigType type : result.data.getList()) {
                                jobTypeNames.put(type.getType(), type.getName());
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
