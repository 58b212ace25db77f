/*
 * One page of transfer records with the cursor and flag for paging; by default there is no next
 * page.
 */
package com.valvorix.common.common_models.domain.transfers

data class TransfersPage(
    val transfers: List<TransferRecord>,
    val cursor: String? = null,
    val hasMore: Boolean = false,
)
