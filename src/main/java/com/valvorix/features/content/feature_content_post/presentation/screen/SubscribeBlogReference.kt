/*
 * Wraps a PostViewModel as a String callback that passes its argument unchanged to subscribeBlog.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class SubscribeBlogReference(private val receiver: PostViewModel) : (String) -> Unit {
    override fun invoke(subscription: String) = receiver.subscribeBlog(subscription)
}
