package com.valvorix.core.core_network.ws

import com.valvorix.common.common_models.domain.event.DomainEvent

/** Events the network layer publishes on the EventMediator. */
object EventModel {
    sealed class Source(type: String, value: Any?) : DomainEvent(type, value) {
        /** A packet received on the web socket, published under "socket_packet". */
        class Socket(val packet: SocketPacketModel) : Source("socket_packet", packet)
    }
}
