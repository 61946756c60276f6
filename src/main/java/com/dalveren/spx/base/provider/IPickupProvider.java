/*
 * Extends the home page contract with the pickup feature. It starts and stops pickup, opens the
 * list, detail and scan screens, and reports whether pickup is running and how many pickups there
 * are. It also exposes the offline Scheduler and queries handover tasks and handover details as
 * Singles wrapped in Result.
 */
package com.dalveren.spx.base.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.offline.Scheduler;
import com.dalveren.spx.transfer.HandoverTaskDetailResp;
import com.dalveren.spx.transfer.TodayOrderStat;

import io.reactivex.Single;

/*
 * Pickup功能Provider服务
 */
public interface IPickupProvider extends IHomePageProvider {

    void openPickupList(@NonNull Context context);

    void stopPickup();

    void showPickupPrompt(@NonNull Context context, @NonNull String pickupNo);

    boolean isPickupRunning();

    Scheduler getPickupScheduler();

    void openPickupDetail(@NonNull Context context, @NonNull String pickupNo, boolean codEnabled);

    /**
     * A paged query: pageNo and pageSize pick the page, and type selects which tasks are counted.
     */
    Single<Result<TodayOrderStat>> queryHandoverTasks(int type, int pageNo, int pageSize);

    int getPickupCount();

    void startPickup(@NonNull Context context, @NonNull String list, boolean boo);

    void openPickupScan(@NonNull Context context, @NonNull String pickupNo);

    Single<Result<HandoverTaskDetailResp>> fetchHandoverDetail();
}
