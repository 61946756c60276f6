/*
 * Check-in contract: submit a check-in, ask whether one is allowed, and fetch the current status.
 */
package com.dalveren.spx.pickup.checkin.repo;

import com.dalveren.sc.common.bean.Result;

import io.reactivex.Single;

public interface CheckInRepo {
    Single<Result<Object>> submitCheckIn();

    boolean canCheckIn();

    Single<Result<Object>> fetchCheckInStatus();
}
