/*
 * Prepares one stored diagnosis for display, keeping its type name and a description built from
 * its stored JSON.
 */
package com.dalveren.sc.netdiagnosis.model.vo;

import com.dalveren.sc.netdiagnosis.core.base.ResultStringProvider;
import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;

public class ResultItemVo {
  public String mDescription;
  public String mDiagnosisType;

  public ResultItemVo(DiagnosisPo diagnosisPo) {
    mDiagnosisType = diagnosisPo.getDiagnosisType();
    ResultStringProvider result = ResultFactory.getResult(mDiagnosisType, diagnosisPo.getJsonContent());
    // When ResultFactory does not recognise the type, the raw JSON is shown instead of formatted
    // text.
    if (result != null) {
      mDescription = result.getResultString();
    }else{
      mDescription = diagnosisPo.getJsonContent();
    }
  }

  public String getDescription() {
    return mDescription;
  }

  public String getDiagnosisType() {
    return mDiagnosisType;
  }

  public void setDescription(String mDescription) {
    this.mDescription = mDescription;
  }

  public void setDiagnosisType(String mDiagnosisType) {
    this.mDiagnosisType = mDiagnosisType;
  }
}
