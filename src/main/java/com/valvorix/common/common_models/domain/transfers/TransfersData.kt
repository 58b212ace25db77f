/*
 * Holds one page of transfers under a tag, plus flags for hiding the block and for whether more
 * pages remain.
 */
package com.valvorix.common.common_models.domain.transfers

data class TransfersData(
    val tagHRU: String,
    val transfers: List<CommonTransferModel>,
    val hideTransferBlock: Boolean,
    val hasMore: Boolean
)
