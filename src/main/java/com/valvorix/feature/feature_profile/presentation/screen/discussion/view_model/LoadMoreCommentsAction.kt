/*
 * Appends a further page of thread comments. The cursor from that page is handed to the view
 * model, and then the reducer adds the comments to the state.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.common.common_models.domain.comments.DiscussionCommentsData
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<DiscussionState, DiscussionEffect>.loadMoreThreadComments(
    model: DiscussionViewModel,
    comments: DiscussionCommentsData
) {
    // Updated first, so the next load-more request starts after this page.
    model.updateCursor(comments.paginationInfo.cursor)
    reduce { model.reducer.appendComments(state, comments) }
}
