/*
 * Applies a loaded list to screen state through commonReducer.reduceWithList; unlike the ad
 * reducers, it takes the list first and the state second.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TagTeamTransfersViewModel.reduceWithListAction(
    list: List<Any>,
    context: SimpleSyntax<TagTeamTransfersState, *>,
) {
    context.reduce { commonReducer.reduceWithList(list, state) }
}
