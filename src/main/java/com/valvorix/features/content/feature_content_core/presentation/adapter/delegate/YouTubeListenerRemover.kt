/*
 * Holds a CurrentSecondTracker and passes it to the player's d method when the callback runs.
 * YouTubeListenerAdder passes the same tracker type to a.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

class YouTubeListenerRemover internal constructor(
    private val currentSecondTracker: CurrentSecondTracker
) : YouTubePlayerCallback {

    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        youTubePlayer.removeListener(currentSecondTracker)
    }

}
