/*
 * Presenter operations for P2P order screens: bind a view, handle recipient, order-update and
 * on-hold models, and cancel pending work.
 */
package com.dalveren.spx.p2p.contract;

import com.dalveren.spx.p2p.model.P2POnHoldModel;
import com.dalveren.spx.p2p.model.P2PRecipientModel;
import com.dalveren.spx.p2p.model.P2PUpdateOrderModel;

public interface P2POrderPresenterContract {

    void attachView(P2POrderViewContract view);

    void handleRecipient(P2PRecipientModel model);

    void handleUpdateOrder(P2PUpdateOrderModel model);

    void handleOnHold(P2POnHoldModel model);

    void cancel();

}
