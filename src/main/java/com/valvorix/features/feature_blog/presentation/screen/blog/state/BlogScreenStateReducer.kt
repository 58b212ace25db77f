/*
 * Pure transitions for the blog screen: each method takes the current BlogScreenState plus an
 * event and returns a changed copy, working on new lists rather than the input's. First load runs
 * showLoadingState, which shows one loader row, then onRefreshSuccess, which rebuilds the list
 * with the header first and posts after. Paging runs onLoadMore, which appends a bottom indicator,
 * then onLoadMoreSuccess, which expects that indicator to be last. Vote, comment and removal
 * methods locate rows by PostFeedModel id.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.state

import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.content_subscriptions.BlogInfoModel
import com.valvorix.common.common_models.domain.content_subscriptions.BlogResponseModel
import com.valvorix.common.common_models.domain.extensions.deepCopy
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult

internal class BlogScreenStateReducer {

    /**
     * Pull-to-refresh stays disabled while a page loads, so the indicator appended here should
     * remain the last row until onLoadMoreSuccess.
     */
    fun onLoadMore(state: BlogScreenState): BlogScreenState =
        state.copy(
            loading = true,
            refreshEnabled = false,
            error = null,
            data = state.data + BottomLoadingIndicator(),
        )

    fun onLoadMoreSuccess(
        state: BlogScreenState,
        result: BlogResponseModel,
    ): BlogScreenState {
        // Whatever row is last gets removed, and removeAt throws on an empty list, so this must
        // follow onLoadMore with nothing appended in between.
        val newData = state.data.toMutableList().also { data ->
            // Drop the bottom loading indicator added by onLoadMore
            data.removeAt(data.lastIndex)
            data.addAll(result.data)
        }
        // Refresh is re-enabled even when the page result carries an error.
        return state.copy(
            loading = false,
            hasMore = result.hasMore,
            refreshEnabled = true,
            error = result.error,
            data = newData,
        )
    }

    fun onRefreshSuccess(
        state: BlogScreenState,
        result: BlogResponseModel,
    ): BlogScreenState {
        val hasMore = result.hasMore
        // A failed refresh leaves pull-to-refresh disabled.
        val refreshEnabled = result.error == null
        val error = result.error
        // A header already held, for example from showLoadingState, wins; the response's header
        // fills in only when state has none.
        val resolvedBlogInfo = state.blogInfoModel ?: result.blogInfoModel
        val data = mutableListOf<ListItem>().apply {
            // Examples: no header and no posts gives [EmptyItem]; a header and no posts gives
            // [header, EmptyItem]; a header and two posts gives [header, post1, post2].
            if (resolvedBlogInfo == null && result.data.isEmpty()) {
                add(EmptyItem())
            } else {
                resolvedBlogInfo?.let(::add)
                // Each PostFeedModel is stamped with the roles held in state, while other rows
                // pass through unchanged.
                val posts = result.data.map { item ->
                    if (item is PostFeedModel) item.copy(currentUserRoles = state.currentUserRoles) else item
                }
                if (posts.isEmpty()) {
                    add(EmptyItem())
                } else {
                    addAll(posts)
                }
            }
        }
        return state.copy(
            loading = false,
            hasMore = hasMore,
            refreshEnabled = refreshEnabled,
            error = error,
            data = data,
            blogInfoModel = resolvedBlogInfo,
        )
    }

    /**
     * The list is replaced by a single LoaderItem, and the header is kept or built from the passed
     * blog fields.
     */
    fun showLoadingState(
        state: BlogScreenState,
        blogId: String?,
        logo: String?,
        name: String?,
        founderName: String?,
        description: String?,
    ): BlogScreenState {
        val blogInfoModel = buildBlogInfo(blogId, logo, name, founderName, description, state.blogInfoModel)
        return state.copy(
            loading = true,
            refreshEnabled = false,
            error = null,
            data = listOf(LoaderItem()),
            blogInfoModel = blogInfoModel,
        )
    }

    private fun buildBlogInfo(
        blogId: String?,
        logo: String?,
        name: String?,
        founderName: String?,
        description: String?,
        existing: BlogInfoModel?,
    ): BlogInfoModel? {
        // An existing header is never replaced, even when later calls pass different values.
        if (existing != null) return existing
        // Id, name and founder name are required; logo and description are optional and become
        // empty strings.
        if (blogId.isNullOrEmpty() || name.isNullOrEmpty() || founderName.isNullOrEmpty()) return null
        return BlogInfoModel(
            id = blogId,
            name = name,
            logo = logo.orEmpty(),
            description = description.orEmpty(),
            founderName = founderName,
        )
    }

    fun onCommentAdded(
        state: BlogScreenState,
        commentId: String,
    ): BlogScreenState {
        val newData = state.data.toMutableList()
        // The last row whose id equals commentId is updated; when its post is null, the row is
        // reinserted unchanged.
        val index = newData.indexOfLast { it is PostFeedModel && it.id == commentId }
        if (index != -1) {
            // Removing and reinserting at the same index keeps the row's position; for example, a
            // commentsCount of 4 becomes 5.
            val item = newData.removeAt(index) as PostFeedModel
            newData.add(index, item.copy(post = item.post?.let { it.copy(commentsCount = it.commentsCount + 1) }))
        }
        return state.copy(data = newData)
    }

    fun applyVote(
        state: BlogScreenState,
        data: ContentReactionsData,
    ): BlogScreenState {
        // The rating is adjusted locally by data.value: a rating of 10 becomes 11 for VOTE_UP with
        // value 1 and 8 for VOTE_DOWN with value 2; other reaction types keep it unchanged.
        val newData = state.data.map { item ->
            if (item is PostFeedModel && item.id == data.contentId) {
                val post = item.deepCopy() as PostFeedModel
                // Posts without a rating are returned as they were.
                val rating = post.rating ?: return@map item
                val voteRating = when (data.reactionType) {
                    VoteResult.VOTE_UP -> rating.voteRating + data.value
                    VoteResult.VOTE_DOWN -> rating.voteRating - data.value
                    else -> rating.voteRating
                }
                post.copy(rating = rating.copy(voteRating = voteRating))
            } else item
        }
        return state.copy(data = newData)
    }

    /**
     * Removes every post row with this id, while non-post rows stay.
     */
    fun removePost(
        state: BlogScreenState,
        id: String,
    ): BlogScreenState = state.copy(
        data = state.data.filterNot { it is PostFeedModel && it.id == id },
    )

    /**
     * Success replaces the first matching post's rating with the returned model; error keeps data
     * and stores the error in state.
     */
    fun onVoteRatingResult(
        state: BlogScreenState,
        voteRatingResult: Result2<VoteRatingModel>,
        postId: String,
    ): BlogScreenState =
        when (voteRatingResult) {
            is Result2.Success -> {
                val newVoteProgressSet = state.voteProgressSet.toMutableSet().apply {
                    remove(postId)
                }
                val newData = state.data.toMutableList()
                val index = newData.indexOfFirst { it is PostFeedModel && it.id == postId }
                if (index != -1) {
                    val post = newData[index] as PostFeedModel
                    val newPost = post.copy(rating = voteRatingResult.data)
                    newData[index] = newPost
                }
                state.copy(
                    voteProgressSet = newVoteProgressSet,
                    data = newData,
                )
            }
            is Result2.Error -> {
                val newVoteProgressSet = state.voteProgressSet.toMutableSet().apply {
                    remove(postId)
                }
                state.copy(
                    error = voteRatingResult.error,
                    voteProgressSet = newVoteProgressSet,
                )
            }
        }
}
