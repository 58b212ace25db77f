package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

// On every auth change, switches to a fresh state flow for this intent.
@Suppress("FunctionName")
fun PostViewModel.AuthNotificationsFlatMapLatest(
    intent: SimpleSyntax<ContentScreenState, *>,
): suspend FlowCollector<ContentScreenState>.(Boolean) -> Unit = {
    emitAll(
        flow = contentStateFlow(intent),
    )
}
