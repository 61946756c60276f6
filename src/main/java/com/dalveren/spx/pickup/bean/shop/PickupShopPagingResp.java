/*
 * Holds one page of shop rows plus an extra object with done and in-progress shop counts. Both
 * getters return 0 when extra is missing.
 */
package com.dalveren.spx.pickup.bean.shop;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.bean.PagingResp;

public class PickupShopPagingResp extends PagingResp<PickupShopBean> {


    @SerializedName("extra")
    public ExtraBean extraBean;

    public int getDoneShopCount() {
        if (extraBean != null) {
            return extraBean.doneShopCount;
        }
        return 0;
    }

    public int getInProgressShopCount() {
        if (extraBean != null) {
            return extraBean.inProgressShopCount;
        }
        return 0;
    }

    /**
     * The JSON key inprogress_shop_count has no underscore after "in", unlike the
     * in_progress_shop_count column in PickupShopBean.
     */
    public static class ExtraBean {
        @SerializedName("done_shop_count")
        public int doneShopCount;
        @SerializedName("inprogress_shop_count")
        public int inProgressShopCount;
    }

}
