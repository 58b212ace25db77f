package com.valvorix.features.feed.feature_feed_main.domain.interactor.sport_main_feed

import com.valvorix.common.common_models.domain.Category
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import kotlinx.coroutines.flow.Flow

/** The main feed for the chosen sport: reloadData starts over (null: the saved sport), loadMoreItems gives the next page. */
interface MainFeedSportsInteractor {
    fun reloadData(sport: Category?): Flow<FeedDataModel>

    fun loadMoreItems(): Flow<FeedDataModel>
}
