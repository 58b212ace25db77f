/*
 * Stores a video id and a start second, and hands both to the player that the callback receives.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

class CueVideoListener internal constructor(
    private val videoId: String,
    private val startSecond: Int
) : YouTubePlayerCallback {

    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        // The whole-second Int widens to Float, so 90 becomes 90.0.
        youTubePlayer.cueVideo(videoId, startSecond.toFloat())
    }

}
