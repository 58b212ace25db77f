/*
 * A failed temporary ban is answered with the NoOp side effect posted on the intent, so no reduce
 * runs and the screen state keeps its current value.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

private suspend fun onTemporaryBanError(
    intent: SimpleSyntax<BlogScreenState, BlogScreenEffect>,
    throwable: Throwable,
) = intent.postSideEffect(BlogScreenEffect.NoOp)
