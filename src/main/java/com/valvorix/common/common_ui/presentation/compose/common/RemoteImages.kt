package com.valvorix.common.common_ui.presentation.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap

/** The requested size of a remote image, in dp (the same pair as [RemoteImageSize]). */
typealias ImageSize = RemoteImageSize

/**
 * An image from a drawable resource (an Int model) or from a url loaded by Coil at [size]; the
 * [placeholder] shows while it loads, when it fails and when there is no url.
 */
@Composable
fun ImageAsync(
    modifier: Modifier = Modifier,
    model: Any?,
    size: RemoteImageSize? = null,
    @DrawableRes placeholder: Int? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    if (model is Int) {
        Image(painterResource(model), null, modifier, alignment, contentScale, colorFilter = colorFilter)
        return
    }
    val context = LocalContext.current
    val density = LocalDensity.current
    var bitmap by remember(model) { mutableStateOf<ImageBitmap?>(null) }
    LaunchedEffect(model, size) {
        val url = model?.toString()?.takeIf { it.isNotBlank() } ?: return@LaunchedEffect
        val request = ImageRequest.Builder(context).data(url).apply {
            if (size != null) with(density) {
                size(size.widthDp.dp.roundToPx(), size.heightDp.dp.roundToPx())
            }
        }.build()
        val result = SingletonImageLoader.get(context).execute(request)
        bitmap = (result as? SuccessResult)?.image?.toBitmap()?.asImageBitmap()
    }
    val loaded = bitmap
    when {
        loaded != null -> Image(loaded, null, modifier, alignment, contentScale, colorFilter = colorFilter)
        placeholder != null -> Image(painterResource(placeholder), null, modifier, alignment, contentScale)
        else -> Box(modifier)
    }
}

/** A remote image with a placeholder. */
@Composable
fun RemoteImageView(
    modifier: Modifier = Modifier,
    url: String?,
    size: RemoteImageSize? = null,
    @DrawableRes placeholder: Int? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) = ImageAsync(modifier, url, size, placeholder, alignment, contentScale)

@Composable
fun RemoteImage(
    modifier: Modifier = Modifier,
    url: String?,
    size: RemoteImageSize? = null,
    @DrawableRes placeholder: Int? = null,
) = ImageAsync(modifier, url, size, placeholder)

@Composable
fun NetworkImage(
    modifier: Modifier = Modifier,
    url: String?,
    size: RemoteImageSize? = null,
    @DrawableRes placeholder: Int? = null,
) = ImageAsync(modifier, url, size, placeholder)

@Composable
fun ImageView(
    modifier: Modifier = Modifier,
    url: String?,
    size: RemoteImageSize? = null,
    @DrawableRes placeholder: Int? = null,
) = ImageAsync(modifier, url, size, placeholder)

/** A 40dp round image with a small related image (a team or a flag) at its bottom end. */
@Composable
fun ImageWithRelatedImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    relatedImageUrl: String?,
) {
    Box(modifier.size(40.dp)) {
        RemoteImageView(Modifier.size(40.dp).clip(CircleShape), imageUrl, RemoteImageSize(40, 40))
        RemoteImageView(
            Modifier.size(16.dp).align(Alignment.BottomEnd).clip(CircleShape),
            relatedImageUrl,
            RemoteImageSize(16, 16),
        )
    }
}

/** A content picture (a news card's cover): the remote image cropped to fill the given box. */
@Composable
fun ImageViewWithWatermark(
    modifier: Modifier = Modifier,
    imageUrl: String,
) = RemoteImageView(modifier = modifier, url = imageUrl, contentScale = ContentScale.Crop)
