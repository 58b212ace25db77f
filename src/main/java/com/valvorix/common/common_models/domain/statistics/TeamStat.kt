/*
 * One team's value and rank for a stat attribute, with its tag and tag object ids.
 */
package com.valvorix.common.common_models.domain.statistics

data class TeamStat(
    val tagId: String,
    val tagObjectId: String,
    val teamName: String,
    val teamLogo: String,
    val attribute: TeamStatAttribute,
    val statValue: String,
    val rank: Int,
)
