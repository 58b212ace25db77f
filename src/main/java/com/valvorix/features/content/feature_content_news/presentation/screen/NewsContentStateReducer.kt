/*
 * Provides pure state transforms for the news screen on top of CommentsStateReducer. They shift
 * comment counts in header and footer items by one, map super tags into filter state, and tag
 * loaded comments before the base class applies the content. Each method returns a copy of the
 * given state; the two mappers are the only fields kept.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.comments.CommentSuperTagsModel
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentItemsMapper
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper
import com.valvorix.features.content.feature_content_core.domain.model.ContentData
import com.valvorix.features.content.feature_content_core.presentation.screen.CommentsStateReducer
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.content.feature_content_news.domain.models.NewsFooterModel
import com.valvorix.features.content.feature_content_news.domain.models.NewsHeaderModel

class NewsContentStateReducer(
    private val commentFiltersUIMapper: CommentTagsMapper,
    private val commentUIMapper: CommentItemsMapper,
): CommentsStateReducer() {

    /**
     * Every NewsFooterModel and NewsHeaderModel in data loses one comment, and other items pass
     * through. For example, a footer and a header with 5 comments each both become 4.
     */
    fun decrementCommentsCount(state: ContentScreenState): ContentScreenState {
        var data = state.data
        data = data.map { item ->
            if (item is NewsFooterModel) {
                item.copy(commentsCount = item.commentsCount - 1)
            } else item
        }
        data = data.map { item ->
            if (item is NewsHeaderModel) {
                item.copy(commentsCount = item.commentsCount - 1)
            } else item
        }
        return state.copy(data = data)
    }

    /**
     * Mirrors decrementCommentsCount. A footer and a header with 5 comments both show 6
     * afterwards, and the list order and every non-count field stay the same.
     */
    fun incrementCommentsCount(state: ContentScreenState): ContentScreenState {
        var data = state.data
        data = data.map { item ->
            if (item is NewsFooterModel) {
                item.copy(commentsCount = item.commentsCount + 1)
            } else item
        }
        data = data.map { item ->
            if (item is NewsHeaderModel) {
                item.copy(commentsCount = item.commentsCount + 1)
            } else item
        }
        return state.copy(data = data)
    }

    /**
     * selectedCommentTagFilter becomes the first mapped filter marked selected, or null when none
     * is selected.
     */
    fun applySuperTagsFilter(state: ContentScreenState, tags: CommentSuperTagsModel): ContentScreenState {
        val filters = commentFiltersUIMapper.mapTags(tags)
        return state.copy(
            selectedCommentTagFilter = filters
                .find { it.selected },
            availableCommentTagFilters = filters,
            superTagsData = tags,
        )
    }

    fun applyCommentsContentData(
        state: ContentScreenState,
        data: ContentData
    ): ContentScreenState {
        // Tagging uses the filters and super tags already in the state, so whatever
        // applySuperTagsFilter last stored decides the result. Null items (content
        // unavailable) stay null.
        val newData = data.copy(
            items = data.items?.let { items ->
                commentUIMapper.applyCommentTags(
                    state.availableCommentTagFilters,
                    items,
                    state.superTagsData
                )
            }
        )
        return super.applyContentData(state, newData, false)
    }
}
