package com.valvorix.common.common_bl.best_posts.data

import com.valvorix.common.common_bl.best_posts.domen.BestPostsRepository
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.BannerSource

class BestPostsRepositoryImpl(
    private val resultHandler: ResultHandler,
    private val bestPostsNetworkSource: BannerSource,
) : BestPostsRepository {

    override suspend fun getBestPosts(sportId: String): Result2<List<Any>> {
        // Best posts are fetched through the banner source's loadBanner using sportId, and
        // resultHandler.catchingResult wraps the call.
        return resultHandler.catchingResult {
            bestPostsNetworkSource.getBestPosts(sportId)
        }
    }
}
