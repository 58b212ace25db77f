package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatsData
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Built per click with the attribute fixed; invoke writes the loaded team stats into the screen
 * state.
 */
internal class ShowFullTeamStatsClickedIntent(
    private val context: SimpleSyntax<TournamentStatisticsScreenState, *>,
    private val model: TournamentStatisticsViewModel,
    private val attribute: TeamStatAttribute
) {
    suspend operator fun invoke(teamStats: TeamStatsData) {
        context.reduce {
            // Reuses the teams sheet's current selector type, so only the attribute and data
            // change.
            model.stateReducer.withTeamStatRank(
                state,
                teamStats,
                attribute,
                state.rankStatsTeamsBottomSheetDialogState.selectorType
            )
        }
    }
}
