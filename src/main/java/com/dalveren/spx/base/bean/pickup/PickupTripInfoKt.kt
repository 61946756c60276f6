/*
 * Declares one top-level Int constant set to -1; because it is const, the compiler inlines its
 * value at every use site.
 */
package com.dalveren.spx.base.bean.pickup

const val WITHOUT_TRIP_ID = -1
