/*
 * Wraps a PostViewModel as a String callback that forwards a reason to reportPost.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class ReportPostReference(private val receiver: PostViewModel) : (String) -> Unit {
    override fun invoke(reason: String) = receiver.reportPost(reason)
}
