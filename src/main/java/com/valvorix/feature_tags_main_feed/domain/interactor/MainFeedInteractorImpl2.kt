package com.valvorix.feature_tags_main_feed.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.player.PlayerStatistic
import com.valvorix.feature_tags_main_feed.domain.repository.MainFeedRepository

class MainFeedInteractorImpl2(
    private val mainFeedRepository: MainFeedRepository
) : MainFeedInteractor {

    /**
     * All three parameters are Strings, so the named arguments keep them from being silently
     * swapped.
     */
    override suspend fun loadPersonStatistic(tagObjectId: String, playerId: String, seasonName: String): Result2<PlayerStatistic> = mainFeedRepository.loadPersonStatistic(
        tagObjectId = tagObjectId,
        playerId = playerId,
        seasonName = seasonName
    )
}
