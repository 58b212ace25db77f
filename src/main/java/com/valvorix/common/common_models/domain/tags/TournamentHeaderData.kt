/*
 * A tournament tag's header; the season's start and end dates are strings, empty when unset.
 */
package com.valvorix.common.common_models.domain.tags

data class TournamentHeaderData(
    val id: String,
    val name: String,
    val logo: String = "",
    val tags: List<TagModel> = emptyList(),
    val subtitle: String = "",
    val countryFlag: String = "",
    val seasonStartDate: String = "",
    val seasonEndDate: String = "",
)
