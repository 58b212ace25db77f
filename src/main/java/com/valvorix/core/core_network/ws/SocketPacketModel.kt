package com.valvorix.core.core_network.ws

/** One text frame received on the web socket. */
data class SocketPacketModel(val payload: String)
