/*
 * A team tag's header; everything but id and name defaults to empty, including the last match
 * circles.
 */
package com.valvorix.common.common_models.domain.tags

import com.valvorix.common.common_models.domain.table.MatchCircle

data class TeamHeaderData(
    val id: String,
    val name: String,
    val logo: String = "",
    val tags: List<TagModel> = emptyList(),
    val subtitle: String = "",
    val countryFlag: String = "",
    val lastMatches: List<MatchCircle> = emptyList(),
)
