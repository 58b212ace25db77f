/*
 * Compose modifier extensions for click handling with or without a ripple, shimmer placeholders in
 * three themes, shapes chosen by BackgroundMainType, capturing layout coordinates or size into
 * MutableState, a blur-or-tint content overlay and a height cap. Most wrap their work in composed
 * so that remember, getColor and rememberShimmer run per element inside composition. optional
 * gates a composable factory on a flag, and clickableWithLightRipple uses it to add clips
 * conditionally. The size helpers write state from onGloballyPositioned callbacks, so readers see
 * the value from the last layout pass.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import android.annotation.SuppressLint
import android.os.Build
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.extensions.requireNonNullValue
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import compose.ThemeColors
import compose.ThemeDimens

/**
 * Clips come before clickable, so the ripple is bounded by the shape. When both a shape and a
 * backgroundMainType are given, both clips apply in sequence. Each element gets its own remembered
 * interaction source.
 */
internal fun Modifier.clickableWithLightRipple(
    enabled: Boolean = true,
    shape: Shape? = null,
    backgroundMainType: BackgroundMainType? = null,
    onClick: () -> Unit
): Modifier = this.composed {
    // requireNonNullValue only runs when optional's condition holds, which here means the value
    // was checked as non-null.
    this.optional(shape != null) { clip(requireNonNullValue(shape)) }
        .optional(backgroundMainType != null) {
            clipByMainBackground(requireNonNullValue(backgroundMainType))
        }
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = ThemeColors.lightRipple.getColor()),
            enabled = enabled,
            onClick = onClick
        )
}

/**
 * Same click handling with indication set to null, so presses show no visual feedback.
 */
@SuppressLint("ModifierFactoryUnreferencedReceiver")
internal fun Modifier.clickableWithNoEffect(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = this.composed {
    this.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * List-placeholder shimmer: a 400 dp band tilted 15° sweeps the element's own bounds
 * (ShimmerBounds.View) in 600 ms with a 400 ms delay, restarting forever.
 */
internal fun Modifier.applyShimmer(): Modifier = this.composed {
    // Called with a Shimmer argument, so this binds to the imported library overload, not the
    // no-argument shimmer at the end of this file.
    shimmer(
        rememberShimmer(
            shimmerBounds = ShimmerBounds.View,
            theme = ShimmerTheme(
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 600,
                        delayMillis = 400,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Restart
                ),
                blendMode = BlendMode.SrcAtop,
                rotation = 15f,
                shaderColors = listOf(
                    Color.Transparent.copy(alpha = 0.25f),
                    Color.Transparent.copy(alpha = 1f),
                    Color.Transparent.copy(alpha = 0.25f)
                ),
                shaderColorStops = listOf(
                    0f,
                    0.5f,
                    1f
                ),
                shimmerWidth = 400.dp
            )
        )
    )
}

/**
 * Icon shimmer: a narrow 20 dp band at 45° over 3500 ms. With SrcAtop the mask's alpha scales the
 * content, so the content is at 0.5 alpha at the band edges and fully opaque at its centre.
 */
internal fun Modifier.applyIconShimmer(): Modifier = this.composed {
    shimmer(
        rememberShimmer(
            shimmerBounds = ShimmerBounds.View,
            theme = ShimmerTheme(
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 3500,
                        delayMillis = 0,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Restart
                ),
                blendMode = BlendMode.SrcAtop,
                rotation = 45f,
                shaderColors = listOf(
                    Color.Transparent.copy(alpha = 0.5f),
                    Color.Transparent.copy(alpha = 0.75f),
                    Color.Transparent.copy(alpha = 1f),
                    Color.Transparent.copy(alpha = 0.75f),
                    Color.Transparent.copy(alpha = 0.5f)
                ),
                shaderColorStops = listOf(
                    0f,
                    0.25f,
                    0.5f,
                    0.75f,
                    1f
                ),
                shimmerWidth = 20.dp
            )
        )
    )
}

/**
 * Inverse alpha profile of applyIconShimmer: the content is fully opaque at the edges and dims to
 * 0.5 at the centre, so a darker band passes at 15°.
 */
internal fun Modifier.applyIconShimmerByAlphaLeftToRight(): Modifier = this.composed {
    shimmer(
        rememberShimmer(
            shimmerBounds = ShimmerBounds.View,
            theme = ShimmerTheme(
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 3500,
                        delayMillis = 0,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Restart
                ),
                blendMode = BlendMode.SrcAtop,
                rotation = 15f,
                shaderColors = listOf(
                    Color.Transparent.copy(alpha = 1f),
                    Color.Transparent.copy(alpha = 0.75f),
                    Color.Transparent.copy(alpha = 0.5f),
                    Color.Transparent.copy(alpha = 0.75f),
                    Color.Transparent.copy(alpha = 1f)
                ),
                shaderColorStops = listOf(
                    0f,
                    0.25f,
                    0.5f,
                    0.75f,
                    1f
                ),
                shimmerWidth = 20.dp
            )
        )
    )
}

/**
 * Maps a BackgroundMainType to a 12 dp clip on all corners, the top corners or the bottom corners.
 * Any other type still clips to the rectangular bounds with radius 0.
 */
internal fun Modifier.clipByMainBackground(
    backgroundMainType: BackgroundMainType
): Modifier = this.composed {
    when (backgroundMainType) {
        BackgroundMainType.ROUNDED -> clip(RoundedCornerShape(12.dp))
        BackgroundMainType.TOP_ROUNDED -> {
            val shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            clip(shape = shape)
        }
        BackgroundMainType.BOTTOM_ROUNDED -> {
            val shape = RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
            clip(shape = shape)
        }
        else -> clip(RoundedCornerShape(0.dp))
    }
}

/**
 * Paints the theme's main background behind the content using the same shape mapping as
 * clipByMainBackground. The two must change together or the clip and the fill will disagree. A
 * background does not clip the content itself.
 */
internal fun Modifier.applyMainBackground(
    backgroundMainType: BackgroundMainType
): Modifier = this.composed {
    background(
        color = ThemeColors.mainBackground.getColor(),
        shape = when (backgroundMainType) {
            BackgroundMainType.ROUNDED -> RoundedCornerShape(12.dp)
            BackgroundMainType.TOP_ROUNDED -> RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            BackgroundMainType.BOTTOM_ROUNDED -> {
                RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
            }
            else -> RoundedCornerShape(0.dp)
        }
    )
}

/**
 * Stores the full LayoutCoordinates after every layout pass, so the state holds the latest
 * position and size.
 */
internal fun Modifier.captureCoordinates(
    sizeState: MutableState<LayoutCoordinates?>
) = onGloballyPositioned { storeCoordinates(sizeState = sizeState, coordinates = it) }

/**
 * Blurs the content on API 31+ unless [forceContentOverlay] is set;
 * otherwise draws a translucent [overlayColor] over it.
 */
internal fun Modifier.applyContentOverlay(
    overlayColor: ThemeDimens = ThemeColors.mainBackground,
    forceContentOverlay: Boolean = false,
    alpha: Float = 0.85f,
    blurRadius: Int = 5
): Modifier =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !forceContentOverlay) {
        // The blur path needs API 31 (S) and converts the Int radius to dp, so the default 5
        // becomes 5.dp.
        blur(radius = blurRadius.dp)
    } else {
        // Fallback for older APIs, or when forceContentOverlay is set: tint the content instead of
        // blurring it.
        this.composed {
            val colorValue = overlayColor.getColor()
            // Keyed by colour and alpha, so the draw lambda is rebuilt only when either changes.
            val drawColor = remember(colorValue, alpha) {
                { drawWithContent: ContentDrawScope ->
                    drawWithContent.drawContent()
                    // Drawn after drawContent, so the tint sits over the content. copy replaces
                    // the colour's own alpha, for example with the default 0.85.
                    drawWithContent.drawRect(colorValue.copy(alpha = alpha))
                }
            }
            drawWithContent(drawColor)
        }
    }

private fun storeCoordinates(
    sizeState: MutableState<LayoutCoordinates?>,
    coordinates: LayoutCoordinates
) {
    sizeState.value = coordinates
}

internal fun Modifier.captureSize(
    sizeState: MutableState<IntSize>
) = onGloballyPositioned { storeSize(sizeState = sizeState, coordinates = it) }

private fun storeSize(sizeState: MutableState<IntSize>, coordinates: LayoutCoordinates) {
    // The size is in pixels, not dp.
    sizeState.value = coordinates.size
}

/**
 * Caps the element at maxHeight and pins it to the largest height recorded so far, so it does not
 * shrink back when smaller content appears.
 */
internal fun Modifier.applyMaxCalculatedHeight(
    maxHeight: Dp,
    sizeState: MutableState<IntSize>
): Modifier = this.composed {
    // Keeps the largest height measured so far
    val onPositioned = remember(sizeState) {
        { coordinates: LayoutCoordinates ->
            if (sizeState.value.height < coordinates.size.height) {
                // Strict comparison: equal or smaller heights cause no state write, so this
                // callback only raises the stored height.
                sizeState.value = coordinates.size
            }
        }
    }
    // heightIn sits outside the fixed height, so it still caps the result. For example, with
    // maxHeight 200 dp at density 2 (400 px) and a stored 500 px, height(250 dp) is coerced to 200
    // dp.
    onGloballyPositioned(onPositioned)
        .heightIn(max = maxHeight)
        .then(
            if (sizeState.value.height > maxHeight.dpToPx()) {
                // The stored pixel height is converted back to dp for the fixed height.
                Modifier.height(sizeState.value.height.pxToDpFromInt())
            } else {
                // Below the threshold the element sizes to its content.
                Modifier.wrapContentHeight()
            }
        )
}

/** Applies [factory] only when [condition] is true. */
@SuppressLint("ModifierFactoryUnreferencedReceiver")
internal fun Modifier.optional(
    condition: Boolean,
    factory: @Composable Modifier.() -> Modifier
): Modifier = this.composed {
    // composed lets the factory, which is a composable lambda, call remember and read theme
    // colours. When the condition is false the receiver passes through unchanged.
    if (condition) {
        this.factory()
    } else {
        this
    }
}

/** The list-loader shimmer, as the feature screens call it. */
fun Modifier.shimmer(): Modifier = applyShimmer()

/**
 * Same list shimmer as shimmer(), under a second name.
 */
fun Modifier.shimmerEffect(): Modifier = applyShimmer()
