/*
 * All the team entries ranked under one team stat attribute.
 */
package com.valvorix.common.common_models.domain.statistics

data class TeamStatGroup(
    val statAttribute: TeamStatAttribute,
    val teams: List<TeamStat>,
)
