/*
 * Keeps one boolean in its own public field rather than in BaseEvent. toString labels it
 * isNoBalance, so true prints as NoBalanceFlagChangedEvent{isNoBalance=true}.
 */
package com.dalveren.spx.base.event;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class NoBalanceFlagChangedEvent extends BaseEvent {
    public boolean noBalance;

    public NoBalanceFlagChangedEvent(boolean noBalance) {
        this.noBalance = noBalance;
    }

    public boolean isNoBalance() {
        return noBalance;
    }

    @NonNull
    @Override
    public String toString() {
        return "NoBalanceFlagChangedEvent{" +
                "isNoBalance=" + noBalance +
                '}';
    }
}
