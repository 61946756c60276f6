/*
 * Turns a stored diagnosis result back into a typed object by matching the type name against each
 * DiagnosisType's name and deserializing the JSON into that type's result class. The returned
 * object supplies display text through ResultStringProvider.
 */
package com.dalveren.sc.netdiagnosis.model.vo;

import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;
import com.dalveren.sc.netdiagnosis.core.base.ResultStringProvider;
import com.dalveren.sc.netdiagnosis.core.model.bo.DnsBo;
import com.dalveren.sc.netdiagnosis.core.model.bo.HttpBo;
import com.dalveren.sc.netdiagnosis.core.model.bo.MtuScanBo;
import com.dalveren.sc.netdiagnosis.core.model.bo.NetStatusBo;
import com.dalveren.sc.netdiagnosis.core.model.bo.PingBo;
import com.dalveren.sc.netdiagnosis.core.model.bo.PortScanBo;
import com.dalveren.sc.netdiagnosis.core.model.bo.TraceRouteBo;
import com.dalveren.sc.netdiagnosis.core.util.JsonUtil;

public class ResultFactory {
  /**
   * Returns null when type matches no listed name, including a null type, because each test calls
   * equals on the constant's name; callers must handle that null.
   */
  public static ResultStringProvider getResult(String type, String json) {
    if (DiagnosisType.NSLOOKUP.getName().equals(type)) {
      // The NSLOOKUP name selects the DNS result class.
      return JsonUtil.fromJson(json, DnsBo.class);
    } else if (DiagnosisType.HTTP.getName().equals(type)) {
      return JsonUtil.fromJson(json, HttpBo.class);
    } else if (DiagnosisType.MTU_SCAN.getName().equals(type)) {
      return JsonUtil.fromJson(json, MtuScanBo.class);
    } else if (DiagnosisType.NET.getName().equals(type)) {
      return JsonUtil.fromJson(json, NetStatusBo.class);
    } else if (DiagnosisType.PING.getName().equals(type)) {
      return JsonUtil.fromJson(json, PingBo.class);
    } else if (DiagnosisType.TRACE_ROUTE.getName().equals(type)) {
      return JsonUtil.fromJson(json, TraceRouteBo.class);
    } else if (DiagnosisType.PORT_SCAN.getName().equals(type)) {
      // PORT_SCAN is decoded here even though DiagnosisVoFactory offers no task item for it.
      return JsonUtil.fromJson(json, PortScanBo.class);
    }
    return null;
  }
}
