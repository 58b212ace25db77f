/*
 * The posts hub's sports: a reload that emits the sports with the selected one, and saving the
 * user's choice.
 */
package com.valvorix.features.feed.feature_feed_post.domain.interactor.container

import com.valvorix.common.common_models.domain.Category
import com.valvorix.features.feed.feature_feed_post.domain.model.PostsFeedSportsState
import kotlinx.coroutines.flow.Flow

interface PostsContainerInteractor {
    suspend fun saveSelectedSport(sport: Category)

    fun reloadData(sport: String?): Flow<PostsFeedSportsState>
}
