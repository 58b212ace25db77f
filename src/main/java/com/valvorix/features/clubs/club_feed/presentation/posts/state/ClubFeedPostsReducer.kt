/*
 * Pure state transitions for the club feed posts screen: each call takes a state and returns a
 * changed copy. Most calls change fields first and then rebuild renderItems from the updated copy
 * through ClubFeedPostsMapper, so rows always follow the new flags. removePost and applyVote edit
 * renderItems directly instead. withButtonCategory leaves renderItems untouched until a later
 * rebuilding call.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.extensions.toImmutable
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.mapper.posts_feed.PostsFeedMapper
import com.valvorix.features.clubs.club_feed.presentation.posts.mapper.ClubFeedPostsMapper

internal class ClubFeedPostsReducer(
    private val postsUIMapper: ClubFeedPostsMapper,
    private val postsFeedUIMapper: PostsFeedMapper,
) {

    /**
     * New UserPost items get the current user roles. pageNumber grows by one per page, a null
     * adPosition keeps the old value, and every loading and error flag is cleared.
     */
    fun appendPosts(
        state: ClubFeedPostsScreenState,
        hasMore: Boolean,
        posts: List<ListItem>,
        adPosition: Int?,
    ): ClubFeedPostsScreenState {
        val updatedPosts = posts.map { item ->
            when (item) {
                is UserPost -> item.copy(userRoles = state.currentUserRoles)
                else -> item
            }
        }
        // The mapper runs on updatedState, not state. With the old state's loading flag still
        // true, it would return only the spacer and the loader instead of the posts.
        return state.copy(
            posts = state.posts + updatedPosts,
            pageNumber = state.pageNumber + 1,
            adPosition = adPosition ?: state.adPosition,
            hasMore = hasMore,
            error = false,
            loading = false,
            postsError = false,
            postsLoading = false,
        ).let { updatedState ->
            updatedState.copy(
                renderItems = postsUIMapper.toRenderItems(updatedState)
            )
        }
    }

    /**
     * The feed restarts on page 1 with no posts under the new filter. The old rows stay on screen
     * because renderItems is not rebuilt here.
     */
    fun withButtonCategory(
        state: ClubFeedPostsScreenState,
        buttonCategory: ButtonCategory,
    ): ClubFeedPostsScreenState = state.copy(
        posts = emptyList(),
        pageNumber = 1,
        selectedPostFilter = postsFeedUIMapper.toPostsFeedFilter(buttonCategory),
    )

    /**
     * With loading set, the mapper shows only the spacer and the loader, whatever posts or error
     * hold.
     */
    fun withLoading(state: ClubFeedPostsScreenState): ClubFeedPostsScreenState = state.copy(
        loading = true,
    ).let { updatedState ->
        updatedState.copy(
            renderItems = postsUIMapper.toRenderItems(updatedState)
        )
    }

    /**
     * Clearing postsError switches the footer from the retry row to BottomLoadingIndicator, since
     * the mapper checks postsError first.
     */
    fun withPostsLoading(state: ClubFeedPostsScreenState): ClubFeedPostsScreenState = state.copy(
        postsLoading = true,
        postsError = false,
    ).let { updatedState ->
        updatedState.copy(
            renderItems = postsUIMapper.toRenderItems(updatedState)
        )
    }

    /**
     * The removal lives only in renderItems. posts still holds the item, so methods that rebuild
     * renderItems from state bring it back.
     */
    fun removePost(state: ClubFeedPostsScreenState, id: String): ClubFeedPostsScreenState {
        // Edits renderItems only. Non-post items stay, and every UserPost with this id is dropped.
        val newRenderList = state.renderItems.filterNot { (it is UserPost || it is PostFeedModel) && it.id == id }
        return state.copy(
            renderItems = newRenderList,
        )
    }

    /**
     * New roles go onto every UserPost already in posts and into currentUserRoles. appendPosts and
     * the mapper then apply them to later pages and to card wrappers.
     */
    fun updateUserRoles(state: ClubFeedPostsScreenState, userRoles: Set<UserRole>): ClubFeedPostsScreenState {
        val updatedPosts = state.posts.map { item ->
            when (item) {
                is UserPost -> item.toImmutable().copy(userRoles = userRoles)
                else -> item
            }
        }
        return state.copy(
            posts = updatedPosts,
            currentUserRoles = userRoles,
        ).let { updatedState ->
            updatedState.copy(
                renderItems = postsUIMapper.toRenderItems(updatedState)
            )
        }
    }

    /**
     * Worked example: a matching post with rating 10 and a reaction value of 2 becomes 12 on
     * VOTE_UP and 8 on VOTE_DOWN. Any other reaction type leaves it at 10.
     */
    fun applyVote(
        state: ClubFeedPostsScreenState,
        data: ContentReactionsData,
    ): ClubFeedPostsScreenState {
        val newRenderList = state.renderItems.map { item ->
            // Cards hold their post (PostFeedModel); the updated post goes back into its card.
            val post = (item as? PostFeedModel)?.post ?: item
            // Rows that are neither a UserPost nor a card wrapping one with data.contentId are
            // returned unchanged, including banners, buttons and footers.
            if (post !is UserPost || post.id != data.contentId) return@map item
            val postImmutable = post.toImmutable()
            val voteRatingUpdated = when (data.reactionType) {
                VoteResult.VOTE_UP -> postImmutable.voteRatingModel.voteRating + data.value
                VoteResult.VOTE_DOWN -> postImmutable.voteRatingModel.voteRating - data.value
                else -> postImmutable.voteRatingModel.voteRating
            }
            val updated = postImmutable.copy(
                votes = postImmutable.votes.copy(voteRating = voteRatingUpdated),
            )
            // A card gets both its post and its rating replaced so the two stay in step. A bare
            // UserPost row is replaced by the updated post.
            if (item is PostFeedModel) item.copy(post = updated, rating = updated.votes) else updated
        }
        return state.copy(
            renderItems = newRenderList,
        )
    }

    /**
     * renderItems is rebuilt, so a banner that arrives after the first page is shown at once.
     */
    fun withAdsHeaderBanner(
        state: ClubFeedPostsScreenState,
        adsHeaderBannerModel: AdsHeaderBannerModel?,
    ): ClubFeedPostsScreenState = state.copy(
        adsHeaderBannerModel = adsHeaderBannerModel,
    ).let { updatedState -> updatedState.copy(renderItems = postsUIMapper.toRenderItems(updatedState)) }

    /**
     * If no posts are loaded yet, error is set and the mapper shows the full-screen error.
     * Otherwise postsError is set and the posts stay visible with the retry footer. postsLoading
     * is left as is, but postsError outranks it in the mapper.
     */
    fun onPostsLoaded(state: ClubFeedPostsScreenState): ClubFeedPostsScreenState = state.copy(
        error = state.posts.isEmpty(),
        loading = false,
        postsError = state.posts.isNotEmpty(),
    ).let { updatedState ->
        updatedState.copy(
            renderItems = postsUIMapper.toRenderItems(updatedState)
        )
    }
}
