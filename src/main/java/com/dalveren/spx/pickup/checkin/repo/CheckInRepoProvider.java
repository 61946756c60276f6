package com.dalveren.spx.pickup.checkin.repo;

import com.dalveren.spx.base.constant.AppEnvironment;

/**
 * Chooses the check-in repository for the current app variant: a remote one where check-in is
 * enabled, otherwise a no-op one.
 */
public class CheckInRepoProvider {
    /**
     * A new instance is built on every call, so a RemoteCheckInRepo's checkedIn flag is not shared
     * between callers that each call this.
     */
    public static CheckInRepo getCheckInRepo() {
        if (AppEnvironment.isVariantA2()) {
            return new RemoteCheckInRepo();
        } else {
            return new NoopCheckInRepo();
        }
    }
}
