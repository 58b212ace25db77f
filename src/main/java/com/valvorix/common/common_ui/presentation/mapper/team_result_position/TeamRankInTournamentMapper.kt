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
        tournament: SeasonTournament,
        allTournaments: List<SeasonTournament>
    ): TeamRankInTournamentUIModel? {
        val entries = teamRank.entries
        if (entries.isEmpty()) return null
        val widget = buildWidgetModel(entries, tournament, allTournaments)
        return widget
    }

    private fun buildWidgetModel(
        entries: List<TeamRank.TeamRankEntry>,
        tournament: SeasonTournament,
        allTournaments: List<SeasonTournament>
    ): TeamRankInTournamentUIModel {
        val currentYear = dateTimeUIUtils.getCurrentYear()
        // The window spans eleven years inclusive, from currentYear - 10 to currentYear.
        val startYear = currentYear - 10

        val filtered = entries.filter { it.year >= startYear }

        val minRank = filtered.minBy { it.position }.position
        val maxRank = filtered.maxBy { it.position }.position

        // If two entries share a year, the later one in the list wins.
        val entriesByYear = filtered.associateBy { it.year }

        val points = mutableListOf<TeamRankInTournamentUIModel.DataPoint>()
        for (i in startYear..currentYear) {
            val entry = entriesByYear[i]

            if (entry != null) {
                points.add(
                    entry.toDataPoint(minRank)
                )
            } else {
                // A run of missing years collapses into a single EmptyPoint, so a gap shows as one
                // break and not several.
                if (points.lastOrNull() !is TeamRankInTournamentUIModel.DataPoint.EmptyPoint) {
                    points.add(TeamRankInTournamentUIModel.DataPoint.EmptyPoint)
                }
            }
        }

        // This is the spread between the best and worst rank, e.g. positions 2 and 9 give 7.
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
            hasError = false,
            minYAxisValue = minYAxisValue,
        )

        return widget
    }

    /**
     * xValue comes from seasonYear, while the loop above matches entries on year.
     */
    private fun TeamRank.TeamRankEntry.toDataPoint(minRank: Int): TeamRankInTournamentUIModel.DataPoint {
        // Shifts ranks so the best one sits at y 0, e.g. position 5 with minRank 2 gives y 3. The
        // label still reads "5".
        val pos = position - minRank
        return TeamRankInTournamentUIModel.DataPoint(
            yValue = pos,
            xValue = seasonYear,
            type = TeamRankInTournamentUIModel.DataPoint.Type.TEXT,
            content = position.toString()
        )
    }

    private companion object {
        const val STATIC_ITEM_ID = "team_rank_in_tournament_widget_item_id"
    }
}
