/*
 * Wraps an upstream flow so that every collected value goes through
 * ProfilePostsVoteResultCollector. That collector turns each value into a new ProfilePostsState
 * through the view model's reducer.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ProfilePostsVoteResultFlow(
    private val upstream: Flow<Any>,
    private val viewModel: ProfilePostsViewModel,
    private val context: SimpleSyntax<ProfilePostsState, *>,
) : Flow<Any> {

    /**
     * The flow is cold, so nothing upstream runs until collect is called.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            ProfilePostsVoteResultCollector(
                collector = collector,
                viewModel = viewModel,
                context = context,
            ),
        )
    }
}
