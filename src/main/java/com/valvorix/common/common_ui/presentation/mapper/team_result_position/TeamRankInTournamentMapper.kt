/*
 * Builds the rank-history chart widget for a team in a tournament from its yearly ranking entries.
 * mapTeamRank rejects an empty history and hands off to buildWidgetModel. That method keeps the
 * ranked entries from the last eleven years and walks those years in order. It emits a data point
 * for each ranked year and one empty marker for each run of missing years. Vertical positions are
 * measured from the best (lowest) rank found, and every given tournament is passed through as a
 * selectable item.
 */
package com.valvorix.common.common_ui.presentation.mapper.team_result_position

import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.team.TeamRank
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.team_rank.TeamRankInTournamentUIModel

class TeamRankInTournamentMapper(
    private val dateTimeUIUtils: DateFormatter
) {

    fun mapTeamRank(
        teamRank: TeamRank,
        selectedTournament: SeasonTournament,
        tournaments: List<SeasonTournament>
    ): TeamRankInTournamentUIModel? {
        val entries = teamRank.ranking
        if (entries.isEmpty()) return null
        val widget = buildWidgetModel(entries, selectedTournament, tournaments)
        return widget
    }

    private fun buildWidgetModel(
        entries: List<TeamRank.TeamRankEntry>,
        tournament: SeasonTournament,
        allTournaments: List<SeasonTournament>
    ): TeamRankInTournamentUIModel? {
        val currentYear = dateTimeUIUtils.getCurrentYear()
        // The window is inclusive at both ends, so it spans eleven years, from ten years before
        // the current year up to the current year.
        val startYear = currentYear - 10

        val filtered = entries.filter { it.subTitle in startYear..currentYear && it.rank != null }

        // No ranked season in the window: no widget, as for an empty history.
        val minRank = filtered.minOfOrNull { it.rank!! } ?: return null
        val maxRank = filtered.maxOf { it.rank!! }

        // If two entries share a subTitle, associateBy keeps the later one.
        val entriesByYear = filtered.associateBy { it.subTitle }

        val points = mutableListOf<TeamRankInTournamentUIModel.PointItem>()
        for (i in startYear..currentYear) {
            val entry = entriesByYear[i]

            if (entry != null) {
                points.add(
                    entry.toDataPoint(minRank)
                )
            } else {
                // Consecutive missing years collapse into one EmptyPoint. A missing first year
                // still yields a leading EmptyPoint, because the list starts out empty.
                if (points.lastOrNull() !is TeamRankInTournamentUIModel.DataPoint.EmptyPoint) {
                    points.add(TeamRankInTournamentUIModel.DataPoint.EmptyPoint)
                }
            }
        }

        // This is the spread between the worst and best rank; for example, ranks 3 and 8 give 5.
        val minYAxisValue = maxRank - minRank
        val tournaments = allTournaments.map {
            TeamRankInTournamentUIModel.TournamentItem(id = it.id, name = it.name)
        }

        val widget = TeamRankInTournamentUIModel(
            id = STATIC_ITEM_ID,
            selectedTournamentName = tournament.name,
            selectedTournamentId = tournament.id,
            points = points,
            tournaments = tournaments,
            hasGroupIndicator = false,
            positionsCount = minYAxisValue,
        )

        return widget
    }

    /**
     * The label (year) comes from the season's short name, while the loop above matches entries on subTitle (the season year).
     */
    private fun TeamRank.TeamRankEntry.toDataPoint(minRank: Int): TeamRankInTournamentUIModel.DataPoint {
        // The best rank sits at 0: with minRank 3, rank 5 plots at 2.
        val pos = rank!! - minRank
        return TeamRankInTournamentUIModel.DataPoint(
            verticalPosition = pos,
            year = season,
            type = TeamRankInTournamentUIModel.DataPoint.Type.TEXT,
            textValue = rank.toString()
        )
    }

    private companion object {
        const val STATIC_ITEM_ID = "team_rank_in_tournament_widget_item_id"
    }
}
