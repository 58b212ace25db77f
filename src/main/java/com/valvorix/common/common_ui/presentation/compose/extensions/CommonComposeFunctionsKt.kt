@file:JvmName("CommonComposeFunctions")

package com.valvorix.common.common_ui.presentation.compose.extensions

import android.graphics.drawable.AdaptiveIconDrawable
import android.os.Build
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

// The Kotlin source of CommonComposeFunctions.java (same class name; the Java copy stays out of
// the build): a list scroll position that survives recreation, a remembered size state, and
// painters for adaptive icons.

/** The list starts from the saved index and offset; on disposal the live position is saved back. */
@Composable
fun rememberSavableLazyListState(
    firstVisibleItemIndex: Int = 0,
    firstVisibleItemScrollOffset: Int = 0,
): LazyListState {
    val firstIndexState: MutableIntState = rememberSaveable(saver = intStateSaver()) { mutableIntStateOf(firstVisibleItemIndex) }
    val scrollOffsetState: MutableIntState = rememberSaveable(saver = intStateSaver()) { mutableIntStateOf(firstVisibleItemScrollOffset) }
    val state = rememberLazyListState(firstIndexState.intValue, scrollOffsetState.intValue)
    OnDispose {
        firstIndexState.intValue = state.firstVisibleItemIndex
        scrollOffsetState.intValue = state.firstVisibleItemScrollOffset
    }
    return state
}

private fun intStateSaver() = androidx.compose.runtime.saveable.Saver<MutableIntState, Int>(
    save = { it.intValue },
    restore = { mutableIntStateOf(it) },
)

/** A size state that starts at 0 by 0 and is kept across recompositions. */
@Composable
fun rememberSizeMutableState(): MutableState<IntSize> = remember { mutableStateOf(IntSize(0, 0)) }

/** An adaptive icon (API 26+) drawn as a bitmap; any other drawable goes through painterResource. */
@Composable
fun adaptiveIconPainterResource(resId: Int): Painter {
    val context = LocalContext.current
    if (Build.VERSION.SDK_INT >= 26) {
        val drawable = ResourcesCompat.getDrawable(context.resources, resId, context.theme)
        if (drawable is AdaptiveIconDrawable) return BitmapPainter(drawable.toBitmap().asImageBitmap())
    }
    return painterResource(resId)
}
