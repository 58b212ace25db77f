/*
 * Holds a CurrentSecondTracker and passes it to the player's a method when the callback runs.
 * YouTubeListenerRemover passes the same tracker type to d.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

class YouTubeListenerAdder internal constructor(
    private val currentSecondTracker: CurrentSecondTracker
) : YouTubePlayerCallback {

    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        youTubePlayer.addListener(currentSecondTracker)
    }

}
