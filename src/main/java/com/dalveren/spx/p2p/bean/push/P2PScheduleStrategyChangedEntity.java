/*
 * Carries three schedule strategy values from a push, read by Gson: force auto-accept, stacking
 * assignment and the app assignment time limit. Each is a boxed Integer, so an absent or JSON-null
 * key leaves it null, and callers must check before unboxing.
 */
package com.dalveren.spx.p2p.bean.push;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.push.PushEntity;

/**
 * Schedule strategy info update Push implementation.
 */
public class P2PScheduleStrategyChangedEntity implements PushEntity {
    @SerializedName("force_auto_accept")
    public Integer forceAutoAcceptSwitch;
    @SerializedName("stacking_assignment")
    public Integer stackingAssignmentSwitch;
    @SerializedName("p2p_app_assignment_time_limit")
    public Integer appAssignmentTimeLimit;

    public Integer getAppAssignmentTimeLimit() {
        return appAssignmentTimeLimit;
    }

    public Integer getForceAutoAcceptSwitch() {
        return forceAutoAcceptSwitch;
    }

    public Integer getStackingAssignmentSwitch() {
        return stackingAssignmentSwitch;
    }
}
