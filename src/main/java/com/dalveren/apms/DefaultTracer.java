/*
 * Empty final implementation of Tracer that declares no members of its own.
 */
package com.dalveren.apms;

public final class DefaultTracer implements Tracer {

}
