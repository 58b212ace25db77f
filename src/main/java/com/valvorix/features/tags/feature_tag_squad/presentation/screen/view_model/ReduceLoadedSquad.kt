/*
 * Stores the loaded seasons in screen state, then starts the follow-up loads that belong to the
 * chosen filter.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SquadViewModel.reduceLoadedSquad(
    intent: SimpleSyntax<SquadScreenState, *>,
    filter: SquadButtonType,
    seasonsData: kotlin.collections.List<SquadSeason>
) {
    intent.reduce { stateReducer.reduceLoadedSquad(state, seasonsData) }
    // The state update completes before any follow-up call starts. This when covers all three
    // filters, so adding a SquadButtonType requires a branch here.
    when (filter) {
        // Line-up starts two loads one after another: the line-up first, then the loaned players.
        SquadButtonType.LINE_UP -> {
            callLoadSquadLineUp()
            callLoadSquadLoanedPlayers()
        }
        SquadButtonType.STATISTICS -> callLoadSquadStatistics()
        SquadButtonType.BEST -> callLoadSquadBest()
    }
}
