/*
 * Loads the news feed one page at a time and turns each repository result into the list the screen
 * shows. loadFirstPage resets the paging state and picks either the tag path or the sport path.
 * loadNextPage reads that same state to ask for the following page, so calling it before any first
 * page asks for page 1 of the feed with no sport. toFeedData is the single place that advances the
 * page number and the next ad slot, and it does so only on success. The fields are plain vars with
 * no locking, so only one of these flows should be collected at a time.
 */
package com.valvorix.features.feed.feature_feed_news.domain.interactor.news_feed

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdPageType
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_settings.data.saved_sports.SavedSportsLocalSource
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import com.valvorix.features.feed.feature_feed_news.domain.model.FeedNewsState
import com.valvorix.features.feed.feature_feed_news.domain.repository.NewsFeedRepository
import kotlinx.coroutines.flow.flow

/**
 * Keeps the paging of the feed on screen: the selected sport (saved for the next start), the tag
 * when the feed is a tag's, the next page number and where the next native ad goes.
 */
internal class NewsFeedInteractorImpl(
    private val newsFeedRepository: NewsFeedRepository,
    private val savedSportsLocalSource: SavedSportsLocalSource,
    private val adsManager: AdsManager,
) : NewsFeedInteractor {

    private var selectedSport: Category? = null
    private var currentTagId: String? = null
    private var page = 1
    private var adPosition = FIRST_AD_POSITION

    /**
     * The body runs only when the returned flow is collected, so the resets below happen then, and
     * again on each collection, not at this call.
     */
    override fun loadFirstPage(
        sport: Category?,
        tagId: String?,
        tagCategory: TagCategory?,
        tagObjectName: String?,
        tagObjectLogo: String?,
        tagObjectId: String?,
    ) = flow {
        page = 1
        adPosition = FIRST_AD_POSITION
        currentTagId = tagId
        val feed = if (tagId != null) {
            newsFeedRepository.reloadWithFilter(
                tagId,
                tagCategory ?: TagCategory.CUSTOM,
                tagObjectName.orEmpty(),
                tagObjectLogo.orEmpty(),
                tagObjectId.orEmpty(),
                PAGE_SIZE,
            )
        } else {
            // A null sport restores the one saved last time; a new choice is saved.
            if (sport == null) {
                selectedSport = savedSportsLocalSource.getNewsFeedSavedSport()
            } else {
                // Writes only when the id differs from the current one, so picking the same sport
                // again skips the save.
                if (sport.id != selectedSport?.id) savedSportsLocalSource.setNewsFeedSavedSport(sport)
                selectedSport = sport
            }
            newsFeedRepository.reloadFeed(selectedSport, PAGE_SIZE, true)
        }
        emit(toFeedData(feed, firstPage = true))
    }

    override fun loadNextPage() = flow {
        // With a tag set, pages go through the tag query; otherwise they go through the sport
        // pages, using whatever sport the last non-tag first page left, or null if there was none.
        val feed = currentTagId?.let { newsFeedRepository.loadMoreByQuery(it, page, PAGE_SIZE, false) }
            ?: newsFeedRepository.loadMoreForPage(page, selectedSport, true, PAGE_SIZE, false)
        emit(toFeedData(feed, firstPage = false))
    }

    /** A failed page keeps its number, so the next call asks for it again. */
    private suspend fun toFeedData(feed: FeedNewsState, firstPage: Boolean): FeedDataModel {
        feed.error?.let { error ->
            return FeedDataModel(
                hasMore = false,
                error = error,
                data = if (firstPage) listOf(ErrorItem()) else emptyList(),
                selectedSport = selectedSport,
            )
        }
        // Counted only on success: after the first page, page is 2, so loadNextPage asks for page
        // 2.
        page++
        val items = listOfNotNull(feed.tags?.takeIf { it.name.isNotEmpty() }) + feed.news.filterIsInstance<ListItem>()
        val (withAds, nextAdPosition) = adsManager.addNativeToNewsIfAdsEnabled(
            firstInsertPosition = adPosition,
            items = items,
            request = AdManagerRequestModel(pageTypeValue = AdPageType.NEWS, sportNameValue = selectedSport?.id?.takeIf { it.isNotEmpty() }),
        )
        // A null next position keeps the old slot, so the next page starts placing ads from there.
        nextAdPosition?.let { adPosition = it }
        val sports = feed.sports
        return FeedDataModel(
            hasMore = feed.hasMore,
            error = null,
            data = if (firstPage && withAds.isEmpty()) listOf(EmptyItem()) else withAds,
            sports = sports,
            selectedSport = sports.find { it.id == selectedSport?.id } ?: selectedSport,
        )
    }

    private companion object {
        const val PAGE_SIZE = 20
        const val FIRST_AD_POSITION = 3
    }
}
