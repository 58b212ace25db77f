/*
 * A tournament's id, tag, name, logo url and its transfer windows, which default to an empty list.
 */
package com.valvorix.common.common_models.domain.transfers

data class TransferTournament(
    val id: String,
    val tag: String,
    val name: String,
    val logoUrl: String,
    val transferWindows: List<TransferWindow> = emptyList(),
)
