/*
 * Reports a failed permanent ban to the UI by posting ShowError through the Orbit syntax it was
 * built with.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

// Error handler of onPermanentBanClick: posts the error side effect
internal class OnPermanentBanClickErrorHandler(
    private val intent: SimpleSyntax<ContentScreenState, PostSideEffect>,
) {
    /**
     * Whatever the throwable is, the UI receives the same ShowError effect.
     */
    suspend operator fun invoke(error: Throwable) {
        intent.postSideEffect(PostSideEffect.ShowError)
    }
}
