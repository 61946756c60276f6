/*
 * Priority levels that NamedThreadFactory maps to Android thread priorities.
 */
package com.dalveren.spx.web

enum class AThreadPriority {
  LOW,
  NORMAL,
  HIGH
}
