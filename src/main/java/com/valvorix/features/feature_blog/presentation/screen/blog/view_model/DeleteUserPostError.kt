/*
 * Handles a failed user-post deletion by posting the NoOp screen effect through the Orbit intent,
 * so no reduce runs and the screen state is left as it was.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

private suspend fun onDeleteUserPostError(
    intent: SimpleSyntax<BlogScreenState, BlogScreenEffect>,
    throwable: Throwable,
) = intent.postSideEffect(BlogScreenEffect.NoOp)
