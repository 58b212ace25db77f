/*
 * Turns screen events into new CommentsScreenState values: each public method takes the current
 * state plus event data and returns a changed copy, building new lists rather than editing the one
 * it was given. Most methods work on state.data, a flat ListItem list where parent comments,
 * responses, reply pagination markers, ads, loaders and error rows sit side by side, so a comment
 * is found by type and id and replaced at the same index. Building items, placing ads and applying
 * tags are left to CommentItemsMapper and CommentTagsMapper. Several methods rely on state set by
 * an earlier call: insertComment reads commentToReply from setSelectedComment, updateCommentText
 * reads editingCommentId from setPendingCommentId, and applyCommentsResult drops the last item,
 * which sortComments appends as a BottomLoadingIndicator.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments.state

import com.valvorix.common.common_models.domain.ads.AdCommentChatNativeBannerModel
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AaBannerModel
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.CommentResponsesPaginationModel
import com.valvorix.common.common_models.domain.comments.CommentSuperTagsModel
import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentItemsMapper
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentAdBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentNativeAdUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentTagFilterUIModel
import com.valvorix.features.feature_comments.domain.model.ParentCommentItem

/**
 * Keeps no state beyond the two mappers, so each result depends only on the arguments and what the
 * mappers return.
 */
internal class CommentsStateReducer(
    private val commentUIMapper: CommentItemsMapper,
    private val commentFiltersUIMapper: CommentTagsMapper,
) {

    fun setCommentTags(state: CommentsScreenState, tags: CommentSuperTagsModel): CommentsScreenState {
        // The selected filter is the first mapped tag flagged selected, or a default
        // CommentTagFilterUIModel when none is; the raw tags go into superTagsData, which reply
        // insertion and page building pass back to the mapper.
        val mapped = commentFiltersUIMapper.mapTags(tags)
        val selected = mapped.firstOrNull { it.selected }
        return state.copy(
            availableCommentTagFilters = mapped,
            selectedCommentTagFilter = selected ?: CommentTagFilterUIModel(),
            superTagsData = tags,
        )
    }

    fun removeComment(state: CommentsScreenState, id: String): CommentsScreenState {
        // Every CommentModel with this id is dropped, while non-comment items are kept even if
        // they share the id; an unknown id yields an equal list.
        val items = state.data.filter { !(it is CommentModel && it.id == id) }
        return state.copy(data = items)
    }

    fun applyVoteUpdate(state: CommentsScreenState, data: ContentReactionsData): CommentsScreenState {
        // Adjusts the rating locally by data.value: a rating of 10 becomes 11 on VOTE_UP with
        // value 1 and 8 on VOTE_DOWN with value 2, and any other reaction type keeps 10. Every
        // comment with the matching id is updated, not just the first.
        val items = state.data.map { item ->
            if (item is CommentModel && item.id == data.contentId) {
                val isParent = item is ParentCommentModel
                // A comment whose vote model is null is returned unchanged by leaving the map
                // lambda early.
                val vote = when (item) {
                    is ParentCommentModel -> item.voteRatingModel
                    is CommentResponseModel -> item.voteRatingModel
                    else -> null
                } ?: return@map item
                val newValue = when (data.reactionType) {
                    VoteResult.VOTE_UP -> vote.voteRating + data.value
                    VoteResult.VOTE_DOWN -> vote.voteRating - data.value
                    else -> vote.voteRating
                }
                // The branches mirror the when above, since copy exists on each concrete type; a
                // CommentModel of another subtype passes through as is.
                if (isParent) {
                    with(item as ParentCommentModel) {
                        copy(
                            voteRatingModel = voteRatingModel.copy(
                                voteRating = newValue,
                            ),
                        )
                    }
                } else if (item is CommentResponseModel) {
                    with(item) {
                        copy(
                            voteRatingModel = voteRatingModel.copy(
                                voteRating = newValue,
                            ),
                        )
                    }
                } else {
                    item
                }
            } else {
                item
            }
        }
        return state.copy(data = items)
    }

    /**
     * Passing null clears the reply target, so the next insertComment adds a top-level comment.
     */
    fun setSelectedComment(comment: CommentModel?, state: CommentsScreenState): CommentsScreenState =
        state.copy(commentToReply = comment)

    fun selectFilter(state: CommentsScreenState, selectedFilter: CommentTagFilterUIModel): CommentsScreenState {
        // Selection is by tagId, so every filter sharing the chosen id is flagged and the rest are
        // cleared: with ids a, b, c and b chosen, only b ends up selected. A null filter list
        // stays null and the selection falls back to the default model.
        val updatedList = state.availableCommentTagFilters
            ?.map { filter -> filter.copy(selected = filter.tagId == selectedFilter.tagId) }

        val selected = updatedList?.firstOrNull { it.selected } ?: CommentTagFilterUIModel()

        return state.copy(
            availableCommentTagFilters = updatedList,
            selectedCommentTagFilter = selected,
        )
    }

    fun clearSelection(state: CommentsScreenState): CommentsScreenState =
        state.copy(commentToReply = null, commentTextError = false)

    fun hideCommentTextError(state: CommentsScreenState): CommentsScreenState =
        state.copy(commentTextError = false)

    fun showCommentTextError(state: CommentsScreenState): CommentsScreenState =
        state.copy(commentTextError = true)

    /**
     * Stops full-screen loading and stores the error; the item list is left as it was.
     */
    fun showError(state: CommentsScreenState, e: Throwable?): CommentsScreenState =
        state.copy(loading = false, loadingMore = true, error = e)

    fun insertComment(comment: CommentModel, state: CommentsScreenState): CommentsScreenState {
        // Works on a copy so the old state's list is untouched.
        val list = state.data.toMutableList()
        // A reply goes right after the comment it answers, a new comment before the first existing one
        val index = if (state.commentToReply != null) {
            // With a parent as target this matches the parent itself; with a response as target it
            // matches that response's parent, so a reply to a reply lands right under the parent.
            // Example: target R with parent P at index 4 gives index 5.
            val idx = list.indexOfFirst { it matchesCommentTarget state }
            if (idx != -1) idx + 1 else 0
        } else {
            // Without a target the new comment takes the place of the first existing comment,
            // staying after any non-comment items that come before it.
            val idx = list.indexOfFirst { it is CommentModel }
            if (idx != -1) idx else 0
        }
        val emptyItemIndex = list.indexOfFirst { it is EmptyItem }
        // Only the first EmptyItem is removed, and only after the insert index has been worked
        // out.
        if (emptyItemIndex != -1) list.removeAt(emptyItemIndex)
        list.add(index, comment)
        // Posting ends the sending and clears the reply target and the text error.
        return state.copy(data = list, sendingComment = false, commentToReply = null, commentTextError = false)
    }

    fun showHiddenComment(state: CommentsScreenState, commentId: String): CommentsScreenState = state.copy(
        data = state.data.map { item ->
            when {
                // Items that are not the matching comment pass through; only parents and responses
                // have a hidden flag to clear.
                item !is CommentModel || item.id != commentId -> item
                item is ParentCommentModel -> item.copy(hidden = false)
                item is CommentResponseModel -> item.copy(hidden = false)
                else -> item
            }
        },
    )

    fun expandComment(state: CommentsScreenState, id: String): CommentsScreenState = state.copy(
        data = state.data.map { item -> if (item is CommentResponseModel && item.id == id) item.copy(expanded = true) else item },
    )

    fun hideComment(state: CommentsScreenState, id: String): CommentsScreenState {
        // The reverse of showHiddenComment: the matching parent or response gets hidden set to
        // true, every other item is kept.
        val items = state.data.map { item ->
            if (item is CommentModel && item.id == id) {
                when (item) {
                    is ParentCommentModel -> with(item) {
                        copy(
                            hidden = true,
                        )
                    }
                    is CommentResponseModel -> with(item) {
                        copy(
                            hidden = true,
                        )
                    }
                    else -> item
                }
            } else {
                item
            }
        }
        return state.copy(data = items)
    }

    fun updateCommentText(
        state: CommentsScreenState,
        text: String,
    ): CommentsScreenState {
        // Writes the text into the comment whose id equals editingCommentId, which
        // setPendingCommentId must have set; otherwise no item matches and only the flags below
        // change.
        val items = state.data.map { item ->
            if (item is CommentModel && item.id == state.editingCommentId) {
                when (item) {
                    is CommentResponseModel -> with(item) {
                        copy(
                            comment = text,
                        )
                    }
                    is ParentCommentModel -> with(item) {
                        copy(
                            comment = text,
                        )
                    }
                    else -> item
                }
            } else {
                item
            }
        }
        // Editing ends here: edit mode is switched off, the id is reset and any text error is
        // cleared.
        return state.copy(
            data = items,
            commentTextError = false,
            isEditMode = false,
            editingCommentId = "",
        )
    }

    /**
     * Enters edit mode and records which comment updateCommentText will change; resetCommentInput
     * leaves edit mode without touching any text.
     */
    fun setPendingCommentId(state: CommentsScreenState, id: String): CommentsScreenState =
        state.copy(isEditMode = true, editingCommentId = id)

    fun markCommentEdited(id: String, state: CommentsScreenState): CommentsScreenState {
        val items = state.data.toMutableList()
        // Only responses get the modified flag; a parent with this id is not matched and the list
        // stays as it was.
        val index = items.indexOfFirst { it is CommentResponseModel && it.id == id }
        if (index != -1) {
            val item = items.removeAt(index) as CommentResponseModel
            with(item) {
                // Removing and re-adding at the same index keeps the comment's position in the
                // list.
                items.add(
                    index,
                    copy(
                        modified = true,
                    ),
                )
            }
        }
        return state.copy(data = items)
    }

    fun updateCommentState(
        state: CommentsScreenState,
        loading: Boolean,
        error: Throwable? = null,
        commentId: String,
    ): CommentsScreenState {
        val items = state.data.toMutableList()
        // Sets the per-comment loading flag on the first comment with this id and stores error in
        // the state, where the default null clears any earlier one.
        val index = items.indexOfFirst { it is CommentModel && it.id == commentId }
        if (index != -1) {
            val item = items.removeAt(index)
            val updated = when (item) {
                is ParentCommentModel -> item.copy(
                    loading = loading,
                )
                else -> (item as CommentResponseModel).copy(
                    loading = loading,
                )
            }
            items.add(index, updated)
        }
        return state.copy(data = items, error = error)
    }

    fun updateCommentVote(
        commentId: String,
        state: CommentsScreenState,
        voteRatingModel: VoteRatingModel,
    ): CommentsScreenState {
        val items = state.data.toMutableList()
        // Replaces the whole vote model with the one given, rather than adjusting a number, and
        // clears the per-comment loading flag and the state error.
        val index = items.indexOfFirst { it is CommentModel && it.id == commentId }
        if (index != -1) {
            val item = items.removeAt(index)
            val updated = when (item) {
                is ParentCommentModel -> item.copy(
                    voteRatingModel = voteRatingModel,
                    loading = false,
                )
                else -> (item as CommentResponseModel).copy(
                    voteRatingModel = voteRatingModel,
                    loading = false,
                )
            }
            items.add(index, updated)
        }
        return state.copy(data = items, error = null)
    }

    fun resetCommentInput(state: CommentsScreenState): CommentsScreenState =
        state.copy(isEditMode = false, editingCommentId = "")

    fun setReplyCommentsResponse(
        state: CommentsScreenState,
        commentsResult: CommentsPageModel,
        parentId: String,
    ): CommentsScreenState {
        // The page of replies takes the place of the parent's pagination or marker item, then
        // every comment ad item in the whole list is stripped out.
        val updatedItems = insertReplyItems(
            parentId = parentId,
            list = state.data,
            replies = commentsResult.data,
            state = state,
        ).filterNot { it is CommentAdBannerUIModel || it is CommentNativeAdUIModel }

        val updatedState = state.copy(data = updatedItems, error = commentsResult.error)
        // Ads are placed again by the mapper over the new list with the current native and aa
        // banners, so their positions follow the added replies.
        return updatedState.copy(
            data = commentUIMapper.insertAds(
                updatedState.data,
                updatedState.nativeBanner,
                updatedState.aaBanner,
            ),
        )
    }

    /**
     * Puts a single ParentCommentItem where the parent's pagination item was;
     * setReplyCommentsResponse later finds this marker by parentId and replaces it with the loaded
     * replies.
     */
    fun insertReplies(state: CommentsScreenState, parentId: String): CommentsScreenState = state.copy(
        data = insertReplyItems(
            parentId = parentId,
            list = state.data,
            replies = listOf(ParentCommentItem(parentId = parentId)),
            state = state,
        ),
        error = null,
    )

    /**
     * Clears the list to one LoaderItem, as in showLoadingItem, then records the new sort type.
     */
    fun changeSort(state: CommentsScreenState, sort: SortType): CommentsScreenState = showLoadingItem(state).copy(
        sortType = sort,
    )

    fun updateCommentsWithAds(
        state: CommentsScreenState,
        commentsResult: CommentsPageModel,
        updatedAaBanner: AaBannerModel?,
        updatedNativeBanner: AdCommentChatNativeBannerModel?,
        isLoadMore: Boolean,
        updatedAdsFooterBannerModel: AdsFooterBannerModel?,
    ): CommentsScreenState {
        // Rebuilds the whole list from the page, replacing every earlier item; the isLoadMore
        // argument is handed to the mapper as loadFirstPage.
        val newItems = commentUIMapper.buildCommentItems(
            superTags = state.superTagsData,
            availableFilters = state.availableCommentTagFilters,
            commentsModel = commentsResult,
            loadFirstPage = isLoadMore,
            roles = state.currentUserRoles,
            aaBanner = updatedAaBanner,
            nativeBanner = updatedNativeBanner,
            adsFooterBannerModel = updatedAdsFooterBannerModel,
        )
        // hasMore takes the page's loading flag, loadingMore is true only when the page has no
        // error, and showAllFilter is worked out from the filters in the state passed in.
        return state.copy(
            authUserId = commentsResult.authUserId,
            loading = false,
            hasMore = commentsResult.loading,
            loadingMore = commentsResult.error == null,
            data = newItems,
            userId = commentsResult.userId,
            avatar = commentsResult.avatar,
            error = commentsResult.error,
            endCursor = commentsResult.endCursor,
            aaBanner = updatedAaBanner,
            nativeBanner = updatedNativeBanner,
            adsFooterBannerModel = updatedAdsFooterBannerModel,
            showAllFilter = commentUIMapper.shouldShowAllFilter(
                selectedCommentTagFilter = state.selectedCommentTagFilter,
                list = state.availableCommentTagFilters,
            ),
        )
    }

    fun applyCommentsResult(
        state: CommentsScreenState,
        commentsResult: CommentsPageModel,
    ): CommentsScreenState {
        val loading = commentsResult.loading

        val error = commentsResult.error

        // Appends a further page to the existing list rather than rebuilding it.
        val newData = state.data.toMutableList()
        // Drops the trailing loading item added when the next page was requested
        newData.removeAt(newData.lastIndex)
        if (commentsResult.error == null) {
            newData.addAll(commentsResult.data)
            val footerBanner = state.adsFooterBannerModel
            // The footer banner is added only when the page's loading flag, which is also copied
            // into hasMore, is false and a banner model exists.
            if (footerBanner != null && !commentsResult.loading) {
                newData.add(footerBanner.mapToUI())
            }
        } else {
            // On error a SimpleItem row with a fixed id is appended instead of data;
            // removeErrorItem takes it out again.
            newData.add(SimpleItem(id = "comments_load_more_error_item_id"))
        }

        return state.copy(
            loading = false,
            refreshEnabled = false,
            hasMore = loading,
            loadingMore = true,
            data = newData,
            error = error,
            endCursor = commentsResult.endCursor,
        )
    }

    fun removeErrorItem(state: CommentsScreenState): CommentsScreenState {
        val newData = state.data.toMutableList()
        // Removes the last SimpleItem whatever its id; with none present the list stays the same.
        val errorItemIndex = newData.indexOfLast { it is SimpleItem }
        if (errorItemIndex != -1) {
            newData.removeAt(errorItemIndex)
        }
        return state.copy(data = newData)
    }

    /**
     * Discards every item and shows a single LoaderItem, resetting the paging flags and any error.
     */
    fun showLoadingItem(state: CommentsScreenState): CommentsScreenState = state.copy(
        loading = true,
        hasMore = false,
        loadingMore = false,
        data = listOf(LoaderItem()),
        commentTextError = false,
        error = null,
    )

    /**
     * Keeps the current items and appends a BottomLoadingIndicator, the entry applyCommentsResult
     * removes when the next page arrives.
     */
    fun sortComments(state: CommentsScreenState): CommentsScreenState = state.copy(
        loading = true,
        refreshEnabled = true,
        loadingMore = false,
        data = state.data + BottomLoadingIndicator(),
        error = null,
    )

    private fun insertReplyItems(
        parentId: String,
        list: List<ListItem>,
        replies: List<ListItem>,
        state: CommentsScreenState,
    ): MutableList<ListItem> {
        // Works on a copy; with no matching marker the copy is returned unchanged and the replies
        // are dropped.
        val newList = list.toMutableList()
        // The replies replace the pagination or placeholder item of their parent
        val index = newList.indexOfLast {
            (it is CommentResponsesPaginationModel && it.parentId == parentId) || (it is ParentCommentItem && it.parentId == parentId)
        }
        if (index != -1) {
            newList.removeAt(index)
            val repliesCount = replies.size
            // Only the final reply in the batch gets last set to true: replies [R2, R3] become R2
            // with last false and R3 with last true. Replies already above the marker keep their
            // flag.
            val mappedReplies = replies.mapIndexed { i, item ->
                when (item) {
                    is CommentResponseModel -> item.copy(
                        last = i == repliesCount - 1,
                    )
                    else -> item
                }
            }
            // Tags are applied to the new replies before they go in at the marker's index; an
            // empty reply list just removes the marker.
            newList.addAll(
                index,
                commentUIMapper.applyCommentTags(
                    tagFilters = state.availableCommentTagFilters,
                    comments = mappedReplies,
                    tags = state.superTagsData,
                ),
            )
        }
        return newList
    }

    /**
     * A non-comment item, or a null or other-typed reply target, never matches.
     */
    private infix fun ListItem.matchesCommentTarget(state: CommentsScreenState): Boolean = when (this) {
        is CommentModel -> {
            val target = state.commentToReply
            when (target) {
                is ParentCommentModel -> target.id == id
                is CommentResponseModel -> target.parentCommentModel.id == id
                else -> false
            }
        }
        else -> false
    }

    /**
     * Every footer item built here gets the same fixed id and carries the model's ad unit id.
     */
    private fun AdsFooterBannerModel.mapToUI(): AdsFooterBannerUIModel = AdsFooterBannerUIModel(
        id = "ads_footer_banner_id",
        adUnitId = this.adUnitId,
    )
}
