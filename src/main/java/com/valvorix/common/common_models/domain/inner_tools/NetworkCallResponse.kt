package com.valvorix.common.common_models.domain.inner_tools

data class NetworkCallResponse(
    val id: String,
    val headers: Map<String, String>,
    val responseBody: String,
)
