/*
 * Wraps the task number of a line-haul task to accept in a single field named task_number.
 */
package com.dalveren.spx.transport.bean;

public class AcceptLineHaulTaskParams {
    public String task_number;

    public AcceptLineHaulTaskParams(String task_number) {
        this.task_number = task_number;
    }
}
