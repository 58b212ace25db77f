package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Handles a reaction failure by posting a NoOp effect.
 */
internal class AddReactionsErrorBlock(
    private val context: SimpleSyntax<BlogScreenState, BlogScreenEffect>,
) {
    /**
     * The error is not inspected; every failure posts the same effect.
     */
    suspend operator fun invoke(error: Throwable) {
        context.postSideEffect(BlogScreenEffect.NoOp)
    }
}
