package com.dalveren.spx.transport.contract;

import com.dalveren.spx.transport.bean.TransportOrderBean;

/**
 * Callbacks of LineHaulTaskPresenter to the screens that deliver a transport order (TO) or a line-haul task, or put
 * a TO on hold. Each screen overrides the callbacks of its own flow; the others do nothing.
 */
public interface LineHaulTaskView {

    default void showLoading(boolean loading) {
    }

    /** A refused or failed request: the code and the message to show. */
    default void handleError(int code, String message) {
    }

    default void handleDelivered(TransportOrderBean order) {
    }

    default void handleOnHold(TransportOrderBean order) {
    }

    default void handleVanRecipientSuccess(TransportOrderBean order) {
    }

    default void handleLineHaulTaskSignatureSuccess(String taskNumber) {
    }
}
