/*
 * Wraps a PostViewModel as a no-argument callback that calls onBestsPostWidgetShown each time it
 * runs.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class OnBestsPostWidgetShownReference(private val receiver: PostViewModel) : () -> Unit {
    override fun invoke() = receiver.onBestsPostWidgetShown()
}
