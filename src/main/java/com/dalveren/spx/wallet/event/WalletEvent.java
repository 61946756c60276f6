/*
 * Declares an empty BaseEvent subtype that adds no fields or behaviour.
 */
package com.dalveren.spx.wallet.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

public class WalletEvent extends BaseEvent {
}
