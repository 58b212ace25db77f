package com.valvorix.feature_tags_main_feed.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.player.PlayerModel
import com.valvorix.common.common_utils.result_api.filter
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.map
import com.valvorix.core.core_network.models.PlayerWithStatistic
import com.valvorix.feature_tags_main_feed.domain.repository.MainFeedRepository

/**
 * This combines two repository calls: person data first, then the statistic that depends on it.
 */
class GetPersonDataWithKeyStatisticInteractorImpl(
    private val mainFeedRepository: MainFeedRepository
) : GetPersonDataWithKeyStatisticInteractor {

    /**
     * The statistic request runs only when person data loaded and passed the name filter (a
     * player without a season name fails). The player's season name is passed as an argument,
     * and the result pairs the fetched statistic with the same player model.
     */
    override suspend fun execute(tagObjectId: String): Result2<PlayerWithStatistic> = mainFeedRepository.getPersonData(tagObjectId)
        .filter { playerModel ->
            playerModel.isSeasonNameEmpty()
        }.flatMapSuspend { playerModel ->
            mainFeedRepository.getPersonStatistic(
                tagObjectId,
                playerModel.seasonName
            ).map { playerStatistic ->
                PlayerWithStatistic(
                    keyStatistic = playerStatistic,
                    teamSeason = playerModel
                )
            }
        }

    private fun PlayerModel.isSeasonNameEmpty(): Boolean = seasonName.isEmpty()
}
