package com.dalveren.apm.base.api.log

/**
 * Constants run from least to most severe; reordering them changes ordinal and compareTo results.
 */
enum class LogLevel {
    LEVEL_VERBOSE, //详细日志
    LEVEL_DEBUG, //调试日志
    LEVEL_INFO, //信息日志
    LEVEL_WARNING, //警告日志
    LEVEL_ERROR, //错误日志
    LEVEL_FATAL;

    /**
     * An empty companion lets extension functions be declared on LogLevel itself.
     */
    companion object
}
