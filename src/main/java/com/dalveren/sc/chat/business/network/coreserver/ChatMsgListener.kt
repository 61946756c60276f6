package com.dalveren.sc.chat.business.network.coreserver

/**
 * Listener of chat messages arriving over the long link, keyed by command in OkTcpServiceImpl.
 */
typealias ChatMsgListener = CoreServerListener
