/*
 * Wraps a PostViewModel as a String callback that forwards each ad id to adClick.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class AdClickReference(private val receiver: PostViewModel) : (String) -> Unit {
    override fun invoke(adId: String) = receiver.adClick(adId)
}
