/*
 * Keeps the comments screen's row list and flags in step by turning one ContentScreenState into a
 * new copy with each call, mostly by rewriting its data list of ListItem rows. Comment rows are
 * found by id and replaced in place at the same index, so their order never shifts. Ad rows are
 * added from banner configs and the input flag already held in the state. So withHeaderBanner and
 * withAdsConfig must run before applyContentData for banners to appear. Reply pages are spliced in
 * where the last matching MoreRepliesItem or ParentCommentItem for a parent sits.
 */
package com.valvorix.features.content.feature_content_core.presentation.screen

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.CommentsHeaderItem
import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.common.common_models.domain.comments.MoreRepliesItem
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsDugoutIUModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.content.ContentUnavailableUIModel
import com.valvorix.features.content.feature_content_core.domain.model.ContentData
import com.valvorix.features.feature_comments.domain.model.ParentCommentItem

/**
 * Each method builds its result with copy or a fresh list from toMutableList, map or filter, so
 * the list held by the incoming state is never changed in place.
 */
abstract class CommentsStateReducer {
    /**
     * Clears only the sending flag; the rows, the reply target and the edit state are kept.
     */
    fun resetState(state: ContentScreenState): ContentScreenState = state.copy(
        sendingComment = false,
    )

    /**
     * Replaces every row with one loader row and drops any earlier error.
     */
    fun setLoadingState(state: ContentScreenState): ContentScreenState = state.copy(
        loading = true,
        data = listOf(LoaderItem()),
        error = null,
    )

    /**
     * The error already held in state is kept as is, and the whole list is swapped for a single
     * error row.
     */
    fun setErrorState(state: ContentScreenState): ContentScreenState = state.copy(
        loading = false,
        data = listOf(ErrorItem()),
        error = state.error,
    )

    fun applyContentData(
        state: ContentScreenState,
        data: ContentData,
        isReload: Boolean = false,
    ): ContentScreenState {
        // A header banner row is put first only when the header config has a non-null adUnitId, so
        // items [A, B] become [header, A, B]; otherwise the list is just the content items.
        val newItems = state.adsHeaderBannerModel?.adUnitId?.let { adUnitId ->
            listOf<ListItem>(
                AdsHeaderBannerUIModel("item_header_banner_id", adUnitId, 8),
            )
        }.orEmpty() + data.items.orEmpty()
        // A null item list marks the content as unavailable: the only row is the placeholder, with
        // no banners or dugout ad. An empty but non-null list still goes through decorate.
        val itemsList = if (data.items == null) {
            listOf(ContentUnavailableUIModel(id = "unavailable_content_item_id"))
        } else {
            newItems.decorate(state)
        }
        return state.copy(
            contentId = data.id,
            authUserId = data.userId,
            userAvatar = data.avatar,
            url = data.url,
            loading = false,
            data = itemsList,
            error = state.error,
            contentUnavailable = data.items == null,
        )
    }

    /**
     * Only a CommentResponseModel can match here, so a ParentCommentModel with the same id stays
     * unexpanded. An unknown id returns the same rows in a new list.
     */
    fun setCommentFlag(id: String, state: ContentScreenState): ContentScreenState {
        val items = state.data.toMutableList()
        val index = items.indexOfFirst { it is CommentResponseModel && it.id == id }
        // Removing and re-adding at the same index keeps the row in its place.
        if (index != -1) {
            (items.removeAt(index)).let { comment ->
                items.add(index, (comment as CommentResponseModel).copy(expanded = true))
            }
        }
        return state.copy(data = items)
    }

    /**
     * Because error defaults to null and is always written into the state, a call without an error
     * clears any earlier one.
     */
    fun setCommentLoading(
        state: ContentScreenState,
        isLoading: Boolean,
        error: Throwable? = null,
        commentId: String,
    ): ContentScreenState {
        val items = state.data.toMutableList()
        val index = items.indexOfFirst { it is CommentModel && it.id == commentId }
        // Relies on every CommentModel in data being either a ParentCommentModel or a
        // CommentResponseModel, since any other subtype would fail the cast.
        if (index != -1) {
            (items.removeAt(index)).let { comment ->
                items.add(
                    index,
                    if (comment is ParentCommentModel) {
                        comment.copy(
                            loading = isLoading,
                        )
                    } else {
                        (comment as CommentResponseModel).copy(
                            loading = isLoading,
                        )
                    },
                )
            }
        }
        return state.copy(data = items, error = error)
    }

    /**
     * Besides storing the new vote model, this ends the row's loading and clears the screen error,
     * so it pairs with an earlier setCommentLoading(true).
     */
    fun setCommentVoteRating(
        commentId: String,
        state: ContentScreenState,
        voteRatingModel: VoteRatingModel,
    ): ContentScreenState {
        val items = state.data.toMutableList()
        val index = items.indexOfFirst { it is CommentModel && it.id == commentId }
        if (index != -1) {
            (items.removeAt(index)).let { comment ->
                items.add(
                    index,
                    if (comment is ParentCommentModel) {
                        comment.copy(
                            voteRatingModel = voteRatingModel,
                            loading = false,
                        )
                    } else {
                        (comment as CommentResponseModel).copy(
                            voteRatingModel = voteRatingModel,
                            loading = false,
                        )
                    },
                )
            }
        }
        return state.copy(data = items, error = null)
    }

    /**
     * Passing null clears the reply target, so insertComment then places the next comment under
     * the comments header.
     */
    fun setSelectedComment(comment: CommentModel?, state: ContentScreenState): ContentScreenState = state.copy(
        commentToReply = comment,
    )

    /**
     * Only records which comment is edited; updateCommentText later finds the row by
     * editingCommentId and resets both fields.
     */
    fun startEditComment(state: ContentScreenState, id: String): ContentScreenState = state.copy(
        isEditMode = true,
        editingCommentId = id,
    )

    fun insertComment(comment: CommentModel, state: ContentScreenState): ContentScreenState {
        val items = state.data.toMutableList()

        // Reply goes right after the replied comment, a new comment right after the comments header
        val insertIndex =
            state.commentToReply?.let {
                // For a reply target with no matching row in data, takeIf gives null and the reply
                // goes to index 0, the top of the list.
                items.indexOfFirst { item -> item.isReplyTo(state) }
                    .takeIf {
                        it != -1
                    }?.plus(1) ?: 0
            } ?: items.indexOfFirst { it is CommentsHeaderItem }
                .takeIf { it != -1 }?.plus(1) ?: run {
                // With no header row, one is added before the last row and the comment goes right
                // after it: [X, Y, Z] becomes [X, Y, H, Z], lastIndex is 3, and the comment lands
                // between H and Z. An empty list would make add(-1, …) throw, so data must hold at
                // least one row on this path.
                items.add(items.lastIndex, CommentsHeaderItem())
                items.lastIndex
            }

        // The empty-list row goes once a comment exists. If it sat before insertIndex, every later
        // row moved up by one, hence the shift below.
        val emptyItemIndex = items.indexOfFirst { it is EmptyItem }
        if (emptyItemIndex != -1) items.removeAt(emptyItemIndex)

        // Example: [Empty, P, H, F] gives insertIndex 3; removing Empty at 0 puts H at 1, so the
        // comment is added at 2, right after H.
        items.add(if (emptyItemIndex in 0 until insertIndex) insertIndex - 1 else insertIndex, comment)

        // The reply target is cleared after any insert, so the next comment is a top-level one
        // unless a new target is set.
        return state.copy(
            data = items,
            sendingComment = false,
            commentToReply = null,
        )
    }

    /**
     * Every comment row whose id equals data.contentId is updated, not just the first. VOTE_UP
     * adds data.value and VOTE_DOWN subtracts it, so a rating of 5 with VOTE_DOWN and value 1
     * becomes 4. Any other reaction type keeps the rating.
     */
    fun applyVote(state: ContentScreenState, data: ContentReactionsData): ContentScreenState {
        val items =
            state.data.map { item ->
                if (item is CommentModel && item.id == data.contentId) {
                    val voteRatingModel =
                        (item as? ParentCommentModel)?.voteRatingModel
                            ?: (item as? CommentResponseModel)?.voteRatingModel
                            ?: return@map item
                    val newRate =
                        when (data.reactionType) {
                            VoteResult.VOTE_UP -> voteRatingModel.voteRating + data.value
                            VoteResult.VOTE_DOWN -> voteRatingModel.voteRating - data.value
                            else -> voteRatingModel.voteRating
                        }
                    if (item is ParentCommentModel) {
                        val newVoteRatingModel = item.voteRatingModel.copy(voteRating = newRate)
                        item.copy(voteRatingModel = newVoteRatingModel)
                    } else if (item is CommentResponseModel) {
                        val newVoteRatingModel = item.voteRatingModel.copy(voteRating = newRate)
                        item.copy(voteRatingModel = newVoteRatingModel)
                    } else {
                        item
                    }
                } else {
                    item
                }
            }

        return state.copy(
            data = items,
        )
    }

    /**
     * Unhides every comment row with this id; rows with other ids, including its replies, are not
     * touched.
     */
    fun showComment(state: ContentScreenState, id: String): ContentScreenState = state.copy(
        data = state.data.map { item ->
            if (item is CommentModel && item.id == id) {
                if (item is ParentCommentModel) {
                    item.copy(hidden = false)
                } else if (item is CommentResponseModel) {
                    item.copy(hidden = false)
                } else {
                    item
                }
            } else {
                item
            }
        },
    )

    /**
     * Drops every comment row with this id. Rows of its replies carry their own ids and stay in
     * the list.
     */
    fun removeComment(state: ContentScreenState, id: String): ContentScreenState = state.copy(
        data = state.data.filterNot { it is CommentModel && it.id == id },
    )

    /**
     * Input is enabled exactly when the text is non-empty. The dugout ad check then runs against
     * the state that already holds the new input flag.
     */
    fun updateInput(state: ContentScreenState, content: String): ContentScreenState = state.copy(
        input = state.input.copy(input = content, isEnabled = content.isNotEmpty()),
    ).let { newState -> newState.copy(data = newState.data.addDugoutAd(newState)) }

    /**
     * Only the row whose id equals editingCommentId gets the new text, and edit mode is left in
     * the same step. If no row matches, the rows are unchanged but edit mode is still ended.
     */
    fun updateCommentText(state: ContentScreenState, text: String): ContentScreenState = state.copy(
        data =
            state.data.map { item ->
                if (item is CommentModel && item.id == state.editingCommentId) {
                    (item as? CommentResponseModel)?.let { comment ->
                        comment.copy(comment = text)
                    } ?: (item as? ParentCommentModel)?.let { parentComment ->
                        parentComment.copy(comment = text)
                    } ?: item
                } else {
                    item
                }
            },
        sendingComment = false,
        isEditMode = false,
        editingCommentId = "",
    )

    /**
     * Leaves the edited row's text as it was and only leaves edit mode.
     */
    fun cancelEditComment(state: ContentScreenState): ContentScreenState = state.copy(
        isEditMode = false,
        editingCommentId = "",
    )

    /**
     * Disabling input as well means a later addDugoutAd call adds nothing until input is enabled
     * again through updateInput or refreshInputAndAds.
     */
    fun removeAds(state: ContentScreenState): ContentScreenState = state.copy(
        input = state.input.copy(isEnabled = false),
    ).let { newState -> newState.copy(data = newState.data.filter { it !is AdsDugoutIUModel }) }

    /**
     * Derives the enabled flag from the current text rather than a new one. With non-empty text
     * and no dugout ad in data, the ad is appended again.
     */
    fun refreshInputAndAds(state: ContentScreenState): ContentScreenState = state.copy(
        input = state.input.copy(isEnabled = state.input.input.isNotEmpty()),
    ).let { newState -> newState.copy(data = newState.data.addDugoutAd(newState)) }

    /**
     * Returns a new list with the same rows in the same order; the backward walk reads each row
     * without changing it.
     */
    fun revalidateItems(state: ContentScreenState): ContentScreenState {
        val items = state.data.toMutableList()
        val iterator = items.listIterator(items.size)
        while (iterator.hasPrevious()) {
            iterator.previous()
        }
        return state.copy(data = items)
    }

    /**
     * Like revalidateItems, the result holds the same rows in the same order as state.data.
     */
    fun rebuildItems(state: ContentScreenState): ContentScreenState {
        val items = state.data.toMutableList()
        val iterator = items.listIterator(items.size)
        while (iterator.hasPrevious()) {
            iterator.previous()
        }
        return state.copy(data = items)
    }

    /**
     * Swaps the last MoreRepliesItem or ParentCommentItem for this parent for one
     * ParentCommentItem for the same parent, and clears the error.
     */
    fun replaceParents(state: ContentScreenState, parentId: String): ContentScreenState = state.copy(
        data =
            state.data.replaceParentItems(
                parentId = parentId,
                commentsItems =
                    listOf(
                        ParentCommentItem(
                            parentId = parentId,
                        ),
                    ),
            ),
        error = null,
    )

    /**
     * Puts the page's rows where that parent's placeholder was, and takes the error from the page
     * result, so a page without one clears the screen error.
     */
    fun applyCommentsResult(
        state: ContentScreenState,
        commentsResult: CommentsPageModel,
        parentId: String,
    ): ContentScreenState = state.copy(
        data = state.data.replaceParentItems(parentId, commentsResult.data),
        error = commentsResult.error,
    )

    /**
     * Stored only; the footer banner row is added later by decorate inside applyContentData.
     */
    fun withAdsConfig(state: ContentScreenState, footerBanner: AdsFooterBannerModel?): ContentScreenState = state.copy(
        adsFooterBannerModel = footerBanner,
    )

    /**
     * Stored only; applyContentData reads it to put the header banner row first.
     */
    fun withHeaderBanner(state: ContentScreenState, headerBanner: AdsHeaderBannerModel?): ContentScreenState = state.copy(
        adsHeaderBannerModel = headerBanner,
    )

    /**
     * Appends the dugout ad at the end only while input is enabled. The duplicate check looks at
     * state.data, not at the receiver list. In this reducer the ad is removed only by removeAds,
     * not when input becomes empty.
     */
    private fun List<ListItem>.addDugoutAd(state: ContentScreenState): List<ListItem> {
        val isDugoutAd = state.data.any { it is AdsDugoutIUModel }
        return if (state.input.isEnabled && !isDugoutAd) {
            plus(
                AdsDugoutIUModel(
                    id = "ads_dugout_item_id",
                ),
            )
        } else {
            this
        }
    }

    /**
     * Nothing is added without a footer banner config, or when state.data already holds a footer
     * banner.
     */
    private fun List<ListItem>.addFooterBanner(state: ContentScreenState): List<ListItem> {
        val footerBanner = state.adsFooterBannerModel ?: return this
        val isFooterBanner = state.data.any { it is AdsFooterBannerUIModel }
        return if (isFooterBanner) {
            this
        } else {
            plus(
                AdsFooterBannerUIModel("item_footer_banner_id", footerBanner.adUnitId, 8),
            )
        }
    }

    /**
     * The footer banner is appended, then the dugout ad. The dugout ad therefore ends up last.
     */
    private fun List<ListItem>.decorate(state: ContentScreenState): List<ListItem> =
        addFooterBanner(state).addDugoutAd(state)

    /**
     * A reply to a parent matches that parent's row. A reply to a reply matches its parent
     * comment's row, so every new reply in a thread is placed right below the parent comment.
     */
    private fun ListItem.isReplyTo(state: ContentScreenState): Boolean {
        val commentToReply = state.commentToReply
        return this is CommentModel && when (commentToReply) {
            is ParentCommentModel -> commentToReply.id == id
            is CommentResponseModel -> commentToReply.parentCommentModel.id == id
            else -> false
        }
    }

    private fun List<ListItem>.replaceParentItems(
        parentId: String,
        commentsItems: List<ListItem>,
    ): MutableList<ListItem> {
        // The last match wins. Example: [C, More(p1), D] with page rows [R1, R2, More(p1)] becomes
        // [C, R1, R2, More(p1), D].
        val index =
            withIndex().lastOrNull {
                (
                    it.value is MoreRepliesItem &&
                        (it.value as MoreRepliesItem).parentId == parentId
                ) || (it.value is ParentCommentItem && (it.value as ParentCommentItem).parentId == parentId)
            }?.index ?: -1
        // With no matching row the list is copied unchanged and the given rows are dropped.
        return this
            .toMutableList()
            .also { newList ->
                if (index != -1) {
                    newList.removeAt(index)
                    newList.addAll(index, commentsItems)
                }
            }
    }

    private companion object
}
