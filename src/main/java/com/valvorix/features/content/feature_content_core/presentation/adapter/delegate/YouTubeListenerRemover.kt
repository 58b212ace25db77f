/*
 * Holds a CurrentSecondTracker and passes it to the player's d method when the callback runs.
 * YouTubeListenerAdder passes the same tracker type to a.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.a
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.c

class YouTubeListenerRemover internal constructor(
    private val currentSecondTracker: CurrentSecondTracker
) : c {

    override fun a(youTubePlayer: a) {
        youTubePlayer.d(currentSecondTracker)
    }

}
