package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Built per click with the attribute fixed; invoke writes the loaded player stats into the screen
 * state.
 */
internal class ShowFullPlayerStatsClickedIntent(
    private val context: SimpleSyntax<TournamentStatisticsScreenState, *>,
    private val model: TournamentStatisticsViewModel,
    private val attribute: PlayerStatAttribute
) {
    suspend operator fun invoke(playerStats: PlayerStatsData) {
        context.reduce {
            // Reuses the players sheet's current selector type, so only the attribute and data
            // change.
            model.stateReducer.withPlayerStatRank(
                state,
                playerStats,
                attribute,
                state.rankStatsPlayersBottomSheetDialogState.selectorType
            )
        }
    }
}
