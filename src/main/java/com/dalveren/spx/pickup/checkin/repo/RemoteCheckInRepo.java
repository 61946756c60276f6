/*
 * Check-in repository backed by the short-timeout network service, keeping one in-memory flag for
 * whether the user has checked in. submitCheckIn and fetchCheckInStatus update that flag only on a
 * strict success, then post a CheckInReminderEvent on the default EventBus. canCheckIn reads the
 * flag back. The flag belongs to each instance, starts false, and reflects the last successful
 * call on that object.
 */
package com.dalveren.spx.pickup.checkin.repo;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.pickup.checkin.CheckInStatusBean;
import com.dalveren.spx.pickup.checkin.CheckInReminderEvent;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;

public class RemoteCheckInRepo implements CheckInRepo {
    /**
     * Written by both request paths. A fetched status can set it back to false.
     */
    public boolean checkedIn = false;

    @Override
    public Single<Result<Object>> submitCheckIn() {
        // This chain adds no scheduler of its own. Nothing is sent until the returned Single is
        // subscribed.
        return NetworkManager.getInstance()
                .getShortTimeoutService()
                .userCheckIn()
                .map(
                        retData -> {
                            if (retData.isStrictSuccess()) {
                                checkedIn = true;
                                EventBus.getDefault().post(new CheckInReminderEvent(checkedIn));
                            }
                            return retData;
                        });
    }

    @Override
    public boolean canCheckIn() {
        return !checkedIn;
    }

    @Override
    public Single<Result<Object>> fetchCheckInStatus() {
        return NetworkManager.getInstance()
                .getShortTimeoutService()
                .getCheckInStatus()
                .compose(IoMainSchedulers.ioToMainTransformer())
                .map(
                        retData -> {
                            if (retData.isStrictSuccess()) {
                                final CheckInStatusBean checkInStatusBean =
                                        retData.data;
                                checkedIn = checkInStatusBean.isCheckedIn();
                                EventBus.getDefault()
                                        .post(
                                                new CheckInReminderEvent(
                                                        checkedIn,
                                                        checkInStatusBean.isHaveTrip()));
                            }

                            // The status bean is dropped. Callers get a bare new Object() with the
                            // original retcode and message, so the check-in state must be read
                            // from the flag or the posted event.
                            return new Result<>(new Object(), retData.retcode, retData.message);
                        });
    }
}
