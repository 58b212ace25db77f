package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.extensions.unwrap
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model.StatEntityType
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TournamentStatisticsViewModel.buttonSelectedIntent(
    statType: Any?,
    context: SimpleSyntax<TournamentStatisticsScreenState, *>
) {
    // Taps are ignored while a load is running, so a second request never starts on top of the
    // first.
    if (context.state.loading) return
    val type = statType.unwrap<StatEntityType>()
    // The entity type is stored first so that the later state reads see the new type.
    context.reduce { stateReducer.withEntityType(state, type) }
    when (type) {
        StatEntityType.PLAYERS -> loadPlayersRankingStatsOf(context.state.selectedSeasonId)
        StatEntityType.TEAMS -> loadTeamsRankingStatsOf(context.state.selectedSeasonId)
    }
}
