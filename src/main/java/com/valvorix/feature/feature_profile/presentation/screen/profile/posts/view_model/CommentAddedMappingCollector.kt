/*
 * Maps each comment-count update to a new profile-posts state and passes it downstream without
 * reducing it.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class CommentAddedMappingCollector(
    private val collector: FlowCollector<ProfilePostsState>,
    private val model: ProfilePostsViewModel,
    private val context: SimpleSyntax<ProfilePostsState, *>,
) : FlowCollector<CommentCountUpdate> {

    /**
     * context.state is read afresh on each update, so successive updates build on the latest
     * state, and only the post's id is passed to the reducer.
     */
    override suspend fun emit(value: CommentCountUpdate) {
        collector.emit(
            model.stateReducer.updateCommentsCount(
                state = context.state,
                value.post.id,
            )
        )
    }
}
