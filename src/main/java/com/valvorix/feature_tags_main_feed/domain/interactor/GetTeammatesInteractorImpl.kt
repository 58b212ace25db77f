package com.valvorix.feature_tags_main_feed.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.player.PlayerWithKeyStatModel
import com.valvorix.feature_tags_main_feed.domain.repository.MainFeedRepository

class GetTeammatesInteractorImpl(
    private val mainFeedRepository: MainFeedRepository
) : GetTeammatesInteractor {

    /**
     * All three parameters are Strings and are passed on in the same order.
     */
    override suspend fun loadPersonStatistic(tagObjectId: String, teamId: String, seasonName: String): Result2<List<PlayerWithKeyStatModel>> =
        mainFeedRepository.loadPersonStatistic(tagObjectId, teamId, seasonName)
}
