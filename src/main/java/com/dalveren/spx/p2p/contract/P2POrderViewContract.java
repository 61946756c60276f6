/*
 * Order-screen callbacks: a loading toggle, an int status, and assigned, delivered or failed
 * outcomes that carry the order entity plus update info that may be null.
 */
package com.dalveren.spx.p2p.contract;

import androidx.annotation.Nullable;

import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderInfo;

public interface P2POrderViewContract {

    void showLoading(boolean show);

    void showStatus(int res);

    void onOrderAssigned(P2POrderEntity entity, @Nullable P2PUpdateOrderInfo info);

    void onOrderDelivered(P2POrderEntity entity, @Nullable P2PUpdateOrderInfo info);

    void onOrderFailed(P2POrderEntity entity, @Nullable P2PUpdateOrderInfo info);
}
