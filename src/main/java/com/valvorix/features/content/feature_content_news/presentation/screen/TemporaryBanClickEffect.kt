/*
 * Tells the UI that the temporary ban notice was clicked by posting TemporaryBanClicked through
 * the intent; the screen state is left unchanged.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

private class TemporaryBanClickEffect(
    private val intent: SimpleSyntax<ContentScreenState, NewsSideEffect>,
) {
    suspend operator fun invoke(throwable: Throwable) {
        intent.postSideEffect(NewsSideEffect.TemporaryBanClicked)
    }
}
