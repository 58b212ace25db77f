/*
 * Builds the main sports feed as ready-to-show list items, taking posts and news from the
 * repository and mixing in ads from the ads manager. reloadData must run before loadMoreItems,
 * because it sets the selected sport that paging reads. Between calls the class keeps the page
 * number, the ad cursor, the main post id and the selected sport. Each call returns a cold flow
 * that emits one FeedDataModel.
 */
package com.valvorix.features.feed.feature_feed_main.domain.interactor.sport_main_feed

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.FeedFooterItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.TitledItem
import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdSectionType
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostItem
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_settings.data.saved_sports.SavedSportsLocalSource
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import com.valvorix.features.feed.feature_feed_main.domain.repository.MainFeedRepository
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class MainFeedSportsInteractorImpl(
    private val mainFeedRepository: MainFeedRepository,
    private val savedSportsLocalSource: SavedSportsLocalSource,
    private val adsManager: AdsManager,
) : MainFeedSportsInteractor {
    private companion object {
        /**
         * Used in place of the stored cursor on a reload, when there is no earlier cursor to
         * continue from.
         */
        const val MAIN_AD_COUNT = 5
    }

    /**
     * reloadData sets this to 1 and raises it to 2 on success, so the first loadMoreItems asks for
     * page 2.
     */
    private var page: Int = 1

    private var lastPostId: String = ""

    /**
     * Holds the ad position returned by the ads manager so paged loads carry on from it; a reload
     * resets it to 0.
     */
    private var cursor: Int = 0

    /**
     * Reading this before reloadData has assigned it throws IllegalStateException.
     */
    private var selectedSport: Category by Delegates.notNull()

    // The main post is left out of the list; the ad cursor is updated when a new one is returned.
    private suspend fun addNativeAdsIfAdsEnabled(isPaged: Boolean, items: List<ListItem>): List<ListItem> {
        // The pair's first value is the list with ads; a null second value leaves the cursor as it
        // was.
        val itemsWithAds = adsManager.addNativeToPostsIfAdsEnabled(
            if (!isPaged) MAIN_AD_COUNT else cursor,
            items.filterNot { item -> item is UserPost && item.id == lastPostId },
            buildAdRequest(),
        ).let { result ->
            result.second?.let { cursor = it }
            result.first
        }

        return itemsWithAds
    }

    private fun buildAdRequest(): AdManagerRequestModel {
        // An empty sport id selects the main-page ad section with no sport name; any other id is
        // sent as the sport name.
        val adSectionType = if (selectedSport.id.isEmpty()) {
            AdSectionType.MAIN_PAGE
        } else {
            AdSectionType.MAIN_SECTION
        }

        return AdManagerRequestModel(adSectionType, sportNameValue = selectedSport.id.ifEmpty { null })
    }

    private suspend fun createReloadData(news: List<ListItem>, posts: List<ListItem>, mainPost: UserPost?, error: Throwable?): List<ListItem> {
        val data: MutableList<ListItem> = mutableListOf()

        // An error wins even when lists came back, and the empty item appears only when both news
        // and posts are empty.
        when {
            error != null -> {
                data.add(ErrorItem())
            }

            news.isEmpty() && posts.isEmpty() -> {
                data.add(EmptyItem())
            }

            else -> {
                // Order of the list: highlighted main post, an ad, the titled news block with its
                // footer, another ad, then posts with native ads.
                mainPost?.let {
                    data.add(PostItem(it, isHighlighted = true))

                    adsManager.saveAd(buildAdRequest())?.let { ad ->
                        data.add(ad)
                    }
                }

                if (news.isNotEmpty()) {
                    data.add(TitledItem(""))
                    data.addAll(news)
                    data.add(FeedFooterItem())

                    adsManager.saveAd(buildAdRequest())?.let { ad ->
                        data.add(ad)
                    }
                }

                data += addNativeAdsIfAdsEnabled(
                    isPaged = false,
                    items = posts,
                )
            }
        }

        return data
    }

    override fun loadMoreItems(): Flow<FeedDataModel> = flow {
        val pageModel = mainFeedRepository.loadMorePosts(page, selectedSport, selectedSport.isDefault())
        // A failed page keeps the page number, so the next call retries the same page.
        if (pageModel.error == null) {
            page++
        }
        val loadingMore = pageModel.isLoading
        val error = pageModel.error
        val data = addNativeAdsIfAdsEnabled(
            isPaged = true,
            items = pageModel.posts,
        )
        emit(FeedDataModel(loadingMore, error, data, emptyList(), selectedSport))
    }

    override fun reloadData(sport: Category?): Flow<FeedDataModel> = flow {
        page = 1
        cursor = 0

        // A given sport is saved for later; null falls back to the saved sport.
        selectedSport = sport?.let {
            savedSportsLocalSource.setMainFeedSavedSport(it)
            it
        } ?: savedSportsLocalSource.getMainFeedSavedSport()

        val mainFeed = mainFeedRepository.reloadFeedData(selectedSport, selectedSport.isDefault())
        if (mainFeed.error == null) {
            // On error the previous main post id stays, and the paged filter keeps using it.
            page++
            lastPostId = mainFeed.mainPost?.id.orEmpty()
        }
        val loadingMore = mainFeed.isLoading
        val error = mainFeed.error
        val data = createReloadData(mainFeed.news, mainFeed.posts, mainFeed.mainPost, mainFeed.error)
        // Uses the repository's entry for the selected sport when the sports list has one,
        // otherwise the selected sport itself.
        val onlyCurrentSport = mainFeed.sports.find { sportModel -> sportModel.id == selectedSport.id }
        emit(FeedDataModel(loadingMore, error, data, mainFeed.sports, onlyCurrentSport ?: selectedSport))
    }
}
