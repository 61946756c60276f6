/*
 * Declares nothing beyond BaseEvent and relies on its type alone.
 */
package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class SimpleEvent extends BaseEvent {
}
