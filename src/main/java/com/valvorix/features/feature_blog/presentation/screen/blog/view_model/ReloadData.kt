/*
 * Reloads the blog screen by collecting the runCleanLoad flow into a ReloadDataCollector, which
 * writes each emitted state to the screen.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

private suspend fun BlogViewModel.reloadData(
    intent: SimpleSyntax<BlogScreenState, BlogScreenEffect>,
    forceReload: Boolean,
) {
    // Skips the reload while loading unless it is forced.
    if (!intent.state.loading || forceReload) {
        // collect suspends until the load flow completes, so reloadData returns only after the
        // last state is applied.
        runCleanLoad(intent).collect(ReloadDataCollector(intent))
    }
}
