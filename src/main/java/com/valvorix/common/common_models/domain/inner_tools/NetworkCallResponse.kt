package com.valvorix.common.common_models.domain.inner_tools

/** One logged response of the in-app network monitor, matched to its request by id. */
data class NetworkCallResponse(
    val id: String,
    val statusCode: Int,
    val responseCompletedIn: Long,
    val headers: Map<String, String>,
    val hasErrorsInResponseBody: Boolean,
    val responseBody: String,
)
