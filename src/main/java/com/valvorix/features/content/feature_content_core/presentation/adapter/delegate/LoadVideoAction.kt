/*
 * Hands a shared video id and second to the player's c method on callback.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.a
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.c
import kotlin.jvm.internal.Ref

class LoadVideoAction internal constructor(
    private val videoIdRef: Ref.ObjectRef<String>,
    private val secondRef: Ref.FloatRef
) : c {

    override fun a(youTubePlayer: a) {
        // Both values are read at call time, so later writes to the refs take effect.
        youTubePlayer.c(videoIdRef.element, secondRef.element)
    }

}
