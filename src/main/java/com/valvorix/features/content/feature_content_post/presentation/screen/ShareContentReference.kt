/*
 * Wraps a PostFragment rather than the view model as a callback. It forwards the content and both
 * Booleans to shareContent in order.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class ShareContentReference(private val receiver: PostFragment) : (String, Boolean, Boolean) -> Unit {
    override fun invoke(content: String, firstFlag: Boolean, secondFlag: Boolean) =
        receiver.shareContent(content, firstFlag, secondFlag)
}
