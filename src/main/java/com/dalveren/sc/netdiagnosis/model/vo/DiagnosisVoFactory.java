/*
 * Creates one task item for each of six diagnosis types, each starting checked, and serves them by
 * type or as a sorted list. The map holds the one shared instance per type, so checking or
 * unchecking an item taken from getAllTask changes what getTask later returns for that type.
 */
package com.dalveren.sc.netdiagnosis.model.vo;

import android.util.ArrayMap;

import com.dalveren.sc.netdiagnosis.contract.TaskProvider;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DiagnosisVoFactory implements TaskProvider<TaskItemVo> {
  public final Map<DiagnosisType, TaskItemVo> mTaskMap = new ArrayMap<>();

  public DiagnosisVoFactory() {
    mTaskMap.put(DiagnosisType.NET, new TaskItemVo(DiagnosisType.NET));
    mTaskMap.put(DiagnosisType.PING, new TaskItemVo(DiagnosisType.PING));
    mTaskMap.put(DiagnosisType.HTTP, new TaskItemVo(DiagnosisType.HTTP));
    mTaskMap.put(DiagnosisType.TRACE_ROUTE, new TaskItemVo(DiagnosisType.TRACE_ROUTE));
    mTaskMap.put(DiagnosisType.MTU_SCAN, new TaskItemVo(DiagnosisType.MTU_SCAN));
    mTaskMap.put(DiagnosisType.NSLOOKUP, new TaskItemVo(DiagnosisType.NSLOOKUP));
  }

  public List<TaskItemVo> getAllTask() {
    final List<TaskItemVo> taskItems = new ArrayList<>(mTaskMap.values());
    // Sorts by the hash codes of the type names, giving the same order on every call, but not
    // alphabetical or insertion order.
    Collections.sort(taskItems, new Comparator<TaskItemVo>() {
      @Override
      public int compare(TaskItemVo o1, TaskItemVo o2) {
        return o1.getDiagnosisType().getName().hashCode() - o2.getDiagnosisType().getName()
            .hashCode();
      }
    });
    return taskItems;
  }

  @Override
  public TaskItemVo getTask(DiagnosisType type) {
    // A type with no entry, such as PORT_SCAN, which the constructor does not add, gets a fresh
    // NET item that is not stored, so changes to it are lost.
    TaskItemVo item = mTaskMap.get(type);
    return (item != null) ? item : new TaskItemVo(DiagnosisType.NET);
  }
}
