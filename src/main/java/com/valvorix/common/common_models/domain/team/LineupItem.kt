package com.valvorix.common.common_models.domain.team

/** One position of a popular line-up: the player most often there and the runner-up. */
data class LineupItem(
    val id: String,
    val playerMain: LineupTeamEntry,
    val playerSecondary: LineupTeamEntry?,
) {
    val mainEntry: LineupTeamEntry get() = playerMain
    val secondEntry: LineupTeamEntry? get() = playerSecondary
}
