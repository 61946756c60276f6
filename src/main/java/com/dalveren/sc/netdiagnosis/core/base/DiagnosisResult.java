/*
 * Mutable holder for a converter's output. Type and title identify the diagnosis, summary is
 * display text, and status is an int code that BaseConverter's error paths set to 1 or 4.
 */
package com.dalveren.sc.netdiagnosis.core.base;

public class DiagnosisResult {

  public String summary;
  public String type;
  public String title;
  public int status;

  public String getSummary() {
    return summary;
  }

  public String getType() {
    return type;
  }

  public String getTitle() {
    return title;
  }

  public int getStatus() {
    return status;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
