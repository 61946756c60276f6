/*
 * Holds a function type number and two string lists that Gson reads from JSON, with a getter and a
 * setter for each. The lists are null when their keys are missing. The setters store the given
 * references directly rather than copies.
 */
package com.dalveren.spx.base.bean.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GrayScaleInfo {
  @SerializedName("rule_number_list")
  public List<String> ruleNumberList;

  @SerializedName("function_type")
  public int functionType;

  @SerializedName("rule_comment_list")
  public List<String> ruleCommentList;

  public int getFunctionType() {
    return functionType;
  }

  public void setFunctionType(int functionType) {
    this.functionType = functionType;
  }

  public List<String> getRuleNumberList() {
    return ruleNumberList;
  }

  public List<String> getRuleCommentList() {
    return ruleCommentList;
  }

  public void setRuleNumberList(List<String> ruleNumberList) {
    this.ruleNumberList = ruleNumberList;
  }

  public void setRuleCommentList(List<String> ruleCommentList) {
    this.ruleCommentList = ruleCommentList;
  }
}
