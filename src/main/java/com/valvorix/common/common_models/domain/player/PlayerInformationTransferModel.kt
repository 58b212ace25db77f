/*
 * Describes one transfer to a team: a Long price with a separate currency string, the transfer
 * type, and a start date kept as unparsed text.
 */
package com.valvorix.common.common_models.domain.player

import com.valvorix.common.common_models.domain.transfers.TransferType

data class PlayerInformationTransferModel(
    val teamName: String,
    val teamId: String,
    val price: Long,
    val transferCurrency: String,
    val type: TransferType,
    val transferStartDate: String,
)
