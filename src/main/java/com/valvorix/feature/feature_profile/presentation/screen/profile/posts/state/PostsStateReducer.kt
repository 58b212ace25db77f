/*
 * Each public function is a pure transition of ProfilePostsState. Most end in mapped(), which
 * rebuilds posts, the adapter list, from the whole state through UserPostsUIMapper, so items and
 * posts stay in step. Paging, deletion, role changes and reaction, comment and vote updates all
 * edit items and then remap.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state

import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.user.UserPostsDataModel
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.user.UserType
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.mapper.UserPostsUIMapper
import com.valvorix.features.feature_vote_core.domain.ContentVoteResult

/** The posts tab's reducer: every change rebuilds the shown list through UserPostsUIMapper. */
class PostsStateReducer(
    private val userPostsUIMapper: UserPostsUIMapper,
) {
    /**
     * The mapper gets the already-copied state, so it sees the fields the caller just changed.
     */
    private fun ProfilePostsState.mapped(): ProfilePostsState = copy(posts = userPostsUIMapper.mapToItems(this))

    /**
     * Only UserPost entries are transformed. Any other item type in items passes through
     * unchanged.
     */
    private fun ProfilePostsState.mapPosts(transform: (UserPost) -> UserPost): ProfilePostsState =
        copy(items = items.map { if (it is UserPost) transform(it) else it }).mapped()

    /**
     * Without draft access the status is forced to PUBLISHED, so a leftover UNPUBLISHED selection
     * cannot persist.
     */
    fun setCanViewDrafts(state: ProfilePostsState, userType: UserType, canViewDrafts: Boolean): ProfilePostsState =
        state.copy(
            userType = userType,
            canViewDrafts = canViewDrafts,
            status = if (canViewDrafts) state.status else PostStatus.PUBLISHED,
        ).mapped()

    /** A first page starts over: the list empties and paging restarts at page 1. */
    fun setLoading(state: ProfilePostsState): ProfilePostsState =
        state.copy(items = emptyList(), offset = 1, hasMore = false, isLoading = true, isLoadingMore = false, error = null, loadMoreError = null).mapped()

    fun setLoadingMore(state: ProfilePostsState): ProfilePostsState =
        state.copy(isLoadingMore = true, loadMoreError = null).mapped()

    /**
     * offset counts pages: setLoading puts it at 1, this first page makes it 2, and each later
     * page adds one more. Loaded posts are stamped with the current roles.
     */
    fun onPostsLoaded(state: ProfilePostsState, data: UserPostsDataModel): ProfilePostsState =
        state.copy(items = data.posts.withRoles(state.roles), offset = state.offset + 1, hasMore = data.hasMore, isLoading = false).mapped()

    /**
     * New posts are appended, so two pages at the default limit of 20 give 40 items.
     */
    fun onMorePostsLoaded(state: ProfilePostsState, data: UserPostsDataModel): ProfilePostsState =
        state.copy(
            items = state.items + data.posts.withRoles(state.roles),
            offset = state.offset + 1,
            hasMore = data.hasMore,
            isLoadingMore = false,
        ).mapped()

    /** A failed first page is the tab's error; a failed next page only the footer's. */
    fun onPostsLoadError(state: ProfilePostsState, error: Throwable): ProfilePostsState =
        if (state.isLoadingMore) {
            // The branch is chosen by isLoadingMore, which setLoadingMore sets and this path
            // clears.
            state.copy(isLoadingMore = false, loadMoreError = error).mapped()
        } else {
            state.copy(isLoading = false, error = error).mapped()
        }

    /**
     * Unlike the other transitions, this does not call mapped() or touch items, so posts stays as
     * it was until a later transition remaps.
     */
    fun selectPostStatus(state: ProfilePostsState, button: ButtonCategory): ProfilePostsState =
        state.copy(status = if (button == ButtonCategory.UNPUBLISHED) PostStatus.UNPUBLISHED else PostStatus.PUBLISHED)

    /**
     * Every UserPost with a matching id is removed, not just the first.
     */
    fun removePost(state: ProfilePostsState, id: String): ProfilePostsState =
        state.copy(items = state.items.filterNot { it is UserPost && it.id == id }).mapped()

    /**
     * Roles are kept in state as well as applied to loaded posts, so later pages receive them
     * through withRoles.
     */
    fun updateUserRoles(state: ProfilePostsState, roles: Set<UserRole>): ProfilePostsState =
        state.copy(roles = roles).mapPosts { it.copy(userRoles = roles) }

    fun onReactionAdded(state: ProfilePostsState, data: ContentReactionsData): ProfilePostsState =
        state.mapPosts { post ->
            if (post.id != data.contentId) return@mapPosts post
            // Example: with a rating of 10, VOTE_UP with value 1 gives 11, VOTE_DOWN with value 2
            // gives 8, and any other reaction type leaves 10.
            val rating = when (data.reactionType) {
                VoteResult.VOTE_UP -> post.votes.voteRating + data.value
                VoteResult.VOTE_DOWN -> post.votes.voteRating - data.value
                else -> post.votes.voteRating
            }
            post.copy(votes = post.votes.copy(voteRating = rating))
        }

    /**
     * Each call adds exactly one to the matching post's count.
     */
    fun onCommentAdded(state: ProfilePostsState, update: CommentCountUpdate): ProfilePostsState =
        state.mapPosts { if (it.id == update.contentId) it.copy(commentsCount = it.commentsCount + 1) else it }

    /**
     * The server's vote data replaces the post's votes wholesale, unlike the delta applied in
     * onReactionAdded.
     */
    fun onVoteResult(state: ProfilePostsState, voteResult: ContentVoteResult): ProfilePostsState =
        state.mapPosts { if (it.id == voteResult.id) it.copy(votes = voteResult.vote) else it }

    private fun List<Any>.withRoles(roles: Set<UserRole>): List<Any> = map { if (it is UserPost) it.copy(userRoles = roles) else it }
}
