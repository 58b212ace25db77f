/*
 * Posts the ShowError side effect for any failure passed in and leaves the screen state unchanged,
 * and the throwable does not change which effect is shown.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PermanentBanClickErrorBlock(
    private val intentContext: SimpleSyntax<ContentScreenState, NewsSideEffect>
) {

    suspend fun invoke(error: Throwable) = intentContext.postSideEffect(NewsSideEffect.ShowError)
}
