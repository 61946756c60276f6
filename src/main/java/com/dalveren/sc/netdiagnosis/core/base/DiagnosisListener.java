/*
 * Receives diagnosis progress: single records through onResult, lists through onBatchResult, and
 * log text through onLog.
 */
package com.dalveren.sc.netdiagnosis.core.base;

import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;

import java.util.List;

public interface DiagnosisListener {

  void onResult(DiagnosisPo po);

  void onLog(String msg);

  void onBatchResult(List<DiagnosisPo> data);
}
