package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Gets news data and emits state to [FlowCollector]
 *
 * @param viewModel - [NewsViewModel], to execute method
 * @param intent - method to make state reduce inside, [SimpleSyntax]
 * @param authorized - whether user is authorized or not
 */
internal suspend fun FlowCollector<ContentScreenState>.emitDataSourceFor(
    viewModel: NewsViewModel,
    intent: SimpleSyntax<ContentScreenState, NewsSideEffect>,
    authorized: Boolean,
) = emitAll(viewModel.getDataSourceFlow(intent))
