/*
 * Picks the converter for a diagnosis type by comparing the given string with each DiagnosisType
 * name in turn, and returns a new instance on every call.
 */
package com.dalveren.sc.netdiagnosis.converter.base;

import com.dalveren.sc.netdiagnosis.converter.DnsConverter;
import com.dalveren.sc.netdiagnosis.converter.NetStatusConverter;
import com.dalveren.sc.netdiagnosis.converter.PingBusinessConverter;
import com.dalveren.sc.netdiagnosis.converter.PingPublicConverter;
import com.dalveren.sc.netdiagnosis.converter.PortScanConverter;
import com.dalveren.sc.netdiagnosis.converter.TraceRouteConverter;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;

public class ConverterFactory {

  /**
   * Matching is exact and case-sensitive, so "Ping" gives PingBusinessConverter while
   * "PUBLIC_HOST_PING" gives PingPublicConverter. Types without a branch here (REALTIME, HTTP,
   * MTU_SCAN) return null, as do null and any other string, so callers must check the result
   * before using it.
   */
  public static Converter create(String type) {
    if (DiagnosisType.NET.getName().equals(type)) {
      return new NetStatusConverter();
    } else if (DiagnosisType.NSLOOKUP.getName().equals(type)) {
      return new DnsConverter();
    } else if (DiagnosisType.PUBLIC_HOST_PING.getName().equals(type)) {
      return new PingPublicConverter();
    } else if (DiagnosisType.PING.getName().equals(type)) {
      return new PingBusinessConverter();
    } else if (DiagnosisType.TRACE_ROUTE.getName().equals(type)) {
      return new TraceRouteConverter();
    } else if (DiagnosisType.PORT_SCAN.getName().equals(type)) {
      return new PortScanConverter();
    }
    return null;
  }

}
