/*
 * Stores a video id and a start second, and hands both to the player that the callback receives.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.a
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.c

class CueVideoListener internal constructor(
    private val videoId: String,
    private val startSecond: Int
) : c {

    override fun a(youTubePlayer: a) {
        // The whole-second Int widens to Float, so 90 becomes 90.0.
        youTubePlayer.c(videoId, startSecond.toFloat())
    }

}
