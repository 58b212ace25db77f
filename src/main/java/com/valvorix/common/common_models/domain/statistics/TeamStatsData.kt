/*
 * Team statistics, held as a list of attribute groups.
 */
package com.valvorix.common.common_models.domain.statistics

data class TeamStatsData(
    val groups: List<TeamStatGroup>,
)
