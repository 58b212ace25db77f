/*
 * Wraps a PostViewModel as a String callback that forwards an element id to
 * structuredElementShown.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class StructuredElementShownReference(private val receiver: PostViewModel) : (String) -> Unit {
    override fun invoke(elementId: String) = receiver.structuredElementShown(elementId)
}
