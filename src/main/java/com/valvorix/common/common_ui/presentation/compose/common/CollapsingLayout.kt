package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.valvorix.common.common_ui.presentation.compose.extensions.OnDispose
import com.valvorix.common.common_ui.presentation.compose.extensions.OnStart
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

@Composable
fun rememberCollapsingState(): Resettable = remember { CollapsingStateImpl() }

/**
 * A layout that provides a collapsing functionality for Android.
 *
 * It allows for both collapsing-on-scroll and pinning behaviors, and can be used in scenarios where a top or bottom bar
 * needs to be collapsible based on scrolling.
 *
 * Key features:
 * - Supports both collapsing and pinning behaviors based on the [collapsingBehaviour] parameter.
 *
 * Parameters:
 * - [modifier]: The modifier for the [Box] surrounding the collapsing and scroll content, allowing for custom styling and layout adjustments.
 * - [collapsingBehaviour]: Defines the behavior of the collapsable element, e.g. collapsing on scroll
 *   ([CollapsingBehaviour.COLLAPSE_ON_SCROLL_ALWAYS]) or pinned ([CollapsingBehaviour.PIN]).
 * - [collapsingContent]: The content to be displayed within the collapsing layout, which can be any top or bottom bar.
 * - [scrollContent]: The primary content that the collapsing behavior is applied to, usually some vertically scrollable content like LazyColumn.
 * - [state]: Collapsing state that defines the behaviour of collapsing content.
 * - [initialOffset]: Initial offset in pixels on how much the layout is collapsed when added to the composition.
 * - [onOffsetChanged]: Callback that receives the current offset of the layout on dispose.
 */

@Composable
fun CollapsingLayout(
    modifier: Modifier = Modifier,
    state: Resettable? = null,
    collapsingBehaviour: CollapsingBehaviour = CollapsingBehaviour.COLLAPSE_ON_SCROLL_ALWAYS,
    collapsingContent: @Composable BoxScope.() -> Unit,
    scrollContent: @Composable BoxScope.() -> Unit,
    initialOffset: Float = 0f,
    onOffsetChanged: ((Float) -> Unit)? = null,
) {
    // Measured height of the collapsing content
    val currentOffsetState = remember { mutableFloatStateOf(0f) }
    // Offset of the collapsing content, kept in [-height, 0] where 0 is fully shown. It is saved
    // so it survives recreation and starts from initialOffset.
    val rememberedOffsetState = rememberSaveable(
        init = { mutableFloatStateOf(initialOffset) },
    )

    // Actions are wired only for the state made by rememberCollapsingState. A null or other
    // Resettable gets no collapse or expand hooks.
    OnStart {
        with(state) {
            if (this is CollapsingStateImpl) {
                setCollapseAction {
                    rememberedOffsetState.setCollapsedOffset(currentOffsetState)
                }
                setExpandAction {
                    rememberedOffsetState.resetOffset()
                }
            }
        }
    }

    // Reports the saved offset, not the height, when the layout leaves composition.
    OnDispose {
        onOffsetChanged?.invoke(rememberedOffsetState.value)
    }

    // Remembered without keys, so the collapsingBehaviour read here stays the one from the first
    // composition.
    val nestedScrollConnection: NestedScrollConnection =
        remember {
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                    when (collapsingBehaviour) {
                        CollapsingBehaviour.PIN -> Offset.Zero
                        // An upward scroll (negative y) collapses the bar before the list moves. A
                        // downward scroll is left to the list and handled in onPostScroll.
                        CollapsingBehaviour.COLLAPSE_ON_OVERSCROLL ->
                            if (available.y >= 0f) Offset.Zero
                            else if (rememberedOffsetState.value == -currentOffsetState.getHeightValue()) Offset.Zero
                            else rememberedOffsetState.consumeScroll(currentOffsetState, available.y)

                        // The bar moves first in both directions. The list only gets what is left
                        // once the offset reaches 0 or -height.
                        CollapsingBehaviour.COLLAPSE_ON_SCROLL_ALWAYS -> {
                            if (available.y > 0) {
                                rememberedOffsetState.consumeScroll(currentOffsetState, available.y)
                            } else if (available.y == 0f) {
                                Offset.Zero
                            } else if (rememberedOffsetState.value == -currentOffsetState.getHeightValue()) Offset.Zero
                            else rememberedOffsetState.consumeScroll(currentOffsetState, available.y)
                        }
                    }

                override fun onPostScroll(
                    consumed: Offset,
                    available: Offset,
                    source: NestedScrollSource,
                ): Offset = when (collapsingBehaviour) {
                    CollapsingBehaviour.PIN -> Offset.Zero
                    // Expands only with what the list did not use, i.e. after the list reached its
                    // top.
                    CollapsingBehaviour.COLLAPSE_ON_OVERSCROLL ->
                        if (available.y <= 0f) Offset.Zero
                        else if (rememberedOffsetState.value == 0f) Offset.Zero
                        else rememberedOffsetState.consumeScroll(currentOffsetState, available.y)

                    CollapsingBehaviour.COLLAPSE_ON_SCROLL_ALWAYS -> {
                        if (available.y > 0) {
                            rememberedOffsetState.consumeScroll(currentOffsetState, available.y)
                        } else if (available.y == 0f) {
                            Offset.Zero
                        } else if (rememberedOffsetState.value == -currentOffsetState.getHeightValue()) Offset.Zero
                        else rememberedOffsetState.consumeScroll(currentOffsetState, available.y)
                    }
                }
            }
        }

    Box(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(connection = nestedScrollConnection),
    ) {
        // Every size change updates the height, which also sets the lower bound of the offset
        // range.
        Box(
            modifier = Modifier
                .onSizeChanged { currentOffsetState.updateHeight(it) }
                .offset { rememberedOffsetState.computeTopOffset() },
        ) {
            collapsingContent()
        }

        // Placed right under the visible part of the bar: a height of 100 and an offset of -40 put
        // it at 60.
        Box(
            modifier = Modifier
                .offset { currentOffsetState.computeBottomOffset(rememberedOffsetState) },
        ) {
            scrollContent()
        }
    }
}

/**
 * Clamps the new offset to [-height, 0] and returns only the part applied, so the rest passes on
 * to the list. Example: height 100, offset -30 and y -90 give -100 and return -70.
 */
private fun MutableFloatState.consumeScroll(heightState: MutableFloatState, y: Float): Offset {
    val previousOffset = value
    val newOffset =
        (previousOffset + y).coerceIn(-heightState.getHeightValue(), 0f)
    value = newOffset
    return Offset(0f, newOffset - previousOffset)
}

private fun MutableFloatState.setCollapsedOffset(heightState: MutableFloatState) {
    value = -heightState.getHeightValue()
}

private fun MutableFloatState.resetOffset() {
    value = 0f
}

private fun MutableFloatState.getHeightValue() = value

private fun MutableFloatState.updateHeight(size: IntSize) {
    value = size.height.toFloat()
}

/**
 * Read inside the offset lambda, so offset changes re-place the bar without recomposing it.
 */
private fun MutableFloatState.computeTopOffset(): IntOffset = IntOffset(
    0,
    value.roundToInt(),
)

private fun MutableFloatState.computeBottomOffset(offsetState: MutableFloatState) = IntOffset(
    0,
    (this.getHeightValue() + offsetState.value).roundToInt(),
)
