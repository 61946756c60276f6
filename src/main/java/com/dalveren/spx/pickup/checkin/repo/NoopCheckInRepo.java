/*
 * Check-in repository that does nothing: no request is made, check-in is never allowed, and both
 * calls emit one fixed result at once.
 */
package com.dalveren.spx.pickup.checkin.repo;

import com.dalveren.sc.common.bean.Result;

import io.reactivex.Single;

public class NoopCheckInRepo implements CheckInRepo {
    @Override
    public Single<Result<Object>> submitCheckIn() {
        return Single.just(new Result<>(null, 0, ""));
    }

    @Override
    public boolean canCheckIn() {
        return false;
    }

    @Override
    public Single<Result<Object>> fetchCheckInStatus() {
        return Single.just(new Result<>(null, 0, ""));
    }
}
