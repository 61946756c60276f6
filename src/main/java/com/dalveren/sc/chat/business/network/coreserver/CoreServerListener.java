/*
 * A callback that receives a decoded Wire protobuf message.
 */
package com.dalveren.sc.chat.business.network.coreserver;

import com.squareup.wire.Message;

public interface CoreServerListener {

  void onMessage(Message bizData);
}
