/*
 * Keeps at most one active collecting job, in a scope of its own on the background dispatcher,
 * subscribed to two event names on the EventMediator and logging each item.
 */
package com.valvorix.common.common_utils.network

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Logs each request and response the network call interceptor publishes. A second start keeps the
 * first collection.
 */
class NetworkErrorRemoteLoggerImpl(
    private val eventMediator: EventMediator,
    dispatchers: CoroutineDispatchers,
) : NetworkClient {
    /**
     * SupervisorJob keeps this scope independent of callers; nothing here cancels it, so
     * collection lasts as long as this object.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.background)
    private var job: Job? = null

    override fun start() {
        // A job that finished or was cancelled is not active, so start then launches a fresh
        // collection.
        if (job?.isActive == true) return
        job = scope.launch {
            eventMediator.observe<Any?>(REQUEST, RESPONSE).collect { call -> Logger.log("Network: $call") }
        }
    }

    private companion object {
        const val REQUEST = "network_call_request"
        const val RESPONSE = "network_call_response"
    }
}
