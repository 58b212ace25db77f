/*
 * Pairs a tournament's identity and icon with its transfer windows, each one a type and year.
 */
package com.valvorix.common.common_models.domain.transfers

data class TournamentIncludeTransferWindowsModel(
    val id: String,
    val tagId: String,
    val name: String,
    val icon: String,
    val transferWindows: List<TransferWindowModel>
)
