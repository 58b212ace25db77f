package com.valvorix.common.common_models.domain.transfers

data class TransferRecord(
    val player: TransferPlayer,
    val teamIn: TransferParticipant,
    val teamOut: TransferParticipant?,
    val startDate: String,
    val endDate: String,
    val price: Long,
    val currencyPrice: String?,
    val type: TransferType,
)
