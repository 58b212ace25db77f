/*
 * A team's season by id, with a short name and the raw year text.
 */
package com.valvorix.common.common_models.domain.season

data class TeamSeasonItem(
    val id: String,
    val seasonShortName: String,
    val yearRaw: String,
)
