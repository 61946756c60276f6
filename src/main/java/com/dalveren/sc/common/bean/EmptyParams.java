package com.dalveren.sc.common.bean;

/**
 * The body of a POST that sends no fields: serialised as {}.
 */
public class EmptyParams {
}
