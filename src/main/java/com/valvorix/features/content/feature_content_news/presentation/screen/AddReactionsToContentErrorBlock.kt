/*
 * Turns a failure into the ShowError side effect for the news screen.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class AddReactionsToContentErrorBlock(
    private val intentContext: SimpleSyntax<ContentScreenState, NewsSideEffect>
) {

    /**
     * The state is left unchanged, and every throwable leads to the same ShowError.
     */
    suspend fun invoke(error: Throwable) = intentContext.postSideEffect(NewsSideEffect.ShowError)
}
