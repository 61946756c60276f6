/*
 * Pairs a FunctionType with the name shown for it.
 */
package com.dalveren.spx.home.biz.incentive

data class FunctionTypeOption(val type: FunctionType, val name: String)
