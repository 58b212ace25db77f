/*
 * Builds each new MainFeedScreenState as a copy of the previous one, turning feed data, ad
 * widgets, match teasers, votes and user roles into the ordered list of ListItem rows that the
 * feed shows. The full list is built in updateWithBestPosts. It stamps user roles on posts, places
 * best posts after a post found by indexOfFirstMatch, puts the match teaser first, adds the
 * bookmaker widget after the footer, and prepends the rate-us and header-banner rows. Paging
 * depends on call order: sortItems appends a BottomLoadingIndicator, and appendItems or
 * removeLoaders then call removeLastOrNull before they change the list.
 */
package com.valvorix.features.feed.feature_feed_core.presentation.screen

import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.FeedFooterItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.ads.AdBookmakerWidgetModel
import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.extensions.nonNull
import com.valvorix.common.common_models.domain.match.ShortTeaserMatchModel
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.mapper.ads.AdsMapper
import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchTeaserUiModel
import com.valvorix.common.common_ui.presentation.ui_model.rate_us.RateUsBannerItem
import com.valvorix.common.common_utils.extension.indexOfFirstMatch
import com.valvorix.common.common_utils.extension.removeLastOrNull
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import com.valvorix.features.feed.feature_feed_core.domain.models.MainFeedData

/**
 * Holds no state of its own. Each method reads the given state and returns a copy, and the three
 * mappers do all domain-to-UI conversion.
 */
class FeedScreenStateReducer(
    private val bestPostsUIMapper: BestPostsUIMapper,
    private val matchShortTeaserUIMapper: MatchShortTeaserUIMapper,
    private val adBookmakersWidgetUIMapper: AdsMapper,
) {

    /**
     * Adds the mapped widget into the current rows and also stores the raw widget list in the
     * state.
     */
    fun updateWidgets(
        screenState: MainFeedScreenState,
        widget: List<AdBookmakerWidgetModel>,
    ): MainFeedScreenState = screenState.copy(
        data = insertAdWidget(screenState.data, widget),
        bookmakersWidgetAd = widget,
    )

    fun updateMatchTeasers(
        screenState: MainFeedScreenState,
        teaserAd: AdTeaserModel?,
    ): MainFeedScreenState = screenState.copy(
        data = screenState.data.map { item ->
            if (item is MatchTeaserUiModel) {
                // The mapper runs once for each MatchTeaserUiModel in the list, always from the
                // stored teaserMatches together with the new ad.
                val map = matchShortTeaserUIMapper.mapTeaserList(
                    screenState.teaserMatches,
                    teaserAd,
                )?.matchesList
                // A null or empty mapping keeps the existing teaser row unchanged, so a failed
                // remap never blanks the teaser.
                if (!map.isNullOrEmpty()) {
                    item.nonNull().copy(matchesList = map)
                } else {
                    item
                }
            } else {
                item
            }
        },
        teaserAd = teaserAd,
    )

    fun incrementCounterById(
        id: String,
        contentType: ContentType,
        state: MainFeedScreenState,
    ): MainFeedScreenState {
        // The content type decides which row class can match, so a NewsItem and a UserPost that
        // share an id never collide. For example, POST with "p1" only checks UserPost rows.
        val isPost = contentType == ContentType.POST
        val mutableList = state.data.toMutableList()

        val index = mutableList.indexOfFirst { item ->
            when {
                isPost && item is UserPost -> item.id == id
                !isPost && item is NewsItem -> item.id == id
                else -> false
            }
        }.takeIf { it != -1 }

        index?.let {
            // Removing the row and adding it back at the same index keeps its position. When no
            // row matches, index is null and the state gets an unchanged copy of the list.
            when (val updatedItem = mutableList.removeAt(it)) {
                is UserPost -> mutableList.add(
                    it,
                    updatedItem.copy(commentsCount = updatedItem.commentsCount + 1),
                )

                is NewsItem -> mutableList.add(
                    it,
                    updatedItem.copy(commentsCount = updatedItem.commentsCount + 1),
                )
            }
        }

        return state.copy(data = mutableList)
    }

    fun appendItems(screenState: MainFeedScreenState, dataModel: FeedDataModel): MainFeedScreenState {
        val hasMore = dataModel.hasMore
        val hasError = dataModel.error != null
        val mutableList = screenState.data.toMutableList()
        // This runs before the new page is added, so removeLastOrNull acts on the old list's tail,
        // where sortItems left a BottomLoadingIndicator.
        mutableList.removeLastOrNull()

        // New rows are appended as they come. There is no de-duplication against rows already in
        // the list.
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

    fun removeLoaders(screenState: MainFeedScreenState): MainFeedScreenState {
        val mutableList = screenState.data.toMutableList()
        // As in appendItems, the last row removed is expected to be the indicator added by
        // sortItems. The state is then marked as an error with refresh turned back on.
        mutableList.removeLastOrNull()
        return screenState.copy(
            loading = false,
            loadingMore = false,
            refreshEnabled = true,
            hasError = true,
            data = mutableList,
        )
    }

    /**
     * Starts a page load. It appends the indicator row and sets loading, loadingMore and hasError
     * so that appendItems or removeLoaders can undo them afterwards.
     */
    fun sortItems(screenState: MainFeedScreenState): MainFeedScreenState {
        // Appends a loading indicator to the end of the feed.
        return screenState.copy(
            loading = true,
            loadingMore = true,
            refreshEnabled = false,
            hasError = false,
            data = screenState.data + BottomLoadingIndicator(),
        )
    }

    fun applyVoteResult(
        state: MainFeedScreenState,
        data: ContentReactionsData
    ): MainFeedScreenState {
        return state.copy(
            data = state.data.map { item ->
                if (item is UserPost && item.id == data.contentId) {
                    val post = item.nonNull()
                    val currentRating = post.voteModel.voteRating
                    // Only VOTE_UP and VOTE_DOWN change the rating. For example, a rating of 10
                    // with value 2 becomes 12 on up and 8 on down, and any other reaction keeps
                    // 10.
                    val newRating = when (data.reactionType) {
                        VoteResult.VOTE_UP -> currentRating + data.value
                        VoteResult.VOTE_DOWN -> currentRating - data.value
                        else -> currentRating
                    }
                    post.copy(
                        votes = post.votes.copy(voteRating = newRating)
                    )
                } else {
                    item
                }
            }
        )
    }

    /**
     * Replaces every row with a single ErrorItem, and turns off both paging and refresh.
     */
    fun showError(screenState: MainFeedScreenState): MainFeedScreenState {
        return screenState.copy(
            loading = false,
            hasMore = false,
            refreshEnabled = false,
            hasError = true,
            data = listOf(ErrorItem()),
        )
    }

    /**
     * By default it shows four LoaderItem placeholders in place of the current rows. It also
     * records the reload start time from System.currentTimeMillis.
     */
    fun getReloadDataProgressState(
        screenState: MainFeedScreenState,
        loaders: List<ListItem> = listOf(LoaderItem(), LoaderItem(), LoaderItem(), LoaderItem())
    ): MainFeedScreenState {
        return screenState.copy(
            loading = true,
            hasMore = false,
            refreshEnabled = false,
            hasError = false,
            data = loaders,
            reloadTimeMs = System.currentTimeMillis(),
        )
    }

    fun updateWithBestPosts(
        screenState: MainFeedScreenState,
        data: MainFeedData,
        bestPostModels: List<ListItem>
    ): MainFeedScreenState {
        val preparedData = data.copy(
            feedDataModel = data.feedDataModel.copy(
                data = data.feedDataModel.data.map { item ->
                    if (item is UserPost) {
                        // Incoming posts get the roles already held in the state, so rows loaded
                        // later match those that updateUserRoles set earlier.
                        item.copy(userRoles = screenState.currentUserRoles)
                    } else item
                }
            )
        )
        // Paging flags come from the prepared model. refreshEnabled is true only when the load
        // returned no error.
        val hasMore = preparedData.feedDataModel.hasMore
        val hasError = preparedData.feedDataModel.error != null
        val dataList = buildFeedList(bestPostModels, preparedData)
        val sports = preparedData.feedDataModel.sports
        // Without a selected sport, the default category is used.
        val selectedSport = preparedData.feedDataModel.selectedSport ?: Category.createDefault()

        return screenState.copy(
            loading = false,
            hasMore = hasMore,
            refreshEnabled = preparedData.feedDataModel.error == null,
            hasError = hasError,
            data = dataList,
            selectedSport = selectedSport,
            sports = sports,
            teaserMatches = data.teaser,
        )
    }

    fun updateUserRoles(
        state: MainFeedScreenState,
        userRoles: Set<UserRole>
    ): MainFeedScreenState {
        // Only UserPost rows get the new roles. Every other row passes through as is, and the
        // roles are also saved for use by later loads.
        val updatedData = state.data.map { item ->
            if (item is UserPost) {
                item.nonNull().copy(userRoles = userRoles)
            } else {
                item
            }
        }
        return state.copy(
            data = updatedData,
            currentUserRoles = userRoles
        )
    }

    fun removePostById(
        state: MainFeedScreenState,
        id: String
    ): MainFeedScreenState {
        // Rows that are not a UserPost cast to null, which never equals the String id, so they
        // always stay. Every post with a duplicate id is removed.
        val cleared = state.data.filterNot { (it as? UserPost)?.id == id }
        return state.copy(
            data = cleared,
        )
    }

    fun removeRateUsItem(
        state: MainFeedScreenState
    ): MainFeedScreenState {
        // Removes every RateUsBannerItem row and leaves all other rows in place.
        val cleared = state.data.filterNot { it is RateUsBannerItem }
        return state.copy(
            data = cleared
        )
    }

    fun setRefreshing(
        state: MainFeedScreenState,
        refreshing: Boolean
    ): MainFeedScreenState = state.copy(
        showPremiumButton = refreshing
    )

    private fun List<ListItem>.insertBestPosts(bestPostModels: List<ListItem>): List<ListItem> {
        // An empty best-posts list or no index of -1 from indexOfFirstMatch returns the same list.
        // Otherwise the mapped best posts go right after that index.
        if (bestPostModels.isEmpty()) return this

        val index = indexOfFirstMatch(4) { isPostItem(it) }
        if (index == -1) return this

        return this.toMutableList().apply {
            // Only Post instances are passed to the mapper, and only ListItem results are kept
            // from its output.
            addAll(index + 1, bestPostsUIMapper.map(bestPostModels.filterIsInstance<Post>()).filterIsInstance<ListItem>())
        }
    }

    private fun insertAdWidget(
        list: List<ListItem>,
        bookmakerWidgets: List<AdBookmakerWidgetModel>?,
    ): List<ListItem> {
        // A null mapping returns the input list itself, without copying it.
        val uiModel = adBookmakersWidgetUIMapper.mapAds(bookmakerWidgets) ?: return list

        // The widget goes right after the feed footer item.
        return list.toMutableList().apply {
            // With no FeedFooterItem, the copy comes back without the widget. For example, [A,
            // Footer, B] becomes [A, Footer, W, B].
            val footerIndex = indexOfFirst { it is FeedFooterItem }.takeIf { it != -1 }
            footerIndex?.let { index ->
                add(index + 1, uiModel)
            }
        }
    }

    private fun buildFeedList(bestPostModels: List<ListItem>, data: MainFeedData): List<ListItem> {
        val showRateUs = data.showRateUs
        val teaserItem = mapMatchTeaser(data.teaser, data.teaserAd)
        // Best posts are placed before any header rows are added, so the index from
        // indexOfFirstMatch counts only feed data.
        val dataList = data.feedDataModel.data.insertBestPosts(bestPostModels)

        return addHeaderItems(
            showRateUs = showRateUs,
            teaserItem = teaserItem,
            widgetItem = data.bookmakerWidgetAd,
            dataList = dataList,
            headerBanner = data.headerBannerAd
        )
    }

    private fun addHeaderItems(
        showRateUs: Boolean,
        teaserItem: ListItem?,
        widgetItem: List<AdBookmakerWidgetModel>?,
        dataList: List<ListItem>,
        headerBanner: AdsHeaderBannerModel?
    ): List<ListItem> = dataList.toMutableList().apply {
        // Each step adds in front of the previous result. The final order is header banner,
        // rate-us, 8dp spacer, teaser, then the feed rows with the widget after the footer.
        teaserItem?.let { add(0, it) }
    }.let { mutableList ->
        insertAdWidget(mutableList, widgetItem)
    }.let { list ->
        if (showRateUs) {
            listOf(
                RateUsBannerItem.INSTANCE,
                VerticalSpaceUIModel(
                    VERTICAL_SPACE_ID,
                    8
                )
            ) + list
        } else list
    }.let { list ->
        headerBanner?.let {
            // The banner gets an 8dp bottom margin only when the rate-us row sits below it, and 0
            // otherwise.
            listOf(
                AdsHeaderBannerUIModel(
                    "header_banner_id",
                    adUnitId = it.adUnitId,
                    bottomMarginDp = if (showRateUs) 8 else 0,
                )
            ) + list
        } ?: list
    }

    private fun mapMatchTeaser(
        list: List<ShortTeaserMatchModel>?,
        teaserAd: AdTeaserModel?
    ): MatchTeaserUiModel? {
        // A null match list returns null early through the elvis operator, without calling the
        // mapper.
        return matchShortTeaserUIMapper.mapTeaserList(
            list ?: return null,
            teaserAd
        )
    }

    /**
     * Used as the predicate for indexOfFirstMatch. Only user posts count when placing best posts.
     */
    private fun isPostItem(item: ListItem) = item is UserPost

    companion object {
        /**
         * This constant ID is given to the spacer that sits under the rate-us banner.
         */
        private const val VERTICAL_SPACE_ID = "rate_us_bottom_offset_item_id"
    }
}
