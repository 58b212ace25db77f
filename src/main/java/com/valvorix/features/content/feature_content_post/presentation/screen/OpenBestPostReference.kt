/*
 * Wraps a PostViewModel as a String callback that forwards a post id to openBestPost.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class OpenBestPostReference(private val receiver: PostViewModel) : (String) -> Unit {
    override fun invoke(postId: String) = receiver.openBestPost(postId)
}
