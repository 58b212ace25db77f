/*
 * Records one player's move into teamIn, where teamOut is nullable so a transfer may lack an
 * origin team, and dates are kept as strings.
 */
package com.valvorix.common.common_models.domain.transfers

data class CommonTransferModel(
    val player: TransfersPlayer,
    val teamIn: TransfersTeam,
    val teamOut: TransfersTeam?,
    val startDate: String,
    val endDate: String,
    val price: Long,
    val transferCurrency: String,
    val transferType: TransferType
)
