/*
 * A transfer window: its id, season type and year, plus start and end dates, which default to
 * empty.
 */
package com.valvorix.common.common_models.domain.transfers

data class TransferWindow(
    val id: String,
    val type: TransferWindowType,
    val year: Int,
    val startDate: String = "",
    val endDate: String = "",
)
