/*
 * Hands a shared video id and second to the player's loadVideo method on callback.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import kotlin.jvm.internal.Ref

class LoadVideoAction internal constructor(
    private val videoIdRef: Ref.ObjectRef<String>,
    private val secondRef: Ref.FloatRef
) : YouTubePlayerCallback {

    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        // Both values are read at call time, so later writes to the refs take effect.
        youTubePlayer.loadVideo(videoIdRef.element, secondRef.element)
    }

}
