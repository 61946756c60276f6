/*
 * Keeps its int flag in its own public field, set once at construction, rather than passing it to
 * BaseEvent. toString prints it, so a flag of 2 gives FakeGpsFlagChangedEvent{fakeGpsFlag=2}.
 */
package com.dalveren.spx.base.event;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class FakeGpsFlagChangedEvent extends BaseEvent {
    public int fakeGpsFlag;

    public FakeGpsFlagChangedEvent(int fakeGpsFlag) {
        this.fakeGpsFlag = fakeGpsFlag;
    }

    public int getFakeGpsFlag() {
        return fakeGpsFlag;
    }

    @NonNull
    @Override
    public String toString() {
        return "FakeGpsFlagChangedEvent{" +
                "fakeGpsFlag=" + fakeGpsFlag +
                '}';
    }
}
