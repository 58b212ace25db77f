/*
 * Turns a stream of comment-count updates into a stream of profile-posts states. The flow is cold:
 * each collect call starts collecting source anew, and every update is mapped through
 * CommentAddedMappingCollector using the shared model and Orbit context.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class CommentAddedMappedFlow(
    private val source: Flow<CommentCountUpdate>,
    private val model: ProfilePostsViewModel,
    private val context: SimpleSyntax<ProfilePostsState, *>,
) : Flow<ProfilePostsState> {

    override suspend fun collect(collector: FlowCollector<ProfilePostsState>) {
        source.collect(CommentAddedMappingCollector(collector, model, context))
    }
}
