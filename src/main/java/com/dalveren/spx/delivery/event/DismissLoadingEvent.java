package com.dalveren.spx.delivery.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * Asks an open order detail page to close its loading dialog.
 */
public class DismissLoadingEvent extends BaseEvent {
}
