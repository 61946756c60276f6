/*
 * Passes both ints to BaseEvent in the order given and adds no fields.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class IntPairEvent extends BaseEvent {
    public IntPairEvent(int arg0, int arg1) {
        super(arg0, arg1);
    }
}
