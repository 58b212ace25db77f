/*
 * Reports each OkHttp call as a request event and a response event on the event mediator, linked
 * by a random id. It does this without changing what is sent or what the caller reads. The request
 * body is copied before proceeding, and the buffered response bytes are copied afterwards. Both
 * events are built and published in a background scope, off the calling thread.
 */
package com.valvorix.core.core_network.interceptor

import android.util.Pair
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.inner_tools.NetworkCallRequest
import com.valvorix.common.common_models.domain.inner_tools.NetworkCallResponse
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import java.util.UUID

class NetworkCallInterceptor(
    private val eventMediator: EventMediator,
    dispatcherProvider: CoroutineDispatchers,
) : Interceptor {

    /**
     * SupervisorJob keeps one failed publish from cancelling the scope and every later launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.background)

    companion object {
        // 10 * 1024 * 1024 = 10,485,760 bytes. This caps both how much of the response is pre-read
        // and how much of any body becomes text.
        private const val BODY_LOG_MAX_BYTES = 10 * 1024 * 1024L
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestId = UUID.randomUUID().toString()
        // The body is drained into a buffer here, and the rebuilt request carries a byte copy to
        // the network, so both the network and the log get the bytes.
        val bufferedRequest = chain.request().withBufferedBody()
        launch {
            eventMediator.publish(
                BooleanEvent(
                    key = "network_call_request",
                    value = bufferedRequest.first.toRequestLog(
                        id = requestId,
                        requestBody = bufferedRequest.second,
                    )
                )
            )
        }

        val response = chain.proceed(bufferedRequest.first)
        val bufferedResponse = response.cloneResponseBody()
        launch {
            eventMediator.publish(
                BooleanEvent(
                    key = "network_call_response",
                    value = response.toResponseLog(
                        id = requestId,
                        responseBody = bufferedResponse,
                    )
                )
            )
        }
        return response
    }

    private fun launch(block: suspend () -> Unit) {
        scope.launch { block() }
    }

    // Rebuilds the request with a fresh body and returns it together with a copy of the body bytes.
    private fun Request.withBufferedBody(): Pair<Request, Buffer?> {
        if (body == null) return Pair<Request, Buffer?>(this, null)
        val newRequestBuilder = newBuilder()
        val mediaType = body?.contentType()
        val bodyBuffer = Buffer()
        body?.writeTo(bodyBuffer)
        // The clone is taken before readByteString empties bodyBuffer, and the log reads from the
        // clone later.
        val requestBodyCopy = bodyBuffer.clone()
        val newRequestBody = bodyBuffer.readByteString().toRequestBody(mediaType)
        return Pair<Request, Buffer?>(newRequestBuilder.method(method, newRequestBody).build(), requestBodyCopy)
    }

    // Copies the response body (up to the limit) without consuming the original source.
    private fun Response.cloneResponseBody(): Buffer? {
        // request(n) pulls up to n bytes into the source's own buffer without consuming them, and
        // clone copies that buffer. The caller still reads the full body, and bytes past the limit
        // are not logged.
        return body?.source()?.buffer?.let { buffer ->
            body?.source()?.request(BODY_LOG_MAX_BYTES)
            body?.source()?.buffer?.clone()
        }
    }

    private fun Request.toRequestLog(id: String, requestBody: Buffer?): NetworkCallRequest {
        // requestStartedAt is read when the background coroutine builds the log, not when proceed
        // is called.
        return NetworkCallRequest(
            id = id,
            endpoint = url.toString(),
            methodName = method,
            headers = headers.toMap(),
            requestStartedAt = System.currentTimeMillis(),
            payload = requestBody?.readBodyAsString().orEmpty(),
        )
    }

    private fun Response.toResponseLog(id: String, responseBody: Buffer?): NetworkCallResponse {
        val responseBodyString = responseBody?.readBodyAsString().orEmpty()
        // This is true only for a non-empty body that parses as a JSON object with an errors key.
        // Arrays or non-JSON text throw, which gives false.
        val hasErrorField = responseBodyString.isNotEmpty() && try {
            JSONObject(responseBodyString).has("errors")
        } catch (_: Exception) {
            false
        }
        val responseCompletedIn = receivedResponseAtMillis

        return NetworkCallResponse(
            id = id, statusCode = code, responseCompletedIn = responseCompletedIn,
            headers = headers.toMap(), hasErrorsInResponseBody = hasErrorField,
            responseBody = responseBodyString
        )
    }

    private fun Buffer.readBodyAsString(limitBytes: Long = BODY_LOG_MAX_BYTES): String {
        val byteCount = minOf(size, limitBytes)
        val bodyString = readByteArray(byteCount).toString(Charsets.UTF_8)
        // Reading consumes the copied bytes and close releases the buffer, so each copy can be
        // turned into text only once.
        close()
        return bodyString
    }

    /**
     * Headers repeated under one name collapse to a single entry holding the value that get
     * returns, which is the last one.
     */
    private fun Headers.toMap(): Map<String, String> =
        names().associateWith { headerName -> get(headerName).orEmpty() }
}
