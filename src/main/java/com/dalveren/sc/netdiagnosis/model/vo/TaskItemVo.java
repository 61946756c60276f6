/*
 * Represents one selectable diagnosis task in the task list: its type, a string resource
 * explaining it, and whether it is checked.
 */
package com.dalveren.sc.netdiagnosis.model.vo;

import androidx.annotation.StringRes;

import com.dalveren.sc.netdiagnosis.contract.DiagnosisExplanations;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;

public class TaskItemVo {
  /**
   * A string resource ID, not text; it must be resolved through a Context before it is shown.
   */
  @StringRes
  public int mDescription;

  public DiagnosisType mDiagnosisType;

  public boolean mChecked;

  public TaskItemVo(DiagnosisType diagnosisType) {
    mDiagnosisType = diagnosisType;
    mDescription = DiagnosisExplanations.getExplanationResId(diagnosisType);
    // New items start checked, so each task built by DiagnosisVoFactory stays selected until
    // setChecked(false) is called.
    mChecked = true;
  }

  @StringRes
  public int getDescription() {
    return mDescription;
  }

  public DiagnosisType getDiagnosisType() {
    return mDiagnosisType;
  }

  public boolean isChecked() {
    return mChecked;
  }

  public void setChecked(boolean checked) {
    mChecked = checked;
  }

  public void setDescription(@StringRes int mDescription) {
    this.mDescription = mDescription;
  }

  public void setDiagnosisType(DiagnosisType mDiagnosisType) {
    this.mDiagnosisType = mDiagnosisType;
  }
}
