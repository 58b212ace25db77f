/*
 * Registers a decoder factory on a Coil image request that chooses a decoder by MIME type and OS
 * level. A null decoder lets Coil fall back to its other decoders.
 */
package com.valvorix.common.common_ui.presentation.image

import android.os.Build
import coil3.decode.Decoder
import coil3.fetch.SourceFetchResult
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.request.ImageRequest
import coil3.request.Options

fun ImageRequest.Builder.withGifWebpDecoder() = decoderFactory { result, options, _ ->
    newDecoder(result = result, options = options)
}

private fun newDecoder(
    result: SourceFetchResult,
    options: Options,
): Decoder? =
    if (result.mimeType == "image/gif") {
        // On API 28 (P) and up, AnimatedImageDecoder uses the platform ImageDecoder. Older devices
        // use GifDecoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            AnimatedImageDecoder(result.source, options)
        } else {
            GifDecoder(result.source, options)
        }
    } else if (((result.mimeType == "image/webp")) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {
        AnimatedImageDecoder(result.source, options)
    } else {
        null
    }

/** The settings every image request of the app shares: animated GIF and WebP decoding. */
fun ImageRequest.Builder.applyCommonSettings(): ImageRequest.Builder = withGifWebpDecoder()
