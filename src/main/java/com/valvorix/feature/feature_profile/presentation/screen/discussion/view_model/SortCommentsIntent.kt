/*
 * Applies a sorted page of comments. The page's pagination cursor is kept on the view model, and
 * the comment pages adapter merges the comments and the chosen sort type into the current state.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.common.common_models.domain.comments.DiscussionCommentsData
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<DiscussionState, DiscussionEffect>.sortCommentsIntent(
    comments: DiscussionCommentsData,
    sort: SortType,
    model: DiscussionViewModel,
) {
    // reloadDataIntent sets this back to null.
    model.sort = comments.paginationInfo.cursor
    reduce { model.commentPagesAdapter.applySort(state, comments, sort) }
}
