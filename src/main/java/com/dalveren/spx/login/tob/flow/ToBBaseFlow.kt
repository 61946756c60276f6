package com.dalveren.spx.login.tob.flow

/**
 * The login state machine switches on the class of a finished flow; every login flow is a FlowTask.
 */
typealias ToBBaseFlow<T> = FlowTask<T>
