/*
 * Wraps a PostViewModel as a String callback that forwards a link string to openTextLink.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class OpenTextLinkReference(private val receiver: PostViewModel) : (String) -> Unit {
    override fun invoke(link: String) = receiver.openTextLink(link)
}
