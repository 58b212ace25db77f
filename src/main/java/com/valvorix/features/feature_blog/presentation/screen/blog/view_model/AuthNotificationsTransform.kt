/*
 * Turns an auth change into a fresh load: whatever Boolean arrives, it returns the runCleanLoad
 * flow for the same intent.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

private suspend fun BlogViewModel.transformAuthChange(
    intent: SimpleSyntax<BlogScreenState, BlogScreenEffect>,
    it: Boolean,
) = runCleanLoad(intent)
