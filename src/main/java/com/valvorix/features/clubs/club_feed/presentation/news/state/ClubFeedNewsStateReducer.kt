/*
 * Each method copies the state with new flags or data, then passes that copy to the mapper and
 * stores the result as `renderItems`. This takes two copies because the mapper must read the
 * updated fields, so `renderItems` always matches the flags it was built from.
 */
package com.valvorix.features.clubs.club_feed.presentation.news.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.features.clubs.club_feed.presentation.news.mapper.ClubFeedNewsMapper

class ClubFeedNewsStateReducer(
    private val newsUIMapper: ClubFeedNewsMapper
) {

    // Full-screen error when nothing is shown yet, otherwise a load-more error below the list
    fun onNewsLoaded(state: ClubFeedNewsScreenState): ClubFeedNewsScreenState {
        // Loading is always cleared. Empty news gives `ErrorItem`. Otherwise the news stays
        // visible with a load-more footer.
        return state.copy(
            error = state.news.isEmpty(),
            loading = false,
            newsError = state.news.isNotEmpty()
        ).let { newState1 ->
            newState1.copy(renderItems = newsUIMapper.toRenderItems(newState1))
        }
    }

    fun withAdsHeaderBanner(
        state: ClubFeedNewsScreenState,
        newHeaderBannerModel: AdsHeaderBannerModel?
    ): ClubFeedNewsScreenState {
        // Re-maps, so a banner that arrives after the first page is shown at once.
        return state.copy(adsHeaderBannerModel = newHeaderBannerModel).let { newState ->
            newState.copy(renderItems = newsUIMapper.toRenderItems(newState))
        }
    }

    /**
     * Clears `newsError` and sets `newsLoading`, so the footer switches from the load-more item to
     * the loading indicator. This applies only when news is non-empty and neither `loading` nor
     * `error` is set.
     */
    fun onHasMoreAvailable(state: ClubFeedNewsScreenState): ClubFeedNewsScreenState {
        return state.copy(newsError = false, newsLoading = true).let { newState ->
            newState.copy(renderItems = newsUIMapper.toRenderItems(newState))
        }
    }

    /**
     * Sets only `loading`, so the mapper replaces the whole list, news included, with the loader.
     */
    fun onNewsError(state: ClubFeedNewsScreenState): ClubFeedNewsScreenState {
        return state.copy(loading = true).let { newState ->
            newState.copy(renderItems = newsUIMapper.toRenderItems(newState))
        }
    }

    fun onNewsPageLoaded(
        state: ClubFeedNewsScreenState,
        hasMore: Boolean,
        news: List<ListItem>,
        nextAdPosition: Int?
    ): ClubFeedNewsScreenState {
        // Appends the page and clears every error and loading flag. For example, pageNumber goes
        // from 1 to 2 after the first page. A null `nextAdPosition` keeps the previous
        // `adPosition`.
        return state.copy(
            news = state.news + news,
            error = false,
            loading = false,
            newsError = false,
            newsLoading = false,
            hasMore = hasMore,
            pageNumber = state.pageNumber + 1,
            adPosition = nextAdPosition ?: state.adPosition
        ).let { newState ->
            newState.copy(renderItems = newsUIMapper.toRenderItems(newState))
        }
    }
}
