/*
 * Picks the best-posts list for the main feed by app type. Club apps get an empty success before
 * the repository is called. All other apps pass the feed's sport type to BestPostsRepository.
 */
package com.valvorix.common.common_bl.best_posts.data

import com.valvorix.common.common_bl.best_posts.domen.BestPostsRepository
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.app.AppTypeGroup
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.result_api.mapError
import com.valvorix.common.common_utils.result_api.success

class GetBestPostsInteractorImpl(
    private val repository: BestPostsRepository,
    private val appTypeHolder: AppTypeHolder,
) : GetBestPostsInteractor {

    override suspend fun execute(mainFeedSportType: String): Result2<List<Any>> {
        // Club apps show no best posts; a failed load also yields an empty list.
        if (appTypeHolder.getAppTypeGroup() == AppTypeGroup.CLUB) return success(emptyList<Any>())
        // The sport-type string reaches the repository unchanged; mapError receives its Result2
        // and a lambda yielding an empty list, the same value the club branch returns.
        return repository.getBestPosts(mainFeedSportType).mapError { emptyList<Any>() }
    }
}
