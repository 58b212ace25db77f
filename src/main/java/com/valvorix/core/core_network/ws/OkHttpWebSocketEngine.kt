/*
 * Wraps Apollo's DefaultWebSocketEngine so that each connection it opens copies every received
 * text frame, as a SocketPacketModel, into one shared flow. Sending and closing go straight to the
 * underlying connection. All connections opened by one engine feed the same flow.
 */
package com.valvorix.core.core_network.ws

import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.network.ws.DefaultWebSocketEngine
import com.apollographql.apollo.network.ws.WebSocketConnection
import com.apollographql.apollo.network.ws.WebSocketEngine
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.OkHttpClient
import okio.ByteString

/**
 * Apollo's web socket engine over the app's OkHttpClient. Every text frame Apollo receives is also
 * handed to observeMessages().
 */
class OkHttpWebSocketEngine(client: OkHttpClient) : WebSocketEngine {

    private val delegate = DefaultWebSocketEngine(client)

    /**
     * tryEmit never suspends. With 64 packets buffered for a slow collector the oldest is dropped,
     * and with no collector at all packets are not kept.
     */
    private val messages = MutableSharedFlow<SocketPacketModel>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Replay is zero, so a collector sees only packets received after it subscribes.
     */
    fun observeMessages(): Flow<SocketPacketModel> = messages.asSharedFlow()

    override suspend fun open(url: String, headers: List<HttpHeader>): WebSocketConnection {
        val connection = delegate.open(url, headers)
        return object : WebSocketConnection {
            // The copy is made after receive returns, so Apollo gets the frame whether or not
            // anyone observes the flow.
            override suspend fun receive(): String =
                connection.receive().also { messages.tryEmit(SocketPacketModel(it)) }

            override fun send(data: ByteString) = connection.send(data)

            override fun send(string: String) = connection.send(string)

            override fun close() = connection.close()
        }
    }
}
