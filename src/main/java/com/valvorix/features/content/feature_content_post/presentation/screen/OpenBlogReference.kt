/*
 * Wraps a PostViewModel as a String callback that forwards a blog id to openBlog.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class OpenBlogReference(private val receiver: PostViewModel) : (String) -> Unit {
    override fun invoke(blogId: String) = receiver.openBlog(blogId)
}
