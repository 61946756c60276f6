/*
 * Declares an event type with no state of its own beyond what BaseEvent provides.
 */
package com.dalveren.spx.base.event.issue;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class IssueNoticeEvent extends BaseEvent {
}
