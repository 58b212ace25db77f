/*
 * Fetches poll data for the model's match id through its interactor and returns the result
 * untyped, without touching the screen state.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.common.common_models.domain.match_new.MatchHeaderData

internal suspend fun loadMatchPoll(
    model: MatchHeaderViewModel,
    matchHeaderData: MatchHeaderData
): Any = model.getMatchPollInteractor.execute(model.matchId)
