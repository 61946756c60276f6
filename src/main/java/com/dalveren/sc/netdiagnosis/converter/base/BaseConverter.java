/*
 * Turns a stored diagnosis record into a displayable result. convert parses the record's JSON into
 * the subclass's result class and copies the type and title. It then lets the subclass pick the
 * status and summary, or marks a system error when parsing yields null. convertError builds a
 * result from a type name alone.
 */
package com.dalveren.sc.netdiagnosis.converter.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sc.logger.api.Logger;
import com.dalveren.sc.netdiagnosis.StringIds;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisResult;
import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;
import com.dalveren.sc.netdiagnosis.core.util.JsonUtil;

public abstract class BaseConverter<T> implements Converter {

  @Override
  public DiagnosisResult convert(@NonNull Context context, DiagnosisPo po) {
    // When fromJson returns null, the error branch below runs, so buildSummary and getStatus never
    // receive null, which keeps their @NonNull contracts.
    T data = JsonUtil.fromJson(po.getJsonContent(), getResultClass());
    DiagnosisResult result = new DiagnosisResult();
    result.setType(po.getDiagnosisType());
    result.setTitle(getTitle(context));
    if (null == data) {
      Logger.error("Convert for result failed, data is null.");
      // Status 4 with the system_error text marks content that could not be parsed; convertError
      // uses 1 and leaves the summary null.
      result.setStatus(4);
      result.setSummary(context.getString(StringIds.system_error));
    } else {
      result.setStatus(getStatus(data));
      result.setSummary(buildSummary(context, data));
    }
    return result;
  }

  @Override
  public DiagnosisResult convertError(@NonNull Context context, String type) {
    DiagnosisResult result = new DiagnosisResult();
    result.setType(type);
    result.setTitle(getTitle(context));
    result.setStatus(1);
    return result;
  }

  public abstract Class<T> getResultClass();

  public abstract String buildSummary(@NonNull Context context, @NonNull T data);

  public abstract String getTitle(@NonNull Context context);

  public abstract int getStatus(@NonNull T data);
}
