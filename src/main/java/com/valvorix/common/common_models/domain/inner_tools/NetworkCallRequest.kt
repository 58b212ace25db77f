/*
 * Holds one outgoing call of the in-app network monitor, from endpoint and headers to start time
 * and payload.
 */
package com.valvorix.common.common_models.domain.inner_tools

data class NetworkCallRequest(
    val id: String,
    val endpoint: String,
    val methodName: String,
    val headers: Map<String, String>,
    val requestStartedAt: Long,
    val payload: String,
)
