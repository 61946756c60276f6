/*
 * Holds one notification id, which is set only through the constructor.
 */
package com.dalveren.spx.home.bean.freelancer;

public class UpdateFreelancerJobParams {
    public long notification_id;
    public UpdateFreelancerJobParams(long id) {
        this.notification_id = id;
    }
}
