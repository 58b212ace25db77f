/*
 * Builds each new PostsFeedState for the post feed screen from the current state plus fresh input,
 * and leaves the old state untouched. Each public method returns a copy, and list edits happen on
 * a toMutableList copy. updateFeedState assembles a full page: the ad banner, filter buttons, feed
 * data and the best-posts block. sortPosts and appendPage work as a pair around a trailing
 * BottomLoadingIndicator. The vote, comment-count, role and removal methods patch items matched by
 * id. The screen flags (isPostsKept, isLoadingMore, isDataLoaded, hasError) are set explicitly by
 * each transition rather than derived from the items.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.state

import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.Result
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.extensions.hasTagCategory
import com.valvorix.common.common_models.domain.extensions.toPost
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagShortModel
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.posts_feed.PostsFeedMapper
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_utils.extension.indexOfFirstMatch
import com.valvorix.common.common_utils.extension.removeLastItem
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel

/**
 * Holds no state of its own beyond the two injected mappers, so any instance can be reused across
 * screens and states.
 */
internal class FeedPostScreenStateMapper(
    private val bestPostsUIMapper: BestPostsUIMapper,
    private val postsFeedUIMapper: PostsFeedMapper,
) {
    fun updateFeedState(
        screenState: PostsFeedState,
        feedDataModel: FeedDataModel,
        bestPostModels: List<ListItem> = emptyList(),
        adsModel: AdsHeaderBannerModel?
    ): PostsFeedState {
        // The order of assembly matters: filter buttons go in first, then the banner is inserted
        // at index 0 ahead of them, then feed data is appended. With both present the list starts
        // as [banner, buttons, data...].
        val list2 = mutableListOf<ListItem>()
        if (screenState.hasFilterButtons) {
            list2.add(
                postsFeedUIMapper.buildFilterButtons(screenState.filterButtons, screenState.postsFeedFilter)
            )
        }

        adsModel?.let {
            @Suppress("MagicNumber")
            list2.add(0, AdsHeaderBannerUIModel("header_banner_id", it.adUnitId, 16, 8))
        }
        list2.addAll(feedDataModel.data)
        // Stamps the screen's current roles onto every Post and UserPost so items arriving from
        // the feed render with the same permissions as items already shown.
        val list = list2.map { item ->
            when (item) {
                is Post -> item.copy(roles = screenState.userRoles)
                is UserPost -> item.copy(userRoles = screenState.userRoles)
                else -> item
            }
        }
        val hasMore = feedDataModel.hasMore
        val hasError = feedDataModel.error != null
        // Best posts are inserted after the banner and buttons are in place, so the index search
        // in insertBestPosts counts those leading items too.
        val withBest = insertBestPosts(list, bestPostModels)
        return screenState.copy(
            isPostsKept = false,
            shouldLoadMore = hasMore,
            isDataLoaded = feedDataModel.error == null,
            hasError = hasError,
            items = withBest,
            menuCategories = feedDataModel.sports,
            selectedSport = feedDataModel.selectedSport
        )
    }

    fun withLoading(state: PostsFeedState, isLoading: Boolean): PostsFeedState {
        return state.copy(isLoading = isLoading)
    }

    fun withButtonCategory(state: PostsFeedState, button: ButtonCategory): PostsFeedState {
        return state.copy(
            postsFeedFilter = postsFeedUIMapper.toPostsFeedFilter(button)
        )
    }

    fun withUserRoles(state: PostsFeedState, userRoles: Set<UserRole>): PostsFeedState {
        // Re-stamps roles on items already in the list. The state-level userRoles is updated in
        // the same copy so that later pages appended by appendPage pick up the new set.
        val updatedItems = state.items.map { item ->
            when (item) {
                is Post -> item.toPost().copy(roles = userRoles)
                is UserPost -> item.copy(userRoles = userRoles)
                else -> item
            }
        }
        return state.copy(
            items = updatedItems,
            userRoles = userRoles
        )
    }

    fun incrementCount(id: String, contentType: ContentType, state: PostsFeedState): PostsFeedState {
        val isPost = contentType == ContentType.POST
        val items = state.items.toMutableList()
        // Which item types may match depends on contentType: POST matches only Post or UserPost,
        // and any other type matches only NewsItem. A NewsItem with the same id as a post is
        // therefore never touched by a POST increment.
        val index = items.indexOfFirst { item ->
            if (isPost && (item is Post || item is UserPost)) {
                item.id == id
            } else if (!isPost && item is NewsItem) {
                item.id == id
            } else {
                false
            }
        }
        if (index != -1) {
            // The item is removed and the copy is re-added at the same index, so its position in
            // the feed is kept. If no id matches, the list is returned unchanged.
            when (val item = items.removeAt(index)) {
                is Post -> items.add(index, item.copy(commentNum = item.commentNum + 1))
                is UserPost -> items.add(index, item.copy(commentsCount = item.commentsCount + 1))
                is NewsItem -> items.add(index, item.copy(commentsCount = item.commentsCount + 1))
                else -> {
                    /* Не обрабатываем другие типы */
                }
            }
        }
        return state.copy(items = items)
    }

    fun removePost(state: PostsFeedState, id: String): PostsFeedState {
        // Only Post and UserPost entries with that id are dropped; a NewsItem sharing the id
        // stays.
        val updated = state.items.filterNot { (it is Post || it is UserPost) && it.id == id }
        return state.copy(items = updated)
    }

    fun applyVote(state: PostsFeedState, data: ContentReactionsData): PostsFeedState {
        // Computes the new rating from the reaction. For example, a rating of 10 with value 3
        // gives 13 for VOTE_UP and 7 for VOTE_DOWN, and any other reaction keeps 10.
        val change = { rating: VoteRatingModel ->
            when (data.reactionType) {
                VoteResult.VOTE_UP -> rating.voteRating + data.value
                VoteResult.VOTE_DOWN -> rating.voteRating - data.value
                else -> rating.voteRating
            }
        }
        val updated = state.items.map { item ->
            if (item is UserPost && item.id == data.contentId) {
                item.copy(votes = item.votes.copy(voteRating = change(item.votes)))
            } else if (item is Post && item.id == data.contentId) {
                val post = item.toPost()
                // A Post with no voteRating is returned as it was, so an optimistic vote is
                // skipped for it rather than creating a rating.
                val rating = post.voteRating ?: return@map item
                post.copy(
                    voteRating = rating.copy(voteRating = change(rating))
                )
            } else {
                item
            }
        }
        return state.copy(items = updated)
    }

    fun applyVoteRating(
        state: PostsFeedState,
        voteRatingResult: Result<VoteRatingModel>,
        postId: String
    ): PostsFeedState {
        // Both branches remove postId from votingPostIds, so the in-progress marker clears whether
        // the request succeeds or fails. Only a success replaces the item's rating with the server
        // value.
        return when(voteRatingResult) {
            is Result.Success -> {
                val updated = state.items.map { item ->
                    if (item is Post && item.id == postId) {
                        item.toPost().copy(voteRating = voteRatingResult.data)
                    } else if (item is UserPost && item.id == postId) {
                        item.copy(votes = voteRatingResult.data)
                    } else {
                        item
                    }
                }
                state.copy(
                    items = updated,
                    votingPostIds = state.votingPostIds.toMutableSet().apply {
                        remove(postId)
                    }
                )
            }

            is Result.Error -> {
                state.copy(
                    votingPostIds = state.votingPostIds.toMutableSet().apply {
                        remove(postId)
                    }
                )
            }
        }
    }

    fun appendPage(screenState: PostsFeedState, dataModel: FeedDataModel): PostsFeedState {
        val postsList = dataModel.data
        val dtoData = postsList.map { item ->
            when (item) {
                is Post -> item.copy(roles = screenState.userRoles)
                is UserPost -> item.copy(userRoles = screenState.userRoles)
                else -> item
            }
        }
        val hasMore = dataModel.hasMore
        val hasError = dataModel.error != null
        val items = screenState.items.toMutableList()
        // Drops the last entry, which in the sortPosts flow is the BottomLoadingIndicator, before
        // the new page is appended after the existing items.
        items.removeLastItem()
        items.addAll(dtoData)
        // Unlike updateFeedState, isDataLoaded is forced to true even when the model has an error.
        // Menu categories and the selected sport are left as they were.
        return screenState.copy(
            isPostsKept = false,
            isLoadingMore = false,
            shouldLoadMore = hasMore,
            isDataLoaded = true,
            hasError = hasError,
            items = items
        )
    }

    /**
     * Used when loading a further page fails: the trailing item is dropped and hasError is set,
     * while shouldLoadMore keeps its previous value.
     */
    fun withLoadingFlags(screenState: PostsFeedState): PostsFeedState {
        val items = screenState.items.toMutableList()
        items.removeLastItem()
        return screenState.copy(
            isPostsKept = false,
            isLoadingMore = false,
            isDataLoaded = true,
            hasError = true,
            items = items
        )
    }

    fun withErrorItem(screenState: PostsFeedState): PostsFeedState {
        // Replaces the entire list with a single ErrorItem and stops further paging, so any items
        // shown before are discarded.
        return screenState.copy(
            isPostsKept = false,
            shouldLoadMore = false,
            isDataLoaded = false,
            hasError = true,
            items = listOf(ErrorItem())
        )
    }

    /**
     * With the default argument the list becomes four LoaderItem placeholders. isPostsKept is set
     * true while the real data is pending.
     */
    private fun withItems(
        state: PostsFeedState,
        items: List<ListItem> = listOf(
            LoaderItem(),
            LoaderItem(),
            LoaderItem(),
            LoaderItem()
        )
    ): PostsFeedState {
        return state.copy(
            isPostsKept = true,
            shouldLoadMore = false,
            isDataLoaded = false,
            hasError = false,
            items = items
        )
    }

    fun sortPosts(screenState: PostsFeedState): PostsFeedState {
        // Appends a BottomLoadingIndicator to the current items, which appendPage or
        // withLoadingFlags later drop from the tail.
        return screenState.copy(
            isPostsKept = true,
            isLoadingMore = true,
            isDataLoaded = false,
            hasError = false,
            items = screenState.items + BottomLoadingIndicator()
        )
    }

    fun applyTagFilter(
        screenState: PostsFeedState,
        sportId: String?,
        selectedSport: Category?,
        tagName: String?,
        tagLogo: String?,
        tagId: String?,
        tagCategory: TagCategory
    ): PostsFeedState {
        // Without a sport id or a non-empty tag name, plain placeholders are shown and
        // selectedSport is overwritten, possibly with null. In the tag branch selectedSport keeps
        // its current value, and null tagLogo and tagId become empty strings.
        return if (sportId == null || tagName.isNullOrEmpty()) {
            withItems(screenState)
                .copy(selectedSport = selectedSport)
        } else {
            withTags(
                state = screenState,
                tagName = tagName,
                tagLogo = tagLogo.orEmpty(),
                tagId = tagId.orEmpty(),
                tagCategory = tagCategory
            )
        }
    }

    private fun insertBestPosts(list: List<ListItem>, bestPostModels: List<ListItem>): List<ListItem> {
        // Without best posts the list is returned as the same instance, with no copy made.
        if (bestPostModels.isEmpty()) return list

        @Suppress("MagicNumber")
        val secondPostIndex = list.indexOfFirstMatch(4) { item ->
            item is Post || item is UserPost
        }

        // The block goes right after the matched post. When no match is found, the list is
        // returned without the block.
        return if (secondPostIndex != -1) {
            val position = secondPostIndex + 1
            // Only Post entries are passed to the best-posts mapper, so UserPost or other items in
            // bestPostModels are ignored.
            val bestPostsBlock = bestPostsUIMapper.map(bestPostModels.filterIsInstance<Post>()).filterIsInstance<ListItem>()
            list.toMutableList().apply {
                addAll(position, bestPostsBlock)
            }
        } else {
            list
        }
    }

    private fun withTags(
        state: PostsFeedState,
        tagName: String,
        tagLogo: String,
        tagId: String,
        tagCategory: TagCategory
    ): PostsFeedState {
        return state.copy(
            isPostsKept = true,
            shouldLoadMore = false,
            isDataLoaded = false,
            hasError = false,
            items = createTagList(
                     tagId = tagId,
                tagName = tagName,
                tagLogo = tagLogo,
                tagCategory = tagCategory,

            )
        )
    }

    private fun createTagList(
        tagId: String,
        tagName: String,
        tagLogo: String,
        tagCategory: TagCategory
    ): List<ListItem> =
        mutableListOf<ListItem>().apply {
            // The tag header is added only for categories where hasTagCategory holds. The result
            // is either five items (the header plus four loaders) or four loaders alone.
            if (tagCategory.hasTagCategory) {
                add(
                    TagShortModel(
                        id = tagId,
                        name = tagName,
                        logo = tagLogo,
                        tagCategory = tagCategory
                    )
                )
            }
            repeat(4) { add(LoaderItem()) }
        }

    companion object
}
