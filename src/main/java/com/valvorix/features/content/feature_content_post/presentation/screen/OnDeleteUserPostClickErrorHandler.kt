/*
 * Reports a failed post deletion to the UI by posting ShowError through the Orbit syntax captured
 * at construction.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

// Error handler of onDeleteUserPostClick: posts the error side effect
internal class OnDeleteUserPostClickErrorHandler(
    private val intent: SimpleSyntax<ContentScreenState, PostSideEffect>,
) {
    /**
     * The error is not inspected, so every failure yields the same ShowError effect.
     */
    suspend operator fun invoke(error: Throwable) {
        intent.postSideEffect(PostSideEffect.ShowError)
    }
}
