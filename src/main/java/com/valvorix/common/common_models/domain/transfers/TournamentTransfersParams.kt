/*
 * A paged transfer query: take items per page, pages counted from 1, optional season, team, text
 * and country filters, sorted by DESC_DATE by default.
 */
package com.valvorix.common.common_models.domain.transfers

data class TournamentTransfersParams(
    val tournamentId: String,
    val take: Int,
    val currentPage: Int = 1,
    val seasonId: String? = null,
    val teamId: String? = null,
    val query: String? = null,
    val countryId: String? = null,
    val sortType: TransfersSortType = TransfersSortType.DESC_DATE,
    val filters: List<String> = emptyList(),
)
