/*
 * A BaseEvent subclass that declares no fields or methods, so only its type tells it apart from
 * other events.
 */
package com.dalveren.spx.p2p.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class P2PEmptyEvent extends BaseEvent {
}
