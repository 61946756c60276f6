/*
 * Contract for producing string IDs from two separate sequences, a main one and a local one.
 */
package com.dalveren.sc.tracing.generator;

/**
 * ID生成器
 */
public interface IdGenerator {

    String nextId();

    String nextLocalId();

}
