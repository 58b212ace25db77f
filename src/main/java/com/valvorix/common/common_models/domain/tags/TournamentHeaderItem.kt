/*
 * A tournament header's data and a content blocker flag, false unless set.
 */
package com.valvorix.common.common_models.domain.tags

data class TournamentHeaderItem(
    val data: TournamentHeaderData,
    val showContentBlocker: Boolean = false,
)
