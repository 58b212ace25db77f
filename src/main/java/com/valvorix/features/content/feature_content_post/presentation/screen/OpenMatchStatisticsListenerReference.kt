/*
 * Wraps a PostViewModel as a String callback that forwards a match id to
 * openMatchStatisticsListener.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class OpenMatchStatisticsListenerReference(private val receiver: PostViewModel) : (String) -> Unit {
    override fun invoke(matchId: String) = receiver.openMatchStatisticsListener(matchId)
}
