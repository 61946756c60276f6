/*
 * DiagnosisTask results implement this, so each can be rendered as one string.
 */
package com.dalveren.sc.netdiagnosis.core.base;

public interface ResultStringProvider {

  String getResultString();
}
