/*
 * Builds each new ContentScreenState for a post screen from the current state plus one event:
 * comment count changes, comment tag filters, unblocking a body block, vote results, footer
 * loading and error flags, and a freshly loaded post. Every method returns a copy made with
 * state.copy and replaces matching items in state.data with copies, so the list passed in is not
 * modified. applyContent runs a fixed pipeline: insert best posts, apply the blocker flag, stamp
 * user roles onto footers, tag comments, then hand off to the inherited applyContentData. The
 * counter and vote methods touch every footer, while setFooterLoading and updateVoteRating touch
 * only the last one.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentSuperTagsModel
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_models.domain.extensions.clone
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentItemsMapper
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper
import com.valvorix.features.content.feature_content_core.domain.model.ContentData
import com.valvorix.features.content.feature_content_core.presentation.screen.CommentsStateReducer
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.content.feature_content_post.domain.models.PostFooterModel
import com.valvorix.features.content.feature_content_post.domain.models.PostHeaderModel
import com.valvorix.features.content.feature_content_post.presentation.mapper.PostContentMapper

/**
 * The four mappers are used only by applyContent and its helper insertBestPosts, and by
 * applyCommentFilters; every other method works on the state alone.
 */
internal class PostContentReducer(
    private val bestPostsUIMapper: BestPostsUIMapper,
    private val contentBlockerUIMapper: PostContentMapper,
    private val commentFiltersUIMapper: CommentTagsMapper,
    private val commentUIMapper: CommentItemsMapper,
) : CommentsStateReducer() { 
    /**
     * Lowers commentsCount by one on every PostFooterModel and every PostHeaderModel, one map pass
     * for each type, so a footer at 5 and a header at 5 both become 4.
     */
    fun decreaseCounters(state: ContentScreenState): ContentScreenState {
        val updatedItems =
            state.data
                .map { item ->
                    when (item) {
                        is PostFooterModel -> item.copy(commentsCount = item.commentsCount - 1)
                        else -> item
                    }
                }.map { item ->
                    when (item) {
                        is PostHeaderModel -> item.copy(commentsCount = item.commentsCount - 1)
                        else -> item
                    }
                }
        return state.copy(data = updatedItems)
    }

    /**
     * Mirrors decreaseCounters with +1, so a header and footer at 0 both become 1 after one added
     * comment.
     */
    fun increaseCounters(state: ContentScreenState): ContentScreenState {
        val updatedItems =
            state.data
                .map { item ->
                    when (item) {
                        is PostFooterModel -> item.copy(commentsCount = item.commentsCount + 1)
                        else -> item
                    }
                }.map { item ->
                    when (item) {
                        is PostHeaderModel -> item.copy(commentsCount = item.commentsCount + 1)
                        else -> item
                    }
                }
        return state.copy(data = updatedItems)
    }

    fun applyCommentFilters(
        state: ContentScreenState,
        tags: CommentSuperTagsModel,
    ): ContentScreenState {
        // The mapped list is stored whole as the available filters, and the raw tags are kept as
        // superTagsData so that applyContent can tag comments with them later.
        val tagList = commentFiltersUIMapper.mapTags(tags)
        // Takes the first tag marked selected; if none is selected, selectedCommentTagFilter
        // becomes null.
        val item = tagList.find { it.selected }
        return state.copy(
            selectedCommentTagFilter = item,
            availableCommentTagFilters = tagList,
            superTagsData = tags,
        )
    }

    /**
     * Clears the blocker flag only on StructuredBodyItem entries whose id equals contentId, which
     * lets one blocked block be revealed while the others stay blocked.
     */
    fun updateStructuredBlock(
        state: ContentScreenState,
        contentId: String,
    ): ContentScreenState {
        val items =
            state.data.map { item ->
                if (item is StructuredBodyItem && item.id == contentId) {
                    // Only the matching block types get their blocker flag cleared (flag = false). Other
                    // StructuredBodyItem types with the same id pass through unchanged.
                    when (item) {
                        is StructuredBodyItem.ImageBlock -> item.copy(flag = false)
                        is StructuredBodyItem.IFrameBlock -> {
                            item.copy(flag = false)
                        }

                        is StructuredBodyItem.LinkBlock -> {
                            item.copy(flag = false)
                        }

                        is StructuredBodyItem.EmbedBlock -> item.copy(flag = false)
                        is StructuredBodyItem.WebPageBlock -> item.copy(flag = false)
                        is StructuredBodyItem.ContentBlockerBlock -> item.copy(flag = false)
                        else -> item
                    }
                } else {
                    item
                }
            }
        return state.copy(data = items)
    }

    fun applyPostVote(
        state: ContentScreenState,
        data: ContentReactionsData,
    ): ContentScreenState {
        val items =
            state.data.map { item ->
                if (item is PostFooterModel) {
                    // The footer is cloned before copy, so the rating change is applied to the
                    // clone and not to the footer held in the old state.
                    val footer = item.clone()
                    // With voteRating 10 and data.value 1, VOTE_UP gives 11 and VOTE_DOWN gives 9;
                    // any other reaction type keeps 10.
                    val newRating =
                        when (data.reactionType) {
                            VoteResult.VOTE_UP -> footer.voteRatingModel.voteRating + data.value
                            VoteResult.VOTE_DOWN -> footer.voteRatingModel.voteRating - data.value
                            else -> footer.voteRatingModel.voteRating
                        }
                    footer.copy(voteRatingModel = footer.voteRatingModel.copy(voteRating = newRating))
                } else {
                    item
                }
            }
        return state.copy(data = items)
    }

    /**
     * All three branches turn the footer spinner off. Only Result2.Error sets a throwable; a
     * Success holding false still clears state.error, because withError then passes a null error.
     */
    fun applyResult(
        state: ContentScreenState,
        result: Result2<Boolean>,
    ): ContentScreenState =
        when (result) {
            is Result2.Success -> {
                if (result.data) {
                    setFooterLoading(state, false)
                } else {
                    withError(state, false)
                }
            }

            is Result2.Error -> {
                withError(state, false, error = result.error)
            }
        }

    /**
     * Behaves the same as setFooterLoading; only the name differs.
     */
    fun withError(
        state: ContentScreenState,
        loading: Boolean,
        error: Throwable? = null,
    ): ContentScreenState = setFooterLoading(state, loading, error)

    fun setFooterLoading(
        state: ContentScreenState,
        loading: Boolean,
        error: Throwable? = null,
    ): ContentScreenState {
        val items = state.data.toMutableList()
        // Only the last footer in the list is updated, unlike applyPostVote, which rewrites every
        // footer.
        val index = items.indexOfLast { it is PostFooterModel }
        if (index != -1) {
            // Removing and re-adding at the same index keeps the footer in its place in the list.
            val item = items.removeAt(index) as PostFooterModel
            items.add(index, item.copy(loading = loading))
        }
        // The error is always overwritten, so a call with no error clears any earlier one.
        return state.copy(data = items, error = error)
    }

    fun updateVoteRating(
        state: ContentScreenState,
        voteRatingModel: VoteRatingModel,
    ): ContentScreenState {
        val items = state.data.toMutableList()
        val index = items.indexOfLast { it is PostFooterModel }
        if (index != -1) {
            val item = items.removeAt(index) as PostFooterModel
            // Replaces the whole rating model with the server's value, ends loading, and the
            // following line clears any error.
            items.add(index, item.copy(voteRatingModel = voteRatingModel, loading = false))
        }
        return state.copy(data = items, error = null)
    }

    fun applyContent(
        state: ContentScreenState,
        data: ContentData,
        bestPostModels: List<Any>,
        isBlocked: Boolean,
    ): ContentScreenState {
        // Best posts are inserted before the blocker flag is applied, so applyFlagToBody receives
        // the list that already contains them.
        val dataWithBestPosts = data.insertBestPosts(bestPostModels)
        val dataForUi = contentBlockerUIMapper.applyFlagToBody(dataWithBestPosts, isBlocked)
        val preparedContentData =
            dataForUi.copy(
                items =
                    dataForUi.items?.map { item ->
                        if (item is PostFooterModel) {
                            // Each footer is cloned and then given the roles from the current
                            // state.
                            item.clone().copy(currentUserRoles = state.currentUserRoles)
                        } else {
                            item
                        }
                    },
            )
        // Comments are tagged with the filters and super tags already in the state. Null items
        // (content unavailable) stay null.
        val items = preparedContentData.items?.let {
            commentUIMapper.applyCommentTags(state.availableCommentTagFilters, it, state.superTagsData)
        }
        // The content's category is its first author's id (PostInteractorImpl): the author the
        // admin post menu bans.
        return super.applyContentData(
            state,
            preparedContentData.copy(items = items),
            isBlocked,
        ).copy(authorId = data.category)
    }

    /**
     * Returns the data unchanged when items is null, when bestPostModels is empty, or when there
     * is no PostFooterModel.
     */
    private fun ContentData.insertBestPosts(bestPostModels: List<Any>): ContentData {
        val items = items ?: return this
        if (bestPostModels.isEmpty()) return this
        // For items [header, body, footer, comment] the index is 2, so best posts go in at index
        // 3: after the first footer and before the comments.
        val lastContentItemIndex = items.indexOfFirst { it is PostFooterModel }
        val newItems =
            if (lastContentItemIndex != -1) {
                items
                    .toMutableList()
                    .apply { addAll(lastContentItemIndex + 1, bestPostsUIMapper.map(bestPostModels.filterIsInstance<Post>()).filterIsInstance<ListItem>()) }
            } else {
                items
            }
        return this.copy(items = newItems)
    }
}
