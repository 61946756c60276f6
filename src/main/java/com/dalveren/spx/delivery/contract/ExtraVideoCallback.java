/*
 * Single-method callback delivering extra-video info with its delivery order and a free-up-space
 * flag.
 */
package com.dalveren.spx.delivery.contract;

import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;

public interface ExtraVideoCallback {
    void onExtraVideoInfo(ExtraVideoInfoBean videoInfo, DeliveryOrderBean order, boolean freeupSpace);
}
