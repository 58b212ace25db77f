/*
 * Maps the poll option chosen in the UI to its domain option and sends the vote for the current
 * match through the view model's interactor. On success, it passes the returned poll to
 * updateMatchPoll so the header shows it.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.common.common_models.domain.match_new.MatchPollOption
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchPollUIModel
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<MatchHeaderScreenState, *>.onMatchPollClick(
    pollOption: MatchPollUIModel.PollChosenOption,
    model: MatchHeaderViewModel,
) {
    // This when is used as a value, so every UI option must be mapped here or the code will not
    // compile.
    val voteOption = when (pollOption) {
        MatchPollUIModel.PollChosenOption.HOME_TEAM -> MatchPollOption.HOME_TEAM
        MatchPollUIModel.PollChosenOption.AWAY_TEAM -> MatchPollOption.AWAY_TEAM
        MatchPollUIModel.PollChosenOption.DRAW -> MatchPollOption.DRAW
    }
    model
        .voteMatchPollInteractor
        .vote(matchId = model.matchId, option = voteOption)
        .onSuccessSuspend { matchPoll ->
            updateMatchPoll(model, matchPoll)
        }
}
