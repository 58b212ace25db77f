/*
 * When a permanent ban fails, only BlogScreenEffect.NoOp is posted through the intent, so no
 * reduce runs and the screen state stays as it is.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

private suspend fun onPermanentBanError(
    intent: SimpleSyntax<BlogScreenState, BlogScreenEffect>,
    throwable: Throwable,
) = intent.postSideEffect(BlogScreenEffect.NoOp)
