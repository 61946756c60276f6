/*
 * Diagnosis kinds with their names; ConverterFactory matches strings against getName(), so
 * renaming one changes which converter is found.
 */
package com.dalveren.sc.netdiagnosis.core.base;

public enum DiagnosisType {

  NET("Net"),
  REALTIME("Realtime"),
  PING("Ping"),
  PORT_SCAN("PortScan"),
  HTTP("Http"),
  TRACE_ROUTE("TraceRoute"),
  MTU_SCAN("MtuScan"),
  NSLOOKUP("NSLookup"),
  PUBLIC_HOST_PING("PUBLIC_HOST_PING");

  public String mName;

  DiagnosisType(String name) {
    this.mName = name;
  }

  public String getName() {
    return mName;
  }
}
