/*
 * Holds a lookup table indexed by ApmRunningEvent ordinal that numbers INIT_START, INIT_FINISH,
 * RUN and EXIT as 1 to 4.
 */
package com.dalveren.apm.core.workflow;

public final class WorkflowEventMapping {

	/**
	 * Sized to all constants, so any other event's slot stays 0.
	 */
	public static final int[] $EnumSwitchMapping$0 = new int[ApmRunningEvent.values().length];

	static {
		$EnumSwitchMapping$0[ApmRunningEvent.INIT_START.ordinal()] = 1;
		$EnumSwitchMapping$0[ApmRunningEvent.INIT_FINISH.ordinal()] = 2;
		$EnumSwitchMapping$0[ApmRunningEvent.RUN.ordinal()] = 3;
		$EnumSwitchMapping$0[ApmRunningEvent.EXIT.ordinal()] = 4;
	}
}
