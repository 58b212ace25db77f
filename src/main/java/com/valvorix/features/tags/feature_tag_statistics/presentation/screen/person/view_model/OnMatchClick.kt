package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model

import com.valvorix.common.common_bl.players.domain.GetPlayerMatchStatsInfoInteractor
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<PersonStatisticsScreenState, *>.onMatchClick(
    stateReducer: PersonStatisticsStateReducer,
    appNavigator: NavigationRouter,
    getPlayerMatchStatsInfo: GetPlayerMatchStatsInfoInteractor,
    allStatsAreEmpty: Boolean,
    tagObjectId: String,
    id: String,
) {
    // With no stats to show, it navigates straight to the match by id. Otherwise it first fetches
    // this player's stats for that match.
    if (allStatsAreEmpty) {
        appNavigator.showMatchStartChain(id)
    } else {
        // On failure nothing happens: state stays unchanged and there is no navigation.
        getPlayerMatchStatsInfo(tagObjectId, id).onSuccessSuspend { match ->
            selectPersonMatch(stateReducer, match)
        }
    }
}
