package com.valvorix.common.common_models.domain.transfers

data class TeamTransfersRequest(
    val teamId: String,
    val limit: Int,
    val cursor: String? = null,
    val loadOngoing: Boolean = false,
    val loadFinished: Boolean = false,
    val loadRumor: Boolean = false,
    val loadInProgress: Boolean = false,
)
