/*
 * Callback surface that DiagnosisReporter drives on the main thread to show the whole result list,
 * refresh one item, or show a log message.
 */
package com.dalveren.sc.netdiagnosis.contract;

import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;

import java.util.List;

public interface DiagnosisView {

    void showDiagnosisList(List<DiagnosisPo> list);

    void updateDiagnosisItem(int position, DiagnosisPo po);

    void showMessage(String message);

}
