package com.dalveren.update.network;

import com.dalveren.update.bean.Result;
import com.dalveren.update.bean.UpdateBean;

import retrofit2.Call;
import retrofit2.http.e;
import retrofit2.http.s;

public interface UpdateService extends NetworkCallbacks {

    /**
     * Parameter order must match UpdateChecker.requestUpdate, which passes getUrl() as account and
     * getTimeout() as equipmentType.
     */
    @e("/api/basicserver/version/check/upgrade")
    Call<Result<UpdateBean>> checkUpgrade(@s("account") String account, @s("cid") String cid,
                                          @s("equipment_type") int equipmentType, @s("current_version") String currentVersion,
                                          @s("user_id") String userId);
}
