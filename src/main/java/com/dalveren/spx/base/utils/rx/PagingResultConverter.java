/*
 * Unwraps a paged response into a result that carries only its item list.
 */
package com.dalveren.spx.base.utils.rx;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;

import java.util.Collections;
import java.util.List;

public class PagingResultConverter {
    @NonNull
    public static <T> Result<List<T>> unwrapPagingResult(@NonNull Result<PagingResp<T>> result) {
        // A failed result gets null data, while a successful one with no body gets an empty list
        // instead of null.
        List<T> data = null;
        if (result.isSuccess()) {
            data = result.data != null ? result.data.getList() : Collections.emptyList();
        }

        return Result.convertToNewResult(result, data);
    }
}
