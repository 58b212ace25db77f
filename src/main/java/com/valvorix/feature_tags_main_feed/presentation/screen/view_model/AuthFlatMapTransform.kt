package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class AuthFlatMapTransform(
    private val model: MainFeedViewModel,
    private val context: SimpleSyntax<MainFeedScreenState, *>,
) {
    /**
     * Every Boolean emission, true or false, is swapped for a fresh feed-page load flow.
     */
    suspend operator fun FlowCollector<Any?>.invoke(value: Boolean) {
        emitAll(model.loadFeedPage(context))
    }
}
