/*
 * Parameters for delivering a line-haul task: the task number plus, optionally, the id and modify
 * time of the chosen proof rule.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.config.ProofRuleItem;

public class DeliveryLineHaulTaskParams {

  @SerializedName("task_number")
  public String taskNumber;

  @SerializedName("proof_rule_id")
  public Integer proofRuleId;

  @SerializedName("rule_update_time")
  public long ruleUpdateTime;

  public DeliveryLineHaulTaskParams(String taskNumber) {
    this.taskNumber = taskNumber;
  }

  public DeliveryLineHaulTaskParams(String taskNumber, ProofRuleItem ruleItem) {
    this.taskNumber = taskNumber;
    // A null rule still sends both rule fields, as id 0 and time 0, unlike the one-argument
    // constructor, where the id stays null.
    if (ruleItem != null) {
      this.proofRuleId = ruleItem.getRuleId();
      this.ruleUpdateTime = ruleItem.getModifyTime();
    } else {
      this.proofRuleId = 0;
      this.ruleUpdateTime = 0;
    }
  }
}
