package com.valvorix.common.common_main.presentation.network_log.mapper

import com.valvorix.common.common_models.domain.inner_tools.NetworkCallRequest
import com.valvorix.common.common_models.domain.inner_tools.NetworkCallResponse
import com.valvorix.common.common_utils.date.DateUtils

/**
 * Turns one logged call (its request and, once it arrived, its response) into the network
 * monitor's entry: a title line and the JSON body to show as a tree.
 */
class NetworkLogScreenMapper(
    private val dateFormat: DateUtils,
) {
    data class Entry(val id: String, val title: String, val body: String, val isError: Boolean)

    fun map(request: NetworkCallRequest, response: NetworkCallResponse?): Entry {
        val started = dateFormat.formatTimestamp(request.requestStartedAt, "HH:mm:ss")
        val result = response?.let { "${it.statusCode} · ${it.responseCompletedIn} ms" } ?: "…"
        return Entry(
            id = request.id,
            title = "$started ${request.methodName} ${request.endpoint} $result",
            body = response?.responseBody ?: request.payload,
            isError = response != null && (response.statusCode >= 400 || response.hasErrorsInResponseBody),
        )
    }
}
