/*
 * Copies every second value reported through e into a shared float ref, so anything else holding
 * that ref reads the latest value.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import kotlin.jvm.internal.Ref

class CurrentSecondTracker internal constructor(
    private val currentSecond: Ref.FloatRef
) : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        super.onCurrentSecond(youTubePlayer, second)
        currentSecond.element = second
    }

}
