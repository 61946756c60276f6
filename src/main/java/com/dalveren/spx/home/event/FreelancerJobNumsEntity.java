/*
 * Carries three job counts (pending, accepted and finished) as an event object; the constructor
 * sets them and the getters read them back, but the fields are public and can also be changed
 * directly.
 */
package com.dalveren.spx.home.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

import java.io.Serializable;

public class FreelancerJobNumsEntity extends BaseEvent implements Serializable {
  public int pendingTotal;
  public int acceptedTotal;
  public int finishedTotal;

  public FreelancerJobNumsEntity(int pendingTotal, int acceptedTotal, int finishedTotal) {
    this.pendingTotal = pendingTotal;
    this.acceptedTotal = acceptedTotal;
    this.finishedTotal = finishedTotal;
  }

  public int getAcceptedTotal() {
    return acceptedTotal;
  }

  public int getFinishedTotal() {
    return finishedTotal;
  }

  public int getPendingTotal() {
    return pendingTotal;
  }
}
