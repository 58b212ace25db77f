package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.CheckMatchFavoriteStatusInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

/** Whether the match is among the favourites kept on this device. */
class CheckMatchFavoriteStatusInteractorImpl(private val repository: MatchesRepository) : CheckMatchFavoriteStatusInteractor {
    override suspend fun execute(matchId: String) = repository.checkMatchFavoriteStatus(matchId)
}
