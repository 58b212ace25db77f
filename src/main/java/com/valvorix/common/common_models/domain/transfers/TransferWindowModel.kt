/*
 * Identifies one transfer window by its type and year, as listed per tournament.
 */
package com.valvorix.common.common_models.domain.transfers

data class TransferWindowModel(
    val transferWindowType: TransferWindowType,
    val year: Int
)
