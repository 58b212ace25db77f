/*
 * Loads images into an ImageView through Coil's singleton ImageLoader. The public entry points
 * fall back to a resource placeholder when the URL is empty, then wait on whenMeasured for a size
 * before they build a request. URL loads apply applyCommonSettings and optional rounded corners,
 * the simple variant always crops to a circle, and resource loads do neither. Every request
 * targets the view directly, turns off crossfade, allows hardware bitmaps and is sized by the
 * larger measured side.
 */
package com.valvorix.common.common_ui.presentation.extensions

import android.util.Size
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.crossfade
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import coil3.transform.RoundedCornersTransformation
import com.valvorix.common.common_ui.presentation.image.applyCommonSettings

fun ImageView.setVectorDrawable(drawableId: Int) {
    this.setImageDrawable(
        VectorDrawableCompat.create(
            this.resources,
            drawableId,
            this.context.theme
        )
    )
}

fun ImageView.setTintColor(colorId: Int) {
    // Takes a color resource id, not a color int, and resolves it before applying the filter.
    this.setColorFilter(ContextCompat.getColor(this.context, colorId))
}

fun ImageView.loadImage(
    url: String,
    placeholder: Int? = null,
    cornerRadius: Int? = null,
    fixedSize: Size? = null
) {
    // An empty URL never reaches Coil; with no placeholder, the view keeps whatever it already
    // shows.
    if (url.isEmpty()) {
        if (placeholder != null) {
            loadResourceImage(placeholder)
        }
        return
    }

    // The request is built only once whenMeasured supplies a size, and fixedSize is handed to it.
    whenMeasured(fixedSize) { size ->
        loadImageWithTransform(url, placeholder, cornerRadius, size)
    }
}

fun ImageView.loadResourceImage(
    resourceId: Int,
    placeholder: Int? = null
) {
    whenMeasured { size ->
        loadResourceImageInternal(resourceId, placeholder, size)
    }
}

private fun ImageView.loadResourceImageInternal(
    resourceId: Int,
    placeholder: Int?,
    size: Size
) {
    val imageLoader = SingletonImageLoader.get(context)

    // size with one Int bounds both sides by the larger measured side: a 120x80 view requests
    // 120x120.
    val request = ImageRequest.Builder(context)
        .data(resourceId)
        .target(this)
        .crossfade(false)
        .size(maxOf(size.width, size.height))
        .allowHardware(true)

    // The placeholder also serves as the error image; resource loads set no fallback.
    placeholder?.let {
        request.placeholder(it)
        request.error(it)
    }

    imageLoader.enqueue(request.build())
}

private fun ImageView.loadImageWithTransform(
    imageUrl: String,
    placeholder: Int?,
    cornerRadius: Int?,
    size: Size
) {
    val imageLoader = SingletonImageLoader.get(context)

    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(this)
        .crossfade(false)
        .allowHardware(true)
        .size(maxOf(size.width, size.height))
    request.applyCommonSettings()

    // The placeholder also covers the error case and the fallback used when the data is null.
    placeholder?.let {
        request.placeholder(it)
        request.error(it)
        request.fallback(it)
    }

    cornerRadius?.let {
        // The radius is given in dp and converted to pixels: 8 dp at density 2.0 gives 16f.
        val roundedTransform = RoundedCornersTransformation(context.dpToPx(it).toFloat())
        request.transformations(roundedTransform)
    }

    imageLoader.enqueue(request.build())
}

fun ImageView.loadImageSimple(
    url: String,
    placeholder: Int? = null,
    fixedSize: Size? = null
) {
    // An empty URL is handled the same way as in loadImage.
    if (url.isEmpty()) {
        if (placeholder != null) {
            loadResourceImage(placeholder)
        }
        return
    }

    whenMeasured(fixedSize) { size ->
        loadImageInternal(url, placeholder, size)
    }
}

private fun ImageView.loadImageInternal(
    imageUrl: String,
    placeholder: Int?,
    size: Size
) {
    val imageLoader = SingletonImageLoader.get(context)

    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(this)
        .crossfade(false)
        .size(maxOf(size.width, size.height))
        .allowHardware(true)
        .apply {
            placeholder?.let {
                placeholder(it)
                error(it)
                fallback(it)
            }
            // Every image loaded this way is cropped to a circle, and no common settings are
            // applied.
            transformations(CircleCropTransformation())
        }

    imageLoader.enqueue(request.build())
}
