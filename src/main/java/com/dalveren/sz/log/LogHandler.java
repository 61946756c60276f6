package com.dalveren.sz.log;

/**
 * 日志处理基类
 */
public abstract class LogHandler {
}
