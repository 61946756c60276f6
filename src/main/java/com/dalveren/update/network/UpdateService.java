/*
 * Retrofit declaration of the upgrade check: a GET whose five query parameters come from the
 * method arguments, returning a Result-wrapped UpdateBean.
 */
package com.dalveren.update.network;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.update.bean.UpdateBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateService extends NetworkCallbacks {

    /**
     * The leading slash makes Retrofit resolve the path against the host, ignoring any path in the
     * base URL.
     */
    @GET("/api/basicserver/version/check/upgrade")
    Call<Result<UpdateBean>> checkUpgrade(@Query("account") String account, @Query("cid") String cid,
                                          @Query("equipment_type") int equipmentType, @Query("current_version") String currentVersion,
                                          @Query("user_id") String userId);
}
