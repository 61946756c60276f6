/*
 * Carries the assignment task id and processor type for accepting a delivery task, both fixed by
 * the constructor.
 */
package com.dalveren.spx.delivery.bean.order;

public class AcceptDeliveryTaskParams {
    public String assignment_task_id;
    public int processor_type;

    public AcceptDeliveryTaskParams(String assignment_task_id, int processor_type) {
        this.assignment_task_id = assignment_task_id;
        this.processor_type = processor_type;
    }
}
