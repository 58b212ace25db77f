/*
 * Groups a person's type with every position recorded for that person.
 */
package com.valvorix.common.common_models.domain.player

data class PlayerPositionsData(
    val personType: FootballPersonType,
    val positions: List<PlayerPosition>,
)
