/*
 * Loads a tag's main feed one page at a time and emits each page as a ListState. Two fields carry
 * over between calls: the next page number and the position of the next native ad. observeTagFeed
 * resets both and then loads page one. observeTag loads whichever page comes next, so it relies on
 * an earlier call having set them.
 */
package com.valvorix.feature_tags_main_feed.domain.interactor.impl

import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ListState
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdPageType
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.feature_tags_main_feed.domain.interactor.MainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.repository.MainFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Pages through a tag's main feed: news stay as they come, posts become post cards, and native
 * ads are placed between them when ads are on. The page advances only after a successful load.
 */
class MainFeedInteractorImpl(
    private val mainFeedRepository: MainFeedRepository,
    private val adsManager: AdsManager,
    private val dispatcherProvider: CoroutineDispatchers,
) : MainFeedInteractor {

    private var page = 1
    private var nativeAdsPosition = 3

    override fun observeTagFeed(tagId: String): Flow<ListState> {
        page = 1
        nativeAdsPosition = 3
        return loadPage(tagId, isFirstPage = true)
    }

    override fun observeTag(tagId: String): Flow<ListState> = loadPage(tagId, isFirstPage = false)

    /**
     * The flow is cold: the repository call and the read of page happen when the flow is
     * collected, not when loadPage returns. flowOn runs that work on the background dispatcher.
     */
    private fun loadPage(tagId: String, isFirstPage: Boolean) = flow {
        when (val result = mainFeedRepository.getTagMainFeed(tagId, page, PAGE_SIZE)) {
            is Result2.Success -> {
                // Advanced only on success, so after an error the next observeTag asks for the
                // same page again. For example, page 1 loads and page becomes 2; a failed page 2
                // then leaves it at 2.
                page++
                val items = result.data.news.orEmpty().mapNotNull { item ->
                    if (item is UserPost) PostFeedModel(item.id, item, item.votes) else item as? ListItem
                }
                // The ads manager receives the stored insert position and returns the list with
                // ads plus the position to use for the next page; a null position leaves the
                // stored one unchanged.
                val (withAds, nextAdsPosition) = adsManager.addNativeToNewsIfAdsEnabled(
                    firstInsertPosition = nativeAdsPosition,
                    items = items,
                    request = AdManagerRequestModel(pageTypeValue = AdPageType.NEWS),
                )
                nextAdsPosition?.let { nativeAdsPosition = it }
                // An empty first page shows the empty placeholder; an empty later page adds nothing.
                val data = if (isFirstPage && withAds.isEmpty()) listOf(EmptyItem()) else withAds
                emit(ListState(data = data, hasMore = result.data.hasNextPage))
            }
            is Result2.Error -> emit(ListState(error = result.error))
        }
    }.flowOn(dispatcherProvider.getBackground())

    private companion object {
        // Number of items requested for each page.
        const val PAGE_SIZE = 20
    }
}
