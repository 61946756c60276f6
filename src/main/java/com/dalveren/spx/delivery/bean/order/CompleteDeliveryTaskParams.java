/*
 * Builds the parameters for completing a delivery task, either from an assignment task id or from
 * a business id with a processor type; fields the chosen constructor doesn't set stay null.
 */
package com.dalveren.spx.delivery.bean.order;

public class CompleteDeliveryTaskParams {
    public String assignment_task_id;
    public String business_id;
    public Integer processor_type;

    public CompleteDeliveryTaskParams(String assignment_task_id) {
        this.assignment_task_id = assignment_task_id;
    }

    public CompleteDeliveryTaskParams(String business_id, int processor_type) {
        this.business_id = business_id;
        this.processor_type = processor_type;
    }
}
