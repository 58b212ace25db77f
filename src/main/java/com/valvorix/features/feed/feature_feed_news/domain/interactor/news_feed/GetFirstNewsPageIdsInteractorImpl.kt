/*
 * Reloads the first page of the news feed, filtered by tag or by sport, and returns only the ids
 * of its NewsItem entries. The call is wrapped in ResultHandler.catchingResult, so the caller
 * receives a Result2.
 */
package com.valvorix.features.feed.feature_feed_news.domain.interactor.news_feed

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_utils.result_api.map
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.features.feed.feature_feed_news.domain.model.FeedNewsState
import com.valvorix.features.feed.feature_feed_news.domain.repository.NewsFeedRepository

internal class GetFirstNewsPageIdsInteractorImpl(
    private val newsFeedRepository: NewsFeedRepository,
    private val resultHandler: ResultHandler,
) : GetFirstNewsPageIdsInteractor {

    override suspend fun execute(
        selectedSport: Category?,
        tagId: String?,
        tagCategory: TagCategory?,
        tagObjectName: String?,
        tagObjectLogo: String?,
        tagObjectId: String?,
    ): Result2<List<String>> = resultHandler
        .catchingResult {
            // A tag id wins over a sport, and an empty tag id still counts as a tag here. A null
            // tag category defaults to CUSTOM, and a missing name, logo or id becomes an empty
            // string. With neither a tag id nor a sport, the exception is raised inside
            // catchingResult.
            when {
                tagId != null -> reloadWithFilter(
                    tagId = tagId,
                    tagCategory = tagCategory ?: TagCategory.CUSTOM,
                    tagName = tagObjectName.orEmpty(),
                    tagLogoUrl = tagObjectLogo.orEmpty(),
                    tagSportId = tagObjectId.orEmpty(),
                )
                selectedSport != null -> reloadFeed(selectedSport)
                else -> throw IllegalArgumentException("can not be both empty tag id and sport")
            }
        }
        .map { result -> result.news.filterIsInstance<NewsItem>().map { it.id } }

    /**
     * The sport reload turns off the cache and asks the repository for PRELOADED_SIZE items; the
     * filtered reload passes no cache flag.
     */
    private suspend fun reloadFeed(sport: Category): FeedNewsState =
        newsFeedRepository.reloadFeed(
            currentCategory = sport,
            limitItemLoadedForPaging = PRELOADED_SIZE,
            useCacheEnable = false,
        )

    private suspend fun reloadWithFilter(
        tagId: String,
        tagCategory: TagCategory,
        tagName: String,
        tagLogoUrl: String,
        tagSportId: String,
    ): FeedNewsState =
        newsFeedRepository.reloadWithFilter(
            filter = tagId,
            filterCategory = tagCategory,
            filterName = tagName,
            imageFilterUrl = tagLogoUrl,
            teamId = tagSportId,
            limitItemLoadedForPaging = PRELOADED_SIZE,
        )

    companion object {
        // This item limit is passed to both reloads. Entries that are not NewsItem are dropped
        // afterwards, so the id list can be shorter than 10.
        private const val PRELOADED_SIZE = 10
    }
}
