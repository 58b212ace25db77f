package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatsData
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Applies overall team stats under the selector type passed in, not the one already stored in the
 * sheet state.
 */
internal class TeamsBottomSheetStatSelectIntent(
    private val context: SimpleSyntax<TournamentStatisticsScreenState, *>,
    private val model: TournamentStatisticsViewModel,
    private val type: RankStatSelectorType
) {
    suspend operator fun invoke(teamStats: TeamStatsData) {
        context.reduce {
            // TOTAL_GOALS must match the fallback used to load these stats, or the shown attribute
            // and data disagree.
            model.stateReducer.withTeamStatRank(
                state,
                teamStats,
                state.rankStatsTeamsBottomSheetDialogState.selectedAttribute ?: TeamStatAttribute.TOTAL_GOALS,
                type
            )
        }
    }
}
