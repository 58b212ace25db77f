/*
 * Replaces the poll data in the header state with the given MatchPoll through the view model's
 * reducer. onMatchPollClick calls it with the poll returned by a successful vote.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.common.common_models.domain.match_new.MatchPoll
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MatchHeaderScreenState, *>.updateMatchPoll(
    model: MatchHeaderViewModel,
    matchPoll: MatchPoll,
) {
    reduce { model.stateReducer.setPollData(state, matchPoll) }
}
