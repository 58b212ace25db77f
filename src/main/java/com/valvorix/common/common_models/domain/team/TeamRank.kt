package com.valvorix.common.common_models.domain.team

/** A team's league places and cup runs by season. */
data class TeamRank(
    val ranking: List<TeamRankEntry>,
    val cup: List<TeamRankCup>,
) {
    data class TeamRankEntry(
        val subTitle: Int,
        val season: String,
        val rank: Int?,
    )

    data class TeamRankCup(
        val subTitle: Int,
        val cup: String,
        val winner: Boolean,
        val rank: String,
    )
}
