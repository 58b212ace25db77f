/*
 * Forwards each packet from the web socket engine's message stream to the event mediator, wrapped
 * as a socket-sourced event, on a background coroutine that start() launches.
 */
package com.valvorix.core.core_network.ws

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WebSocketMessageInterceptor(
	private val webSocketEngine: OkHttpWebSocketEngine,
	private val eventMediator: EventMediator,
	dispatcherProvider: CoroutineDispatchers,
) {
	/**
	 * A supervisor job means one failed collector does not cancel the scope for later launches.
	 */
	private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.background)

	fun start() {
		scope.launch {
			webSocketEngine
				.observeMessages()
				.collect { packet: SocketPacketModel -> eventMediator.publish(EventModel.Source.Socket(packet)) }
		}
	}
}
