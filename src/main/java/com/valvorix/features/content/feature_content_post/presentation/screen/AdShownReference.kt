/*
 * Wraps a PostViewModel as a String callback that forwards each ad id to adShown.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class AdShownReference(private val receiver: PostViewModel) : (String) -> Unit {
    override fun invoke(adId: String) = receiver.adShown(adId)
}
