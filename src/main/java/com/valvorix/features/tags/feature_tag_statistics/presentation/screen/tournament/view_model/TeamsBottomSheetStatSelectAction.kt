package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class TeamsBottomSheetStatSelectAction(
    private val type: RankStatSelectorType,
    private val model: TournamentStatisticsViewModel
) {
    /**
     * Loads the team ranking for the selected season and sheet attribute. State is changed only
     * inside the success callbacks.
     */
    suspend operator fun invoke(context: SimpleSyntax<TournamentStatisticsScreenState, *>) {
        when (type) {
            // Per-game ranking uses its own interactor, which takes a single attribute.
            RankStatSelectorType.PER_GAME -> {
                model.teamsPerGameRankStatInteractor(
                    tournamentId = context.state.selectedSeasonId ?: "",
                    attribute = context.state.rankStatsTeamsBottomSheetDialogState.selectedAttribute ?: TeamStatAttribute.TOTAL_GOALS
                ).onSuccessSuspend {
                    // Passes the type on so the stored selector matches the data just loaded.
                    TeamsBottomSheetPerGameStatSelectIntent(context, model, type).invoke(it)
                }
            }
            // This interactor takes a list of attributes, so the single selected attribute is
            // wrapped in a one-element list.
            RankStatSelectorType.ALL -> {
                // The second parameter keeps its default value
                model.teamsRankStatInteractor(
                    tournamentId = context.state.selectedSeasonId ?: "",
                    attributes = listOf(context.state.rankStatsTeamsBottomSheetDialogState.selectedAttribute ?: TeamStatAttribute.TOTAL_GOALS)
                ).onSuccessSuspend {
                    TeamsBottomSheetStatSelectIntent(context, model, type).invoke(it)
                }
            }
        }
    }
}
