/*
 * A BaseEvent subclass built from a brief order push bean; it declares no fields of its own.
 */
package com.dalveren.spx.p2p.event;

import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.spx.p2p.bean.push.P2PBriefOrderBean;

public class P2PBriefOrderEvent extends BaseEvent {

    public P2PBriefOrderEvent(P2PBriefOrderBean briefOrderBean) {
    }

}
