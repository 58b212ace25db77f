/*
 * Computes news-screen state transitions as functions that take a NewsScreenState and return a
 * copy, working on copies of the data list. A typical sequence is selectSport showing loader
 * placeholders, then applyFeedData replacing them with the merged feed. startPagination appends a
 * bottom indicator that appendPage or clearForRefresh then drops, and updateNewItemsIndicator
 * compares the stored first news id with newly fetched ids.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen.state

import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.extensions.isSupported
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagShortModel
import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_utils.extension.indexOfFirstMatch
import com.valvorix.common.common_utils.extension.removeLastOrNull
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel

internal class NewsScreenReducer(private val bestPostsUIMapper: BestPostsUIMapper) {

    /**
     * Returns the id of the first NewsItem in the raw feed, or an empty string when there is none,
     * which later makes updateNewItemsIndicator a no-op.
     */
    private fun findFirstNewsId(feedDataModel: FeedDataModel): String = feedDataModel.data
        .firstOrNull { it is NewsItem }
        ?.let { it as NewsItem }
        ?.id
        .orEmpty()

    /**
     * Shows the tag header and loaders for a tag-filtered load; selectedSport is left untouched
     * here, unlike the plain sport branch of selectSport.
     */
    private fun applyTagFilter(
        screenState: NewsScreenState,
        name: String,
        logo: String,
        id: String,
        tagCategory: TagCategory,
    ): NewsScreenState = screenState.copy(
        loading = true,
        hasMore = false,
        refreshEnabled = false,
        hasError = false,
        data = buildLoadingItems(id = id, name = name, logo = logo, tagCategory = tagCategory),
    )

    private fun showLoadingItems(screenState: NewsScreenState, list: List<ListItem>): NewsScreenState = screenState.copy(
        loading = true,
        hasMore = false,
        refreshEnabled = false,
        hasError = false,
        data = list,
    )

    /**
     * For example, a supported tag yields five items, the TagShortModel followed by four
     * LoaderItems, while an unsupported one yields just the four loaders.
     */
    private fun buildLoadingItems(
        id: String,
        name: String,
        logo: String,
        tagCategory: TagCategory,
    ): List<ListItem> = buildList {
        if (tagCategory.isSupported()) add(TagShortModel(id = id, name = name, logo = logo, tagCategory = tagCategory))
        repeat(FEED_INITIAL_ITEMS_COUNT) { add(LoaderItem()) }
    }

    private fun mergeFeedItems(
        list: List<ListItem>,
        bestPostModels: List<Any>,
        headerBanner: AdsHeaderBannerModel?,
    ): MutableList<ListItem> {
        val items = list.toMutableList()
        // The insertion point is found on the feed list before the banner is added; a -1 result or
        // an empty best-post list leaves the posts out.
        val insertAfter = list.indexOfFirstMatch(9) { it.isNewsItem() }
        if (insertAfter != -1 && bestPostModels.isNotEmpty()) {
            // Only Post entries are mapped, only mapper output that is a ListItem is kept, and the
            // block lands right after the found news item.
            items.addAll(index = insertAfter + 1, elements = bestPostsUIMapper.map(items = bestPostModels.filterIsInstance<Post>()).filterIsInstance<ListItem>())
        }
        // The banner goes in last, at index 0, so it shifts everything by one without disturbing
        // the best-post position already used above.
        if (headerBanner != null) {
            items.add(
                0,
                AdsHeaderBannerUIModel(
                    id = "header_banner_id",
                    adUnitId = headerBanner.adUnitId,
                    topMarginDp = 8,
                    bottomMarginDp = 8,
                ),
            )
        }
        return items
    }

    private fun ListItem.isNewsItem(): Boolean = this is NewsItem

    /**
     * Bumps commentsCount by one on the first matching item in its same position; ContentType.POST
     * matches UserPost ids and any other type matches NewsItem ids. For example, a NewsItem with 4
     * comments becomes 5, while an unmatched id returns a copy with unchanged items.
     */
    fun incrementCounter(id: String, contentType: ContentType, state: NewsScreenState): NewsScreenState {
        val updatedData = state.data.toMutableList()
        val isEntry = contentType == ContentType.POST

        val index = updatedData.indexOfFirst { item ->
            when {
                isEntry && item is UserPost -> item.id == id
                !isEntry && item is NewsItem -> item.id == id
                else -> false
            }
        }

        if (index != -1) {
            when (val item = updatedData.removeAt(index)) {
                is UserPost -> {
                    updatedData.add(index, item.copy(commentsCount = item.commentsCount + 1))
                }
                is NewsItem -> {
                    updatedData.add(index, item.copy(commentsCount = item.commentsCount + 1))
                }
            }
        }
        return state.copy(data = updatedData)
    }

    /**
     * Expects the list to end with the BottomLoadingIndicator from startPagination; that last item
     * is dropped before the new page is appended.
     */
    fun appendPage(screenState: NewsScreenState, dataModel: FeedDataModel): NewsScreenState {
        val hasMore = dataModel.hasMore
        val hasError = dataModel.error != null
        val mutableList = screenState.data.toMutableList()
        mutableList.removeLastOrNull()
        mutableList.addAll(dataModel.data)
        return screenState.copy(
            loading = false,
            loadingMore = false,
            hasMore = hasMore,
            refreshEnabled = true,
            hasError = hasError,
            data = mutableList,
        )
    }

    /**
     * Ends a pagination attempt without new data: the trailing indicator is dropped, loaded items
     * stay, hasError is set while refresh stays enabled, and hasMore keeps its previous value.
     */
    fun clearForRefresh(screenState: NewsScreenState): NewsScreenState {
        val cleared = screenState.data.toMutableList()
        cleared.removeLastOrNull()
        return screenState.copy(
            loading = false,
            loadingMore = false,
            refreshEnabled = true,
            hasError = true,
            data = cleared,
        )
    }

    /**
     * Sets both loading flags and appends exactly one indicator, which appendPage and
     * clearForRefresh remove as the last item.
     */
    fun startPagination(screenState: NewsScreenState): NewsScreenState = screenState.copy(
        loading = true,
        loadingMore = true,
        refreshEnabled = false,
        hasError = false,
        data = screenState.data + listOf(BottomLoadingIndicator()),
    )

    /**
     * Replaces all content with a single ErrorItem and turns off both refresh and further paging.
     */
    fun showError(screenState: NewsScreenState): NewsScreenState = screenState.copy(
        loading = false,
        hasMore = false,
        refreshEnabled = false,
        hasError = true,
        data = listOf(ErrorItem()),
    )

    fun selectSport(
        screenState: NewsScreenState,
        sportId: String?,
        selectedSport: Category?,
        tagName: String?,
        tagLogo: String?,
        tagId: String?,
        tagCategory: TagCategory,
    ): NewsScreenState = when {
        // The tag branch needs a non-null sportId and a non-empty tagName; a null logo or id
        // becomes an empty string.
        sportId != null && !tagName.isNullOrEmpty() -> applyTagFilter(
            screenState = screenState,
            name = tagName,
            logo = tagLogo.orEmpty(),
            id = tagId.orEmpty(),
            tagCategory = tagCategory,
        )
        else -> {
            // Otherwise four bare loaders are shown and selectedSport is overwritten, possibly
            // with null.
            showLoadingItems(
                screenState = screenState,
                list = listOf(
                    LoaderItem(),
                    LoaderItem(),
                    LoaderItem(),
                    LoaderItem(),
                ),
            ).copy(selectedSport = selectedSport)
        }
    }

    /**
     * Replaces the whole list with the merged feed and clears the new-items indicator; refresh is
     * enabled only when the model carries no error, and loadingMore is not touched.
     */
    fun applyFeedData(
        screenState: NewsScreenState,
        feedDataModel: FeedDataModel,
        bestPostModels: List<Any>,
        headerBanner: AdsHeaderBannerModel?,
    ): NewsScreenState {
        val hasMore = feedDataModel.hasMore
        val hasError = feedDataModel.error != null
        val data = mergeFeedItems(list = feedDataModel.data, bestPostModels = bestPostModels, headerBanner = headerBanner)
        // Taken from the raw feed rather than the merged list, so banner and best-post entries
        // cannot affect it.
        val firstNewsId = findFirstNewsId(feedDataModel = feedDataModel)
        return screenState.copy(
            loading = false,
            hasMore = hasMore,
            refreshEnabled = feedDataModel.error == null,
            hasError = hasError,
            showUpdateIndicator = false,
            indicatorNewItemsCount = 0,
            data = data,
            selectedSport = feedDataModel.selectedSport,
            firstLoadedNewsItemId = firstNewsId,
            sports = feedDataModel.sports,
        )
    }

    /**
     * The stored first news id's position in the fresh first page is the count of items above it.
     * For example, ids [a, b, c] with stored c give index 2 and the indicator shows 2; stored a
     * gives 0 and hides it; an absent id shows it with Int.MAX_VALUE.
     */
    fun updateNewItemsIndicator(
        firstPageIds: List<String>,
        state: NewsScreenState,
    ): NewsScreenState {
        if (state.firstLoadedNewsItemId.isEmpty()) return state
        val index = firstPageIds.indexOf(state.firstLoadedNewsItemId)
        return when {
            index != -1 -> {
                if (index != 0) state.copy(showUpdateIndicator = true, indicatorNewItemsCount = index)
                else state.copy(showUpdateIndicator = false, indicatorNewItemsCount = 0)
            }
            else -> state.copy(showUpdateIndicator = true, indicatorNewItemsCount = Int.MAX_VALUE)
        }
    }

    fun setShowPremiumButton(state: NewsScreenState, showPremiumButton: Boolean): NewsScreenState = state.copy(showPremiumButton = showPremiumButton)

    companion object {
        // Number of LoaderItem placeholders shown under the tag header while a tag-filtered feed
        // loads.
        private const val FEED_INITIAL_ITEMS_COUNT = 4
    }
}
