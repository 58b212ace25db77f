/*
 * Acts as a hand-written map operator that turns vote results into blog screen states through
 * VoteResultMapCollector. It stays idle until collect is called.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import com.valvorix.features.feature_vote_core.domain.VoteResult2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class VoteResultMappedFlow(
    private val upstream: Flow<VoteResult2>,
    private val viewModel: BlogViewModel,
    private val syntax: SimpleSyntax<BlogScreenState, *>,
) : Flow<BlogScreenState> {

    /**
     * Each collect call starts a new upstream collection with its own mapping collector wrapped
     * around the caller's collector.
     */
    override suspend fun collect(collector: FlowCollector<BlogScreenState>) {
        upstream.collect(
            VoteResultMapCollector(
                downstream = collector,
                viewModel = viewModel,
                syntax = syntax
            )
        )
    }
}
