/*
 * Holds a CurrentSecondTracker and passes it to the player's a method when the callback runs.
 * YouTubeListenerRemover passes the same tracker type to d.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.a
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.c

class YouTubeListenerAdder internal constructor(
    private val currentSecondTracker: CurrentSecondTracker
) : c {

    override fun a(youTubePlayer: a) {
        youTubePlayer.a(currentSecondTracker)
    }

}
