/*
 * Wraps a PostViewModel as a String callback that forwards a match id to openMatchListener.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class OpenMatchListenerReference(private val receiver: PostViewModel) : (String) -> Unit {
    override fun invoke(matchId: String) = receiver.openMatchListener(matchId)
}
