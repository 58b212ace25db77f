/*
 * Applies a loaded first page of discussion comments. The page's pagination cursor goes to the
 * view model, and then the reducer builds the new state from the comments and the discussion's
 * main info.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.common.common_models.domain.comments.DiscussionCommentsData
import com.valvorix.common.common_models.domain.comments.DiscussionMainInfoData
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<DiscussionState, DiscussionEffect>.loadDiscussionComments(
    model: DiscussionViewModel,
    comments: DiscussionCommentsData,
    data: DiscussionMainInfoData
) {
    // Stored before reducing, so a later request for more comments continues from this page's
    // cursor.
    model.updateCursor(comments.paginationInfo.cursor)
    // Reads the intent's state rather than the reducer scope's state.
    reduce { model.reducer.applyComments(this@loadDiscussionComments.state, comments, data) }
}
