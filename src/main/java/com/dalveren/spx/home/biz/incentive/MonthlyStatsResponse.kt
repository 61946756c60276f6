package com.dalveren.spx.home.biz.incentive

/**
 * Answer of the monthly incentive statistics call; the monthly preview screen that reads it is not
 * in the build yet, so it holds no field.
 */
class MonthlyStatsResponse
