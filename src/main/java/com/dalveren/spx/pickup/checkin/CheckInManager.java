/*
 * Process-wide entry point for check-in calls. Each call is forwarded to the one CheckInRepo that
 * CheckInRepoProvider supplies when the single instance is built, and results come back as RxJava
 * Single values wrapping a Result.
 */
package com.dalveren.spx.pickup.checkin;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.pickup.checkin.repo.CheckInRepo;
import com.dalveren.spx.pickup.checkin.repo.CheckInRepoProvider;

import io.reactivex.Single;

/**
 * <p>
 * CheckInManager
 */
public class CheckInManager {

    public final CheckInRepo repository;

    /**
     * INSTANCE is created when this holder class is first initialized, which the JVM does once, on
     * first use.
     */
    public static final class InstanceHolder {
        public static final CheckInManager INSTANCE = new CheckInManager();

        public static CheckInManager getInstance() {
            return INSTANCE;
        }
    }

    public static CheckInManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public CheckInManager() {
        repository = CheckInRepoProvider.getCheckInRepo();
    }

    public Single<Result<Object>> checkIn() {
        return repository.submitCheckIn();
    }

    public boolean canCheckIn() {
        return repository.canCheckIn();
    }

    public Single<Result<Object>> checkOut() {
        return repository.fetchCheckInStatus();
    }
}
