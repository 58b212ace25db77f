/*
 * Acts as a flow collector that writes each ProfilePostsState it receives straight into the Orbit
 * container by reducing to it.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsScreenSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CommentAddedStateEmitter(
    private val context: SimpleSyntax<ProfilePostsState, ProfilePostsScreenSideEffect>,
) : FlowCollector<ProfilePostsState> {

    override suspend fun emit(value: ProfilePostsState) {
        // The previous state is ignored, and the emitted value becomes the new state as it is.
        context.reduce { value }
    }
}
