/*
 * Contract for mapping diagnosis output to a DiagnosisResult: convert works from a stored record,
 * and convertError works from just a type name.
 */
package com.dalveren.sc.netdiagnosis.converter.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sc.netdiagnosis.core.base.DiagnosisResult;
import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;

public interface Converter {

  DiagnosisResult convert(@NonNull Context context, DiagnosisPo po);

  DiagnosisResult convertError(@NonNull Context context, String type);
}
