/*
 * Adds no members to ApmLogSink; any implementation is just a log sink under this name.
 */
package com.dalveren.apm.base.api.log;

import com.dalveren.apm.base.log.ApmLogSink;

public interface LogCallback extends ApmLogSink {
}
