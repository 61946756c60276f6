/*
 * Extends the home page contract with merge codes looked up by order number and merge status
 * updates. It also stores and returns grouped return orders, one inner list per group.
 */
package com.dalveren.spx.base.provider;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.merge.MergeReturnOrderBean;

import io.reactivex.Single;

import java.util.List;

/*
 * 合并取件退货功能Provider服务
 */
public interface IMergePickupReturnProvider extends IHomePageProvider {

    String getMergeCode(String orderNo);

    void updateMergeStatus(String type, String orderNo);

    /** Stores a value that getMergeCode reads back under its key. */
    default void putString(String key, String value) {
        // Passes key as the type and value as the order number, so an implementation only has to
        // provide updateMergeStatus.
        updateMergeStatus(key, value);
    }

    void saveMergeGroups(@NonNull List<List<MergeReturnOrderBean>> groups);

    List<List<MergeReturnOrderBean>> getMergeGroups();

    /**
     * Redeclares the inherited method with the same signature.
     */
    @Override
    Single<Result<Integer>> fetchPendingCount();
}
