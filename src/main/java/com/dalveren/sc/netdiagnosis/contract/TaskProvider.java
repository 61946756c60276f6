/*
 * Looks up the task object of type T for a given diagnosis type.
 */
package com.dalveren.sc.netdiagnosis.contract;

import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;

public interface TaskProvider<T> {

    T getTask(DiagnosisType key);

}
