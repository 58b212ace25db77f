/*
 * Builds each new DiscussionState from the current one for every discussion event: loading the
 * first page, paging, sorting, posting, editing, deleting and voting on comments. Each method
 * returns a copy with a new items list rather than editing the list it was given. That list mixes
 * CommentModel rows with ErrorItem and BottomLoadingIndicator rows, so comments are found by type
 * check plus id. Turning fetched data into rows is left to DiscussionStateMapper, while this class
 * sets the loading, error and pagination flags around it. replyTargetId is set by setReplyTarget
 * and read by updateCommentText, so it must still be set when the edited text arrives, before
 * reset clears it.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.state

import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_models.domain.comments.DiscussionCommentsData
import com.valvorix.common.common_models.domain.comments.DiscussionMainInfoData

class DiscussionStateReducer(
    private val uiMapper: DiscussionStateMapper
) {

    /**
     * Clears the one-shot scroll request and the reply target, while isAddingComment,
     * selectedComment and items stay as they are.
     */
    fun reset(state: DiscussionState): DiscussionState = state.copy(
        scrollToTop = false,
        replyTargetId = ""
    )

    // Puts the edited text into the targeted comment and leaves the edit target.
    fun updateCommentText(state: DiscussionState, text: String): DiscussionState = state.copy(
        isAddingComment = false,
        scrollToTop = false,
        replyTargetId = "",
        items = state.items.map { item ->
            if (item is CommentModel && item.id == state.replyTargetId) {
                // Only reply and parent comment rows get the new text; any other CommentModel
                // subtype with the target id is returned unchanged.
                when(item) {
                    is CommentResponseModel -> {
                        item.copy(
                            comment = text
                        )
                    }
                    is ParentCommentModel -> {
                        item.copy(
                            comment = text
                        )
                    }
                    else -> item
                }
            } else {
                item
            }
        }
    )

    fun clearProgress(state: DiscussionState): DiscussionState = state.copy(
        isAddingComment = false
    )

    /**
     * scrollToTop acts as a one-shot request; reset and updateCommentText set it back to false.
     */
    fun setReplyTarget(state: DiscussionState, id: String): DiscussionState = state.copy(
        replyTargetId = id,
        scrollToTop = true
    )

    /**
     * Shows a spinner on a reply only; a parent comment with this id is not matched, and an
     * unknown id returns an unchanged copy of the list.
     */
    fun updateCommentFlag(
        id: String,
        state: DiscussionState
    ): DiscussionState {
        val items = state.items.toMutableList()
        val index = items.indexOfFirst { it is CommentResponseModel && it.id == id }
        if (index != -1) {
            // Removing and re-adding at the same index swaps the row in place, so the list order
            // is kept; the cast holds because the search already checked the type.
            val item = items.removeAt(index) as CommentResponseModel
            items.add(
                index = index,
                element = item.copy(
                    loading = true
                )
            )
        }
        return state.copy(
            items = items
        )
    }

    /**
     * Replaces the whole list with a single error row, dropping every loaded comment, and clears
     * both loading flags so no spinner stays visible.
     */
    fun setError(
        state: DiscussionState,
        error: Throwable
    ): DiscussionState = state.copy(
        isLoading = false,
        isPaginationLoading = false,
        items = listOf(ErrorItem()),
        error = error
    )

    /**
     * The new comment always goes to the end of the list, whatever sortType is, and any selection
     * is cleared.
     */
    fun addComment(
        comment: CommentModel,
        state: DiscussionState
    ): DiscussionState = state.copy(
        items = state.items + comment,
        selectedComment = null,
        isAddingComment = false
    )

    fun toggleCommentState(
        state: DiscussionState,
        id: String
    ): DiscussionState = state.copy(
        items = state.items.map { item ->
            if (item is CommentModel && item.id == id) {
                // This only expands: a reply is set expanded on every call and never collapsed again.
                when(item) {
                    is CommentResponseModel -> {
                        item.copy(
                            expanded = true
                        )
                    }
                    else -> item
                }
            } else {
                item
            }
        }
    )

    fun setSelectedComment(
        comment: CommentModel?,
        state: DiscussionState
    ): DiscussionState = state.copy(
        selectedComment = comment
    )

    /**
     * Removes every comment row with this id, duplicates included; error and loading rows are
     * kept.
     */
    fun removeComment(state: DiscussionState, id: String): DiscussionState = state.copy(
        items = state.items.filterNot {
            it is CommentModel && it.id == id
        }
    )

    /**
     * Sets the matched comment's loading flag to isRatingLoading and stores error; passing null
     * clears it. The error is stored even when no comment matches.
     */
    fun setCommentError(
        state: DiscussionState,
        isRatingLoading: Boolean,
        error: Throwable?,
        commentId: String
    ): DiscussionState {
        val items = state.items.toMutableList()
        val index = items.indexOfFirst { it is CommentModel && it.id == commentId }
        if (index != -1) {
            val item = items.removeAt(index)
            items.add(
                index = index,
                element = when(item) {
                    is ParentCommentModel -> item.copy(loading = isRatingLoading)
                    else -> (item as CommentResponseModel).copy(loading = isRatingLoading)
                }
            )
        }
        return state.copy(
            items = items,
            error = error
        )
    }

    /**
     * Applies the rating returned for a vote: the matched comment gets the new model, its spinner
     * is cleared, and so is any stored error.
     */
    fun updateCommentRating(
        commentId: String,
        state: DiscussionState,
        voteRatingModel: VoteRatingModel
    ): DiscussionState {
        val items = state.items.toMutableList()
        val index = items.indexOfFirst { it is CommentModel && it.id == commentId }
        if (index != -1) {
            val item = items.removeAt(index)
            items.add(
                index = index,
                element = when(item) {
                    is ParentCommentModel -> item.copy(
                        loading = false,
                        voteRatingModel = voteRatingModel
                    )
                    else -> (item as CommentResponseModel).copy(
                        loading = false,
                        voteRatingModel = voteRatingModel
                    )
                }
            )
        }
        return state.copy(
            items = items,
            error = null
        )
    }

    /**
     * Changes the rating locally from a reaction event. For example, voteRating 5 becomes 6 with
     * VOTE_UP and value 1, 3 with VOTE_DOWN and value 2, and stays 5 for any other reaction type.
     */
    fun applyVote(
        state: DiscussionState,
        data: ContentReactionsData
    ): DiscussionState {
        return state.copy(
            items = state.items.map { item ->
                if (item is CommentModel && item.id == data.contentId) {
                    val parent = item as? ParentCommentModel
                    val response = item as? CommentResponseModel
                    // If the row is neither subtype or has no rating, it is returned unchanged
                    // from the map lambda, not from applyVote.
                    val rating = (parent?.voteRatingModel ?: response?.voteRatingModel)
                        ?: return@map item
                    val delta = when (data.reactionType) {
                        VoteResult.VOTE_UP -> rating.voteRating + data.value
                        VoteResult.VOTE_DOWN -> rating.voteRating - data.value
                        else -> rating.voteRating
                    }
                    val copied = rating.copy(voteRating = delta)
                    when(item) {
                        is ParentCommentModel -> {
                            item.copy(
                                voteRatingModel = copied
                            )
                        }

                        is CommentResponseModel -> {
                            item.copy(
                                voteRatingModel = copied
                            )
                        }
                        else -> item
                    }
                } else {
                    item
                }
            }
        )
    }

    /**
     * A full load rebuilds every row from both the comments page and the main info, so earlier
     * rows and pages are dropped. canLoadMore follows the page's hasNextPage, and parentContent is
     * taken from the main info.
     */
    fun applyCommentsPage(
        state: DiscussionState,
        commentsData: DiscussionCommentsData,
        data: DiscussionMainInfoData
    ): DiscussionState {
        return state.copy(
            isLoading = false,
            isPaginationLoading = false,
            canLoadMore = commentsData.paginationInfo.hasNextPage,
            mainInfo = data,
            items = uiMapper.buildDiscussionItems(
                commentsData,
                data,
                state.currentUserRoles
            ),
            error = null,
            parentContent = data.parentContent
        )
    }

    /**
     * Appends a loading row at the bottom of the list; that row is still in state.items when
     * appendComments passes them to replaceComments.
     */
    fun addLoadingItem(state: DiscussionState): DiscussionState = state.copy(
        isPaginationLoading = true,
        items = state.items + BottomLoadingIndicator()
    )

    /**
     * Merges the next page into the existing rows through the mapper, using the user's roles, and
     * takes canLoadMore from the new page's hasNextPage.
     */
    fun appendComments(
        state: DiscussionState,
        data: DiscussionCommentsData
    ): DiscussionState = state.copy(
        isLoading = false,
        isPaginationLoading = false,
        canLoadMore = data.paginationInfo.hasNextPage,
        items = uiMapper.replaceComments(
            state.items,
            data.comments,
            state.currentUserRoles
        ),
        error = null
    )

    /**
     * Stores the chosen sort and merges the fetched comments in using it. Unlike the other two
     * load methods, canLoadMore is left as it was.
     */
    fun sortComments(
        state: DiscussionState,
        data: DiscussionCommentsData,
        sort: SortType
    ): DiscussionState = state.copy(
        isLoading = false,
        isPaginationLoading = false,
        error = null,
        sortType = sort,
        items = uiMapper.insertComments(
            state.items,
            data.comments,
            sort,
            state.currentUserRoles
        )
    )
}
