package com.valvorix.common.common_bl.best_posts.domen

import com.valvorix.common.common_models.domain.Result2

interface BestPostsRepository {
    suspend fun getBestPosts(sportId: String): Result2<List<Any>>
}

/** The best posts of a sport for the main feed; none in a club's app, and none (not an error) on failure. */
interface GetBestPostsInteractor {
    suspend fun execute(mainFeedSportType: String): Result2<List<Any>>
}
