/*
 * Wraps a PostViewModel as a String callback that forwards a profile id to openProfile.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class OpenProfileReference(private val receiver: PostViewModel) : (String) -> Unit {
    override fun invoke(profileId: String) = receiver.openProfile(profileId)
}
