package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.Shape
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import compose.ThemeColors

// The other names the screens use for the click, background and nested-scroll modifiers above.

/** A click with the light ripple, clipped to [shape]. */
fun Modifier.clickableWithShape(shape: Shape, onClick: () -> Unit): Modifier =
    clickableWithLightRipple(shape = shape, onClick = onClick)

fun Modifier.shapedClickable(shape: Shape, onClick: () -> Unit): Modifier =
    clickableWithLightRipple(shape = shape, onClick = onClick)

fun Modifier.clickableWithRipple(shape: Shape? = null, onClick: () -> Unit): Modifier =
    clickableWithLightRipple(shape = shape, onClick = onClick)

fun Modifier.clickableItem(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickableWithLightRipple(enabled = enabled, onClick = onClick)

/** A click with the ripple clipped to the row's main background corners. */
fun Modifier.simpleClickable(backgroundType: BackgroundMainType? = null, onClick: () -> Unit): Modifier =
    clickableWithLightRipple(backgroundMainType = backgroundType, onClick = onClick)

/** A click with no visual feedback. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = clickableWithNoEffect(onClick = onClick)

fun Modifier.customClickable(onClick: () -> Unit): Modifier = clickableWithNoEffect(onClick = onClick)

fun Modifier.clickableWithRippleOrNoEffect(onClick: () -> Unit): Modifier =
    clickableWithLightRipple(onClick = onClick)

/** The main (card) background with the corners of [type]. */
fun Modifier.mainBackground(type: BackgroundMainType): Modifier = applyMainBackground(type)

fun Modifier.backgroundMain(type: BackgroundMainType): Modifier = applyMainBackground(type)

fun Modifier.background(type: BackgroundMainType): Modifier = applyMainBackground(type)

/** Keeps the parent pager from taking a horizontal drag that the row can still scroll. */
fun Modifier.nestedHorizontalScroll(state: ScrollState, enabled: MutableState<Boolean>): Modifier =
    interceptParentHorizontalScroll(state, enabled)

fun Modifier.nestedHorizontalScroll(state: LazyListState, enabled: MutableState<Boolean>): Modifier =
    interceptParentHorizontalScrollLazy(state, enabled)

/** Tints the drawn icon with the theme's icon colour. */
fun Modifier.themedIcon(): Modifier = composed {
    val tint = ThemeColors.iconTint.getColor()
    graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen).drawWithContent {
        drawContent()
        drawRect(tint, blendMode = BlendMode.SrcIn)
    }
}

/** The 20dp label icon's style (as UnlockDataButton's icon): the theme's icon tint. */
fun Modifier.applyIconStyle(): Modifier = themedIcon()
